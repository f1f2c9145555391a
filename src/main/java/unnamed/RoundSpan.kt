package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws the spanned characters over a [width] x [height] rounded mark (corner [radius], [color]),
 * centred under them at the baseline. The span is at least [width] wide.
 */
class RoundSpan(
    private val color: Int,
    private val radius: Int,
    private val width: Int,
    private val height: Int
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) paint.getFontMetricsInt(fm)
        return maxOf(paint.measureText(text, start, end).toInt(), width)
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val size = getSize(paint, text, start, end, null)
        val textColor = paint.color
        paint.color = color
        val left = x + (size - width) / 2f
        canvas.drawRoundRect(RectF(left, y - height / 2f, left + width, y + height / 2f), radius.toFloat(), radius.toFloat(), paint)
        paint.color = textColor
        canvas.drawText(text ?: return, start, end, x + (size - paint.measureText(text, start, end)) / 2f, y.toFloat(), paint)
    }
}
