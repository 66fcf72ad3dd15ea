/*
 * Receives download callbacks from the SDK, converts each DownloadInfo to a FilmDownloadTaskInfo
 * and sends it to every registered FilmDownloadListener. It also passes on task-creation and
 * removal results raised by the app itself. Listeners are kept in a concurrent queue, so
 * registering and dispatching can happen on different threads. onAddPauseTaskCode records a pause
 * error code per task; when that task later reports PAUSE, the code replaces the one in the
 * status-change dispatch. SDK callbacks return early when no listener is registered, which skips
 * the conversion.
 */
package film.download2

import app.log4.YoliLog
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus
import com.sh.playersdk.download.DownloadEventListener
import com.sh.playersdk.download.DownloadInfo
import com.sh.playersdk.download.IDownloadManager
import app.download2.FilmDownloadListener
import download.DownloadBeanUtil
import download.FilmDownloadErrorCodeUtil
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 搜狐下载事件分发器
 * 负责分发下载事件给监听器
 */
class SohuDownloadEventDispatcher : DownloadEventListener {

    /**
     * Iterating this queue is weakly consistent: a listener added or removed during a dispatch may
     * or may not get the current event.
     */
    private val eventListenerList = ConcurrentLinkedQueue<FilmDownloadListener>()
    private val pauseCodeManager = DownloadPauseCodeManager()

    fun onAddPauseTaskCode(entity: FilmDownloadEntity) {
        YoliLog.info(SOHU_DISPATCHER_TAG, "onAddPauseTaskCode entity$entity ")
        // The code is stored under the entity's taskId but looked up by a paused task's contentId,
        // so the two must hold the same value for it to be used.
        pauseCodeManager.addPauseTaskCode(entity.taskId, entity.errorCode)
    }

    fun onCreateTaskResult(
        entity: FilmDownloadEntity,
        taskId: String?,
        errorCode: String?,
        degradedHD: String?,
        ext: String?
    ) {
        YoliLog.info(SOHU_DISPATCHER_TAG, "onCreateTaskResult entity$entity contentId:$taskId error:$errorCode packageId$ext   listenerSize:${eventListenerList.size}")
        for (listener in eventListenerList) {
            // Every listener is called whatever taskId and errorCode hold; each listener decides
            // what the outcome means.
            listener.onTaskFinished(entity, taskId, errorCode, degradedHD, ext)
        }
    }

    fun onRemoveTask(entity: FilmDownloadEntity) {
        YoliLog.info(SOHU_DISPATCHER_TAG, "onRemoveTask entity$entity ")
        for (listener in eventListenerList) {
            listener.onEntityRemoved(entity)
        }
    }

    /**
     * Every status, not only failures, reaches listeners through onTaskFailed.
     */
    fun dispatchStatusChanged(entity: FilmDownloadTaskInfo, errorCode: String?) {
        YoliLog.info(SOHU_DISPATCHER_TAG, "onStatusChanged entity$entity errorCode:$errorCode ")
        var realErrorCode = errorCode
        // Only PAUSE uses a stored code, and reading removes it. For example, a stored code X is
        // reported with the first pause; the next pause for that task falls back to the errorCode
        // argument.
        if (entity.status == FilmDownloadTaskStatus.PAUSE) {
            val sohuErrorCode = pauseCodeManager.getPauseTaskCode(entity.contentId)
            if (sohuErrorCode != null) {
                realErrorCode = sohuErrorCode
            }
        }
        YoliLog.info(SOHU_DISPATCHER_TAG, "onStatusChanged entity$entity code:$realErrorCode ")
        for (listener in eventListenerList) {
            listener.onTaskFailed(entity, realErrorCode)
        }
    }

    fun registerListener(filmDownloadEventListener: FilmDownloadListener) {
        // A repeated registration is ignored, so each listener gets each event once.
        if (!eventListenerList.contains(filmDownloadEventListener)) {
            eventListenerList.add(filmDownloadEventListener)
        }
        YoliLog.info(SOHU_DISPATCHER_TAG, "registerListener ${filmDownloadEventListener.hashCode()}  ${eventListenerList.size} ")
    }

    fun unregisterListener(filmDownloadEventListener: FilmDownloadListener) {
        if (eventListenerList.contains(filmDownloadEventListener)) {
            eventListenerList.remove(filmDownloadEventListener)
        }
        YoliLog.info(SOHU_DISPATCHER_TAG, "unregisterListener ${filmDownloadEventListener.hashCode()}  ${eventListenerList.size} ")
    }

    override fun onError(downloadManager: IDownloadManager, downloadInfo: DownloadInfo, errorCode: String) {
        YoliLog.info(SOHU_DISPATCHER_TAG, "onError ${describeDownloadInfo(downloadInfo)} error:$errorCode  listenerSize:${eventListenerList.size}")
        // With no listeners the event is dropped, not queued, and no conversion is done.
        if (ListUtils.isEmpty(eventListenerList)) {
            YoliLog.info(SOHU_DISPATCHER_TAG, "onError eventListenerList is empty ")
            return
        }
        val filmTaskInfo = DownloadBeanUtil.toFilmTaskInfoFromSh(downloadInfo)
        // Listeners receive both the mapped error code and the raw SDK string.
        val downloadErrorCode = FilmDownloadErrorCodeUtil.getSohuDownloadErrorCode(errorCode)
        for (listener in eventListenerList) {
            listener.onTaskStateChanged(filmTaskInfo, downloadErrorCode, errorCode)
        }
    }

    override fun onProgressUpdate(downloadManager: IDownloadManager, downloadInfo: DownloadInfo) {
        YoliLog.info(SOHU_DISPATCHER_TAG, "onProgressUpdate ${describeDownloadInfo(downloadInfo)}   listenerSize:${eventListenerList.size}")
        if (ListUtils.isEmpty(eventListenerList)) {
            YoliLog.info(SOHU_DISPATCHER_TAG, "onProgressUpdate eventListenerList is empty ")
            return
        }
        val filmTaskInfo = DownloadBeanUtil.toFilmTaskInfoFromSh(downloadInfo)
        // Paused tasks get no progress events; their pause reaches listeners through
        // onStatusChanged.
        if (filmTaskInfo.status == FilmDownloadTaskStatus.PAUSE) {
            YoliLog.info(SOHU_DISPATCHER_TAG, "onProgressUpdate status is pause, return")
            return
        }
        for (listener in eventListenerList) {
            listener.onTaskProgress(filmTaskInfo)
        }
    }

    override fun onStatusChanged(downloadManager: IDownloadManager, downloadInfo: DownloadInfo) {
        YoliLog.info(SOHU_DISPATCHER_TAG, "onStatusChanged ${describeDownloadInfo(downloadInfo)}   listenerSize:${eventListenerList.size}")
        if (ListUtils.isEmpty(eventListenerList)) {
            YoliLog.info(SOHU_DISPATCHER_TAG, "onStatusChanged eventListenerList is empty ")
            return
        }
        val filmTaskInfo = DownloadBeanUtil.toFilmTaskInfoFromSh(downloadInfo)
        // The SDK supplies no code here, so an empty string is passed; dispatchStatusChanged
        // replaces it with a stored pause code when the task is paused.
        dispatchStatusChanged(filmTaskInfo, "")
    }

    private fun describeDownloadInfo(downloadInfo: DownloadInfo?): String {
        return DownloadInfoFormatter.formatDownloadInfo(downloadInfo)
    }

    private companion object {
        private const val SOHU_DISPATCHER_TAG = "SohuDownloadEventDispatcher"
    }
}
