/*
 * Declares the typed view references of the withdraw-rule dialog layout, plus the static entry
 * points that either inflate that layout or bind an existing view to it. Every overload funnels
 * into inflateInternal or bind with R.layout.dialog_withdraw_rule and returns the concrete binding
 * as this type.
 */
package com.common.withdrawpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdrawpage.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.common.widget.StrokeTextView;

public abstract class DialogWithdrawRuleBinding extends ViewDataBinding {
  /**
   * The four view fields are final and set once by the constructor, from views the subclass
   * resolves out of its bindings array.
   */
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ShapeConstraintLayout infoLayout;

  @NonNull
  public final TextView ruleTv;

  @NonNull
  public final StrokeTextView titleTv;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the concrete subclass gives 0 because
   * this layout observes no fields.
   */
  protected DialogWithdrawRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, ShapeConstraintLayout infoLayout, TextView ruleTv,
      StrokeTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.infoLayout = infoLayout;
    this.ruleTv = ruleTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawRuleBinding>inflateInternal(inflater, R.layout.dialog_withdraw_rule, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached, and
    // LayoutInflater applies no parent layout params to it.
    return ViewDataBinding.<DialogWithdrawRuleBinding>inflateInternal(inflater, R.layout.dialog_withdraw_rule, null, false, component);
  }

  @NonNull
  public static DialogWithdrawRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper: for dialog_withdraw_rule it throws if the view's tag is
    // missing or names another layout.
    return (DialogWithdrawRuleBinding)bind(component, view, R.layout.dialog_withdraw_rule);
  }
}
