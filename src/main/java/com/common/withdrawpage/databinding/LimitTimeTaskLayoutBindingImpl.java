/*
 * Binds a layout whose root card holds a title text view and a nested linear layout that includes
 * a task item layout, and forwards rebinding work to that included binding. A 64-bit dirty mask
 * tracks two bits: bit 0 (0x1) marks a change reported by the included binding, and bit 1 (0x2)
 * marks a full refresh. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each act on this binding and then on the included taskItem binding as well, so both refresh
 * together.
 */
package com.common.withdrawpage.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.withdrawpage.BR;

public class LimitTimeTaskLayoutBindingImpl extends LimitTimeTaskLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 4 is the total number of binding slots; the view in slot 1 hosts the included
        // task item layout, and that layout's binding goes into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"item_withdraw_task"},
            new int[] {2},
            new int[] {com.common.withdrawpage.R.layout.item_withdraw_task});
        sViewsWithIds = new android.util.SparseIntArray();
        // The top title view is looked up by id and stored in slot 3, the last of the four slots.
        sViewsWithIds.put(com.common.withdrawpage.R.id.limit_time_top_tv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public LimitTimeTaskLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the view tree and fills a 4-slot array: slot 0 is the root card, 1 the
        // nested linear layout, 2 the included binding and 3 the title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LimitTimeTaskLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The count 1 means one observed local field, the included binding, which is field 0 and
        // matches case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.common.withdrawpage.databinding.ItemWithdrawTaskBinding) bindings[2]
            );
        this.root.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the included binding as contained ties its change notifications and
        // rebinding to this binding.
        setContainedBinding(this.taskItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits with the full-refresh bit; the included
                // binding is then invalidated too, so both redraw on the next pass.
                mDirtyFlags = 0x2L;
        }
        taskItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding's mask is non-zero or if the included binding still has
        // work of its own.
        if (taskItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        taskItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTaskItem((com.common.withdrawpage.databinding.ItemWithdrawTaskBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTaskItem(com.common.withdrawpage.databinding.ItemWithdrawTaskBinding TaskItem, int fieldId) {
        // Only an all-fields notification from the included binding sets bit 0; a change to any
        // single field returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared under the lock before the included binding runs, so a change
            // that arrives while it executes sets its bit again and triggers a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(taskItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskItem
        flag 1 (0x2L): null
    flag mapping end*/
}
