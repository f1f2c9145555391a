/*
 * Holds the success dialog's six text views as public final fields;
 * DialogWithdrawSuccessNewBindingImpl supplies them and this class stores them.
 */
package com.common.withdraw.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_withdraw_success_new: the title, the amount, the pay type, the tip and the two
 * buttons.
 */
public abstract class DialogWithdrawSuccessNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView payTypeTv;

  /**
   * Like secondaryBtn, this is typed TextView, so the layout's button views must be TextViews or
   * subclasses for the casts to pass.
   */
  @NonNull
  public final TextView primaryBtn;

  @NonNull
  public final TextView secondaryBtn;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Parameters come in field-name order: moneyTv is slot 2, and titleTv, though first in the
   * layout, is slot 1 and passed last.
   */
  protected DialogWithdrawSuccessNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView moneyTv, TextView payTypeTv, TextView primaryBtn, TextView secondaryBtn, TextView tipTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyTv = moneyTv;
    this.payTypeTv = payTypeTv;
    this.primaryBtn = primaryBtn;
    this.secondaryBtn = secondaryBtn;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
  }
}
