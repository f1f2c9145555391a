package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose text gets an outline: the text is drawn once as a stroke in the stroke colour,
 * then filled in its own colour on top. No outline until a stroke colour is set.
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var strokeColor = 0
    private val strokeWidth = 2 * resources.displayMetrics.density

    fun setStrokeColor(color: Int) {
        strokeColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val textLayout = layout
        if (strokeColor != 0 && textLayout != null) {
            // The outline uses the same paint and layout as the fill; the paint is restored before
            // the fill so nothing else changes.
            val p = paint
            val color = p.color
            val style = p.style
            val width = p.strokeWidth
            val join = p.strokeJoin
            p.color = strokeColor
            p.style = Paint.Style.STROKE
            p.strokeWidth = strokeWidth
            p.strokeJoin = Paint.Join.ROUND
            canvas.save()
            canvas.translate(compoundPaddingLeft.toFloat(), (extendedPaddingTop + verticalOffset(textLayout.height)).toFloat())
            textLayout.draw(canvas)
            canvas.restore()
            p.color = color
            p.style = style
            p.strokeWidth = width
            p.strokeJoin = join
        }
        super.onDraw(canvas)
    }

    /** Where the fill's layout starts below the top padding, as the gravity places it. */
    private fun verticalOffset(textHeight: Int): Int {
        val box = height - extendedPaddingTop - extendedPaddingBottom
        if (textHeight >= box) return 0
        return when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.BOTTOM -> box - textHeight
            Gravity.CENTER_VERTICAL -> (box - textHeight) / 2
            else -> 0
        }
    }
}
