/*
 * Holds the tip dialog's views as public final fields; DialogWithdrawTipBindingImpl fills them and
 * this class stores them.
 */
package com.common.withdraw.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_withdraw_tip: the title, the content and the two buttons that close it.
 */
public abstract class DialogWithdrawTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  /**
   * The field is typed TextView, so the layout's confirm view must be a TextView or a subclass.
   */
  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Parameters are again in field-name order: closeBtn, the only ImageView, comes from slot 4, and
   * titleTv comes from slot 1.
   */
  protected DialogWithdrawTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, TextView confirmBtn, TextView contentTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
  }
}
