package com.common.withdraw.tixian

import com.google.gson.annotations.SerializedName

/**
 * One withdraw as the page submits it: the rule's tixian data (same JSON keys as WithdrawInfo, so
 * the page copies one into the other) plus what the page adds before submitting: the balance,
 * the reward-video count, the big-withdraw flag and texts, the service page and the bind states.
 */
data class WithdrawInfoBean(
    @SerializedName("pay_type") var txType: Int = 2,
    @SerializedName("money") var money: Float = 0f,
    @SerializedName("type") var type: String? = null,
    @SerializedName("withdraw_id") var withdraw_id: Int? = null,
    @SerializedName("bind_wx") var bind_wx: Boolean = false,
    @SerializedName("bind_zfb") var bind_zfb: Boolean = false,
    @SerializedName("captcha_id") var captcha_id: String? = null,
    @SerializedName("is_verify_captcha") var is_verify_captcha: Boolean? = null,
    @SerializedName("is_verify_phone") var is_verify_phone: Boolean? = null,
    @SerializedName("verify_mode") var verify_mode: String? = null,
    var user_money: Float = 0f,
    var firstAli: Boolean = false,
    var waiter_url: String = "",
    var big_success_desc: String = "",
    var big_success_btn: String = "",
    var jlspNum: Int = 0,
    var isBig: Boolean = false,
    var bigVerifyContent: String? = null,
)
