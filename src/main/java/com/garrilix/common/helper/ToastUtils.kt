package com.garrilix.common.helper

/** The same short toast as ToastHelper, under the name the sign-in dialog uses. */
object ToastUtils {

    fun show(msg: String) {
        ToastHelper.showToast(msg)
    }
}
