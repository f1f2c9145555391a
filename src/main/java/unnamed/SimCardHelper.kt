package unnamed

import android.content.Context
import android.telephony.TelephonyManager

object SimCardHelper {
    /** 1 when a SIM card is ready (one-tap carrier auth possible), otherwise 0. */
    fun getSimState(context: Context): Int {
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            if (tm?.simState == TelephonyManager.SIM_STATE_READY) 1 else 0
        } catch (e: Exception) {
            0
        }
    }
}
