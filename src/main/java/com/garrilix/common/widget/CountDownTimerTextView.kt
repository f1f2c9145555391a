package com.garrilix.common.widget

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * Shows the time left of a countdown, once a second, and calls the tick-finish listener when it
 * reaches zero. showHour true always shows hours (HH:mm:ss); false shows mm:ss below an hour.
 * The timer stops while the view is off the window and picks up the remaining time when it comes
 * back.
 */
class CountDownTimerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var timer: CountDownTimer? = null
    private var endAt = 0L
    private var showHour = false
    private var onTickFinish: (() -> Unit)? = null

    fun setTime(seconds: Int, showHour: Boolean) {
        this.showHour = showHour
        endAt = if (seconds > 0) SystemClock.elapsedRealtime() + seconds * 1000L else 0L
        show(maxOf(seconds, 0) * 1000L)
        start()
    }

    fun setOnTickFinishListener(listener: () -> Unit) {
        onTickFinish = listener
    }

    private fun start() {
        timer?.cancel()
        timer = null
        val left = endAt - SystemClock.elapsedRealtime()
        if (left <= 0 || !isAttachedToWindow) return
        timer = object : CountDownTimer(left, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                show(millisUntilFinished)
            }

            override fun onFinish() {
                timer = null
                endAt = 0
                show(0)
                onTickFinish?.invoke()
            }
        }.start()
    }

    private fun show(millis: Long) {
        // Rounded up, so the last second shows 00:01 rather than 00:00.
        val total = (millis + 999) / 1000
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        text = if (showHour || h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (timer == null && endAt > 0) {
            if (endAt > SystemClock.elapsedRealtime()) start() else {
                endAt = 0
                show(0)
                onTickFinish?.invoke()
            }
        }
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }
}
