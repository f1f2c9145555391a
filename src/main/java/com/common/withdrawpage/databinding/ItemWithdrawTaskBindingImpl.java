/*
 * Concrete binding for item_withdraw_task: it maps thirteen ids to slots, casts each slot to the
 * parent's field type, and puts the outer view straight into the public root field. The layout has
 * no expressions. The invalidateAll call at construction schedules a pass that only clears the
 * dirty flags.
 */
package com.common.withdrawpage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.withdrawpage.R;

public class ItemWithdrawTaskBindingImpl extends ItemWithdrawTaskBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, progress_bar lands in bindings[9] and becomes progressBar, and
        // item_guide_anim lands in bindings[13] and becomes itemGuideAnim.
        sViewsWithIds.put(R.id.item_red_iv, 1);
        sViewsWithIds.put(R.id.item_content_tv, 2);
        sViewsWithIds.put(R.id.left_tv, 3);
        sViewsWithIds.put(R.id.item_money_tv, 4);
        sViewsWithIds.put(R.id.action_tv, 5);
        sViewsWithIds.put(R.id.time_tv, 6);
        sViewsWithIds.put(R.id.finish_iv, 7);
        sViewsWithIds.put(R.id.action_barrier, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.progress_tv, 10);
        sViewsWithIds.put(R.id.progress_group, 11);
        sViewsWithIds.put(R.id.anim_ll, 12);
        sViewsWithIds.put(R.id.item_guide_anim, 13);
    }

    public ItemWithdrawTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the outer view at index 0 plus the thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemWithdrawTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 feeds the public root field directly, so unlike the other bindings, no private
        // outer-view field is kept.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (com.garrilix.common.widget.StrokeTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (com.garrilix.common.widget.StrokeTextView) bindings[10]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0]
            , (com.garrilix.common.widget.CountDownTimerTextView) bindings[6]
            );
        // Clears the lookup tag on the outer view, leaving View.getTag free for callers.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit and asks for a pass, so hasPendingBindings is true
                // until it runs.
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
        // No view takes a bound value, so the pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
