package unnamed

import android.app.Activity

/**
 * Splash-ad preloading once the config is known. The ad network loads on demand, so there is nothing to
 * prefetch; SplashAdImpl loads, shows and reports the splash.
 */
object SplashAdLoader {
    fun load(activity: Activity, callback: SplashCallback) {
    }
}
