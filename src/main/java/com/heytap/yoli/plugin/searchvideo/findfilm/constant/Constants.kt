/*
 * String keys and values shared by the film-finding screens: bundle and tab-index keys, an "all"
 * value, a hot sort value, ranking item view types and the ranking page size.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.constant

object Constants {
    const val BUNDLE_KEY_CACHE = "bundle_key_cache"

    const val ALL = "all"

    const val SORT_HOT = "hot"

    const val TAB_INDEX = "tab_index"

    const val RANKING_MODULE_ID = "ranking_list_id"

    /**
     * 表示榜单类型的tab
     */
    const val RANKING_CONTENT_TAB_ITEM = 1

    /**
     * 表示电影barn海报的item
     */
    const val RANKING_CONTENT_PAGE_ITEM = 2

    /**
     * Number of entries requested per page when loading a ranking list.
     */
    const val RANKING_PAGE_SIZE = 50
}
