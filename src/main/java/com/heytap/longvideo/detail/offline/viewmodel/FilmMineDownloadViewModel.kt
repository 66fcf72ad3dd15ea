/*
 * Backs the offline downloads page: it reads active and finished download tasks from the download
 * service, turns them into a flat list of title rows and group rows, and publishes that list
 * through itemsLiveData. The service listener is added in init and removed in onCleared. While
 * registered, it forwards progress to taskInfoLiveData, and for failures it first updates the
 * cached downloadingEntities and then posts to eventLiveData. loadData and deleteDownloads work on
 * the io scheduler and publish through postValue, and their subscriptions end at ON_DESTROY of the
 * given owner. A mission-count stat is sent at most once while reported stays true.
 */
package com.heytap.longvideo.detail.offline.viewmodel

import com.heytap.longvideo.detail.R

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus
import com.heytap.longvideo.detail.offline.constant.DownloadViewType
import com.heytap.longvideo.detail.offline.utils.FileSizeUtils
import com.heytap.longvideo.protocols.download.FilmDownloadTaskType
import com.heytap.longvideo.protocols.download.IVideoDownloadService
import com.heytap.yoli.component.utils.ResourceUtils

import com.uber.autodispose.AutoDispose

import longvideo.home.download.FilmDownloadGroupEntity

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import download.item.DownloadGroupItem
import download.item.DownloadStatusInfo
import download.item.StorageSpaceInfo

import app.lifecycle.LifecycleScopeProvider as LifecycleScopeHelper

import app.download2.FilmDownloadListener

import app.service.ServiceRouter

import app.download.stats.DownloadStatsReporter

class FilmMineDownloadViewModel(application: Application) : AndroidViewModel(application) {
    var source: String? = null
    var sPageId: String? = null
    /**
     * Set to true by reportStatus after the first report, and while it is true every later
     * reportStatus call does nothing; it is public and mutable.
     */
    var reported = false

    val itemsLiveData = MutableLiveData<List<DownloadGroupItem>>()

    val downloadService: IVideoDownloadService by lazy {
        ServiceRouter.getService(IVideoDownloadService::class.java)
    }

    val storageLiveData = MutableLiveData<StorageSpaceInfo>()
    val selectedLiveData = MutableLiveData<List<DownloadGroupItem>>()
    val taskInfoLiveData = MutableLiveData<FilmDownloadTaskInfo>()
    val eventLiveData = MutableLiveData<DownloadStatusInfo>()
    /**
     * Holds the active tasks from the latest loadData and is empty until the first load completes.
     * onTaskFailed changes the status of these same objects in place, and buildStatusText counts
     * over this field.
     */
    var downloadingEntities: List<FilmDownloadEntity> = mutableListOf()
    val downloadListener: FilmDownloadListener = object : FilmDownloadListener {
        override fun onTaskStateChanged(
            info: FilmDownloadTaskInfo?,
            status: String?,
            error: String?
        ) {
        }

        // Progress is forwarded unchanged with postValue, so this callback may arrive on any
        // thread.
        override fun onTaskProgress(progress: FilmDownloadTaskInfo) {
            taskInfoLiveData.postValue(progress)
        }

        override fun onTaskFinished(
            entity: FilmDownloadEntity,
            name: String?,
            text: String?,
            url: String?,
            msg: String?
        ) {
        }

        override fun onTaskFailed(info: FilmDownloadTaskInfo, msg: String?) {
            // Finds the cached entity whose taskId equals the failed task's contentId and copies
            // the new status onto it; if no entity matches, the cache is left unchanged.
            downloadingEntities.forEach {
                if (it.taskId == info.contentId) {
                    it.filmDownloadTaskStatus = info.status
                }
            }
            eventLiveData.postValue(
                DownloadStatusInfo(
                    info, msg
                )
            )
        }
    }

    init {
        // Registered for the whole life of the view model and unregistered in onCleared.
        downloadService.addListener(downloadListener)
    }

    fun loadData(owner: LifecycleOwner) {
        // The combiner runs only after both queries succeed; if either one fails, no list is built
        // and itemsLiveData keeps its previous value.
        Single.zip(getDownloadingEntityList(), getDownloadedEntityList(), { downloading, downloaded ->
            downloadingEntities = downloading
            val list = mutableListOf<DownloadGroupItem>()

            // Active tasks are collapsed into one title row plus a single summary row, whose count
            // is the number of tasks and whose status comes from buildStatusText; for example,
            // three tasks give one row with a count of 3.
            if (downloadingEntities.isNotEmpty()) {
                val headerType = DownloadViewType.titleViewType
                val itemType = DownloadViewType.defaultViewType
                val title = getApplication<Application>().getString(R.string.film_detail_offline_downloading)
                val headerInfo = ResourceUtils.getFormattedString(
                    R.string.download_items_module_count_text,
                    downloadingEntities.size,
                ).toString()

                val status = buildStatusText(downloadingEntities)
                val header = DownloadGroupItem(
                    headerType,
                    "正在下载",
                    "",
                    "",
                )
                list.add(header)
                list.add(
                    DownloadGroupItem(
                        itemType, title, headerInfo, status, "", null, downloadingEntities.size
                    )
                )
            } else {
                // With no active tasks, the stat is reported with a total of 0 and no status,
                // unless reported is already true.
                reportStatus(0, null)
            }
            if (downloaded.isNotEmpty()) {
                val groupedTasksType = DownloadViewType.titleViewType
                val groupedTasksTitle =
                    getApplication<Application>().getString(R.string.film_detail_offline_downloaded)
                val header = DownloadGroupItem(
                    groupedTasksType,
                    groupedTasksTitle,
                    "",
                    ""
                )
                list.add(header)
                // Each finished group gets its own row keyed by sid, which deleteDownloads later
                // passes to removeTaskById.
                downloaded.forEach { entity ->
                    val headerInfo = ResourceUtils.getFormattedString(
                        R.string.download_items_module_count_text,
                        entity.episodeCount
                    )
                    val totalSize = entity.totalSize
                    val status = FileSizeUtils.formatSize(totalSize)
                    list.add(DownloadGroupItem(
                        DownloadViewType.downloadingViewType,
                        entity.title,
                        headerInfo,
                        status,
                        entity.sid,
                        entity.horizontalImage,
                        entity.episodeCount,
                        entity.redDotTips
                    ))
                }
            }
            // This runs inside the combiner on the io thread, so the storage info is posted before
            // the item list.
            refreshStorage()
            return@zip list
        }).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .`as`(AutoDispose.autoDisposable(LifecycleScopeHelper.forOwnerUntil(
                owner,
                Lifecycle.Event.ON_DESTROY
            )))
            .subscribe { items ->
                itemsLiveData.postValue(items)
                reported
            }
    }

    /**
     * The two DOWNLOADING counts read the downloadingEntities field, while the paused check and
     * the reported totals use the parameter; loadData passes the field itself, so in that call
     * both refer to the same list. Branches are tried in order: any DOWNLOADING task wins over
     * paused or waiting ones, and a list with neither, including an empty list, falls through to
     * the failed text.
     */
    fun buildStatusText(downloadingEntities: List<FilmDownloadEntity>): String {
        val downloadingCount = this.downloadingEntities.count {
            it.filmDownloadTaskStatus == FilmDownloadTaskStatus.DOWNLOADING
        }
        val downloadingSpeedCount = this.downloadingEntities.count {
            it.filmDownloadTaskStatus == FilmDownloadTaskStatus.DOWNLOADING
        }
        // The rate text is built from the number of DOWNLOADING tasks: with two such tasks,
        // formatSizeInKb(2) is called and "/s" is appended.
        val speedKb = downloadingSpeedCount

        return when {
            downloadingCount > 0 -> {
                reportStatus(downloadingEntities.size, "downloading")
                FileSizeUtils.formatSizeInKb(speedKb.toLong()) + "/s"
            }

            downloadingEntities.count {
                it.filmDownloadTaskStatus == FilmDownloadTaskStatus.PAUSE ||
                        it.filmDownloadTaskStatus == FilmDownloadTaskStatus.WAITING
            } > 0 -> {
                reportStatus(downloadingEntities.size, "pause")
                getApplication<Application>().getString(R.string.film_detail_offline_paused)
            }

            else -> {
                reportStatus(downloadingEntities.size, "fail")
                getApplication<Application>().getString(R.string.film_detail_offline_failed)
            }
        }
    }

    private fun getDownloadingEntityList(): Single<List<FilmDownloadEntity>> {
        return downloadService.getTasksByType(FilmDownloadTaskType.DOWNLOADING)
    }

    private fun getDownloadedEntityList(): Single<List<FilmDownloadGroupEntity>> {
        return downloadService.getTaskHistory()
    }

    fun refreshStorage() {
        val available = FileSizeUtils.getAvailableStorageSize()
        // The value from getMaxDownloadCount is formatted as a size and shown as usedSpace.
        val maxCacheSize = downloadService.getMaxDownloadCount()
        storageLiveData.postValue(
            StorageSpaceInfo(
                availableSpace = FileSizeUtils.formatSize(available),
                usedSpace = FileSizeUtils.formatSize(maxCacheSize)
            )
        )
    }

    fun deleteDownloads(items: List<DownloadGroupItem>, lifecycleOwner: LifecycleOwner) {
        // Runs on the io scheduler; the emitted string is ignored, and the subscription ends at
        // ON_DESTROY of lifecycleOwner.
        Single.create<String> { emitter ->
            items.forEach { item ->
                when (item.type) {
                    // The summary row of active tasks stands for all of them, so selecting it
                    // removes every task through clearAll.
                    DownloadViewType.defaultViewType -> {
                        downloadService.clearAll()
                    }
                    // Finished-group rows are removed one at a time by sid, and title rows match
                    // neither branch and are skipped.
                    DownloadViewType.downloadingViewType -> {
                        downloadService.removeTaskById(item.sid)
                    }
                }
            }
            // The selected items are posted back only after all removals have run, and a storage
            // refresh follows.
            selectedLiveData.postValue(items)
            refreshStorage()
            emitter.onSuccess("")
        }.subscribeOn(Schedulers.io())
            .`as`(AutoDispose.autoDisposable(LifecycleScopeHelper.forOwnerUntil(
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )))
            .subscribe { }
    }

    public override fun onCleared() {
        // Undoes the registration made in init, so the service stops calling back into this view
        // model.
        downloadService.removeListener(downloadListener)
    }

    // Reports the download status only once per view model
    private fun reportStatus(total: Int, status: String?) {
        // Only the first call reaches the reporter, and the total and status passed to any later
        // call are dropped.
        if (!reported) {
            DownloadStatsReporter.reportMissionCount(
                getApplication(),
                total,
                source,
                sPageId,
                status
            )
            reported = true
        }
    }
}
