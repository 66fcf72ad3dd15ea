/*
 * Adapts the FilmDownloadStrategy contract to FilmSohuDownloadManager for entities on the SH
 * channel, and reports results through a SohuDownloadEventDispatcher. Cancel, pause, getTaskInfo,
 * start and resume each call initDownloadManagerSdk first, which hands the same dispatcher to the
 * manager. That lets manager events reach the listeners added through registerListener. An entity
 * with an empty taskId counts as not yet created in the SDK. startTask creates such a task on a
 * worker thread, writes the returned contentId back as taskId, and then resumes it, or deletes it
 * if creation failed.
 */
package com.heytap.longvideo.framework.download.strategy.impl

import logging.AppLog
import app.download2.FilmDownloadListener
import com.heytap.longvideo.database.download.entity.FilmDownloadChannel
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus
import com.heytap.longvideo.protocols.download.PauseType
import com.heytap.struct.webservice.executor.AppExecutors
import com.cyvenor.ssp.downloadsdk.DownloaderManager
import com.sh.playersdk.download.DownloadInfo
import download.DownloadBeanUtil
import download.FilmDownloadErrorCodeUtil
import download.PauseTypeChecker
import film.download.FilmDownloadStrategy
import film.download2.DownloadParamBuilder
import film.download2.FilmSohuDownloadManager
import film.download2.SohuDownloadEventDispatcher
import io.reactivex.Single

/**
 * sh 下载器相关代码
 */
class FilmSohuDownloadStrategy : FilmDownloadStrategy {

    /**
     * Every SDK call in this class goes through this manager, except stopAll, which pauses through
     * the DownloaderManager singleton.
     */
    private val downloadManager = FilmSohuDownloadManager()
    /**
     * Each init passes this same instance to the manager, so it links SDK events with the
     * listeners added in registerListener.
     */
    private var dispatcher = SohuDownloadEventDispatcher()
    private val paramBuilder = DownloadParamBuilder()

    override fun deleteAllDownloadTask() {
        AppLog.debug(
            TAG,
            "deleteAllDownloadTask"
        )
    }

    /**
     * Keeps only entities whose channel is SH and logs each one; it changes no SDK or entity
     * state.
     */
    override fun syncRunningTasks(list: List<FilmDownloadEntity>) {
        AppLog.debug(TAG, "syncRunningTasks")
        val shEntityList: MutableList<FilmDownloadEntity> = mutableListOf()
        for (filmTaskInfo in list) {
            if (FilmDownloadChannel.SH == filmTaskInfo.filmDownloadChannel) {
                shEntityList.add(filmTaskInfo)
            }
        }

        for (shEntity in shEntityList) {
            AppLog.info(TAG, "syncRunningTasks, running : $shEntity")
        }

    }

    override fun registerListener(filmDownloadEventListener: FilmDownloadListener) {
        AppLog.debug(
            TAG,
            "registerListener"
        )
        dispatcher.registerListener(filmDownloadEventListener)
    }

    override fun initMgDownloadSdk(): Single<Boolean> {
        AppLog.debug(TAG, "initSDK")
        //初始化sdk
        initDownloadManagerSdk()
        // Always emits true at once; the outcome of initialising the manager is not checked.
        return Single.just(true)
    }

    /**
     * 通过 checkFileExist 判断任务是否存在
     *
     * @param taskId player sdk taskId
     * @return player sdk taskId  是否存在
     */
    override fun isTaskRunning(taskId: String): Boolean {
        AppLog.debug(
            TAG,
            "checkFileExist $taskId"
        )
        // The answer comes from checkFileExist for the id, not from a task status.
        return downloadManager.checkFileExist(taskId)
    }

    override fun cancelTask(filmDownloadEntity: FilmDownloadEntity) {
        //初始化sdk
        initDownloadManagerSdk()

        // The dispatcher is told about the removal before the empty-id check, so listeners hear of
        // it even when there is no SDK task to delete.
        dispatcher.onRemoveTask(filmDownloadEntity)

        AppLog.debug(
            TAG,
            "deleteDownload $filmDownloadEntity"
        )
        if (filmDownloadEntity.taskId.isEmpty()) {
            AppLog.warn(TAG, "deleteDownload fail contentId isEmpty")
            return
        }
        sdkDeleteDownload(filmDownloadEntity.taskId)
    }

    override fun pauseTask(filmDownloadEntity: FilmDownloadEntity) {
        //初始化sdk
        initDownloadManagerSdk()

        AppLog.debug(
            TAG,
            "pauseDownload $filmDownloadEntity"
        )
        // With no SDK task there is nothing to pause, so only the local status changes and is
        // dispatched. Error code pauseTypeEight sets WAITING; any other code sets PAUSE.
        if (filmDownloadEntity.taskId.isEmpty()) {
            AppLog.warn(TAG, "pauseDownload fail contentId isEmpty")
            if (PauseType.pauseTypeEight.toString() == filmDownloadEntity.errorCode) {
                filmDownloadEntity.filmDownloadTaskStatus = FilmDownloadTaskStatus.WAITING
            } else {
                filmDownloadEntity.filmDownloadTaskStatus = FilmDownloadTaskStatus.PAUSE
            }
            dispatcher.dispatchStatusChanged(
                filmDownloadEntity.getFilmTaskInfo(),
                filmDownloadEntity.errorCode
            )
            return
        }

        // && binds tighter than ||, so this reads: WAITING, or PAUSE with an errorCode that
        // PauseTypeChecker does not accept. For example, a PAUSE entity with an unrecognised code
        // is dispatched again as PAUSE with the same code.
        if (filmDownloadEntity.filmDownloadTaskStatus == FilmDownloadTaskStatus.WAITING
            || filmDownloadEntity.filmDownloadTaskStatus == FilmDownloadTaskStatus.PAUSE && false == PauseTypeChecker.isPauseTypeValue(
                filmDownloadEntity.errorCode
            )
        ) {
            filmDownloadEntity.filmDownloadTaskStatus = FilmDownloadTaskStatus.PAUSE
            dispatcher.dispatchStatusChanged(
                filmDownloadEntity.getFilmTaskInfo(),
                filmDownloadEntity.errorCode
            )
        }
        // Runs for every entity with a taskId, whatever the branch above did, and before the SDK
        // pause request.
        dispatcher.onAddPauseTaskCode(filmDownloadEntity)

        val taskIds: ArrayList<String> = arrayListOf(filmDownloadEntity.taskId)
        downloadManager.pauseTask(taskIds)
    }

    override fun getTaskInfo(taskId: String): FilmDownloadTaskInfo? {
        //初始化sdk
        initDownloadManagerSdk()

        AppLog.debug(
            TAG,
            "getDownloadTaskInfoByTaskId taskId:$taskId"
        )

        // A missing task gives null after a warning; otherwise the SDK bean is converted to
        // FilmDownloadTaskInfo.
        val taskInfo = downloadManager.getDownloadTask(taskId)
        if (taskInfo == null) {
            AppLog.warn(
                TAG,
                "getDownloadTaskInfoByTaskId downloadInfo == null"
            )
            return null
        }

        return DownloadBeanUtil.toFilmTaskInfoFromSh(taskInfo)
    }

    override fun unregisterListener(filmDownloadEventListener: FilmDownloadListener) {
        AppLog.debug(
            TAG,
            "unRegisterListener"
        )
        dispatcher.unregisterListener(filmDownloadEventListener)
    }

    override fun startTask(filmDownloadEntity: FilmDownloadEntity) {
        AppLog.debug(
            TAG,
            "startDownload $filmDownloadEntity"
        )
        //初始化sdk
        initDownloadManagerSdk()

        //启动下载
        downloadManager.startDownload()

        //判断是否是新任务
        if (filmDownloadEntity.taskId.isEmpty()) {
            // resumeDownload is passed as a callback, so it runs only after the SDK reports that
            // creation succeeded, and never in this call.
            createTask(filmDownloadEntity, ::resumeDownload)
        } else {
            resumeDownload(filmDownloadEntity)
        }
    }

    override fun release() {
        AppLog.debug(
            TAG,
            "release"
        )
        // Releases only the manager; registered listeners stay with the dispatcher.
        downloadManager.release()
    }

    override fun stopAll() {
        AppLog.debug(
            TAG,
            "stopAll"
        )
        //暂停所有任务
        val allTaskInfo = downloadManager.getDownloadTasks(0)
        // A null or empty list means there is nothing to pause. This method does not initialise
        // the SDK first.
        if (allTaskInfo.isNullOrEmpty()) {
            return
        }
        // The contentId of each SDK task becomes the id passed to pauseDownload.
        val allTaskIds = arrayListOf<String>().apply {
            for (info in allTaskInfo) {
                add(info.contentId)
            }
        }

        DownloaderManager.getInstance().pauseDownload(allTaskIds)
    }

    /**
     * 创建任务
     *
     * @param filmDownloadEntity 下载实体
     */
    private fun createTask(
        filmDownloadEntity: FilmDownloadEntity,
        function: ((FilmDownloadEntity) -> Unit)? = null
    ) {
        // Builds three JSON strings from the entity; the task info also carries sohuContentId.
        val mediaInfo = paramBuilder.buildMediaInfoJson(filmDownloadEntity)
        val taskInfo = paramBuilder.buildTaskInfoJson(
            filmDownloadEntity,
            filmDownloadEntity.sohuContentId
        )
        val extInfo = paramBuilder.buildSourceIdJson(filmDownloadEntity)

        createDownloadTask(mediaInfo, taskInfo, extInfo, filmDownloadEntity, function)
    }

    private fun createDownloadTask(
        mediaInfo: String,
        taskInfo: String,
        extInfo: String,
        filmDownloadEntity: FilmDownloadEntity,
        function: ((FilmDownloadEntity) -> Unit)? = null
    ) {
        AppLog.info(
            TAG,
            "createDownloadTask mediaInfo:$mediaInfo taskInfo:$taskInfo extInfo:$extInfo "
        )
        // Creation runs on a worker thread, so createTask returns before the task exists, and the
        // entity is updated later inside the callback.
        AppExecutors.runOnWorkThread {
            downloadManager.createTask(mediaInfo, taskInfo, extInfo) { contentId, error ->
                val downloadInfo = downloadManager.getDownloadTask(contentId)
                val errCode = FilmDownloadErrorCodeUtil.getSohuDownloadErrorCode(error)

                val filmTaskInfo =
                    DownloadBeanUtil.toFilmTaskInfoFromSh(downloadInfo)
                AppLog.info(
                    TAG, "createTask result " +
                            "contentId:$contentId " +
                            "filmError:$errCode"
                )

                // taskId is set to the returned contentId, so later start, pause and cancel calls
                // on this entity take the existing-task paths.
                filmDownloadEntity.apply {
                    this.filmDownloadTaskInfo = filmTaskInfo
                    taskId = contentId
                }
                // The dispatcher gets the result, success or failure, before the follow-up step
                // below.
                dispatcher.onCreateTaskResult(
                    filmDownloadEntity,
                    contentId,
                    errCode,
                    error,
                    "sohu"
                )
                // Only the code "200000" goes on to the callback. Any other code deletes the
                // created contentId, and sdkDeleteDownload ignores an empty one.
                if ("200000" == errCode) {
                    if (null != function) {
                        function(filmDownloadEntity)
                    }
                } else {
                    sdkDeleteDownload(contentId)
                }
            }
        }

    }

    private fun initDownloadManagerSdk() {
        AppLog.debug(
            TAG,
            "initDownloadManagerSdk"
        )
        // Called at the start of most operations, so initSdk receives the same dispatcher again
        // and again.
        downloadManager.initSdk(dispatcher)//初始化
    }


    /**
     * Resumes one task by its SDK id. Reached from startTask directly or as the callback after
     * creation.
     */
    private fun resumeDownload(filmDownloadEntity: FilmDownloadEntity) {
        initDownloadManagerSdk()

        AppLog.debug(
            TAG,
            "resumeDownload $filmDownloadEntity"
        )
        if (filmDownloadEntity.taskId.isEmpty()) {
            AppLog.warn(
                TAG,
                "resumeDownload fail contentId isEmpty"
            )
            return
        }


        val param = arrayListOf(filmDownloadEntity.taskId)
        downloadManager.resumeTask(param)
    }

    private fun sdkDeleteDownload(taskId: String) {
        AppLog.debug(
            TAG,
            "sdkDeleteDownload $taskId"
        )
        // An empty id means no SDK task exists, so no delete request is sent.
        if (taskId.isEmpty()) return

        downloadManager.deleteTask(arrayListOf(taskId))
    }

    companion object {

        private const val TAG = "FilmSohuDownloadStrategy"

    }
}
