/*
 * Exposes the limit_time_task_layout views as final fields, with static factories that inflate
 * that layout or wrap an inflated root. Besides its own container and title, the layout holds a
 * nested ItemWithdrawTaskBinding, so the task row's views are reached through that binding rather
 * than directly. Every factory ends in inflateInternal or bind with
 * R.layout.limit_time_task_layout.
 */
package com.common.withdrawpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdrawpage.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public abstract class LimitTimeTaskLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout root;

  @NonNull
  public final TextView titleTv;

  /**
   * The nested binding for the task row. For example, its progress bar is reached as
   * taskItem.progressBar.
   */
  @NonNull
  public final ItemWithdrawTaskBinding taskItem;

  /**
   * A subclass passes the outer container, the title and the nested binding in this order.
   */
  protected LimitTimeTaskLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout root, TextView titleTv, ItemWithdrawTaskBinding taskItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleTv = titleTv;
    this.taskItem = taskItem;
  }

  /**
   * With a parent, the root's layout_* attributes resolve against it, and attachToRoot true also
   * adds the view to it.
   */
  @NonNull
  public static LimitTimeTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LimitTimeTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LimitTimeTaskLayoutBinding>inflateInternal(inflater, R.layout.limit_time_task_layout, root, attachToRoot, component);
  }

  /**
   * A null parent and false leave the view detached, and the caller adds getRoot() where needed.
   */
  @NonNull
  public static LimitTimeTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LimitTimeTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LimitTimeTaskLayoutBinding>inflateInternal(inflater, R.layout.limit_time_task_layout, null, false, component);
  }

  /**
   * Wraps an existing root of this layout instead of inflating new views.
   */
  @NonNull
  public static LimitTimeTaskLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LimitTimeTaskLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LimitTimeTaskLayoutBinding)bind(component, view, R.layout.limit_time_task_layout);
  }
}
