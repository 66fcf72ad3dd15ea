/*
 * Keeps film download records in the database, read and written through FilmDownloadRepository, in
 * step with the in-memory FilmDownloadDispatcher and the per-channel strategies of
 * FilmDownloadStrategyManager. Most public calls move to a worker thread, read or write entities,
 * hand lists to the dispatcher, and announce changes to registered FilmDownloadListener objects
 * through DownloadManagerEventDispatch. The manager also listens to the dispatcher, to the event
 * dispatch (status and error updates that it writes back to the database) and to
 * NetworkChangeHandler pause/resume. Work begins when startDownloadManager first runs: it pauses
 * all stored work, then after a delay starts the strategies and resumes according to network,
 * traffic setting, login and VIP state.
 */
package com.heytap.longvideo.framework.download.core

import android.text.TextUtils
import androidx.annotation.WorkerThread
import app.AppContextHolder
import com.heytap.longvideo.database.download.entity.FilmDownloadChannel
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus
import com.heytap.longvideo.framework.download.bean.buildDownloadEntity
import com.heytap.longvideo.framework.download.core.dispatch.DownloadManagerEventDispatch
import com.heytap.longvideo.framework.download.core.dispatch.FilmDownloadDispatcher
import com.heytap.longvideo.framework.download.core.dispatch.NetworkChangeHandler
import com.heytap.longvideo.framework.download.core.dispatch.PauseResumeListener
import com.heytap.longvideo.framework.download.repository.FilmDownloadRepository
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.protocols.download.FilmDownloadTaskType
import com.heytap.longvideo.protocols.download.IVideoDownloadService
import com.heytap.longvideo.protocols.download.PauseType
import com.heytap.longvideo.protocols.download.bean.FilmDownloadArgs
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import app.common3.BuildFlags
import download.PauseTypeChecker
import longvideo.home.download.FilmDownloadGroupEntity
import app.download2.FilmDownloadEntityListener
import app.download2.FilmDownloadListListener
import app.download2.FilmDownloadListener
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.service.ServiceRouter
import film.download.FilmDownloadStrategyManager
import app.task3.NamedTask

/**
 *  file download manager, for task management and task status notification
 */
class FilmDownloadManager : PauseResumeListener, FilmDownloadEntityListener,
    DownloadManagerEventDispatch.FilmDownloadEventListener {
    /**
     * MAIN_THREAD_DELAY is the delay in milliseconds that startDownloadManager waits before it
     * posts initDownloadManagerOnWorker to the main thread.
     */
    companion object {
        const val TAG = "FilmDownloadManager"
        const val MAIN_THREAD_DELAY = 500L
    }

    /**
     * Every database read and write in this class goes through this repository. Callers reach it
     * from worker-thread helpers and also directly from public getters such as getEntity and
     * getGroupEntities, which run on the caller's thread.
     */
    private val mFilmDownloadRepository: FilmDownloadRepository by lazy { FilmDownloadRepository() }
    /**
     * Only isPaying and isFilmPreviewing are read from this service. They decide whether paid MG,
     * FS and SH entities may resume in startAllTasks and continueDownloadingOnWorker.
     */
    private val mFilmVipServer: IFilmVipService by lazy {
        ServiceRouter.getService(IFilmVipService::class.java)
    }
    // 负责各个下载策略
    private val mStrategyManager: FilmDownloadStrategyManager by lazy { FilmDownloadStrategyManager() }

    // 注册暂停/恢复监听
    private val dispatchRegistry = NetworkChangeHandler()
    // 事件派发
    private val eventDispatch = DownloadManagerEventDispatch(this)

    // 负责 Download 数据调度
    private var downloadDispatcher: FilmDownloadDispatcher? = null

    /**
     * Only read in stopDownloadingTasksOnWorker. A pause that arrives before startup starts the
     * manager only if privacy has been agreed.
     */
    private val privacyService: IBaseUserPrivacyService by lazy {
        ServiceRouter.getService(IBaseUserPrivacyService::class.java)
    }

    /**
     * 这是否已经初始化数据
     */
    @Volatile
    private var hasInitDownload: Boolean = false

    /**
     * 构造器
     */
    init {
        // The init block registers this manager as the PauseResumeListener of dispatchRegistry. It
        // then builds the dispatcher around the strategy manager, which forces that lazy field to
        // be created, and passes this manager as the dispatcher's callback target.
        dispatchRegistry.setListener(this)
        downloadDispatcher = FilmDownloadDispatcher(
            mStrategyManager,
            this,
        )
        // The observer is only initialised here. It is started later, in startDownloadManager.
        ServiceRouter.getService(IVideoDownloadService::class.java).observer.init()
        AppExecutors.worker()
    }

    //<editor-fold desc="下载策略">

    /**
     * 应用启动时根据网络状态暂停或恢复任务
     */
    private fun resumeOnAppCreate() {
        // Decision order: every task is first paused with pauseTypeTen. Then no network leads to
        // pauseTypeTwo; mobile data while traffic downloads are off leads to pauseTypeOne; any
        // other case goes to onResume, which still checks login and VIP state.
        YoliLog.debug(TAG, "resumeWithAppCreate")
        // 直接全部暂停
        downloadDispatcher?.pauseAll(PauseType.pauseTypeTen)
        if (! NetworkUtils.isNetworkAvailable()) {
            // 当前没有网络
            onPause(PauseType.pauseTypeTwo)
            return
        }
        // Example: traffic downloads disallowed and only a cellular connection means Wi-Fi is not
        // connected, so tasks are paused with pauseTypeOne instead of resumed.
        if (!PrefsHelper.isAllowTrafficDownload() && NetworkUtils.isNetworkAvailable() && !NetworkUtils.isWifiConnected()) {
            // 没有WiFi也会被暂停
            onPause(PauseType.pauseTypeOne)
            return
        }
        // 存在其他的网络集合，就直接恢复
        onResume()
    }

    /**
     * 初始化时，将下载中、暂停、等待的任务全部置为暂停
     */
    private fun stopAllWhenInit() {
        // Strategies are stopped synchronously on the caller's thread. The database rewrite below
        // runs later on a worker.
        YoliLog.info(TAG, "stopAllWhenInit")
        mStrategyManager.stopAll()
        AppExecutors.runOnWorkThread {
            val downloadingList = mFilmDownloadRepository.getDownloadingEntities()
            val waitingList = mFilmDownloadRepository.getWaitingEntities()

            // Only paused rows whose errorCode PauseTypeChecker does not report as a pause type
            // are taken. Rows already paused with a pause-type code keep their existing code.
            val pauseList = mFilmDownloadRepository.getPausedEntities().filter {
                !PauseTypeChecker.isPauseTypeValue(it.errorCode)
            }
            YoliLog.info(
                TAG,
                "FilmDownloadManager.stopAllWhenInit, downloadingTask:${downloadingList.size} pauseList:${pauseList.size}"
                    + "  waitingList: ${waitingList.size}"
            )
            // Downloading, filtered paused and waiting rows are each rewritten as PAUSE with
            // pauseTypeTen and saved one by one.
            var allTasks = downloadingList + pauseList + waitingList
            for (entity in allTasks) {
                val errorCode = PauseType.pauseTypeTen
                entity.apply {
                    this.errorCode = errorCode.toString()
                }
                pauseEntityOnWorker(entity, errorCode)
            }
        }
    }

    /**
     * Marks the entity PAUSE with the given code, stamps lastStartDownloadTime with the current
     * time and saves it with addOrReplaceEntity. It must run off the main thread because it writes
     * to the database.
     */
    @WorkerThread
    private fun pauseEntityOnWorker(entity: FilmDownloadEntity, @PauseType errorCode: Int) {
        // 控制状态
        with (entity) {
            filmDownloadTaskStatus = FilmDownloadTaskStatus.PAUSE
            this.errorCode = errorCode.toString()
            lastStartDownloadTime = System.currentTimeMillis()
        }
        // 数据库进行更新
        val result = mFilmDownloadRepository.addOrReplaceEntity(entity)
        YoliLog.info(TAG, "realPauseWithFilmDownloadEntity insert :$result ,$entity")
    }

    /**
     *  恢复所有任务，视频恢复
     */
    fun startAllTasks() {
        // Unlike continueDownloadingOnWorker, this takes every PAUSE and FAILED row whatever its
        // errorCode, so it also picks up tasks paused for pause-type reasons. VIP state is read
        // once, before the filter.
        AppExecutors.runOnWorkThread {
            // 用户开通状态
            val isPaying = mFilmVipServer.isPaying()
            // 判断用户是否开通限免
            val isFreeVip = mFilmVipServer.isFilmPreviewing()
            // 获取当前暂停列表
            val pauseList = mFilmDownloadRepository.getPausedEntities() +
                mFilmDownloadRepository.getFailedEntities()
            YoliLog.info(TAG, "FilmDownloadManager.startAllTask, pauseList: " + pauseList.size)
            // A row is held back only when downloadPayStatus is 1 and the matching membership is
            // missing: isPaying for MG, isFilmPreviewing for FS and SH. Example: an FS row with
            // status 1 while previewing is off is held back; the same row with status 0 resumes.
            val noVipList = pauseList.filter {
                // 付费内容且没有对应会员时不恢复
                if (it.filmDownloadChannel == FilmDownloadChannel.MG
                    && it.downloadPayStatus == 1
                    && !isPaying
                ) {
                    return@filter true
                }
                if (it.filmDownloadChannel == FilmDownloadChannel.FS &&
                    it.downloadPayStatus == 1 && !isFreeVip) {
                    return@filter true
                }
                if (it.filmDownloadChannel == FilmDownloadChannel.SH &&
                    it.downloadPayStatus == 1 && !isFreeVip) {
                    return@filter true
                }
                return@filter false
            }
            // Each held-back entity gets pauseTypeFive and is cancelled in the dispatcher through
            // setEntityErrorCode. Listeners then get onTaskFailed with that code.
            noVipList.forEach {
                setEntityErrorCode(it, PauseType.pauseTypeFive)
                eventDispatch.onTaskFailed(it.getFilmTaskInfo(), PauseType.pauseTypeFive.toString())
            }
            YoliLog.info(
                TAG,
                "FilmDownloadManager.startAllTask, noVipList size: ${noVipList.size}"
            )
            // Subtracting a set removes every occurrence of the held-back entities, matched by the
            // entity's equals. Only the remainder is queued.
            val resumeList = pauseList - noVipList.toSet()
            YoliLog.info(
                TAG,
                "FilmDownloadManager.startAllTask, resumeList size: ${resumeList.size}"
            )
            // The dispatcher receives the remaining entities as waiting tasks. The order is paused
            // rows first, then failed rows.
            downloadDispatcher?.addAllToWaiting(resumeList)
        }
    }

    /**
     * 继续恢复暂停
     */
    private fun continueDownloadingOnWorker(manager: FilmDownloadManager) {
        // 第一步，将所有非用户端错误的暂停恢复
        // 用户开通状态
        val isPaying = manager.mFilmVipServer.isPaying()
        // 判断用户是否开通限免
        val isFreeVip = manager.mFilmVipServer.isFilmPreviewing()
        // Runs on a worker from onResume, after the login check. It gathers downloading, waiting
        // and paused rows, excluding paused rows with a pause-type errorCode, and splits them into
        // VIP-blocked and resumable lists.
        val downloadingList = manager.mFilmDownloadRepository.getDownloadingEntities()
        val waitingList = manager.mFilmDownloadRepository.getWaitingEntities()
        // 排除暂停类型错误码的暂停任务
        val pauseList = manager.mFilmDownloadRepository.getPausedEntities().filter {
            val shouldResume = !PauseTypeChecker.isPauseTypeValue(it.errorCode)
            shouldResume
        }
        // 1. 筛选需要恢复的任务
        YoliLog.info(
            TAG,
            "FilmDownloadManager.continueDownloading, downloadingList: ${downloadingList.size}, " +
                "waitingList: ${waitingList.size}" +
                " ,pauseList: ${pauseList.size}"
        )
        // The same channel and payment rule as in startAllTasks is applied to the combined list,
        // so a downloading paid MG row is also stopped when isPaying is false.
        val noVipList = (downloadingList + waitingList + pauseList).filter {
            // 付费内容且没有对应会员
            if (it.filmDownloadChannel == FilmDownloadChannel.MG &&
                it.downloadPayStatus == 1 && !isPaying) {
                return@filter true
            }
            if (it.filmDownloadChannel == FilmDownloadChannel.FS &&
                it.downloadPayStatus == 1 && !isFreeVip) {
                return@filter true
            }
            if (it.filmDownloadChannel == FilmDownloadChannel.SH &&
                it.downloadPayStatus == 1 && !isFreeVip) {
                return@filter true
            }
            return@filter false
        }
        // 对所有没有会员进行设置状态
        noVipList.forEach {
            // 需要开通会员才可以继续
            setEntityErrorCode(it, PauseType.pauseTypeFive)
            manager.eventDispatch.onTaskFailed(
                it.getFilmTaskInfo(),
                PauseType.pauseTypeFive.toString()
            )
        }
        YoliLog.info(
            TAG,
            "FilmDownloadManager.continueDownloading, noVipList size: ${noVipList.size}"
        )
        // Example: 2 downloading, 1 waiting and 3 paused rows, one of which is blocked, leave 5
        // entities to resume.
        val resumeList = (downloadingList + waitingList + pauseList) - noVipList.toSet()
        YoliLog.info(
            TAG,
            "FilmDownloadManager.continueDownloading, resumeList size: ${resumeList.size}"
        )
        // Queuing is posted as a named background task with a 1000 ms delay. The dispatcher field
        // is read when the task runs, not when it is scheduled.
        AppExecutors.runOnBackground(
            object : NamedTask("download_task"){
                override fun execute() {
                    val downloadDispatcher = manager.downloadDispatcher
                    downloadDispatcher?.addAllToWaiting(resumeList)
                }
            },
            1000L,
        )
    }

    //</editor-fold>

    //<editor-fold desc="下载任务">

    private fun insertEntityOnWorker(fileDownloadManager: FilmDownloadManager, entity: FilmDownloadEntity) {
        // This helper does not write to the repository. It removes the single entity from the
        // dispatcher and then reports it to listeners through onRemoveTaskList.
        fileDownloadManager.downloadDispatcher?.removeTask(entity)
        fileDownloadManager.eventDispatch.onRemoveTaskList(listOf(entity))
    }

    private fun insertEntityListOnWorker(
        fileDownloadManager: FilmDownloadManager,
        entityList: List<FilmDownloadEntity>
    ) {
        // Same steps as insertEntityOnWorker, applied to the whole list in one dispatcher call and
        // one listener notification.
        fileDownloadManager.downloadDispatcher?.removeAll(entityList)
        fileDownloadManager.eventDispatch.onRemoveTaskList(entityList)
    }

    private fun loadDownloadingOnWorker(manager: FilmDownloadManager) {
        // Fetches every DOWNLOADING-type entity, with sizes refreshed by getDownloadListByType,
        // removes them all from the dispatcher and announces them as removed.
        val deleteList = manager.getDownloadListByType(FilmDownloadTaskType.DOWNLOADING)
        manager.downloadDispatcher?.removeAll(deleteList)
        manager.eventDispatch.onRemoveTaskList(deleteList)
    }

    private fun loadFinishedBySidOnWorker(fileDownloadManager: FilmDownloadManager, sid: String) {
        // Only rows of this sid whose status equals FINISHED are removed from the dispatcher and
        // announced. Rows of the sid with other statuses are left alone.
        val deleteList = (fileDownloadManager.mFilmDownloadRepository.getEntitiesBySid(sid).
        filter { it.filmDownloadTaskStatus.equals(FilmDownloadTaskStatus.FINISHED) })
        fileDownloadManager.downloadDispatcher?.removeAll(deleteList)
        fileDownloadManager.eventDispatch.onRemoveTaskList(deleteList)
    }

    private fun loadAllBySidOnWorker(manager: FilmDownloadManager, sid: String) {
        // Every row of the sid is removed, whatever its status.
        val deleteList = manager.mFilmDownloadRepository.getEntitiesBySid(sid)
        manager.downloadDispatcher?.removeAll(deleteList)
        manager.eventDispatch.onRemoveTaskList(deleteList)
    }

    fun getDownloadListOf(filmDownloadTaskType: FilmDownloadTaskType): List<FilmDownloadEntity> {
        // Public entry to getDownloadListByType. The result includes the live size refresh for
        // downloading rows.
        return getDownloadListByType(filmDownloadTaskType)
    }

    /**
     * Folds all episodes of one sid into a group. sid, title and both images come from the last
     * element, sizes are added up, and the red dot is set if any episode has one.
     */
    private fun buildGroupEntity(groupList: List<FilmDownloadEntity>): FilmDownloadGroupEntity {
        var sid: String = ""
        var hasRedDot = false
        // Starting from the current time means a group with no finished time reports "now" as its
        // timestamp.
        var firstFinishTimestamp = System.currentTimeMillis()
        var name: String = ""
        var imgWithText: String? = ""
        var imgWithoutText: String? = ""
        var totalSize = 0L
        groupList.forEach {
            sid = it.sid
            if (it.redDotStatus) {
                hasRedDot = true
            }
            // The timestamp is the earliest finishedDownloadTime. Example: times 800 and 1000 with
            // now at 5000 give 800.
            if (it.finishedDownloadTime != null) {
                firstFinishTimestamp = (it.finishedDownloadTime?.toLong()
                    ?: System.currentTimeMillis()).coerceAtMost(firstFinishTimestamp)
            }
            name = it.sidTitle
            imgWithText = it.verticalImage
            imgWithoutText = it.horizontalImage
            totalSize += it.filmDownloadTaskInfo.totalSize
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "getGroupEntity, $it")
            }
        }
        // showTitle and sourceAlbumId are always empty here. episodeCount is the number of rows in
        // the group.
        return FilmDownloadGroupEntity(
            sid = sid,
            title = name,
            showTitle = "",
            verticalImage = imgWithText,
            horizontalImage = imgWithoutText,
            episodeCount = groupList.size,
            totalSize = totalSize,
            sourceAlbumId = "",
            redDotTips = hasRedDot,
            timestamp = firstFinishTimestamp,
        )
    }


    private fun queryDownloadList(taskType: FilmDownloadTaskType): List<FilmDownloadEntity> =
        mFilmDownloadRepository.getEntitiesByType(taskType)

    private fun insertOrReplaceEntity(entity: FilmDownloadEntity): Long {
        return mFilmDownloadRepository.addOrReplaceEntity(entity)
    }

    /**
     * Loads rows of the requested type. For rows currently DOWNLOADING it copies doneSize and
     * totalSize from the channel strategy's live task info when the strategy returns one, so the
     * sizes reflect progress not yet saved.
     */
    private fun getDownloadListByType(taskType: FilmDownloadTaskType): List<FilmDownloadEntity> {
        val downloadItemList = queryDownloadList(taskType)
        val tempList = mutableListOf<FilmDownloadEntity>()

        downloadItemList.forEach {
            when (it.filmDownloadTaskStatus) {
                FilmDownloadTaskStatus.DOWNLOADING -> {
                    val strategy = mStrategyManager.getStrategy(it.filmDownloadChannel)
                    val info = strategy?.getTaskInfo(it.taskId)
                    if (info != null) {
                        it.filmDownloadTaskInfo.apply {
                            this.doneSize = info.doneSize
                            this.totalSize = info.totalSize
                        }
                    }
                }
                else -> {
                }
            }
            // Every returned row, whatever its status, gets contentId, sourceVideoId and status
            // copied into its task info, so the info object matches the entity.
            it.filmDownloadTaskInfo.apply {
                this.contentId = it.taskId
                this.sourceVideoId = it.sourceVideoId
                this.status = it.filmDownloadTaskStatus
            }
            tempList.add(it)
        }
        YoliLog.info(TAG, "realGetDownloadList $taskType ${tempList.size}")
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "tempList:${tempList}")
        }
        return tempList
    }
    //</editor-fold>


    private fun updateTaskIdOnWorker(
        fileDownloadManager: FilmDownloadManager,
        entity: FilmDownloadEntity,
        taskId: String?,
        createTaskErrorCode: String?,
        createTaskErrorMsg: String?
    ) {
        // The row is re-read by sid and vid instead of using the passed object. If no row exists,
        // nothing is saved or reported.
        val entityDownload = fileDownloadManager.mFilmDownloadRepository.getEntity(entity.sid, entity.vid)
        entityDownload?.let {
            YoliLog.info(TAG, "create task result updateTaskInfo taskId: $taskId")
            // 更新数据
            if (TextUtils.equals(createTaskErrorCode, "200000")) {
                it.taskId = taskId ?: ""
                // 这里不需要更新状态
            } else {
                it.taskId = ""
                it.filmDownloadTaskStatus = FilmDownloadTaskStatus.FAILED
                // 上报错误
                it.errorCode = createTaskErrorCode
                fileDownloadManager.reportDownloadError("20190010", it, createTaskErrorMsg)
            }
            fileDownloadManager.insertOrReplaceEntity(it)
        }
    }

    /**
     * 已下载任务的总大小
     */
    fun getDownloadedTotalSize(): Long =
        getDownloadListByType(FilmDownloadTaskType.DOWNLOADED).sumOf {
            // Adds up totalSize over DOWNLOADED rows. Example: three episodes of 100, 200 and 300
            // bytes give 600.
            it.filmDownloadTaskInfo.totalSize
        }

    fun getAllTaskBySid(sid: String): List<FilmDownloadEntity> {
        val entities = mFilmDownloadRepository.getEntitiesBySid(sid)
        YoliLog.debug(TAG, "getAllTaskBySid success")
        return entities
    }

    fun getCachedVideo(sid: String, vid: String): FilmDownloadEntity? {
        // The repository is asked for the FINISHED ordinal, yet the status is checked again. The
        // dispatcher's canDownload result, logged as FileExist, must also be true for the entity
        // to be returned.
        val result = mFilmDownloadRepository.getEntityWithStatus(
            sid,
            vid,
            FilmDownloadTaskStatus.FINISHED.ordinal
        )
        if (result != null) {
            YoliLog.info(TAG, "realGetCachedVideo $result")
            if (result.filmDownloadTaskStatus != FilmDownloadTaskStatus.FINISHED) {
                return null
            }
            val isValid = downloadDispatcher?.canDownload(result)
            YoliLog.info(TAG, "realGetCachedVideo ${result.episodeTitle} FileExist $isValid")
            if (!isValid!!) return null
        }
        return result
    }

    fun getDownloadList(
        filmDownloadTaskType: FilmDownloadTaskType,
        sid: String?
    ): List<FilmDownloadEntity> {
        // A null or empty sid lists by task type. Otherwise every row of that sid is listed,
        // whatever its type.
        val resultList = if (sid.isNullOrEmpty()) getDownloadListOf(filmDownloadTaskType) else getAllTaskBySid(sid)
        // The dispatcher's task list is copied so that matched tasks can be removed without
        // changing the dispatcher's own list.
        val downloadingTaskList = downloadDispatcher?.getAllTasks()?.toMutableList() ?: mutableListOf()
        for (task in resultList) {
            val it = downloadingTaskList.listIterator()
            while (it.hasNext()) {
                val downloadingTask = it.next()
                // Matched rows take the dispatcher's in-memory status. Each dispatcher task can
                // update at most one row because it is removed once matched.
                if (downloadingTask.isSameEntity(task)) {
                    task.filmDownloadTaskStatus = downloadingTask.filmDownloadTaskStatus
                    it.remove()
                }
            }
        }
        return resultList
    }

    fun getGroupEntities(): List<FilmDownloadGroupEntity> {
        val resultList = mutableListOf<FilmDownloadGroupEntity>()

        // Only DOWNLOADED rows are grouped, one group per sid. groupBy keeps each sid in the order
        // it first appears before the sort.
        val downloadedList = mFilmDownloadRepository.getEntitiesByType(FilmDownloadTaskType.DOWNLOADED)
        val groupBySid = downloadedList.groupBy {
            it.sid
        }
        for ((sid, groupList) in groupBySid) {
            YoliLog.info(TAG, "sid:$sid,size:${groupList.size}")
            val entity: FilmDownloadGroupEntity = buildGroupEntity(groupList)
            resultList.add(entity)
        }
        // 完成时间降序排列，最新的顺序在最上面
        if (resultList.size > 1) {
            resultList.sortByDescending { it.timestamp }
        }
        return resultList
    }

    fun updateEntity(entity: FilmDownloadEntity) {
        // Only the dispatcher is asked to prioritize the entity. Nothing is written to the
        // database here.
        downloadDispatcher?.prioritize(entity)
    }

    fun setDownloadLimit(maxTaskCount: Int) {
        // Passes the limit straight to the dispatcher. With no dispatcher the call does nothing.
        downloadDispatcher?.setMaxDownloadCount(maxTaskCount)
    }

    fun addDownloadTask(args: FilmDownloadArgs, callback: FilmDownloadListListener) {
        AppExecutors.runOnWorkThread {
            addDownloadTaskOnWorker(args, this, callback)
        }
    }

    private fun addDownloadTaskOnWorker(
        taskArgs: FilmDownloadArgs,
        fileDownloadManager: FilmDownloadManager,
        callback: FilmDownloadListListener
    ) {
        // If Wi-Fi is off and traffic downloads are disallowed, the new entity is stored as PAUSE
        // with pauseTypeOne, in both the entity and its task info.
        val entity = taskArgs.buildDownloadEntity()
        // 非 WiFi 且不允许流量下载时暂停
        if (!NetworkUtils.isWifiConnected() && !PrefsHelper.isAllowTrafficDownload()) {
            entity.apply {
                filmDownloadTaskStatus = FilmDownloadTaskStatus.PAUSE
                filmDownloadTaskInfo.status = FilmDownloadTaskStatus.PAUSE
                errorCode = PauseType.pauseTypeOne.toString()
            }
            YoliLog.debug(
                TAG,
                "addDownloadTask mobile net pause it " + taskArgs.downloadItemEntity.episodeItemBean.episodeTitle
            )
        }
        val result = fileDownloadManager.insertOrReplaceEntity(entity)
        YoliLog.debug(TAG, "addDownloadTask insert $result  episodeTitle: " +
            taskArgs.downloadItemEntity.episodeItemBean.episodeTitle)
        // The callback always gets code 200000, whatever the insert returned.
        callback.onTaskListResult(listOf(taskArgs), "200000")
        // 等待中的任务交给调度
        if (entity.filmDownloadTaskStatus == FilmDownloadTaskStatus.WAITING) {
            // Only an entity still WAITING after buildDownloadEntity and the network check is
            // queued. A paused entity waits for a later resume.
            fileDownloadManager.downloadDispatcher?.addToWaiting(entity)
        }
    }

    fun addDownloadTasks(taskList: List<FilmDownloadArgs>, callback: FilmDownloadListListener) {
        AppExecutors.runOnWorkThread { addDownloadTasksOnWorker(taskList, callback, this) }
    }

    private fun addDownloadTasksOnWorker(taskList: List<FilmDownloadArgs>, callback: FilmDownloadListListener, fileDownloadManager: FilmDownloadManager) {
        val downloadTasks = mutableListOf<FilmDownloadEntity>()
        // Every entity that was not paused joins the batch, with no status check, unlike
        // addDownloadTaskOnWorker. Every entity is saved either way.
        taskList.forEach { pair ->
            val entity = pair.buildDownloadEntity()
            // 非 WiFi 且不允许流量下载时暂停
            if (!NetworkUtils.isWifiConnected() && !PrefsHelper.isAllowTrafficDownload()) {
                entity.apply {
                    filmDownloadTaskStatus = FilmDownloadTaskStatus.PAUSE
                    filmDownloadTaskInfo.status = FilmDownloadTaskStatus.PAUSE
                    errorCode = PauseType.pauseTypeOne.toString()
                }
            } else {
                downloadTasks.add(entity)
            }

            val result = fileDownloadManager.insertOrReplaceEntity(entity)
            YoliLog.debug(TAG, "addDownloadTasks insert $result  vid: " + pair.downloadItemEntity.episodeItemBean.vid)
        }
        // As in addDownloadTaskOnWorker, the callback gets the full argument list and code 200000
        // before any queuing happens.
        callback.onTaskListResult(taskList, "200000")
        // 任务执行等待
        if (downloadTasks.isNotEmpty()) {
            fileDownloadManager.downloadDispatcher?.addBatchToWaiting(downloadTasks)
        }
    }

    /**
     * 上报部分内容
     */
    private fun reportDownloadError(reportId: String, entity: FilmDownloadEntity, reportInfo: String?) {
        val eventId = reportId
        // Builds a statistics event with fixed group and page ids. The entity's ids, titles,
        // source, pay type, total size and resolution are attached.
        val create = ModelStat.create(AppContextHolder.getInstance().getContext())
            .setEventId(eventId)
            .setEventGroup("10011")
            .setPageId("100016")
            .put("docID", entity.vid)
            .put("title", entity.title)
            .put("classID", entity.classID)
            .put("sid", entity.sid)
            .put("sidName", entity.sidTitle)
            .put("contentProvider", entity.source)
            .put("payType", entity.payType)
            .putLong("capacity", entity.filmDownloadTaskInfo.totalSize)
            .putInt("legibility", entity.filmDownloadTaskInfo.resolution)
        // The errorCode field is added only for event 20190010 with non-null info. The finish
        // report, event 20190009, never carries it.
        if (eventId == "20190010" && reportInfo != null) {
            create.put("errorCode", reportInfo)
        }
        create.report()
    }

    /**
     * 任务加入等待
     */
    override fun onEntityChanged(entity: FilmDownloadEntity) {
        YoliLog.debug(TAG, "FilmDownloadManager.onTaskAddWaiting: $entity")
        // The status becomes WAITING on the passed object only. Listeners are then notified
        // through onTaskFailed with an empty code.
        entity.filmDownloadTaskStatus = FilmDownloadTaskStatus.WAITING
        eventDispatch.onTaskFailed(entity.getFilmTaskInfo(), "")
    }

    override fun onInsertOrReplaceTask(entity: FilmDownloadEntity) {
        YoliLog.debug(TAG, "FilmDownloadManager.onInsertOrReplaceTask: $entity")
        // Dispatcher callback that saves the entity directly on the calling thread.
        insertOrReplaceEntity(entity)
    }

    override fun onRemoveTask(entity: FilmDownloadEntity) {
        YoliLog.debug(TAG, "FilmDownloadManager.onRemoveTask: $entity")
        // Dispatcher callback that deletes the row directly on the calling thread.
        mFilmDownloadRepository.deleteEntity(entity)
    }

    /**
     * 创建任务结果回调，更新 taskId 或记录失败
     */
    override fun onCreateTaskResult(
        entity: FilmDownloadEntity,
        taskId: String?,
        errorCode: String?,
        errorMsg: String?
    ) {
        // The dispatcher's create result is handled on a worker thread, because
        // updateTaskIdOnWorker reads from and writes to the database.
        AppExecutors.runOnWorkThread { updateTaskIdOnWorker(this, entity, taskId, errorCode, errorMsg) }
    }

    fun pauseWhenLoginChanged(
        loginStatus: Boolean,
    ) {
        // Only a logout pauses, with pauseTypeFour. Logging in does not resume anything here.
        if (!loginStatus) {
            // 成功退出登录
            onPause(PauseType.pauseTypeFour)
        }
    }

    /**
     * 需要检查用户是否登录，未登录暂停下载
     */
    override fun onResume() {
        // A resume without a valid session becomes a pause with pauseTypeFour. With a session,
        // resumable work is queued on a worker.
        val isLogin = ServiceRouter.getService(IUniformLoginService::class.java).isSessionValid
        YoliLog.info(TAG, "resumeWithVip user longin status $isLogin")
        if (!isLogin) {
            onPause(PauseType.pauseTypeFour)
            return
        }
        AppExecutors.runOnWorkThread { continueDownloadingOnWorker(this) }
    }

    override fun onPause(@PauseType errorCode: Int) {
        // Every pause, from the network handler or from this class, goes to a worker thread.
        AppExecutors.runOnWorkThread { stopDownloadingTasksOnWorker(this, errorCode) }
    }

    private fun stopDownloadingTasksOnWorker(manager: FilmDownloadManager, errorCode: Int) {
        // A pause that arrives before startup starts the manager first when privacy is agreed.
        // Without agreement the pause still goes ahead.
        if (!manager.hasInitDownload) {
            if (manager.privacyService.isPrivacyAgreed()) {
                manager.startDownloadManager()
            }
        }
        val waitingList = manager.mFilmDownloadRepository.getWaitingEntities()
        val pauseList = manager.mFilmDownloadRepository.getPausedEntities().filter {
            !PauseTypeChecker.isPauseTypeValue(it.errorCode)
        }
        YoliLog.info(
            TAG, "FilmDownloadManager.stopDownloadingTasks," +
                " pauseList:${pauseList.size}  waiting no Task id ${waitingList.size}")
        // The code is set on the loaded waiting and paused rows and sent to listeners through
        // onTaskFailed. Rows already paused with a pause-type code are not touched.
        for (task in pauseList + waitingList) {
            task.errorCode = errorCode.toString()
            manager.eventDispatch.onTaskFailed(task.getFilmTaskInfo(), errorCode.toString())
        }
        // The dispatcher pauses its own tasks with the same code after the listeners have been
        // notified.
        manager.downloadDispatcher?.pauseAll(errorCode)
    }

    fun hasRunningTasks(): Boolean {
        // Without a dispatcher this reports no running tasks.
        return downloadDispatcher?.hasRunningTasks() ?: false
    }

    fun hasTaskFromSource(source: String): Boolean {
        return downloadDispatcher?.isSourceDownloading(source)
            ?: false
    }

    fun removeEventListener(filmDownloadEventListener: FilmDownloadListener) {
        eventDispatch.unregisterListener(filmDownloadEventListener)
    }

    fun clearEventListeners() {
        // Only the listener of dispatchRegistry, set to this manager in init, is cleared.
        // Listeners added through addEventListener stay registered on eventDispatch.
        dispatchRegistry.clearListener()
    }

    fun addEventListener(filmDownloadEventListener: FilmDownloadListener) {
        eventDispatch.registerListener(filmDownloadEventListener)
    }

    /**
     * 根据任务信息更新数据库中的状态
     */
    override fun dispatchStatusChanged(
        filmDownloadTaskInfo: FilmDownloadTaskInfo,
        errorCode: String?,
        doLast: () -> Unit
    ) {
        // Status changes from the event dispatch are written on a worker thread. doLast runs only
        // after the save.
        AppExecutors.runOnWorkThread { updateDatabaseStatusOnWorker(errorCode, filmDownloadTaskInfo, this, doLast) }
    }

    private fun updateDatabaseStatusOnWorker(
        errorCode: String?,
        filmDownloadTaskInfo: FilmDownloadTaskInfo,
        fileDownloadManager: FilmDownloadManager,
        doLast: () -> Unit
    ) {
        YoliLog.info(
            TAG,
            "updateDatabaseStatus errorCode $errorCode ," +
                "filmDownloadTaskInfo :$filmDownloadTaskInfo"
        )
        // With an empty contentId the row is found by source album and video ids. Otherwise it is
        // found by taskId.
        val result = if (TextUtils.isEmpty(filmDownloadTaskInfo.contentId)) {
            fileDownloadManager.mFilmDownloadRepository.getEntityBySourceIds(
                filmDownloadTaskInfo.sourceAlbumId,
                filmDownloadTaskInfo.sourceVideoId
            )
        } else {
            fileDownloadManager.mFilmDownloadRepository.getEntityByTaskId(
                filmDownloadTaskInfo.contentId
            )
        }
        result?.let {
            // 数据库中没有 taskId 时更新
            if (TextUtils.isEmpty(it.taskId)) {
                // A taskId already stored is kept. An empty one is filled from the info's
                // contentId.
                it.taskId = filmDownloadTaskInfo.contentId
            }
            it.filmDownloadTaskStatus = filmDownloadTaskInfo.status
            it.filmDownloadTaskInfo = filmDownloadTaskInfo
            it.lastStartDownloadTime = System.currentTimeMillis()
            // FINISHED, DOWNLOADING and WAITING clear the error code. FAILED, PAUSE and any other
            // status store the incoming code. errorMsg is cleared in every branch.
            when (filmDownloadTaskInfo.status) {
                FilmDownloadTaskStatus.FINISHED -> {
                    // A finished task records its finish time, which getGroupEntities orders by,
                    // turns on the red dot and reports event 20190009.
                    it.finishedDownloadTime = System.currentTimeMillis()
                    it.errorCode = ""
                    it.errorMsg = ""
                    it.redDotStatus = true
                    reportDownloadError("20190009", it, "")
                }
                FilmDownloadTaskStatus.DOWNLOADING -> {
                    it.errorCode = ""
                    it.errorMsg = ""
                }
                FilmDownloadTaskStatus.FAILED -> {
                    it.errorCode = errorCode
                    it.errorMsg = ""
                }
                FilmDownloadTaskStatus.PAUSE -> {
                    it.errorCode = errorCode
                    it.errorMsg = ""
                    it.lastStartDownloadTime = System.currentTimeMillis()
                }
                FilmDownloadTaskStatus.WAITING -> {
                    it.errorCode = ""
                    it.errorMsg = ""
                    it.lastStartDownloadTime = System.currentTimeMillis()
                }
                else -> {
                    it.errorCode = errorCode
                    it.errorMsg = ""
                }
            }
            val insertResult: Long = fileDownloadManager.insertOrReplaceEntity(it)
            YoliLog.info(
                TAG,
                "updateDatabaseStatus insert $insertResult, errorCode: $errorCode $it"
            )
            // doLast runs only when a matching row was found. If the lookup fails the callback is
            // never called.
            doLast()
        }
    }

    override fun dispatchError(
        filmDownloadTaskInfo: FilmDownloadTaskInfo,
        errorCode: String?,
        errorMsg: String?,
        doLast: () -> Unit
    ) {
        AppExecutors.runOnWorkThread { updateErrorCodeOnWorker(this, filmDownloadTaskInfo, doLast, errorCode, errorMsg) }
    }

    private fun updateErrorCodeOnWorker(
        fileDownloadManager: FilmDownloadManager,
        filmDownloadTaskInfo: FilmDownloadTaskInfo,
        doLast: () -> Unit,
        errorCode: String?,
        errorMsg: String?
    ) {
        // The lookup uses contentId as taskId only, with no fallback to source ids as in
        // updateDatabaseStatusOnWorker.
        val entity = fileDownloadManager.mFilmDownloadRepository.getEntityByTaskId(filmDownloadTaskInfo.contentId)
        entity?.let {
            it.errorCode = errorCode
            it.filmDownloadTaskStatus = filmDownloadTaskInfo.status
            val result = fileDownloadManager.mFilmDownloadRepository.addOrReplaceEntity(it)
            fileDownloadManager.reportDownloadError("20190010", it, errorMsg)
            YoliLog.info(
                TAG,
                "updateErrorCode addOrReplace " +
                    "$result entityStatus:${it.filmDownloadTaskStatus}  $errorCode status:${filmDownloadTaskInfo.status}"
            )
        }
        // Unlike updateDatabaseStatusOnWorker, doLast runs even when no row matched.
        doLast()
    }

    fun getEntity(sid: String, vid: String): FilmDownloadEntity? {
        return mFilmDownloadRepository.getEntity(sid, vid)
    }

    fun getStrategy(): FilmDownloadStrategyManager {
        return mStrategyManager
    }

    fun updateEntitySecond(sid: String, vid: String, second: Int): Long {
        // Returns the repository's insert result, or -1 when no row exists for sid and vid.
        val result = mFilmDownloadRepository.getEntity(sid, vid)
        result?.let {
            it.second = second
            val entityResult = mFilmDownloadRepository.addOrReplaceEntity(it)
            return entityResult
        }
        return -1
    }

    /**
     * 启动下载管理器，需要业务通知
     */
    fun startDownloadManager() {
        YoliLog.info(TAG, "startDownloadManager")
        // hasInitDownload is set before any work starts, so a second call, including the one made
        // from stopDownloadingTasksOnWorker, returns at once. The check and the set are one
        // atomic step.
        synchronized(this) {
            if (hasInitDownload) {
                YoliLog.info(TAG, "startDownloadManager hasInitDownload return")
                return
            }
            hasInitDownload = true
        }
        // After the one-time guard, the observer is started, stored work is paused on a worker,
        // and strategy setup plus resume are posted to the main thread after MAIN_THREAD_DELAY.
        ServiceRouter.getService(IVideoDownloadService::class.java).observer.start()
        // 下载管理器创建
        stopAllWhenInit()
        // 延迟500ms 后初始化策略并恢复任务
        AppExecutors.runOnMainThread({ this.initDownloadManagerOnWorker(this) }, MAIN_THREAD_DELAY)
    }

    /**
     * Runs on the main thread as posted by startDownloadManager. Strategies are given
     * eventDispatch before resumeOnAppCreate decides between pausing and resuming.
     */
    private fun initDownloadManagerOnWorker(downloadManager: FilmDownloadManager) {
        // 初始化策略，每次启动都恢复任务
        downloadManager.mStrategyManager.initStrategyManager(
            downloadManager.eventDispatch
        )
        downloadManager.resumeOnAppCreate()
    }

    fun updateRedDotStatus(taskID: String, status: Boolean): Long {
        // Returns the save result, or -1 when no row has this taskId.
        val result = mFilmDownloadRepository.getEntityByTaskId(taskID)
        result?.let {
            it.redDotStatus = status
            return mFilmDownloadRepository.addOrReplaceEntity(it)
        }
        return -1
    }

    fun getDownloadCount(): Int {
        // The count comes from the repository's red-dot count, not from the number of tasks.
        return mFilmDownloadRepository.countRedDot()
    }

    /**
     * 设置暂停
     */
    fun setEntityErrorCode(entity: FilmDownloadEntity, errorCode: Int) {
        // The code is set on the object only and the dispatcher cancels its task. Saving the code
        // is left to callers.
        entity.errorCode = errorCode.toString()
        downloadDispatcher?.cancelTask(entity)
    }

    /**
     * Removal from the dispatcher and the listener notification happen on a worker thread, through
     * insertEntityListOnWorker.
     */
    fun removeAll(entityList: List<FilmDownloadEntity>) {
        // 使用异步线程进行较大数据删除
        AppExecutors.runOnWorkThread { insertEntityListOnWorker(this, entityList) }
    }

    fun getTasksBySidAndStatus(sid: String, filmDownloadTaskStatus: FilmDownloadTaskStatus): List<FilmDownloadEntity> {
        // Direct repository query on the caller's thread.
        return mFilmDownloadRepository.getEntitiesBySidAndStatus(sid, filmDownloadTaskStatus)
    }

    fun loadDownloading() {
        // This load call, like the two below, removes rows from the dispatcher on a worker and
        // announces them as removed.
        AppExecutors.runOnWorkThread { loadDownloadingOnWorker(this) }
    }

    fun loadFinishedBySid(sid: String) {
        AppExecutors.runOnWorkThread { loadFinishedBySidOnWorker(this, sid) }
    }

    fun loadAllBySid(sid: String) {
        AppExecutors.runOnWorkThread { loadAllBySidOnWorker(this, sid) }
    }

    fun insertEntity(entity: FilmDownloadEntity) {
        // Runs insertEntityOnWorker on a worker, which removes the entity from the dispatcher and
        // announces the removal.
        AppExecutors.runOnWorkThread { insertEntityOnWorker(this, entity) }
    }
}
