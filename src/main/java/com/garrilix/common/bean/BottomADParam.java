package com.garrilix.common.bean;

/**
 * Where a feed ad at the bottom of a dialog goes: whether it sits in a dialog, the module (page)
 * label and the did.
 */
public class BottomADParam {
    private final boolean isDialog;
    private final String module_type;
    private final String did;

    public BottomADParam(boolean isDialog, String module_type, String did) {
        this.isDialog = isDialog;
        this.module_type = module_type;
        this.did = did;
    }

    public boolean isDialog() {
        return isDialog;
    }

    public String getModule_type() {
        return module_type;
    }

    public String getDid() {
        return did;
    }
}
