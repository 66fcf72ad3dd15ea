package com.heytap.video.pb.pojo.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 短剧播放历史数据（分页）
 */
data class TellaToHistoryPage(
    // 播放记录列表
    var list: List<TellaToHistoryInfo> = emptyList(),

    // 历史播放总记录数
    @SerializedName("totalCount")
    var total: Int = 0,

    // 当前页
    var currentPage: Int = 0
) : Serializable
