/*
 * A mutable, serializable holder of reporting data for one item: request origin, detail page and
 * follow context, and exposure state. Fields start at defaults such as "-1", "unknown", 0 or false
 * until callers set them.
 */
package com.heytap.video.unified.biz.inf

import java.io.Serializable

class UnifiedReportInfo : Serializable {
    // 请求相关
    var requestId: String? = null
    var channelType: String? = null
    var category: String = "-1"
    var poolCode: String? = null

    var adCode: String = "unknown"
    var isAutoFollowPlay: Boolean = false

    // 细节页相关
    var detailTopDocId: String? = null
    var isFirstLoadData: Boolean = false

    var isFirstPageData: Boolean = false

    var refreshCount: Int = 0

    // 关注相关
    var pursuitType: String = "-1"

    var transparent: String? = ""

    // 视频曝光上报相关
    var exposed: Boolean = false
    var exposedInList: Boolean = false
    var longestPlayDuration: Long = 0

    /**
     * There is one separate flag for each of the 25, 50 and 75 exposure levels.
     */
    var hasExpose25: Boolean = false
    var hasExpose50: Boolean = false
    var hasExpose75: Boolean = false

    var moduleType: String = "-1"
}
