package com.oplus.localvideo.trashed.manager

import android.content.Context
import android.content.OperationApplicationException
import android.database.Cursor
import android.os.RemoteException
import androidx.annotation.WorkerThread
import com.oplus.localvideo.bean.LocalVideoInfoBean
import java.io.IOException

/**
 * 回收站策略类
 */
interface RecycleStrategy {
    /**
     * 删除视频
     */
    @WorkerThread
    fun delete2(context: Context, videoInfo: LocalVideoInfoBean): Boolean

    /**
     * 删除视频信息
     */
    @WorkerThread
    @Throws(OperationApplicationException::class, RemoteException::class, IOException::class)
    fun recycle(context: Context, cursor: Cursor)

    /**
     * 还原视频
     */
    @WorkerThread
    @Throws(IOException::class)
    fun restore(context: Context, videoInfo: LocalVideoInfoBean): Boolean

    /**
     * 查询回收站中的视频信息列表
     */
    @WorkerThread
    fun queryVideos(): ArrayList<LocalVideoInfoBean>
}
