package com.garrilix.common.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import unnamed.ActivityStack

/**
 * Puts every created activity on the ActivityStack (App registers it for the activity lifecycle)
 * so the app can be closed as a whole.
 */
class AppManager private constructor() : Application.ActivityLifecycleCallbacks {
    /** Finishes every open activity, newest first. */
    fun exitApp() = ActivityStack.getInstance().finishAll()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStack.getInstance().add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getInstance(): AppManager = instance
    }
}
