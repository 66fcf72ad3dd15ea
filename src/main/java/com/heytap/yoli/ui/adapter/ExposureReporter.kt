/*
 * Reports each batch of exposed ticket stub items to SelectedFilmReportManager, sending each
 * item's ticket stub entity with the "cinema_ticket" tag.
 */
package com.heytap.yoli.ui.adapter

import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.data.entity.TicketStubListBean
import com.heytap.yoli.utils.SelectedFilmReportManager

class ExposureReporter : AbsExposedAdapter.ExposureListener<TicketStubListBean> {
    override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<TicketStubListBean>>) {
        run {
            // The index counts within this batch only, so the first item of every batch is sent as
            // "0".
            items.forEachIndexed { index, item ->
                SelectedFilmReportManager.reportContentExposure(
                    item.item.ticketStubEntity, index.toString(),
                    "cinema_ticket"
                )
            }
        }
    }

}
