package com.garrilix.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.garrilix.common.R

/** An on/off switch with a narrow track, for the calendar reminder row. */
class SmallTrackSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    init {
        switchMinWidth = (36 * resources.displayMetrics.density).toInt()
    }
}
