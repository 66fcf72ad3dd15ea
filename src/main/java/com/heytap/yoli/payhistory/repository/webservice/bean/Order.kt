/*
 * Holds one entry of Result.orderList; every field is nullable, status defaulting to 0 and the
 * rest to null.
 */
package com.heytap.yoli.payhistory.repository.webservice.bean

data class Order(
    val status: Int? = 0,
    val productName: String? = null,
    val price: String? = null,
    val orderTime: String? = null,   // 字符串
    val orderId: String? = null,
    val vipType: String? = null,
    val buyChannel: String? = null
)
