/*
 * Compile-time string keys for a series card's code, title and page index.
 */
package com.heytap.yoli.plugin.searchvideo.constant

object SeriesCardDetailJumpParam {

    /** 系列标签卡code */
    const val CODE = "code"

    /** 系列标签卡标题 */
    const val TITLE = "title"

    /** 当前所处页面 */
    const val PAGE_INDEX = "pageIndex"
}
