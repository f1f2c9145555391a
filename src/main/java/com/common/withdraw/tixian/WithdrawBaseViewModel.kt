package com.common.withdraw.tixian

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.auth.MessageAuthActivity
import com.garrilix.common.auth.yidun.YiDunAuthHelper
import com.garrilix.common.bean.WechatBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiClient
import com.garrilix.common.reference.ReferenceDelegate
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AccountManager
import unnamed.AlipayBindCallback
import unnamed.AlipayBinder
import unnamed.BindWxEvent
import unnamed.ResultCallback
import unnamed.UserVerifyEvent
import unnamed.WechatBindCallback
import unnamed.WechatBinder
import unnamed.WithdrawSuccessEvent

/**
 * The withdraw steps. A withdraw runs them in order, each one that still has to happen stopping
 * the run until it is done: bind the pay account (payBindEvent → the bind dialog → bindAlipay for
 * Alipay / bindWechat for WeChat), the reward video (showAdEvent; the ad's end calls submit*),
 * the phone check (bigVerifyCheck → the permission → onPermissionGranted: one-click, else SMS),
 * the captcha, then the confirmation (verifyCheck; a big withdraw shows its notice first) and
 * submitWithdraw. The withdraw callback gets 5 Alipay bound, 6 WeChat bound, 8 phone checked,
 * 7 captcha passed, 9 withdrawn. Type: 0 big, 1 normal, 2 simple (a quick task, no confirmation).
 */
open class WithdrawBaseViewModel : BaseViewModel() {
    private var host: Activity? by ReferenceDelegate()
    private var info: WithdrawInfoBean? = null
    private var type = 1
    private var videoShown = false
    private var dialogType = 0
    private var withdrawCallback: ((code: Int, msg: String) -> Unit)? = null
    private var wechatBinder: WechatBinder? = null

    private val bindEvent = MutableLiveData<Int>()
    private val confirmEvent = MutableLiveData<Boolean>()
    private val phoneEvent = MutableLiveData<Boolean>()
    private val failEvent = MutableLiveData<String>()
    private val videoEvent = MutableLiveData<Int>()
    private val successEvent = MutableLiveData<WithdrawInfoBean>()

    init {
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    fun setActivity(activity: Activity) {
        host = activity
    }

    fun setWithdrawCallback(callback: (code: Int, msg: String) -> Unit) {
        withdrawCallback = callback
    }

    /** The pay type (1 WeChat, 2 Alipay) whose account has to be bound first. */
    fun payBindEvent(): LiveData<Int> = bindEvent

    /** Ready to submit; the page confirms (a big withdraw shows its notice) and calls submitWithdraw. */
    fun verifyCheck(): LiveData<Boolean> = confirmEvent

    /** The phone has to be checked; the page asks for the phone permission, then onPermissionGranted. */
    fun bigVerifyCheck(): LiveData<Boolean> = phoneEvent

    /** The server refused the withdraw, with its message. */
    fun withdrawFailEvent(): LiveData<String> = failEvent

    /** A reward video (this many) has to be watched first. */
    fun showAdEvent(): LiveData<Int> = videoEvent

    /** The withdraw that went through. */
    fun withdrawInfoLiveData(): MutableLiveData<WithdrawInfoBean> = successEvent

    fun currentInfo(): WithdrawInfoBean? = info

    fun getType(): Int = type

    /** How the last withdraw is reported, as the server answered: 0 the success dialog. */
    fun successDialogType(): Int = dialogType

    fun withdraw(info: WithdrawInfoBean?) = start(info, if (info?.isBig == true) 0 else 1)

    /** A limit-time task's withdraw; with limitTime its videos were the task itself, so none comes first. */
    fun withdrawWithFlag(info: WithdrawInfoBean?, limitTime: Boolean) {
        if (limitTime) info?.jlspNum = 0
        start(info, 1)
    }

    fun submitBig(info: WithdrawInfoBean?) = start(info, 0)

    fun submit(info: WithdrawInfoBean?) = start(info, 1)

    fun submitSimple(info: WithdrawInfoBean?) = start(info, 2)

    /** A new withdraw starts its steps anew; the same one goes on from where it stopped. */
    private fun start(info: WithdrawInfoBean?, type: Int) {
        info ?: return
        if (info !== this.info) videoShown = false
        this.info = info
        this.type = type
        next()
    }

    private fun next() {
        val info = info ?: return
        when {
            info.txType == 2 && !info.bind_zfb || info.txType == 1 && !info.bind_wx -> bindEvent.value = info.txType
            info.jlspNum > 0 && !videoShown -> {
                videoShown = true
                videoEvent.value = info.jlspNum
            }
            info.is_verify_phone == true -> phoneEvent.value = true
            info.is_verify_captcha == true -> startCaptcha(info)
            type == 2 -> submitWithdraw()
            else -> confirmEvent.value = info.isBig
        }
    }

    fun submitWithdraw() {
        val info = info ?: return
        ApiClient.create(this).submitWithdraw(
            info.withdraw_id.toString(), info.money.toString(), info.txType.toString(), info.type ?: "",
            ResultCallback({ result ->
                dialogType = result?.dialog_type ?: 0
                successEvent.value = info
                withdrawCallback?.invoke(9, "")
                EventBus.getDefault().post(WithdrawSuccessEvent(info.money))
            }, { msg ->
                failEvent.value = msg
                ToastHelper.showToast(msg)
            })
        )
    }

    /** The bind dialog chose Alipay. */
    fun bindAlipay() {
        val activity = host ?: return
        AlipayBinder(activity, object : AlipayBindCallback {
            override fun onAlipayBindSuccess() {
                info?.bind_zfb = true
                withdrawCallback?.invoke(5, "")
                next()
            }

            override fun onAlipayBindFailed(msg: String?) {
                ToastHelper.showToast(msg ?: "")
            }
        }).bind()
    }

    /** The bind dialog chose WeChat; its auth code comes back as BindWxEvent. */
    fun bindWechat() {
        val activity = host ?: return
        wechatBinder = WechatBinder(activity, object : WechatBindCallback {
            override fun onSuccess(bean: WechatBean?) {
                info?.bind_wx = true
                withdrawCallback?.invoke(6, "")
                next()
            }

            override fun onFail(errMsg: String?) {
                ToastHelper.showToast(errMsg ?: "")
            }
        }).also { it.start("Withdraw") }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWxEvent) {
        wechatBinder?.onWxCode(event.code)
    }

    /** One-click check of the phone number; when it cannot be done, the SMS check. */
    fun onPermissionGranted() {
        val activity = host ?: return
        YiDunAuthHelper.instance.showLoading(activity)
        YiDunAuthHelper.instance.init { token, accessCode ->
            if (token.isNotEmpty() && accessCode.isNotEmpty()) {
                ApiClient.create(this).requestYiDunPhoneAuth(token, accessCode, ResultCallback({ onPhoneChecked() }, { openMessageAuth() }))
            } else {
                openMessageAuth()
            }
        }
        YiDunAuthHelper.instance.authCheck()
    }

    private fun openMessageAuth() {
        val activity = host ?: return
        activity.startActivity(Intent(activity, MessageAuthActivity::class.java).putExtra("position", PHONE_VERIFY_POSITION))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerifyEvent(event: UserVerifyEvent) {
        if (event.position == "$PHONE_VERIFY_POSITION") onPhoneChecked()
    }

    private fun onPhoneChecked() {
        info?.is_verify_phone = false
        withdrawCallback?.invoke(8, "")
        next()
    }

    private fun startCaptcha(info: WithdrawInfoBean) {
        val activity = host ?: return
        val config = CaptchaConfiguration.Builder()
            .captchaId(info.captcha_id)
            .mode(
                if (CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == info.verify_mode) CaptchaConfiguration.ModeType.MODE_CAPTCHA
                else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
            )
            .listener(object : CaptchaListener {
                override fun onReady() = Unit

                override fun onValidate(result: String?, validate: String?, msg: String?) {
                    if (validate.isNullOrEmpty()) reportCaptchaError() else verifyCaptcha(validate, info.captcha_id ?: "")
                }

                override fun onError(code: Int, msg: String?) {
                    ToastHelper.showToast(msg ?: "")
                }

                override fun onClose(closeType: Captcha.CloseType?) = Unit
            })
            .build(activity)
        Captcha.getInstance().init(config).validate()
    }

    private fun verifyCaptcha(validate: String, captchaId: String) {
        ApiClient.create(this).requestYiDunVerify(AccountManager.getInstance().getUid(), validate, captchaId, ResultCallback({
            info?.is_verify_captcha = false
            withdrawCallback?.invoke(7, "")
            next()
        }, { ToastHelper.showToast(it) }))
    }

    private fun reportCaptchaError() {
        ApiClient.create(this).reportYiDunVerifyError(ResultCallback({
            if (it?.isCaptchaVerifyOut == true) Captcha.getInstance().destroy()
            if (!it?.captchaVerifyOutText.isNullOrEmpty()) ToastHelper.showToast(it?.captchaVerifyOutText ?: "")
        }))
    }

    private companion object {
        /** The position the SMS check echoes back for a withdraw. */
        const val PHONE_VERIFY_POSITION = 10029
    }
}
