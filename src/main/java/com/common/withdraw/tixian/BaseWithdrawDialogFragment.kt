/*
 * Base class for withdraw dialogs: it inflates a data-binding layout, scopes a ViewModel to the
 * dialog and turns that ViewModel's LiveData events into popups, a phone-state permission request
 * and a reward ad. Setup runs in a fixed order: onCreateView styles the window and inflates the
 * binding, then onViewCreated creates the ViewModel, registers EventBus and the permission
 * launcher, attaches observers and loads data. A reward ad shown at position 999 is matched by a
 * ContinueEvent with code 999, which resubmits the withdrawal by the ViewModel's type. After each
 * resume a delayed one-time check registers a network-state observer, and dismissing posts a
 * DismissEvent carrying the show tag.
 */
package com.common.withdraw.tixian

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.common.withdraw.R
import com.common.withdraw.dialog.MakePaymentDialog
import com.common.withdraw.dialog.PayBindDialog
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.dialog.CommonDialog
import com.lxj.xpopup.XPopup

import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ContinueEvent
import unnamed.DismissEvent
import unnamed.PopupHelper
import unnamed.TaskHandle

abstract class BaseWithdrawDialogFragment<VM : WithdrawBaseViewModel, DB : ViewDataBinding> : DialogFragment() {

    /**
     * Assigned in onViewCreated, so any access before that throws for an uninitialized lateinit.
     */
    lateinit var mViewModel : VM
    /**
     * Assigned in onCreateView and bound to this fragment's lifecycle, not the view lifecycle.
     */
    lateinit var mDatabind : DB
    private var viewReady = false
    private var payload: Any? = null
    private var adPresenter : AdPresenter? = null
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var gravity = Gravity.CENTER
    /**
     * Set by show and sent with the DismissEvent so listeners can tell which dialog closed.
     */
    private var dialogTag : String? = ""
    private var taskHandle : TaskHandle? = null
    /**
     * Uses the looper of the thread that constructs the fragment; onDestroy drops its pending
     * callbacks.
     */
    private val handler = Handler()
    /**
     * True until the network observer is registered; reset on every onViewCreated so a recreated
     * view registers again.
     */
    private var networkCheckPending:Boolean = true
    private var dismissBlocked: Boolean = false

    // ========================================================================
    // 生命周期
    // ========================================================================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewReady = true
        onWindow()
        mDatabind = DataBindingUtil.inflate(inflater,layoutId(), container, false)
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 每次显示Dialog时重置网络检查标志
        networkCheckPending = true

        // The ViewModel must exist before initialize and observeViewModel, both of which call it.
        mViewModel = createViewModel()
        initialize(savedInstanceState)
        observeViewModel()
        initData()
    }

    override fun dismiss() {
        // Cancels the task handle if one was set, before the dismiss event goes out.
        if (taskHandle != null){
            taskHandle!!.cancel()
        }
        EventBus.getDefault().post(DismissEvent(dialogTag, payload))
        viewReady = false
        super.dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        dialogTag = tag
        try {
            // The removal and the show each run in their own transaction; any exception, such as a
            // commit after state loss, is printed and swallowed instead of crashing the caller.
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.remove(this).commit()
            super.show(manager, tag)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    // ========================================================================
    // 窗口初始化
    // ========================================================================

    private fun onWindow() {
        val window = dialog?.window
        if (activity != null && window != null) {
            // The dialog can close neither by back press nor by an outside touch, only through
            // code.
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)
            val lp = window.attributes
            lp.gravity = gravity
            window.setBackgroundDrawable(ColorDrawable(0))
            window.decorView.setBackgroundColor(Color.TRANSPARENT)
            window.setDimAmount(0.82f)  // 设置遮罩透明度
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = lp
        }
    }

    // 创建ViewModel（公共实现）
    private fun createViewModel(): VM {
        // ViewModelProvider(this) scopes the instance to this fragment, so it is not shared with
        // the activity; the class comes from getVmClazz.
        return ViewModelProvider(this)[getVmClazz(this)]
    }

    open fun initialize(savedInstanceState: Bundle?) {
        // The check avoids a double registration; onDestroyView unregisters, so a recreated view
        // registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val activity = requireActivity()
        mViewModel.setActivity(activity)
        // 注册权限请求
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result -> onPermissionResult(result) }
    }

    /** 权限回调 */
    private fun onPermissionResult(result: Map<String, Boolean>?) {
        // The result map is not read, so grant and denial both lead to onPermissionGranted.
        mViewModel.onPermissionGranted()
    }

    // 禁用关闭退出（公共实现）
    override fun onDismiss(dialog: DialogInterface) {
        // When blocked, the DialogFragment's own dismiss handling is skipped and the fragment
        // stays attached; the base flag starts false and subclasses can override isDismissBlocked.
        if (!isDismissBlocked()) {
            super.onDismiss(dialog)
        }
    }

    open fun isDismissBlocked(): Boolean {
        return dismissBlocked
    }

    // 初始化数据（公共实现）
    open fun initData() {}

    // 观察ViewModel（公共实现）
    open fun observeViewModel() {
        Log.e("devuser", "base-createObserver")
        mViewModel.payBindEvent().observe(this) { payType ->
            Log.e("devuser", "base-收到事件")
            showPayBindDialog(payType)
        }
        mViewModel.verifyCheck().observe(this) {
            // A big withdrawal first shows the verify dialog, whose confirm button submits;
            // otherwise the submission happens at once. bigVerifyContent must be non-null here or
            // the !! throws.
            if (mViewModel.currentInfo()?.isBig == true) {
                showVerifyDialog(mViewModel.currentInfo()?.bigVerifyContent!!)
            } else {
                mViewModel.submitWithdraw()
            }
        }
        mViewModel.bigVerifyCheck().observe(this) {
            // Leads to onPermissionGranted either directly or through the permission result.
            requestPhonePermission()
        }
        mViewModel.withdrawFailEvent().observe(this){
        }
        mViewModel.showAdEvent().observe(this){
            // The position 999 is the same code that onContinueEvent accepts, so the ad's
            // completion resubmits the withdrawal.
            showRewardAd(requireActivity(),999)
        }
        mViewModel.withdrawInfoLiveData().observe(this) {

            Log.e("devuser", "successDialogType:${mViewModel.successDialogType()}")
            // Only type 0 shows the success popup here; other types leave it to subclasses.
            if (mViewModel.successDialogType() == 0) {
                showWithdrawPageSuccessDialog(it?.money ?: 0f, it.txType)
            }
        }

    }

    // 申请手机权限（公共实现）
    private fun requestPhonePermission() {
        val activity = getActivity()
        if (activity != null) {
            val permissions: MutableList<String> = ArrayList()
            if (ActivityCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(Manifest.permission.READ_PHONE_STATE)
            }
            // Only READ_PHONE_STATE is checked; if it is already granted, the ViewModel proceeds
            // without a system prompt.
            if (permissions.size == 0) {
                mViewModel.onPermissionGranted()
            } else {
                permissionLauncher?.launch(permissions.toTypedArray())
            }
        }
    }

    // 显示绑定支付弹窗（公共实现）
    private fun showPayBindDialog(payType: Int) {
        val activity = activity
        if (activity != null) {
            XPopup.Builder(activity).asCustom(
                PayBindDialog(
                    activity, payType, { type: Int ->
                        if (type == 2) {
                            mViewModel.bindAlipay()
                        } else {
                            mViewModel.bindWechat()
                        }
                    })).show()
        }
    }

    // 显示成功弹窗（公共实现）
    open fun showWithdrawPageSuccessDialog(money: Float,txType:Int) {
        // The URL, description and button text come from the current LiveData value, each falling
        // back to an empty string when absent; money is shown via toString, e.g. 1.5f becomes
        // "1.5".
        val withdrawInfoBean = mViewModel.withdrawInfoLiveData().value
        val context = requireContext()
        PopupHelper.builder(context).asCustom(
            MakePaymentDialog(
                requireContext(), money.toString(),txType,
                "提现弹窗-提现成功", true,
                withdrawInfoBean?.waiter_url ?: "",
                withdrawInfoBean?.big_success_desc ?: "",withdrawInfoBean?.big_success_btn ?: ""
            ) { })
            .show()
    }

    // 显示验证弹窗（公共实现）
    open fun showVerifyDialog(verifyContent: String) {
        val verifyDialog = CommonDialog(
            activity,
            true
        )
        // Unlike the host dialog, this one closes on an outside touch.
        verifyDialog.setCanceledOnTouchOutside(true)
        val view: View =
            View.inflate(activity, R.layout.dialog_withdraw_verify, null)
        val tvMsg = view.findViewById<TextView>(R.id.tv_msg)
        val verifyBtn = view.findViewById<TextView>(R.id.verify_btn)
        val closeIv = view.findViewById<ImageView>(R.id.closeIv)
        // The content is rendered as HTML, so its tags style the message.
        tvMsg.text = Html.fromHtml(verifyContent)
        verifyBtn.setOnClickListener { v: View -> onVerifyConfirm(verifyDialog, v) }
        closeIv.setOnClickListener { v: View -> onVerifyClose(verifyDialog, v) }
        verifyDialog.setView(view)
        if (!verifyDialog.isShowing) {
            verifyDialog.show()
        }
    }

    /** 验证弹窗确认 */
    private fun onVerifyConfirm(verifyDialog: CommonDialog, view: View) {
        verifyDialog.dismiss()
        // Only the confirm path submits; closing just dismisses.
        mViewModel.submitWithdraw()
    }

    /** 验证弹窗关闭 */
    private fun onVerifyClose(verifyDialog: CommonDialog, view: View) {
        verifyDialog.dismiss()
    }

    // EventBus接收激励视频结果回调（公共实现）
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        val code = event?.code
        // Events with any other code, or null ones, belong to other ad flows and are ignored.
        if (code == null || code != 999) {
            return
        }
        // Type 0 calls submitBig, 1 calls submit and 2 calls submitSimple; any other type does
        // nothing.
        when (mViewModel.getType()) {
            0 -> mViewModel.submitBig(mViewModel.currentInfo())
            1 -> mViewModel.submit(mViewModel.currentInfo())
            2 -> mViewModel.submitSimple(mViewModel.currentInfo())
        }
    }

    // 播放激励视频（公共实现）
    fun showRewardAd(activity: Activity, adPosition: Int) {
        // Created once and reused for later ads in this dialog.
        if (adPresenter == null) {
            adPresenter = AdPresenter.create(activity)
        }
        adPresenter?.setAdParams(adPosition, "", "")
        adPresenter?.setListener(null)
        adPresenter?.loadAd(5000, activity)
    }

    abstract fun layoutId(): Int

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initialize.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // During onResume the lifecycle still reports STARTED, because RESUMED is reached only
        // after onResume returns, so this call passes the state check.
        scheduleNetworkCheck()
    }

    private fun scheduleNetworkCheck(){
        // 只有在STARTED状态时才允许网络检查
        if (lifecycle.currentState == Lifecycle.State.STARTED && networkCheckPending) {
            // 延迟注册网络监听
            handler?.postDelayed({ checkNetworkState()}, getCheckDelay())
        }
    }
    /**
     * 检查网络状态
     */
    private fun checkNetworkState() {
        // The delayed runnable can fire after the activity finished or the fragment detached, so
        // it stops here.
        if (isUnavailable()) return

        NetworkStateManager.instance.mNetworkStateCallback
            .observeInFragment(this
                ) { netState ->
                    if (!networkCheckPending) {
                        onNetworkState(netState)
                    }
                }
        // Blocks further registrations from later resumes of the same view.
        networkCheckPending = false
    }

    /** 网络状态变化回调，子类可覆写 */
    open fun onNetworkState(netState: NetState) {}

    open fun isUnavailable(): Boolean {
        val activity = activity
        return activity == null || activity.isFinishing || activity.isDestroyed || !isAdded || isDetached
    }

    open fun getCheckDelay(): Long {
        // Delay in milliseconds before the network observer is registered.
        return 300
    }

    override fun onDestroy() {
        super.onDestroy()
        if (handler != null) {
            // Removes every pending callback, including a network check not yet run.
            handler.removeCallbacksAndMessages(null)
        }
    }

}
