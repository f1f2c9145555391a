/*
 * Holds the payment dialog's views as public final fields, so dialog code uses them without
 * findViewById. The views come from DialogMakePaymentBindingImpl; this class only stores them and
 * passes the root on to ViewDataBinding.
 */
package com.common.withdraw.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.widget.NumberFlipView;
import com.garrilix.common.widget.StrokeTextView;
import com.hjq.shape.layout.ShapeConstraintLayout;

/**
 * Views of dialog_make_payment: the coloured card (shapeBg), the pay type, the rolling amount, the
 * customer-service button, the close button and the ad container.
 */
public abstract class DialogMakePaymentBinding extends ViewDataBinding {
  @NonNull
  public final StrokeTextView btnSuccess;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NumberFlipView numberFlipView;

  /**
   * The field is typed as ShapeConstraintLayout, so the view with this id in the layout must be
   * one, or the subclass's cast fails.
   */
  @NonNull
  public final ShapeConstraintLayout shapeBg;

  @NonNull
  public final FrameLayout ttAdContainer;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvSuccessDesc;

  /**
   * Parameters follow field-name order, not layout order, so the subclass must pass each view from
   * its own slot, such as btnSuccess from slot 6 and shapeBg from slot 1.
   */
  protected DialogMakePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StrokeTextView btnSuccess, ImageView ivClose, NumberFlipView numberFlipView, ShapeConstraintLayout shapeBg, FrameLayout ttAdContainer, TextView tvAmount, TextView tvPayType, TextView tvSuccessDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSuccess = btnSuccess;
    this.ivClose = ivClose;
    this.numberFlipView = numberFlipView;
    this.shapeBg = shapeBg;
    this.ttAdContainer = ttAdContainer;
    this.tvAmount = tvAmount;
    this.tvPayType = tvPayType;
    this.tvSuccessDesc = tvSuccessDesc;
  }
}
