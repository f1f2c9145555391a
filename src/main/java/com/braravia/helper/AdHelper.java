/*
 * Implements an ad channel with rewarded video, two interstitial paths and a bottom banner that is
 * re-shown on a timer. Placement ids arrive as strings and are parsed to integers. Interstitials
 * and the banner do nothing unless PlatformHelper.isRedVersion is true. showBanner starts a Timer
 * whose ticks post to the UI thread to build or refresh the banner view. hideBanner clears the
 * flag, cancels that timer and replaces it, so a later showBanner can schedule again.
 */
package com.braravia.helper;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.garrilix.ad.msdk.presenter.AdPresenterProvider;
import com.garrilix.common.bean.RewardVideoParam;
import com.garrilix.common.model.AppConfigManager;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.AdChannel;
import unnamed.AdShowHelper;
import unnamed.BannerAd;
import unnamed.InterstitialCallback;

public class AdHelper extends AdChannel {
    /**
     * Created on the first render and added once to the activity content view, then reused by
     * every later tick.
     */
    private FrameLayout bannerContainer = null;
    private Timer refreshTimer = new Timer();
    /**
     * Checked on each timer tick; hideBanner clears it so a tick that runs afterwards posts no UI
     * work.
     */
    private boolean bannerTimerActive;
    private BannerAd bannerAd;

    @Override
    public void showVideo(String placementId) {
        Log.e("AdHelper", "showVideo:"+placementId);
        // Throws NumberFormatException for a non-numeric id; "3" gives type 3 and position 3,
        // since one value fills both.
        int position = Integer.parseInt(placementId);
        RewardVideoParam rp = new RewardVideoParam();
        rp.setType(position);
        rp.setPosition(position);
        activity.runOnUiThread(() -> showRewardVideo(rp));
    }

    private void showRewardVideo(RewardVideoParam rp) {
        // Passes null for both remaining arguments, so no callback is attached to the reward video
        // here.
        AdShowHelper.showRewardAd(activity, rp, null, null);
    }

    @Override
    public void showInterstitial(String placementId) {
        // Skipped unless the config tool switch is 0.
        if (!PlatformHelper.isRedVersion()) {
            return;
        }
        activity.runOnUiThread(()-> showInterstitialNow(placementId));
    }

    private void showInterstitialNow(String placementId) {
        AdPresenterProvider.INSTANCE.getPresenter(activity)
                .showInterstitial(Integer.parseInt(placementId), activity);
    }

    @Override
    public void showOptimizedInter(String placementId) {
        if (!PlatformHelper.isRedVersion()) {
            return;
        }
        activity.runOnUiThread(() -> showOptimizedInterNow(placementId));
    }

    private void showOptimizedInterNow(String placementId) {
        // Only this interstitial path reports show and close to the listener, both under the name
        // "Interstitial"; errors are dropped.
        AdShowHelper.showInterstitialAd(activity, Integer.parseInt(placementId), new InterstitialCallback() {
            @Override
            public void onShow(int isShow) {
                if (listener != null) {
                    listener.onAdShow("Interstitial");
                }
            }

            @Override
            public void onClose(int isFinish) {
                if (listener != null) {
                    listener.onAdClose("Interstitial");
                }
            }

            @Override
            public void onError(int isError) {
            }
        });
    }

    @Override
    public void showBanner(int position) {
        if (!PlatformHelper.isRedVersion()) {
            return;
        }
        bannerTimerActive = true;
        // A delay of 0 renders at once, then every 30000 ms (30 s). Calling showBanner again while
        // active adds a second schedule to the same timer.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                refreshBanner();
            }
        }, 0, 30000);
    }

    private void refreshBanner() {
        if (!bannerTimerActive) {
            return;
        }
        // Timer tasks run on the timer's background thread, so view work is posted to the UI
        // thread.
        activity.runOnUiThread(() -> renderBanner());
    }

    private void renderBanner() {
        if (bannerContainer == null) {
            // Full-width, content-height container pinned to the bottom centre.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
            bannerContainer = new FrameLayout(activity);
            activity.addContentView(bannerContainer, layoutParams);
        }
        if (bannerAd == null) {
            bannerAd = new BannerAd();
            bannerAd.init("常驻Banner");
        }
        // Both config switches must allow the banner; otherwise the container is hidden, but the
        // timer keeps ticking, so a later config change takes effect on the next tick.
        if (AppConfigManager.appConfig.getAdXxlSwitch() == 1 && AppConfigManager.appConfig.isDialog_bottom_ad_switch()) {
            bannerContainer.setVisibility(View.VISIBLE);
            AdShowHelper.show(activity, bannerContainer, bannerAd);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideBanner() {
        // Clearing the flag first makes a tick that runs now skip its UI post.
        bannerTimerActive = false;
        refreshTimer.cancel();
        // a cancelled Timer cannot be scheduled again
        refreshTimer = new Timer();
        activity.runOnUiThread(() -> hideBannerView());
    }

    private void hideBannerView() {
        // Null when no banner has been rendered yet.
        if (bannerContainer != null) {
            bannerContainer.setVisibility(View.GONE);
        }
    }
}
