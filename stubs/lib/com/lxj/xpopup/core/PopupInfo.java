// Stand-in for XPopup (com.lxj.xpopup): the options a popup is shown with (set by XPopup.Builder).
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    /** 0 = no limit. */
    public int maxWidth;
    public int maxHeight;
}
