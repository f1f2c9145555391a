/*
 * Fetches the withdrawal record through ApiClient and publishes the parsed bean on recordLiveData,
 * which the record dialog observes.
 */
package com.common.withdrawpage.game.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.WithdrawRecordBean
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.JsonUtils
import unnamed.ResultCallback

class WithdrawRecordViewModel : BaseViewModel() {
    val recordLiveData = MutableLiveData<WithdrawRecordBean>()

    fun requestWithdrawRecord(){
        ApiClient.create(this).getWithdrawRecord(callback = ResultCallback{
            Log.e("zhangsan", "请求成功:" + JsonUtils.toJson(it))
            // LiveData's value setter must run on the main thread, so this relies on the callback
            // being delivered there.
            recordLiveData.value = it
        })
    }
}
