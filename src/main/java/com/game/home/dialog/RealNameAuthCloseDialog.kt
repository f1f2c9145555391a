/*
 * A centred popup asks the user whether to close real-name authentication. It is as wide as the
 * screen, and its content is stretched to full screen height each time it is shown. onCreate dims
 * the window behind it and binds three click targets. The close icon and the confirm button only
 * dismiss the popup. The underlined text also dismisses it and then reports 0 through the
 * callback.
 */
package com.game.home.dialog

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.home.activity.R
import com.home.activity.databinding.DialogRealNameAuthCloseBinding
import com.garrilix.common.app.App
import com.lxj.xpopup.core.CenterPopupView
import unnamed.PopupSizeUtils
import unnamed.ScreenUtils

//实名认证关闭弹出框
class RealNameAuthCloseDialog(activity: Activity, callback: (Int) -> Unit) : CenterPopupView(activity) {
    /**
     * The only value this class ever passes to it is 0, from onCloseAndCallback.
     */
    private val onCloseCallback: (Int) -> Unit

    private val activity: Activity

    /**
     * The constructor parameters are not properties, so they are copied into private fields here.
     */
    init {
        this.onCloseCallback = callback
        this.activity = activity
    }

    /**
     * Limits the popup to the full screen width, measured with the application context.
     */
    override fun getMaxWidth(): Int {
        return  ScreenUtils.getScreenWidth(App.instance)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_real_name_auth_close
    }

    override fun onShow() {
        super.onShow()

        //调整高度
        val layoutParams = popupContentView.layoutParams
        // The content covers the full screen, with the dialog centred in it.
        layoutParams.height = PopupSizeUtils.getFullScreenHeight(App.instance)
        popupContentView.layoutParams = layoutParams

    }


    override fun onCreate() {
        super.onCreate()

        // Window settings are applied only when a host dialog exists. The attributes are changed
        // and then assigned back so the window uses the new dim amount.
        dialog?.let {
            with(dialog?.window?.attributes!!) {
                dimAmount = 0.7f
                dialog?.window?.attributes = this
            }

            // dimAmount has an effect only while FLAG_DIM_BEHIND is set on the window.
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }


        //绑定
        val viewDataBinding: DialogRealNameAuthCloseBinding? = DataBindingUtil.bind(contentView)
        viewDataBinding?.run {
            //设置样式
            ensureCloseTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG

            //事件
            closeIv.setOnClickListener { onCloseClick(this@RealNameAuthCloseDialog, it) }
            // Behaves the same as the close icon: it dismisses without any callback.
            ensureBtn.setOnClickListener { onConfirmClick(this@RealNameAuthCloseDialog, it) }
            ensureCloseTv.setOnClickListener { onCloseAndCallback(this@RealNameAuthCloseDialog, it) }
        }

    }


    /**
     * 关闭
     */
    private fun onCloseClick(view:RealNameAuthCloseDialog, v: View) {
        view.dismiss()
    }

    /**
     * 确定
     */
    private fun onConfirmClick(view:RealNameAuthCloseDialog, v: View) {
        view.dismiss()
    }

    /**
     * 关闭后回调
     */
    private fun onCloseAndCallback(view:RealNameAuthCloseDialog, v: View) {
        // The dismiss is requested first, and the callback runs right after it.
        view.dismiss()
        view.onCloseCallback.invoke(0)
    }


}
