/*
 * Exposure filter for ticket stub list items whose predicate accepts every item, whatever its
 * content.
 */
package com.heytap.yoli.ui.adapter

import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.data.entity.TicketStubListBean

class AcceptAllExposureFilter : AbsExposedAdapter.ExposureFilter<TicketStubListBean> {
    override fun predicate(item: AbsExposedAdapter.ExposureItem<TicketStubListBean>): Boolean {
        return true
    }
}
