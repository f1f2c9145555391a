package com.garrilix.common.app

import unnamed.SharedPrefs

/** App-wide UI mode: the tool style (KEY_TO_MAIN_ACTIVITY 1, the default) is the dark one. */
object AppKT {
    val isDarkTheme: Boolean
        get() = SharedPrefs.get("KEY_TO_MAIN_ACTIVITY", 1) == 1
}
