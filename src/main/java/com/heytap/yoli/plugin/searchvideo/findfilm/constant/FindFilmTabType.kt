/*
 * String identifiers that tell the filter tab apart from the ranking tab.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.constant

object FindFilmTabType {
    /**
     * 筛选
     */
    const val TAB_FILTER_TYPE = "tab_filter_type"

    /**
     * 榜单
     */
    const val TAB_RANK_TYPE = "tab_rank_type"
}
