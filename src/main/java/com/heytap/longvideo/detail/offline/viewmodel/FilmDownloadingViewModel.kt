/*
 * Backs a screen of in-progress film downloads: it loads DOWNLOADING tasks from the download
 * service, turns each into a DownloadingItem with progress in thousandths, and publishes the rows
 * and storage figures through LiveData. Progress, status, error and task-creation callbacks then
 * patch the rows held in downloadItems in place. Each callback returns the index of the row it
 * touched, or -1 when nothing matched. Button clicks are debounced and turned into pause or add
 * calls on an io thread. deleteItems records the entities being removed in downloadingEntities, so
 * progress and status callbacks for those tasks are ignored during removal.
 */
package com.heytap.longvideo.detail.offline.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import longvideo.util.BusChannelUtils
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus
import com.heytap.longvideo.detail.offline.utils.FileSizeUtils
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.protocols.download.FilmDownloadTaskType
import com.heytap.longvideo.protocols.download.IVideoDownloadService
import com.heytap.longvideo.protocols.download.PauseType
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.uber.autodispose.autoDispose
import download.item.DownloadingItem
import download.item.StorageSpaceInfo
import app.download.stats.DownloadStatsReporter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.lifecycle.LifecycleScopeProvider as LifecycleScopes
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.offline.report.FilmOfflineReportManager
import app.service.ServiceRouter
import java.util.ArrayList
import java.util.HashMap

class FilmDownloadingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Result codes returned by checkDownloadPrecondition; RESULT_NONE also covers entities whose
     * status needs no check.
     */
    companion object {
        val RESULT_NONE = -1
        val RESULT_RETRY = 4
        val RESULT_NO_NETWORK = 0
        val RESULT_MOBILE_NETWORK = 1
        val RESULT_NOT_LOGGED_IN = 2
        val RESULT_NOT_PAID = 3
        const val TAG = "FilmDownloadingViewModel"
    }

    // 缓存要删除的列表
    var downloadingEntities: List<FilmDownloadEntity>? = null
    val mFilmVipService: IFilmVipService by lazy {
        ServiceRouter.getService(IFilmVipService::class.java)
    }

    /**
     * Time of the last accepted click in milliseconds. Rejected clicks do not move it, so the 500
     * ms window counts from the last click that went through.
     */
    var lastClickTime = 0L

    /**
     * Rows read and changed in place by the callbacks below; finishing and deletion replace the
     * whole list through postValue.
     */
    val downloadItems: MutableLiveData<List<DownloadingItem>> = MutableLiveData()
    val storageInfo: MutableLiveData<StorageSpaceInfo> = MutableLiveData()

    var sourcePageInfo: SourcePageInfoEntity? = null
    /**
     * Set after the first report, so showTipOnce reports the download count only once for this
     * ViewModel.
     */
    var tipShown = false
    val mDownloadService: IVideoDownloadService by lazy {
        ServiceRouter.getService(IVideoDownloadService::class.java)
    }

    /**
     * Matches by sid and vid against the entities being deleted; false when no deletion is in
     * progress.
     */
    private fun containsEntity(entity: FilmDownloadEntity): Boolean {
        return downloadingEntities?.any {
            entity.sid == it.sid && entity.vid == it.vid
        } ?: false
    }

    /**
     * Matches the callback's contentId against the taskId of entities being deleted, so callbacks
     * for a task under removal are dropped.
     */
    private fun isTaskDeleting(info: FilmDownloadTaskInfo): Boolean {
        return downloadingEntities?.any {
            it.taskId == info.contentId
        } ?: false
    }

    /**
     * A row whose taskId is still empty is matched by sourceVideoId, otherwise by taskId against
     * contentId; returns the row itself or null.
     */
    private fun findMatchingItem(item: DownloadingItem, info: FilmDownloadTaskInfo): DownloadingItem? {
        return if (TextUtils.isEmpty(item.entity.taskId)) {
            if (item.entity.sourceVideoId != info.sourceVideoId) null else item
        } else {
            if (item.entity.taskId != info.contentId) null else item
        }
    }

    /**
     * Any bus type other than the three listed yields false, so a paid entity with an unmapped
     * source fails the payment check.
     */
    private fun isBusinessAllowed(busType: String): Boolean {
        return when (busType) {
            "bus_mg" -> mFilmVipService.isPaying
            "bus_fs" -> mFilmVipService.isFilmPreviewing
            "bus_sh" -> mFilmVipService.isFilmPreviewing
            else -> false
        }
    }

    /**
     * Sends event 100017 with the entity's identifiers, pay status, resolution and the user's vip
     * type; contentProvider is added only when source is non-null.
     */
    private fun reportDownloadingPopup(entity: FilmDownloadEntity) {
        val reportInfo = HashMap<String, String>()
        reportInfo["type"] = "downloadingPopup"
        reportInfo["docID"] = entity.eid
        reportInfo["title"] = entity.title
        reportInfo["classID"] = entity.classID
        reportInfo["sid"] = entity.sid
        reportInfo["sidName"] = entity.sidTitle
        entity.source?.let {
            reportInfo["contentProvider"] = it
        }
        reportInfo["payType"] = entity.payStatus.toString()
        reportInfo["legibility"] = entity.filmDownloadTaskInfo.resolution.toString()
        reportInfo["identity"] = mFilmVipService.vipType
        reportInfo["result"] = "success"
        FilmOfflineReportManager.reportOfflineEvent3("100017", reportInfo)
    }

    private fun showTipOnce(size: Int) {
        if (!tipShown) {
            DownloadStatsReporter.reportDownloadCount(getApplication(), size)
            tipShown = true
        }
    }

    /**
     * 检查下载前提条件
     */
    fun checkDownloadPrecondition(entity: FilmDownloadEntity): Int {
        // Only FAILED or PAUSE entities are checked; any other status returns RESULT_NONE at once.
        val status = entity.filmDownloadTaskStatus
        if (status != FilmDownloadTaskStatus.FAILED && status != FilmDownloadTaskStatus.PAUSE) {
            return RESULT_NONE
        }

        // Checks run in a fixed order: network, login, payment, then mobile traffic. The first one
        // that fails decides the result.
        if (!NetworkUtils.j()) return RESULT_NO_NETWORK

        val hasLogin = ServiceRouter.getService(IUniformLoginService::class.java).isSessionValid
        if (!hasLogin) return RESULT_NOT_LOGGED_IN

        val businessId = BusChannelUtils.mapBusType(entity.source)
        // Payment is checked only when downloadPayStatus is 1.
        if (entity.downloadPayStatus == 1 && !isBusinessAllowed(businessId)) {
            return RESULT_NOT_PAID
        }

        // True when NetworkUtils.l() is false and traffic downloading is not allowed in prefs; the
        // popup event is reported before RESULT_MOBILE_NETWORK is returned.
        val isOK = !NetworkUtils.l() && !PrefsHelper.isAllowTrafficDownload()
        if (isOK) {
            reportDownloadingPopup(entity)
            return RESULT_MOBILE_NETWORK
        }

        // RESULT_RETRY is returned only for a FAILED entity with errorCode "62xx" that passed
        // every check above; a PAUSE entity that passes ends as RESULT_NONE.
        return if (entity.filmDownloadTaskStatus == FilmDownloadTaskStatus.FAILED && entity.errorCode == "62xx") {
            RESULT_RETRY
        } else {
            RESULT_NONE
        }
    }

    fun handleDownloadButtonClick(status: FilmDownloadTaskStatus, entity: FilmDownloadEntity, viewLifecycleOwner: LifecycleOwner) {
        val currentTime = System.currentTimeMillis()
        // With an accepted click at 1000 ms, a click at 1400 is ignored (400 ≤ 500) and a click at
        // 1600 goes through (600 > 500).
        if (currentTime - lastClickTime <= 500) {
            YoliLog.debug(TAG, "handleDownloadButtonClick duration < ${500}")
            return
        }

        lastClickTime = currentTime
        // Pause or add runs on an io thread and is disposed when the owner reaches ON_DESTROY, so
        // work not yet started by then does not run.
        Single.just(entity).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .autoDispose(
                        LifecycleScopes.forOwnerUntil(
                                viewLifecycleOwner,
                                Lifecycle.Event.ON_DESTROY
                        )
                )
                .subscribe {
                    // The action follows the status argument, not entity.filmDownloadTaskStatus.
                    when (status) {
                        FilmDownloadTaskStatus.DOWNLOADING, FilmDownloadTaskStatus.WAITING -> {
                            it.errorCode = "0"
                            mDownloadService.pauseTask(it, PauseType.pauseTypeZero)
                        }
                        FilmDownloadTaskStatus.PAUSE, FilmDownloadTaskStatus.FAILED -> {
                            // A paused or failed task is resumed from this button; addTask puts
                            // it at the head of the queue, so it keeps its partial download.
                            mDownloadService.addTask(it)
                        }
                        else -> {
                            // Statuses other than the four handled are only logged.
                            YoliLog.error(TAG, "$status should do what?($it)")
                        }
                    }
                }
    }

    fun getDataList(lifecycleOwner: LifecycleOwner) {
        // 获取下载列表
        val disposable = mDownloadService.getTasksByType(FilmDownloadTaskType.DOWNLOADING)
                .map { list ->
                    updateStorageInfo()
                    // updateStorageInfo runs on every emission of the task list, so the storage
                    // figures refresh together with the rows.
                    val downloadingItems = ArrayList<DownloadingItem>(list.size)
                    // Progress is in thousandths: doneSize 250 of totalSize 1000 gives 250, and a
                    // totalSize of 0 gives 0 instead of dividing by zero.
                    list.forEach { entity ->
                        val progress = if (entity.filmDownloadTaskInfo.totalSize == 0L) {
                            0L
                        } else {
                            ((entity.filmDownloadTaskInfo.doneSize * 1000) / entity.filmDownloadTaskInfo.totalSize)
                        }
                        // 因这两种原因暂停的任务显示为等待中
                        val pauseTypeNine = PauseType.pauseTypeNine.toString()
                        val pauseTypeEight = PauseType.pauseTypeEight.toString()
                        val taskStatus = entity.filmDownloadTaskStatus
                        // This rewrites the entity's own status, so the row shows WAITING while
                        // errorCode holds either pause type's string.
                        if (taskStatus == FilmDownloadTaskStatus.PAUSE) {
                            if (pauseTypeNine == entity.errorCode || pauseTypeEight == entity.errorCode) {
                                entity.filmDownloadTaskStatus = FilmDownloadTaskStatus.WAITING
                            }
                        }
                        val item = DownloadingItem(entity, progress.toInt())
                        downloadingItems.add(item)
                    }
                    downloadingItems
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .autoDispose(
                        LifecycleScopes.forOwnerUntil(
                                lifecycleOwner,
                                Lifecycle.Event.ON_DESTROY
                        )
                )
        // The list is published with postValue from the io thread. showTipOnce receives the row
        // count of each emission but acts only on the first.
        disposable.subscribe {
            downloadItems.postValue(it)
            showTipOnce(it.size)
        }
    }

    fun updateStorageInfo() {
        // Both values go through FileSizeUtils.formatSize before posting; the second comes from
        // getMaxDownloadCount.
        val avail = FileSizeUtils.getAvailableStorageSize()
        val cache = mDownloadService.getMaxDownloadCount()
        storageInfo.postValue(StorageSpaceInfo(FileSizeUtils.formatSize(avail), FileSizeUtils.formatSize(cache)))
    }

    fun onProgressUpdate(filmDownloadTaskInfo: FilmDownloadTaskInfo): Int {
        // Returns -1 while the task is being deleted or when no row has its taskId; otherwise it
        // updates the first matching row in place and returns its index.
        if (isTaskDeleting(filmDownloadTaskInfo)) {
            YoliLog.debug(TAG, "onProgressUpdate checkDeleting: ${filmDownloadTaskInfo.contentId}")
            return -1
        }

        downloadItems.value?.let { items ->
            items.forEachIndexed { index, item ->
                if (filmDownloadTaskInfo.contentId == item.entity.taskId) {
                    item.entity.filmDownloadTaskInfo = filmDownloadTaskInfo
                    item.downloadedSize = filmDownloadTaskInfo.speed
                    item.entity.filmDownloadTaskStatus = filmDownloadTaskInfo.status
                    // Same thousandths formula as getDataList, guarded against a zero totalSize.
                    item.progress = if (filmDownloadTaskInfo.totalSize != 0L) {
                        (((filmDownloadTaskInfo.doneSize * 1000) / filmDownloadTaskInfo.totalSize).toInt())
                    } else {
                        0
                    }
                    return index
                }
            }
        }
        return -1
    }

    fun onStatusChanged(filmDownloadTaskInfo: FilmDownloadTaskInfo, errorCode: String?): Int {
        if (isTaskDeleting(filmDownloadTaskInfo)) {
            return -1
        }

        // A finished task is filtered out of the list and -1 is returned, because its row no
        // longer exists.
        if (filmDownloadTaskInfo.status == FilmDownloadTaskStatus.FINISHED) {
            downloadItems.postValue(downloadItems.value?.filter {
                it.entity.taskId != filmDownloadTaskInfo.contentId
            })
        } else {
            downloadItems.value?.let {
                // Uses findMatchingItem, so a row still waiting for its taskId can match on
                // sourceVideoId.
                it.forEachIndexed { position, downloadingItem ->
                    val item = findMatchingItem(downloadingItem, filmDownloadTaskInfo)
                    if (item != null) {
                        item.entity.filmDownloadTaskInfo = filmDownloadTaskInfo
                        item.entity.errorCode = errorCode
                        // Only pauseTypeEight with PAUSE is shown as WAITING here, while
                        // getDataList also maps pauseTypeNine.
                        if (PauseType.pauseTypeEight.toString() == errorCode && filmDownloadTaskInfo.status == FilmDownloadTaskStatus.PAUSE) {
                            item.entity.filmDownloadTaskStatus = FilmDownloadTaskStatus.WAITING
                        } else {
                            item.entity.filmDownloadTaskStatus = filmDownloadTaskInfo.status
                        }
                        return position
                    }
                }
            }
        }
        return -1
    }

    fun onDownloadError(info: FilmDownloadTaskInfo?, clientCode: String?): Int {
        YoliLog.info(TAG, "onError $info  $clientCode")
        // Both arguments must be non-null, otherwise nothing is updated and -1 is returned. Unlike
        // the other callbacks, this one does not check for a deletion in progress.
        if (info != null && clientCode != null) {
            downloadItems.value?.let {
                it.forEachIndexed { position, downloadingItem ->
                    if (downloadingItem.entity.taskId == info.contentId) {
                        downloadingItem.entity.filmDownloadTaskInfo = info
                        downloadingItem.entity.errorCode = clientCode
                        downloadingItem.entity.filmDownloadTaskStatus = info.status
                        return position
                    }
                }
            }
        }
        return -1
    }

    /**
     * 更新任务创建结果
     */
    fun updateTaskResult(entity: FilmDownloadEntity, taskId: String?, code: String?, msg: String?): Int {
        // Matches by vid and sid, since the row may have no taskId until this result arrives.
        val item = downloadItems.value?.firstOrNull { entity.vid == it.entity.vid && entity.sid == it.entity.sid }
        if (item == null) {
            return -1
        }
        // Only code "200000" stores the returned taskId, or an empty one when it is null. Any
        // other code clears the taskId, marks the row FAILED and keeps the code as errorCode.
        if (TextUtils.equals(code, "200000")) {
            item.entity.taskId = taskId ?: ""
        } else {
            item.entity.taskId = ""
            item.entity.filmDownloadTaskStatus = FilmDownloadTaskStatus.FAILED
            item.entity.errorCode = code
        }
        // Returns the row's current position in the list.
        if (downloadItems.value != null) {
            return downloadItems.value!!.indexOf(item)
        }
        return -1
    }

    /**
     * The returned Single does nothing until subscribed. While its map runs, downloadingEntities
     * holds entityList, so callbacks for those tasks return -1.
     */
    fun deleteItems(entityList: List<FilmDownloadEntity>, lifecycleOwner: LifecycleOwner): Single<Boolean?> {
        return Single.just(entityList).map {
            // 1. 记录需要删除的下载任务
            downloadingEntities = it

            // 2. 移除下载任务
            downloadingEntities?.let { entities ->
                mDownloadService.removeTasks(entities)
                // 3. 更新下载列表和存储空间信息
                val items = downloadItems.value ?.filter { entity ->
                    !(containsEntity(entity.entity))
                }
                // Rows are dropped by sid and vid via containsEntity. downloadingEntities is
                // cleared afterwards, so later callbacks are handled again.
                downloadItems.postValue(items)
                updateStorageInfo()

                downloadingEntities = null
                // A null downloadItems value also counts as an emptied list.
                return@map items == null || items.isEmpty() // 下载列表是否已清空
            }
            return@map  null// 无待删除列表，未执行移除
        }
    }
}
