package com.garrilix.common.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.garrilix.common.R

/**
 * A plain dialog around a caller-built view. With transparent set, the window has no title, no
 * frame and a transparent background, so the view draws its own card.
 */
class CommonDialog(context: Context?, transparent: Boolean) :
    Dialog(context!!, if (transparent) R.style.CommonDialogTransparent else 0) {

    fun setView(view: View) {
        setContentView(view)
    }
}
