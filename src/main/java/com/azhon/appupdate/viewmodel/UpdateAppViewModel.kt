/*
 * Fetches the newest version description from the server and publishes it through updateInfo. A
 * requesting flag rejects overlapping requests. A 4-second coroutine and both response callbacks
 * clear that flag, and cancelRequest also hides the loading popup that the caller showed.
 */
package com.azhon.appupdate.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AppVersionHelper
import unnamed.PopupHelper
import unnamed.ResultCallback

class UpdateAppViewModel : BaseViewModel() {
    val updateInfo = MutableLiveData<UpdateInfoBean>()
    private var requestJob: Job? = null
    var requesting = false

    fun requestNewVersion(updateType:String) {
        // While a request is pending, only a toast is shown and no second call is made.
        if (requesting) {
            ToastHelper.showToast("正在检测版本中，请耐心等待!")
            return
        }
        // Release the requesting flag after 4 seconds even without a response
        requestJob = viewModelScope.launch {
            delay(4000L)
            requesting = false
        }
        requesting = true
        ApiClient.create(this).checkNewVersion(AppVersionHelper.getVersionCode().toString(),updateType,
                ResultCallback(
                {
                    cancelRequest()
                    // Only the success path sets updateInfo, so a failed request leaves observers
                    // without any result.
                    updateInfo.value = it
                },
                { cancelRequest() }))
    }

    private fun cancelRequest() {
        PopupHelper.dismissLoading()
        // Cancels the timer only while it is still running, so a response arriving after the 4
        // seconds still dismisses the loading popup.
        if (requestJob?.isCompleted == false) requestJob?.cancel()
        requesting = false
    }
}
