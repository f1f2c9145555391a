/*
 * Concrete binding for the newer sign-in dialog. It maps the inflated views into an array, tracks
 * changed bindable inputs in a bitmask, and rewrites only the views that depend on them. Setters
 * store a value, set a dirty bit and request a rebind. executeBindings later takes and clears the
 * mask under the object's lock and applies the work. Clicks on the close and sign-in buttons reach
 * one shared callback keyed by source id, which forwards them to the controller if one is set.
 */
package com.game.sign_in.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.game.sign_in.BR;
import com.game.sign_in.R;

/**
 * Implementing the callback interface lets both OnClickListenerImpl instances, built with this
 * object, report back into _internalCallbackOnClick.
 */
public class DialogNewerSignInBindingImpl extends DialogNewerSignInBinding implements unnamed.OnClickListenerImpl.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 are absent from this id table; they hold the root and the two buttons, the
        // same views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_main, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rv_sign_in, 5);
        sViewsWithIds.put(R.id.tv_alert_me, 6);
        sViewsWithIds.put(R.id.sts_switch_alert, 7);
        sViewsWithIds.put(R.id.gp_alert, 8);
        sViewsWithIds.put(R.id.iv_bg_top, 9);
        sViewsWithIds.put(R.id.v_line_one, 10);
        sViewsWithIds.put(R.id.fl_ad_container, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogNewerSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogNewerSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view is cast from its slot: bindings[1] is the sign-in button and bindings[2] the
        // close button, so the slot order differs from the parameter order.
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.garrilix.common.widget.SmallTrackSwitch) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[10]
            );
        // The tags on the mapped views are cleared; setRootTag then links this binding to the root
        // view.
        this.ivCloseBtn.setTag(null);
        this.ivSignInBtn.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new unnamed.OnClickListenerImpl(this, 2);
        // Ids 2 and 1 are the sourceId values that _internalCallbackOnClick switches on: 2 is
        // bound to the close button and calls onCancel, 1 to the sign-in button and calls
        // onConfirm.
        mCallback1 = new unnamed.OnClickListenerImpl(this, 1);
        // Replaces the field's all-ones starting value with just 0x4, so the first pass attaches
        // both click listeners and loads the drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but 0x4 still passes the 0x5 test, so a full invalidation
                // also recomputes the drawable.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own mask is checked, since sIncludes is null and there are no
        // included bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, for example BR.mWithdrawWay (8), so
        // the caller can tell the value was ignored.
        boolean variableSet = true;
        if (BR.seeVideo == variableId) {
            // Passing a non-Boolean value for seeVideo throws ClassCastException at this cast.
            setSeeVideo((Boolean) variable);
        }
        else if (BR.controller == variableId) {
            setController((com.game.sign_in.ui.dialog.NewerSignInDialog.SignClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeeVideo(@Nullable Boolean seeVideo) {
        this.seeVideo = seeVideo;
        synchronized(this) {
            // Bit 0x1 marks seeVideo, which makes the next executeBindings reload the sign-in
            // button drawable.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.seeVideo);
        super.requestRebind();
    }
    @Override
    public void setController(@Nullable com.game.sign_in.ui.dialog.NewerSignInDialog.SignClickHandler controller) {
        this.controller = controller;
        synchronized(this) {
            // Bit 0x2 marks controller; no block in executeBindings tests it, because the handler
            // is read at click time in _internalCallbackOnClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.controller);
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
            // Copying and zeroing the mask inside the lock means a setter running during the rest
            // of this method sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean seeVideo = this.seeVideo;
        android.graphics.drawable.Drawable ivSignInBtnAndroidDrawableBtnSigninAdIvSignInBtnAndroidDrawableBtnSigninNoAd = null;
        com.game.sign_in.ui.dialog.NewerSignInDialog.SignClickHandler controller = this.controller;

        // 0x5 covers seeVideo (0x1) and invalidateAll (0x4). Example: a null seeVideo unboxes to
        // false and loads btn_signin_no_ad from the button's context, while Boolean.TRUE loads
        // btn_signin_ad.
        if ((dirtyFlags & 0x5L) != 0) {



                // Nested under the same 0x5 test; the 0x10 or 0x8 bit it sets records the chosen
                // branch on the local copy, and nothing later reads it.
                if ((dirtyFlags & 0x5L) != 0) {
                    // read seeVideo ? 0x10 : 0x8
                    dirtyFlags |= (androidx.databinding.ViewDataBinding.safeUnbox(seeVideo)) ? 0x10L : 0x8L;
                }


                // read seeVideo ? @drawable/btn_signin_ad : @drawable/btn_signin_no_ad
                ivSignInBtnAndroidDrawableBtnSigninAdIvSignInBtnAndroidDrawableBtnSigninNoAd = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSignInBtn.getContext(), (androidx.databinding.ViewDataBinding.safeUnbox(seeVideo)) ? R.drawable.btn_signin_ad : R.drawable.btn_signin_no_ad);
        }
        // Listeners are attached only on a full invalidation, since they are final fields that
        // never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivCloseBtn.setOnClickListener(mCallback2);
            this.ivSignInBtn.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The drawable applied here was computed above under the same 0x5 test, after the
            // listener step.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSignInBtn, ivSignInBtnAndroidDrawableBtnSigninAdIvSignInBtnAndroidDrawableBtnSigninNoAd);
        }
    }
    /**
     * sourceId comes from the listener that fired: 1 from the sign-in button, 2 from the close
     * button. The view argument is not used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // controller
        com.game.sign_in.ui.dialog.NewerSignInDialog.SignClickHandler controller = this.controller;
        // controller != null
        boolean controllerJavaLangObjectNull = false;
        // controller != null
        boolean controllerJavaLangObjectNull1 = false;



        switch(sourceId) {
            case 1: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    controller.onConfirm();
                }
                break;
            }
            case 2: {
                // controller != null
                controllerJavaLangObjectNull1 = (controller) != (null);
                if (controllerJavaLangObjectNull1) {



                    controller.onCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): seeVideo
        flag 1 (0x2L): controller
        flag 2 (0x4L): null
        flag 3 (0x8L): seeVideo ? @drawable/btn_signin_ad : @drawable/btn_signin_no_ad
        flag 4 (0x10L): seeVideo ? @drawable/btn_signin_ad : @drawable/btn_signin_no_ad
    flag mapping end*/
}
