/*
 * Builds the payment dialog's binding from its inflated root. The public constructor collects the
 * root and the eight views with ids into a nine-slot array through mapBindings, and the private
 * one casts each slot to its field's type. The layout has no variables or observed fields, so the
 * dirty flag only marks that a pass is due, and executeBindings writes nothing to the views.
 */
package com.common.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.common.withdraw.R;

/**
 * This layout declares no variables; its views are filled by the dialog's own code.
 */
public class DialogMakePaymentBindingImpl extends DialogMakePaymentBinding {

    /**
     * Null since the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the tagged root; the ids fill slots 1..8 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shape_bg, 1);
        sViewsWithIds.put(R.id.tv_pay_type, 2);
        sViewsWithIds.put(R.id.number_flip_view, 3);
        sViewsWithIds.put(R.id.tv_amount, 4);
        sViewsWithIds.put(R.id.tv_success_desc, 5);
        sViewsWithIds.put(R.id.btn_success, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
        sViewsWithIds.put(R.id.tt_ad_container, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogMakePaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers slot 0 for the root plus slots 1..8 named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogMakePaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast fails with ClassCastException if the layout's view type differs; 0 tells the base
        // class there are no observed fields.
        super(bindingComponent, root, 0
            , (com.garrilix.common.widget.StrokeTextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.garrilix.common.widget.NumberFlipView) bindings[3]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is no longer needed once the slots are mapped; setRootTag then
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer of mDirtyFlags has already run by this point, so this call lowers
        // the flag to 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
