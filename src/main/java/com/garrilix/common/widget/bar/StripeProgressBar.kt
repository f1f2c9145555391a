/*
 * Setters only store state and invalidate; onDraw reads all of it on each pass. The track is
 * stretched over the whole view, then the progress drawable is laid over the padded inner box at
 * its full size and clipped to the progress fraction. Its picture is therefore cut off at the
 * progress edge rather than squeezed into the filled part.
 */
package com.garrilix.common.widget.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

/**
 * A horizontal progress bar: the background drawable fills the view, and the progress drawable
 * is revealed from the left up to progress/max, inside the foreground padding. Without drawables
 * it draws a grey rounded track and a green fill.
 */
class StripeProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * No lower bound is enforced here; zero or a negative max makes onDraw stop after the track.
     */
    var max = 100
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Not clamped when set: onDraw clamps it into 0..max, so 150 of 100 draws a full bar and a
     * negative value draws no fill.
     */
    var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    private var track: Drawable? = rounded(Color.parseColor("#E0E0E0"))
    private var image: Drawable? = rounded(Color.parseColor("#2DB84C"))
    /**
     * Insets of the fill box from the view's left, top and bottom, and right edges; the track
     * ignores them.
     */
    private var padLeft = 0
    private var padVertical = 0
    private var padRight = 0

    fun setProgressBackground(drawable: Drawable?) {
        track = drawable
        invalidate()
    }

    fun setProgressImage(drawable: Drawable?) {
        image = drawable
        invalidate()
    }

    fun setProgressForegroundPadding(left: Int, vertical: Int, right: Int) {
        padLeft = left
        padVertical = vertical
        padRight = right
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        track?.let {
            it.setBounds(0, 0, width, height)
            it.draw(canvas)
        }
        // A null progress drawable leaves only the track.
        val fg = image ?: return
        // Guards the division by max below.
        if (max <= 0) return
        val left = padLeft
        val right = width - padRight
        // Example: width 200 with padLeft and padRight 10 gives left 10, right 190, span 180;
        // progress 25 of 100 gives 180*25/100 = 45. The Long keeps span times progress from
        // overflowing Int when max is large.
        val fill = ((right - left) * progress.coerceIn(0, max).toLong() / max).toInt()
        if (fill <= 0) return
        fg.setBounds(left, padVertical, right, height - padVertical)
        canvas.save()
        // With the example numbers the clip runs from x 10 to x 55, revealing the left quarter of
        // the drawable.
        canvas.clipRect(left, padVertical, left + fill, height - padVertical)
        fg.draw(canvas)
        canvas.restore()
    }

    private fun rounded(color: Int) = GradientDrawable().apply {
        setColor(color)
        cornerRadius = 100 * resources.displayMetrics.density
    }
}
