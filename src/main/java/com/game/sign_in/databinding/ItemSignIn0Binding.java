/*
 * Keeps the five views of one calendar cell as public final fields that an adapter sets directly.
 * The implementing subclass supplies each view after mapping the layout. No setters are declared.
 */
package com.game.sign_in.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

/**
 * Views of item_sign_in_0, one day of the sign-in calendar.
 */
public abstract class ItemSignIn0Binding extends ViewDataBinding {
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
   * The views arrive already cast, in the parameter order that the subclass must follow.
   */
  protected ItemSignIn0Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivGolds, ShapeTextView stvMaxMoney, TextView tvDay, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivGolds = ivGolds;
    this.stvMaxMoney = stvMaxMoney;
    this.tvDay = tvDay;
    this.tvStatus = tvStatus;
  }
}
