/*
 * Holds typed references to the four views of the activity_test layout and offers static factories
 * that either inflate that layout or attach to a view tree that is already inflated. Every factory
 * ends in the library's inflateInternal or bind with R.layout.activity_test, using the default
 * binding component when none is given. The concrete subclass finds the views and passes them to
 * the protected constructor, which only fills the final fields.
 */
package com.home.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.home.activity.R;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button testTools;

  @NonNull
  public final ShapeTextView testTv;

  @NonNull
  public final Button tvCheckAppVersion;

  /**
   * Only the concrete subclass calls this, after it has located each view; the fields are final,
   * so these references stay fixed for the life of the binding.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, Button testTools, ShapeTextView testTv,
      Button tvCheckAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.testTools = testTools;
    this.testTv = testTv;
    this.tvCheckAppVersion = tvCheckAppVersion;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the inflated tree comes
   * back unattached for the caller to add.
   */
  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the library can build the binding that matches this view tree; the
   * result is then cast to this type.
   */
  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
