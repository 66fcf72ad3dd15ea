/*
 * Drives film downloads for the FS channel through the OfflineVendorImpl singleton and reports SDK
 * events back to the app's FilmDownloadListener set. Commands such as start, pause, cancel and
 * stop go through initSdkThen, which makes sure the SDK is set up before calling the vendor.
 * Results come back through offlineListener, which turns each OfflineObject into a
 * FilmDownloadTaskInfo and sends it to every registered listener. Two shared collections link the
 * steps: errorCodeMap carries an onError code to the next onStatusChanged, and pausedEntities
 * carries a pauseTask request to its PAUSE callback.
 */
package com.heytap.longvideo.framework.download.strategy.impl

import android.text.TextUtils
import app.common3.BuildFlags
import app.download2.FilmDownloadListener
import app.log4.YoliLog
import app.service.ServiceRouter
import com.`milavia`.xm.Definition
import com.`milavia`.xm.download.ExtraMediaInfo
import com.`milavia`.xm.download.IOfflineVendor
import com.`milavia`.xm.download.OfflineVendorImpl
import com.obrilor.playsdk.constant.FSError
import com.obrilor.video.logger.FSLogcat
import com.heytap.common.json.JsonUnified
import com.heytap.longvideo.database.download.entity.FilmDownloadChannel
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus
import com.heytap.longvideo.framework.download.bean.FilmDownloadExtras
import com.heytap.longvideo.protocols.download.PauseType
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import download.DownloadBeanUtil
import download.FilmDownloadErrorCodeUtil
import download.PauseTypeChecker
import film.FilmPlayerService
import film.download.FilmDownloadStrategy
import io.reactivex.Single
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

class FilmFSDownloadStrategy : FilmDownloadStrategy {
    /**
     * Volatile so that a true written by initListener on one thread is seen by later calls on
     * other threads.
     */
    @Volatile
    private var sdkInitialized = false
    /**
     * Every SDK event is sent to each element; the queue's iterators are weakly consistent, so
     * iterating while listeners register or unregister does not throw.
     */
    private val listeners = ConcurrentLinkedQueue<FilmDownloadListener>()
    /**
     * Holds entities stopped through pauseTask until their PAUSE status callback arrives;
     * onStatusChanged removes the match and reports that entity's own errorCode.
     */
    private val pausedEntities = ConcurrentLinkedQueue<FilmDownloadEntity>()
    /**
     * Non-finished tasks collected by onStatusChanged and updated in place by onProgress. The
     * contains and remove calls here rely on FilmDownloadTaskInfo equality.
     */
    private val runningTasks = ConcurrentLinkedQueue<FilmDownloadTaskInfo>()
    /**
     * Maps contentId to the last SDK error code from onError; the next onStatusChanged for that
     * contentId reads it and clears it.
     */
    private val errorCodeMap = ConcurrentHashMap<String, Int>()

    /**
     * Runs onDone only when initialisation yields true; a false result or an error is only logged,
     * and the action is dropped. When the SDK is already initialised, Single.just emits at once,
     * so onDone runs inline on the caller's thread.
     */
    private fun initSdkThen(onDone: () -> Unit) {
        YoliLog.debug(TAG, "initSDK")
        initMgDownloadSdk().subscribe({ result ->
            YoliLog.info(TAG, "FilmFSDownload.initSDK, init sdk result: $result")
            if (result) onDone()
        }, { error ->
            YoliLog.error(TAG, "FilmFSDownload.initSDK, init sdk error", error)
        })
    }

    /**
     * Stops SDK tasks that the app does not count as running. Example: local FS entities hold
     * taskIds {A}, and SDK candidates are {A, B}, so only B is stopped.
     */
    override fun syncRunningTasks(list: List<FilmDownloadEntity>) {
        val localRunningTasks =
            list.filter { it.filmDownloadChannel == FilmDownloadChannel.FS }
        for (running in localRunningTasks) {
            YoliLog.info(
                TAG,
                "FilmFSDownloadStrategy.syncRunningTasks, running : $running"
            )
        }
        // Read once; the log lines below query the vendor again for their sizes.
        val unCompleteTasks = OfflineVendorImpl.getInstance().uncompletedTask
        YoliLog.info(
            TAG,
            "FilmFSDownloadStrategy.syncRunningTasks, unCompleteTasks size: ${OfflineVendorImpl.getInstance().uncompletedTask.size}"
        )
        YoliLog.info(
            TAG,
            "FilmFSDownloadStrategy.syncRunningTasks, completedTask size: ${OfflineVendorImpl.getInstance().completedTask.size}"
        )
        YoliLog.info(
            TAG,
            "FilmFSDownloadStrategy.syncRunningTasks, allTask size: ${OfflineVendorImpl.getInstance().allTask.size}"
        )
        YoliLog.info(
            TAG,
            "FilmFSDownloadStrategy.syncRunningTasks, allOfflineTask size: ${OfflineVendorImpl.getInstance().allOfflineTask.size}"
        )
        // Only uncompleted tasks whose status is 5 or 3 are considered; all others are left alone.
        val runningTaskCandidate =
            unCompleteTasks.filter { it.status == 5 || it.status == 3 }
        val filterTasks = mutableListOf<IOfflineVendor.OfflineObject>()
        for (fsTask in runningTaskCandidate) {
            // The local taskId and the SDK downloadId are the same key.
            val isExitedTask = localRunningTasks.any({ it.taskId == fsTask.downloadId })
            if (!isExitedTask) {
                filterTasks.add(fsTask)
            }
        }
        for (t in filterTasks) {
            YoliLog.info(TAG, "FilmFSDownloadStrategy.syncRunningTasks, stop downloadId: ${t.downloadId}")
            OfflineVendorImpl.getInstance().stopTask(t.downloadId)
        }
    }

    /**
     * Duplicate registrations are skipped, so each listener gets each event once.
     */
    override fun registerListener(filmDownloadEventListener: FilmDownloadListener) {
        if (!listeners.contains(filmDownloadEventListener)) {
            listeners.add(filmDownloadEventListener)
        }
        YoliLog.info(
            TAG,
            "call registerListener ${filmDownloadEventListener.hashCode()}  ${listeners.size} "
        )
    }

    /**
     * Once sdkInitialized is set this returns at once; until then each call re-runs initObrilor,
     * and initListener keeps the listener setup to a single run.
     */
    override fun initMgDownloadSdk(): Single<Boolean> {
        if (sdkInitialized) {
            return Single.just(true)
        }
        // initListener runs only on a true result. A false result passes through unchanged, so
        // initSdkThen skips its action.
        return FilmPlayerService().initObrilor(true).flatMap {
            if (it) initListener()
            Single.just(it)
        }
    }

    override fun cancelTask(filmDownloadEntity: FilmDownloadEntity) {
        YoliLog.debug(
            TAG,
            "deleteDownload  title: ${filmDownloadEntity.episodeTitle}, taskId: ${filmDownloadEntity.taskId}"
        )
        // Listeners hear of the removal first, even when the entity never reached the SDK.
        listeners.forEach { it.onEntityRemoved(filmDownloadEntity) }
        // Without a taskId there is no SDK task to remove, so the cancel ends here.
        if (TextUtils.isEmpty(filmDownloadEntity.taskId)) {
            return
        }
        initSdkThen {
            // The vendor gets a fresh OfflineObject that carries only the downloadId.
            OfflineVendorImpl.getInstance().removeTask(listOf(IOfflineVendor.OfflineObject().apply {
                downloadId = filmDownloadEntity.taskId
            }))
        }
    }

    override fun pauseTask(filmDownloadEntity: FilmDownloadEntity) {
        YoliLog.debug(TAG, "pauseDownload $filmDownloadEntity")
        // With no taskId the pause is purely local: the status is set and reported through
        // onTaskFailed. No SDK call is made, and nothing is queued in pausedEntities.
        if (TextUtils.isEmpty(filmDownloadEntity.taskId)) {
            // An errorCode equal to the pauseTypeEight string marks the entity WAITING rather than
            // PAUSE.
            if (PauseType.pauseTypeEight.toString() == filmDownloadEntity.errorCode) {
                filmDownloadEntity.filmDownloadTaskStatus = FilmDownloadTaskStatus.WAITING
            } else {
                filmDownloadEntity.filmDownloadTaskStatus = FilmDownloadTaskStatus.PAUSE
            }
            for (listener: FilmDownloadListener in listeners) {
                listener.onTaskFailed(
                    filmDownloadEntity.getFilmTaskInfo(),
                    filmDownloadEntity.errorCode
                )
            }
            return
        }

        // Listeners are told right away only for a WAITING entity, or for a PAUSE entity whose
        // errorCode PauseTypeChecker does not recognise. Other pauses are reported when the SDK's
        // status callback arrives.
        if (filmDownloadEntity.filmDownloadTaskStatus == FilmDownloadTaskStatus.WAITING
            || (filmDownloadEntity.filmDownloadTaskStatus == FilmDownloadTaskStatus.PAUSE
                    && !PauseTypeChecker.isPauseTypeValue(filmDownloadEntity.errorCode))
        ) {
            filmDownloadEntity.filmDownloadTaskStatus = FilmDownloadTaskStatus.PAUSE
            for (listener: FilmDownloadListener in listeners) {
                listener.onTaskFailed(
                    filmDownloadEntity.getFilmTaskInfo(),
                    filmDownloadEntity.errorCode
                )
            }
        }
        // Queued before stopTask so the resulting PAUSE callback can find the entity.
        pausedEntities.add(filmDownloadEntity)
        initSdkThen { OfflineVendorImpl.getInstance().stopTask(filmDownloadEntity.taskId) }
    }

    /**
     * Looks up by contentId, which holds the same value as the entity's taskId; returns null when
     * nothing matches.
     */
    override fun getTaskInfo(taskId: String): FilmDownloadTaskInfo? {
        return if (!runningTasks.isEmpty()) {
            runningTasks.firstOrNull({ it.contentId == taskId })
        } else {
            null
        }
    }

    override fun unregisterListener(filmDownloadEventListener: FilmDownloadListener) {
        val contains = listeners.contains(filmDownloadEventListener)
        if (contains) {
            listeners.remove(filmDownloadEventListener)
        }
        YoliLog.info(
            TAG,
            "call unRegisterListener ${filmDownloadEventListener.hashCode()} $contains ${listeners.size}"
        )
    }

    /**
     * The progress listener is attached before sdkInitialized becomes true, so any caller that
     * sees the flag set will also receive callbacks. A second call returns at the guard.
     */
    fun initListener() {
        YoliLog.info(TAG, "initListener")
        if (sdkInitialized) return
        FSLogcat.DEBUG = BuildFlags.isDebug
        // Caps the vendor's maxDownloadCount at 2.
        OfflineVendorImpl.getInstance().maxDownloadCount = 2
        OfflineVendorImpl.getInstance().setProgressListener(offlineListener)
        sdkInitialized = true
    }

    override fun stopAll() {
        YoliLog.debug(TAG, "stopAll")
        initSdkThen { OfflineVendorImpl.getInstance().stopAll() }
    }

    override fun deleteAllDownloadTask() {
        initSdkThen { OfflineVendorImpl.getInstance().clearTask() }
    }

    override fun isTaskRunning(taskId: String): Boolean {
        return true
    }

    /**
     * 启动/下载
     */
    override fun startTask(entity: FilmDownloadEntity) {
        // An empty taskId means the entity has no SDK task yet, so a new one is created; otherwise
        // the existing task is resumed.
        initSdkThen {
            if (TextUtils.isEmpty(entity.taskId)) {
                // Serialized to JSON and stored with the new SDK task.
                val offlineExtras = FilmDownloadExtras(entity.sourceAlbumId, entity.sourceVideoId)
                val instance = OfflineVendorImpl.getInstance()
                val offlineExtra = ExtraMediaInfo(
                    entity.sourceAlbumId, entity.sourceVideoId,
                    Definition(entity.resolution)
                )
                // The logged-in uid goes with the media info; onError handles the SDK's
                // ERROR_DOWNLOAD_UID_NULL case separately.
                offlineExtra.uid =
                    ServiceRouter.getService(IUniformLoginService::class.java).uid
                val taskId: String? = instance.addDownloadTask(
                    offlineExtra,
                    JsonUnified.toJson(offlineExtras)
                )


                // The code string depends only on whether addDownloadTask returned an empty or
                // null id. onTaskFinished is called in both cases, so listeners can store the new
                // taskId or record the failure.
                val errorCode = if (TextUtils.isEmpty(taskId)) "80xx" else "200000"
                listeners.forEach { listener ->
                    listener.onTaskFinished(
                        entity,
                        taskId,
                        errorCode,
                        errorCode,
                        ""
                    )
                }
                YoliLog.info(
                    TAG,
                    "startDownload crateTask $errorCode $taskId ${entity.sourceVideoId}"
                )
            } else {
                OfflineVendorImpl.getInstance().startTask(entity.taskId)
                YoliLog.info(
                    TAG,
                    "startDownload startTask ${entity.taskId} ${entity.sourceVideoId} "
                )
            }
        }
    }

    override fun release() {
        // Quits the vendor but leaves sdkInitialized as it is.
        OfflineVendorImpl.getInstance().quit(true)
    }

    /**
     * Registered in initListener; every SDK callback arrives here, and each one calls
     * DownloadBeanUtil.toFilmTaskInfoFromFs on the OfflineObject.
     */
    private val offlineListener = object : IOfflineVendor.OnOfflineListener {
        override fun onError(offlineObject: IOfflineVendor.OfflineObject?, errorCode: Int) {
            YoliLog.info(
                TAG,
                "onError errorCode:$errorCode, status: ${offlineObject?.status}  $offlineObject "
            )
            val taskInfo = DownloadBeanUtil.toFilmTaskInfoFromFs(offlineObject)
            // Stored so the next onStatusChanged can turn this code into its message.
            errorCodeMap[taskInfo.contentId] = errorCode
            // A missing-uid error is reported as a PAUSE failure carrying the pauseTypeNine
            // string. Every other error goes to onTaskStateChanged with its category.
            if (FSError.ERROR_DOWNLOAD_UID_NULL == errorCode) {
                taskInfo.status = FilmDownloadTaskStatus.PAUSE
                listeners.forEach { listener ->
                    listener.onTaskFailed(taskInfo, PauseType.pauseTypeNine.toString())
                }
            } else {
                listeners.forEach { listener ->
                    listener.onTaskStateChanged(
                        taskInfo,
                        FilmDownloadErrorCodeUtil.getErrorCodeCategory(errorCode),
                        errorCode.toString()
                    )
                }
            }
        }

        override fun onProgress(offlineObject: IOfflineVendor.OfflineObject?, curSize: Long, fullSize: Long) {
            val speed = offlineObject?.downloadSpeed ?: 0L
            // The divide keeps the dividend's scale of 0, so the result is a whole number: 1536
            // bytes gives 1.5 and rounds to 2, while 2560 gives 2.5 and rounds to 2. The value is
            // used only in the log.
            val bigDecimal: BigDecimal =
                BigDecimal(speed.toString()).divide(BigDecimal("1024"), RoundingMode.HALF_EVEN)
            YoliLog.debug(TAG, "onProgress speed: ${bigDecimal} kb/s ,$offlineObject")
            val taskInfo = DownloadBeanUtil.toFilmTaskInfoFromFs(offlineObject)
            // The stored entry is updated in place so that getTaskInfo returns current sizes and
            // speed.
            val running = runningTasks.firstOrNull { taskInfo.contentId == it.contentId }
            running?.let {
                it.doneSize = taskInfo.doneSize
                it.totalSize = taskInfo.totalSize
                it.speed = taskInfo.speed
            }
            listeners.forEach { listener -> listener.onTaskProgress(taskInfo) }
        }

        override fun onStatusChanged(offlineObject: IOfflineVendor.OfflineObject?, status: Int) {
            YoliLog.info(TAG, "onStatusChanged status:$status ,$offlineObject ")
            val taskInfo = DownloadBeanUtil.toFilmTaskInfoFromFs(offlineObject)
            // Defaults to 0 when no onError came before this status change.
            val errorCode: Int = errorCodeMap[taskInfo.contentId] ?: 0
            var errorMsg = FilmDownloadErrorCodeUtil.getErrorCodeCategory(errorCode)
            // Keeps runningTasks limited to unfinished tasks: it adds them on first sight and
            // drops them once FINISHED.
            if (FilmDownloadTaskStatus.FINISHED != taskInfo.status &&
                !runningTasks.contains(taskInfo)
            ) {
                runningTasks.add(taskInfo)
            }
            if (FilmDownloadTaskStatus.FINISHED == taskInfo.status &&
                runningTasks.contains(taskInfo)
            ) {
                runningTasks.remove(taskInfo)
            }
            // A pause started by pauseTask reports the entity's errorCode instead of the category,
            // and its queue entry is consumed here.
            if (taskInfo.status == FilmDownloadTaskStatus.PAUSE) {
                val pausedEntity = pausedEntities.firstOrNull({ it.taskId == taskInfo.contentId })
                if (pausedEntity != null) {
                    errorMsg = pausedEntity.errorCode ?: ""
                    pausedEntities.remove(pausedEntity)
                }
            }
            // Every status change, FINISHED included, reaches listeners through onTaskFailed;
            // errorMsg is what tells the cases apart.
            listeners.forEach { listener -> listener.onTaskFailed(taskInfo, errorMsg) }
            // Clearing the entry limits the stored error to the first status change after onError.
            errorCodeMap.remove(taskInfo.contentId)
        }
    }

    companion object {
        private const val TAG = "FilmFSDownload"
    }
}
