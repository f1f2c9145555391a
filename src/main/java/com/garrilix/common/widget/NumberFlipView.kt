/*
 * A chain of posted Runnables drives the count. setText cancels any running chain, shows the start
 * value and posts a stepper that advances one step per interval, then clears itself after the last
 * step. Each value is formatted and spread over child TextViews, one per character, added or
 * removed so their count matches the text length. Only tiles holding a digit get the background.
 * Detaching cancels the chain, and it is not resumed on reattach.
 */
package com.garrilix.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import java.util.Locale
import kotlin.math.ceil

/**
 * A rolling amount: setText counts from startNumber up to endNumber in steps of increase, spread
 * over duration ms, showing each value through the String.format pattern. Every digit sits on its
 * own tile with the char background.
 */
class NumberFlipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 0 means no background on any tile.
     */
    @DrawableRes
    private var charBackground = 0
    private var stepper: Runnable? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setCharDefaultBackground(@DrawableRes resId: Int) {
        charBackground = resId
        // Existing tiles are repainted, so a change takes effect without waiting for the next
        // value.
        for (i in 0 until childCount) paintTile(getChildAt(i) as TextView)
    }

    fun setText(startNumber: Float, endNumber: Float, duration: Int, increase: Float, format: String) {
        stepper?.let { removeCallbacks(it) }
        stepper = null
        // For example, start 0, end 10 and increase 3 give ceil(3.33) = 4 steps, shown as 3, 6, 9,
        // 10. A non-positive increase, or an end not above the start, gives 0 steps.
        val steps = if (increase > 0 && endNumber > startNumber) ceil((endNumber - startNumber) / increase).toInt() else 0
        if (steps == 0) {
            show(endNumber, format)
            return
        }
        // Integer division: 1000 ms over 4 steps gives 250 ms. A duration shorter than the step
        // count gives 0, and the steps are posted back to back.
        val interval = (duration / steps).toLong()
        show(startNumber, format)
        stepper = object : Runnable {
            var step = 0
            override fun run() {
                step++
                show(minOf(startNumber + step * increase, endNumber), format)
                // steps * increase covers the full range, so the final step is capped by minOf to
                // exactly endNumber.
                if (step < steps) postDelayed(this, interval) else stepper = null
            }
        }.also { postDelayed(it, interval) }
    }

    private fun show(value: Float, format: String) {
        val text = String.format(Locale.US, format, value)
        // The tile count follows the text length, so going from "9.99" to "10.00" adds one tile.
        while (childCount < text.length) addView(newTile())
        while (childCount > text.length) removeViewAt(childCount - 1)
        text.forEachIndexed { i, c ->
            (getChildAt(i) as TextView).apply {
                this.text = c.toString()
                paintTile(this)
            }
        }
    }

    private fun paintTile(tile: TextView) {
        // Characters such as '.' or ',' get no background.
        if (charBackground != 0 && tile.text.firstOrNull()?.isDigit() == true) {
            tile.setBackgroundResource(charBackground)
        } else {
            tile.background = null
        }
    }

    private fun newTile(): TextView {
        val dp = resources.displayMetrics.density
        return TextView(context).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            minWidth = (22 * dp).toInt()
            setPadding((4 * dp).toInt(), 0, (4 * dp).toInt(), 0)
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                marginStart = (2 * dp).toInt()
                marginEnd = (2 * dp).toInt()
            }
        }
    }

    override fun onDetachedFromWindow() {
        stepper?.let { removeCallbacks(it) }
        stepper = null
        super.onDetachedFromWindow()
    }
}
