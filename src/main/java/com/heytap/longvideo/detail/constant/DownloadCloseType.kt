/*
 * Limits annotated String values to five close reasons. With SOURCE retention the compiler drops
 * the annotation, so only lint checks it.
 */
package com.heytap.longvideo.detail.constant

import androidx.annotation.StringDef

@StringDef(
    DownloadCloseType.CHANGE_PAGE,
    DownloadCloseType.CLOSE,
    DownloadCloseType.OTHER,
    DownloadCloseType.TIME,
    DownloadCloseType.DOWNLOAD
)
@Retention(AnnotationRetention.SOURCE)
annotation class DownloadCloseType {
    companion object {

        const val CHANGE_PAGE = "changePage"  // 点击切换到其他页面
        const val TIME = "time"  // 时长
        const val CLOSE = "close"  // 点击关闭
        const val OTHER = "other"  // 离开详情页
        const val DOWNLOAD = "download"  // 下载完成

    }
}
