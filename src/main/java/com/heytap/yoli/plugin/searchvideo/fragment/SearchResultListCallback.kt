/*
 * Forwards each search result to the fragment's receive handler as a plain function, passing a
 * null result through unchanged.
 */
package com.heytap.yoli.plugin.searchvideo.fragment

import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult

class SearchResultListCallback constructor(private val fragment: SearchResultItemFragment) :
    ((UnifiedVideoListResult?) -> Unit) {
    override fun invoke(videoListResult: UnifiedVideoListResult?) {
        fragment.onSearchResReceive(videoListResult)
    }
}
