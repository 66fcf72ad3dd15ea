/*
 * Callbacks for a detail feed page's scroll edges, paging and refresh.
 */
package com.heytap.yoli.plugin.detailfeed.common.listener

interface IDetailFeedPageDelegate {

    fun onHeaderScrollEnd()

    fun onFooterScrollEnd()

    fun loadMore()

    fun refresh(isRefresh: Boolean)

}
