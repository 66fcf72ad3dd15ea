package com.heytap.mid_kit.common.video_log

import androidx.annotation.Keep

/**
 * 搜索词来源
 */
@Keep
enum class SearchWordFrom(val value: Int) {

    // 用户输入
    INPUT(1),

    // 最近搜索
    HISTORY(2),

    // 搜索建议
    SUGGESTION(3),

    // 热搜
    HOT_WORDS(4)
}
