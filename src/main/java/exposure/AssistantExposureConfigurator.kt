package exposure

import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.mine.information.adapter.AssistantAdapter
import feeds.stat.FeedsStatisticsHelper

/**
 * Exposure of the assistant's message list ([AssistantAdapter]): a message counts as shown once 1%
 * of it has been visible for 1000 ms, and is reported as an exposure of the "message_assistant"
 * module with its position, link and title.
 */
class AssistantExposureConfigurator {

    fun configureExposure(adapter: AssistantAdapter) {
        adapter.setDefaultExposureTime(1000)
            .setDefaultOutPercent(0.01f)
        adapter.setExposureFunc(
            AbsExposedAdapter.ExposureListener { items ->
                items.forEach { reportExposure(it) }
            },
            AbsExposedAdapter.ExposureFilter { true }
        )
    }

    private fun reportExposure(exposureItem: AbsExposedAdapter.ExposureItem<VideoPushMessage>) {
        val message = exposureItem.item
        FeedsStatisticsHelper.buildExposureStatistics(
            moduleName = "message_assistant",
            position = exposureItem.adapterPosition,
            itemId = message.url,
            itemTitle = message.title,
            startTime = exposureItem.startTimeMillis
        ).reportExposure()
    }
}
