/*
 * Concrete binding for the withdraw-rule dialog. It resolves the root and four id'd views, but it
 * has no variables and no observed fields, so its binding pass only clears the dirty flag.
 */
package com.common.withdrawpage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.withdrawpage.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.common.widget.StrokeTextView;

public class DialogWithdrawRuleBindingImpl extends DialogWithdrawRuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the bindings array; slot 0 is the root, which is why
        // mapBindings is given a size of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_layout, 1);
        sViewsWithIds.put(R.id.rule_tv, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.close_iv, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogWithdrawRuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawRuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by the numbers in sViewsWithIds, for example close_iv is slot 4 and
        // becomes closeIv; a change on one side must be matched on the other.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ShapeConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            , (StrokeTextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field starts with every bit set; this call narrows it to the single bit 0x1 and
        // schedules the first pass.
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
        // With a local field count of 0 nothing is observed, so no change can ever dirty this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing the flag is what lets hasPendingBindings report
            // false after the first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
