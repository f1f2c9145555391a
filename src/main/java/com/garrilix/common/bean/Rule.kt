package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * 现金规则
 */

data class Rule(
    @SerializedName("can_tx")
    var canTx: Boolean? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("jlsp_num")
    var jlspNum: Int? = 0,
    @SerializedName("money_text")
    var moneyText: String? = null,
    @SerializedName("score")
    var score: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("is_big")
    var isBig: Boolean? = null,
    @SerializedName("money_not_enough_tips")
    var moneyNotEnoughTips: String? = null,
    @SerializedName("tixian")
    var tixian: WithdrawInfo? = null,
    @SerializedName("money")
    var money: Number? = 0.0,
    //倒计时时间
    @SerializedName("djs")
    var djs: Int = 0,

    @SerializedName("desc")
    var rank_desc: String? = "",
    //领取状态
    @SerializedName("tx_status")
    var tx_status: Int = 0,
    @SerializedName("total_video_num")
    var totalVideoNum: Int? = 0,
    @SerializedName("user_video_num")
    var userVideoNum: Int? = 0,
    @SerializedName("default_pay_type")
    var default_pay_type: Int? = 2,

    var taskProgress : Int? = null,

    var isSelect: Boolean = false,
    var isShowGuide : Boolean = false
)
