package com.garrilix.common.bean

/**
 * Answer to a withdraw: the amount paid and how the page reports it (dialog_type 0: the payment
 * success dialog; any other value: no dialog).
 */
data class WithdrawResultBean(
    var money: String? = null,
    var dialog_type: Int = 0,
)
