/*
 * Forwards each search failure to the fragment's error handler as a plain function.
 */
package com.heytap.yoli.plugin.searchvideo.fragment

class SearchResultErrorCallback constructor(private val fragment: SearchResultItemFragment) :
    ((Throwable) -> Unit) {
    override fun invoke(throwable: Throwable) {
        fragment.onSearchError(throwable)
    }
}
