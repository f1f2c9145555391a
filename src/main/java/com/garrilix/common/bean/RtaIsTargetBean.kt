package com.garrilix.common.bean

/** Answer of the Alipay RTA query: whether this user is an RTA ad target. */
data class RtaIsTargetBean(var is_rta_target: Boolean? = null)
