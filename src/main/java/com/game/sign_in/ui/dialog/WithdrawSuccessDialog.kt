/*
 * Shows a centered popup confirming a withdrawal, styled by withdrawType: 1 selects the WeChat
 * background, label, text color and icon, and any other value selects the Alipay ones. onCreate
 * binds the layout, turns an amount of exactly "0" into "0.00", loads a banner ad and sets the
 * branded views. It also sets a congratulation line with the amount in HTML, then styleAmountText
 * puts rounded spans under the amount's last characters. Closing through CloseHandler dismisses
 * first and then calls closeListener.
 */
package com.game.sign_in.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.game.sign_in.R
import com.game.sign_in.databinding.DialogWithdrawSuccessBinding
import com.garrilix.common.base.BaseCenterPopupView
import com.lxj.xpopup.core.BasePopupView
import unnamed.AdShowHelper
import unnamed.BannerAd
import unnamed.DpUtils
import unnamed.PopupHelper
import unnamed.RoundSpan
import unnamed.ScreenUtils

class WithdrawSuccessDialog(
    private val mActivity: Activity,
    private var amount: String?,
    private val withdrawType: Int,
    private val closeListener: () -> Unit
) :
    BaseCenterPopupView(mActivity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_success
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(getPopupImplView())
        // Only the exact string "0" is rewritten; any other value, such as "5", is shown as given.
        if (TextUtils.equals(amount, "0")) {
            amount = "0.00"
        }
        AdShowHelper.show(
            mActivity, binding?.flAdContainer, BannerAd(
                true, "提现成功弹窗底部", ""
            )
        )
        binding?.apply {
            setController(CloseHandler())
            setMWithdrawWay(withdrawType)
            if (withdrawType == 1) {
                ivBg.setBackgroundResource(R.drawable.bg_wechat_withdraw)
                tvWayName.text = "微信提现"
                tvWayName.setTextColor(Color.parseColor("#2FC422"))
                ivIcon.setImageResource(R.drawable.icon_withdraw_wechat)
            } else {
                ivBg.setBackgroundResource(R.drawable.bg_alipay_withdraw)
                tvWayName.text = "支付宝提现"
                tvWayName.setTextColor(Color.parseColor("#1A8EFB"))
                ivIcon.setImageResource(R.mipmap.icon_withdraw_alipay)
            }

            // 恭喜成功提现
            stvMoneyTip.text = Html.fromHtml(
                "恭喜成功提现<font color='#FED430'>$amount" +
                        "元</font>", Html.FROM_HTML_MODE_LEGACY
            )
        }

        styleAmountText()
    }

    private fun styleAmountText() {
        val spannableString = SpannableString(amount) // 提现金额

        val amountLength = spannableString.length
        val roundColor = if (withdrawType == 1) {
            context.getColor(R.color.color_22AC1A)
        } else {
            context.getColor(R.color.color_55ADFC)
        }
        // All three spans share this size and the dp(6) value; only the color depends on
        // withdrawType.
        val roundWidth = DpUtils.dp(32)
        val roundHeight = DpUtils.dp(4)

        // 添加圆角背景 Span
        if (amountLength >= 4) {
            spannableString.setSpan(
                RoundSpan(roundColor, DpUtils.dp(6), width = roundWidth, height = roundHeight),
                amountLength - 4,
                amountLength - 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (amountLength >= 2) {
            spannableString.setSpan(
                RoundSpan(roundColor, DpUtils.dp(6), width = roundWidth, height = roundHeight),
                amountLength - 2,
                amountLength - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (amountLength >= 1) {
            spannableString.setSpan(
                RoundSpan(roundColor, DpUtils.dp(6), width = roundWidth, height = roundHeight),
                amountLength - 1,
                amountLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding?.tvMoney?.text = spannableString
    }

    /**
     * Assigned in onCreate and null before that, so every access uses safe calls.
     */
    private var binding: DialogWithdrawSuccessBinding? = null

    override fun onDismiss() {
        super.onDismiss()
        // Clears the companion reference so the dismissed popup is no longer held.
        popupView = null
    }


    inner class CloseHandler {
        fun onClose() {
            dismiss()
            closeListener.invoke()
        }
    }

    companion object {
        private var popupView: BasePopupView? = null
        fun show(
            mActivity: Activity,
            amount: String?,
            withdrawType: Int,
            closeListener: () -> Unit
        ) {
            // Replaces popupView without checking for an instance already showing, and returns
            // nothing to the caller.
            popupView = PopupHelper.builder(mActivity)
                .maxHeight(ScreenUtils.getScreenHeight(mActivity))
                .maxWidth(ScreenUtils.getScreenWidth(mActivity))
                .asCustom(WithdrawSuccessDialog(mActivity, amount, withdrawType, { closeListener() }))
                .show()
        }
    }
}
