package com.garrilix.common.bean

/** Answer to a passed captcha check: the captcha id the server accepted. */
data class YiDunVerifyBean(var captcha_id: String? = null)
