/*
 * Ways a search was started, each holding its string value; for example, SUGGEST maps to
 * suggestion.
 */
package com.heytap.mid_kit.common.video_log

import androidx.annotation.Keep

@Keep
enum class SearchActionSrc(val actionSrc: String) {

    /** 用户输入搜索*/
    INPUT("input"),

    /** 用户点击历史搜索词*/
    HISTORY("history"),

    /** 用户点击搜索联想词*/
    SUGGEST("suggestion"),

    /** 热词搜索*/
    HOT("hot"),

    /** 用户点击默认词*/
    DEFAULT_WORDS("default")
}
