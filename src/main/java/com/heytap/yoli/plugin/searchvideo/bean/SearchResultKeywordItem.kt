/*
 * Wraps a keyword with its rank word and position so a flow layout can show it, and that layout's
 * displayed content is the keyword.
 */
package com.heytap.yoli.plugin.searchvideo.bean

import com.garberex.appcompat.searchhistory.COUIFlowLayout
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankWord

open class SearchResultKeywordItem(
    val keyword: String,
    val rankWord: RankWord,
    val position: Int
) : COUIFlowLayout.IItem {

    override fun getContent(): String {
        return keyword
    }
}
