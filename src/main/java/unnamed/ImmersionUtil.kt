package unnamed

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/** Status bar styling of full-screen pages. */
object ImmersionUtil {

    /** The page is laid out under a transparent status bar. */
    fun setTransparent(activity: Activity) = ImmersionBar.with(activity).transparentStatusBar().init()

    fun getStatusBarHeight(activity: Activity): Int = ImmersionBar.getStatusBarHeight(activity)

    /** Dark icons, for a light page. */
    fun setLightStatusBar(activity: Activity) = ImmersionBar.with(activity).statusBarDarkFont(true).init()

    /** Light icons, for a dark page. */
    fun setDarkStatusBar(activity: Activity) = ImmersionBar.with(activity).statusBarDarkFont(false).init()
}
