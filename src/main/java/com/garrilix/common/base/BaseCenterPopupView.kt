package com.garrilix.common.base

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

/**
 * Base of the app's centred popups. isDestroy() turns true once the popup has left the window, so
 * late callbacks (events, timers) can tell that its views are gone.
 */
abstract class BaseCenterPopupView(context: Context) : CenterPopupView(context) {

    private var destroyed = false

    fun isDestroy(): Boolean = destroyed

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        destroyed = false
    }

    override fun onDetachedFromWindow() {
        destroyed = true
        super.onDetachedFromWindow()
    }
}
