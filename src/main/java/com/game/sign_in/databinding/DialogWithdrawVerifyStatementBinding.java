package com.game.sign_in.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.game.sign_in.ui.dialog.WithdrawVerifyStatementDialog;

/**
 * View references for dialog_withdraw_verify_statement plus its click handler variable.
 */
public abstract class DialogWithdrawVerifyStatementBinding extends ViewDataBinding {

    @NonNull
    public final TextView statementView;

    /**
     * The confirm button calls its confirm(). May be null, in which case clicks do nothing.
     */
    @Bindable
    protected WithdrawVerifyStatementDialog.ConfirmClickHandler mClickHandler;

    protected DialogWithdrawVerifyStatementBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView statementView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statementView = statementView;
    }

    public abstract void setClickHandler(@Nullable WithdrawVerifyStatementDialog.ConfirmClickHandler clickHandler);

    @Nullable
    public WithdrawVerifyStatementDialog.ConfirmClickHandler getClickHandler() {
        return mClickHandler;
    }
}
