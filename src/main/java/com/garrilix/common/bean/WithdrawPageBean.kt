package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * The withdraw page: the option grid (withdrawRules), the quick tasks (jstxData), the limit-time
 * task (xsjlData), the balance, the bind states and the page texts.
 */
data class WithdrawPageBean(
    @SerializedName("withdraw_rules") var withdrawRules: MutableList<Rule>? = null,
    @SerializedName("jstx_data") var jstxData: JstxData? = null,
    @SerializedName("xsjl_data") var xsjlData: XsjlData? = null,
    @SerializedName("money") var money: String? = null,
    @SerializedName("bind_wx") var bindWx: Boolean? = null,
    @SerializedName("bind_zfb") var bindZfb: Boolean? = null,
    var waiter_url: String? = null,
    var big_success_desc: String? = null,
    var big_success_btn: String? = null,
    var txguize_text: String? = null,
    var yzsm: String? = null,
) {
    data class JstxData(@SerializedName("list") var list: MutableList<Rule>? = null)

    /** The limit-time task: watch totalVideoNum videos within djs seconds, then withdraw tixian. */
    data class XsjlData(
        @SerializedName("title") var title: String? = null,
        @SerializedName("desc") var desc: String? = null,
        @SerializedName("user_video_num") var userVideoNum: Int? = 0,
        @SerializedName("total_video_num") var totalVideoNum: Int? = 0,
        @SerializedName("djs") var djs: Int = 0,
        @SerializedName("icon") var icon: String? = null,
        @SerializedName("can_tx") var canTx: Boolean? = null,
        @SerializedName("tixian") var tixian: WithdrawInfo? = null,
        @SerializedName("is_first_ali") var isFirstAli: Boolean? = null,
    )
}
