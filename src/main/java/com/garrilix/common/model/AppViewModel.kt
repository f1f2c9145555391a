/*
 * Holds app-wide observable state: ten private event streams and an isFinishApp flag. Only
 * isFinishApp is public here, so outside code observes or posts to nothing else through this
 * class.
 */
package com.garrilix.common.model

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * @Description: 全局的ViewModel
 */
class AppViewModel : BaseViewModel() {

    private var codeEvent = EventLiveData<Int>()
    private var loginEvent = EventLiveData<Boolean>()
    private var logoutEvent = EventLiveData<Boolean>()
    private var networkErrorEvent = EventLiveData<Boolean>()
    private var toastEvent = EventLiveData<Boolean>()
    private var refreshEvent = EventLiveData<Boolean>()
    private var dialogEvent = EventLiveData<Boolean>()
    private var exitEvent = EventLiveData<Boolean>()
    private var resumeEvent = EventLiveData<Boolean>()
    private val resultCodeEvent = EventLiveData<Int>()

    /**
     * Created on first access with false, so the first observer sees false until something posts
     * true.
     */
    val isFinishApp by lazy { MutableLiveData(false) }

}
