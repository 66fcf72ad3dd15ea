/*
 * Defines the extra keys under which search recommendation values are stored in an ItemContext,
 * added to the keys of ItemContextKeys.
 */
package com.heytap.yoli.plugin.searchvideo.item

import adapteritem.ItemContextKeys

class SearchItemContextKeys : ItemContextKeys() {

    companion object {

        const val KEY_RECOMMENDATION_SEARCH_DEEP_LINK = "key_recommendation_search_deep_link"

        const val KEY_RECOMMENDATION_SEARCH_TITLE = "key_recommendation_search_title"

        /**
         * The callback stored under this key is a SearchResultCallBack object.
         */
        const val KEY_RECOMMENDATION_SEARCH_CALLBACK = "key_recommendation_search_callback"

        const val KEY_RECOMMENDATION_SEARCH_HAS_MORE = "key_recommendation_search_has_more"

    }
}
