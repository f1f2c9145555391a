/*
 * Shows a dialog listing withdrawal records, backed by WithdrawRecordViewModel. initView wires the
 * close button and recycler, lazyLoadData asks the view model for records, and createObserver
 * writes the nickname, id and list into the views when recordLiveData emits. Callers get the held
 * fragment from getInstance, then call showFragment with a manager.
 */
package com.common.withdrawpage.game.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.common.withdrawpage.R
import com.common.withdrawpage.databinding.FragmentWithdrawRecordBinding
import com.common.withdrawpage.game.adapter.WithdrawRecordItemAdapter
import com.common.withdrawpage.game.viewmodel.WithdrawRecordViewModel
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.mvvm.base.BaseVmDbDialogFragment

/**
 * Only one instance is kept through getInstance, so the same fragment is reused while it is
 * shown; once dismissed it is let go, and the next getInstance makes a new one.
 */
class WithdrawRecordFragment : BaseVmDbDialogFragment<WithdrawRecordViewModel, FragmentWithdrawRecordBinding>() {

    private var fragmentManager: FragmentManager? = null
    /**
     * Built on first use and kept for the fragment's life, so setupRecyclerView and later observer
     * updates share one adapter.
     */
    private val recordAdapter: WithdrawRecordItemAdapter by lazy {
        WithdrawRecordItemAdapter()
    }
    override fun getLayoutId()
            = R.layout.fragment_withdraw_record

    override fun initView(savedInstanceState: Bundle?) {
        setupRecyclerView()
        mDatabind.closeIv.setOnClickListener {
            dismiss()
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mViewModel.requestWithdrawRecord()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only the currently held fragment clears the slot, so dismissing an older fragment cannot
        // drop a newer one.
        if (instance == this) instance = null
    }

    override fun isTouchOutsideCancelable(): Boolean {
        return true
    }

    private fun setupRecyclerView(){
        mDatabind.recordRecycler.layoutManager = XLinearLayoutManager(context)
        mDatabind.recordRecycler.adapter = recordAdapter
    }

    override fun createObserver() {
        // A null emission is skipped by the safe call, and a null uname or uid is shown as empty
        // text.
        mViewModel.recordLiveData.observe(this, {
            it?.apply {
                mDatabind.nickNameTv.text = uname ?: ""
                mDatabind.pidTv.text = uid ?: ""
                // For a null or empty list the recycler is only hidden; setList is not called, so
                // the adapter keeps any earlier items.
                if (!it.list.isNullOrEmpty()){
                    mDatabind.recordRecycler.visibility = View.VISIBLE
                    recordAdapter.setList(list)
                }else{
                    mDatabind.recordRecycler.visibility = View.GONE
                }
            }
        })
    }

    /**
     * A null manager makes this a no-op.
     */
    fun showFragment(fragmentManager: FragmentManager?) {
        if (fragmentManager == null) return
        this.fragmentManager = fragmentManager
        // When not yet added, this shows the companion-held fragment, which is this one when it
        // came from getInstance.
        if (!isAdded) instance?.show(fragmentManager, TAG)
        // When already added, this shows the existing dialog again; before the dialog is created,
        // dialog is null and nothing happens.
        dialog?.show()
    }

    companion object {
        private var instance: WithdrawRecordFragment? = null
        private var TAG = "WithdrawRecordFragment"
        fun getInstance(): WithdrawRecordFragment {
            if (instance == null) {
                instance = WithdrawRecordFragment()
            }
            return instance!!
        }
    }
}
