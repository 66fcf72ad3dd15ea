/*
 * Keeps deleted videos in a private folder under external storage, each paired with a
 * RecycleVideoInfo row stored through RecycleVideoDao. recycle reads the positioned cursor into a
 * bean, inserts a row carrying a new recycle path and expiry, moves the file there and rescans the
 * original path. queryVideos first reconciles folder and table: it removes files without a row,
 * rows without a file, and expired entries. It then returns beans whose localPath is the recycle
 * path. restore and delete2 look rows up by that recycle path, so they expect beans as produced by
 * queryVideos.
 */
package com.oplus.localvideo.trashed.manager

import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore
import logging.AppLog
import app.recycle.RecycleVideoDao
import com.heytap.browser.tools.util.FileUtils
import com.heytap.yoli.commoninterface.app.database.AppDatabase
import com.heytap.yoli.commoninterface.calnetro.RecycleVideoInfo
import com.oplus.localvideo.bean.LocalVideoInfoBean
import com.oplus.video.utils.VideoUtils
import app.AppContextHolder
import java.io.File

/**
 * 低版本的回收站操作，有自己的回收站文件夹。
 * 只有自己操作自己的回收站文件夹。
 */
class LowVersionRecycleOperation : AbsRecycleOperation() {
    companion object {

        private const val TAG: String = "TrashedVideoLow"

        private const val RECYCLE_DIR_NAME: String = ".CalneTroRecycler"

        /**
         * 文件扩展名分隔符。
         */
        private const val EXTENSION_SEPARATOR: Char = '.'

        /**
         * 视频回收站目录路径。
         */
        private var recycleDirPath: String =
            Environment.getExternalStorageDirectory().path + File.separator + RECYCLE_DIR_NAME
    }

    /**
     * 将游标转换为视频信息对象。
     *
     * @param cursor 包含视频数据的游标对象。
     */
    private fun cursorToVideoInfo(cursor: Cursor): LocalVideoInfoBean? {
        // Returns null when the cursor is empty or not on a row. getColumnIndexOrThrow throws if
        // the projection lacks a column, and deleteVideoRecord catches that throw.
        if (VideoUtils.hasRows(cursor) && VideoUtils.isCursorPositionValid(cursor)) {
            val videoInfo = LocalVideoInfoBean()
            videoInfo.videoId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
            videoInfo.localPath =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
            videoInfo.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
            videoInfo.displayName =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
            videoInfo.dateAdded =
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED))
            videoInfo.dateModified =
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED))
            videoInfo.mimeType =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE))
            videoInfo.duration =
                cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
            // uri holds the plain file path here, not a content URI.
            videoInfo.uri = videoInfo.localPath
            return videoInfo
        }
        return null
    }

    /**
     * 确保视频回收站目录存在
     *
     * @return 如果目录存在或创建成功，则返回目录路径；否则返回null。
     */
    private fun ensureRecycleDir(): String? {
        val recycleDir = File(recycleDirPath)
        // If mkdirs fails, the null result makes recycleVideo stop before it touches the table or
        // the file.
        return if (!recycleDir.exists()) {
            if (recycleDir.mkdirs()) recycleDirPath else null
        } else {
            recycleDirPath
        }
    }

    /**
     * 将视频信息对象转换为视频回收实体对象。
     *
     * @param videoInfo 视频信息对象
     * @return 转换后的视频回收实体对象
     */
    private fun toRecycleVideoInfo(videoInfo: LocalVideoInfoBean?): RecycleVideoInfo? {
        if (videoInfo == null) {
            return null
        }
        // recyclePath, recycleDate and dateExpires are assigned by recycleVideo after this
        // returns.
        return RecycleVideoInfo(
            videoId = videoInfo.videoId,
            size = videoInfo.size,
            dateAdded = videoInfo.dateAdded,
            dateModified = videoInfo.dateModified,
            mimeType = videoInfo.mimeType,
            displayName = videoInfo.displayName,
            duration = videoInfo.duration,
            attrAppName = videoInfo.attributeAppName,
            attrAppPkgName = videoInfo.attributeAppPackageName,
            originPath = videoInfo.localPath,
            recyclePath = ""
        )
    }

    /**
     * 删除已经过期的视频。
     *
     * @param recycledVideos 回收站中的视频列表
     */
    private fun deleteExpired(recycledVideos: MutableList<RecycleVideoInfo>) {
        val iterator = recycledVideos.iterator()
        while (iterator.hasNext()) {
            val video = iterator.next()
            // Short-circuiting means unexpired rows are never deleted. The file is removed and the
            // entry dropped from the caller's list only when the DAO reports at least one deleted
            // row, so a failed row delete leaves both in place.
            if (video.dateExpires < System.currentTimeMillis()
                && getDao().delete(video) > 0
            ) {
                val recycledFile = File(video.recyclePath)
                if (recycledFile.exists()) {
                    recycledFile.delete()
                }
                iterator.remove()
                AppLog.debug(TAG, "delete expired video, path:" + video.originPath + ".")
            }
        }
    }

    /**
     * 加载回收站中的视频列表。
     *
     * @return 回收站中的视频列表
     */
    private fun loadRecycledVideos(): ArrayList<LocalVideoInfoBean> {
        // listFiles gives null when the folder is missing or unreadable, and cleanOrphanFiles then
        // does nothing.
        val videos = File(recycleDirPath).listFiles()
        val recycledVideos: MutableList<RecycleVideoInfo>? = getDao().getAll()
        // Order matters: orphan cleanup and expiry both remove entries from recycledVideos in
        // place. As a result, only rows that still have a file and have not expired are converted
        // below.
        cleanOrphanFiles(videos, recycledVideos)
        recycledVideos?.let {
            deleteExpired(it)
        }
        val localVideoInfoList = ArrayList<LocalVideoInfoBean>()
        recycledVideos?.forEach {
            val videoInfoBean = toVideoInfoBean(it)
            localVideoInfoList.add(videoInfoBean)
            fillAppAttribute(videoInfoBean)
        }
        return localVideoInfoList
    }

    /**
     * 回收视频。
     *
     * @param videoInfo 要回收的视频信息对象。
     * @return 回收是否成功。
     */
    private fun recycleVideo(videoInfo: LocalVideoInfoBean?): Boolean {
        val originPath = videoInfo?.localPath
        if (originPath == null) {
            AppLog.warn(TAG, "${videoInfo?.localPath} recycle failure.")
            return false
        }
        // This local value shadows the companion's recycleDirPath.
        val recycleDirPath = ensureRecycleDir() ?: return false
        val videoFile = File(originPath)
        if (!videoFile.exists() || !videoFile.isFile) {
            AppLog.warn(TAG, "Video file is not found.")
            return false
        }

        val recycleVideoInfo = toRecycleVideoInfo(videoInfo)
        val recycleDate = System.currentTimeMillis()
        // Example: with recycleDate 1000 and file clip.mp4 this gives <dir>/.1000_clip.mp4_temp.
        // The millisecond stamp keeps same-named videos recycled at different moments apart.
        val recyclePath = "$recycleDirPath/.$recycleDate" + '_' + "${videoFile.name}_temp"
        recycleVideoInfo?.recyclePath = recyclePath
        recycleVideoInfo?.recycleDate = recycleDate
        recycleVideoInfo?.dateExpires = getExpireDate()
        // recycleVideoInfo is null only for a null videoInfo, which the check at the top already
        // rejects.
        if (recycleVideoInfo == null) {
            AppLog.warn(TAG, "recycleVideoInfo is null")
            return false
        }
        // The row is written before the file is moved, so a failed insert returns with the video
        // still at its original path.
        if (getDao().insert(recycleVideoInfo) <= 0L) {
            AppLog.warn(TAG, "Failed to insert database.")
            return false
        }
        FileUtils.move(
            videoFile,
            File(recyclePath)
        )

        /**
         * 通知媒体库更新
         */
        MediaScannerConnection.scanFile(
            AppContextHolder.getInstance().getContext(), arrayOf(originPath), arrayOf(videoInfo.mimeType),
            null
        )

        AppLog.debug(TAG, "$originPath recycle success.")
        return true
    }

    /**
     * 将同步实体对象转换为视频信息对象。
     *
     * @param videoInfo 回收的视频信息
     * @return 视频信息对象
     */
    private fun toVideoInfoBean(videoInfo: RecycleVideoInfo): LocalVideoInfoBean {
        val videoInfoBean = LocalVideoInfoBean()
        videoInfoBean.videoId = videoInfo.videoId
        // localPath and uri carry the recycle path, not the original one; restore and delete use
        // it as the key for getByRecyclePath.
        videoInfoBean.localPath = videoInfo.recyclePath
        videoInfoBean.size = videoInfo.size
        videoInfoBean.displayName = videoInfo.displayName
        // dateAdded goes through toMillis, while dateModified is copied as stored.
        videoInfoBean.dateAdded = toMillis(videoInfo.dateAdded)
        videoInfoBean.dateExpires = videoInfo.dateExpires
        videoInfoBean.mimeType = videoInfo.mimeType
        videoInfoBean.duration = videoInfo.duration
        videoInfoBean.dateModified = videoInfo.dateModified

        videoInfoBean.uri = videoInfo.recyclePath

        videoInfoBean.attributeAppName = videoInfo.attrAppName
        videoInfoBean.attributeAppPackageName = videoInfo.attrAppPkgName
        return videoInfoBean
    }

    /**
     * 生成唯一的文件。
     *
     * @param targetDir 目标文件。
     * @param fileName 原始文件名。
     *
     * @return 生成的唯一文件。
     */
    private fun generateUniqueFile(targetDir: File, fileName: String): File {
        // Only the parent folder of targetDir is used, so candidate files are built beside the
        // original path.
        val dir = targetDir.parent
        var tempFile: File
        var suffix = 0
        do {
            var curFileName = fileName
            var extension = ""
            // Example: clip.mp4 yields clip(1).mp4, then clip(2).mp4 while each one exists. A name
            // without a dot such as clip yields clip(1). For .hidden the dot sits at index 0,
            // giving (1).hidden.
            if (fileName.contains(EXTENSION_SEPARATOR)) {
                val index =
                    fileName.lastIndexOf(EXTENSION_SEPARATOR)

                // 去除扩展名
                curFileName = fileName.substring(0, index)

                // 获取扩展名
                extension = fileName.substring(index)
            }
            // suffix is incremented before use, so numbering starts at 1.
            val newFileName = curFileName + "(" + (++suffix) + ")" + extension
            tempFile = File(dir + File.separator + newFileName)
        } while (tempFile.exists())
        return tempFile
    }

    /**
     * 从回收站恢复视频
     */
    private fun restoreVideo(videoInfo: LocalVideoInfoBean?): Boolean {
        val currentPath = videoInfo?.localPath
        if (videoInfo == null) {
            AppLog.warn(TAG, "$currentPath restore failure.")
            return false
        }
        // The bean's localPath must be the recycle path, as set by toVideoInfoBean.
        val videoInfoInDb = getDao().getByRecyclePath(videoInfo.localPath)
        if (videoInfoInDb == null) {
            AppLog.warn(TAG, "$currentPath restore failure.")
            return false
        }
        val recycledFile = File(videoInfoInDb.recyclePath)
        if (!recycledFile.exists()) {
            AppLog.warn(TAG, "$currentPath restore failure.")
            return false
        }
        var targetVideoFile = File(videoInfoInDb.originPath)
        // When the original path is occupied and a displayName is known, a numbered name in the
        // same folder is used. With a null displayName the original path is kept as the target.
        if (targetVideoFile.exists()) {
            val displayName = videoInfoInDb.displayName
            if (displayName != null) {
                targetVideoFile = generateUniqueFile(targetVideoFile, displayName)
                AppLog.debug(
                    TAG,
                    "Rename the video file. originVideoFile:$targetVideoFile"
                )
            }
        }
        FileUtils.move(recycledFile, targetVideoFile)
        // The row is kept while the file is still in the recycle folder.
        if (recycledFile.exists()) {
            AppLog.warn(TAG, "$currentPath restore failure.")
            return false
        }
        // The row is removed only after the file has left the bin. The scan reports the restored
        // path, which may be the renamed one.
        getDao().delete(videoInfoInDb)
        MediaScannerConnection.scanFile(
            AppContextHolder.getInstance().getContext(), arrayOf(targetVideoFile.path),
            arrayOf(videoInfo.mimeType), null
        )
        AppLog.debug(TAG, "$targetVideoFile restore success.")
        return true
    }

    /**
     * 清理在回收站不存在的孤立文件。
     *
     * @param videoFiles 回收站中的所有文件。
     * @param recycledVideoInfoList 回收站中的视频信息。
     */
    private fun cleanOrphanFiles(
        videoFiles: Array<File>?, recycledVideoInfoList: MutableList<RecycleVideoInfo>?
    ) {
        // Cleanup runs only when both the folder listing and the table read are non-null; if both
        // are empty there is nothing to reconcile.
        videoFiles?.let { files ->
            recycledVideoInfoList?.let { videoInfoList ->
                if (files.isNotEmpty() || videoInfoList.isNotEmpty()) {
                    files.forEach { file ->
                        val recyclePath = file.path
                        // Each file costs one DAO lookup, and any file in the folder with no row
                        // for its path is deleted.
                        if (getDao().getByRecyclePath(recyclePath) == null) {
                            val orphanFile = File(recyclePath)
                            if (orphanFile.exists()) {
                                orphanFile.delete()
                            }
                            AppLog.debug(TAG,
                                "Delete video file that is not exist in the database. path:$recyclePath"
                            )
                        }
                    }
                    // 删除数据库中存在但是回收站不存在的，即用户手动删除视频的情况
                    val iterator = videoInfoList.iterator()
                    while (iterator.hasNext()) {
                        val recycledVideoInfo = iterator.next()
                        // Rows whose file is gone are removed from both the table and the caller's
                        // list, so loadRecycledVideos does not return them.
                        if (!File(recycledVideoInfo.recyclePath).exists()) {
                            getDao().delete(recycledVideoInfo)
                            iterator.remove()
                            AppLog.debug(
                                TAG,
                                "The video file does not exist in the recycle bin. origin path:${recycledVideoInfo.originPath}"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 删除视频。
     *
     * @param videoInfo 要删除的视频信息对象。
     * @return 删除是否成功。
     */
    fun delete(videoInfo: LocalVideoInfoBean?): Boolean {
        var isDeleteSuccess = false
        videoInfo?.let { deleteVideoInfo ->
            val recyclePath = deleteVideoInfo.localPath
            var recycledVideoInfo: RecycleVideoInfo? = getDao().getByRecyclePath(recyclePath)
            recycledVideoInfo?.let { rVideoInfo ->
                val videoFile = File(rVideoInfo.recyclePath)
                // A missing file or a failed file delete clears recycledVideoInfo, so the row
                // stays and false is returned. Once the file is gone, the next queryVideos removes
                // that row in cleanOrphanFiles.
                if (!videoFile.exists() || !videoFile.delete()) {
                    recycledVideoInfo = null
                }
                recycledVideoInfo?.let {
                    // A true result needs both the file delete and a row delete that affects at
                    // least one row.
                    if (getDao().delete(it) > 0) {
                        isDeleteSuccess = true
                    }
                }
            }
        }
        return isDeleteSuccess
    }

    /**
     * 根据文件路径删除文件。
     */
    private fun deleteFile(filePath: String) {
        val currentFile = File(filePath)
        if (currentFile.exists() && currentFile.isFile) {
            currentFile.delete()
        }
    }

    /**
     * The DAO is fetched from the database singleton on every call, not cached.
     */
    private fun getDao(): RecycleVideoDao {
        return AppDatabase.getInstance().getRecycleVideoDao()
    }

    /**
     * context is not used; the restore works through files, the DAO and the application context.
     */
    override fun restore(context: Context, videoInfo: LocalVideoInfoBean): Boolean {
        return restoreVideo(videoInfo)
    }

    /**
     * The Boolean from recycleVideo is not passed on, so the caller cannot tell whether the video
     * was moved.
     */
    override fun recycle(context: Context, cursor: Cursor) {
        recycleVideo(cursorToVideoInfo(cursor))
    }

    override fun delete2(context: Context, videoInfo: LocalVideoInfoBean): Boolean {
        return delete(videoInfo)
    }

    /**
     * Each call reconciles the folder and table before listing, so it also deletes files and rows.
     */
    override fun queryVideos(): ArrayList<LocalVideoInfoBean> {
        return loadRecycledVideos()
    }
}
