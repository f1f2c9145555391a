/*
 * Concrete binding for fragment_withdraw_record: it finds the layout's views through a static id
 * table, hands them to the abstract parent, then runs a binding pass that calls
 * ViewHelper.applyBounds on rootLayout. Construction clears the lookup tag, registers the binding
 * on the root view and calls invalidateAll. invalidateAll sets dirty bit 0x1 and asks
 * ViewDataBinding to schedule executeBindings. executeBindings takes the flags under the lock and
 * applies the bounds only when bit 0x1 was set, so each invalidateAll leads to one application.
 */
package com.common.withdrawpage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.withdrawpage.R;

import unnamed.ViewHelper;

public class FragmentWithdrawRecordBindingImpl extends FragmentWithdrawRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots in the array that mapBindings fills. For example, the view with
        // id record_recycler lands in bindings[6] and becomes recordRecycler. Slot 0 is the outer
        // view, and slot 1 (rootLayout) has no entry here, so it is found through its binding tag
        // instead.
        sViewsWithIds.put(R.id.nick_name_left_tv, 2);
        sViewsWithIds.put(R.id.nick_name_tv, 3);
        sViewsWithIds.put(R.id.pid_left_tv, 4);
        sViewsWithIds.put(R.id.pid_tv, 5);
        sViewsWithIds.put(R.id.record_recycler, 6);
        sViewsWithIds.put(R.id.title_tv, 7);
        sViewsWithIds.put(R.id.close_iv, 8);
        sViewsWithIds.put(R.id.tt_ad_container, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    public FragmentWithdrawRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the outer view, rootLayout and the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so each cast must read
        // the slot of the matching field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (com.garrilix.common.widget.CalculateHeightRecyclerView) bindings[6]
            , (com.garrilix.common.widget.StrokeTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            );
        // Clears the tag that mapBindings used to locate rootLayout, leaving View.getTag free for
        // other uses.
        this.rootLayout.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // Stores this binding on the root view, so later bind or getBinding calls on that view
        // return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit that executeBindings
                // tests.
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock means an invalidateAll that arrives during this pass
        // sets the bit again and gets its own later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bit is set only by invalidateAll, so this branch runs once per invalidation, not on
        // every frame.
        if ((dirtyFlags & 0x1L) != 0) {

            ViewHelper.applyBounds(this.rootLayout, 0, 0, 460);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
