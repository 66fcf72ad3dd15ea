package com.heytap.yoli.payhistory.viewmodel

import com.heytap.yoli.component.utils.ListUtils
import com.heytap.yoli.payhistory.model.OrderItem
import com.heytap.yoli.payhistory.repository.webservice.bean.VipOrderBean
import parser.ItemParser

/**
 * Maps the member orders of a VipOrderBean response into OrderItem rows one for one, keeping the
 * server's order: product name as title, buy channel as pay channel, the order time (a number
 * sent as a string) as pay time and the price (cents, sent as a string) as price.
 */
class VipOrderParser : ItemParser<OrderItem, VipOrderBean> {
    override fun parseItem(data: VipOrderBean?, index: Int): List<OrderItem> {
        val orders = data?.result?.orderList
        if (orders == null || ListUtils.isEmpty(orders)) {
            return listOf()
        }
        return orders.map {
            OrderItem(
                title = it.productName,
                price = it.price?.toIntOrNull() ?: 0,
                orderId = it.orderId,
                payChannel = it.buyChannel,
                timeline = it.orderTime?.toLongOrNull(),
            )
        }
    }
}
