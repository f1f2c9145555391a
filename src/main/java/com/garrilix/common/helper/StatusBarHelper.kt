package com.garrilix.common.helper

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.garrilix.common.R
import com.garrilix.common.app.isDarkTheme

/**
 * Sets up a screen's own title bar: the toolbar shows no title of its own (the screen puts its
 * title in a TextView inside it), gets the mode's back icon if the layout gave none, and its
 * navigation button closes the screen through finish().
 */
object StatusBarHelper {

    fun setupStatusBar(activity: AppCompatActivity, toolbar: Toolbar) {
        toolbar.title = ""
        if (toolbar.navigationIcon == null) {
            toolbar.setNavigationIcon(if (isDarkTheme) R.mipmap.tool_icon_back else R.mipmap.flow_icon_back)
        }
        toolbar.setNavigationOnClickListener { activity.finish() }
    }
}
