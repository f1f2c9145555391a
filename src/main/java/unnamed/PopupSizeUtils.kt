package unnamed

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

object PopupSizeUtils {
    /** The real display height in px, status and navigation bars included. */
    @Suppress("DEPRECATION")
    fun getFullScreenHeight(context: Context): Int {
        val metrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
        return metrics.heightPixels
    }
}
