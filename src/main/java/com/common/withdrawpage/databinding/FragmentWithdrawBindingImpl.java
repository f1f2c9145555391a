/*
 * Concrete binding for the withdraw page. It resolves the root, six clickable views and fourteen
 * id'd views from a 24-slot array, attaches the two included task bindings as children, and routes
 * taps through one callback method. Each clickable view gets an OnClickListenerImpl carrying a
 * small source id, and _internalCallbackOnClick switches on that id to call the matching method of
 * the current mClickProxy. Dirty bit 0x1 tracks the quick task child, 0x2 the limited-time child,
 * 0x4 a new click handler and 0x8 a full invalidation. executeBindings installs the listeners only
 * on 0x8, then runs both children.
 */
package com.common.withdrawpage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;

import com.common.withdrawpage.BR;
import com.common.withdrawpage.R;
import com.common.withdrawpage.game.fragment.WithdrawFragment;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.common.widget.CalculateHeightRecyclerView;
import com.garrilix.common.widget.StrokeTextView;

import unnamed.OnClickListenerImpl;

public class FragmentWithdrawBindingImpl extends FragmentWithdrawBinding implements OnClickListenerImpl.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the inner ConstraintLayout, holds the two includes, which land in slots 8 and 9
        // of the 24-slot array; slots 10 to 23 come from sViewsWithIds, and 2 to 7 are the
        // clickable views.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"limit_time_task_layout", "quick_task_layout"},
            new int[] {8, 9},
            new int[] {R.layout.limit_time_task_layout,
                R.layout.quick_task_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_layout, 10);
        sViewsWithIds.put(R.id.scroll_view, 11);
        sViewsWithIds.put(R.id.withdraw_info_layout, 12);
        sViewsWithIds.put(R.id.money_text_tv, 13);
        sViewsWithIds.put(R.id.money_tv, 14);
        sViewsWithIds.put(R.id.common_top_tv, 15);
        sViewsWithIds.put(R.id.withdraw_recycler, 16);
        sViewsWithIds.put(R.id.withdraw_type_top_tv, 17);
        sViewsWithIds.put(R.id.center, 18);
        sViewsWithIds.put(R.id.zfb_tv, 19);
        sViewsWithIds.put(R.id.gp_alipay, 20);
        sViewsWithIds.put(R.id.wx_tv, 21);
        sViewsWithIds.put(R.id.gp_wechat, 22);
        sViewsWithIds.put(R.id.title_tv, 23);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView01;
    // listeners
    private final View.OnClickListener mCallback6;
    /**
     * Field names differ from the source ids they carry: mCallback12 has 4 (onWechatTabClick),
     * mCallback11 3, mCallback13 5, mCallback10 2, mCallback9 1 and mCallback6 6.
     */
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback9;

    public FragmentWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local observable field count, matching the two cases of onFieldChange; in
        // the casts, for example, slot 7 becomes closeIv and slot 18 the centerSpace found under
        // R.id.center.
        super(bindingComponent, root, 2
            , (Space) bindings[18]
            , (ImageView) bindings[7]
            , (TextView) bindings[15]
            , (Group) bindings[20]
            , (Group) bindings[22]
            , (ShapeConstraintLayout) bindings[10]
            , (LimitTimeTaskLayoutBinding) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ScrollView) bindings[11]
            , (QuickTaskLayoutBinding) bindings[9]
            , (StrokeTextView) bindings[23]
            , (ConstraintLayout) bindings[12]
            , (CalculateHeightRecyclerView) bindings[16]
            , (StrokeTextView) bindings[6]
            , (TextView) bindings[17]
            , (ImageView) bindings[5]
            , (TextView) bindings[21]
            , (ImageView) bindings[4]
            , (TextView) bindings[19]
            );
        this.closeIv.setTag(null);
        // Marks the include as a child of this binding; quickTaskBinding gets the same treatment
        // below.
        setContainedBinding(this.limitTimeTaskBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ConstraintLayout) bindings[1];
        this.mboundView01.setTag(null);
        this.ruleTv.setTag(null);
        this.recordTv.setTag(null);
        setContainedBinding(this.quickTaskBinding);
        this.withdrawBtn.setTag(null);
        this.wechatIv.setTag(null);
        this.alipayIv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListenerImpl(this, 6);
        // The second argument is the source id that _internalCallbackOnClick switches on; the
        // listeners are built once here and reused across rebinds.
        mCallback12 = new OnClickListenerImpl(this, 4);
        mCallback10 = new OnClickListenerImpl(this, 2);
        mCallback13 = new OnClickListenerImpl(this, 5);
        mCallback11 = new OnClickListenerImpl(this, 3);
        mCallback9 = new OnClickListenerImpl(this, 1);
        // The field starts with every bit set; this call replaces that with 0x8 alone, so the
        // first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so their own first pass runs when this binding
        // executes them.
        limitTimeTaskBinding.invalidateAll();
        quickTaskBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, so waiting on this binding also
        // covers the included layouts.
        if (limitTimeTaskBinding.hasPendingBindings()) {
            return true;
        }
        if (quickTaskBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click (2) is accepted; any other id returns false, telling the caller the
        // variable does not belong to this binding.
        if (BR.click == variableId) {
            setClickProxy((WithdrawFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable WithdrawFragment.ClickHandler ClickProxy) {
        // The field is written before the flag and the rebind request. Listeners read mClickProxy
        // on each tap, so the 0x4 bit needs no listener work in executeBindings.
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * Forwarded so both included bindings observe with the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        limitTimeTaskBinding.setLifecycleOwner(lifecycleOwner);
        quickTaskBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the quick task binding and 1 the limited-time one; each returns true
        // only for a BR._all change, setting bit 0x1 or 0x2 respectively.
        switch (localFieldId) {
            case 0 :
                return onChangeQuickTask((QuickTaskLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLimitTimeTask((LimitTimeTaskLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuickTask(QuickTaskLayoutBinding QuickTask, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLimitTimeTask(LimitTimeTaskLayoutBinding LimitTimeTask, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change arriving during the pass
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithdrawFragment.ClickHandler clickProxy = mClickProxy;
        // Only a full invalidation reattaches the listeners. After setClickProxy alone, dirtyFlags
        // is 0x4, this block is skipped, and the existing listeners pick up the new handler when
        // tapped.
        if ((dirtyFlags & 0x8L) != 0) {
            this.closeIv.setOnClickListener(mCallback6);
            this.ruleTv.setOnClickListener(mCallback9);
            this.recordTv.setOnClickListener(mCallback10);
            this.withdrawBtn.setOnClickListener(mCallback13);
            this.wechatIv.setOnClickListener(mCallback12);
            this.alipayIv.setOnClickListener(mCallback11);
        }
        // Both children are executed on every pass, whatever this binding's dirty bits were.
        executeBindingsOn(limitTimeTaskBinding);
        executeBindingsOn(quickTaskBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // read the handler once so a concurrent change cannot null it between check and call
        WithdrawFragment.ClickHandler clickProxy = mClickProxy;
        // clickNull holds true when a handler exists; with none, every case below does nothing.
        boolean clickNull = clickProxy != null;

        // Example: a tap on wechatIv fires mCallback12, whose id 4 selects onWechatTabClick; an id
        // with no case is ignored.
        switch(sourceId) {
            case 6: {
                if (clickNull) {
                    clickProxy.onCloseClick();
                }
                break;
            }
            case 4: {
                if (clickNull) {
                    clickProxy.onWechatTabClick();
                }
                break;
            }
            case 2: {
                if (clickNull) {
                    clickProxy.onRecordClick();
                }
                break;
            }
            case 5: {
                if (clickNull) {
                    clickProxy.onWithdrawClick();
                }
                break;
            }
            case 3: {
                if (clickNull) {
                    clickProxy.onAlipayTabClick();
                }
                break;
            }
            case 1: {
                if (clickNull) {
                    clickProxy.onRuleClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
