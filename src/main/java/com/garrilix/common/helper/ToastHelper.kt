package com.garrilix.common.helper

import android.widget.Toast
import com.garrilix.common.app.App

/** Short toasts from anywhere, shown with the application context. */
object ToastHelper {

    fun showToast(msg: String) {
        Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show()
    }
}
