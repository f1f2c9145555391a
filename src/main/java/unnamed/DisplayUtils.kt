package unnamed

import android.content.res.Resources

/**
 * The design draft is laid out on a screen 800 units high; a height in those units times
 * getHeightScale() gives pixels on this screen.
 */
object DisplayUtils {
    private const val DESIGN_HEIGHT = 800f

    fun getHeightScale(): Float = Resources.getSystem().displayMetrics.heightPixels / DESIGN_HEIGHT
}
