/*
 * Caches presenters in a WeakHashMap keyed by activity. An entry disappears once its activity is
 * garbage collected, and repeat calls return the same instance.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import java.util.WeakHashMap

/** One AdPresenter per activity, created ahead by preload. */
object AdPresenterProvider {
    private val presenters = WeakHashMap<Activity, AdPresenter>()

    fun preload(activity: Activity) {
        getPresenter(activity)
    }

    fun getPresenter(activity: Activity): AdPresenter = presenters.getOrPut(activity) { AdPresenter.create(activity) }
}
