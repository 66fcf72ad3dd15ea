package app.task.episode

import com.heytap.longvideo.cybebex.utils.CybeBexReporter
import com.heytap.mid_kit.common.bean.TaskListRecommendationEntity
import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskCenterTaskItemEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.component.stat.StatReporter2
import app.stat.StatisticsPageTracker

/**
 * 剧集任务中心统计
 */
class EpisodeCenterStatistics : StatReporter2(), StatisticsPageTracker.PageMarker {

    companion object {
        /**
         * 剧集任务中心
         */
        const val EPISODE_CENTER_TAG = "task_for_episode_center"
    }

    fun withModule(
        module: String,
        moduleTitle: String,
    ): EpisodeCenterStatistics {
        // ifEmpty with an empty fallback returns the same value either way.
        createModuleStat(module.ifEmpty { "" }, null, null, moduleTitle.ifEmpty { "" })
        // The show time is cleared after setting module info so a value from an earlier report
        // does not leak into the next one.
        removeParam("showTime")
        return this
    }

    fun reportShowTaskEntry() {
        // Each report stamps its own wall-clock show time in milliseconds as a string.
        putParam("showTime", "${System.currentTimeMillis()}")
        report("10001", "20180007")
    }

    fun reportShowTaskCenter() {
        putParam("showTime", "${System.currentTimeMillis()}")
        report("10001", "20180006")
    }

    fun onTaskItemShown(data: TaskCenterTaskItemEntity, index: Int) {
        // Although named as a show event, this sends the item click report.
        CybeBexReporter.reportTaskCenterItemClick(data, index, EPISODE_CENTER_TAG)
    }

    /**
     * 推荐任务列表曝光
     * @param data ExposureItem<TaskListRecommendationEntity>
     * @param index Int
     */
    fun onRecommendListShown(
        data: AbsExposedAdapter.ExposureItem<TaskListRecommendationEntity>,
        index: Int,
    ) {
        CybeBexReporter.reportTaskItemExposure(data, index, EPISODE_CENTER_TAG)
    }

    /**
     * 推荐任务点击
     * @param data TaskListRecommendationEntity
     * @param index Int
     */
    fun onRecommendItemShown(
        data: TaskListRecommendationEntity,
        index: Int,
    ) {
        // Although named as shown, this sends the recommendation click report, matching the doc
        // comment.
        CybeBexReporter.reportTaskItemClick(data, index, EPISODE_CENTER_TAG)
    }
}
