/*
 * Typed get and set extensions on ItemContext for the search title, deeplink, has-more flag and
 * result callback, each stored under its key from SearchItemContextKeys. Each getter casts the
 * stored extra and falls back to a default when it is missing or of another type.
 */
package com.heytap.yoli.plugin.searchvideo.item

import adapteritem.ItemContext
import com.heytap.yoli.plugin.searchvideo.adapter.SearchResultCallBack

fun ItemContext.setTitle(value: String) {
    putExtra(SearchItemContextKeys.KEY_RECOMMENDATION_SEARCH_TITLE, value)
}

/**
 * Returns "" when no title was set or the stored value is not a String.
 */
fun ItemContext.getTitle(): String {
    return getExtra(SearchItemContextKeys.KEY_RECOMMENDATION_SEARCH_TITLE) as? String ?: ""
}

fun ItemContext.setDeeplink(value: String) {
    putExtra(SearchItemContextKeys.KEY_RECOMMENDATION_SEARCH_DEEP_LINK, value)
}

fun ItemContext.getDeeplink(): String {
    return getExtra(SearchItemContextKeys.KEY_RECOMMENDATION_SEARCH_DEEP_LINK) as? String ?: ""
}

fun ItemContext.setHasMore(hasMore: Boolean) {
    putExtra(SearchItemContextKeys.KEY_RECOMMENDATION_SEARCH_HAS_MORE, hasMore)
}

/**
 * Returns false when the flag is missing or not a Boolean.
 */
fun ItemContext.getHasMore(): Boolean {
    return getExtra(SearchItemContextKeys.KEY_RECOMMENDATION_SEARCH_HAS_MORE) as? Boolean ?: false
}

fun ItemContext.setCallback(back: SearchResultCallBack?) {
    putExtra(SearchItemContextKeys.KEY_RECOMMENDATION_SEARCH_CALLBACK, back as SearchResultCallBack)
}

/**
 * Returns null when no callback was stored or the value is not a SearchResultCallBack.
 */
fun ItemContext.getCallback(): SearchResultCallBack? {
    return getExtra(SearchItemContextKeys.KEY_RECOMMENDATION_SEARCH_CALLBACK) as? SearchResultCallBack
}
