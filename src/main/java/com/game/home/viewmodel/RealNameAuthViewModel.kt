/*
 * Submits a real name and ID card number through ApiClient, logs the outcome and forwards it to a
 * caller-supplied listener.
 */
package com.game.home.viewmodel

import android.util.Log
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback

class RealNameAuthViewModel : BaseViewModel() {

    fun requestRealNameAuth(realName: String, idCard: String, listener: RealNameAuthListener) {
        // The first lambda handles success and the second handles failure; each logs, then
        // notifies the listener.
        ApiClient.create(this).realNameAuth(realName, idCard, ResultCallback({
            Log.e("devlog", "实名认证成功")
            listener?.onSuccess()
        }, {
            Log.e("devlog", "实名认证失败")
            listener?.onFailure()
        }))
    }

    interface RealNameAuthListener {
        fun onSuccess()
        fun onFailure()
    }
}
