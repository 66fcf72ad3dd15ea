package download.item

import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo

/**
 * 下载状态信息数据类
 * 用于封装下载任务信息和错误码
 *
 * @property filmDownloadTaskInfo 影片下载任务信息
 * @property errorCode 错误码
 */
data class DownloadStatusInfo(
        val filmDownloadTaskInfo: FilmDownloadTaskInfo,
        val errorCode: String?)
