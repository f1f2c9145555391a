/*
 * Centered popup that shows rule text parsed as HTML at full screen width, with a close icon that
 * dismisses it.
 */
package com.common.withdrawpage.game.dialog

import android.content.Context
import android.text.Html
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdrawpage.R
import com.common.withdrawpage.databinding.DialogWithdrawRuleBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ScreenUtils

class WithdrawRuleDialog(context: Context, private val ruleStr: String) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_rule
    }

    override fun onCreate() {
        super.onCreate()
        // Sets a 0.7 dim behind the window and enables dimming so the amount takes effect.
        if (dialog != null) {
            val params = dialog?.window?.attributes
            params!!.dimAmount = 0.7f
            dialog?.window?.attributes = params
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        val binding = DataBindingUtil.bind<DialogWithdrawRuleBinding>(contentView)
        // If binding is null, neither the text nor the close handler is set.
        binding?.let {
            it.ruleTv.text = Html.fromHtml(ruleStr)
            it.closeIv.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth(context)
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(context)
    }

    override fun getPopupHeight(): Int {
        return 0
    }

}
