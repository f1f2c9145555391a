/*
 * Exposes the views of the fragment_withdraw_record layout as final typed fields, with static
 * factories that either inflate that layout or wrap a root view that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_withdraw_record.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * fields are assigned once, in the protected constructor, which a concrete subclass calls after it
 * has located the views, so callers read them directly.
 */
package com.common.withdrawpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdrawpage.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.CalculateHeightRecyclerView;
import com.garrilix.common.widget.StrokeTextView;

public abstract class FragmentWithdrawRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final TextView nickNameLeftTv;

  @NonNull
  public final ShapeTextView nickNameTv;

  @NonNull
  public final TextView pidLeftTv;

  @NonNull
  public final ShapeTextView pidTv;

  @NonNull
  public final CalculateHeightRecyclerView recordRecycler;

  @NonNull
  public final StrokeTextView titleTv;

  @NonNull
  public final FrameLayout ttAdContainer;

  /**
   * Subclasses must pass the located views in this exact parameter order. _localFieldCount goes
   * straight to ViewDataBinding, and the subclass shown passes 0 because its layout observes no
   * fields.
   */
  protected FragmentWithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, ShapeConstraintLayout rootLayout, TextView nickNameLeftTv,
      ShapeTextView nickNameTv, TextView pidLeftTv, ShapeTextView pidTv,
      CalculateHeightRecyclerView recordRecycler, StrokeTextView titleTv, FrameLayout ttAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.rootLayout = rootLayout;
    this.nickNameLeftTv = nickNameLeftTv;
    this.nickNameTv = nickNameTv;
    this.pidLeftTv = pidLeftTv;
    this.pidTv = pidTv;
    this.recordRecycler = recordRecycler;
    this.titleTv = titleTv;
    this.ttAdContainer = ttAdContainer;
  }

  /**
   * With a non-null root, the layout_* attributes of the root element are resolved against that
   * parent. attachToRoot true also adds the view to it, as LayoutInflater.inflate does.
   */
  @NonNull
  public static FragmentWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWithdrawRecordBinding>inflateInternal(inflater, R.layout.fragment_withdraw_record, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the view is not attached and its root layout params are not
   * resolved against any parent. The caller adds getRoot() to a container itself.
   */
  @NonNull
  public static FragmentWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWithdrawRecordBinding>inflateInternal(inflater, R.layout.fragment_withdraw_record, null, false, component);
  }

  /**
   * Wraps an existing root view of this layout instead of creating new views, using the default
   * component.
   */
  @NonNull
  public static FragmentWithdrawRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWithdrawRecordBinding)bind(component, view, R.layout.fragment_withdraw_record);
  }
}
