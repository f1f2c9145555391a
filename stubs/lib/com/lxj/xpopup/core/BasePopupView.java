// Stand-in for XPopup (com.lxj.xpopup): the base popup view. Written from this project's callers.
// show() puts the popup on screen over the activity in a full-screen translucent Dialog (the `dialog` field, whose
// window the callers dim); the first show inflates getImplLayoutId() and runs onCreate() once, every show then runs
// onShow(); dismiss() closes the Dialog and runs onDismiss(). Back and taps outside the content dismiss unless the
// Builder turned them off. The content is child 0 (getPopupContentView()), a container that honours
// getMaxWidth/getMaxHeight; the inflated layout (getPopupImplView()) gets getPopupWidth/getPopupHeight when > 0.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();
    /** The window the popup is shown in; created by the first show(), before onCreate(). */
    public Dialog dialog;

    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return this;
        }
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            dialog.setOnCancelListener(d -> dismiss());
        }
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(false);
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        showing = true;
        dialog.show();
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        onDismiss();
    }

    public boolean isShow() {
        return showing;
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }

    public View getPopupImplView() {
        return ((ViewGroup) getPopupContentView()).getChildAt(0);
    }

    /** Adds the content (child 0); the subclasses call {@link #inflateImpl}. */
    protected void initPopupContent() {
    }

    /** Once, after the content is inflated and {@link #dialog} exists. */
    protected void onCreate() {
    }

    /** After each show. */
    protected void onShow() {
    }

    /** After each dismiss. */
    protected void onDismiss() {
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /**
     * Adds a container of the given size as child 0 and inflates getImplLayoutId() into it.
     * Returns the inflated view.
     */
    protected View inflateImpl(int containerWidth, int containerHeight) {
        FrameLayout container = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(capped(widthMeasureSpec, getMaxWidth()), capped(heightMeasureSpec, getMaxHeight()));
            }
        };
        addView(container, new LayoutParams(containerWidth, containerHeight, Gravity.CENTER));
        View impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
        ViewGroup.LayoutParams lp = impl.getLayoutParams();
        if (getPopupWidth() > 0) {
            lp.width = getPopupWidth();
        }
        if (getPopupHeight() > 0) {
            lp.height = getPopupHeight();
        }
        container.addView(impl, lp);
        return impl;
    }

    private static int capped(int measureSpec, int max) {
        int size = MeasureSpec.getSize(measureSpec);
        int mode = MeasureSpec.getMode(measureSpec);
        if (max <= 0 || (mode != MeasureSpec.UNSPECIFIED && size <= max)) {
            return measureSpec;
        }
        return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    /** A tap outside the content dismisses when the Builder allows it; touches never reach the activity. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getPopupContentView();
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside && content != null) {
            Rect rect = new Rect();
            content.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
