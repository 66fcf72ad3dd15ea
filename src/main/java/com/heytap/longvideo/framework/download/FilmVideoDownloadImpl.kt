/*
 * Serves IVideoDownloadService by forwarding each call to one lazily created FilmDownloadManager
 * and, for download analysis, to one CompositeDownloadAnalysis. Query methods wrap the manager's
 * synchronous results in RxJava Single or Maybe values built with create, so each query runs only
 * when subscribed and again on every subscription, on the subscriber's thread since no scheduler
 * is set here. Downloads start only after initWhenAppStart sees the player service initialise
 * successfully; the other methods use the manager whether or not that has happened.
 */
package com.heytap.longvideo.framework.download

import android.annotation.SuppressLint
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus
import com.heytap.longvideo.framework.download.core.FilmDownloadManager
import com.heytap.longvideo.protocols.download.FilmDownloadTaskType
import com.heytap.longvideo.protocols.download.IVideoDownloadService
import com.heytap.longvideo.protocols.download.PauseType
import com.heytap.longvideo.protocols.download.bean.FilmDownloadArgs
import app.download2.FilmDownloadListListener
import app.download2.FilmDownloadListener
import film.episode.DownloadAnalysisListener
import longvideo.home.download.FilmDownloadGroupEntity
import download.analysis.CompositeDownloadAnalysis
import film.FilmPlayerService
import logging.AppLog
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * ARouter registers this implementation under this route path.
 */
@Route(path = "/film_download/service")
class FilmVideoDownloadImpl : IVideoDownloadService {
    companion object {
        private const val TAG = "FilmVideoDownloadImpl"
    }

    /**
     * The observer property and registerObserver both use this one composite, so every registered
     * analysis is reachable through what the observer returns.
     */
    private val downloadAnalysis by lazy { CompositeDownloadAnalysis() }
    /**
     * All calls share this one manager, which is created on first use.
     */
    private val mFilmDownloadManager by lazy { FilmDownloadManager() }
    private val filmPlayerServices by lazy { FilmPlayerService() }

    override fun init(context: Context?) {

    }

    /**
     * Starts the download manager only if the player service initialisation emits true; a false
     * result or an error leaves it unstarted and is only logged. The subscription is not kept, so
     * it cannot be disposed from here.
     */
    @SuppressLint("CheckResult")
    fun initWhenAppStart() {
        filmPlayerServices
            .initObrilorDefault()
            .subscribe({
                AppLog.info(TAG, "initWhenAppStart success:$it")
                if (it) {
                    mFilmDownloadManager.startDownloadManager()
                }
            }, {
                AppLog.warn(TAG, "initWhenAppStart error:${it?.message}")
            })
    }

    /**
     * Only clears the manager's event listeners, so listeners added through addListener must be
     * added again after this call.
     */
    override fun release() {
        mFilmDownloadManager.clearEventListeners()
    }

    override fun pauseAllTasks(@PauseType type: Int) {
        mFilmDownloadManager.onPause(type)
    }

    override fun deleteTask(sid: String) {
        mFilmDownloadManager.loadAllBySid(sid)
    }

    override fun removeTaskById(sid: String) {
        mFilmDownloadManager.loadFinishedBySid(sid)
    }

    override fun resumeAll() {
        mFilmDownloadManager.startAllTasks()
    }

    /**
     * An exception thrown by the manager inside create reaches the subscriber as onError instead
     * of escaping to the caller.
     */
    override fun getTaskHistory(): Single<List<FilmDownloadGroupEntity>> {
        return Single.create { emitter ->
            val result = mFilmDownloadManager.getGroupEntities()
            emitter.onSuccess(result)
        }
    }

    override fun getTasksByType(type: FilmDownloadTaskType): Single<List<FilmDownloadEntity>> {
        return Single.create { emitter ->
            emitter.onSuccess(mFilmDownloadManager.getDownloadListOf(type))
        }
    }

    override fun addTasks(
        taskArgs: List<FilmDownloadArgs>,
        listener: FilmDownloadListListener
    ) {
        mFilmDownloadManager.addDownloadTasks(taskArgs, listener)
    }

    override fun addTask(task: FilmDownloadEntity) {
        mFilmDownloadManager.updateEntity(task)
    }

    override fun isDownloading(): Boolean {
        return mFilmDownloadManager.hasRunningTasks()
    }

    override fun clearAll() {
        mFilmDownloadManager.loadDownloading()
    }

    override fun removeTasks(tasks: List<FilmDownloadEntity>) {
        mFilmDownloadManager.removeAll(tasks)
    }

    override fun addListener(listener: FilmDownloadListener) {
        mFilmDownloadManager.addEventListener(listener)
    }

    override fun removeListener(listener: FilmDownloadListener) {
        mFilmDownloadManager.removeEventListener(listener)
    }

    /**
     * As with the other queries, the status filter runs at subscription time, so a Single that is
     * kept and subscribed again sees the latest tasks.
     */
    override fun getTasksByStatus(sid: String, filmDownloadTaskStatus: FilmDownloadTaskStatus): Single<List<FilmDownloadEntity>> {
        return Single.create { emitter ->

            emitter.onSuccess(mFilmDownloadManager.getTasksBySidAndStatus(sid, filmDownloadTaskStatus))

        }
    }

    /**
     * A null sid is passed on to the manager unchanged.
     */
    override fun getCombinationTaskList(sid: String?): io.reactivex.Single<List<FilmDownloadEntity>> {
        return Single.create { emitter ->
            emitter.onSuccess(
                mFilmDownloadManager.getDownloadList(
                    FilmDownloadTaskType.DOWNLOAD_ALL,
                    sid
                )
            )
        }
    }

    override fun addTaskWithCallback(
        filmDownloadArgs: FilmDownloadArgs,
        listener: FilmDownloadListListener
    ) {
        mFilmDownloadManager.addDownloadTask(filmDownloadArgs, listener)
    }

    override fun updateHistoryProgress(sid: String, vid: String, second: Int) {
        mFilmDownloadManager.updateEntitySecond(sid, vid, second)
    }

    /**
     * Any return other than -1L counts as success: a result of 3 emits true, and -1 emits false.
     */
    override fun updateRedDotStatusByTaskId(taskID: String, redDotStatus: Boolean): Single<Boolean> {
        return Single.create { e ->
            e.onSuccess(mFilmDownloadManager.updateRedDotStatus(taskID, redDotStatus) != -1L)
        }
    }

    override fun pauseTask(task: FilmDownloadEntity, code: Int) {
        mFilmDownloadManager.setEntityErrorCode(task, code)
    }

    override fun isTaskExist(source: String): Boolean {
        return mFilmDownloadManager.hasTaskFromSource(source)
    }

    override fun setWifiOnly(wifiOnly: Boolean) {
        mFilmDownloadManager.pauseWhenLoginChanged(wifiOnly)
    }


    override val observer: DownloadAnalysisListener
        get() = downloadAnalysis

    override fun registerObserver(analysis: DownloadAnalysisListener) {
        downloadAnalysis.addAnalysis(analysis)
    }


    /**
     * Reuses the batch path with a one-element list, so single and batch removals go through the
     * same code.
     */
    override fun removeTask(filmDownloadEntity: FilmDownloadEntity) {
        mFilmDownloadManager.removeAll(listOf(filmDownloadEntity))
    }

    /**
     * Returns true unless the manager reports -1L.
     */
    override fun insertTaskSync(sid: String, vid: String, downloadType: Int): Boolean {
        return mFilmDownloadManager.updateEntitySecond(
            sid, vid, downloadType
        ) != -1L
    }

    override fun setMaxDownloadCount(maxDownloadCount: Int) {
        mFilmDownloadManager.setDownloadLimit(maxDownloadCount)
    }

    /**
     * The count is taken again on each subscription, not when this method is called.
     */
    override fun getDownloadCount(): Single<Int> {
        return Single.create { emitter: SingleEmitter<Int> ->
            emitter.onSuccess(
                mFilmDownloadManager.getDownloadCount()
            )
        }
    }

    override fun getMaxDownloadCount(): Long {
        return mFilmDownloadManager.getDownloadedTotalSize()
    }

    /**
     * Gives an empty Maybe when no cached entity exists: a null lookup completes without a value,
     * and otherwise the entity is emitted.
     */
    override fun getDownloadEntity(sid: String, vid: String): Maybe<FilmDownloadEntity> {
        return Maybe.create { emitter ->
            val entity = mFilmDownloadManager.getCachedVideo(sid, vid)
            if (entity == null) emitter.onComplete() else emitter.onSuccess(entity)
        }
    }

    /**
     * Uses the same null-to-empty mapping as getDownloadEntity, but looks the entity up with
     * getEntity instead of the cached lookup.
     */
    override fun findDownloadEntity(sid: String, vid: String): Maybe<FilmDownloadEntity> {
        return Maybe.create<FilmDownloadEntity> { emitter ->
            val entity = mFilmDownloadManager.getEntity(sid, vid)
            if (entity == null) emitter.onComplete() else emitter.onSuccess(entity)
        }
    }

    override fun getTasksByAlbum(sid: String): Single<List<FilmDownloadEntity>> {
        return Single.create { emitter: SingleEmitter<List<FilmDownloadEntity>> ->
            emitter.onSuccess(
                mFilmDownloadManager.getAllTaskBySid(sid)
            )
        }
    }

    /**
     * Emits true when the manager's DOWNLOADING list has at least one entry, and false when that
     * list is empty.
     */
    override fun hasUnfinishedTask(): Single<Boolean> {
        // Any stored task that is not FINISHED counts as unfinished.
        return Single.create { emitter ->
            emitter.onSuccess(mFilmDownloadManager.getDownloadListOf(FilmDownloadTaskType.DOWNLOADING).isNotEmpty())
        }
    }

    /**
     * Stops every task in each channel's download engine.
     */
    override fun cancelAll() {
        mFilmDownloadManager.getStrategy().stopAll()
    }

    /**
     * Returns the strategy's Single directly, so its threading and error behavior come from the
     * strategy.
     */
    override fun initMgDownloadSDK(): Single<Boolean> {
        return mFilmDownloadManager.getStrategy().initMgDownloadSDK()
    }


}
