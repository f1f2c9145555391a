/*
 * The constructor maps the layout's views into seven slots, links the included title-bar binding,
 * creates the error text's click listener and schedules a full first pass. Each setter records its
 * change in mDirtyFlags under a lock and requests a rebind. executeBindings then takes a snapshot
 * of the flags, applies the title to the error text and passes on to the include. A tap on the
 * error text goes through _internalCallbackOnClick to whatever Reloadable is set at that moment.
 */
package com.garrilix.common.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.common.BR;
import com.garrilix.common.R;
import com.garrilix.common.network.Reloadable;

/**
 * Binds activity_web. Dirty bits: 0x1 is reloadable, 0x2 is title, 0x4 is a full rebind.
 * hideTitleBar is stored only; no expression reads it.
 */
public class ActivityWebBindingImpl extends ActivityWebBinding implements unnamed.OnClickListenerImpl.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 the root, 1 fl_translucent (holds the include), 2 the error text, 3 the
        // included title bar, 4..6 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.web_container, 4);
        sViewsWithIds.put(R.id.jl_web_view, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The error text has no id, so it is reached only through its slot.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root's tree and fills an array of seven entries using the include and
     * id tables.
     */
    public ActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (IncludeTitleBarBinding) bindings[3]
            , (com.garrilix.common.webview.JLWebView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            );
        // The tags that let mapBindings find these views are removed once they are found.
        this.flTranslucent.setTag(null);
        // Links the include to this binding, so its rebinds are run as part of this binding's
        // pass.
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.OnClickListenerImpl(this, 1);
        // Sets the full-rebind bit, so the first pass attaches the listener and applies the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a full rebind already covers the title and the
                // listener.
                mDirtyFlags = 0x4L;
        }
        // The included layout must redo its own pass as well.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the include counts as pending here.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.hideTitleBar == variableId) {
            setHideTitleBar((Boolean) variable);
        }
        else if (BR.reloadable == variableId) {
            setReloadable((Reloadable) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            // Unknown ids leave every field unchanged and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideTitleBar(@Nullable Boolean HideTitleBar) {
        // No dirty bit, notification or rebind, so this value is only visible through the getter.
        this.mHideTitleBar = HideTitleBar;
    }
    @Override
    public void setReloadable(@Nullable Reloadable Reloadable) {
        this.mReloadable = Reloadable;
        synchronized(this) {
            // Read at click time, so no view needs rebinding.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the property changed; the view state itself needs
        // no update.
        notifyPropertyChanged(BR.reloadable);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setter called during the pass
            // raises a fresh bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title is read once, so the text and the visibility below come from the same value.
        java.lang.String title = mTitle;
        int titleEmptyViewGONEViewVISIBLE = 0;

        // 0x6 is title (0x2) or a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
                // read TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE
                titleEmptyViewGONEViewVISIBLE = ((TextUtils.isEmpty(title)) ? (View.GONE) : (View.VISIBLE));
        }
        // The listener is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
            // For example, a null or empty title gives GONE and hides the text, while any
            // non-empty message gives VISIBLE.
            this.mboundView2.setVisibility(titleEmptyViewGONEViewVISIBLE);
        }
        // Runs the include's own pending pass after this one.
        executeBindingsOn(includeTitleBar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // reloadable
        Reloadable reloadable = mReloadable;
        // reloadable != null
        boolean reloadableJavaLangObjectNull = false;

        // With no Reloadable set, a tap does nothing.
        reloadableJavaLangObjectNull = (reloadable) != (null);
        if (reloadableJavaLangObjectNull) {



            reloadable.reload();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reloadable
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
