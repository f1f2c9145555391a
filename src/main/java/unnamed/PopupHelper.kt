package unnamed

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import com.lxj.xpopup.XPopup

/** Popup builders, and the one loading popup shown while a request runs (main thread only). */
object PopupHelper {
    private var loading: Dialog? = null

    fun builder(context: Context): XPopup.Builder = XPopup.Builder(context)

    /** Shows the loading popup with [msg], replacing one that is still showing. */
    @Suppress("DEPRECATION")
    fun showLoading(context: Context, msg: String) {
        dismissLoading()
        if ((context as? Activity)?.isFinishing == true) return
        loading = ProgressDialog(context).apply {
            setMessage(msg)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    fun dismissLoading() {
        val dialog = loading ?: return
        loading = null
        try {
            if (dialog.isShowing) dialog.dismiss()
        } catch (e: IllegalArgumentException) {
            // The window went away with its activity.
        }
    }
}
