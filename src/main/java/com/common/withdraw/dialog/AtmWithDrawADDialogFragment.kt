/*
 * Shows a payout amount, its destination and, unless ads are hidden, a feed ad, then reports when
 * it closes. A caller gets an instance from newInstance, may set a dismiss callback and calls the
 * four-argument show, whose values onViewCreated writes into the texts. onDismiss clears the
 * showing flag before the callback runs, so isAdShown is already false inside it.
 */
package com.common.withdraw.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.common.withdraw.R
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.garrilix.common.app.App

/**
 * The "paying out" dialog shown before the withdraw's reward video: the amount, where it goes, and
 * a feed ad. Closing it runs the dismiss callback (the video).
 */
class AtmWithDrawADDialogFragment : DialogFragment() {
    private var showing = false
    private var money = ""
    private var isAlipay = true
    private var dismissCallback: (() -> Unit)? = null

    /** True while the dialog is on screen. */
    fun isAdShown(): Boolean = showing

    fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    /**
     * money and isAlipay must be stored before show, because onViewCreated reads them when the
     * view is built afterward.
     */
    fun show(manager: FragmentManager, tag: String?, money: String, isAlipay: Boolean) {
        this.money = money
        this.isAlipay = isAlipay
        showing = true
        show(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_atm_withdraw_ad, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.atm_amount_tv).text = getString(R.string.atm_withdraw_amount, money)
        // When isAlipay is false, the WeChat name is used for the destination text.
        view.findViewById<TextView>(R.id.atm_pay_type_tv).text = getString(
            R.string.atm_withdraw_to, getString(if (isAlipay) R.string.atm_withdraw_alipay else R.string.atm_withdraw_wechat)
        )
        view.findViewById<View>(R.id.atm_ok_btn).setOnClickListener { dismiss() }
        val adContainer = view.findViewById<FrameLayout>(R.id.atm_ad_container)
        // With ads hidden the container is set to GONE, so it takes no space.
        if (App.instance.isAdHidden()) {
            adContainer.visibility = View.GONE
        } else {
            val activity = requireActivity()
            FeedAdPresenter.getInstance(activity).apply {
                setParams(true, "ATM提现弹窗", "")
                showAd(activity, adContainer)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any dismissal, by the OK button or otherwise, ends here; if no callback is set, nothing
        // follows.
        showing = false
        dismissCallback?.invoke()
    }

    companion object {
        fun newInstance() = AtmWithDrawADDialogFragment()
    }
}
