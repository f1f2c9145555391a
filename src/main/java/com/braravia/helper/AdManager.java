/*
 * Static facade that forwards app lifecycle events and ad requests to one AdChannel. init stores
 * the channel, onCreate hands it the activity and listener, and initAd marks the ad plugin ready.
 * Show calls before initAd return without effect, though showBanner and hideBanner still record
 * the wanted state in isShowBanner. Load and show requests are posted to the activity's UI thread
 * and dropped when either the activity or the channel is missing. Show calls also record the last
 * placement, or the splash kind, in situation.
 */
package com.braravia.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import unnamed.AdChannel;
import unnamed.AdListener;

public class AdManager {

    /**
     * Last requested placement id, or ColdStart/HotStart for splashes; stays "None" until a show
     * call passes the ready check.
     */
    public static String situation = "None";
    /**
     * Set by showBanner and cleared by hideBanner even before the plugin is ready.
     */
    public static boolean isShowBanner;

    /**
     * Set only by initAd; it gates the show and hide calls but not the load calls or the ready
     * queries.
     */
    private static boolean isAdPluginReady;
    private static AdChannel mChannel;
    private static Activity mActivity;

    private static String TAG = "AdManager";

    /**
     * A null channel is ignored and leaves any earlier channel in place.
     */
    public static void init(Context context, AdChannel channel) {
        if (channel != null) {
            mChannel = channel;
            mChannel.init(context);
        }
    }

    public static void onCreate(Activity activity, AdListener listener) {
        // The activity is kept even without a channel. The listener reaches the channel only if init
        // ran first.
        mActivity = activity;
        if (mChannel != null) {
            mChannel.setListener(listener);
            mChannel.setActivity(activity);
        }
    }

    public static void onResume(Activity activity) {
        if (mChannel != null) {
            mChannel.onResume();
        }
    }

    public static void onPause(Activity activity) {
        if (mChannel != null) {
            mChannel.onPause();
        }
    }

    public static void onDestroy(Activity activity) {
        if (mChannel != null) {
            mChannel.onDestroy();
        }
    }

    public static void onBackPressed() {
        if (mChannel == null) {
            return;
        }

        mChannel.onBackPressed();
    }

    public static void onNewIntent(Intent intent) {
        if (mChannel == null) {
            return;
        }

        mChannel.onNewIntent(intent);
    }

    public static void initAd() {
        isAdPluginReady = true;
        if (mChannel != null) {
            mChannel.initAd();
        }
    }

    private interface UiAction {
        void invoke();
    }

    /**
     * Silently drops the action when no activity or channel is set. The Thread object serves only
     * as a Runnable: its run method is called on the UI thread and the thread is never started.
     */
    private static void RunOnUiThread(UiAction action) {
        if (mActivity != null) {
            if (mChannel != null) {
                mActivity.runOnUiThread(new Thread() {
                    @Override
                    public void run() {
                        if (action != null) {
                            action.invoke();
                        }
                    }
                });
            }
        }
    }

    public static boolean isBannerReady() {
        // Without a channel nothing can be ready, so this answers false.
        if(mChannel == null) {
            return false;
        }
        return mChannel.isBannerReady();
    }

    public static boolean isVideoReady() {
        if(mChannel == null) {
            return false;
        }
        return mChannel.isVideoReady();
    }

    public static void loadVideo() {
        // Load calls are not gated on initAd; they need only an activity and a channel.
        RunOnUiThread(() -> mChannel.loadVideo());
    }

    public static void loadBanner() {
        RunOnUiThread(() -> mChannel.loadBanner());
    }

    public static void loadInterstitial() {
        RunOnUiThread(() -> mChannel.loadInterstitial());
    }

    public static void loadVideoInterstitial() {
        RunOnUiThread(() -> mChannel.loadVideoInterstitial());
    }

    public static void loadNative() {
        RunOnUiThread(() -> mChannel.loadNative());
    }

    public static void showBanner(final int position) {
        // The wanted state is recorded before the ready check, so it holds even when the call
        // returns early.
        isShowBanner = true;
        if (!isAdPluginReady) {
            return;
        }
        RunOnUiThread(() -> mChannel.showBanner(position));
    }

    public static void hideBanner() {
        isShowBanner = false;
        if (!isAdPluginReady) {
            return;
        }
        RunOnUiThread(() -> mChannel.hideBanner());
    }

    public static void showOptimizedInter(final String placementId){
        if (!isAdPluginReady) {
            return;
        }
        // situation is updated even if RunOnUiThread then drops the request for lack of an
        // activity.
        situation = placementId;
        RunOnUiThread(() -> mChannel.showOptimizedInter(placementId));
    }

    public static void showInterstitial(final String placementId) {
        if (!isAdPluginReady) {
            return;
        }
        situation = placementId;
        RunOnUiThread(() -> mChannel.showInterstitial(placementId));
    }

    public static void showVideoInterstitial() {
        if (!isAdPluginReady) {
            return;
        }
        RunOnUiThread(() -> mChannel.showVideoInterstitial());
    }

    public static void showNative(String placementId) {
        if (!isAdPluginReady) {
            return;
        }
        situation = placementId;
        // The placement id is only recorded; the channel's showNative takes no argument.
        RunOnUiThread(() -> mChannel.showNative());
    }

    /* 展示激励视频广告*/
    public static void showVideo(final String placementId) {
        if (!isAdPluginReady) {
            return;
        }
        situation = placementId;
        RunOnUiThread(()-> mChannel.showVideo(placementId));
    }

    public static void showColdSplash() {
        if (!isAdPluginReady) {
            return;
        }
        situation = "ColdStart";
        RunOnUiThread(() -> mChannel.showColdSplash());
    }

    public static void showHotSplash() {
        if (!isAdPluginReady) {
            return;
        }
        situation = "HotStart";
        RunOnUiThread(() -> mChannel.showHotSplash());
    }

}
