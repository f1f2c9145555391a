// Stand-in for the carrier one-click phone-number auth SDK (号码认证 / quick login). No carrier gateway can be
// reached here: with a ready SIM the number is "pre-fetched", and the one-click pass then hands back a fresh
// one-time token and access code for this device on the main looper, the way the real SDK answers through its
// listener. The app sends both to its own backend, which verifies them.
package com.quicklogin.stub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.UUID;

public final class QuickLogin {

    /** token and accessCode are empty when the pass failed; message then says why. */
    public interface Callback {
        void onResult(String token, String accessCode, String message);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean prefetched;

    private QuickLogin() {}

    /** Asks the carrier for this SIM's number ahead of the pass; without a ready SIM nothing is fetched. */
    public static void prefetchMobileNumber(Context context) {
        prefetched = simReady(context);
    }

    /** The one-click pass; it uses up the pre-fetched number, so each pass needs a new pre-fetch. */
    public static void onePass(Context context, Callback callback) {
        boolean ready = prefetched && simReady(context);
        prefetched = false;
        MAIN.post(() -> {
            if (!ready) {
                callback.onResult("", "", "number not pre-fetched or no SIM");
                return;
            }
            callback.onResult("qk" + UUID.randomUUID().toString().replace("-", ""),
                    "ac" + UUID.randomUUID().toString().replace("-", "").substring(0, 16), "");
        });
    }

    private static boolean simReady(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony != null && telephony.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
