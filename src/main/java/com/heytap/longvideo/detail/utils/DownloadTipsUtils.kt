package com.heytap.longvideo.detail.utils

import android.view.View
import android.widget.TextView
import com.garberex.appcompat.snackbar.COUISnackBar
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity

/**
 * The download dialogs' hints (DownloadDialogUtil.kt) as the dialogs call them, by class name.
 */
object DownloadTipsUtils {
    @JvmStatic
    fun showReDownloadAddedSnackBar(pageId: String, rootView: View, action: Runnable): COUISnackBar =
        com.heytap.longvideo.detail.utils.showReDownloadAddedSnackBar(pageId, rootView, action)

    @JvmStatic
    fun showReDownloadCompletedSnackBar(pageId: String, rootView: View, action: Runnable): COUISnackBar =
        com.heytap.longvideo.detail.utils.showReDownloadCompletedSnackBar(pageId, rootView, action)

    @JvmStatic
    fun showReDownloadLegibilitySnackBar(pageId: String, rootView: View, action: Runnable): COUISnackBar =
        com.heytap.longvideo.detail.utils.showReDownloadLegibilitySnackBar(pageId, rootView, action)

    @JvmStatic
    fun updateDownloadStatusText(filmDownloadEntities: List<FilmDownloadEntity>, tvDownloadStatus: TextView?) =
        com.heytap.longvideo.detail.utils.updateDownloadStatusText(filmDownloadEntities, tvDownloadStatus)

    @JvmStatic
    fun setDownloadSummaryText(tvDownloadStatus: TextView?, ingCount: Int, pauseCount: Int, errorCount: Int) =
        com.heytap.longvideo.detail.utils.setDownloadSummaryText(tvDownloadStatus, ingCount, pauseCount, errorCount)
}
