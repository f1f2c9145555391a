package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Answer to a failed captcha report. isCaptchaVerifyOut is set once the failures used up the
 * allowed tries; captchaVerifyOutText is the text to show then.
 */
data class YiDunVerifyErrorBean(
    @SerializedName("is_captcha_verify_out") var isCaptchaVerifyOut: Boolean = false,
    @SerializedName("captcha_verify_out_text") var captchaVerifyOutText: String? = null,
)
