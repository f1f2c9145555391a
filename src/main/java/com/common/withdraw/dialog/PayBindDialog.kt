/*
 * Tells the user that a payout failed because no account of the given payType is bound, and offers
 * to bind one, with a feed ad below. The bind button hands payType back through callback, and the
 * cancel button calls the optional onCancel. Both then dismiss the popup. payType 2 picks the
 * first icon and wording, and any other value picks the second.
 */
package com.common.withdraw.dialog

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawBindPayBinding
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.garrilix.common.app.App
import com.garrilix.common.bean.BottomADParam
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.ScreenUtils

class PayBindDialog(
    private val activity: Activity,
    private val payType: Int,
    private val callback: (Int) -> Unit,
    private val onCancel: (() -> Unit)? = null,
        ) : CenterPopupView(activity) {

    private fun onCancelClick(view: View) {
        onCancel?.invoke()
        dismiss()
    }

    private fun onBindClick(view: View) {
        callback.invoke(payType)
        dismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_bind_pay

    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<DialogWithdrawBindPayBinding>(contentView)?.run {
            ivPayIcon.setImageResource(if (payType == 2) R.mipmap.withdraw_zfb else R.mipmap.withdraw_wx)
            tvTitle.text = "${if (payType == 2) "支付宝" else "微信"}打款失败"
            tvContent.text = "你的账号当前还未绑定${if (payType == 2) "支付宝" else "微信"} \n绑定成功后方可提现～"
            // The ad module name comes from the same payType choice, and the ad is flagged as a
            // dialog ad.
            loadAd(flAdContainer, BottomADParam(true, "${if (payType == 2) "支付宝" else "微信"}绑定弹窗", ""))
            btnCancel.setOnClickListener(::onCancelClick)
            btnBind.setOnClickListener(::onBindClick)

        }
    }

    /**
     * When ads are hidden the container is removed; otherwise the ad is requested with the given
     * parameters for this dialog's Activity.
     */
    fun loadAd(frameLayout: FrameLayout?, param: BottomADParam) {
        if (App.instance.isAdHidden()) {
            frameLayout?.gone()
        } else {
            activity.run {
                val presenter = FeedAdPresenter.getInstance(this)
                presenter.setParams(param.isDialog(), param.getModule_type(), param.getDid())
                presenter.showAd(this, frameLayout)
            }
        }
    }

    /**
     * Measured with the application context instead of the dialog's Activity.
     */
    override fun getMaxWidth() = ScreenUtils.getScreenWidth(App.instance)
}
