package unnamed

import android.graphics.Color
import android.view.Window
import android.view.WindowManager

object NavigationBarUtil {
    /** Makes the navigation bar transparent over the window background. */
    fun setTransparent(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = Color.TRANSPARENT
    }
}
