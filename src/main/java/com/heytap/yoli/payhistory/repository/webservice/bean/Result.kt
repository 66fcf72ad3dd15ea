/*
 * Groups VipOrderBean's order list and page menu; either list may be null.
 */
package com.heytap.yoli.payhistory.repository.webservice.bean

data class Result(
    val orderList: MutableList<Order>? = null,
    val pageMenu: MutableList<Page>? = null
)
