package com.garrilix.common.model

import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.CommonApi
import com.garrilix.common.network.NetworkCallbacks
import com.garrilix.common.network.ParamsHelper
import com.zzxy.httplibrary.RetrofitManager
import kotlinx.coroutines.MainScope
import unnamed.AccountManager
import unnamed.ConfigCallback
import unnamed.SharedPrefs

/**
 * Loads the app config from the server into [appConfig], the one config of the process, and
 * answers the callback with the server's status code and message. The uid the config reports
 * becomes the account of this install.
 */
class AppConfigManager(private val callback: ConfigCallback) {

    fun load() {
        val call = RetrofitManager.getInstance().create(CommonApi::class.java)
            .appConfig(ApiClient.HEADER, ParamsHelper.makeCommonParams())
        NetworkCallbacks().send(MainScope(), call, AppConfigBean::class.java, object : NetworkCallbacks.ResultCallback<AppConfigBean> {
            override fun onSuccess(bean: AppConfigBean?, status: Int, msg: String?) {
                val config = bean ?: AppConfigBean()
                config.setNewConfig(true)
                appConfig = config
                config.getUserData()?.getUid()?.let { AccountManager.getInstance().save(it) }
                // The server's tool switch picks the main screen: 1 the tool page, 0 the game.
                SharedPrefs.put("KEY_TO_MAIN_ACTIVITY", config.getToolSwitch())
                callback.onConfigSuccess(status, msg ?: "")
            }

            override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
                callback.onConfigError(errCode, errMsg)
            }
        })
    }

    companion object {
        @JvmField
        var appConfig = AppConfigBean()
    }
}
