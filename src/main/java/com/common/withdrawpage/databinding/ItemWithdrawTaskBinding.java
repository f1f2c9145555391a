/*
 * Exposes the fourteen views of the item_withdraw_task layout as final typed fields, with static
 * factories that inflate the layout or wrap an inflated root. Every factory ends in
 * inflateInternal or bind with R.layout.item_withdraw_task, and the component-free overloads pass
 * DataBindingUtil.getDefaultComponent(). The fields include ConstraintLayout helpers (a Barrier
 * and a Group) and a Lottie animation view alongside the text and image views. The fields are set
 * once in the protected constructor by a subclass.
 */
package com.common.withdrawpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.common.withdrawpage.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.common.widget.CountDownTimerTextView;
import com.garrilix.common.widget.StrokeTextView;

public abstract class ItemWithdrawTaskBinding extends ViewDataBinding {
  /**
   * A Barrier draws nothing itself. Other views can be constrained to the edge of the views it
   * references.
   */
  @NonNull
  public final Barrier actionBarrier;

  @NonNull
  public final StrokeTextView actionTv;

  @NonNull
  public final LinearLayout animLl;

  @NonNull
  public final ImageView finishIv;

  @NonNull
  public final TextView itemContentTv;

  @NonNull
  public final LottieAnimationView itemGuideAnim;

  @NonNull
  public final TextView itemMoneyTv;

  @NonNull
  public final ImageView itemRedIv;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting it
   * shows or hides those views together.
   */
  @NonNull
  public final Group progressGroup;

  @NonNull
  public final StrokeTextView progressTv;

  /**
   * Here root is the outermost view of the layout, taken from slot 0 by the subclass. This differs
   * from ItemWithdrawBinding, where root is an inner view.
   */
  @NonNull
  public final ShapeConstraintLayout root;

  @NonNull
  public final CountDownTimerTextView timeTv;

  /**
   * A subclass passes all fourteen views in this alphabetical parameter order.
   */
  protected ItemWithdrawTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier actionBarrier, StrokeTextView actionTv, LinearLayout animLl, ImageView finishIv,
      TextView itemContentTv, LottieAnimationView itemGuideAnim, TextView itemMoneyTv,
      ImageView itemRedIv, TextView leftTv, ProgressBar progressBar, Group progressGroup,
      StrokeTextView progressTv, ShapeConstraintLayout root, CountDownTimerTextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarrier = actionBarrier;
    this.actionTv = actionTv;
    this.animLl = animLl;
    this.finishIv = finishIv;
    this.itemContentTv = itemContentTv;
    this.itemGuideAnim = itemGuideAnim;
    this.itemMoneyTv = itemMoneyTv;
    this.itemRedIv = itemRedIv;
    this.leftTv = leftTv;
    this.progressBar = progressBar;
    this.progressGroup = progressGroup;
    this.progressTv = progressTv;
    this.root = root;
    this.timeTv = timeTv;
  }

  /**
   * With a parent, the root's layout_* attributes resolve against it, and attachToRoot true also
   * adds the view to it.
   */
  @NonNull
  public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawTaskBinding>inflateInternal(inflater, R.layout.item_withdraw_task, root, attachToRoot, component);
  }

  /**
   * A null parent and false leave the view detached with unresolved root layout params.
   */
  @NonNull
  public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawTaskBinding>inflateInternal(inflater, R.layout.item_withdraw_task, null, false, component);
  }

  /**
   * Wraps an existing root of this layout instead of inflating new views.
   */
  @NonNull
  public static ItemWithdrawTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWithdrawTaskBinding)bind(component, view, R.layout.item_withdraw_task);
  }
}
