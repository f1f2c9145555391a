/*
 * Declares the typed views of the withdraw page layout, including two child bindings for its
 * included limited-time and quick task layouts. It also holds the bindable click handler, which
 * the concrete class wires to six clickable views. The static inflate and bind overloads all route
 * to inflateInternal or bind with R.layout.fragment_withdraw and return the binding as this type.
 * The handler lives in mClickProxy but is set only through the abstract setClickProxy, which the
 * subclass uses to mark the change dirty.
 */
package com.common.withdrawpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.common.withdrawpage.R;
import com.common.withdrawpage.game.fragment.WithdrawFragment;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.common.widget.CalculateHeightRecyclerView;
import com.garrilix.common.widget.StrokeTextView;

public abstract class FragmentWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final Space centerSpace;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView commonTopTv;

  @NonNull
  public final Group gpAlipay;

  @NonNull
  public final Group gpWechat;

  @NonNull
  public final ShapeConstraintLayout infoLayout;

  /**
   * This is a child binding rather than a view: the included limit_time_task_layout has its own
   * binding, and its views are reached through it.
   */
  @NonNull
  public final LimitTimeTaskLayoutBinding limitTimeTaskBinding;

  @NonNull
  public final TextView moneyTextTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView ruleTv;

  @NonNull
  public final TextView recordTv;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Child binding of the included quick_task_layout; the concrete parent forwards invalidation,
   * pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final QuickTaskLayoutBinding quickTaskBinding;

  @NonNull
  public final StrokeTextView titleTv;

  @NonNull
  public final ConstraintLayout withdrawInfoLayout;

  @NonNull
  public final CalculateHeightRecyclerView withdrawRecycler;

  @NonNull
  public final StrokeTextView withdrawBtn;

  @NonNull
  public final TextView withdrawTypeTopTv;

  @NonNull
  public final ImageView wechatIv;

  @NonNull
  public final TextView wxTv;

  @NonNull
  public final ImageView alipayIv;

  @NonNull
  public final TextView zfbTv;

  /**
   * The click listeners read this handler at tap time; while it is null, taps on the six wired
   * views do nothing.
   */
  @Bindable
  protected WithdrawFragment.ClickHandler mClickProxy;

  /**
   * The parameter order must match the casts in the subclass constructor, which supplies each
   * value from a numbered slot of its bindings array.
   */
  protected FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space centerSpace, ImageView closeIv, TextView commonTopTv, Group gpAlipay,
      Group gpWechat, ShapeConstraintLayout infoLayout,
      LimitTimeTaskLayoutBinding limitTimeTaskBinding, TextView moneyTextTv, TextView moneyTv,
      TextView ruleTv, TextView recordTv, ScrollView scrollView,
      QuickTaskLayoutBinding quickTaskBinding, StrokeTextView titleTv,
      ConstraintLayout withdrawInfoLayout, CalculateHeightRecyclerView withdrawRecycler,
      StrokeTextView withdrawBtn, TextView withdrawTypeTopTv, ImageView wechatIv, TextView wxTv,
      ImageView alipayIv, TextView zfbTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerSpace = centerSpace;
    this.closeIv = closeIv;
    this.commonTopTv = commonTopTv;
    this.gpAlipay = gpAlipay;
    this.gpWechat = gpWechat;
    this.infoLayout = infoLayout;
    this.limitTimeTaskBinding = limitTimeTaskBinding;
    this.moneyTextTv = moneyTextTv;
    this.moneyTv = moneyTv;
    this.ruleTv = ruleTv;
    this.recordTv = recordTv;
    this.scrollView = scrollView;
    this.quickTaskBinding = quickTaskBinding;
    this.titleTv = titleTv;
    this.withdrawInfoLayout = withdrawInfoLayout;
    this.withdrawRecycler = withdrawRecycler;
    this.withdrawBtn = withdrawBtn;
    this.withdrawTypeTopTv = withdrawTypeTopTv;
    this.wechatIv = wechatIv;
    this.wxTv = wxTv;
    this.alipayIv = alipayIv;
    this.zfbTv = zfbTv;
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload lands here with the default component; root and attachToRoot
    // follow LayoutInflater's rules.
    return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left detached.
    return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, null, false, component);
  }

  @NonNull
  public static FragmentWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws if the view's tag is missing or names a layout other than
    // fragment_withdraw.
    return (FragmentWithdrawBinding)bind(component, view, R.layout.fragment_withdraw);
  }

  /**
   * The handler must be set through this method so the binding records the change and schedules a
   * rebind; writing mClickProxy directly skips both.
   */
  public abstract void setClickProxy(@Nullable WithdrawFragment.ClickHandler clickProxy);
}
