package com.heytap.mid_kit.common.video_log

import androidx.annotation.Keep

/**
 * 搜索点击结果类型
 */
@Keep
enum class SearchClickFrom(val value: Int) {
    // 点击了搜索结果界面以外的位置
    OTHER(0),
    // 点击了长视频tab发现的搜索结果
    LONG_TAB(1),
    // 点击了短视频tab发现的搜索结果
    SHORT_TAB(2),
    // 点击了搜索结果详情页对应的视频流
    DETAIL_FEED(3)
}
