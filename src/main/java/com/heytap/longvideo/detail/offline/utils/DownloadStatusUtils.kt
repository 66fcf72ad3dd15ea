/*
 * Maps a download entity to a short status key. Waiting and failed tasks get their own keys, any
 * other status that is not a pause gives "download", and a paused task is refined by its error
 * code.
 */
package com.heytap.longvideo.detail.offline.utils

import android.text.TextUtils
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus
import com.heytap.longvideo.protocols.download.PauseType

object DownloadStatusUtils {
    private fun getPauseReason(entity: FilmDownloadEntity): String {
        // An empty or null errorCode gives the plain "pause" key, as does any code that matches no
        // PauseType constant.
        return if (TextUtils.isEmpty(entity.errorCode)) {
            "pause"
        } else {
            when (entity.errorCode) {
                PauseType.pauseTypeTwo.toString() -> "networkPause" // 网络异常
                PauseType.pauseTypeOne.toString() -> "mobileNetworkPause" // 非wifi情况下，未打开流量下载开关
                PauseType.pauseTypeThree.toString() -> "noMemoryPause" // 存储空间不足
                // Pause type four splits on pay status: an entity with downloadPayStatus 1 reports
                // "vipPause", and any other value reports "touristPause".
                PauseType.pauseTypeFour.toString() -> {
                    "touristPause".takeIf { entity.downloadPayStatus != 1 }
                        ?: "vipPause"
                }
                PauseType.pauseTypeFive.toString() -> "vipPause" // vip失效
                else -> "pause"
            }
        }
    }

    fun getStatusText(bean: FilmDownloadEntity): String {
        // 等待下载显示等待下载
        return when (bean.filmDownloadTaskStatus) {
            FilmDownloadTaskStatus.WAITING -> "wait"
            FilmDownloadTaskStatus.PAUSE -> getPauseReason(bean)
            FilmDownloadTaskStatus.FAILED -> "fail"
            else -> "download"
        }
    }
}
