// Stand-in for XPopup (com.lxj.xpopup): a popup whose content sits in the middle of the screen.
// contentView is the inflated getImplLayoutId(), centred in its container; without a Builder maxWidth it is at most
// 85% of the screen width, and a match_parent contentView takes that whole width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    protected View contentView;

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        contentView = inflateImpl(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = Gravity.CENTER;
        if (contentView.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
            getPopupContentView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.maxWidth != 0 ? popupInfo.maxWidth
                : (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
    }
}
