/*
 * Converts download records from three SDK-specific types into the shared FilmDownloadTaskInfo,
 * and chooses the directory that downloaded files go into. Each converter starts from a new
 * FilmDownloadTaskInfo and returns it untouched when the input is null. Otherwise it copies ids,
 * sizes, speed and resolution, maps the integer status through that channel's table, and sets the
 * channel. The FS and SH converters also parse a JSON extras string into FilmDownloadExtras to get
 * the album and video ids. The status tables differ, so the same integer means different states on
 * different channels. The object keeps no state, so calls can come in any order.
 */
package download

import android.os.Environment
import android.text.TextUtils
import app.AppContextHolder
import app.log4.YoliLog
import com.`milavia`.xm.download.IOfflineVendor
import com.heytap.common.json.JsonUnified
import com.heytap.longvideo.database.download.entity.FilmDownloadChannel
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus
import com.heytap.longvideo.framework.download.bean.FilmDownloadExtras
import com.cyvenor.ssp.downloadsdk.DownloadTaskInfo
import com.sh.playersdk.download.DownloadInfo
import java.io.File

/**
 * 下载sdk 转换工具类
 */
object DownloadBeanUtil {

    private const val TAG = "DownloadSdkBeanUtil";

    /**
     * 文件下载路径
     */
    fun getDownloadDir(childFileName: String): File {
        YoliLog.info(TAG, "getDownloadDir childFileName $childFileName");
        val application =  AppContextHolder.getInstance().getContext()
        // Prefers the app-specific external Movies directory. getExternalFilesDir returns null
        // when shared storage is unavailable, and the code then falls back to the internal
        // filesDir.
        val externalFileDir = application.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath.run {
            if (null == this) {
                YoliLog.info(TAG, "getDownloadDir externalFileDir is null");
                application.filesDir.absolutePath
            } else {
                this
            }
        }
        // Only builds the path to a fixed child folder. Constructing a File does not create the
        // folder on disk.
        return File(externalFileDir, "SohuDownload")
    }

    /**
     * FS 下载信息
     */
    fun toFilmTaskInfoFromFs(target: IOfflineVendor.OfflineObject?): FilmDownloadTaskInfo {
        val source = FilmDownloadTaskInfo()
        if (target != null) {
            // A failure while parsing extras is caught and logged, so the fields below are still
            // filled. The album and video ids then keep whatever FilmDownloadTaskInfo() gave them.
            try {
                if (!TextUtils.isEmpty(target.extras)) {
                    val downloadExtras =
                        JsonUnified.fromJson(target.extras, FilmDownloadExtras::class.java)
                    if (downloadExtras != null) {
                        // Missing ids are logged as a warning but stored as empty strings, never
                        // null.
                        if (downloadExtras.sourceAlbumId == null || downloadExtras.sourceVideoId == null) {
                            YoliLog.warn(TAG, "getFilmDownloadTaskInfo")
                        }
                        source.sourceAlbumId = downloadExtras.sourceAlbumId ?: ""
                        source.sourceVideoId = downloadExtras.sourceVideoId ?: ""
                    }
                }
            } catch (e: Exception) {
                YoliLog.error(TAG, e.localizedMessage)
            }
            source.contentId = target.downloadId ?: ""
            source.doneSize = target.done
            source.totalSize = target.size
            source.status = toStatusFromFs(target.status)
            // Goes through Double and then truncates, so a downloadSpeed of 3000 gives 2.93 and is
            // stored as 2.
            source.speed = (target.downloadSpeed.toDouble() / 1024).toLong()
            source.resolution = target.resolution
            source.channel = FilmDownloadChannel.FS
        }
        return source
    }

    /**
     * MG 下载信息
     */
    fun toFilmTaskInfoFromMg(target: DownloadTaskInfo?): FilmDownloadTaskInfo {
        val source = FilmDownloadTaskInfo()
        if (target != null) {
            // Fields are copied one-to-one and the speed is not rescaled. The input has no album
            // id, so that field is set to an empty string.
            source.contentId = target.contentId
            source.status = toStatusFromMg(target.status)
            source.speed = target.speed
            source.sourceVideoId = target.videoid
            source.resolution = target.resolution
            source.totalSize = target.totalSize
            source.doneSize = target.doneSize
            source.priority = target.priority
            source.accelerateSpeed = target.accelerateSpeed
            source.totalSizeStr = target.totalSizeStr
            source.doneSizeStr = target.doneSizeStr
            source.channel = FilmDownloadChannel.MG
            source.sourceAlbumId = ""
        }
        return source
    }

    /**
     * Maps 0 to 4 to DOWNLOADING, PAUSE, WAITING, FINISHED and FAILED. Any other value, including
     * a negative one, becomes EXCEPTION.
     */
    fun toStatusFromMg(status: Int): FilmDownloadTaskStatus {
        return when (status) {
            0 -> FilmDownloadTaskStatus.DOWNLOADING
            1 -> FilmDownloadTaskStatus.PAUSE
            2 -> FilmDownloadTaskStatus.WAITING
            3 -> FilmDownloadTaskStatus.FINISHED
            4 -> FilmDownloadTaskStatus.FAILED
            else -> FilmDownloadTaskStatus.EXCEPTION
        }
    }

    /**
     * FS 下载状态
     */
    fun toStatusFromFs(code: Int): FilmDownloadTaskStatus {
        // The order here differs from MG and SH: 0 means FINISHED, not DOWNLOADING. Both 3 and 5
        // map to DOWNLOADING.
        return when (code) {
            0 -> FilmDownloadTaskStatus.FINISHED
            1 -> FilmDownloadTaskStatus.PAUSE
            2 -> FilmDownloadTaskStatus.WAITING
            3 -> FilmDownloadTaskStatus.DOWNLOADING
            4 -> FilmDownloadTaskStatus.FAILED
            5 -> FilmDownloadTaskStatus.DOWNLOADING
            else -> FilmDownloadTaskStatus.EXCEPTION
        }
    }

    /**
     * SH 下载状态
     */
    private fun toStatusFromSh(code: Int): FilmDownloadTaskStatus {
        // Uses the same table as toStatusFromMg and is called only by toFilmTaskInfoFromSh.
        return when (code) {
            0 -> FilmDownloadTaskStatus.DOWNLOADING
            1 -> FilmDownloadTaskStatus.PAUSE
            2 -> FilmDownloadTaskStatus.WAITING
            3 -> FilmDownloadTaskStatus.FINISHED
            4 -> FilmDownloadTaskStatus.FAILED
            else -> FilmDownloadTaskStatus.EXCEPTION
        }
    }

    /**
     * 搜狐下载信息转换
     */
    fun toFilmTaskInfoFromSh(target: DownloadInfo?): FilmDownloadTaskInfo {
        val source = FilmDownloadTaskInfo()
        if (target != null) {
            if (!TextUtils.isEmpty(target.extra)) {
                val downloadExtras =
                    JsonUnified.fromJson(target.extra, FilmDownloadExtras::class.java)
                if (downloadExtras != null) {
                    if (downloadExtras.sourceAlbumId == null || downloadExtras.sourceVideoId == null) {
                        YoliLog.warn(TAG, "getFilmDownloadTaskInfo")
                    }
                    source.sourceAlbumId = downloadExtras.sourceAlbumId ?: ""
                    source.sourceVideoId = downloadExtras.sourceVideoId ?: ""
                }
            }

            source.contentId = target.contentId
            source.status = toStatusFromSh(target.status)
            // Speed is divided by 1024 while both sizes are multiplied by 1024, and
            // accelerateSpeed keeps the raw speed. For example, speed 2048 and totalSize 500 give
            // speed 2, accelerateSpeed 2048 and totalSize 512000. The size strings are left blank.
            source.speed = target.speed / 1024L
            source.resolution = target.resolution
            source.totalSize = target.totalSize * 1024L
            source.doneSize = target.doneSize * 1024L
            source.priority = target.priority
            source.accelerateSpeed = target.speed
            source.totalSizeStr = ""
            source.doneSizeStr = ""
            source.channel = FilmDownloadChannel.SH
        }
        return source
    }

}
