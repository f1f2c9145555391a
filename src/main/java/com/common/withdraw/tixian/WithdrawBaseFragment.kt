/*
 * Turns withdrawal view-model events into dialogs, a permission request and ads, as a shared base
 * for fragments whose view model extends WithdrawBaseViewModel. createObserver ties each LiveData
 * to one dialog or action, so the view model decides when each dialog appears, and the dialogs
 * call back into it. A large withdrawal goes through a verify dialog before submitWithdraw; a
 * phone-state permission request ends in onPermissionGranted. When the ATM ad dialog is dismissed,
 * showAd loads another ad tagged 999, and a ContinueEvent with that code runs withdraw again on
 * the current info. The EventBus registration made in initView is removed in onDestroyView.
 */
package com.common.withdraw.tixian

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding
import com.common.withdraw.R
import com.common.withdraw.dialog.AtmWithDrawADDialogFragment
import com.common.withdraw.dialog.MakePaymentDialog
import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.dialog.WithdrawTipDialog
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.dialog.CommonDialog
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdSwitch
import unnamed.ContinueEvent
import unnamed.PopupHelper

abstract class WithdrawBaseFragment<VM : WithdrawBaseViewModel, DB : ViewDataBinding> :
    BaseVmDbFragment<VM, DB>() {

    /**
     * Registered in initView, before the fragment starts, because the Activity Result API requires
     * that; it is used only by requestPhonePermission.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Kept as one instance so later ad events reuse the same dialog rather than stacking new ones.
     */
    private var atmDialogFragment: AtmWithDrawADDialogFragment? = null

    private var adPresenter: AdPresenter? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The check stops a second register call, which EventBus would reject if initView runs
        // again while the fragment is still subscribed.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        mViewModel.setActivity(requireActivity())
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                mViewModel.onPermissionGranted()
            }
    }

    override fun initData() = Unit
    override fun lazyLoadData() = Unit


    override fun showLoading(message: String) = Unit
    override fun dismissLoading() = Unit

    override fun createObserver() {
        Log.e("gaohua", "base-createObserver")
        mViewModel.payBindEvent().observe(this) {
            Log.e("gaohua", "base-收到事件")
            showPayBindDialog(it)
        }

        mViewModel.verifyCheck().observe(this) {
            // A large withdrawal opens the verify dialog, whose button submits. Any other case,
            // including a null current info, submits at once. bigVerifyContent!! throws if a large
            // withdrawal has no content.
            val withdrawInfo = mViewModel.currentInfo()
            if (withdrawInfo != null && withdrawInfo.isBig) {
                showVerifyDialog(withdrawInfo.bigVerifyContent!!)
            } else {
                mViewModel.submitWithdraw()
            }
        }

        mViewModel.bigVerifyCheck().observe(this) {
            requestPhonePermission()
        }

        mViewModel.withdrawFailEvent().observe(this) {
            showWithdrawTipDialog(0)
        }

        mViewModel.showAdEvent().observe(this) {
            // A null current info gives the text "null" for money, and txType!! then throws.
            showAtmAd(mViewModel.currentInfo()?.money.toString(), mViewModel.currentInfo()?.txType!!)
        }

        mViewModel.withdrawInfoLiveData().observe(this, {
            // The success dialog appears only while successDialogType is 0.
            if (mViewModel.successDialogType() == 0) {
                showWithdrawSuccessDialog(it?.money ?: 0f, it.txType)
            }
        })

    }

    private fun requestPhonePermission() {
        activity?.let {
            val permissions = mutableListOf<String>()
            if (ActivityCompat.checkSelfPermission(it, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(Manifest.permission.READ_PHONE_STATE)
            }
            // When nothing is left to request, the continuation is called directly, so
            // onPermissionGranted fires once on either path.
            if (permissions.isNotEmpty()) {
                permissionLauncher?.launch(permissions.toTypedArray())
            } else mViewModel.onPermissionGranted()
        }
    }

    fun showPayBindDialog(type: Int) {
        activity?.let {
            XPopup.Builder(it)
                .asCustom(PayBindDialog(it, type, { payType ->
                    if (payType == 2) {
                        mViewModel.bindAlipay()
                    } else {
                        mViewModel.bindWechat()
                    }
                }))
                .show()
        }
    }

    fun showWithdrawTipDialog(type: Int) {
        activity?.let {
            XPopup.Builder(it)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .asCustom(WithdrawTipDialog(it, type) {
                })
                .show()
        }
    }

    fun showWithdrawSuccessDialog(money: Float, type: Int) {
        PopupHelper.builder(requireContext())
            .asCustom(
                MakePaymentDialog(
                    requireContext(),
                    money.toString(),
                    type,
                    "提现弹窗-提现成功",
                    true) {}
            )
            .show()
    }


    private fun showAtmAd(money: String, type: Int) {
        // The ad switch is checked first, so the dialog is never created or shown while ads are
        // off.
        if (!AdSwitch.isEnabled()) return
        if (atmDialogFragment == null) {
            atmDialogFragment = AtmWithDrawADDialogFragment.newInstance()
        }
        // The dialog is shown only when no ad is already on screen. The type becomes a flag that
        // is true only for txType 2.
        if (atmDialogFragment?.isAdShown() == false) {
            atmDialogFragment?.show(childFragmentManager, javaClass.simpleName, money, type == 2)
        }
        // The dismiss callback is set on every call, even when the dialog was not shown this time.
        atmDialogFragment?.setDismissCallback {
            showAd(requireActivity(), 999)
        }
    }


    fun showVerifyDialog(verifyContent: String) {
        val verifyDialog = CommonDialog(activity, true)
        verifyDialog.setCanceledOnTouchOutside(true)
        val verifyCView = View.inflate(activity, R.layout.dialog_withdraw_verify, null)

        val msgTextView = verifyCView.findViewById<TextView>(R.id.tv_msg)
        val verifyBtn = verifyCView.findViewById<TextView>(R.id.verify_btn)
        val closeIv = verifyCView.findViewById<ImageView>(R.id.closeIv)
        // The content is rendered as HTML, so tags in the server text style the message.
        msgTextView.text = Html.fromHtml(verifyContent)

        // Confirming is the only path from the verify dialog to submitWithdraw; closing it drops
        // the withdrawal.
        verifyBtn.setOnClickListener {
            verifyDialog.dismiss()
            mViewModel.submitWithdraw()
        }

        closeIv.setOnClickListener {
            verifyDialog.dismiss()
        }

        verifyDialog.setView(verifyCView)
        if (!verifyDialog.isShowing) verifyDialog.show()
    }

    // Code 999 marks the event sent after the ATM ad; it resumes the withdrawal
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        if (event?.code == 999) {
            mViewModel.withdraw(mViewModel.currentInfo())
        }
    }


    fun showAd(activity: Activity, event: Int) {
        // The presenter is created once, with the first activity passed in. Later calls reuse it
        // and only reset its params and listener before loading.
        if (adPresenter == null) {
            adPresenter = AdPresenter.create(activity)
        }
        adPresenter?.setAdParams(event, "", "")
        adPresenter?.setListener(null)
        adPresenter?.loadAd(5000, activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This matches the registration in initView, so a destroyed view gets no ContinueEvent.
        EventBus.getDefault().unregister(this)
    }

}
