/*
 * Holds search suggestion titles built from a protobuf list, with lookups that treat a null list
 * as empty. Parsing copies each suggestion's title in order; searchId is never filled by it.
 */
package com.heytap.yoli.plugin.searchvideo.bean

import base.SerializableAdapter

import com.heytap.yoli.plugin.searchvideo.pb.PbSuggestionResult

import java.io.Serializable
import java.util.ArrayList

class SuggestionResultEntity : SerializableAdapter(), Serializable {

    var searchId: String? = null

    var keyword: String? = null
    var suggestionList: List<String>? = null

    /**
     * Returns null both when the list is null and when position is out of range, e.g. index 3 of a
     * 3-item list.
     */
    fun getSuggestionItem(position: Int): String? {
        return suggestionList?.getOrNull(position)
    }

    fun getSuggestionSize(): Int {
        suggestionList?.let {
            return it.size
        }
        return 0
    }

    /**
     * A null list counts as empty, matching getSuggestionSize returning 0.
     */
    fun isEmpty(): Boolean {
        suggestionList?.let {
            return it.isEmpty()
        }
        return true
    }

    companion object {

        @JvmStatic
        fun parsePb2RankData(list: PbSuggestionResult.SuggestionList): SuggestionResultEntity {
            val suggestion = SuggestionResultEntity()
            val titles: MutableList<String> = ArrayList()
            // Title order follows the protobuf order, so position indexes map directly.
            for (subList in list.suggestionsList) {
                titles.add(subList.title)
            }
            suggestion.suggestionList = titles
            suggestion.keyword = list.keyword
            return suggestion
        }
    }
}
