/*
 * Reports exposure statistics for seat items in a live detail seat adapter. bindExposure hands the
 * adapter a listener and a filter. The listener builds one statistics report per exposed seat, and
 * the filter admits every item.
 */
package live.exposure

import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.livedetail.adapter.MachinePositionAdapter
import com.heytap.yoli.livedetail.bean.LiveDetailBean
import feeds.stat.FeedsStatisticsHelper

object LiveSeatExposure {

    /**
     * A null adapter makes this a no-op.
     */
    fun bindExposure(adapter: MachinePositionAdapter?, currentPlayBean: LiveDetailBean) {
        adapter?.setExposureFunc(ExposureItemsListener(currentPlayBean), ExposurePredicate())
    }

    class ExposureItemsListener(val bean: LiveDetailBean) : AbsExposedAdapter.ExposureListener<LiveDetailBean.SeatTypeBean> {
        /**
         * Each report combines fields of the LiveDetailBean captured at bind time (sid, title,
         * source, content type) with fields of the exposed seat (title, eid) and its adapter
         * position.
         */
        override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<LiveDetailBean.SeatTypeBean>>) {
            items.forEach {
                val seatBean = it.item2
                val statBuilder = FeedsStatisticsHelper.buildCommonStatistics(null,
                    "live",
                    null, null, null,
                    it.adapterPosition,
                    "-1",
                    "liveVideo",
                    null, null, null,
                    bean.sid,
                    bean.title)
                // Values may be null because the bean fields put here are nullable strings.
                val map = mutableMapOf<String, String?>()
                map["contentProvider"] = bean.source
                map["title"] = seatBean.title
                map["docID"] = seatBean.eid
                map["classID"] = bean.contentType
                // An item with startTimeMillis 1500 reports showTime as "1500".
                map["showTime"] = it.startTimeMillis.toString()
                map["clipFrom"] = "30"
                statBuilder
                    .mergeExtras(map)
                    .report()
            }
        }
    }

    class ExposurePredicate : AbsExposedAdapter.ExposureFilter<LiveDetailBean.SeatTypeBean> {
        override fun predicate(item: AbsExposedAdapter.ExposureItem<LiveDetailBean.SeatTypeBean>): Boolean {
            // Returning true for every item means no exposed seat is ever filtered out.
            return true
        }
    }

}
