/*
 * Static bridge for the game side, covering account binding, user and config queries, web pages
 * and in-app screens. Most calls read the shared app config and its user data, and the JSON
 * getters return an empty string when no user data is loaded. Activity-bound calls use the
 * activity saved by onCreate, so onCreate must run before toasts, web pages, withdraw, sign-in or
 * update checks. login and hideLoadingView use GameActivity.instance instead. WeChat binding takes
 * two steps: login(1) starts a binder, and onBindWx later hands it the received code.
 */
package com.braravia.helper;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.common.withdrawpage.game.fragment.WithdrawFragment;
import com.game.sign_in.helper.SignInHelper;
import com.garrilix.common.app.App;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.WechatBean;
import com.garrilix.common.model.AppConfigManager;
import com.garrilix.common.webview.WebViewActivity;
import com.braravia.activity.GameActivity;
import com.braravia.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountManager;
import unnamed.AlipayBindCallback;
import unnamed.AlipayBinder;
import unnamed.AppVersionHelper;
import unnamed.BindErrorNotifier;
import unnamed.SharedPrefs;
import unnamed.WechatBindCallback;
import unnamed.WechatBinder;

public class PlatformHelper {
    /**
     * Kept after the first WeChat login request so onBindWx can reach it; while it is set, later
     * login(1) calls do nothing.
     */
    private static WechatBinder bindWx;
    private static AppCompatActivity mActivity;

    public static void onCreate(AppCompatActivity activity) {
        mActivity = activity;
    }

    public static void logout(int type) {

    }

    public static void login(int type) {
        // 1-微信登录 2-支付宝登录

        // 如果是微信登录
        if (type == 1) {
            // 如果之前没有请求过登录的话
            if (bindWx == null) {
                // On success, type 1 and the openid go to the game activity; on failure, the error
                // message is shown.
                bindWx = new WechatBinder(GameActivity.instance, new WechatBindCallback() {
                    @Override
                    public void onSuccess(WechatBean bean) {
                        Log.i("Unity", "bind wechat Success");
                        GameActivity.instance.notifyLogin(1, bean.getOpenid());
                    }

                    @Override
                    public void onFail(String errMsg) {
                        Log.i("Unity", "bind wechat Fail");
                        BindErrorNotifier.show(errMsg);
                    }
                });
                bindWx.start("GameMain");
            }
        } else {
            // Any type other than 1, not only 2, takes this path. A new binder is made on each
            // call, and success reports a fixed marker string instead of an id.
            new AlipayBinder(GameActivity.instance, new AlipayBindCallback() {
                @Override
                public void onAlipayBindSuccess() {
                    GameActivity.instance.notifyLogin(2, "bindZfbSuccess");
                }

                @Override
                public void onAlipayBindFailed(String msg) {
                    BindErrorNotifier.show(msg);
                }
            }).bind();
        }
    }

    /**
     * Ignored when login(1) has not yet created a binder.
     */
    public static void onBindWx(String code) {
        if (bindWx != null) {
            bindWx.onWxCode(code);
        }
    }

    public static String getChannel() {
        return App.instance.getChannel();
    }

    public static String getPid() {
        AppConfigBean.UserDataBean data = AppConfigManager.appConfig.getUserData();
        // Returns an empty string instead of null when no user is loaded; getNickname and
        // getAvatarUrl follow the same rule.
        return data == null ? "" : data.getUid();
    }

    public static String getNickname() {
        AppConfigBean.UserDataBean data = AppConfigManager.appConfig.getUserData();
        return data == null ? "" : data.getUname();
    }

    public static String getAvatarUrl() {
        AppConfigBean.UserDataBean data = AppConfigManager.appConfig.getUserData();
        return data == null ? "" : data.getPic();
    }

    /**
     * True exactly when the config tool switch is 0; AdHelper uses this to allow interstitials and
     * the banner.
     */
    public static boolean isRedVersion() {
        return AppConfigManager.appConfig.getToolSwitch() == 0;
    }

    public static String getVersionName() {
        return AppVersionHelper.getVersion();
    }

    public static void showToast(String content) {
        ToastUtil.showToast(mActivity, content);
    }

    public static void showPrivacyPolicy() {
        // The web view page gets its address and heading through the Url and Title bundle extras;
        // showUserAgreement and goGM use the same keys.
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", AppConfigManager.appConfig.getConceal_url());
        bundle.putString("Title", "隐私政策");
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    public static void showUserAgreement() {
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", AppConfigManager.appConfig.getProtocol_url());
        bundle.putString("Title", "用户协议");
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    public static String getData() throws JSONException {
        // Bundles the same values that getPid, getChannel, getNickname, getAvatarUrl and
        // isRedVersion return one by one. Without user data it is an empty string, as getUserInfo.
        if (AppConfigManager.appConfig.getUserData() == null) {
            return "";
        }
        JSONObject object = new JSONObject();
        object.put("kPid", AppConfigManager.appConfig.getUserData().getUid());
        object.put("kChannel", App.instance.getChannel());
        object.put("kNickname", AppConfigManager.appConfig.getUserData().getUname());
        object.put("kAvatarUrl", AppConfigManager.appConfig.getUserData().getPic());
        object.put("kIsRedVersion", AppConfigManager.appConfig.getToolSwitch() == 0);
        Log.i("Unity", "getData:" + object.toString());
        return object.toString();
    }

    /**
     * Without user data this returns an empty string rather than an empty JSON object, so callers
     * see two different shapes.
     */
    public static String getUserInfo() throws JSONException {
        AppConfigBean.UserDataBean data = AppConfigManager.appConfig.getUserData();
        JSONObject object = new JSONObject();
        if (data != null) {
            object.put("uid", data.getUid());
            object.put("uname", data.getUname());
            object.put("pic", data.getPic());
            object.put("bindWechat", data.isBind_wx());
            // bindAlipay comes from an app-wide config flag, not from the user record as
            // bindWechat does.
            object.put("bindAlipay", AppConfigManager.appConfig.isIs_show_zfb_sign_in());
            object.put("isOld", data.isOld());
            // A has_update of 1 maps to true; any other value maps to false.
            object.put("hasUpdate", AppConfigManager.appConfig.getHas_update() == 1);
            return object.toString();
        }
        return "";
    }

    public static String getGameData() throws JSONException {
        AppConfigBean.UserDataBean data = AppConfigManager.appConfig.getUserData();
        JSONObject object = new JSONObject();
        if (data != null) {
            // Groups the user's nuser red fields under one nested object, with totalCash placed
            // beside it at the top level.
            JSONObject nuserRed = new JSONObject();
            nuserRed.put("isNuserRed", data.isNuserRed());
            nuserRed.put("amount", data.getNuser_red_num());
            nuserRed.put("isAutoGetDouble", data.getNuser_red_double_switch());
            nuserRed.put("autoGetDoubleCd", data.getNuser_red_double_time());
            nuserRed.put("nuserRedInterAd", data.getNuser_red_cp());
            nuserRed.put("nuserRedMultiple", data.getNuser_red_double_num());
            nuserRed.put("nuserRedDirectlyDelay", data.getNuser_red_zjlq_time());
            nuserRed.put("nuserRedGroup", data.getNuser_red_group());
            object.put("nuserRed", nuserRed);

            object.put("totalCash", data.getMoney());
            return object.toString();
        }
        return "";
    }

    public static void goWithdraw(String data) {
        Log.i("Unity", "goWithdraw:" + data);
        // Posted to the UI thread because fragment work must run there; this needs onCreate to
        // have saved the activity.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WithdrawFragment.getInstanceWithId(data).showFragment(mActivity.getSupportFragmentManager());
            }
        });

    }

    public static void goSignIn() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Passes null for both trailing arguments.
                SignInHelper.Companion.getInstance().startSignIn(mActivity, null, null);
            }
        });
    }

    public static void goGM() {
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", AppConfigManager.appConfig.getKfUrl());
        bundle.putString("Title", "客服");
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    public static void hideLoadingView() {
        // Uses the game activity instance, not the one saved by onCreate.
        GameActivity.instance.hideOverlay();
    }

    /**
     * The guide flag, the account clear and the new-config mark all run before System.exit(0) ends
     * the process; nothing after the exit call would run.
     */
    public static void clearAccount() {
        SharedPrefs.put("KEY_SHOW_GUIDE", true);
        AccountManager.getInstance().clear();
        AppConfigManager.appConfig.setNewConfig(true);
        System.exit(0);
    }

    public static void appUpdate(boolean hasUpdate) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // hasUpdate goes to the checker unchanged, along with the saved activity.
                com.azhon.appupdate.helper.AppUpdateChecker.Companion.getInstance().checkVersion(mActivity, hasUpdate);
            }
        });
    }

    /**
     * Does nothing; back presses are not handled here.
     */
    public static void onBackPressed() {
    }
}
