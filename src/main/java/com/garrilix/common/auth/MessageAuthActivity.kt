package com.garrilix.common.auth

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.garrilix.common.R
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiClient
import com.garrilix.mvvm.base.BaseNoDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.ResultCallback
import unnamed.UserVerifyEvent

/**
 * Phone check by SMS, for when the one-click check cannot be used. The server sends a code to the
 * typed number and checks the code typed back; then UserVerifyEvent carries the "position" this
 * screen was started with back to the waiting flow, and the screen closes.
 */
class MessageAuthActivity : BaseNoDbActivity<BaseViewModel>() {
    private lateinit var phoneEdt: EditText
    private lateinit var codeEdt: EditText

    override fun layoutId() = R.layout.activity_message_auth

    override fun initView(savedInstanceState: Bundle?) {
        phoneEdt = findViewById(R.id.phone_edt)
        codeEdt = findViewById(R.id.code_edt)
        findViewById<View>(R.id.send_code_btn).setOnClickListener { sendCode() }
        findViewById<View>(R.id.verify_btn).setOnClickListener { verify() }
    }

    private fun sendCode() {
        val phone = phoneEdt.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast(getString(R.string.message_auth_phone_hint))
            return
        }
        ApiClient.create(mViewModel).sendSmsCode(phone, ResultCallback({
            ToastHelper.showToast(getString(R.string.message_auth_sent))
        }, { ToastHelper.showToast(it) }))
    }

    private fun verify() {
        val phone = phoneEdt.text.toString().trim()
        val code = codeEdt.text.toString().trim()
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            ToastHelper.showToast(getString(if (TextUtils.isEmpty(phone)) R.string.message_auth_phone_hint else R.string.message_auth_code_hint))
            return
        }
        ApiClient.create(mViewModel).verifySmsCode(phone, code, ResultCallback({
            ToastHelper.showToast(getString(R.string.message_auth_success))
            EventBus.getDefault().post(UserVerifyEvent("${intent.extras?.getInt("position") ?: 0}"))
            finish()
        }, { ToastHelper.showToast(it) }))
    }
}
