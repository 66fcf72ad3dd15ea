/*
 * Adapts the download framework's batch events into two abstract hooks, onTaskFinished(info) and
 * onEntitiesRemoved. A failure event is forwarded as finished only when the task status is already
 * FINISHED. Removal batches are filtered through isFinished before delivery, and other events are
 * logged or ignored. Overrides of the CallSuper methods must keep calling these versions so the
 * forwarding and filtering still run.
 */
package app.film

import androidx.annotation.CallSuper
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus
import com.heytap.longvideo.framework.download.core.dispatch.BatchEventListener

abstract class FilmDownloadedListener : BatchEventListener {
    companion object {
        private const val TAG = "FilmDownloadedListener"
    }

    @CallSuper
    override fun onEntityRemoved(entity: FilmDownloadEntity) {
        super.onEntityRemoved(entity)
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "onRemoveTask $entity")
        }
    }

    @CallSuper
    override fun onTaskFailed(filmDownloadTaskInfo: FilmDownloadTaskInfo, reason: String?) {
        // A failure report whose status is not FINISHED is dropped here without reaching any hook.
        if (filmDownloadTaskInfo.status == FilmDownloadTaskStatus.FINISHED) {
            onTaskFinished(filmDownloadTaskInfo)
        }
    }

    @CallSuper
    override fun onRemoveTaskList(entityList: List<FilmDownloadEntity>) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "onRemoveTaskList $entityList")
        }
        // Example: three removed entities with one FINISHED yield a one-item list; with none,
        // onEntitiesRemoved is not called at all.
        val removeList = mutableListOf<FilmDownloadEntity>()
        for (item in entityList) {
            if (isFinished(item)) {
                removeList.add(item)
            }
        }
        if (removeList.isNotEmpty()) {
            onEntitiesRemoved(removeList)
        } else {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "entityList has no item meet the condition")
            }
        }
    }

    /**
     * Logged at error level in every build, unlike the debug-only logs above.
     */
    override fun onTaskStateChanged(info: FilmDownloadTaskInfo?, first: String?, second: String?) {
        YoliLog.error(TAG, "${first},${second}")
    }

    override fun onTaskFinished(
        entity: FilmDownloadEntity,
        first: String?,
        second: String?,
        third: String?,
        fourth: String?
    ) {
    }

    override fun onEntityCreated(entity: FilmDownloadEntity) {
        super.onEntityCreated(entity)
    }

    override fun onTaskProgress(filmDownloadTaskInfo: FilmDownloadTaskInfo) {
    }

    /**
     * Overridable to change which removed entities reach onEntitiesRemoved.
     */
    open fun isFinished(entity: FilmDownloadEntity): Boolean {
        return entity.filmDownloadTaskStatus == FilmDownloadTaskStatus.FINISHED
    }

    abstract fun onTaskFinished(info: FilmDownloadTaskInfo)
    abstract fun onEntitiesRemoved(entityList: List<FilmDownloadEntity>)
}
