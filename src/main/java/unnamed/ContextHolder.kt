package unnamed

import android.content.Context

/** The application context, for code that has none at hand. App.onCreate sets it. */
object ContextHolder {
    @JvmStatic
    lateinit var context: Context
}
