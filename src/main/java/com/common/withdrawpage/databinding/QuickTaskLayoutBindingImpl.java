/*
 * Maps the quick task layout's views into the base binding's fields and otherwise binds nothing.
 * The layout has no included layouts and no observed fields, so the dirty mask has a single bit
 * that only invalidateAll sets and executeBindings clears. Rebinding only resets that mask.
 */
package com.common.withdrawpage.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QuickTaskLayoutBindingImpl extends QuickTaskLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, every slot in the binding array holds a plain view.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.common.withdrawpage.R.id.quick_top_text, 1);
        sViewsWithIds.put(com.common.withdrawpage.R.id.quick_desc_tv, 2);
        sViewsWithIds.put(com.common.withdrawpage.R.id.task_recycler, 3);
    }

    public QuickTaskLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array has four slots: slot 0 is the root constraint layout and slots 1 to 3 are the
        // top text, description text and recycler, as set by the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuickTaskLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The count 0 means no observed fields, and the arguments are reordered to match the base
        // constructor: slot 2 becomes quickDescTv, slot 0 rootLayout and slot 1 quickTopText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.garrilix.common.widget.CalculateHeightRecyclerView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has, and it marks a full refresh.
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
        // With no observed fields, no change notification ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so the pass only clears the mask and leaves the views
        // unchanged.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
