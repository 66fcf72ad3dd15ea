/*
 * Tracks award watch tasks for video playback and reports them through TaskRecordModel and
 * VideoPlayTimeHelper, while listening for the app going to the background. init registers the
 * listener and bindActivity fetches the AwardsViewModel. Until bindActivity runs, every call that
 * goes through the view model does nothing. The current video and page ids are plain fields that
 * paired methods set and read back, and completedVideoIds keeps reportTaskFinish from counting one
 * video twice.
 */
package award.impl

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.lifecycle3.AppStateListener
import app.log4.YoliLog
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.mid_kit.common.taskcenter.awards.AwardsViewModel
import com.heytap.mid_kit.common.taskcenter.task.TaskRecordModel
import com.heytap.mid_kit.common.utils.VideoPlayTimeHelper
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.yoli.commoninterface.award.provide.connector.IAwardTaskService
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabImmersedConfig
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo
import com.heytap.yoli.component.app.AppStateObserver

@Route(path = "/campaign/Award/task")
class CampaignAwardTaskProvider : IAwardTaskService, AppStateListener {


    private var currentVideoId: String? = null
    private var currentPageId: String? = null
    /**
     * Replaced on each bindActivity call, so the view model of the latest bound activity is the
     * one used.
     */
    private var awardsViewModel: AwardsViewModel? = null

    /**
     * 记录已完成的视频ID集合
     */
    private val completedVideoIds = mutableSetOf<String>()

    private val minWatchSeconds = 5L

    override fun init(context: Context) {
        AppStateObserver.registerCallbackOnMainThread(this)
    }

    override fun bindActivity(activity: FragmentActivity) {
        // 初始化AwardsViewModel
        awardsViewModel = HeytapViewModelProviders.of(activity).get(AwardsViewModel::class.java)
    }

    override fun refreshTaskList() {
        awardsViewModel?.resetRequestAwardsConfigTimes()
    }

    /**
     * Returns true for every taskId, null included.
     */
    override fun isTaskPending(taskId: String?): Boolean = true

    /**
     * A null taskId reports nothing here, while reportTaskStart still reports one with an empty
     * id.
     */
    override fun reportTaskEvent(taskId: String?, videoId: String?, watchTime: Long) {
        if (taskId != null) {
            TaskRecordModel.getInstance().updateTaskRecord(40, taskId, watchTime, true)
        }
    }

    override fun reportTaskStart(taskId: String?, videoId: String?, watchTime: Long) {
        TaskRecordModel.getInstance().updateTaskRecord(30, taskId ?: "", watchTime, true)
    }

    override fun reportTaskFinish(taskId: String?, videoId: String?, watchTime: Long) {
        // A videoId is added to completedVideoIds once its count report is sent, so later calls
        // skip it. A null videoId passes this check and then reports nothing.
        if (completedVideoIds.contains(videoId)) {
            // 已完成，不再上报
            YoliLog.info("AwardTaskImpl", "watchTaskReport skip of $videoId complete")
            return
        }
        // Only a successful count report adds the id. If the time report succeeds and the count
        // report fails, the next call sends both reports again.
        videoId?.let { vid ->
            YoliLog.debug("AwardTaskImpl", "watchServerTaskReport watchTime $watchTime vid -> $vid")
            // The result of the time report is only logged.
            if (VideoPlayTimeHelper.reportVideoTimeStatus(30, watchTime, vid)) {
                YoliLog.debug("AwardTaskImpl", "watchServerTaskReport time success $vid")
            }

            if (VideoPlayTimeHelper.reportVideoCountStatus(vid, watchTime, true)) {
                YoliLog.debug("AwardTaskImpl", "watchServerTaskReport count success $vid")
                completedVideoIds.add(vid)
            }
        }
    }

    override fun updateTaskProgress(
        type: Int,
        watchTime: Long,
        taskId: String?,
        videoId: String?
    ) {
    }

    /**
     * The stored id is what getCurrentTaskUrl returns; no URL is built from it.
     */
    override fun dismissTaskHint(videoId: String?) {
        currentVideoId = videoId
    }

    /**
     * Makes the same call, with the same 33, that onAppBackground makes.
     */
    fun stopTask() {
        awardsViewModel?.stopChannelTask(33)
    }

    fun startChannelTask(channelId: String) {
        awardsViewModel?.startChannelTask(channelId, 33)
    }

    override fun getCurrentTaskUrl(): String? {
        return currentVideoId
    }

    override fun getCurrentChannelId(): String? {
        return currentPageId
    }

    override fun setCurrentChannel(pageId: String?) {
        currentPageId = pageId
    }

    /**
     * Both flags go straight to getAwardsConfig, with false as its third argument.
     */
    override fun setTaskEntryVisible(isVisible: Boolean, isJPTab: Boolean) {
        awardsViewModel?.getAwardsConfig(isVisible, isJPTab, false)
    }

    override fun updateTabConfig(tabInfo: TabInfo, tabConfig: TabImmersedConfig) {
        super.updateTabConfig(tabInfo, tabConfig)
    }

    override fun onTaskProgressUpdated(taskId: String?) {
        // A task's progress changed: ask for the task list again.
        refreshTaskList()
    }

    override fun onAppForeground(activity: Activity, isHostResume: Boolean) {
    }

    /**
     * Runs the same stop as stopTask, so a task started by startChannelTask ends when the app goes
     * to the background.
     */
    override fun onAppBackground(activity: Activity) {
        // 清除正在执行的任务
        awardsViewModel?.stopChannelTask(33)
    }
}
