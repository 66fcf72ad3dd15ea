/*
 * Holds the search box style, built either from the locally saved preference or from the server's
 * protobuf config. Building from protobuf also saves the style, so a later createFromLocal picks
 * it up.
 */
package com.heytap.mid_kit.common.bean

import com.heytap.mid_kit.common.network.pb.PbTabList

import app.pref.PrefsHelper

/**
 * pb数据转换为对象
 */
class SearchConfigBiz private constructor() {
    var searchBoxStyle = 0
        private set

    companion object {

        const val SEARCH_BOX_DEFAULT_STYLE = 0

        const val SEARCH_BOX_OUTSHOW_STYLE = 1

        @JvmStatic
        fun createFromLocal(): SearchConfigBiz {
            return SearchConfigBiz().apply {
                searchBoxStyle = getLocalSearchBoxStyle()
            }
        }

        @JvmStatic
        fun createFromPb(pbSearchConfig: PbTabList.SearchConfig): SearchConfigBiz {
            return SearchConfigBiz().apply {
                searchBoxStyle = pbSearchConfig.searchBoxStyle
                saveSearchBoxStyle(pbSearchConfig.searchBoxStyle)
            }
        }

        private fun getLocalSearchBoxStyle(): Int {
            return PrefsHelper.getSearchBoxStyle(SEARCH_BOX_DEFAULT_STYLE)

        }

        private fun saveSearchBoxStyle(style: Int) {
            PrefsHelper.saveSearchBoxStyle(style)
        }
    }
}
