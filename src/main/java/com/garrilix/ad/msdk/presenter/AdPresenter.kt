package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.content.Context
import com.adnet.stub.AdNetwork
import org.greenrobot.eventbus.EventBus
import unnamed.AccountManager
import unnamed.ContinueEvent

/**
 * Reward video for one ad position, played through the ad network with the user id and position
 * for the network's server-side reward callback. When the video ends,
 * ContinueEvent(position) is posted so the flow that waits on that position goes on.
 */
class AdPresenter private constructor() {
    private var position = 0
    private var listener: AdNetwork.Listener? = null

    /** Ad position (the code of the ContinueEvent posted at the end), module name, did. */
    fun setAdParams(position: Int, module: String, did: String) {
        this.position = position
    }

    fun setListener(listener: AdNetwork.Listener?) {
        this.listener = listener
    }

    /** Loads and plays the video; the network answers at once, so the load timeout is never reached. */
    fun loadAd(timeoutMs: Int, activity: Activity) {
        val position = position
        val userId = AccountManager.getInstance().getUid()
        AdNetwork.showRewardVideo(activity, "Video $position", userId, position, object : AdNetwork.Listener {
            override fun onShow() {
                listener?.onShow()
            }

            override fun onReward() {
                listener?.onReward()
            }

            override fun onClose() {
                listener?.onClose()
                EventBus.getDefault().post(ContinueEvent(position))
            }

            override fun onError(message: String?) {
                listener?.onError(message)
            }
        })
    }

    fun showInterstitial(position: Int, activity: Activity) {
        AdNetwork.showFullScreen(activity, "Interstitial $position", listener ?: object : AdNetwork.Listener {})
    }

    companion object {
        private var initialized = false

        @JvmStatic
        fun init(context: Context) {
            AdNetwork.init(context.applicationContext)
            initialized = true
        }

        @JvmStatic
        fun isInitialized(): Boolean = initialized

        @JvmStatic
        fun create(activity: Activity): AdPresenter = AdPresenter()
    }
}
