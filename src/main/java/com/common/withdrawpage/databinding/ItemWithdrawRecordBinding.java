/*
 * Exposes the six TextViews of the item_withdraw_record layout as final fields, with static
 * factories that inflate the layout or wrap an inflated root. Every path uses
 * R.layout.item_withdraw_record. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemWithdrawRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView applyTimeTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView receiveTimeTv;

  @NonNull
  public final TextView refuseReasonTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  /**
   * A subclass passes the six TextViews in this parameter order. The order is alphabetical by
   * field name here, not the order of the views in the layout.
   */
  protected ItemWithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyTimeTv, TextView moneyTv, TextView receiveTimeTv, TextView refuseReasonTv,
      TextView statusTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyTimeTv = applyTimeTv;
    this.moneyTv = moneyTv;
    this.receiveTimeTv = receiveTimeTv;
    this.refuseReasonTv = refuseReasonTv;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
  }

  /**
   * With a parent, the root's layout_* attributes are resolved against it, and attachToRoot true
   * also adds the view to it.
   */
  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawRecordBinding>inflateInternal(inflater, R.layout.item_withdraw_record, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and false, so the view is detached and its root layout params are
   * not resolved against a parent.
   */
  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawRecordBinding>inflateInternal(inflater, R.layout.item_withdraw_record, null, false, component);
  }

  /**
   * Wraps an existing root view of this layout instead of creating new views.
   */
  @NonNull
  public static ItemWithdrawRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWithdrawRecordBinding)bind(component, view, R.layout.item_withdraw_record);
  }
}
