/*
 * Binds each Rule to a task row with an icon, title, action button or finished mark, and video
 * progress. tx_status drives the button: 0 and 1 give two different labels, with 1 also getting
 * the green style, and any other value gets a third label. Status 2 swaps the button for the
 * finish image. Progress compares userVideoNum with totalVideoNum and is capped at full.
 */
package com.common.withdrawpage.game.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.withdrawpage.R
import com.garrilix.common.bean.Rule
import com.garrilix.common.widget.StrokeTextView
import unnamed.ImageLoader

class WithdrawTaskItemAdapter :
    BaseQuickAdapter<Rule, BaseViewHolder>(R.layout.item_withdraw_task, null) {
    override fun convert(holder: BaseViewHolder, item: Rule) {
        val iconIv = holder.getView<ImageView>(R.id.item_red_iv)
        val actionTv = holder.getView<StrokeTextView>(R.id.action_tv)
        val finishIv = holder.getView<ImageView>(R.id.finish_iv)
        val progressBar = holder.getView<ProgressBar>(R.id.progress_bar)
        val guideLl = holder.getView<LinearLayout>(R.id.anim_ll)
        guideLl.visibility = if (item.isShowGuide) View.VISIBLE else View.GONE
        // The progress bar is hidden on every bind, even though its progress is still computed
        // below.
        holder.setGone(R.id.progress_bar, true)
        holder.setText(R.id.item_content_tv, item.title)
        holder.setText(
            R.id.action_tv,
            if (item.tx_status == 0) "去开局" else if (item.tx_status == 1) "立即提现" else "已提现"
        )
        actionTv.setBackgroundResource(if (item.tx_status == 1) R.mipmap.icon_withdraw_task_green else R.mipmap.icon_withdraw_task_blue)
        actionTv.setStrokeColor(context.getColor(if (item.tx_status == 1) R.color.color_0A4B0E else R.color.color_0D3881))
        if (item.tx_status != 2) {
            actionTv.visibility = View.VISIBLE
            finishIv.visibility = View.GONE
        } else {
            actionTv.visibility = View.GONE
            finishIv.visibility = View.VISIBLE
        }
        // icon must be non-null; the !! throws otherwise.
        ImageLoader.load(
            context,
            item.icon!!,
            iconIv
        )
        // When the count goes past the total, it shows as full. For example, 12 of 10 gives 120 >
        // 100, so progress is 100 and the text is "10/10". userVideoNum must be non-null whenever
        // totalVideoNum is positive.
        if ((item.totalVideoNum ?: 0) > 0 && item.userVideoNum!! * 100f / item.totalVideoNum!! > 100f) {
            progressBar.progress = 100
            holder.setText(R.id.progress_tv, "${item.totalVideoNum}/${item.totalVideoNum}")
        } else {
            holder.setText(
                R.id.progress_tv,
                if (item.totalVideoNum != null && item.totalVideoNum != 0) "${item.userVideoNum}/${item.totalVideoNum}" else "0/0"
            )
            // For example, 3 of 8 gives 37.5, truncated to 37. A null or zero total gives 0 and
            // the "0/0" text.
            progressBar.progress =
                if (item.totalVideoNum != null && item.totalVideoNum != 0) {
                    (item.userVideoNum!! * 100f / item.totalVideoNum!!).toInt()
                } else {
                    0
                }
        }
    }
}
