package com.heytap.taskForBenefits.workflow.watchAdPanel.uistate

import com.ixtavio.feed.api.ad.UniqueAd

/**
 * 观看看广告解锁详细信息
 */
data class WatchAdToUnlockEpisodeDetail(
    val activityId: String = "",
    val days: String = "",
    //有效时间
    val validTime: String = "",
    //过期时间
    val expiredTime: String = "",
    //这个分集是否锁好
    val hasLocked: Boolean =   false,

    //完成任务期间需要观看广告的数量
    val taskSize:Int = 0,

    //用户去看广告所需要观看的广告信息
    val watchAdBean: UniqueAd?=null,
    //用户观看广告的进度
    val watchAdDataProgress:Int = 0,
    //底部状态
    var bottomViewState: BottomViewState = BottomViewState.CUSTOM_AD
)
