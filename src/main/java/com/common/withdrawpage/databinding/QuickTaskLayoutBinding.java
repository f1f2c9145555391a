/*
 * Declares the abstract binding for the quick task layout, with public handles to two text views,
 * the root constraint layout and a recycler view. The static inflate methods build the view tree
 * from the quick_task_layout resource, with or without a parent, and the bind methods wrap a view
 * that already exists. The overloads that take no component use the default data binding
 * component.
 */
package com.common.withdrawpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdrawpage.R;
import com.garrilix.common.widget.CalculateHeightRecyclerView;

public abstract class QuickTaskLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView quickDescTv;

  @NonNull
  public final TextView quickTopText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CalculateHeightRecyclerView taskRecycler;

  /**
   * The constructor takes the views in a different order from the field declarations: description,
   * root, top text, then recycler. A subclass must pass its mapped views in exactly this order.
   */
  protected QuickTaskLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView quickDescTv, ConstraintLayout rootLayout, TextView quickTopText,
      CalculateHeightRecyclerView taskRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quickDescTv = quickDescTv;
    this.quickTopText = quickTopText;
    this.rootLayout = rootLayout;
    this.taskRecycler = taskRecycler;
  }

  /**
   * Inflates with an optional parent; attachToRoot decides whether the new tree is added to that
   * parent or only uses it for layout parameters.
   */
  @NonNull
  public static QuickTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with the quick_task_layout resource id, so the
    // concrete binding class is chosen from that layout.
    return ViewDataBinding.<QuickTaskLayoutBinding>inflateInternal(inflater, R.layout.quick_task_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QuickTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuickTaskLayoutBinding>inflateInternal(inflater, R.layout.quick_task_layout, null, false, component);
  }

  public static QuickTaskLayoutBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated from quick_task_layout instead of creating new
    // views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickTaskLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuickTaskLayoutBinding)bind(component, view, R.layout.quick_task_layout);
  }
}
