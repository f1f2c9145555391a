/*
 * Receives the outcome of a request that returns an RtaIsTargetBean. On success it stores
 * is_rta_target in the shared AppConfigManager.appConfig and then notifies the listener. On error
 * it only notifies the listener with the message and logs the details.
 */
package com.garrilix.common.model

import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.network.NetworkCallbacks
import unnamed.AppLogger
import unnamed.RtaCallback

class RtaIsTargetCallback(private var listener: RtaCallback) :
    NetworkCallbacks.ResultCallback<RtaIsTargetBean> {
    private var request =
        NetworkCallbacks()
    private val tag = this.javaClass.simpleName
    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onRtaError(errMsg)
        AppLogger.log(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    override fun onSuccess(bean: RtaIsTargetBean?, status: Int, msg: String?) {
        AppLogger.log(tag, "status = $status msg = $msg")
        // A null bean or a null flag both store false. The store happens before the listener call,
        // so a listener that reads appConfig sees the new value.
        AppConfigManager.appConfig.is_rta_target = bean?.is_rta_target ?: false
        listener.onRtaTarget(bean)
    }
}
