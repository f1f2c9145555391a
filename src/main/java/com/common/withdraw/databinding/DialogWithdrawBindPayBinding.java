/*
 * Holds the bind-pay dialog's views as public final fields for the dialog code to use directly;
 * DialogWithdrawBindPayBindingImpl supplies them and this class only stores them.
 */
package com.common.withdraw.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_withdraw_bind_pay: the pay icon, the texts, the two buttons and the ad container.
 */
public abstract class DialogWithdrawBindPayBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBind;

  @NonNull
  public final TextView btnCancel;

  /**
   * The field is typed as FrameLayout, so the layout's view with this id must be one, or the
   * subclass's cast fails.
   */
  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in field-name order, not layout order: btnBind arrives from slot 5 and
   * ivPayIcon from slot 1.
   */
  protected DialogWithdrawBindPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBind, TextView btnCancel, FrameLayout flAdContainer, ImageView ivPayIcon, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBind = btnBind;
    this.btnCancel = btnCancel;
    this.flAdContainer = flAdContainer;
    this.ivPayIcon = ivPayIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }
}
