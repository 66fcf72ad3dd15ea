/*
 * Supplies the shared half of the recycle-bin strategies. Subclasses implement RecycleStrategy,
 * and this base class finds the MediaStore row for a path, normalizes timestamps and computes
 * expiry dates. deleteVideoRecord is the entry point for sending a video to the bin: it looks up
 * the row matching the file path and hands the cursor, positioned on that row, to the subclass's
 * recycle. queryTrashedVideos wraps the subclass's queryVideos in a Single, so nothing is read
 * until something subscribes. It then splits the results into a list still inside the retention
 * period and a list that has expired.
 */
package com.oplus.localvideo.trashed.manager

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import androidx.annotation.WorkerThread
import media.LocalVideoProvider
import app.common3.BuildFlags
import logging.AppLog
import com.oplus.localvideo.bean.LocalVideoInfoBean
import com.oplus.localvideo.utils.ShareTargetResolver
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.io.File

/**
 * 视频回收站接口
 */
abstract class AbsRecycleOperation : RecycleStrategy {
    companion object {
        const val TAG: String = "BaseRecycleOperation"

        // 默认值
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * 从原路径中提取应用程序的名和包名，并填充到相应的属性中。
     *
     * @param videoInfo 需要填充属性的视频信息对象。
     */
    fun fillAppAttribute(videoInfo: LocalVideoInfoBean) {
        // parentFile is null when localPath has no parent component, such as a bare file name, and
        // then null is passed to the resolver.
        val file: File? = File(videoInfo.localPath).parentFile
        val nameAndPackage: Pair<String, String> =
            ShareTargetResolver.resolveShareTarget(file?.absolutePath)
        videoInfo.attributeAppName = nameAndPackage.first
        videoInfo.attributeAppPackageName = nameAndPackage.second
    }

    /**
     * 判断该时间戳是秒是毫秒，并将秒转换为毫秒
     */
    fun toMillis(time: Long): Long {
        val valueOf: String = time.toString()
        // A 10-digit value is treated as seconds, so 1234567890 becomes 1234567890000. A 13-digit
        // millisecond value such as 1234567890000 is returned unchanged, and so is any other
        // length.
        return if (valueOf.length == 10) time * 1000 else time
    }

    /**
     * 删除视频信息
     */
    @WorkerThread
    fun deleteVideoRecord(context: Context, videoInfo: LocalVideoInfoBean): Boolean {
        try {
            val selection: String = MediaStore.Video.Media.DATA + " = ?"
            val selectionArgs: Array<String> = arrayOf(videoInfo.localPath)
            // The DATA column holds the file path, so this matches rows for exactly this path, and
            // only the first match is passed to recycle.
            val cursor: Cursor? = LocalVideoProvider.query(
                context,
                LocalVideoProvider.getContentUri(),
                LocalVideoProvider.getProjection(),
                selection,
                selectionArgs
            )
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // 移动到最近删除表
                        recycle(context, cursor)
                    }
                } finally {
                    // The cursor is closed on every path, including when recycle throws.
                    cursor.close()
                }
            }
            // true is returned whether or not a row was found and whatever recycle did; only a
            // thrown error gives false.
            return true
        } catch (th: Throwable) {
            AppLog.warn(TAG, "deleteVideoInfoFail = " + th.message)
            return false
        }
    }

    /**
     * 获取过期时间（当前时间起30天后）
     */
    @SuppressLint("SimpleDateFormat")
    fun getExpireDate(): Long {
        // 30 days is 2,592,000,000 ms. The leading 1000L keeps the product in Long, because that
        // total exceeds the Int maximum of 2,147,483,647.
        return (System.currentTimeMillis() + 1000L * 60 * 60 * 24 * 30)
    }

    /**
     * 异步查询已回收的视频列表。
     *
     * @return 返回一个Single对象，包含有效期内的视频列表和已过期的视频列表。
     */
    fun queryTrashedVideos(): Single<Pair<ArrayList<LocalVideoInfoBean>, ArrayList<LocalVideoInfoBean>>> {
        return Single.create { emitter: SingleEmitter<Pair<ArrayList<LocalVideoInfoBean>, ArrayList<LocalVideoInfoBean>>> ->
            val trashedVideoList = ArrayList<LocalVideoInfoBean>()
            val expiredVideoList = ArrayList<LocalVideoInfoBean>()
            try {
                val videos = queryVideos()
                for (video in videos) {
                    // Remaining time above zero keeps an entry in the bin list; zero or less sends
                    // it to the expired list.
                    if (LocalVideoProvider.getRemainingTime(video.getDateExpires()) > 0) {
                        trashedVideoList.add(video)
                    } else {
                        expiredVideoList.add(video)
                    }
                }

                // 按过期时间倒序排序
                trashedVideoList.sortWith(Comparator { bean1, bean2 ->
                    bean2!!.dateExpires.compareTo(bean1!!.dateExpires)
                })
                if (BuildFlags.isDebug) {
                    AppLog.debug(TAG, "subscribeActual: " + trashedVideoList.size)
                }
                // Only the first list is sorted, latest expiry first; the expired list keeps the
                // order that queryVideos returned.
                emitter.onSuccess(Pair(trashedVideoList, expiredVideoList))
            } catch (e: Throwable) {
                AppLog.warn(TAG, "getLocalVideoFail = " + e.message)
                // Any failure, including one thrown by queryVideos, reaches subscribers through
                // onError instead of propagating.
                emitter.onError(e)
            }
        }
    }
}
