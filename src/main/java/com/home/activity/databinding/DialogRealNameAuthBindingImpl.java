/*
 * Concrete binding for dialog_real_name_auth: its constructor makes one pass over the root view
 * and fills a 13-slot array with the root and the twelve views that have ids. It then passes them,
 * reordered, to the parent constructor. With no variables or observed fields, the dirty-flag cycle
 * only marks and clears one bit, and executeBindings writes nothing to any view.
 */
package com.home.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.home.activity.R;

public class DialogRealNameAuthBindingImpl extends DialogRealNameAuthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The number for each id is its slot in the bindings array, for example R.id.close_iv maps
        // to 11, so bindings[11] becomes closeIv. Slot 0 is reserved for the root, so mapBindings
        // needs 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_bg, 1);
        sViewsWithIds.put(R.id.top_text1, 2);
        sViewsWithIds.put(R.id.top_text2, 3);
        sViewsWithIds.put(R.id.top_text3, 4);
        sViewsWithIds.put(R.id.name_text, 5);
        sViewsWithIds.put(R.id.name_edt, 6);
        sViewsWithIds.put(R.id.id_card_text, 7);
        sViewsWithIds.put(R.id.id_card_edt, 8);
        sViewsWithIds.put(R.id.ensure_btn, 9);
        sViewsWithIds.put(R.id.title_tv, 10);
        sViewsWithIds.put(R.id.close_iv, 11);
        sViewsWithIds.put(R.id.tip_tv, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogRealNameAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogRealNameAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's alphabetical parameter order rather than slot order: 11,
        // 1, 9, 8 and so on. Each cast must match the view type placed at that id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1]
            , (com.garrilix.common.widget.StrokeTextView) bindings[9]
            , (com.hjq.shape.view.ShapeEditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.hjq.shape.view.ShapeEditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (com.garrilix.common.widget.StrokeTextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root ConstraintLayout fills slot 0; its tag is cleared, and then setRootTag ties
        // this binding to the root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones, but this sets it to bit 0 alone; requestRebind
                // then schedules the pass that clears it.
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
        // No variables exist, so any id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
