/*
 * Concrete binding for the withdraw-success dialog. The views are mapped into a ten-slot array,
 * and a dirty bitmask records which inputs changed so executeBindings rewrites only what depends
 * on them. The withdraw way decides which tip string tvTip shows. Both the close icon and the
 * confirm text forward clicks to the controller's onClose through one shared callback keyed by
 * source id. Setters set bits and request a rebind, and executeBindings takes and clears the mask
 * under the lock before applying it.
 */
package com.game.sign_in.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.game.sign_in.BR;
import com.game.sign_in.R;

/**
 * Implementing the callback interface lets both OnClickListenerImpl instances route into
 * _internalCallbackOnClick.
 */
public class DialogWithdrawSuccessBindingImpl extends DialogWithdrawSuccessBinding implements unnamed.OnClickListenerImpl.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3 are missing from this id table; they hold the root, ivCloseBtn, tvTip and
        // tvConfirm, the four views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.tv_way_name, 6);
        sViewsWithIds.put(R.id.tv_money, 7);
        sViewsWithIds.put(R.id.stv_money_tip, 8);
        sViewsWithIds.put(R.id.fl_ad_container, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogWithdrawSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: bindings[1] is the close icon, [2] the tip text
        // and [3] the confirm text.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.garrilix.common.widget.StrokeTextView) bindings[3]
            , (com.garrilix.common.widget.StrokeTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.ivCloseBtn.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvTip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new unnamed.OnClickListenerImpl(this, 2);
        // executeBindings puts id 1 on ivCloseBtn and id 2 on tvConfirm; both ids lead to onClose,
        // so swapping them would not change behaviour.
        mCallback1 = new unnamed.OnClickListenerImpl(this, 1);
        // Replaces the field's all-ones starting value with 0x4, so the first pass attaches both
        // listeners and fills tvTip.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x4 and the 0x6 tests, so a full invalidation also
                // recomputes the tip text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // controller is checked before mWithdrawWay; any other id, for example BR.seeVideo (10),
        // returns false.
        if (BR.controller == variableId) {
            setController((com.game.sign_in.ui.dialog.WithdrawSuccessDialog.CloseHandler) variable);
        }
        else if (BR.mWithdrawWay == variableId) {
            // Passing a non-Integer value for mWithdrawWay throws ClassCastException at this cast.
            setMWithdrawWay((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable com.game.sign_in.ui.dialog.WithdrawSuccessDialog.CloseHandler controller) {
        this.controller = controller;
        synchronized(this) {
            // Bit 0x1 marks controller, but executeBindings tests only 0x4 and 0x6, so this
            // triggers a pass with no view change; the handler is read when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }
    @Override
    public void setMWithdrawWay(@Nullable Integer mWithdrawWay) {
        this.mWithdrawWay = mWithdrawWay;
        synchronized(this) {
            // Bit 0x2 marks mWithdrawWay and is caught by the 0x6 test, which redoes the tip text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mWithdrawWay);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting the mask inside the lock means a setter racing with this pass
            // sets a new bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.game.sign_in.ui.dialog.WithdrawSuccessDialog.CloseHandler controller = this.controller;
        java.lang.String tvTipAndroidStringWithdraw_success_alipay_tipTvTipAndroidStringWithdraw_success_wechat_tip = null;
        java.lang.Integer mWithdrawWay = this.mWithdrawWay;
        // read androidx.databinding.ViewDataBinding.safeUnbox(mWithdrawWay)
        int mWithdrawWayInt1 = 0;
        // read androidx.databinding.ViewDataBinding.safeUnbox(mWithdrawWay) == 1
        boolean mWithdrawWayInt1Int1 = false;

        // 0x6 covers mWithdrawWay (0x2) and invalidateAll (0x4). safeUnbox turns null into 0, so
        // only an exact 1 picks withdraw_success_wechat_tip, while 0, 2 or null pick
        // withdraw_success_alipay_tip; both strings are read from tvTip's resources.
        if ((dirtyFlags & 0x6L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(mWithdrawWay)
                mWithdrawWayInt1 = androidx.databinding.ViewDataBinding.safeUnbox(mWithdrawWay);
                // read androidx.databinding.ViewDataBinding.safeUnbox(mWithdrawWay) == 1
                mWithdrawWayInt1Int1 = (mWithdrawWayInt1) == (1);
                // The 0x10 or 0x8 bit records the chosen branch on the local copy only, and
                // nothing later reads it.
                if((dirtyFlags & 0x6L) != 0) {
                    if(mWithdrawWayInt1Int1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mWithdrawWay) == 1 ? @string/withdraw_success_wechat_tip : @string/withdraw_success_alipay_tip
                tvTipAndroidStringWithdraw_success_alipay_tipTvTipAndroidStringWithdraw_success_wechat_tip = ((mWithdrawWayInt1Int1) ? (tvTip.getResources().getString(R.string.withdraw_success_wechat_tip)) : (tvTip.getResources().getString(R.string.withdraw_success_alipay_tip)));
        }
        // Listeners are attached only on a full invalidation, since they are final fields that
        // never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivCloseBtn.setOnClickListener(mCallback1);
            this.tvConfirm.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The string applied here was computed above under the same 0x6 test, after the
            // listener step.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, tvTipAndroidStringWithdraw_success_alipay_tipTvTipAndroidStringWithdraw_success_wechat_tip);
        }
    }
    /**
     * Source ids 1 and 2 both end in the same onClose call, and with a null controller a click
     * does nothing; the view argument is not used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // controller
        com.game.sign_in.ui.dialog.WithdrawSuccessDialog.CloseHandler controller = this.controller;
        // controller != null
        boolean controllerJavaLangObjectNull = false;
        // controller != null
        boolean controllerJavaLangObjectNull1 = false;



        switch(sourceId) {
            case 1: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    controller.onClose();
                }
                break;
            }
            case 2: {
                // controller != null
                controllerJavaLangObjectNull1 = (controller) != (null);
                if (controllerJavaLangObjectNull1) {



                    controller.onClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller
        flag 1 (0x2L): mWithdrawWay
        flag 2 (0x4L): null
        flag 3 (0x8L): mWithdrawWay == 1 ? @string/withdraw_success_wechat_tip : @string/withdraw_success_alipay_tip
        flag 4 (0x10L): mWithdrawWay == 1 ? @string/withdraw_success_wechat_tip : @string/withdraw_success_alipay_tip
    flag mapping end*/
}
