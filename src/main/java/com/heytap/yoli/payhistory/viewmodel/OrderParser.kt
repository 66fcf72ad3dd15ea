/*
 * Turns an order response into display items by copying each entry of its result list, field for
 * field, into an OrderItem in the same order. A null response yields an empty list, and so does a
 * result list that ListUtils reports as empty.
 */
package com.heytap.yoli.payhistory.viewmodel

import com.heytap.yoli.component.utils.ListUtils
import com.heytap.yoli.payhistory.repository.webservice.bean.OrderBean
import com.heytap.yoli.payhistory.model.OrderItem
import parser.ItemParser

class OrderParser : ItemParser<OrderItem, OrderBean> {
    override fun parseItem(bean: OrderBean?, count: Int): List<OrderItem> {
        if (null == bean) return listOf()

        if (ListUtils.isEmpty(bean.result)) {
            return listOf()
        }
        // Each result entry maps to exactly one item, so the output has as many items as the
        // result list has entries.
        return bean.result.map {
            OrderItem(
                title = it.title,
                startTime = it.startTime,
                endTime = it.endTime,
                price = it.price,
                orderId = it.orderId,
                mark = it.mark,
                coverImage = it.coverImage,
                payChannel = it.payChannel,
                sid = it.sid,
                timeline = it.timeline,
                isExpire = it.isExpire,
                linkType = it.linkType,
            )
        }.toList()
    }
}
