package com.heytap.common.ad.bean

/**
 * Description: 广告统计类，用于控制上报
 */
data class AdVideoStatistic @JvmOverloads constructor(
    val adSourceModule: Int,
    val formId: String?,
    val adId: String?,
    val transparent: String?,
    val tracking: List<TrackInfo>,
    val adCode: String?,
    val source: String,
    //标记25%
    var hasExpose25: Boolean = false,

    //标记50%
    var hasExpose50: Boolean = false,

    //标记75%
    var hasExpose75: Boolean = false,

    //当前播放状态，初始为-1
    var currentPlayState: Int = -1,
)
