package exposure

import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.mine.information.adapter.MyMessageAdapter
import com.heytap.yoli.mine.information.viewmodel.bean.MessageBean
import feeds.stat.FeedsStatisticsHelper

/**
 * Exposure of the message centre's lists ([MyMessageAdapter]): a row counts as shown once 1% of
 * it has been visible for 1000 ms, and each shown message is reported as an exposure of the
 * "my_message" module with its position, message id and resource title. The assistant entry row
 * carries no message and is not reported.
 */
class MyMessageExposureConfigurator {

    fun configureExposure(adapter: MyMessageAdapter) {
        adapter.setDefaultExposureTime(1000)
            .setDefaultOutPercent(0.01f)
        adapter.setExposureFunc(
            AbsExposedAdapter.ExposureListener { items ->
                items.forEach { reportExposure(it) }
            },
            AbsExposedAdapter.ExposureFilter { it.item.message != null }
        )
    }

    private fun reportExposure(exposureItem: AbsExposedAdapter.ExposureItem<MessageBean>) {
        val message = exposureItem.item.message ?: return
        FeedsStatisticsHelper.buildExposureStatistics(
            moduleName = "my_message",
            position = exposureItem.adapterPosition,
            itemId = message.messageId,
            itemTitle = exposureItem.item.getResourceTitle(),
            startTime = exposureItem.startTimeMillis
        ).reportExposure()
    }
}
