package com.heytap.yoli.payhistory.model

import app.ad2.DataItem

/**
 * One row of the pay history list, built from an order of the server's response (OrderParser).
 * Prices are in cents; startTime/endTime are the server's validity times in seconds, timeline
 * the pay time in milliseconds. An order that came with a gift carries its activation code in
 * mark: such rows show the gift tag and copy the code when tapped.
 */
data class OrderItem(
    // Its JVM getter is named apart from DataItem's getTitle(), which the row does not override.
    @get:JvmName("getOrderTitle") val title: String? = null,
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val price: Int = 0,
    val orderId: String? = null,
    val mark: String? = null,
    val coverImage: String? = null,
    val payChannel: String? = null,
    val sid: String? = null,
    val timeline: Long? = null,
    val isExpire: Boolean = false,
    val linkType: Int = 95,
) : DataItem {
    /** Poster of the programme. */
    val posterUrl: String? get() = coverImage

    /** Pay time in milliseconds. */
    val payTime: Long get() = timeline ?: 0L

    /** End of validity in seconds. */
    val validTime: Long get() = endTime

    /** The programme the row opens. */
    val targetId: String? get() = sid

    val linkValue: String? get() = sid

    /** Activation code of the gift that came with the order. */
    val activeCode: String? get() = mark

    fun hasTag(): Boolean = !mark.isNullOrEmpty()

    /** How many loads the list had made when this row came (the refresh statistics' count). */
    var loadCount: Int = 0
        private set

    fun bindLoadCount(count: Int) {
        loadCount = count
    }

    /** The paging cursor the next page starts after: this order's id. */
    fun lastId(): Long? = orderId?.toLongOrNull()

    /** The key the order is recorded under in the collection store. */
    fun collectionKey(): String? = orderId
}
