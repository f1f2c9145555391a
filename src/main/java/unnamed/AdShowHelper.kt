/*
 * Banner and feed ads go through the FeedAdPresenter for the activity. Interstitial and reward ads
 * go through AdNetwork with a placement name built from the position, so position 3 becomes
 * "Interstitial 3" or "Video 3". Each AdNetwork listener turns the network's callbacks into the
 * caller's lambdas or callback, and the reward video also posts EventBus events.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.adnet.stub.AdNetwork
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.garrilix.common.bean.RewardVideoParam
import org.greenrobot.eventbus.EventBus

/** Shows banner, interstitial and reward ads for the app's screens. */
object AdShowHelper {

    /** Banner or feed ad for the slot, in the container. */
    @JvmStatic
    fun show(activity: Activity, container: ViewGroup?, ad: BannerAd) {
        // The slot's dialog flag, page name and did are set right before showAd, so this show uses
        // this slot's values.
        val presenter = FeedAdPresenter.getInstance(activity)
        presenter.setParams(ad.isDialog, ad.pageName, ad.did)
        presenter.showAd(activity, container)
    }

    /** Interstitial at an ad position. */
    @JvmStatic
    fun showAdByPosition(activity: Activity?, position: Int, onAdClose: () -> Unit = {}, onAdError: () -> Unit = {}) {
        // Only close and error reach the caller here; both default to doing nothing, so a caller
        // may pass neither.
        AdNetwork.showFullScreen(activity, "Interstitial $position", object : AdNetwork.Listener {
            override fun onClose() = onAdClose()

            override fun onError(message: String?) = onAdError()
        })
    }

    @JvmStatic
    fun showInterstitialAd(activity: Activity, position: Int, callback: InterstitialCallback) {
        AdNetwork.showFullScreen(activity, "Interstitial $position", object : AdNetwork.Listener {
            // Each callback receives 1, not the position.
            override fun onShow() = callback.onShow(1)

            override fun onClose() = callback.onClose(1)

            override fun onError(message: String?) = callback.onError(1)
        })
    }

    /**
     * Reward video. Its reward posts VideoRewardEvent(type); its end posts VideoWatchEvent and
     * WatchVideoEvent with the position, then calls onClose.
     */
    @JvmStatic
    fun showRewardAd(activity: Activity?, param: RewardVideoParam, onClose: (() -> Unit)?, onError: (() -> Unit)?) {
        val position = param.position
        val type = param.type
        // The uid goes to the network with the placement; before a config load has stored one it
        // is empty.
        val userId = AccountManager.getInstance().getUid()
        AdNetwork.showRewardVideo(activity, "Video $position", userId, position, object : AdNetwork.Listener {
            // type is read from param when the ad is requested, so changing param later does not
            // change the posted event.
            override fun onReward() {
                EventBus.getDefault().post(VideoRewardEvent(type))
            }

            // Runs on every close, whether or not onReward fired; both events are posted before
            // the onClose lambda runs.
            override fun onClose() {
                EventBus.getDefault().post(VideoWatchEvent(position))
                EventBus.getDefault().post(WatchVideoEvent(position))
                onClose?.invoke()
            }

            // An error posts no events and does not call onClose.
            override fun onError(message: String?) {
                onError?.invoke()
            }
        })
    }
}
