/*
 * Shows a centered XPopup that reports a withdrawal result, filling the amount, payment icon, tip
 * text and title from the private fields below, and tells the caller which button was tapped.
 * onCreate dims the window behind the popup and binds the layout. onShow stretches the content
 * view past the screen height, and getMaxWidth lets it span the full screen width. Each button
 * dismisses the popup first and then invokes the callback, with 0 for the primary button and 1 for
 * the secondary.
 */
package com.common.withdraw.dialog

import android.content.Context
import android.text.Html
import android.util.Log
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding
import com.garrilix.common.app.App
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ScreenUtils

/**
 * 提现结果弹窗
 */
class WithdrawSuccessNewDialog protected constructor(context: Context) : CenterPopupView(context) {

    /**
     * Receives 0 or 1 after the popup is dismissed; while it is null, button taps only dismiss.
     */
    private var callback: ((Int) -> Unit)? = null

    private var amount = 0f

    private var title: String? = null

    /**
     * Value 2 selects the zfb icon; any other value, including the default 0, selects the wx icon.
     */
    private var payType = 0

    private var detail: String? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_success_new
    }

    override fun onShow() {
        super.onShow()
        var params = popupContentView.layoutParams
        // The height becomes the screen height plus 100, so a returned 1920 gives 2020.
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
            attributes!!.dimAmount = 0.7f
            dialog?.window?.attributes = attributes
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val binding: DialogWithdrawSuccessNewBinding? = DataBindingUtil.bind(contentView)
        if (binding != null) {
            Log.e("zhangsan","moneyTv:"+binding.moneyTv)
            // amount is a Float, so the text always has a decimal part, e.g. 1.5f shows "+1.5" and
            // the default shows "+0.0".
            binding?.moneyTv?.text = "+$amount"
            binding?.payTypeTv?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (payType == 2) R.mipmap.icon_success_zfb else R.mipmap.icon_success_wx,
                    0, 0, 0)
            // detail is placed after an HTML line break and parsed as markup; a null detail prints
            // as "null".
            binding?.tipTv?.text = Html.fromHtml("收到一个新的提现任务<br>$detail")
            binding?.titleTv?.text = title
            binding?.primaryBtn?.setOnClickListener {
                this.dismiss()
                callback?.invoke(0)
            }
            binding.secondaryBtn.setOnClickListener {
                this.dismiss()
                callback?.invoke(1)
            }
        }
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(App.instance)
    }

}
