/*
 * Each view model gets a Requests object whose methods turn their arguments into a form-field map
 * through ParamsHelper, pick the matching CommonApi call with HEADER, and hand it to
 * NetworkCallbacks on the view model's coroutine scope. The shared send step adapts
 * NetworkCallbacks' untyped callback to the caller's typed one. Server refusals, HTTP failures and
 * network failures all reach onError with only a message. Calls still waiting when the view model
 * is cleared never reach their callback.
 */
package com.garrilix.common.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.bean.WithdrawPageBean
import com.garrilix.common.bean.WithdrawRecordBean
import com.garrilix.common.bean.WithdrawResultBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.bean.signin.NewSignInResultBean
import com.garrilix.common.bean.yidun.YIDunAuthBean
import com.zzxy.httplibrary.QdResponse
import com.zzxy.httplibrary.RetrofitManager
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import unnamed.ResultCallback

/**
 * The calls the view models make to the app's server. Each answer reaches its ResultCallback on the
 * main thread while the view model lives: onSuccess with the parsed data (null when the server sent
 * none), onError with the message.
 */
object ApiClient {

    /**
     * Calls made through a Requests after its view model is cleared start on a cancelled scope, so
     * they are not sent and get no answer.
     */
    @JvmStatic
    fun create(viewModel: ViewModel): Requests = Requests(viewModel.viewModelScope)

    class Requests internal constructor(private val scope: CoroutineScope) {
        // Built once per Requests object from RetrofitManager's Retrofit, so every method of this
        // object shares one CommonApi proxy.
        private val api = RetrofitManager.getInstance().create(CommonApi::class.java)

        // Any::class.java makes Gson give back a plain structure, such as a map for a JSON object
        // or a Double for a number, or null when there is no data.
        fun realNameAuth(realName: String, idCard: String, callback: ResultCallback<Any?>) =
            send(api.realNameAuth(HEADER, fields("real_name" to realName, "id_card" to idCard)), Any::class.java, callback)

        fun requestSignInList(callback: ResultCallback<SignInDataHomeBean?>) =
            send(api.signInList(HEADER, fields()), SignInDataHomeBean::class.java, callback)

        fun requestRecordSignAlert(callback: ResultCallback<Any?>) =
            send(api.recordSignTip(HEADER, fields()), Any::class.java, callback)

        // Every argument is non-null, so each of the five keys is sent even when its value is an
        // empty string.
        fun requestAnswerSignIn(
            type: String, money: String, withdraw_id: String, pay_type: String, prepay: String,
            callback: ResultCallback<NewSignInResultBean?>,
        ) = send(
            api.signInWithdraw(
                HEADER, fields(
                    "type" to type, "money" to money, "withdraw_id" to withdraw_id,
                    "pay_type" to pay_type, "prepay" to prepay,
                )
            ), NewSignInResultBean::class.java, callback
        )

        fun requestYiDunPhoneAuth(token: String, accessToken: String, callback: ResultCallback<YIDunAuthBean?>) =
            send(api.phoneAuth(HEADER, fields("token" to token, "access_token" to accessToken)), YIDunAuthBean::class.java, callback)

        fun reportYiDunVerifyError(callback: ResultCallback<YiDunVerifyErrorBean?>) =
            send(api.captchaError(HEADER, fields()), YiDunVerifyErrorBean::class.java, callback)

        fun requestYiDunVerify(userId: String, validate: String, captcha_id: String, callback: ResultCallback<YiDunVerifyBean?>) =
            send(
                api.captchaVerify(HEADER, fields("user_id" to userId, "validate" to validate, "captcha_id" to captcha_id)),
                YiDunVerifyBean::class.java, callback
            )

        // Per CommonApi's checkVersion, onSuccess with null means this version is already the
        // newest.
        fun checkNewVersion(versionCode: String, updateType: String, callback: ResultCallback<UpdateInfoBean?>) =
            send(api.checkVersion(HEADER, fields("version_code" to versionCode, "update_type" to updateType)), UpdateInfoBean::class.java, callback)

        fun getWithdrawRecord(callback: ResultCallback<WithdrawRecordBean?>) =
            send(api.withdrawRecord(HEADER, fields()), WithdrawRecordBean::class.java, callback)

        fun getPageInfo(callback: ResultCallback<WithdrawPageBean?>) =
            send(api.withdrawPage(HEADER, fields()), WithdrawPageBean::class.java, callback)

        fun submitWithdraw(withdraw_id: String, money: String, pay_type: String, type: String, callback: ResultCallback<WithdrawResultBean?>) =
            send(
                api.withdraw(HEADER, fields("withdraw_id" to withdraw_id, "money" to money, "pay_type" to pay_type, "type" to type)),
                WithdrawResultBean::class.java, callback
            )

        fun sendSmsCode(phone: String, callback: ResultCallback<Any?>) =
            send(api.sendSmsCode(HEADER, fields("phone" to phone)), Any::class.java, callback)

        fun verifySmsCode(phone: String, code: String, callback: ResultCallback<Any?>) =
            send(api.verifySmsCode(HEADER, fields("phone" to phone, "code" to code)), Any::class.java, callback)

        // buildParams sets uid, channel and version first and then writes these pairs over them,
        // so a pair with one of those keys replaces the common value. With no pairs, only those
        // three keys are sent.
        private fun fields(vararg pairs: Pair<String, String>) = ParamsHelper.buildParams(mapOf(*pairs))

        // The class passed must match the callback's T. Erasure leaves the bean cast unchecked
        // here, so a mismatch only shows up as a ClassCastException where the caller uses the
        // value.
        @Suppress("UNCHECKED_CAST")
        private fun <T> send(call: Call<QdResponse>, type: Class<*>, callback: ResultCallback<T>) {
            NetworkCallbacks().send(scope, call, type as Class<Any>, object : NetworkCallbacks.ResultCallback<Any> {
                // serverError and errCode are dropped. On a network failure the message is the
                // network_error string.
                override fun onError(serverError: Boolean, errCode: Int, errMsg: String) = callback.onError(errMsg)

                // status and msg are dropped, so callers see only the bean.
                override fun onSuccess(bean: Any?, status: Int, msg: String?) = callback.onSuccess(bean as T)
            })
        }
    }

    /** The request header every call carries (empty: nothing is signed). */
    const val HEADER = ""
}
