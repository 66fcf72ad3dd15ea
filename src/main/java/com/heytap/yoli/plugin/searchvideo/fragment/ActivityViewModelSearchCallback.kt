/*
 * Wraps the fragment as a keyword function that forwards each call to its search method.
 */
package com.heytap.yoli.plugin.searchvideo.fragment

class ActivityViewModelSearchCallback constructor(private val fragment: SearchResultItemFragment) :
    ((String) -> Unit) {
    override fun invoke(keyWord: String) {
        fragment.search(keyWord)
    }
}
