/*
 * Binds each Rule to a withdraw-amount tile, choosing the background by the selected flag and
 * showing the amount. Only items whose tixian type is "zhoubang" show the bottom rank description,
 * and they also show a countdown when djs is positive. When a countdown ends, the single
 * FinishListener stored through setFinishListener is told, so the host can react. With no listener
 * set, the end of a countdown does nothing.
 */
package com.common.withdrawpage.game.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.withdrawpage.R
import com.garrilix.common.bean.Rule
import com.garrilix.common.widget.CountDownTimerTextView

class WithdrawItemAdapter :
    BaseQuickAdapter<Rule, BaseViewHolder>(R.layout.item_withdraw, null) {
    private var finishListener: FinishListener? = null

    override fun convert(holder: BaseViewHolder, item: Rule) {
        holder.setImageResource(
            R.id.item_bg_iv,
            if (item.isSelect) R.mipmap.icon_withdraw_short_selected else R.mipmap.icon_withdraw_short_common
        )
        holder.setText(R.id.item_money_tv, item.money?.toString())
        val topTv = holder.getView<CountDownTimerTextView>(R.id.time_tv)
        val bottomTv = holder.getView<TextView>(R.id.bottom_tv)
        topTv.visibility = if ("zhoubang" == item.tixian?.type) View.VISIBLE else View.GONE
        bottomTv.visibility = if ("zhoubang" == item.tixian?.type) View.VISIBLE else View.GONE
        bottomTv.text = item.rank_desc ?: ""
        if ("zhoubang" == item.tixian?.type && item.djs > 0) {
            topTv.visibility = View.VISIBLE
            topTv.setTime(item.djs, false)
            // The field is read when the tick finishes, not at bind time, so a listener set after
            // binding still gets the callback.
            topTv.setOnTickFinishListener {
                finishListener?.onFinish()
            }
        } else {
            topTv.visibility = View.GONE
        }
    }


    interface FinishListener {
        fun onFinish()
    }

    fun setFinishListener(l: FinishListener) {
        this.finishListener = l
    }
}
