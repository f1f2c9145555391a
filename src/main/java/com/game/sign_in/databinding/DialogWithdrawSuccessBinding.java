/*
 * Abstract binding for the withdraw-success dialog layout, holding final view references, two
 * bindable variables and static factories. The factories without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads inflate
 * R.layout.dialog_withdraw_success through ViewDataBinding or bind an existing root. The concrete
 * subclass passes the views to the constructor and implements the two setters.
 */
package com.game.sign_in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.sign_in.R;
import com.game.sign_in.ui.dialog.WithdrawSuccessDialog;
import com.garrilix.common.widget.StrokeTextView;

public abstract class DialogWithdrawSuccessBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flAdContainer;

    @NonNull
    public final AppCompatImageView ivBg;

    /**
     * ivCloseBtn and tvConfirm are the two views that get click listeners in the subclass, and a
     * click on either ends in the controller's onClose.
     */
    @NonNull
    public final AppCompatImageView ivCloseBtn;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final StrokeTextView tvConfirm;

    @NonNull
    public final StrokeTextView stvMoneyTip;

    @NonNull
    public final AppCompatTextView tvMoney;

    @NonNull
    public final AppCompatTextView tvTip;

    @NonNull
    public final AppCompatTextView tvWayName;

    /**
     * Handler whose onClose is called from either button; it may be null, in which case clicks do
     * nothing.
     */
    @Bindable
    protected WithdrawSuccessDialog.CloseHandler controller;

    /**
     * Boxed and nullable; the subclass unboxes null to 0, and only a value of exactly 1 selects
     * the withdraw_success_wechat_tip string for tvTip.
     */
    @Bindable
    protected Integer mWithdrawWay;

    /**
     * The subclass passes 0 for _localFieldCount and casts each view argument from its bindings
     * slot.
     */
    protected DialogWithdrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flAdContainer, AppCompatImageView ivBg, AppCompatImageView ivCloseBtn, AppCompatImageView ivIcon, StrokeTextView tvConfirm, StrokeTextView stvMoneyTip, AppCompatTextView tvMoney, AppCompatTextView tvTip, AppCompatTextView tvWayName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAdContainer = flAdContainer;
        this.ivBg = ivBg;
        this.ivCloseBtn = ivCloseBtn;
        this.ivIcon = ivIcon;
        this.tvConfirm = tvConfirm;
        this.stvMoneyTip = stvMoneyTip;
        this.tvMoney = tvMoney;
        this.tvTip = tvTip;
        this.tvWayName = tvWayName;
    }

    public abstract void setController(@Nullable WithdrawSuccessDialog.CloseHandler controller);

    public abstract void setMWithdrawWay(@Nullable Integer mWithdrawWay);

    /**
     * With a non-null root and attachToRoot false, the root's layout params are applied but the
     * view is not added to it.
     */
    @NonNull
    public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DialogWithdrawSuccessBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_withdraw_success, root, attachToRoot, component);
    }

    @NonNull
    public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogWithdrawSuccessBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Inflates with no parent and no attach, so the returned root is detached.
        return ViewDataBinding.<DialogWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_withdraw_success, null, false, component);
    }

    public static DialogWithdrawSuccessBinding bind(@NonNull View view) {
        return DialogWithdrawSuccessBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWithdrawSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // Through the mapper, a root whose tag is not "layout/dialog_withdraw_success_0" raises
        // IllegalArgumentException before this cast happens.
        return (DialogWithdrawSuccessBinding)bind(component, view, R.layout.dialog_withdraw_success);
    }
}
