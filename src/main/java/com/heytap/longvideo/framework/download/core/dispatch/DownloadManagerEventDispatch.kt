/*
 * Fans download engine events out to one main listener and a queue of registered
 * FilmDownloadListeners. For state changes and failures, the registered listeners are reached only
 * through a lambda handed to the main listener, so it decides whether and when they hear the
 * event; with no main listener they hear nothing. Progress and batch removals go only to
 * registered listeners, entity creation goes only to the main listener, and finish and single
 * removal events go to both. Registration ignores duplicates.
 */
package com.heytap.longvideo.framework.download.core.dispatch

import app.download2.FilmDownloadListener
import logging.AppLog
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo
import java.util.concurrent.ConcurrentLinkedQueue

class DownloadManagerEventDispatch internal constructor(private var mainListener: FilmDownloadEventListener?) :
    BatchEventListener {
    /**
     * A concurrent queue lets callbacks iterate while other threads register or unregister without
     * a ConcurrentModificationException; a listener added mid-iteration may or may not be reached.
     */
    private var listeners: ConcurrentLinkedQueue<FilmDownloadListener> = ConcurrentLinkedQueue()

    interface FilmDownloadEventListener {
        fun onInsertOrReplaceTask(entity: FilmDownloadEntity)
        fun onRemoveTask(entity: FilmDownloadEntity)
        fun onCreateTaskResult(entity: FilmDownloadEntity, error: String?, errorMsg: String?, location: String?)
        fun dispatchStatusChanged(filmDownloadTaskInfo: FilmDownloadTaskInfo, errorCode: String?, dispatch: () -> Unit)
        fun dispatchError(
            filmDownloadTaskInfo: FilmDownloadTaskInfo, errorCode: String?, errorMsg: String?,
            dispatch: () -> Unit,
        )
    }

    /**
     * The info must be non-null: the !! throws before any listener is notified.
     */
    override fun onTaskStateChanged(filmDownloadTaskInfo: FilmDownloadTaskInfo?, err: String?, originError: String?) {
        AppLog.info(TAG, "onError, status: " + filmDownloadTaskInfo!!.status + " , error:" + err)

        // the registered listeners are notified through the main listener's callback
        mainListener?.dispatchError(filmDownloadTaskInfo, err, originError) {
            //repeat callback
            for (listener in listeners) {
                listener.onTaskStateChanged(filmDownloadTaskInfo, err, originError)
            }
        }

    }

    /**
     * Registered listeners are told before the main listener here, the reverse of onEntityRemoved.
     */
    override fun onTaskFinished(entity: FilmDownloadEntity, taskId: String?, error: String?, errorMsg: String?, location: String?) {
        AppLog.info(TAG, "createTaskResult  error: " + error + " task id: " + taskId + " ")
        //repeat callback
        for (listener in listeners) {
            listener.onTaskFinished(entity, taskId, error, errorMsg, location)
        }
        mainListener?.onCreateTaskResult(entity, taskId, error, errorMsg)
    }


    override fun onEntityCreated(entity: FilmDownloadEntity) {
        AppLog.info(TAG, "onInsertOrReplaceTask: $entity")
        mainListener?.onInsertOrReplaceTask(entity)
    }

    /**
     * Progress bypasses the main listener entirely, so only registered listeners see it.
     */
    override fun onTaskProgress(filmDownloadTaskInfo: FilmDownloadTaskInfo) {

        // require progress need notify all
        for (listener in listeners) {
            listener.onTaskProgress(filmDownloadTaskInfo)
        }
    }


    /**
     * The main listener is notified first, then every registered listener.
     */
    override fun onEntityRemoved(entity: FilmDownloadEntity) {
        AppLog.info(TAG, "onRemoveTask: $entity")
        mainListener?.onRemoveTask(entity)

        //call back other listener
        for (listener in listeners) {
            listener.onEntityRemoved(entity)
        }
    }

    /**
     * Listeners that are only plain FilmDownloadListeners get nothing here, not even per-entity
     * removal calls, and the main listener is not told either.
     */
    override fun onRemoveTaskList(entityList: List<FilmDownloadEntity>) {
        AppLog.info(TAG, "onRemoveTaskList," + entityList.map { it.sid + "-" + it.vid })
        //call back other listener
        for (listener in listeners) {
            if (listener is BatchEventListener) {
                listener.onRemoveTaskList(entityList)
            }
        }
    }

    /**
     * As with onTaskStateChanged, registered listeners run only if the main listener invokes the
     * lambda.
     */
    override fun onTaskFailed(filmDownloadTaskInfo: FilmDownloadTaskInfo, errCode: String?) {
        AppLog.info(TAG, "onStatusChanged-,errorCode " + errCode + " , status: " + filmDownloadTaskInfo.status + " , task id:" + filmDownloadTaskInfo.contentId)

        mainListener?.dispatchStatusChanged(filmDownloadTaskInfo, errCode) {
            //repeat callback
            for (listener in listeners) {
                listener.onTaskFailed(filmDownloadTaskInfo, errCode)
            }
        }

    }

    /**
     * A listener already in the queue is not added twice; the size is logged either way.
     */
    fun registerListener(filmDownloadEventListener: FilmDownloadListener) {
        if (!listeners.contains(filmDownloadEventListener)) {
            listeners.add(filmDownloadEventListener)
        }
        AppLog.info(TAG, "call registerListener " + filmDownloadEventListener.hashCode() + "  " + listeners.size + " ")
    }

    /**
     * Removing a listener that was never registered is a no-op, and the log records whether it was
     * present.
     */
    fun unregisterListener(filmDownloadEventListener: FilmDownloadListener) {
        val exit = listeners.contains(filmDownloadEventListener)
        if (exit) {
            listeners.remove(filmDownloadEventListener)
        }
        AppLog.info(TAG, "call unRegisterListener " + filmDownloadEventListener.hashCode() + " contains:" + exit + ",size:" + listeners.size)
    }

    companion object DispatchCompanion {
        private const val TAG = "DownloadManagerEventDispatch"
    }
}
