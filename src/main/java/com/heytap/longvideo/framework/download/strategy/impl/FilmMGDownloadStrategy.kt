/*
 * Bridges the app's film download strategy to the DownloaderManager SDK. Commands first pass
 * through initMgDownloadSdk, which runs player init and then SDK init once, before they reach the
 * SDK. SDK events come back through downloadEventHandler, which keeps taskInfos as a cache of
 * unfinished tasks and fans events out to every registered listener. Error codes reach listeners
 * by two routes: codes from onError wait in errorCodes, and codes from pauseTask wait in
 * pausedEntities, until the next status change for that contentId delivers them. downloaderPaused
 * records which push event, 15 or 16, was sent last.
 */
package com.heytap.longvideo.framework.download.strategy.impl

import android.app.Activity
import android.content.Context
import android.os.Environment
import android.text.TextUtils
import app.AppContextHolder
import app.download2.FilmDownloadListener
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus
import com.heytap.longvideo.protocols.download.IVideoDownloadService
import com.heytap.longvideo.protocols.download.PauseType
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.AccountOpenIdProvider
import com.cyvenor.ssp.MgSspSdk
import com.cyvenor.ssp.authbase.AccountInfo
import com.cyvenor.ssp.downloadsdk.DlPluginContext
import com.cyvenor.ssp.downloadsdk.DownloadEventListener
import com.cyvenor.ssp.downloadsdk.DownloadTaskInfo
import com.cyvenor.ssp.downloadsdk.DownloaderManager
import com.cyvenor.ssp.downloadsdk.IDownloadManager
import com.cyvenor.ssp.downloadsdk.OnCreateTaskCallback
import download.DownloadBeanUtil
import download.FilmDownloadErrorCodeUtil
import download.PauseTypeChecker
import film.FilmPlayerService
import film.download.FilmDownloadStrategy
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

internal class FilmMGDownloadStrategy : FilmDownloadStrategy {

    companion object {
        private const val TAG = "FilmMGDownload"
    }

    /**
     * Set only from the result of initDownloaderSdk and cleared by release. A true value makes
     * initMgDownloadSdk return at once; a false value makes the next call run the whole init chain
     * again.
     */
    @Volatile
    private var sdkInitialized = false

    /**
     * Starts false, so the first refresh that finds no active task sends event 16. After that,
     * each event is sent only when this flag flips.
     */
    @Volatile
    private var downloaderPaused = false

    /**
     * registerListener rejects duplicates by equality. Iteration is weakly consistent, so
     * registering or unregistering while an event is being dispatched does not throw.
     */
    private val listeners = ConcurrentLinkedQueue<FilmDownloadListener>()
    /**
     * Holds at most one entry per contentId, because onStatusChanged removes the old entry before
     * adding the new one. Finished tasks are dropped. Progress events update the entries in place.
     */
    private val taskInfos = ConcurrentLinkedQueue<FilmDownloadTaskInfo>()
    /**
     * Entities paused through pauseTask wait here until the SDK reports PAUSE for their taskId.
     * That report removes one matching entity and delivers its errorCode.
     */
    private val pausedEntities = ConcurrentLinkedQueue<FilmDownloadEntity>()
    private val errorCodes = ConcurrentHashMap<String, String>() //key：contentId  value: mapped errorCode (from mgtv)

    /**
     * Each lookup runs on first use, not when the strategy is built.
     */
    private val videoDownloadService: IVideoDownloadService by lazy { ServiceRouter.getService(IVideoDownloadService::class.java) as IVideoDownloadService }
    private val filmVipService: IFilmVipService by lazy { ServiceRouter.getService(IFilmVipService::class.java) as IFilmVipService }

    /**
     * Only logs the title and video id of each task the SDK returns for type 0. It changes no
     * state.
     */
    override fun syncRunningTasks(list: List<FilmDownloadEntity>) {
        val result = DownloaderManager.getInstance().getDownloadTasks(0)
        for (downloadInfo in result) {
            YoliLog.debug(TAG, "title :${downloadInfo.title}  ${downloadInfo.videoid}")
        }
    }

    override fun registerListener(filmDownloadEventListener: FilmDownloadListener) {
        if (!listeners.contains(filmDownloadEventListener)) {
            listeners.add(filmDownloadEventListener)
        }
        YoliLog.info(TAG, "call registerListener ${filmDownloadEventListener.hashCode()}  ${listeners.size} ")
    }

    override fun unregisterListener(filmDownloadEventListener: FilmDownloadListener) {
        val existInListeners = listeners.contains(filmDownloadEventListener)
        if (existInListeners) {
            listeners.remove(filmDownloadEventListener)
        }
        YoliLog.info(TAG, "call unRegisterListener ${filmDownloadEventListener.hashCode()} $existInListeners ${listeners.size}")
    }

    /**
     * The player init result is discarded, and the Single emits whatever initDownloaderSdk
     * returns. Nothing is shared between calls, so calls made before the first success each run
     * the full chain.
     */
    override fun initMgDownloadSdk(): Single<Boolean> {
        if (sdkInitialized) return Single.just(true)
        return FilmPlayerService().initMgTv().flatMap {
            Single.just(initDownloaderSdk())
        }
    }

    /**
     * Listeners are told the entity was removed before any SDK work is done. This happens even
     * when taskId is empty, so an entity that never got an SDK task still leaves the list.
     */
    override fun cancelTask(filmDownloadEntity: FilmDownloadEntity) {
        YoliLog.debug(TAG, "deleteDownload  title: ${filmDownloadEntity.episodeTitle}, taskId: ${filmDownloadEntity.taskId}")
        for (listener in listeners) {
            listener.onEntityRemoved(filmDownloadEntity)
        }
        if (TextUtils.isEmpty(filmDownloadEntity.taskId)) {
            return
        }
        runAfterSdkInit {
            DownloaderManager.getInstance().deleteDownloadTask(listOf(filmDownloadEntity.taskId))
            // The cache entry is removed inside the init callback, after the SDK delete, and only
            // if init succeeded.
            taskInfos.find { it.contentId == filmDownloadEntity.taskId }?.let { taskInfos.remove(it) }
        }
    }

    /**
     * Without a taskId there is no SDK task and no status callback will follow. The status is
     * therefore set here: WAITING when errorCode equals pauseTypeEight's string, otherwise PAUSE.
     * Listeners are told at once.
     */
    override fun pauseTask(filmDownloadEntity: FilmDownloadEntity) {
        YoliLog.info(TAG, "pauseDownload $filmDownloadEntity")
        if (TextUtils.isEmpty(filmDownloadEntity.taskId)) {
            if (PauseType.pauseTypeEight.toString() == filmDownloadEntity.errorCode) {
                filmDownloadEntity.filmDownloadTaskStatus = FilmDownloadTaskStatus.WAITING
            } else {
                filmDownloadEntity.filmDownloadTaskStatus = FilmDownloadTaskStatus.PAUSE
            }
            for (listener in listeners) {
                listener.onTaskFailed(filmDownloadEntity.getFilmTaskInfo(), filmDownloadEntity.errorCode)
            }
        } else {
            // A WAITING task, or a paused one whose errorCode is not a recognised pause type, is
            // shown as PAUSE immediately. Other states wait for the SDK's status callback.
            if (filmDownloadEntity.filmDownloadTaskStatus == FilmDownloadTaskStatus.WAITING ||
                (filmDownloadEntity.filmDownloadTaskStatus == FilmDownloadTaskStatus.PAUSE && !PauseTypeChecker.isPauseTypeValue(filmDownloadEntity.errorCode))) {
                filmDownloadEntity.filmDownloadTaskStatus = FilmDownloadTaskStatus.PAUSE
                for (listener in listeners) {
                    listener.onTaskFailed(filmDownloadEntity.getFilmTaskInfo(), filmDownloadEntity.errorCode)
                }
            }

            // Each call adds one entry, and only a matching PAUSE status removes it.
            // onStatusChanged uses the entry to attach this entity's errorCode.
            pausedEntities.add(filmDownloadEntity)

            runAfterSdkInit { DownloaderManager.getInstance().pauseDownload(listOf(filmDownloadEntity.taskId)) }
        }
    }

    /**
     * While the cache has any entry, only the cache is searched, and a taskId missing from it
     * gives null. Only when the cache is empty does this query the SDK directly and convert the
     * result.
     */
    override fun getTaskInfo(taskId: String): FilmDownloadTaskInfo? {
        if (taskInfos.isNotEmpty()) {
            return taskInfos.find { it.contentId == taskId }
        } else {
            DownloaderManager.getInstance().getDownloadTask(taskId)?.let {
                return DownloadBeanUtil.toFilmTaskInfoFromMg(it)
            }
            return null
        }
    }

    /**
     * Takes one of three paths. With a taskId it resumes that task. Without one, it first looks
     * for an SDK type-1 task with the same video id and adopts its contentId. Failing that, it
     * creates a new task through startDownload.
     */
    override fun startTask(filmDownloadEntity: FilmDownloadEntity) {
        val videoId = filmDownloadEntity.sourceVideoId
        YoliLog.info(TAG, "call startDownload sourceVideoId: $videoId , defintion：${filmDownloadEntity.filmDownloadTaskInfo.resolution}, openId：$openId, taskId：${filmDownloadEntity.taskId}")
        // The init chain is subscribed on the io scheduler, so the SDK calls below run off the
        // caller's thread.
        initMgDownloadSdk()
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (TextUtils.isEmpty(filmDownloadEntity.taskId)) {
                    // Before a task is started or adopted, event 15 is sent only if 16 was the
                    // last event sent, following the rule in refreshDownloadWorkerStatus.
                    if (downloaderPaused) {
                        YoliLog.info(TAG, "call startDownload: start downloading task, start downloader push event")
                        downloaderPaused = false
                        DownloaderManager.getInstance().downloaderPushEvent(15, "")
                    }
                    val result: MutableList<DownloadTaskInfo> = DownloaderManager.getInstance().getDownloadTasks(1)

                    var find = false
                    for (downloadInfo in result) {
                        // The first task with a matching video id wins and the loop stops.
                        // onEntityCreated fires before resumeDownload, so listeners see the new
                        // taskId first.
                        if (downloadInfo.videoid == filmDownloadEntity.sourceVideoId) {
                            YoliLog.info(TAG, "call onInsertOrReplaceTask")
                            filmDownloadEntity.apply {
                                this.taskId = downloadInfo.contentId
                                for (listener in listeners) {
                                    listener.onEntityCreated(this)
                                }
                                DownloaderManager.getInstance().resumeDownload(listOf(downloadInfo.contentId), token)
                            }
                            find = true
                            break
                        }
                    }
                    if (!find) {
                        // The resolution is passed as its string form. The callback keeps this
                        // entity so the created task's id and info can be written back into it.
                        DownloaderManager.getInstance().startDownload(videoId, filmDownloadEntity.filmDownloadTaskInfo.resolution.toString(), openId, token, createTaskCallback(filmDownloadEntity))
                    }
                } else {
                    YoliLog.info(TAG, "call resumeDownload")
                    DownloaderManager.getInstance().resumeDownload(listOf(filmDownloadEntity.taskId), token)
                }
            }, {
                // An init error ends the task for listeners with code "80xx". The taskId passed
                // may be empty.
                for (listener in listeners) {
                    listener.onTaskFinished(filmDownloadEntity, filmDownloadEntity.taskId, "80xx", "", "")
                }
            })
    }

    /**
     * Account info is pushed before init. Init counts as successful only for "0000". On success,
     * config key 0 is set to "1" and the file path is set. On failure, false is returned and the
     * flag stays false, so the next call retries.
     */
    private fun initDownloaderSdk(): Boolean {
        val accountInfo = AccountInfo().apply {
            this.openId = this@FilmMGDownloadStrategy.openId
            this.token = this@FilmMGDownloadStrategy.token
        }
        MgSspSdk.get().updateAccountInfo(accountInfo)
        // downloadEventHandler is declared further down. It is already set here because this
        // method runs only after construction has finished.
        val initResult = DownloaderManager.getInstance().init(DownloadPluginContext(), downloadEventHandler)
        YoliLog.info(TAG, "initMgDownloadSDKOnly $initResult")
        sdkInitialized = "0000" == initResult
        if (sdkInitialized) {
            val preferResId = 1
            DownloaderManager.getInstance().setConfig(0, preferResId.toString())
            val applicationContext = AppContextHolder.getInstance().appContext
            val downloadPath = getDownloadDirectory(applicationContext)
            // When external storage is unavailable no path is set, and the SDK keeps its own
            // default.
            if (downloadPath != null) {
                DownloaderManager.getInstance().setFilePath(downloadPath.absolutePath)
            }
        }
        return sdkInitialized
    }

    /**
     * No scheduler is given. When already initialised, Single.just makes next run at once on the
     * caller's thread; otherwise next runs where the init chain emits. A false result drops next
     * silently, and an error is only logged.
     */
    private fun runAfterSdkInit(next: () -> Unit) {
        YoliLog.debug(TAG, "initSDK")
        initMgDownloadSdk()
            .subscribe(
                { initResult ->
                    YoliLog.info(TAG, "FilmMGDownload.initSDK, init sdk result: $initResult")
                    if (initResult) {
                        next()
                    }
                },
                {
                    YoliLog.error(TAG, "FilmMGDownload.initSDK, init sdk error", it)
                })
    }

    /**
     * Answers from the SDK's checkFile alone, without consulting taskInfos.
     */
    override fun isTaskRunning(taskId: String): Boolean = DownloaderManager.getInstance().checkFile(taskId)

    override fun stopAll() {
        YoliLog.debug(TAG, "stopAll")
        runAfterSdkInit {
            // Only tasks returned for type 1 are paused, the same list startTask searches.
            val result: MutableList<DownloadTaskInfo> = DownloaderManager.getInstance().getDownloadTasks(1)
            // 10 is only the initial capacity, and the list grows to hold every task.
            // pauseDownload is still called when the list is empty.
            val contentIds = ArrayList<String>(10)
            for (downloadTaskInfo in result) {
                contentIds.add(downloadTaskInfo.contentId)
            }

            DownloaderManager.getInstance().pauseDownload(contentIds)
        }
    }

    override fun deleteAllDownloadTask() {
        // Runs on a worker thread and deletes every task the SDK lists for type 0. Neither
        // taskInfos nor listeners are touched here.
        AppExecutors.runOnWorkThread {
            YoliLog.info(TAG, "deleteAllDownloadTask ")

            runAfterSdkInit {
                val result: MutableList<DownloadTaskInfo> = DownloaderManager.getInstance().getDownloadTasks(0)
                val contentIds = ArrayList<String>(10)
                for (downloadTaskInfo in result) {
                    contentIds.add(downloadTaskInfo.contentId)
                }

                DownloaderManager.getInstance().deleteDownloadTask(contentIds)
            }
        }
    }

    /**
     * Read afresh on every access, so a changed account is used by the next init or start.
     */
    private val openId: String
        get() = AccountOpenIdProvider.getOpenId()

    /**
     * Computed on every access from the login service's cached user info. The same value is passed
     * to account info, resumeDownload and startDownload.
     */
    private val token: String
        get() = filmVipService.getLoginToastText(ServiceRouter.getService(IUniformLoginService::class.java).getCachedUserInfo())

    private val downloadEventHandler: DownloadEventListener = object : DownloadEventListener {
        // Status strings from this callback are ignored.
        override fun onStatus(s: String?, downloadTaskInfo: DownloadTaskInfo?, s2: String?) {}

        override fun onStatusChanged(downloadManager: IDownloadManager?, downloadTaskInfo: DownloadTaskInfo?) {
            val oldTask = taskInfos.find { it.contentId == downloadTaskInfo?.contentId }
            if (oldTask != null) {
                taskInfos.remove(oldTask)
            }
            val task = DownloadBeanUtil.toFilmTaskInfoFromMg(downloadTaskInfo)
            if (FilmDownloadTaskStatus.FINISHED != task.status) {
                taskInfos.add(task)
            }
            YoliLog.info(
                TAG,
                "onStatusChanged  Thread name:${Thread.currentThread().name} ,Thread id: ${Thread.currentThread().id}, $task ,size:${taskInfos.size}"
            )
            // A code stored by onError for this contentId is used first. A PAUSE status with a
            // pending pausedEntities entry overrides it with that entity's errorCode, or "" when
            // that is null.
            var errorCode: String? = errorCodes[task.contentId]
            if (task.status == FilmDownloadTaskStatus.PAUSE) {
                pausedEntities.find { it.taskId == task.contentId }?.let {
                    errorCode = it.errorCode ?: ""
                    // Removing it means a later pause of the same task cannot reuse this entity's
                    // code.
                    pausedEntities.remove(it) // must remove
                }
            }
            for (listener in listeners) {
                listener.onTaskFailed(task, errorCode)
            }

            // Clearing the entry makes each stored code reach listeners once. Example: onError
            // stores X for c1, the next status change for c1 sends X, and later changes send null.
            errorCodes.remove(task.contentId)

            // Runs after every status change, so push events follow the cache and the other
            // download service.
            refreshDownloadWorkerStatus() // 刷新长视频后台下载服务的状态
        }

        override fun onProgressUpdate(downloadManager: IDownloadManager?, downloadTaskInfo: DownloadTaskInfo?) {
            val task = DownloadBeanUtil.toFilmTaskInfoFromMg(downloadTaskInfo)
            YoliLog.debug(TAG, "onProgressUpdate $task ")

            // Only size and speed are copied into the cached entry, and its status stays as the
            // last status change set it.
            taskInfos.find { it.contentId == task.contentId }?.let {
                it.doneSize = task.doneSize
                it.totalSize = task.totalSize
                it.speed = task.speed
            }
            //下载中实时刷新进度条
            if (task.status == FilmDownloadTaskStatus.DOWNLOADING) {
                for (listener in listeners) {
                    listener.onTaskProgress(task)
                }
            }
        }

        override fun onError(downloadManager: IDownloadManager?, downloadTaskInfo: DownloadTaskInfo?, errCode: String?) {
            // Everything is posted to the main thread with delay 10. The code is stored only when
            // the post runs, so only status changes handled after that pick it up.
            AppExecutors.runOnMainThread({
                val task = DownloadBeanUtil.toFilmTaskInfoFromMg(downloadTaskInfo)
                val code = FilmDownloadErrorCodeUtil.mapDownloadErrorCategory(errCode)
                errorCodes[task.contentId] = code
                YoliLog.info(TAG, "onError errCode：$errCode code: $code,filmDownloadTaskInfo :$task")
                for (listener in listeners) {
                    // Listeners receive both the mapped category and the SDK's raw code.
                    listener.onTaskStateChanged(task, code, errCode)
                }
            }, 10)
        }
    }

    /**
     * Supplies the app context and a log directory named "log" under the cache dir to the SDK, and
     * returns null for the host activity and for the so library path.
     */
    internal class DownloadPluginContext : DlPluginContext {

        override fun getAppContext(): Context {
            return AppContextHolder.getInstance().appContext
        }

        override fun getLogPath(): String {
            return AppContextHolder.getInstance().appContext.cacheDir.absolutePath + "/log"
        }

        override fun getHostActivity(): Activity? = null

        override fun getSoLibPath(): String? {
            return null
        }
    }

    /**
     * Returns a folder named mg under the app's external Movies folder, creating it if it does not
     * exist. Returns null when getExternalFilesDir gives null.
     */
    private fun getDownloadDirectory(context: Context): File? {
        val baseDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        baseDir?.let {
            val downloadDir = File(it, "mg")
            if (!downloadDir.exists()) {
                downloadDir.mkdirs()
            }
            return downloadDir
        }
        return null
    }

    /**
     * Its onStatusChanged only logs. onOver and both createTaskResult overloads go to
     * onTaskCreated, and only the three-argument overload passes a packageId.
     */
    private fun createTaskCallback(filmDownloadEntity: FilmDownloadEntity): OnCreateTaskCallback = object : OnCreateTaskCallback {
        override fun onStatusChanged(taskId: String?, statusCode: Int) {
            val info = DownloadBeanUtil.toFilmTaskInfoFromMg(DownloaderManager.getInstance().getDownloadTask(taskId))
            YoliLog.info(TAG, "createTaskCallback onStatusChanged $taskId  $statusCode $info")
        }

        override fun onOver(taskId: String?, errorCode: String?) {
            YoliLog.info(TAG, "createTaskCallback onOver:$taskId  $errorCode")
            onTaskCreated(taskId, errorCode, filmDownloadEntity, null)
        }

        override fun createTaskResult(taskId: String?, errorCode: String?) {
            YoliLog.info(TAG, "createTaskCallback createTaskResult contentId: $taskId  error $errorCode")
            onTaskCreated(taskId, errorCode, filmDownloadEntity, null)
        }

        override fun createTaskResult(taskId: String?, errorCode: String?, str: String?) {
            YoliLog.info(TAG, "createTaskCallback createTaskResult contentId: $taskId  error: $errorCode , packageId: $str")
            onTaskCreated(taskId, errorCode, filmDownloadEntity, str)
        }
    }

    /**
     * Writes the SDK's info and taskId into the entity, using "" when taskId is null. When the SDK
     * reports no size, the entity's earlier size is kept: 0 from the SDK with 524288000 stored
     * keeps 524288000.
     */
    private fun onTaskCreated(taskId: String?, errorCode: String?, filmDownloadEntity: FilmDownloadEntity, packageId: String?) {
        val downloadTaskInfo: DownloadTaskInfo? = DownloaderManager.getInstance().getDownloadTask(taskId)
        val info = DownloadBeanUtil.toFilmTaskInfoFromMg(downloadTaskInfo)
        if (info.totalSize <= 0) {
            info.totalSize = filmDownloadEntity.filmDownloadTaskInfo.totalSize
        }
        filmDownloadEntity.filmDownloadTaskInfo = info
        filmDownloadEntity.taskId = taskId ?: ""

        val mapErrCode: String? = FilmDownloadErrorCodeUtil.mapDownloadErrorCategory(errorCode)
        // A task whose mapped code is not "200000" is deleted from the SDK. Listeners are still
        // told below, with both codes.
        if ("200000" != mapErrCode && taskId != null) {
            DownloaderManager.getInstance().deleteDownloadTask(listOf(taskId))
        }

        for (listener in listeners) {
            listener.onTaskFinished(filmDownloadEntity, taskId, mapErrCode, errorCode, packageId)
        }
    }

    /**
     * 刷新长视频后台下载服务的状态
     */
    private fun refreshDownloadWorkerStatus() {
        // The result is true when the other video service is downloading, or when any cached task
        // is DOWNLOADING or WAITING.
        var hasDownloadTask: Boolean
        //1、读取IVideoDownloadService是否有下载任务
        hasDownloadTask = videoDownloadService.isDownloading()
        if (hasDownloadTask) {
            YoliLog.info(TAG, "checkDownloadBackWorkerStatus: IVideoDownloadService hasDownloadTask ")
        }
        if (!hasDownloadTask) {
            //2、读取本地任务列表是否有下载任务
            for (filmDownloadTaskInfo in taskInfos) {
                YoliLog.info(TAG, "checkDownloadBackWorkerStatus: FilmDownloadTaskInfo:$filmDownloadTaskInfo ")
                // The loop does not stop at the first match, so every cached task is logged.
                if (FilmDownloadTaskStatus.DOWNLOADING == filmDownloadTaskInfo.status ||
                    FilmDownloadTaskStatus.WAITING == filmDownloadTaskInfo.status) {
                    hasDownloadTask = true
                }
            }
        }

        // 15 and 16 are sent only when downloaderPaused flips, so repeated status changes never
        // send the same event twice in a row. startTask follows the same rule when it clears the
        // flag before starting a task.
        if (hasDownloadTask) {
            if (downloaderPaused) {
                YoliLog.info(TAG, "checkDownloadBackWorkerStatus: start downloading task, start downloader push event")
                downloaderPaused = false
                DownloaderManager.getInstance().downloaderPushEvent(15, "")
            }
        } else {
            if (!downloaderPaused) {
                YoliLog.info(TAG, "checkDownloadBackWorkerStatus: no downloading task, pause downloader push event")
                downloaderPaused = true
                DownloaderManager.getInstance().downloaderPushEvent(16, "")
            }
        }
    }

    /**
     * Only the SDK and the init flag are reset, so the next command runs the full init again.
     * Listeners, caches and downloaderPaused keep their values.
     */
    override fun release() {
        DownloaderManager.getInstance().release()
        sdkInitialized = false
    }
}
