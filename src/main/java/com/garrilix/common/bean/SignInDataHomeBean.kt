package com.garrilix.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The new-user sign-in page: one DailyGold per day. Property names are the JSON keys.
 */
data class SignInDataHomeBean(
    var signed_finish: Boolean? = null,
    var daily_gold: MutableList<DailyGold>? = null,
    var bind_zfb: Boolean? = null,
    var game_cp_gbqdtc: Int? = null,
    var des: String? = null,
    var is_sign_tip: Boolean? = null,
) {
    /**
     * One day. is_signed 1 = signed; jlsp_num 1 = a reward video comes first; is_verify_phone and
     * is_verify_captcha ask for those checks before the payout; status is the day's label
     * ("已过期", "已提现", "待解锁", ...).
     */
    class DailyGold(
        var is_today: Boolean? = null,
        var is_signed: Int = 0,
        var jlsp_num: Int = 0,
        var is_verify_phone: Boolean? = null,
        var is_verify_captcha: Boolean? = null,
        var captcha_id: String? = null,
        var verify_mode: String? = null,
        var money: Float? = null,
        var type: String? = null,
        var withdraw_id: Int? = null,
        var day: Int = 0,
        var status: String? = null,
        var jiaobiao: String? = null,
    ) : MultiItemEntity {
        /** Layout kind for the adapter; the last day is set to 1. Not sent by the server. */
        @Transient
        override var itemType: Int = 0
    }
}
