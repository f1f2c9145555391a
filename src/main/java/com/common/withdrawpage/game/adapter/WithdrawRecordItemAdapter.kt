/*
 * Fills one withdraw-record row through data binding: scene title, apply time, pay time, amount
 * and status. payStatus then decides which of the time and remark lines stay visible.
 */
package com.common.withdrawpage.game.adapter

import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.withdrawpage.R
import com.common.withdrawpage.databinding.ItemWithdrawRecordBinding
import com.garrilix.common.bean.RecordItemBean

class WithdrawRecordItemAdapter :
    BaseQuickAdapter<RecordItemBean, BaseDataBindingHolder<ViewDataBinding>>(
        R.layout.item_withdraw_record,
        null
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ViewDataBinding>,
        item: RecordItemBean
    ) {
        // The cast relies on item_withdraw_record producing an ItemWithdrawRecordBinding; any
        // other binding type throws here.
        val binding = holder.dataBinding as ItemWithdrawRecordBinding
        binding.titleTv.text = item.withdrawScene
        binding.applyTimeTv.text = "申请时间:${item.createTime}"
        // A null payTime gives a null string here, which counts as empty, so the row shows the
        // dash placeholder instead of "null".
        binding.receiveTimeTv.text =
            "到款时间:${if (TextUtils.isEmpty(item.payTime?.toString())) "——" else item.payTime}"
        binding.moneyTv.text = "${item.money}元"
        binding.statusTv.text = item.status
        binding.refuseReasonTv.text = item.remark
        // Only 0, 1 and 2 set visibility; any other payStatus leaves these views as they were last
        // set.
        when (item.payStatus) {
            0 -> {
                binding.applyTimeTv.visibility = View.VISIBLE
                binding.receiveTimeTv.visibility = View.GONE
                binding.refuseReasonTv.visibility = View.VISIBLE
                binding.refuseReasonTv.text = item.remark
            }
            1 -> {
                binding.applyTimeTv.visibility = View.VISIBLE
                binding.receiveTimeTv.visibility = View.VISIBLE
                binding.refuseReasonTv.visibility = View.GONE
            }
            // Status 2 hides both time lines and shows only the remark, whereas status 0 keeps the
            // apply time with the remark.
            2 -> {
                binding.applyTimeTv.visibility = View.GONE
                binding.receiveTimeTv.visibility = View.GONE
                binding.refuseReasonTv.visibility = View.VISIBLE
                binding.refuseReasonTv.text = item.remark
            }
        }
    }
}
