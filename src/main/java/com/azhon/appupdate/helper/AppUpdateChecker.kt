/*
 * Runs an app-version check from an Activity and reacts to the result. checkVersion records the
 * calling Activity, shows a loading popup and asks a shared view model for the newest version.
 * onUpdateInfo later receives the answer through a LiveData observer that is attached at most
 * once. The checkType set before each request decides whether an up-to-date answer produces a
 * toast.
 */
package com.azhon.appupdate.helper

import android.app.Activity
import com.azhon.appupdate.viewmodel.UpdateAppViewModel
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.reference.ReferenceDelegate
import unnamed.AppVersionHelper
import unnamed.PopupHelper
import unnamed.SingletonHolder
import unnamed.UpdateDialogHelper

class AppUpdateChecker private constructor() {
    private val className = javaClass.simpleName
    private var checkType = ""
    /**
     * activity is read and written through activityRef's delegate, so how the Activity is held is
     * up to ReferenceDelegate.
     */
    private val activityRef = ReferenceDelegate<Activity>()
    private var activity by activityRef

    companion object : SingletonHolder<AppUpdateChecker>(::AppUpdateChecker) {
        /**
         * Built directly rather than through a ViewModelStore, on first access, and shared by
         * every use of the companion.
         */
        private val viewModel by lazy { UpdateAppViewModel() }
    }

    fun checkVersion(mActivity: Activity, showUpToDateToast: Boolean) {
        // Only a change of Activity reaches observeUpdate, so repeated checks from one Activity
        // skip it.
        if (mActivity != this@AppUpdateChecker.activity) {
            this.activity = mActivity
            observeUpdate()
        }
        PopupHelper.showLoading(mActivity, "正在检测版本中")
        // "3" marks a check that reports when the app is already up to date
        checkType = if (showUpToDateToast) "3" else ""
        viewModel.requestNewVersion(this.checkType)
    }

    private fun observeUpdate() {
        // observeForever has no lifecycle owner, so without this guard each new Activity would add
        // another observer and every result would be handled once per observer.
        if (viewModel.updateInfo.hasObservers()) return
        viewModel.updateInfo.observeForever { onUpdateInfo(it) }
    }

    private fun onUpdateInfo(bean: UpdateInfoBean?) {
        // Drops results that arrive after the Activity is destroyed; a null activity passes this
        // check.
        if (activity?.isDestroyed == true) return
        when {
            (bean != null && bean.version != AppVersionHelper.getVersionCode()) -> {
                UpdateDialogHelper().show(activity, bean)
            }
            checkType == "3" -> ToastHelper.showToast("当前已是最新版本")
        }
    }
}
