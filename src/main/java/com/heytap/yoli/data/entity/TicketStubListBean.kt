/*
 * Wraps an optional ticket stub as a feed item whose mutable viewType is reported through
 * getViewType.
 */
package com.heytap.yoli.data.entity

import com.heytap.yoli.commoninterface.selected.tickectstub.bean.TicketStubDetailEntity

import java.io.Serializable

import app.feed4.FeedItem

/**
 * 票根列表项，[viewType] 取 ITEM_* 常量之一。
 */
class TicketStubListBean : Serializable, FeedItem {

    companion object {
        const val ITEM_GO_MOVIE: Int = 1
        const val ITEM_TICKET_STUB: Int = 2
        const val ITEM_GUIDE_CARD: Int = 3
    }

    override fun getItemID(): String
        = ""
    /**
     * JvmName renames the generated getter so it does not clash with the getViewType override.
     */
    @get:JvmName("viewTypeValue")
    var viewType: Int = 0
    override fun getViewType(): Int = viewType

    var ticketStubEntity: TicketStubDetailEntity? = null
}
