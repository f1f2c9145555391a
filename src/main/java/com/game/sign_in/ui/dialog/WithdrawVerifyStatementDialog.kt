/*
 * Shows a centered popup that displays a statement in a scrollable text view and confirms with one
 * button. On creation it binds the inflated layout, fills the text view from statementText and
 * attaches ConfirmClickHandler. Confirming closes the popup, then runs the stored onConfirm
 * callback.
 */
package com.game.sign_in.ui.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import androidx.databinding.DataBindingUtil
import com.game.sign_in.R
import com.game.sign_in.databinding.DialogWithdrawVerifyStatementBinding
import com.lxj.xpopup.core.CenterPopupView

class WithdrawVerifyStatementDialog protected constructor(context: Context) : CenterPopupView(context) {
    private var statementText: String? = null
    /**
     * Must be assigned before confirm runs, because reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onConfirm: () -> Unit
    private var binding: DialogWithdrawVerifyStatementBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_verify_statement
    }

    override fun onCreate() {
        super.onCreate()
        // The binding is kept nullable, so setupContent does nothing when no binding is present.
        this.binding = DataBindingUtil.bind(this.popupImplView)
        setupContent()
    }

    private fun setupContent() {
        val binding = this.binding
        if (binding != null) {
            binding.clickHandler = ConfirmClickHandler()
            val statementView = binding.statementView
            statementView.setText(this.statementText)
            // Lets the text view scroll on its own when the statement is longer than the visible
            // area.
            statementView.setMovementMethod(ScrollingMovementMethod.getInstance())
        }
    }

    inner class ConfirmClickHandler {
        fun confirm() {
            // Dismisses first, so the callback runs while the popup is already closing.
            this@WithdrawVerifyStatementDialog.dismiss()
            onConfirm.invoke()
        }
    }

    companion object
}
