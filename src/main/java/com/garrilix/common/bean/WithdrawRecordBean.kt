package com.garrilix.common.bean

/** The withdraw-record page: the user and the records, newest first. */
data class WithdrawRecordBean(
    var uname: String? = null,
    var uid: String? = null,
    var list: MutableList<RecordItemBean>? = null,
)
