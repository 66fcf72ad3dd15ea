/*
 * Limits annotated String values to five widget close reasons, the same as DownloadCloseType
 * except that CLICK takes the place of DOWNLOAD.
 */
package com.heytap.longvideo.detail.constant

import androidx.annotation.StringDef

@StringDef(
    WidgetCloseType.CHANGE_PAGE,
    WidgetCloseType.CLOSE,
    WidgetCloseType.OTHER,
    WidgetCloseType.TIME,
    WidgetCloseType.CLICK
)
@Retention(AnnotationRetention.SOURCE)
annotation class WidgetCloseType {
    companion object {

        const val CHANGE_PAGE = "changePage"  // 点击切换到其他页面
        const val TIME = "time"  // 时长
        const val CLOSE = "close"  // 点击关闭
        const val OTHER = "other"  // 离开详情页
        /**
         * The constant is named CLICK, but its string value is "create", so compare against the
         * constant rather than its name.
         */
        const val CLICK = "create"  // 正常打开

    }
}
