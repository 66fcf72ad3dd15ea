/*
 * Limits annotated Int values to four window states, numbered 0 to 3. SOURCE retention means only
 * lint enforces this.
 */
package com.heytap.longvideo.detail.constant

import androidx.annotation.IntDef

@IntDef(
    FilmWindowStatus.FILM_DETAIL_WINDOW, FilmWindowStatus.FULL_SCREEN,
    FilmWindowStatus.LIST_WINDOW, FilmWindowStatus.DOWNLOAD_PAGE
)
@Retention(AnnotationRetention.SOURCE)
annotation class FilmWindowStatus {
    companion object {
        //详情正常窗口
        const val FILM_DETAIL_WINDOW = 0
        //全屏窗口
        const val FULL_SCREEN = 1
        //分集窗口
        const val LIST_WINDOW = 2
        //下载页
        const val DOWNLOAD_PAGE = 3
    }
}
