// Stand-in for the NetEase captcha SDK (com.netease.nis.captcha). No puzzle is shown: validate() passes the check
// as the user would, on the main looper: onReady, then onValidate("true", token, "") with a token made for the
// configured captcha id ("<captchaId>:<random>", which the backend stand-in checks against the id), then
// onClose(VERIFY_SUCCESS_CLOSE). Without a captcha id it reports onError and closes with TIP_CLOSE.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public class Captcha {
    public enum CloseType { USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE }

    private static final Captcha instance = new Captcha();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CaptchaConfiguration configuration;

    public static Captcha getInstance() {
        return instance;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        final CaptchaConfiguration config = configuration;
        if (config == null || config.listener == null) {
            return;
        }
        final CaptchaListener listener = config.listener;
        if (config.debug) {
            Log.d("Captcha", "validate " + config.captchaId + " mode " + config.mode);
        }
        handler.post(() -> {
            if (TextUtils.isEmpty(config.captchaId)) {
                listener.onError(-1, "captchaId is empty");
                listener.onClose(CloseType.TIP_CLOSE);
                return;
            }
            listener.onReady();
            listener.onValidate("true", config.captchaId + ":" + UUID.randomUUID(), "");
            listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
        });
    }

    /** Drops the configuration and any verification still pending. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        configuration = null;
    }
}
