/*
 * Concrete binding for dialog_real_name_auth_close: the constructor maps the root and six views
 * into a 7-slot array and passes them to the parent. Then invalidateAll sets bit 0 and requests a
 * rebind. Unlike the sibling bindings, executeBindings does visible work. When bit 0 is set, it
 * calls ViewHelper.applyBounds on contentLayout, so this happens on the first binding pass and
 * again after each invalidateAll.
 */
package com.home.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.home.activity.R;

import unnamed.ViewHelper;

public class DialogRealNameAuthCloseBindingImpl extends DialogRealNameAuthCloseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 has no id entry here: contentLayout is found through its binding tag rather than
        // its id, so only slots 0 and 2 to 6 appear in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_text1, 2);
        sViewsWithIds.put(R.id.ensure_btn, 3);
        sViewsWithIds.put(R.id.ensure_close_tv, 4);
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.close_iv, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogRealNameAuthCloseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogRealNameAuthCloseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1]
            , (com.garrilix.common.widget.StrokeTextView) bindings[3]
            , (com.garrilix.common.widget.StrokeTextView) bindings[4]
            , (com.garrilix.common.widget.StrokeTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that identified contentLayout during mapping, once its reference has been
        // stored.
        this.contentLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag that executeBindings tests, so setting it here makes the
                // next pass repeat the applyBounds call.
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
        // The flags are copied and cleared under the lock, and the view is touched only after the
        // lock is released. An invalidateAll that arrives during the call sets bit 0 again for a
        // later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Passes the literal 312 and two zeros unchanged; with the flags at 0 this is skipped,
            // so a pass without invalidation leaves contentLayout as it is.
            ViewHelper.applyBounds(this.contentLayout, (int)312, 0, 0);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
