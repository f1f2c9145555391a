package unnamed

import android.content.res.Resources

/** dp to pixels on this screen. */
object DpUtils {
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
