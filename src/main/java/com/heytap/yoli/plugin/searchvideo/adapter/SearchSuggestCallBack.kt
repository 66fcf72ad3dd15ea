/*
 * Declares the callback fired when the search suggestion at a given position is tapped.
 */
package com.heytap.yoli.plugin.searchvideo.adapter

interface SearchSuggestCallBack  {

    /**
     * suggest 点击
     */
   fun  onSuggestItemClick(suggestion: String, position: Int)
}
