package app.dalvetec

import android.content.Context
import campaign.unlock.UnlockTaskService
import campaign.vip.TaskToUnlockEpisodePanelEntity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.heytap.campaign.CampaignEntrance
import com.heytap.taskForBenefits.domain.entities.localStorageEntities.UnlockEpisodeTaskProgressEntity
import com.heytap.taskForBenefits.domain.entities.localStorageEntities.buildProgressKey
import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskCenterTaskItemEntity
import com.heytap.taskForBenefits.workflow.taskPanel.ui.TaskToUnlockEpisodePanel
import com.heytap.taskForBenefits.workflow.taskPanel.uistate.toDownloadButtonState
import com.heytap.taskForBenefits.workflow.taskPanel.uistate.toTaskResult
import com.heytap.taskForBenefits.workflow.watchAdPanel.WatchAdToUnlockEpisodePanel
import com.heytap.taskForBenefits.workflow.watchAdPanel.uistate.toTaskResult
import com.heytap.yoli.commoninterface.campaign.bean.TaskResult

/**
 * 任务解锁分集服务: opens the install-apps panel (task type 1) or the watch-ad panel (task type 3)
 * for an episode, and answers from the stored task progress whether the episode is unlocked.
 */
@Route(path = UnlockTaskService.SERVICE_PATH)
class DalveTecServiceImpl : UnlockTaskService, IProvider {

    companion object {
        /** The detail page's task type of the watch-ad task; the other tasks install apps. */
        private const val WATCH_AD_TASK_TYPE = 3
    }

    override fun init(context: Context?) {
    }

    private fun progressEntities(): List<UnlockEpisodeTaskProgressEntity> =
        CampaignEntrance.instance.campaignContainer.getSharedContainer().localResource.entities.value

    override fun hasUnlocked(sessionKey: String): Boolean =
        progressEntities().any { it.buildProgressKey() == sessionKey && it.hasUnlocked }

    /** The episode's task result and the key of its stored progress (null when it has none). */
    override fun requestUnlock(activityId: String, sid: String, vid: String, episodeNo: Int): Pair<TaskResult, String?> {
        val entity = progressEntities().firstOrNull {
            it.activityId == activityId && it.sid == sid && it.vid == vid
        } ?: return Pair(TaskResult.NOT_START, null)
        val isLogin = CampaignEntrance.instance.loginEvent.value
        val result = if (episodeNo == WATCH_AD_TASK_TYPE) {
            entity.toTaskResult(isLogin)
        } else {
            entity.toDownloadButtonState(isLogin).toTaskResult()
        }
        return Pair(result, entity.buildProgressKey())
    }

    override fun showUnlockDialog(
        entity: TaskToUnlockEpisodePanelEntity,
        onReachThreshold: () -> Unit
    ): COUIBottomSheetDialogFragment =
        TaskToUnlockEpisodePanel.newInstance(entity.activityId, entity.sid, entity.vid, entity.toTaskItem(), entity.activationMode)
            .show(entity.manager, entity.tag, onReachThreshold)

    override fun showRewardDialog(
        entity: TaskToUnlockEpisodePanelEntity,
        onComplete: () -> Unit
    ): COUIBottomSheetDialogFragment =
        WatchAdToUnlockEpisodePanel.newInstance(entity.activityId, entity.sid, entity.vid, entity.toTaskItem(), entity.activationMode)
            .show(entity.manager, entity.tag, onComplete)

    private fun TaskToUnlockEpisodePanelEntity.toTaskItem() = TaskCenterTaskItemEntity(
        horizontalIcon = horizontalIcon,
        title = title,
        episodeDes = episodeDes.orEmpty(),
        deepLink = deepLink,
        sourceAlbumId = sourceAlbumId,
        sourceVideoId = sourceVideoId,
        episode = episode,
        eid = eid,
        contentType = contentType,
        statisticsMap = statisticsMap
    )
}
