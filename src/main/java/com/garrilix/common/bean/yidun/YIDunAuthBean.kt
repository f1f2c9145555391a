package com.garrilix.common.bean.yidun

/** Answer to the one-click phone check: the verified (masked) phone number. */
data class YIDunAuthBean(var phone: String? = null)
