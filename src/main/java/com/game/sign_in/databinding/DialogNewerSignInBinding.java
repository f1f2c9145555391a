/*
 * Abstract binding for the newer sign-in dialog layout, holding final references to its views, two
 * bindable variables and static factories. The factories either inflate the layout or bind an
 * existing root view. The overloads without a component pass DataBindingUtil's default component
 * to their deprecated counterparts. Those counterparts call ViewDataBinding.inflateInternal or
 * bind with R.layout.dialog_newer_sign_in. The concrete subclass supplies the views through the
 * constructor and implements the two setters.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sign_in.R;
import com.game.sign_in.ui.dialog.NewerSignInDialog;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.common.widget.SmallTrackSwitch;

public abstract class DialogNewerSignInBinding extends ViewDataBinding {

    /**
     * View fields are final and assigned once in the constructor, so they stay fixed for the
     * lifetime of the binding.
     */
    @NonNull
    public final ShapeConstraintLayout clMain;

    @NonNull
    public final FrameLayout flAdContainer;

    @NonNull
    public final Group gpAlert;

    @NonNull
    public final AppCompatImageView ivBgTop;

    @NonNull
    public final AppCompatImageView ivCloseBtn;

    @NonNull
    public final AppCompatImageView ivSignInBtn;

    @NonNull
    public final RecyclerView rvSignIn;

    @NonNull
    public final SmallTrackSwitch stsSwitchAlert;

    @NonNull
    public final AppCompatTextView tvAlertMe;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View vLineOne;

    /**
     * Handler whose onConfirm and onCancel are called by the subclass on clicks; it may be null,
     * in which case clicks do nothing.
     */
    @Bindable
    protected NewerSignInDialog.SignClickHandler controller;

    /**
     * Boxed so it can be null; the subclass unboxes null as false, which selects the no-ad sign-in
     * button image.
     */
    @Bindable
    protected Boolean seeVideo;

    /**
     * The subclass passes 0 for _localFieldCount and casts each view argument from its mapped
     * bindings array.
     */
    protected DialogNewerSignInBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeConstraintLayout clMain, FrameLayout flAdContainer, Group gpAlert, AppCompatImageView ivBgTop, AppCompatImageView ivCloseBtn, AppCompatImageView ivSignInBtn, RecyclerView rvSignIn, SmallTrackSwitch stsSwitchAlert, AppCompatTextView tvAlertMe, AppCompatTextView tvTitle, View vLineOne) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMain = clMain;
        this.flAdContainer = flAdContainer;
        this.gpAlert = gpAlert;
        this.ivBgTop = ivBgTop;
        this.ivCloseBtn = ivCloseBtn;
        this.ivSignInBtn = ivSignInBtn;
        this.rvSignIn = rvSignIn;
        this.stsSwitchAlert = stsSwitchAlert;
        this.tvAlertMe = tvAlertMe;
        this.tvTitle = tvTitle;
        this.vLineOne = vLineOne;
    }

    public abstract void setController(@Nullable NewerSignInDialog.SignClickHandler controller);

    public abstract void setSeeVideo(@Nullable Boolean seeVideo);

    /**
     * With a non-null root and attachToRoot false, the root's layout params are applied but the
     * view is not added to it.
     */
    @NonNull
    public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DialogNewerSignInBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogNewerSignInBinding>inflateInternal(inflater, R.layout.dialog_newer_sign_in, root, attachToRoot, component);
    }

    @NonNull
    public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogNewerSignInBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // Inflates with no parent and no attach, so the returned root is detached.
        return ViewDataBinding.<DialogNewerSignInBinding>inflateInternal(inflater, R.layout.dialog_newer_sign_in, null, false, component);
    }

    public static DialogNewerSignInBinding bind(@NonNull View view) {
        return DialogNewerSignInBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNewerSignInBinding bind(@NonNull View view, @Nullable Object component) {
        // Through the mapper's getDataBinder, a root whose tag is not
        // "layout/dialog_newer_sign_in_0" raises IllegalArgumentException before this cast
        // happens.
        return (DialogNewerSignInBinding)bind(component, view, R.layout.dialog_newer_sign_in);
    }
}
