/*
 * Binds daily sign-in reward entries to day cards, inflating one of two layouts per entry's item
 * type and restyling each card from its status string. When the adapter is attached to a grid, the
 * seventh card is widened to two columns. convert sorts entries into three looks: expired or
 * withdrawn, waiting to unlock, and every other status, shown as awaiting withdrawal. Each branch
 * sets the background, day and status colors, status text and coin image, and all but the first
 * restyle the corner badge.
 */
package com.game.sign_in.ui.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.game.sign_in.R
import com.hjq.shape.view.ShapeTextView
import com.garrilix.common.bean.SignInDataHomeBean
import me.hgj.jetpackmvvm.ext.view.gone

class NewerSignInAdapter :
    BaseMultiItemQuickAdapter<SignInDataHomeBean.DailyGold, BaseViewHolder>(null) {

    /**
     * Item types 0 and 1 each get their own layout, and each entry's itemType picks which one is
     * inflated.
     */
    init {
        addItemType(0, R.layout.item_sign_in_0)
        addItemType(1, R.layout.item_sign_in_1)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // The seventh item spans two columns
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Zero-based position 6 is the seventh card; every other position takes a
                    // single span.
                    return if (position == 6) 2 else 1
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: SignInDataHomeBean.DailyGold) {
        val iv_bg = holder.getView<ImageView>(R.id.iv_bg)
        val stv_max_money = holder.getView<ShapeTextView>(R.id.stv_max_money)
        val tv_day = holder.getView<TextView>(R.id.tv_day)
        val tv_status = holder.getView<TextView>(R.id.tv_status)
        val iv_golds = holder.getView<ImageView>(R.id.iv_golds)
        tv_day.text = "第" + item.day + "天"
        // Expired and withdrawn share one look; is_signed then shows expired for 0 and claimed for
        // any other value.
        if (TextUtils.equals(item.status, "已过期") || TextUtils.equals(item.status, "已提现")) {
            //已过期：bg_signin_out_date_took
            //已提现：bg_signin_out_date_took
            stv_max_money.gone()
            iv_bg.setBackgroundResource(R.drawable.bg_signin_out_date_took)
            tv_day.setTextColor(context.getColor(R.color.color_999999))
            tv_status.setTextColor(tv_status.context.getColor(R.color.color_818181))
            // Resource 0 clears the rounded background that a recycled holder may keep from the
            // awaiting-withdrawal branch.
            tv_status.setBackgroundResource(0)
            if (item.is_signed == 0) {
                tv_status.text = "已过期"
                iv_golds.setImageResource(R.mipmap.ic_signin_out_date)
            } else {
                tv_status.text = "已领取"
                iv_golds.setImageResource(R.mipmap.ic_signin_took)
            }
        } else if (TextUtils.equals(item.status, "待解锁")) {//待解锁：bg_signin_unlock
            iv_bg.setBackgroundResource(R.drawable.bg_signin_unlock)
            // The badge color lives in its shape drawable, so intoBackground must run after
            // setSolidColor for the new color to show.
            val builder = stv_max_money.getShapeDrawableBuilder()
            builder.setSolidColor(stv_max_money.getContext().getColor(R.color.color_FD776C))
            builder.intoBackground()
            stv_max_money.text = item.jiaobiao

            // Only days 1, 3 and 7 show the badge; day 2, for example, hides it even though its
            // text is set.
            if (item.day == 1 || item.day == 3 || item.day == 7) {
                stv_max_money.visibility = View.VISIBLE
            } else {
                stv_max_money.visibility = View.GONE
            }
            tv_day.setTextColor(context.getColor(R.color.color_99FFFFFF))
            tv_status.setTextColor(tv_status.getContext().getColor(R.color.color_99F8511E))
            tv_status.setBackgroundResource(0)
            tv_status.text = "待解锁"
            iv_golds.setImageResource(R.mipmap.sign_in_ic_big_golds)
            //待提现：bg_signin_today
        } else {
            val builder = stv_max_money.getShapeDrawableBuilder()
            builder.setSolidColor(stv_max_money.getContext().getColor(R.color.color_FF2B2B))
            builder.intoBackground()
            stv_max_money.text = item.jiaobiao

            // Same day rule as the unlock branch, so badge visibility stays consistent across
            // states.
            if (item.day == 1 || item.day == 3 || item.day == 7) {
                stv_max_money.visibility = View.VISIBLE
            } else {
                stv_max_money.visibility = View.GONE
            }
            iv_bg.setBackgroundResource(R.drawable.bg_signin_today)
            tv_day.setTextColor(Color.WHITE)
            tv_status.text = "待提现"
            tv_status.setTextColor(tv_status.getContext().getColor(R.color.color_F9612A))
            tv_status.setBackgroundResource(R.drawable.bg_shape_white_radius_8)
            iv_golds.setImageResource(R.mipmap.sign_in_ic_item_golds)
        }
    }
}
