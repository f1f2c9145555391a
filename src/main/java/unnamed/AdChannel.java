package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garrilix.ad.msdk.presenter.AdPresenter;
import com.garrilix.ad.msdk.presenter.AdPresenterProvider;

/**
 * Base of the ad channel that AdManager drives for the game. It sets up the ad layer and answers
 * readiness; a channel overrides the show calls it serves, the rest do nothing.
 */
public abstract class AdChannel {
    protected Activity activity;
    protected AdListener listener;

    public void init(Context context) {
        AdPresenter.init(context);
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void initAd() {
        if (activity != null) {
            AdPresenterProvider.INSTANCE.preload(activity);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onBackPressed() {
    }

    public void onNewIntent(Intent intent) {
    }

    /** The network loads on demand, so an ad is ready once the ad layer is initialized. */
    public boolean isBannerReady() {
        return AdPresenter.isInitialized();
    }

    public boolean isVideoReady() {
        return AdPresenter.isInitialized();
    }

    public void loadVideo() {
    }

    public void loadBanner() {
    }

    public void loadInterstitial() {
    }

    public void loadVideoInterstitial() {
    }

    public void loadNative() {
    }

    public void showBanner(int position) {
    }

    public void hideBanner() {
    }

    public void showOptimizedInter(String placementId) {
    }

    public void showInterstitial(String placementId) {
    }

    public void showVideoInterstitial() {
    }

    public void showNative() {
    }

    public void showVideo(String placementId) {
    }

    public void showColdSplash() {
    }

    public void showHotSplash() {
    }
}
