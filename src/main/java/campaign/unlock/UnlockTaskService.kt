/*
 * Declares the operations for unlocking an episode through a task. They check whether a session is
 * already unlocked, request the unlock, and show the unlock and reward bottom sheets. Each show
 * method returns the dialog fragment it displays and takes a callback.
 */
package campaign.unlock

import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import campaign.vip.TaskToUnlockEpisodePanelEntity
import com.heytap.yoli.commoninterface.campaign.bean.TaskResult

/**
 * [UnlockTaskService] 任务解锁分集的对外服务接口。
 */
interface UnlockTaskService {

    /**
     * 检查指定 session 是否已完成解锁。
     */
    fun hasUnlocked(sessionKey: String): Boolean

    /**
     * 请求解锁该分集。
     *
     * @return Pair(TaskResult, String?)
     */
    fun requestUnlock(activityId: String, sid: String, vid: String, episodeNo: Int): Pair<TaskResult, String?>

    /**
     * 显示解锁对话框。
     */
    fun showUnlockDialog(entity: TaskToUnlockEpisodePanelEntity, onReachThreshold: () -> Unit): COUIBottomSheetDialogFragment

    /**
     * 显示奖励对话框。
     */
    fun showRewardDialog(entity: TaskToUnlockEpisodePanelEntity, onComplete: () -> Unit): COUIBottomSheetDialogFragment

    /**
     * Path string that names the implementation of this service.
     */
    companion object {
        /** 服务路径常量 */
        const val SERVICE_PATH = "/campaign/taskToUnlockEpisode/service/TaskToUnlockEpisodeRemoteServiceImpl"
    }
}
