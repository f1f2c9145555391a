package com.lingdong.game_hxdd.activity

import android.os.Bundle
import com.garrilix.common.R
import com.garrilix.common.webview.WebViewActivity

/**
 * The tool-mode main screen (KEY_TO_MAIN_ACTIVITY 1): the web screen showing the app's tool page.
 */
class ToolWebActivity : WebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        url = getString(R.string.tool_page_url)
        title = getString(R.string.app_name)
        super.onCreate(savedInstanceState)
    }
}
