/*
 * Shows a centered popup confirming a withdrawal of amount, styled by payType, with an optional
 * feed ad at the bottom. onCreate binds the layout, fills in colors, icons and text, and animates
 * the amount with numberFlipView. The close icon leads to onCancelClick and the success button to
 * onServiceClick. A close tap reports 0 and then, through dismissal, 2. The amount string is
 * parsed as a float in several places, and an unparsable value counts as 0.
 */
package com.common.withdraw.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogMakePaymentBinding
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.garrilix.common.app.App
import com.garrilix.common.model.AppConfigManager
import com.garrilix.common.webview.WebViewActivity
import com.lxj.xpopup.core.CenterPopupView
import unnamed.CustomerServiceHelper
import unnamed.ScreenUtils

class MakePaymentDialog(
        context: Context,
        private val amount: String,
        private val payType: Int = 2,
        private val moduleType: String,
        private val showAd: Boolean,
        private val waiter_url: String = "",
        private val bigSuccessDesc: String = "",
        private val bigSuccessBtn: String = "",
        private var callback: (Int) -> Unit,
) : CenterPopupView(context) {

    companion object

    private fun onCancelClick(view: View) {
        // Reports 0 to the caller. The onDismiss override reports 2.
        callback.invoke(0)
        dismiss()
    }

    private fun onServiceClick(view: View) {
        dismiss()
        // Amounts above 1 open the web page after dismissing; amounts of 1 or less, or unparsable
        // ones, only dismiss. Example: "0.3" just closes, "5" opens the page.
        if ((amount.toFloatOrNull() ?: 0f) > 1) {
            val intent = Intent(context, WebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("Url", waiter_url)
            bundle.putString("Task", "Login")
            bundle.putString("Title", "客服反馈")
            intent.putExtras(bundle)
            context.startActivity(intent)
            CustomerServiceHelper.getInstance().onServiceOpened()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_make_payment

    override fun onCreate() {
        super.onCreate()
        // Sets the dim behind the popup to 0.7 and adds FLAG_DIM_BEHIND so that amount takes
        // effect.
        if (dialog != null) {
            val lp = dialog?.window?.attributes
            lp!!.dimAmount = 0.7f
            dialog?.window?.attributes = lp
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val binding = DataBindingUtil.bind<DialogMakePaymentBinding>(contentView)
        binding?.run {
            shapeBg.shapeDrawableBuilder.setSolidColor(if (payType == 2) Color.parseColor("#1576FB") else Color
                    .parseColor("#1CBB20")).intoBackground()
            // The ad loads only when the caller asked for one and the config switch is on;
            // otherwise the container is left as laid out.
            if (showAd && AppConfigManager.appConfig.isDialog_bottom_ad_switch()) {
                loadAd(ttAdContainer)
            }
            tvPayType.text = if (payType == 2) "支付宝提现" else "微信"
            tvPayType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    if (payType == 2) R.mipmap.icon_success_zfb else R.mipmap.icon_success_wx,
                    0,
                    0
            )
            btnSuccess.setStrokeColor(context.resources.getColor(if (payType == 2) R.color.color_0D3881 else R.color.color_0A4B0E))
            btnSuccess.setBackgroundResource(if (payType == 2) R.mipmap.icon_withdraw_success_blue else R.mipmap.icon_withdraw_success_green)
            tvSuccessDesc.text = bigSuccessDesc
            btnSuccess.text = bigSuccessBtn
            tvAmount.text = "${amount}元"
            // Uses the same above-1 threshold as onServiceClick, so for larger amounts the close
            // icon is hidden.
            ivClose.visibility = if ((amount.toFloatOrNull() ?: 0f) > 1) View.GONE else View.VISIBLE
            numberFlipView.setCharDefaultBackground(if (payType == 2) R.drawable.bg_ff55adff_radius_6 else R.drawable.bg_ff17aa33_radius_6)

            //金额赋值
            val targetAmount = amount.toFloatOrNull() ?: 0f
            // The step grows by 1 until target divided by step drops below 30, which limits the
            // number of animation steps. Example: 100 gives 0.05, 1.05, 2.05, 3.05 and then 4.05
            // (100/4.05 is about 24.7); 3 stops at 1.05; 0.5 keeps 0.05.
            var increase = 0.05f
            while ((targetAmount / increase) >= 30) {
                increase += 1f
            }
            // Whole amounts of 100 or more show no decimals, and everything else shows two.
            // Example: 150 gives "150", 150.5 gives "150.50", and 20 gives "20.00".
            val format = if (targetAmount >= 100 && (targetAmount - targetAmount.toInt() == 0f)) "%.0f" else "%.2f"
            // Both branches pass the same arguments, so amounts with and without a decimal point
            // animate alike.
            if (amount.split(".").size >= 2) {
                numberFlipView.setText(
                        startNumber = 0f,
                        endNumber = targetAmount,
                        duration = 1000,
                        increase = increase,
                        format = format
                )
            } else {
                numberFlipView.setText(
                        startNumber = 0f,
                        endNumber = targetAmount,
                        duration = 1000,
                        increase = increase,
                        format = format
                )
            }

            ivClose.setOnClickListener(::onCancelClick)
            btnSuccess.setOnClickListener(::onServiceClick)
            Log.e("jdoe", "isShowAd:${showAd}")
            Log.e("jdoe", "isDialog_bottom_ad_switch:${AppConfigManager.appConfig.isDialog_bottom_ad_switch()}")
        }
    }

    /**
     * When ads are hidden app-wide, the container is removed. Otherwise a feed ad is shown only if
     * the popup's context is an Activity, and a non-Activity context leaves the container
     * untouched.
     */
    private fun loadAd(frameLayout: FrameLayout) {
        if (App.instance.isAdHidden()) {
            frameLayout.visibility = View.GONE
        } else {
            Log.e("jdoe", "context:${context}")
            if (context is Activity) {
                Log.e("jdoe", "展示信息流")
                (context as Activity).run {
                    val presenter = FeedAdPresenter.getInstance(this)
                    presenter.setParams(true, moduleType, "")
                    presenter.showAd(this@run, frameLayout)
                }
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs on every dismissal, including after either button, so the caller receives 2 each
        // time the popup closes.
        callback.invoke(2)
    }

    /**
     * Width and maximum width both equal the screen width, so the popup spans the screen.
     */
    override fun getPopupWidth() = ScreenUtils.getScreenWidth(context)

    override fun getMaxWidth() = ScreenUtils.getScreenWidth(context)

    override fun getPopupHeight(): Int {
        return 0
    }
}
