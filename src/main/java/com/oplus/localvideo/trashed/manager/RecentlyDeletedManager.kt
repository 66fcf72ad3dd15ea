/*
 * Picks one recycle strategy at construction and forwards record deletion, deletion and restore to
 * it, returning false when no strategy is set. ComponentUtils.isHighVersion decides between
 * TrashedRecycleOperation and the folder-based LowVersionRecycleOperation. getRecycleOperation
 * exposes the chosen instance, through which callers reach queryTrashedVideos.
 */
package com.oplus.localvideo.trashed.manager

import android.content.Context
import androidx.annotation.WorkerThread
import app.common3.BuildFlags
import logging.AppLog
import com.heytap.yoli.component.utils.ComponentUtils
import com.oplus.localvideo.bean.LocalVideoInfoBean

/**
 * 回收站管理类
 */
class RecentlyDeletedManager {
    companion object {
        const val TAG: String = "RecentlyDeletedManager"
    }

    /**
     * Set once in init and not reassigned anywhere in this class.
     */
    private var recycleOperation: AbsRecycleOperation? = null

    init {
        recycleOperation = if (ComponentUtils.isHighVersion()) {
            TrashedRecycleOperation()
        } else {
            // 低版本，使用自己的回收站文件夹
            LowVersionRecycleOperation()
        }
        if (BuildFlags.isDebug) {
            AppLog.debug(TAG, "RecentlyDeletedManager: $recycleOperation")
        }
    }

    /**
     * 删除视频信息
     */
    @WorkerThread
    fun deleteVideoRecord(context: Context, videoInfo: LocalVideoInfoBean): Boolean {
        return recycleOperation?.deleteVideoRecord(context, videoInfo) ?: false
    }

    /**
     * 删除视频
     */
    @WorkerThread
    fun delete(context: Context, videoInfo: LocalVideoInfoBean): Boolean {
        // Maps to the strategy's delete2, which removes a video already in the bin.
        return recycleOperation?.delete2(context, videoInfo) ?: false
    }

    /**
     * 还原视频
     */
    @WorkerThread
    fun restore(context: Context, videoInfo: LocalVideoInfoBean): Boolean {
        return recycleOperation?.restore(context, videoInfo) ?: false
    }

    fun getRecycleOperation(): AbsRecycleOperation? {
        return recycleOperation
    }
}
