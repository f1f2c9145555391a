/*
 * Shows a centered popup that explains why a withdrawal cannot go ahead, picking one of two fixed
 * messages by tipType. Window dimming, the content height of screen height plus 100 and the
 * full-screen width work the same way as in WithdrawSuccessNewDialog. The close and confirm
 * buttons both dismiss the popup and then call the callback with 0, so the caller cannot tell
 * which one was tapped.
 */
package com.common.withdraw.dialog

import android.app.Activity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawTipBinding
import com.garrilix.common.app.App
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ScreenUtils

/**
 * 提现提示框
 */
class WithdrawTipDialog(private val activity: Activity,
                        private val tipType: Int,
                        private val callback: (Int) -> Unit): CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_tip
    }

    override fun onShow() {
        super.onShow()
        var params = popupContentView.layoutParams
        params.height = ScreenUtils.getScreenHeight(App.instance) + 100
        popupContentView.layoutParams = params
    }

    override fun onCreate() {
        super.onCreate()
        if (null != dialog) {
            var attributes: WindowManager.LayoutParams? = null
            if (null != dialog && null != dialog.window && null != dialog.window) {
                attributes = dialog.window.attributes
            }
            // Together with FLAG_DIM_BEHIND, this darkens whatever lies behind the popup by a dim
            // amount of 0.7.
            attributes!!.dimAmount = 0.7f
            dialog?.window?.attributes = attributes
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val binding: DialogWithdrawTipBinding? = DataBindingUtil.bind(contentView)
        if (binding != null) {
            // tipType 0 picks the insufficient-balance texts; any other value picks the
            // used-up-count texts, for both the title and the content.
            binding.titleTv.text = if(tipType == 0) "账户红包余额不足" else "可提现次数不足"
            // The \n breaks the second message onto two lines.
            binding.contentTv.text = if(tipType == 0) "赚更多红包再来提现吧~" else "今日“极速提现”提现次数已\n用完，明日再来提现吧~"
            binding.closeBtn.setOnClickListener {
                this.dismiss()
                callback.invoke(0)
            }
            binding.confirmBtn.setOnClickListener {
                this.dismiss()
                callback.invoke(0)
            }
        }

    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(App.instance)
    }

}
