/*
 * Gives typed references to the six views of dialog_real_name_auth_close: an ImageView, a
 * ShapeConstraintLayout, three StrokeTextViews and a TextView. Static factories inflate the layout
 * or attach to an existing tree. Each path reaches the library with
 * R.layout.dialog_real_name_auth_close and the default component when none is supplied. The
 * concrete subclass locates the views, and the protected constructor stores them in final fields.
 */
package com.home.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.home.activity.R;
import com.garrilix.common.widget.StrokeTextView;

public abstract class DialogRealNameAuthCloseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  /**
   * Unlike the other views, the concrete subclass adjusts this container during its binding pass
   * rather than only holding a reference to it.
   */
  @NonNull
  public final ShapeConstraintLayout contentLayout;

  @NonNull
  public final StrokeTextView ensureBtn;

  @NonNull
  public final StrokeTextView ensureCloseTv;

  @NonNull
  public final StrokeTextView titleTv;

  @NonNull
  public final TextView topText1;

  /**
   * The parameter order is alphabetical by field name, and three parameters share the
   * StrokeTextView type. A subclass that swapped ensureBtn, ensureCloseTv and titleTv would still
   * compile.
   */
  protected DialogRealNameAuthCloseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIv, ShapeConstraintLayout contentLayout,
      StrokeTextView ensureBtn, StrokeTextView ensureCloseTv, StrokeTextView titleTv,
      TextView topText1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.contentLayout = contentLayout;
    this.ensureBtn = ensureBtn;
    this.ensureCloseTv = ensureCloseTv;
    this.titleTv = titleTv;
    this.topText1 = topText1;
  }

  @NonNull
  public static DialogRealNameAuthCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRealNameAuthCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogRealNameAuthCloseBinding>inflateInternal(inflater, R.layout.dialog_real_name_auth_close, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRealNameAuthCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRealNameAuthCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root without container layout parameters until the
    // caller adds it.
    return ViewDataBinding.<DialogRealNameAuthCloseBinding>inflateInternal(inflater, R.layout.dialog_real_name_auth_close, null, false, component);
  }

  public static DialogRealNameAuthCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRealNameAuthCloseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library create the binding for this view tree; the result is cast to
    // this type.
    return (DialogRealNameAuthCloseBinding)bind(component, view, R.layout.dialog_real_name_auth_close);
  }
}
