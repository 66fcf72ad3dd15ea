/*
 * Callbacks for a ticket stub list item, each given the item's position and its bean.
 */
package com.heytap.yoli.utils.process

import com.heytap.yoli.data.entity.TicketStubListBean

interface TicketStubItemClickListener {
    fun goDetail(position: Int, bean: TicketStubListBean)
    fun goMovie(position: Int, bean: TicketStubListBean)
    fun goGuide(position: Int, bean: TicketStubListBean)
}
