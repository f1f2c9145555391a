package com.garrilix.common.bean.signin

/** Answer to a sign-in withdraw: the amount paid (or to be paid, on the first pass). */
data class NewSignInResultBean(var money: String? = null)
