/*
 * Holds the sign-in screen's request state. Each request method calls ApiClient with a
 * ResultCallback and puts the outcome into a LiveData for observers, usually null or false on
 * failure. Only requestSignInList guards against overlapping calls. It uses a flag plus a 4-second
 * coroutine that clears the flag if no reply comes. On either reply, cancelSignInRequest hides the
 * loading popup, cancels that timer and clears the flag.
 */
package com.game.sign_in.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.bean.signin.NewSignInResultBean
import com.garrilix.common.bean.yidun.YIDunAuthBean
import com.garrilix.common.network.ApiClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AccountManager
import unnamed.PopupHelper
import unnamed.ResultCallback

class SignInViewModel : BaseViewModel() {
    /**
     * True while a sign-in list request counts as pending, and requestSignInList returns early
     * while it is true.
     */
    private var signInRequesting: Boolean = false
    /**
     * Timeout coroutine for the current list request, which clears the lock after 4000 ms unless
     * it is cancelled first.
     */
    private var signInJob: Job? = null
    val signInList = MutableLiveData<SignInDataHomeBean?>()
    var answerResult = MutableLiveData<NewSignInResultBean?>()
        private set
    val phoneAuthResult = MutableLiveData<Boolean?>()
    val verifyResult = MutableLiveData<YiDunVerifyBean?>()
    val verifyErrorReport = MutableLiveData<YiDunVerifyErrorBean?>()
    val recordSignAlert = MutableLiveData<Boolean?>()

    /**
     * Setting this to true from outside starts no timer, so list requests stay blocked until
     * something clears the flag.
     */
    fun setSignInRequesting(signInRequesting: Boolean) {
        this.signInRequesting = signInRequesting
    }

    /**
     * 加载签到数据
     */
    fun requestSignInList() {
        // A call made while a request is pending, or within its 4-second window, is dropped
        // without notice.
        if (this.signInRequesting) {
            return
        }
        // Releases the request lock after 4 seconds if no response has arrived
        this.signInJob = viewModelScope.launch {
            delay(4000)
            this@SignInViewModel.signInRequesting = false
        }
        this.signInRequesting = true

        ApiClient.create(this)
            .requestSignInList(
                ResultCallback<SignInDataHomeBean?>(
                    { data ->
                        cancelSignInRequest()
                        // The lock is already released here, so an observer reacting to the new
                        // list can start another request straight away.
                        signInList.setValue(data)
                    },
                    { error ->
                        cancelSignInRequest()
                    })
            )
    }

    /**
     * Runs for success and failure alike. The isCompleted check skips cancelling a timer that has
     * already fired.
     */
    private fun cancelSignInRequest() {
        PopupHelper.dismissLoading()
        val job = signInJob
        if (job != null && !job.isCompleted) {
            signInJob?.cancel()
        }
        signInRequesting = false
    }


    fun requestRecordSignAlert() {
        // Publishes true on success and false on failure, and the response body is not used.
        ApiClient.create(this).requestRecordSignAlert(
            ResultCallback<Any?>(
                { data ->
                    recordSignAlert.setValue(true)
                },
                { error ->
                    recordSignAlert.setValue(false)
                }
            )
        )
    }

    /**
     * 签到答题
     */
    fun requestAnswerSignIn(
        type: String,
        money: String,
        withdraw_id: String,
        pay_type: String,
        prepay: String
    ) {
        // A failure sets answerResult to null, so observers see the same value as a success that
        // returned null data.
        ApiClient.create(this).requestAnswerSignIn(
            type,
            money,
            withdraw_id,
            pay_type,
            prepay,
            ResultCallback<NewSignInResultBean?>(
                { data ->
                    answerResult.value = data
                },
                { error ->
                    answerResult.value = null
                }
            )
        )
    }

    /**
     * 易盾手机号认证
     */
    fun requestYiDunPhoneAuth(
        token: String,
        accessToken: String
    ) {
        // Only whether authentication succeeded is kept, and the YIDunAuthBean payload is
        // discarded.
        ApiClient.create(this).requestYiDunPhoneAuth(
            token,
            accessToken,
            ResultCallback<YIDunAuthBean?>(
                { data ->
                    phoneAuthResult.setValue(true)
                },
                { error ->
                    phoneAuthResult.setValue(false)
                }
            )
        )
    }

    /**
     * 上报验证错误
     */
    fun reportYiDunVerifyError() {
        // A failure clears verifyErrorReport to null instead of keeping the last report.
        ApiClient.create(this).reportYiDunVerifyError(
            ResultCallback<YiDunVerifyErrorBean?>(
                { data ->
                    verifyErrorReport.value = data
                },
                { error ->
                    verifyErrorReport.value = null
                }
            )
        )
    }

    /**
     * 易盾验证
     */
    fun requestYiDunVerify(
        validate: String,
        captcha_id: String
    ) {
        // Sends the current account's uid together with validate and captcha_id, and a failure
        // posts null to verifyResult.
        ApiClient.create(this).requestYiDunVerify(
            AccountManager.getInstance().getUid(),
            validate,
            captcha_id,
            ResultCallback<YiDunVerifyBean?>(
                { data ->
                    verifyResult.value = data
                },
                { error ->
                    verifyResult.value = null
                }
            )
        )
    }
}
