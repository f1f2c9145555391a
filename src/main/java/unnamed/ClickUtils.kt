package unnamed

import android.os.SystemClock

/** Guards buttons against repeated taps: a tap counts when the last counted one is at least 500 ms ago. */
object ClickUtils {
    private const val INTERVAL_MILLIS = 500L
    private var lastClick: Long? = null

    fun isValidClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClick
        if (last != null && now - last < INTERVAL_MILLIS) return false
        lastClick = now
        return true
    }
}
