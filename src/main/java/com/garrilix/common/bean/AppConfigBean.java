/*
 * A plain holder for the config answer, filled field by field from the JSON and read through
 * getters. Only three fields can be changed on the client: newConfig, is_rta_target and
 * is_show_real. AppConfigManager starts the process with an empty instance, so until a load
 * succeeds every boolean is false, every int 0 and every object field null.
 */
package com.garrilix.common.bean;

/**
 * The app config the server answers to AppConfigManager.load. Field names are the JSON keys.
 * newConfig and is_rta_target are kept on the client: newConfig is set once a config has been
 * loaded in this process, is_rta_target by the RTA query.
 */
public class AppConfigBean {
    /**
     * Stays false on that empty starting instance, so readers can tell a loaded config from the
     * empty default.
     */
    private boolean newConfig;
    private boolean is_rta_target;

    private boolean storeKpSwitch;
    private boolean xxlKpSwitch;
    private int is_show_real;
    private boolean is_show_zfb_sign_in;
    private boolean is_show_wechat_sign_in;
    /**
     * AppConfigManager stores this value under KEY_TO_MAIN_ACTIVITY to pick the main screen (1 the
     * tool page, 0 the game); an absent key leaves 0.
     */
    private int toolSwitch;
    private String conceal_url;
    private String protocol_url;
    private String kfUrl;
    private int has_update;
    private int adXxlSwitch;
    private boolean dialog_bottom_ad_switch;
    private int notify_withdraw_status;
    private String notify_withdraw_max_money;
    /**
     * Null whenever the answer has no user object, which is why AppConfigManager reads the uid
     * through safe calls.
     */
    private UserDataBean userData;

    public boolean isNewConfig() {
        return newConfig;
    }

    public void setNewConfig(boolean newConfig) {
        this.newConfig = newConfig;
    }

    public boolean getIs_rta_target() {
        return is_rta_target;
    }

    public void setIs_rta_target(boolean is_rta_target) {
        this.is_rta_target = is_rta_target;
    }

    public boolean isStoreKpSwitch() {
        return storeKpSwitch;
    }

    public boolean isXxlKpSwitch() {
        return xxlKpSwitch;
    }

    public int getIs_show_real() {
        return is_show_real;
    }

    /**
     * Unlike every other field that comes from the server, this one can be overwritten locally
     * after the config is loaded.
     */
    public void setIs_show_real(int is_show_real) {
        this.is_show_real = is_show_real;
    }

    public boolean isIs_show_zfb_sign_in() {
        return is_show_zfb_sign_in;
    }

    public boolean isIs_show_wechat_sign_in() {
        return is_show_wechat_sign_in;
    }

    public int getToolSwitch() {
        return toolSwitch;
    }

    public String getConceal_url() {
        return conceal_url;
    }

    public String getProtocol_url() {
        return protocol_url;
    }

    public String getKfUrl() {
        return kfUrl;
    }

    public int getHas_update() {
        return has_update;
    }

    public int getAdXxlSwitch() {
        return adXxlSwitch;
    }

    public boolean isDialog_bottom_ad_switch() {
        return dialog_bottom_ad_switch;
    }

    public int getNotify_withdraw_status() {
        return notify_withdraw_status;
    }

    public String getNotify_withdraw_max_money() {
        return notify_withdraw_max_money;
    }

    /**
     * May return null; callers must check before reading the user fields.
     */
    public UserDataBean getUserData() {
        return userData;
    }

    /** The signed-in user as the config reports it. */
    public static class UserDataBean {
        /**
         * When present, AppConfigManager saves it as the account of this install on every
         * successful load.
         */
        private String uid;
        private String uname;
        private String pic;
        private boolean bind_wx;
        private boolean old;
        private boolean nuserRed;
        private String nuser_red_num;
        private int nuser_red_double_switch;
        private int nuser_red_double_time;
        private int nuser_red_cp;
        private int nuser_red_double_num;
        private int nuser_red_zjlq_time;
        private int nuser_red_group;
        /**
         * Kept as the text the server sent; nothing here parses it into a number.
         */
        private String money;

        public String getUid() {
            return uid;
        }

        public String getUname() {
            return uname;
        }

        public String getPic() {
            return pic;
        }

        public boolean isBind_wx() {
            return bind_wx;
        }

        public boolean isOld() {
            return old;
        }

        public boolean isNuserRed() {
            return nuserRed;
        }

        public String getNuser_red_num() {
            return nuser_red_num;
        }

        public int getNuser_red_double_switch() {
            return nuser_red_double_switch;
        }

        public int getNuser_red_double_time() {
            return nuser_red_double_time;
        }

        public int getNuser_red_cp() {
            return nuser_red_cp;
        }

        public int getNuser_red_double_num() {
            return nuser_red_double_num;
        }

        public int getNuser_red_zjlq_time() {
            return nuser_red_zjlq_time;
        }

        public int getNuser_red_group() {
            return nuser_red_group;
        }

        public String getMoney() {
            return money;
        }
    }
}
