package com.garrilix.common.auth.yidun

import android.app.Activity
import com.garrilix.common.app.App
import com.quicklogin.stub.QuickLogin

/**
 * One-click phone-number check. showLoading pre-fetches this SIM's number for the activity;
 * authCheck then runs the pass and hands the token and access code to the callback given to init,
 * both empty when it failed (the caller falls back to the SMS check).
 */
class YiDunAuthHelper private constructor() {
    private var callback: ((token: String, accessCode: String) -> Unit)? = null

    fun init(callback: (token: String, accessCode: String) -> Unit) {
        this.callback = callback
    }

    fun showLoading(activity: Activity) {
        QuickLogin.prefetchMobileNumber(activity)
    }

    fun authCheck() {
        QuickLogin.onePass(App.instance) { token, accessCode, _ -> callback?.invoke(token ?: "", accessCode ?: "") }
    }

    companion object {
        val instance by lazy { YiDunAuthHelper() }
    }
}
