package unnamed

import com.garrilix.common.app.App

/** Whether ads may be shown at all. */
object AdSwitch {
    fun isEnabled(): Boolean = !App.instance.isAdHidden()
}
