package com.garrilix.common.bean

/** Result of binding WeChat: the user's openid. */
data class WechatBean(var openid: String? = null)
