/*
 * Exposes the views of the item_withdraw layout as final typed fields, with static factories that
 * inflate the layout or wrap an inflated root. Every factory ends in inflateInternal or bind with
 * R.layout.item_withdraw. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.common.withdrawpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdrawpage.R;
import com.garrilix.common.widget.CountDownTimerTextView;
import com.garrilix.common.widget.StrokeTextView;

public abstract class ItemWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final StrokeTextView bottomTv;

  @NonNull
  public final ImageView itemBgIv;

  @NonNull
  public final TextView itemMoneyTv;

  /**
   * This is the inner ConstraintLayout whose id is root, placed in bindings[1] by the subclass.
   * The layout's outermost view is reached through getRoot(), not through this field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CountDownTimerTextView timeTv;

  /**
   * A subclass passes the views in this parameter order after locating them. The fields are final
   * and cannot be reassigned later.
   */
  protected ItemWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StrokeTextView bottomTv, ImageView itemBgIv, TextView itemMoneyTv, ConstraintLayout root,
      CountDownTimerTextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTv = bottomTv;
    this.itemBgIv = itemBgIv;
    this.itemMoneyTv = itemMoneyTv;
    this.root = root;
    this.timeTv = timeTv;
  }

  /**
   * With a parent, layout_* attributes resolve against it, and attachToRoot decides whether the
   * view is also added to it.
   */
  @NonNull
  public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawBinding>inflateInternal(inflater, R.layout.item_withdraw, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the item is not attached and its root layout params are not resolved.
   * The caller attaches it, for example inside a list adapter.
   */
  @NonNull
  public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawBinding>inflateInternal(inflater, R.layout.item_withdraw, null, false, component);
  }

  /**
   * Wraps an existing root of this layout instead of inflating new views.
   */
  @NonNull
  public static ItemWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWithdrawBinding)bind(component, view, R.layout.item_withdraw);
  }
}
