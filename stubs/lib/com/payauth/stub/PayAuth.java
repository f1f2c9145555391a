// Stand-in for the WeChat open SDK login (a SendAuth request answered in WXEntryActivity) and the Alipay
// account authorisation SDK. Neither service can be reached here: a request "authorises" at once and hands
// back a fresh one-time auth code on the main looper, the way the real SDKs answer through their callbacks.
// The app sends the code on to its own backend.
package com.payauth.stub;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class PayAuth {

    /** code is null when no authorisation happened; message then says why. */
    public interface Callback {
        void onResult(String code, String message);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PayAuth() {}

    /** WeChat login authorisation (scope snsapi_userinfo): the code the app exchanges for the openid. */
    public static void wechatAuth(Activity activity, Callback callback) {
        authorize(activity, "wx", callback);
    }

    /** Alipay account authorisation (scope auth_user): the auth code the app binds the account with. */
    public static void alipayAuth(Activity activity, Callback callback) {
        authorize(activity, "ali", callback);
    }

    private static void authorize(Activity activity, String prefix, Callback callback) {
        MAIN.post(() -> {
            // The authorisation page needs a live activity to open from.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                callback.onResult(null, "no activity");
                return;
            }
            callback.onResult(prefix + UUID.randomUUID().toString().replace("-", ""), "");
        });
    }
}
