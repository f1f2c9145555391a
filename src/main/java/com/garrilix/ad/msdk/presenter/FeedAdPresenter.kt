package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.adnet.stub.AdNetwork
import java.util.WeakHashMap

/** Feed (banner) ad shown into a container at the bottom of a dialog or screen. */
class FeedAdPresenter private constructor() {
    private var moduleType = ""

    /** isDialog and did only matter to the network's reporting. */
    fun setParams(isDialog: Boolean, moduleType: String?, did: String?) {
        this.moduleType = moduleType ?: ""
    }

    /** A container whose ad fails is hidden. */
    fun showAd(activity: Activity, container: ViewGroup?) {
        if (container == null || activity.isFinishing) {
            return
        }
        AdNetwork.showInView(container, moduleType, 0, object : AdNetwork.Listener {
            override fun onError(message: String?) {
                container.visibility = View.GONE
            }
        })
    }

    companion object {
        private val presenters = WeakHashMap<Activity, FeedAdPresenter>()

        @JvmStatic
        fun getInstance(activity: Activity): FeedAdPresenter = presenters.getOrPut(activity) { FeedAdPresenter() }
    }
}
