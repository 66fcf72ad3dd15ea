/*
 * Reads the device's video entries from the media store into a newest-first list of video info
 * beans and emits that list through an RxJava Single. Each cursor row whose file still exists on
 * disk becomes a bean. Rows whose file is gone are collected and handed to the media scanner once
 * the cursor is exhausted. Failures are logged, not propagated, so subscribers always get a
 * success callback.
 */
package com.oplus.localvideo.pickvideo

import android.content.ContentUris
import android.media.MediaScannerConnection
import android.provider.MediaStore
import app.AppContextHolder
import app.common3.BuildFlags
import com.heytap.yoli.component.utils.ComponentUtils
import com.oplus.localvideo.bean.LocalVideoInfoBean
import com.oplus.localvideo.utils.ShareTargetResolver
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposables
import android.database.Cursor
import app.log4.YoliLog
import media.LocalVideoProvider
import java.io.File

/**
 * Holds no state; each call to queryLocalVideo runs a fresh query when its Single is subscribed.
 */
class LocalVideoResource {

    companion object {
        private const val TAG = "LocalVideoResource"
    }

    // A 10-digit timestamp is taken as seconds and converted to milliseconds
    fun normalizeToMillis(timestamp: Long): Long {
        // For example, 1700000000 has 10 digits and becomes 1700000000000, while a 13-digit
        // millisecond value passes through unchanged.
        return if (timestamp.toString().length == 10) {
            timestamp * 1000
        } else {
            timestamp
        }
    }

    /**
     * The query runs when the returned Single is subscribed, not when this method is called, and
     * it runs on whichever thread subscribes.
     */
    fun queryLocalVideo(): Single<ArrayList<LocalVideoInfoBean>> {
        val context = AppContextHolder.getInstance().getContext()
        return object : Single<ArrayList<LocalVideoInfoBean>>() {
            override fun subscribeActual(observer: SingleObserver<in ArrayList<LocalVideoInfoBean>>) {
                // An empty disposable is handed over, so disposing the subscription does not stop
                // the query or the delivery of its result.
                observer.onSubscribe(Disposables.empty())
                val videoList = ArrayList<LocalVideoInfoBean>()
                var cursor: Cursor? = null
                try {
                    // The flag chooses between the new and legacy provider queries, and both are
                    // read through the same MediaStore columns below.
                    cursor = if (ComponentUtils.isNewQueryApi()) {
                        LocalVideoProvider.queryVideosNew(context)
                    } else {
                        LocalVideoProvider.queryVideosLegacy(context)
                    }
                    // A null or empty cursor skips the loop and the rescan, leaving the list
                    // empty.
                    if (cursor != null && cursor.moveToFirst()) {
                        val deleteFileList: MutableList<String> = ArrayList()
                        val deleteMimeTypeList: MutableList<String> = ArrayList()
                        while (true) {
                            val filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                            val mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE))
                            val file = File(filePath)
                            // Missing paths and their MIME types are added at the same index, so
                            // the two arrays given to scanFile stay paired.
                            if (!file.exists()) {
                                deleteFileList.add(filePath)
                                deleteMimeTypeList.add(mimeType)
                            } else {
                                val videoInfo = LocalVideoInfoBean()
                                val videoId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                                val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                                val displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                                val title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE))
                                val dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED))
                                val duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                                val dateModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED))
                                // The uri field holds either a content URI built from the row id
                                // or the raw file path, depending on the flag.
                                if (ComponentUtils.useContentUri()) {
                                    val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId.toLong())
                                    videoInfo.uri = uri.toString()
                                } else {
                                    videoInfo.uri = filePath
                                }
                                videoInfo.setVideoId(videoId)
                                videoInfo.localPath = filePath
                                videoInfo.size = size
                                videoInfo.displayName = displayName
                                videoInfo.title = title
                                videoInfo.dateAdded = normalizeToMillis(dateAdded)
                                videoInfo.mimeType = mimeType
                                videoInfo.duration = duration
                                videoInfo.dateModified = dateModified
                                // The app name and package come from the file's parent directory,
                                // and a file with no parent passes null.
                                val listPair = ShareTargetResolver.resolveShareTarget(file.parentFile?.absolutePath)
                                videoInfo.attributeAppName = listPair.first
                                videoInfo.attributeAppPackageName = listPair.second
                                if (BuildFlags.isDebug) {
                                    YoliLog.verbose(TAG, "videoInfo = $videoInfo")
                                }
                                videoList.add(videoInfo)
                            }
                            // The rescan is issued only on normal exhaustion; an exception
                            // inside the loop skips it.
                            if (!cursor.moveToNext()) {
                                cursor.close()
                                // Asks the media scanner to rescan only the paths found missing,
                                // with no completion callback.
                                MediaScannerConnection.scanFile(AppContextHolder.getInstance().getContext(), deleteFileList.toTypedArray(), deleteMimeTypeList.toTypedArray(), null)
                                break
                            }
                        }
                    }
                    // Sorts newest first by normalized dateAdded, so a bean at 1700000000000 comes
                    // before one at 1600000000000. An exception skips this, leaving any partial
                    // list unsorted.
                    videoList.sortWith { t1, t2 -> t2.dateAdded.compareTo(t1.dateAdded) }
                } catch (throwable: Throwable) {
                    YoliLog.warn(TAG, "getLocalVideoFail = ${throwable.message}")
                } finally {
                    // Closes the cursor when an exception leaves the loop early or the cursor was
                    // never iterated.
                    cursor?.close()
                }
                // Reached after success or a caught failure, so the list may be empty or partial.
                observer.onSuccess(videoList)
            }
        }
    }
}
