/*
 * Keeps the five views of the wide seventh-day cell as public final fields for an adapter to fill.
 * The implementing subclass supplies them after mapping the layout. No binding variables or
 * setters are declared.
 */
package com.game.sign_in.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

/**
 * Views of item_sign_in_1, one day of the sign-in calendar (the wide seventh day).
 */
public abstract class ItemSignIn1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGolds;

  @NonNull
  public final ShapeTextView stvMaxMoney;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvStatus;

  /**
   * The views must be passed in this parameter order, which the subclass constructor follows.
   */
  protected ItemSignIn1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivGolds, ShapeTextView stvMaxMoney, TextView tvDay, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivGolds = ivGolds;
    this.stvMaxMoney = stvMaxMoney;
    this.tvDay = tvDay;
    this.tvStatus = tvStatus;
  }
}
