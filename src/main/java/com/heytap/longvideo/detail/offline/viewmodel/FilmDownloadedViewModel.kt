/*
 * Backs the downloaded-episodes screen: it exposes LiveData for the finished download items, the
 * vids of deleted films, storage figures and an episode bean. loadDownloadedList reads an album's
 * tasks on the io thread, keeps the finished ones, posts them, refreshes storage and reports the
 * count once. deleteDownloads removes tasks on the io thread, posts their vids and refreshes
 * storage. fetchDownloadData asks the episode loader for a page, converts it, and hands the result
 * to the stored callback and to episodeLiveData. Every Rx chain is disposed when the given owner
 * reaches ON_DESTROY.
 */
package com.heytap.longvideo.detail.offline.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.download.stats.DownloadStatsReporter
import app.lifecycle.LifecycleScopeProvider as LifecycleScopes
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus
import com.heytap.longvideo.database.history.entity.ContentType
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.offline.utils.DownloadBeanConverter
import com.heytap.longvideo.detail.offline.utils.FileSizeUtils
import com.heytap.longvideo.detail.repository.FilmDetailRepository
import com.heytap.longvideo.detail.viewmodel.EpisodeListLoader
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.longvideo.protocols.download.IVideoDownloadService
import com.heytap.longvideo.protocols.download.bean.DownloadEpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.SingleSubscribeProxy
import download.item.FilmDownloadItem
import download.item.StorageSpaceInfo
import film.episode.EpisodeListener
import film.episode.EpisodeRepository
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 已下载的剧集列表VM
 */
class FilmDownloadedViewModel(application: Application) : AndroidViewModel(application), EpisodeListener {

    companion object {
        const val TAG = "FilmDownloadedViewModel"
    }

    /**
     * Set after the first non-empty downloaded list is reported, so later reloads do not report
     * again; an empty list leaves it false.
     */
    var isReported: Boolean = false

    /**
     * Created on first use with this view model as its listener, handed out through getRepository
     * and reset in onCleared.
     */
    private val episodeListLoader: EpisodeListLoader by lazy {
        EpisodeListLoader(this)
    }

    override fun getRepository(): EpisodeRepository {
        return episodeListLoader
    }

    /**
     * 已下载的剧集列表
     */
    val downloadedItemsLiveData: MutableLiveData<List<FilmDownloadItem>> = MutableLiveData()
    /**
     * 删除的影片Vid列表
     */
    val vidListLiveData: MutableLiveData<List<String>> = MutableLiveData()
    /**
     * 存储信息
     */
    val storageInfoLiveData: MutableLiveData<StorageSpaceInfo> = MutableLiveData()

    var pageName: String? = null
    var moduleName: String? = null

    var sourcePageInfo: SourcePageInfoEntity? = null

    /**
     * Holds the callback from the most recent fetchDownloadData call; processEpisodeBean invokes
     * it before posting to episodeLiveData.
     */
    private var downloadCallback: ((DownloadEpisodeBean) -> Unit)? = null
    private val _episodeLiveData: MutableLiveData<DownloadEpisodeBean> = MutableLiveData()
    val episodeLiveData: LiveData<DownloadEpisodeBean>
        get() = _episodeLiveData

    val downloadService: IVideoDownloadService by lazy {
        ServiceRouter.getService(IVideoDownloadService::class.java)
    }

    override fun onCleared() {
        episodeListLoader.reset()
    }

    override fun setEpisodes(episodes: List<EpisodeBean.EpisodesBean>) {
        super.setEpisodes(episodes)
    }

    /**
     * Runs on the io thread inside the Single from deleteDownloads, hence postValue. Storage is
     * re-read after removeTasks returns, and the empty string only completes the Single; its value
     * is ignored.
     */
    private fun deleteEntities(entityList: MutableList<FilmDownloadEntity>, emitter: SingleEmitter<String>) {
        downloadService.removeTasks(entityList)

        val vid = entityList.map {
           it.vid
        }
        vidListLiveData.postValue(vid)

        updateStorageInfo()
        emitter.onSuccess("")
    }

    /**
     * 删除下载任务
     *
     * @param entityList 待删除的影片列表
     * @param owner LifecycleOwner
     */
    fun deleteDownloads(entityList: MutableList<FilmDownloadEntity>, owner: LifecycleOwner) {
        // The work is bound to the owner's lifecycle and disposed at ON_DESTROY; no observeOn is
        // set and the result is not used.
        Single.create<String> { emitter ->
            deleteEntities(entityList, emitter)
        }
            .subscribeOn(Schedulers.io())
            .`as`(
                AutoDispose.autoDisposable(
                    LifecycleScopes.forOwnerUntil(
                        owner,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe {

            }
    }

    /**
     * Each call replaces the stored callback, so only the latest caller is notified; results are
     * observed on the main thread, where the toasts are shown.
     */
    fun fetchDownloadData(
        sid: String,
        lifecycleOwner: LifecycleOwner,
        callback: ((DownloadEpisodeBean) -> Unit)) {
        downloadCallback = callback
        episodeListLoader.requestDownloads(
            sid,
            0,
            FilmDetailRepository.LoadPageLocation.TAB.value,
            0
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(
                AutoDispose.autoDisposable(
                    LifecycleScopes.forOwnerUntil(
                        lifecycleOwner,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe({
                // Null data, or a converted bean whose videoList is null or empty, both end in the
                // content_load_failed toast; only a bean with at least one video reaches
                // processEpisodeBean.
                var downloadEpisodeBean: DownloadEpisodeBean? = null
                it.data?.let { videoSelectAll ->
                    downloadEpisodeBean = DownloadBeanConverter.createPageBean(videoSelectAll, 0)
                }
                if (downloadEpisodeBean == null) {
                    ToastUtils.show(R.string.content_load_failed)
                    return@subscribe
                }
                // The elvis binds tighter than the comparison, so this reads (size ?: 0) > 0 and a
                // null list counts as empty.
                if (downloadEpisodeBean?.videoList?.size ?: 0 > 0) {
                    downloadEpisodeBean?.let {
                        processEpisodeBean(it)
                    }
                } else {
                    ToastUtils.show(R.string.content_load_failed)
                    return@subscribe
                }
            }, {
                // Request errors show a different toast from empty data and log their message.
                ToastUtils.show(R.string.content_unavailable_try_again_later)
                YoliLog.debug(TAG, "fetchDownloadData error: ${it.message}")
            })
    }

    /**
     * 加载数据
     *
     * @param sid 影片sid
     */
    fun loadDownloadedList(sid: String, owner: LifecycleOwner) {
        downloadService.getTasksByAlbum(sid)
            .map { tasks ->
                val entityList = mutableListOf<FilmDownloadEntity>()
                // Only FINISHED tasks are kept, and each is wrapped in a FilmDownloadItem in the
                // same order.
                for (downloadTask in tasks) {
                        // 已经下载完成的任务
                    if (downloadTask.filmDownloadTaskStatus == FilmDownloadTaskStatus.FINISHED) {
                        entityList.add(downloadTask)
                    }
                }

                val itemList = mutableListOf<FilmDownloadItem>()
                for (entity in entityList) {
                    itemList.add(FilmDownloadItem(entity))
                }
                return@map itemList
            }
            .subscribeOn(Schedulers.io())
            .`as`<SingleSubscribeProxy<MutableList<FilmDownloadItem>>>(
                AutoDispose.autoDisposable(
                    LifecycleScopes.forOwnerUntil(
                        owner,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe { items ->
                downloadedItemsLiveData.postValue(items)
                // There is no observeOn, so this subscriber runs on the io thread; postValue is
                // used and the StatFs query in updateStorageInfo stays off the main thread.
                updateStorageInfo()
                reportDownloadedList(items)
            }
    }

    /**
     * 更新存储信息
     */
    fun updateStorageInfo() {
        // The value from getMaxDownloadCount is passed to formatSize as a byte count, like the
        // free space; both strings are posted, so this can be called from any thread.
        val availableSize = FileSizeUtils.getAvailableStorageSize()
        val byteCount = downloadService.getMaxDownloadCount()
        storageInfoLiveData.postValue(StorageSpaceInfo(
            FileSizeUtils.formatSize(availableSize),
            FileSizeUtils.formatSize(byteCount)
        ))
    }

    /**
     * 上报已下载的剧集数，只上报一次
     */
    private fun reportDownloadedList(downloadedItems: MutableList<FilmDownloadItem>) {
        // An empty list returns before the flag is touched, so a later non-empty load can still
        // report.
        if (downloadedItems.isEmpty()) return
        if (!isReported) {
            // Sends the item count and the first item's source, or an empty string when that is
            // null, along with pageName and moduleName.
            DownloadStatsReporter.reportDeletedSeries(
                getApplication(),
                downloadedItems.size, pageName, moduleName, downloadedItems[0].entity.source ?: ""
            )
            isReported = true
        }
    }

    private fun processEpisodeBean(downloadEpisodeBean: DownloadEpisodeBean) {
        // For SHOW content the list is reversed in place, so the callback and episodeLiveData both
        // receive the reversed order in the same list object.
        if (ListUtils.isNotEmpty(downloadEpisodeBean.videoList)
            && ContentType.SHOW.type == downloadEpisodeBean.metaData.contentType
        ) {
            downloadEpisodeBean.videoList.reverse()
        }
        // The callback runs synchronously, before episodeLiveData is posted.
        downloadCallback?.invoke(downloadEpisodeBean)
        _episodeLiveData.postValue(downloadEpisodeBean)
    }
}
