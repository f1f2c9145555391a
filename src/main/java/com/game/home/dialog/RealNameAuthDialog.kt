/*
 * A full-screen popup collects a name and an ID number for real-name authentication. Its width is
 * the screen width, and its content height is reset to full screen height on each show. onCreate
 * dims the window, sets pan mode for the soft keyboard, marks both labels as required and wires
 * two buttons to the callback. Cancel reports 0 with empty strings, and a valid submit reports 1
 * with the trimmed values. The popup never dismisses itself, so closing it is left to the
 * callback's owner.
 */
package com.game.home.dialog

import android.app.Activity
import android.text.Html
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.home.activity.R
import com.home.activity.databinding.DialogRealNameAuthBinding
import com.garrilix.common.app.App
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.PopupSizeUtils
import unnamed.RealNameValidator
import unnamed.ScreenUtils

//实名认证弹出框
class RealNameAuthDialog(activity: Activity, callback: (Int, String, String) -> Unit) : FullScreenPopupView(activity) {
    private val activity: Activity
    /**
     * First argument is 1 for submit and 0 for cancel; the strings are the trimmed name and ID
     * number, or empty on cancel.
     */
    private val onSubmitCallback: (Int, String, String) -> Unit

    init {
        this.activity = activity
        this.onSubmitCallback = callback
    }

    override fun getMaxWidth(): Int {
        return  ScreenUtils.getScreenWidth(App.instance)
    }


    /**
     * Uses the view's own context, while getMaxWidth uses the application instance; both give the
     * screen width.
     */
    override fun getPopupWidth(): Int {
        return  ScreenUtils.getScreenWidth(context)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_real_name_auth
    }

    override fun onShow() {
        super.onShow()

        //调整高度
        val layoutParams = popupContentView.layoutParams
        layoutParams.height = PopupSizeUtils.getFullScreenHeight(App.instance)
        popupContentView.layoutParams = layoutParams

    }


    override fun onCreate() {
        super.onCreate()

        dialog?.let {
            with(dialog?.window?.attributes!!) {
                dimAmount = 0.7f
                // Pan mode moves the window up instead of resizing it, so the keyboard does not
                // cover the focused field.
                softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                dialog?.window?.attributes = this
            }

            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        //绑定
        val viewDataBinding: DialogRealNameAuthBinding?  = DataBindingUtil.bind(contentView)

        viewDataBinding?.run {
            //处理必填项
            nameText.text = Html.fromHtml("<font color='#F76C6C'>*</font><font color='#8C4E28'>姓名：</font>")
            idCardText.text = Html.fromHtml("<font color='#F76C6C'>*</font><font color='#8C4E28'>证件号：</font>")

            //事件
            closeIv.setOnClickListener { onCancelClick(this@RealNameAuthDialog, it) }
            // Passes the binding so the submit handler can read both input fields.
            ensureBtn.setOnClickListener { onSubmitClick(this, this@RealNameAuthDialog, it) }
        }


        // One second after onCreate, pan mode is applied again directly on the window.
        postDelayed({onDelayedShow(this)},1000)


    }


    /**
     * 暂不填写
     */
    private fun onCancelClick(dialog: RealNameAuthDialog, v: View) {
        // Cancel does not dismiss; the caller receives 0 and two empty strings.
        dialog.onSubmitCallback.invoke(0, "", "")
    }

    /**
     * 提交
     */
    private fun onSubmitClick(viewDataBinding: DialogRealNameAuthBinding, dialog: RealNameAuthDialog, v: View) {
        // Validation sees the untrimmed text, but the callback gets trimmed text: " Li " is
        // checked as typed and sent as "Li". Invalid input returns with no message from this
        // class.
        if (!RealNameValidator.isValid(viewDataBinding.nameEdt.text.toString(), viewDataBinding.idCardEdt.text.toString())) {
            return
        }

        val name = viewDataBinding.nameEdt.text.toString().trim()
        val cardid = viewDataBinding.idCardEdt.text.toString().trim()

        dialog.onSubmitCallback.invoke(1, name, cardid)

    }

    private fun onDelayedShow(dialog: RealNameAuthDialog) {

        dialog.dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

    }


}
