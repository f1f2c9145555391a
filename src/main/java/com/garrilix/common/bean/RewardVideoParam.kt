package com.garrilix.common.bean

/** The ad position a reward video is requested for, and its type (reported to analytics). */
class RewardVideoParam {
    var position: Int = 0
    var type: Int = 0
}
