package com.garrilix.common.helper

import com.braravia.utils.TrackManager
import com.garrilix.common.app.App

/** Work that may only start once the user has accepted the agreement. */
object AppHelper {

    /** Starts analytics, so the splash events that follow are recorded. */
    @JvmStatic
    fun init() {
        TrackManager.init(App.instance.applicationContext)
        TrackManager.initTrack()
    }
}
