package com.heytap.yoli.plugin.detailfeed.common.listener

/**
 * Every method has an empty default, so implementers override only the dialog actions they handle.
 */
interface IDetailFeedDialogListener {

    // 不感兴趣 点击
    fun noInterestClick() {}

    // 追剧推荐 点击 & 和最新播放信息的同步
    fun chaseVideoClick() {}

    // 追剧推荐 切换状态 & 和最新播放信息的同步
    fun updateChaseStatus(chaseStatus: Int, sid: String) {}
}
