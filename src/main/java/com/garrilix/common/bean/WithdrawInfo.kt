/*
 * Holds withdrawal data that Gson maps from JSON keys given by each SerializedName, covering
 * account binding flags, phone and captcha verification requirements, amount, type and ids.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key leaves money at 0F and every other field null.
 * The JSON key "pay_type" fills txType.
 */
data class WithdrawInfo (
    @SerializedName("bind_wx") var bindWx: Boolean? = null,
    @SerializedName("bind_zfb") var bindZfb :Boolean? = null,
    @SerializedName("captcha_id") var captchaId :String? = null,
    @SerializedName("is_verify_captcha") var isVerifyCaptcha :Boolean? = null,
    @SerializedName("is_verify_phone") var isVerifyPhone :Boolean? = null,
    @SerializedName("money") var money: Float? = 0F,
    @SerializedName("type") var type :String? = null,
    @SerializedName("verify_mode") var verifyMode :String? = null,
    @SerializedName("withdraw_id") var withdrawId :Int? = null,
    @SerializedName("pay_type") var txType :Int? = null,

)
