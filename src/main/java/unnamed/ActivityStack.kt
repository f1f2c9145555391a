package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/** The open activities, oldest first. Held weakly, so a destroyed activity drops out by itself. */
class ActivityStack private constructor() {
    private val activities = mutableListOf<WeakReference<Activity>>()

    @Synchronized
    fun add(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
        activities.add(WeakReference(activity))
    }

    /** Finishes every open activity, newest first. */
    @Synchronized
    fun finishAll() {
        activities.reversed().forEach { ref -> ref.get()?.let { if (!it.isFinishing) it.finish() } }
    }

    companion object {
        private val instance = ActivityStack()

        fun getInstance() = instance
    }
}
