/*
 * Connects the statement dialog's confirm button to a click handler that can be replaced at any
 * time. The constructor maps the three tagged views and creates one listener with source id 1 that
 * calls back into _internalCallbackOnClick. It then schedules a full rebind. executeBindings
 * attaches that listener only on that full pass. Changing the handler therefore only stores it and
 * marks a flag.
 */
package com.game.sign_in.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.game.sign_in.BR;
import com.game.sign_in.R;

/**
 * Binds dialog_withdraw_verify_statement. Dirty bits: 0x1 is clickHandler, 0x2 is a full rebind.
 */
public class DialogWithdrawVerifyStatementBindingImpl extends DialogWithdrawVerifyStatementBinding implements unnamed.OnClickListenerImpl.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are the tagged root and confirm button; the statement text fills slot 2.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statement_view, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogWithdrawVerifyStatementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root, the confirm button and the statement text. mapBindings
        // fills bindings[] from the views' tags and the sViewsWithIds table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawVerifyStatementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means the layout observes no observable objects, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once mapping has read the binding tags they are cleared, which leaves the views' tags
        // free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.OnClickListenerImpl(this, 1);
        // Sets the full-rebind bit 0x2, so the first executeBindings pass attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending 0x1 bit, because the full rebind covers
                // it.
                mDirtyFlags = 0x2L;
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
        // Returns false for any other id, telling the caller that the variable does not belong to
        // this layout. A value of the wrong type for clickHandler throws ClassCastException at the
        // cast.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.game.sign_in.ui.dialog.WithdrawVerifyStatementDialog.ConfirmClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.game.sign_in.ui.dialog.WithdrawVerifyStatementDialog.ConfirmClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // The listener reads mClickHandler at click time, so no view needs rebinding.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that the bindable clickHandler changed.
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a set that arrives during this pass
        // marks a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: after only setClickHandler, dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so the
            // listener is not attached again.
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.game.sign_in.ui.dialog.WithdrawVerifyStatementDialog.ConfirmClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {



            clickHandler.confirm();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
