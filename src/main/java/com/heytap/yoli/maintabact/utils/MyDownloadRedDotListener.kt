/*
 * Keeps a RedDotCountListener told of the download count used for the red dot, driven by the
 * owner's lifecycle and by download service callbacks. onCreate registers with the download
 * service. onDestroy unregisters, drops the listener and cancels any pending query, so this must
 * be added as a lifecycle observer to work. Each onResume, and each failed callback whose status
 * is FINISHED, starts a new count query on the IO scheduler.
 */
package com.heytap.yoli.maintabact.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.download2.FilmDownloadListener
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.service.ServiceRouter
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus
import com.heytap.longvideo.protocols.download.IVideoDownloadService
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 监听下载任务状态，通知“我的下载”红点数量变化
 */
class MyDownloadRedDotListener(
    private var listener: RedDotCountListener? = null
) : FilmDownloadListener, DefaultLifecycleObserver {


    /*** 订阅 */
    private var disposable: Disposable? = null

    override fun onTaskStateChanged(
        filmDownloadTaskInfo: FilmDownloadTaskInfo?,
        info: String?,
        extra: String?
    ) {
    }

    // 下载任务状态变化回调
    override fun onTaskFailed(
        filmDownloadTaskInfo: FilmDownloadTaskInfo,
        errorContent: String?
    ) {
        // Only a task whose status is FINISHED resets both saved visibility values to 0 and
        // refreshes the count. All other failures are ignored.
        if (
            filmDownloadTaskInfo.status == FilmDownloadTaskStatus.FINISHED
        ) {
            YoliLog.debug(TAG, "onStatusChanged FINISHED")
            // 有下载完成的任务，重置红点状态并刷新数量
            PrefsHelper.saveMyDownloadVisible(0)
            PrefsHelper.saveMineTabVisible(0)
            notifyMyDownloadRedDotCountChange()
        }
    }

    override fun onTaskFinished(
        filmDownloadEntity: FilmDownloadEntity,
        localPath: String?,
        totalSize: String?,
        link: String?,
        extra: String?
    ) {
    }

    override fun onTaskProgress(filmDownloadTaskInfo: FilmDownloadTaskInfo) {
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        YoliLog.debug(TAG, "onCreate")
        ServiceRouter.getService(IVideoDownloadService::class.java).addListener(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        YoliLog.debug(TAG, "onResume")
        notifyMyDownloadRedDotCountChange()
    }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        YoliLog.debug(TAG, "onDestroy")
        // Clearing the listener before cancelling means a result already in flight finds no one to
        // notify.
        listener = null
        disposeRedDotRequest()
        ServiceRouter.getService(IVideoDownloadService::class.java).removeListener(this)
    }

    private fun notifyMyDownloadRedDotCountChange() {
        YoliLog.debug(TAG, "notifyMyDownloadRedDotCountChange ")
        // Cancelling the previous query first means overlapping calls, such as onResume right
        // after a finished task, deliver only the newest count.
        disposeRedDotRequest()
        // No observeOn is set in this chain, so this chain does not move the listener call to the
        // main thread.
        disposable = ServiceRouter.getService(IVideoDownloadService::class.java).getDownloadCount()
            .subscribeOn(Schedulers.io())
            .subscribe({ unReadCount: Int ->
                YoliLog.debug(TAG, "notifyMyDownloadRedDotCountChange unReadCount:$unReadCount")
                // An error is only logged, so the listener keeps whatever count it last received.
                listener?.onRedDotCountChanged(unReadCount)
            }) { throwable: Throwable ->
                YoliLog.error(TAG, "getRedCount error:", throwable)
            }
    }


    /**
     * 解除请求订阅关系
     */
    private fun disposeRedDotRequest() {
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            // The field is nulled after disposing, so a repeated call does nothing.
            disposable = null
        }
    }

    override fun onEntityRemoved(filmDownloadEntity: FilmDownloadEntity) {
        super.onEntityRemoved(filmDownloadEntity)
    }

    override fun onEntityCreated(filmDownloadEntity: FilmDownloadEntity) {
        super.onEntityCreated(filmDownloadEntity)
    }

    fun getListener(): RedDotCountListener? {
        return listener
    }

    fun setListener(listener: RedDotCountListener?) {
        this.listener = listener
    }

    companion object {
        private const val TAG = "MyDownloadRedDotListener"
    }
}
