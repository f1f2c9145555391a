/*
 * Runs a daily sign-in withdraw flow. startSignIn binds the host screen and requests the sign-in
 * list, the list opens a dialog, and tapping today's entry walks a chain of gates before a
 * withdraw request is sent. handleSignInClick is the single re-entry point. Each gate's success
 * handler (an Alipay callback, an EventBus event or a LiveData observer) clears its flag on
 * dailyGold or signInData and calls it again. The withdraw answer arrives twice: first for a
 * pre-request, then, after an optional captcha, as the final result that shows the success dialog.
 * The caller learns the outcome only through the int callback, and one shared instance and view
 * model keep state such as dailyGold and withdrawFlow between calls.
 */
package com.game.sign_in.helper

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.game.sign_in.ui.dialog.NewerSignInDialog
import com.game.sign_in.ui.dialog.WithdrawSuccessDialog
import com.game.sign_in.viewmodel.SignInViewModel
import com.garrilix.common.app.App
import com.garrilix.common.auth.MessageAuthActivity
import com.garrilix.common.auth.yidun.YiDunAuthHelper
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.reference.ReferenceDelegate
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdShowHelper
import unnamed.AlipayBindCallback
import unnamed.AlipayBinder
import unnamed.AppLogger
import unnamed.EventTracker
import unnamed.PopupHelper
import unnamed.PositionConstants
import unnamed.SimCardHelper
import unnamed.SingletonHolder
import unnamed.UserVerifyEvent
import unnamed.WatchVideoEvent

/**
 * Implements AlipayBindCallback, so AlipayBinder and the phone access-code step both report back
 * here. The private constructor leaves the companion SingletonHolder as the only way to get an
 * instance.
 */
class SignInHelper private constructor() : AlipayBindCallback {

    private val tag = this::class.java.simpleName

    /**
     * Host screen references are held through ReferenceDelegate and read fresh by every handler.
     * Most handlers return early once the activity is destroyed.
     */
    private var activity: FragmentActivity? by ReferenceDelegate<FragmentActivity>()
    private var fragment: Fragment? by ReferenceDelegate<Fragment>()

    /**
     * The sign-in dialog currently shown. It is dismissed before a new one replaces it, and when a
     * withdraw succeeds or the withdraw video finishes.
     */
    private var signInDialog: BasePopupView? = null
    private var signInData: SignInDataHomeBean? = null
    /**
     * Today's entry picked in the dialog. Its flags (jlsp_num, is_verify_phone, is_verify_captcha)
     * are cleared in place as each gate passes, which is what lets handleSignInClick move on to
     * the next gate.
     */
    private var dailyGold: SignInDataHomeBean.DailyGold? = null

    /**
     * Only one launcher is used per flow. requestPhonePermissions picks the fragment launcher
     * whenever fragment is non-null, so registration must have used the same fragment-or-activity
     * choice.
     */
    private var activityPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var fragmentPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var bindHelper: AlipayBinder? = null
    private var captchaListener: CaptchaListener? = null
    private var popupView: BasePopupView? = null

    /**
     * Codes sent here: 1 when the flow ends without a withdraw (already signed, dialog closed,
     * null answer, captcha closed), 2 after the success dialog closes, and 3 after the ad that may
     * follow it closes or fails.
     */
    private var callback: ((Int) -> Unit)? = null
    /**
     * False while the first answer (prepay "1") is awaited. It becomes true once that answer is
     * non-null, so the next request goes out with prepay "2" and its answer is treated as final.
     * Each tap on today's entry resets it.
     */
    private var withdrawFlow: Boolean = false
    private var lifecycleOwner: LifecycleOwner? by ReferenceDelegate<LifecycleOwner>()
    /**
     * True only while startSignIn rebinds observers. During that time the four guarded observers
     * ignore any earlier value that LiveData hands to a newly added observer.
     */
    private var updating: Boolean = false

    /**
     * AndroidX allows registerForActivityResult only before the host reaches STARTED, so call this
     * early, passing the same fragment (or null) later given to startSignIn. The grant result is
     * not read: startYiDunAuth runs either way.
     */
    fun registerPermissionLaunchers(activity: FragmentActivity, fragment: Fragment?) {
        if (fragment == null) {
            activityPermissionLauncher = activity.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) {
                startYiDunAuth()
            }
        } else {
            fragmentPermissionLauncher = fragment.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) {
                startYiDunAuth()
            }
        }
    }

    /**
     * Sets the result handler before authCheck. A non-empty token and access code go to the server
     * phone check; anything else falls back to the message auth screen.
     */
    private fun startYiDunAuth() {
        YiDunAuthHelper.instance.init { token, accessCode ->
            if (token.isNotEmpty() && accessCode.isNotEmpty()) {
                onAccessCodeSuccess(token, accessCode)
            } else {
                onAccessCodeFailed(token, accessCode)
            }
        }
        YiDunAuthHelper.instance.authCheck()
    }

    /**
     * With the default true, a new AlipayBinder is built for the current activity and the loading
     * view is shown. False, used when only the fragment changed, keeps the existing binder and
     * just moves the observers.
     */
    private fun handleVerifyResult(initYiDun: Boolean? = true) {
        if (initYiDun == true) {
            bindHelper = AlipayBinder(activity, this)
            initYiDunAuth()
        }
        observeData()
    }

    private fun observeData() {
        lifecycleOwner?.let {
            // Detaches these five observers from the previous owner before the owner switches, so
            // one value is not handled twice.
            viewModel.signInList.removeObservers(it)
            viewModel.answerResult.removeObservers(it)
            viewModel.phoneAuthResult.removeObservers(it)
            viewModel.verifyResult.removeObservers(it)
            viewModel.verifyErrorReport.removeObservers(it)
        }
        // fragment.viewLifecycleOwner throws when the fragment has no view, so a fragment passed
        // to startSignIn must already have created its view.
        lifecycleOwner = if (fragment == null) activity else fragment?.viewLifecycleOwner
        lifecycleOwner?.let { lifecycleOwner ->
            viewModel.signInList.observe(lifecycleOwner) { signInData ->
                if (activity?.isDestroyed == true) return@observe
                signInData?.let { showSignInDialog(it) }
            }
            viewModel.answerResult.observe(lifecycleOwner) { answerResult ->
                if (updating) return@observe
                if (activity?.isDestroyed == true) return@observe
                // The first non-null answer after the withdraw button only switches on
                // withdrawFlow and runs the steps again with the captcha allowed. Only the second
                // answer shows the success dialog. For example, the first request is sent with
                // prepay "1" and the next with "2".
                if (withdrawFlow.not()) {
                    withdrawFlow = answerResult != null
                    if (answerResult != null) {
                        handleSignInClick(true)
                    } else {
                        callback?.invoke(1)
                    }
                    return@observe
                }
                if (answerResult != null) {
                    signInDialog?.dismiss()
                    // Marks the held entry as signed locally, so code that reads this same object
                    // sees today as done.
                    dailyGold?.is_signed = 1
                    EventTracker.getInstance()
                        .track(
                            App.instance,
                            "signpopup-withdraw-success"
                        )
                    WithdrawSuccessDialog.show(
                        mActivity = activity!!,
                        amount = answerResult.money.toString(),
                        withdrawType = 0
                    ) {
                        // A game_cp_gbqdtc of 1 plays the ad at position 10026 and reports 3 when
                        // it closes or fails. Any other value, or no list, reports 2 at once.
                        val adOnClose = viewModel.signInList.value?.game_cp_gbqdtc ?: 0
                        if (adOnClose == 1) {
                            AdShowHelper.showAdByPosition(
                                activity,
                                10026,
                                onAdClose = { callback?.invoke(3) },
                                onAdError = { callback?.invoke(3) },
                            )
                            return@show
                        }
                        callback?.invoke(2)
                    }
                    return@observe
                }
                callback?.invoke(1)
            }
            // A successful server phone check clears is_verify_phone and re-enters the gate chain.
            // Failure shows the loading view again without restarting the check.
            viewModel.phoneAuthResult.observe(lifecycleOwner) { success ->
                if (updating) return@observe
                if (activity?.isDestroyed == true) return@observe
                if (success == true) {
                    dailyGold?.is_verify_phone = false
                    ToastHelper.showToast("手机号认证成功")
                    handleSignInClick(false)
                } else {
                    ToastHelper.showToast("验证失败,请重试！")
                    YiDunAuthHelper.instance.showLoading(activity!!)
                }
            }
            // A non-null captcha result clears is_verify_captcha, so handleSignInClick(false)
            // reaches submitWithdraw. That call sends prepay "2", because withdrawFlow is already
            // true.
            viewModel.verifyResult.observe(lifecycleOwner) { verifyResult ->
                if (updating) return@observe
                if (activity?.isDestroyed == true) return@observe
                if (verifyResult != null) {
                    dailyGold?.is_verify_captcha = false
                    handleSignInClick(false)
                }
            }
            viewModel.verifyErrorReport.observe(lifecycleOwner) { errorBean ->
                if (updating) return@observe
                if (activity?.isDestroyed == true) return@observe
                errorBean?.let {
                    // When the error marks captcha verification as exhausted, the shared Captcha
                    // instance is destroyed; exceptions from destroy are only printed.
                    if (it.isCaptchaVerifyOut) {
                        try {
                            Captcha.getInstance().destroy()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (!TextUtils.isEmpty(it.captchaVerifyOutText)) {
                        ToastHelper.showToast(it.captchaVerifyOutText.toString())
                    }
                }
            }
        }
    }

    /**
     * Handled on the main thread, and only for the sign-in withdraw video position. jlsp_num is
     * zeroed so that the re-entered handleSignInClick passes the video gate instead of playing the
     * ad again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWatchVideoEvent(event: WatchVideoEvent?) {
        if (activity?.isDestroyed == true) return
        if (event?.position == PositionConstants.SIGN_IN_WITHDRAW_VIDEO) {
            signInDialog?.dismiss()
            dailyGold?.jlsp_num = 0
            YiDunAuthHelper.instance.showLoading(activity!!)
            handleSignInClick()
        }
    }

    /**
     * Returns at once for a null activity. Rebinding, and replacing the stored callback, happen
     * only when the activity or the fragment differs from the stored one. The list is requested on
     * every call.
     */
    fun startSignIn(
        activity: FragmentActivity?,
        fragment: Fragment?,
        callback: ((Int) -> Unit)?
    ) {
        if (activity == null) return
        // updating covers only the rebinding and is false again before the list request, so real
        // results from that request are handled.
        updating = true
        if (this.activity != activity) {
            this.activity = activity
            this.fragment = fragment
            this.callback = callback
            handleVerifyResult()
        } else if (this.fragment != fragment) {
            this.fragment = fragment
            this.callback = callback
            handleVerifyResult(false)
        }
        updating = false
        PopupHelper.showLoading(activity, "获取签到数据中")
        viewModel.requestSignInList()
    }

    private fun showSignInDialog(signInData: SignInDataHomeBean?) {
        if (activity?.isDestroyed == true) return
        this.signInData = signInData
        // signed_finish true skips the dialog and reports 1.
        if (signInData?.signed_finish == true) {
            callback?.invoke(1)
            return
        }
        // Only the first entry flagged is_today is checked. is_signed 1 on it ends the flow with
        // code 1 instead of showing the dialog.
        val goldList = signInData?.daily_gold?.filter { it.is_today == true }
        if (!goldList.isNullOrEmpty() && goldList[0].is_signed == 1) {
            ToastHelper.showToast("今日已签到，请明日再来～")
            callback?.invoke(1)
            return
        }
        if (signInDialog?.isShow() == true) {
            signInDialog?.dismiss()
        }
        // The today callback starts a fresh attempt: withdrawFlow goes back to false and the
        // tapped entry becomes dailyGold. The loading view is shown first unless jlsp_num is 1,
        // since that path plays a reward ad.
        signInDialog = NewerSignInDialog.show(
            activity = activity!!,
            fragment = fragment,
            bean = signInData,
            todaySignInCallback = { dailyGold ->
                EventTracker.getInstance()
                    .track(
                        App.instance,
                        "signpopup-withdraw"
                    )
                withdrawFlow = false
                this.dailyGold = dailyGold
                if (this.dailyGold?.jlsp_num == 1) {
                    handleSignInClick()
                } else {
                    YiDunAuthHelper.instance.showLoading(activity!!)
                    handleSignInClick()
                }
            },
            cancelCallback = {
                EventTracker.getInstance().track(App.instance, "signpopup-close")
                callback?.invoke(1)
            },
            successOpenedListener = {
                viewModel.requestRecordSignAlert()
            },
        )
    }

    /**
     * Gate order: bind_zfb false starts Alipay binding, jlsp_num 1 plays a reward video, and
     * is_verify_phone true starts phone verification; only when all pass is the withdraw
     * submitted. Each gate returns, and its success path calls back in here. For example, an entry
     * with jlsp_num 1 and is_verify_phone true goes through the video, then the phone check, then
     * submitWithdraw. Nothing happens without a selected dailyGold.
     */
    private fun handleSignInClick(verifyCaptcha: Boolean = false) {
        dailyGold ?: return
        if (signInData?.bind_zfb == false) {
            (activity ?: return).let {
                bindHelper?.bind()
            }
            return
        }
        if (dailyGold?.jlsp_num == 1) {
            val rewardVideoParam = RewardVideoParam()
            rewardVideoParam.position = PositionConstants.SIGN_IN_WITHDRAW_VIDEO
            rewardVideoParam.type = 20010
            AdShowHelper.showRewardAd(activity, rewardVideoParam, null, null)
            return
        }
        if (dailyGold?.is_verify_phone == true) {
            // A SimCardHelper.getSimState result of 0 goes straight to the message auth screen.
            // Any other value tries one-tap phone auth, which first needs the phone permission.
            if (activity?.let { SimCardHelper.getSimState(it) } == 0) {
                openMessageAuth()
            } else {
                tryRequestPermissions()
            }
            return
        }
        submitWithdraw(verifyCaptcha)
    }

    private fun submitWithdraw(verifyCaptcha: Boolean) {
        // verifyCaptcha is true only when the first answer arrives, so the captcha can run only
        // between the pre-request and the final request.
        if (verifyCaptcha && dailyGold?.is_verify_captcha == true) {
            startCaptcha()
        } else {
            // Missing values default to 0f and an empty type. For example, a money of 1.5f is sent
            // as "1.5".
            val money = dailyGold?.money ?: 0f
            val type = dailyGold?.type ?: ""
            viewModel.requestAnswerSignIn(
                type = type,
                money = money.toString(),
                withdraw_id = dailyGold?.withdraw_id.toString(),
                pay_type = "2",
                prepay = if (withdrawFlow) "2" else "1",
            )
        }
    }

    private fun tryRequestPermissions() {
        if (activity?.isDestroyed == true) return
        requestPhonePermissions()
    }

    private fun initYiDunAuth() {
        YiDunAuthHelper.instance.showLoading(activity!!)
    }

    /**
     * 请求手机号权限，翼盾认证需要
     */
    private fun requestPhonePermissions() {
        val permissions = ArrayList<String>()
        val currentActivity = activity ?: return
        // Android 11 (R) and later ask for READ_PHONE_NUMBERS; earlier versions ask for
        // READ_PHONE_STATE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }
        // If the check throws, the list stays empty and auth starts without asking.
        try {
            val hasPermission = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                currentActivity, permission
            )
            if (!hasPermission) permissions.add(permission)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (permissions.isEmpty()) {
            startYiDunAuth()
        } else {
            if (fragment == null) {
                activityPermissionLauncher?.launch(permissions.toTypedArray())
            } else {
                fragmentPermissionLauncher?.launch(permissions.toTypedArray())
            }
        }
    }

    /**
     * Marks the app as showing a captcha and builds the listener only once, reusing it later.
     * Validation starts only if dailyGold has a non-empty captcha_id.
     */
    private fun startCaptcha() {
        App.instance.setShowingCaptcha(true)
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    AppLogger.debug(tag, "YiDunVerify onReady")
                }

                // A non-empty validate string is sent with the captcha_id for server verification,
                // whose result arrives through verifyResult. An empty one is reported as an error,
                // which arrives through verifyErrorReport.
                override fun onValidate(result: String, validate: String, msg: String) {
                    AppLogger.debug(
                        tag,
                        "YiDunVerify result = $result validate = $validate msg = $msg"
                    )
                    if (!TextUtils.isEmpty(validate)) {
                        AppLogger.debug(tag, "YiDunVerify 验证成功 ")
                        dailyGold?.let {
                            viewModel.requestYiDunVerify(validate, it.captcha_id ?: "")
                        }
                    } else {
                        AppLogger.debug(tag, "YiDunVerify 验证失败 ")
                        viewModel.reportYiDunVerifyError()
                    }
                }

                override fun onError(code: Int, msg: String) {
                    AppLogger.debug(tag, "YiDunVerify code = $code msg = $msg")
                }

                // Any close other than a successful verification ends the flow with code 1.
                override fun onClose(closeType: Captcha.CloseType) {
                    if (closeType != Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        callback?.invoke(1)
                    }
                    if (closeType === Captcha.CloseType.USER_CLOSE) {
                        AppLogger.debug(tag, "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType === Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        AppLogger.debug(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType === Captcha.CloseType.TIP_CLOSE) {
                        AppLogger.debug(tag, "YiDunVerify onClose loading关闭")
                    }
                }
            }
        }
        dailyGold?.let { goldBean ->
            if (!TextUtils.isEmpty(goldBean.captcha_id)) {
                val captchaId = goldBean.captcha_id
                val verifyMode = goldBean.verify_mode
                // verify_mode must exactly equal the MODE_CAPTCHA enum name to get the visible
                // captcha. Any other value, including null, selects MODE_INTELLIGENT_NO_SENSE.
                val isModeCaptcha =
                    CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == verifyMode
                AppLogger.debug(tag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
                val config = CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .size("small")
                    .mode(
                        if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA
                        else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
                    )
                    .listener(captchaListener)
                    .timeout(10000)
                    .debug(App.instance.isDebug())
                    .build(activity)

                Captcha.getInstance().init(config).validate()
            }
        }
    }

    /**
     * Setting bind_zfb to true on the held data lets the re-entered handleSignInClick pass the
     * Alipay gate.
     */
    override fun onAlipayBindSuccess() {
        if (activity?.isDestroyed == true) return
        EventTracker.getInstance().track(
            App.instance,
            "signpopup-alipay-success"
        )
        ToastHelper.showToast("绑定支付宝成功")
        signInData?.bind_zfb = true
        handleSignInClick()
    }

    /**
     * Shows popupView when one is held, plus a failure toast; the flow does not continue.
     */
    override fun onAlipayBindFailed(msg: String?) {
        if (activity?.isDestroyed == true) return
        popupView?.show()
        ToastHelper.showToast("绑定支付宝失败")
    }

    /**
     * Receives the access-code results from startYiDunAuth. On success, token and code go to the
     * view model, whose answer arrives through phoneAuthResult.
     */
    override fun onAccessCodeSuccess(token: String?, accessCode: String?) {
        if (activity?.isDestroyed == true) return
        viewModel.requestYiDunPhoneAuth(token ?: "", accessCode ?: "")
    }

    override fun onAccessCodeFailed(token: String?, accessCode: String?) {
        if (activity?.isDestroyed == true) return
        openMessageAuth()
    }

    /**
     * Only an event whose position, compared as text, equals SIGN_IN_PHONE_VERIFY counts. It
     * clears is_verify_phone and re-enters the gate chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerifyEvent?) {
        if (activity?.isDestroyed == true) return
        if (event != null && TextUtils.equals(event.position, "${PositionConstants.SIGN_IN_PHONE_VERIFY}")) {
            dailyGold?.is_verify_phone = false
            handleSignInClick()
        }
    }

    /**
     * Passes SIGN_IN_PHONE_VERIFY as the int extra "position", the same constant that
     * onUserVerityEvent matches.
     */
    private fun openMessageAuth() {
        activity?.startActivity(Intent(activity, MessageAuthActivity::class.java).apply {
            putExtras(Bundle().apply {
                putInt("position", PositionConstants.SIGN_IN_PHONE_VERIFY)
            })
        })
    }

    /**
     * viewModel lives in the companion, so every flow shares one SignInViewModel and its LiveData,
     * created on first use.
     */
    companion object : SingletonHolder<SignInHelper>(::SignInHelper) {
        private val viewModel: SignInViewModel by lazy { SignInViewModel() }
    }

    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
