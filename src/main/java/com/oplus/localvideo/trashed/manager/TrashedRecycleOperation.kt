/*
 * Moves local videos into and out of the MediaStore trash and lists the trashed ones, on Android R
 * and later, where is_trashed can be written directly. recycle and restore write the same pair of
 * values, is_trashed plus an expiry date from getExpireDate, and differ only in the flag. recycle
 * sends the update as a one-item ContentProviderOperation batch, while restore uses
 * LocalVideoProvider.update. queryVideos reads rows with trashed matching included, keeps only the
 * trashed ones and turns each into a LocalVideoInfoBean, whose uri string restore and delete2
 * later parse.
 */
package com.oplus.localvideo.trashed.manager

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.OperationApplicationException
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import media.LocalVideoProvider
import com.oplus.localvideo.bean.LocalVideoInfoBean

/**
 *  "回收站"功能操作类
 */
class TrashedRecycleOperation : AbsRecycleOperation() {
    companion object {
        /**
         * Log tag used by delete2 and queryVideos.
         */
        private const val TAG = "BaseRecycleOperation"
    }

    // 生成 QueryArgs 以查询回收站文件
    @RequiresApi(api = Build.VERSION_CODES.R)
    private fun createTrashedQueryArgs(): Bundle {
        return Bundle().apply {
            // MATCH_INCLUDE returns trashed rows alongside untrashed ones rather than only trashed
            // ones, which is why queryVideos filters on is_trashed afterwards.
            putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_INCLUDE)
        }
    }

    // 恢复/移动至回收站 Values
    @RequiresApi(api = Build.VERSION_CODES.R)
    private fun buildTrashedValues(isTrashed: Int) =
        ContentValues().apply {
            put(MediaStore.Video.VideoColumns.IS_TRASHED, isTrashed)
            // The expiry date is written on both restore and trash, so a restored item also
            // carries the value from getExpireDate.
            put(MediaStore.MediaColumns.DATE_EXPIRES, getExpireDate())
        }

    // 还原视频
    @RequiresApi(api = Build.VERSION_CODES.R)
    override fun restore(context: Context, videoInfo: LocalVideoInfoBean): Boolean {
        val targetUri = Uri.parse(videoInfo.uri)
        // Success means the provider reported at least one updated row, so a uri that no longer
        // matches anything yields false; exceptions from update are not caught here.
        val result =
            LocalVideoProvider.update(
                context,
                targetUri,
                buildTrashedValues(0),
                null
            ) > 0

        return result
    }

    /**
     * 将视频移动至回收站
     *
     * @param context Context
     * @param cursor  本地视频的游标
     */
    // 自 Android R 起可直接通过 is_trashed 将文件移至回收站
    @RequiresApi(api = Build.VERSION_CODES.R)
    @Throws(OperationApplicationException::class, RemoteException::class)
    override fun recycle(context: Context, cursor: Cursor) {
        val operations = ArrayList<ContentProviderOperation>()

        // The cursor must already be positioned on a row and include _ID, because
        // getColumnIndexOrThrow throws IllegalArgumentException otherwise.
        val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
        val uri = ContentUris.withAppendedId(LocalVideoProvider.EXTERNAL_VIDEO_URI, id)
        val op =
            ContentProviderOperation
                .newUpdate(uri)
                .withValues(buildTrashedValues(1))
                .build()
        operations.add(op)
        // On failure applyBatch throws OperationApplicationException or RemoteException, and these
        // propagate to the caller as declared; nothing is logged here.
        context.contentResolver.applyBatch(MediaStore.AUTHORITY, operations)
    }

    /**
     * 彻底删除回收站视频
     *
     * @param context   Context
     * @param videoInfo 本地视频信息
     * @return 是否删除成功
     */
    override fun delete2(context: Context, videoInfo: LocalVideoInfoBean): Boolean {
        var delete = false
        try {
            delete = context.contentResolver.delete(Uri.parse(videoInfo.uri), null, null) > 0
        } catch (t: Throwable) {
            YoliLog.warn(
                TAG,
                "TrashedVideo removeCompletely: $t"
            )
        }
        return delete
    }

    // query 回收站视频，需要传递 Bundle 查询参数 QUERY_ARG_MATCH_TRASHED
    @RequiresApi(api = Build.VERSION_CODES.R)
    override fun queryVideos(): java.util.ArrayList<LocalVideoInfoBean> {
        val trashedList = java.util.ArrayList<LocalVideoInfoBean>()
        val context = AppContextHolder.getInstance().appContext
        val cursor = LocalVideoProvider.query(
            context,
            LocalVideoProvider.EXTERNAL_VIDEO_URI,
            LocalVideoProvider.videoProjection,
            createTrashedQueryArgs()
        )
        // finally closes the cursor on normal exit and also when a column lookup throws; a null
        // cursor simply yields the empty list.
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val videoInfo = LocalVideoInfoBean()
                    // The id is read as Int, stored as videoId and widened with toLong to build
                    // the content uri.
                    val id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID))
                    val isTrashed =
                        cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.IS_TRASHED))
                    videoInfo.dateExpires = cursor.getLong(
                        cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_EXPIRES)
                    )
                    videoInfo.localPath =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA))
                    videoInfo.size =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE))
                    videoInfo.displayName =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME))
                    videoInfo.title =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.TITLE))
                    // MediaStore keeps DATE_ADDED in seconds, and this value passes through
                    // toMillis before being stored, while dateModified and dateExpires are stored
                    // as read.
                    videoInfo.dateAdded = toMillis(
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED))
                    )
                    videoInfo.mimeType =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.MIME_TYPE))
                    videoInfo.duration =
                        cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION))
                    videoInfo.dateModified = cursor.getLong(
                        cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_MODIFIED)
                    )
                    // restore and delete2 later parse this uri string, so it must stay in this
                    // content-uri form.
                    videoInfo.uri =
                        ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            id.toLong()
                        ).toString()
                    videoInfo.videoId = id

                    // 补充软件自身的属性
                    fillAppAttribute(videoInfo)

                    // 区分已删除
                    if (isTrashed == 1) {
                        trashedList.add(videoInfo)
                        if (BuildFlags.isDebug) {
                            YoliLog.verbose(TAG, "The value of IS_TRASHED is 1: $videoInfo")
                        }
                    }
                } while (cursor.moveToNext())
            }
        } finally {
            cursor?.close()
        }
        return trashedList
    }
}
