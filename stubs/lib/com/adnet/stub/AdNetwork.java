// Stand-in for the mediation ad SDK ("msdk") that the app's ad layer (com.garrilix.ad.msdk.presenter,
// unnamed.AdShowHelper, unnamed.SplashAdImpl) drives. No ad network can be reached here: an ad "plays" as a
// plain placeholder view on the main looper and reports show, reward and close to its listener. A rewarded view is
// first reported to the app's backend (the server-side reward callback, with the user id and ad position the app
// gives), as an ad network does; the callback address, set in a real network's console, is the app's server_url.
package com.adnet.stub;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravia.game.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class AdNetwork {

    /** How long a full-screen or splash ad stays on screen before it reports its end. */
    public static final long PLAY_MILLIS = 1000;

    public interface Listener {
        default void onShow() {}

        default void onReward() {}

        default void onClose() {}

        default void onError(String message) {}
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean initialized;
    private static Context appContext;

    private AdNetwork() {}

    public static void init(Context context) {
        initialized = context != null;
        appContext = context;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Plays a reward video: after the view, the reward callback goes to the app's backend (off the main thread), then
     * the listener gets the reward and the close.
     */
    public static void showRewardVideo(Activity activity, String name, String userId, int position, Listener listener) {
        showFullScreen(activity, name, new Listener() {
            @Override
            public void onShow() {
                listener.onShow();
            }

            @Override
            public void onClose() {
                new Thread(() -> {
                    reportReward(userId, position);
                    MAIN.post(() -> {
                        listener.onReward();
                        listener.onClose();
                    });
                }).start();
            }

            @Override
            public void onError(String message) {
                listener.onError(message);
            }
        });
    }

    /** POSTs user_id and position to server_url's Ad/rewardCallback; a failed report is only logged. */
    private static void reportReward(String userId, int position) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(appContext.getString(R.string.server_url)
                    + "Ad/rewardCallback").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(("user_id=" + URLEncoder.encode(userId, "UTF-8") + "&position=" + position)
                        .getBytes(StandardCharsets.UTF_8));
            }
            http.getResponseCode();
            http.disconnect();
        } catch (Exception e) {
            System.err.println("AdNetwork: reward callback failed: " + e);
        }
    }

    /**
     * Plays an interstitial over the activity's content: show at once, then after PLAY_MILLIS the close.
     */
    public static void showFullScreen(Activity activity, String name, Listener listener) {
        MAIN.post(() -> {
            if (!initialized || activity == null || activity.isFinishing() || activity.isDestroyed()) {
                listener.onError(initialized ? "no activity" : "sdk not initialized");
                return;
            }
            View ad = placeholder(activity, name, Color.parseColor("#CC37474F"));
            activity.addContentView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onShow();
            MAIN.postDelayed(() -> {
                if (ad.getParent() != null) {
                    ((ViewGroup) ad.getParent()).removeView(ad);
                }
                listener.onClose();
            }, PLAY_MILLIS);
        });
    }

    /**
     * Shows a banner, feed or splash ad in the container. With showMillis > 0 (splash) the ad is taken
     * down after that time and reports its close (dismiss).
     */
    public static void showInView(ViewGroup container, String name, long showMillis, Listener listener) {
        MAIN.post(() -> {
            if (!initialized) {
                listener.onError("sdk not initialized");
                return;
            }
            container.removeAllViews();
            container.addView(placeholder(container.getContext(), name, Color.parseColor("#FF5C6BC0")),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            showMillis > 0 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
            container.setVisibility(View.VISIBLE);
            listener.onShow();
            if (showMillis > 0) {
                MAIN.postDelayed(() -> {
                    container.removeAllViews();
                    listener.onClose();
                }, showMillis);
            }
        });
    }

    private static View placeholder(Context context, String name, int color) {
        TextView view = new TextView(context);
        view.setText("AD · " + name);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        view.setBackgroundColor(color);
        view.setClickable(true);
        return view;
    }
}
