/*
 * Builds the download summary text for a TextView and shows the toasts and snackbars that follow
 * download or re-download actions. Entity lists are tallied by buildDownloadStatusCount into
 * downloading, paused and error counts. updateDownloadStatusText passes those counts to
 * setDownloadSummaryText, which adds a highlighted status line through buildSpannableSummary.
 * Every snackbar is created by makeSnackBar and then passed through attachSnackBarShow, which
 * wires the OK button, shows the bar and reports the display to PageEventReporter.
 */
package com.heytap.longvideo.detail.utils

import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import app.log4.YoliLog
import app.model2.DownloadStatusCount
import app.offline.report.PageEventReporter
import com.garberex.appcompat.snackbar.COUISnackBar
import com.heytap.common.utils.getDp
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.isErrorStatus
import com.heytap.longvideo.database.download.entity.isIngStatus
import com.heytap.longvideo.database.download.entity.isPauseStatus
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.widget.RoundedTagSpan
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.yoli.component.utils.ResourceUtils

private const val TAG = "DownloadDialogUtil.kt"

/**
 * The three re-download snackbars differ only in message, duration (3000 or 5000) and the scene
 * string sent with the report.
 */
fun showReDownloadAddedSnackBar(pageId: String, rootView: View, action: Runnable): COUISnackBar {
    val title = ResourceUtils.getString(R.string.added_but_unwatchable)
    return makeSnackBar(rootView, title, 3000)
        .attachSnackBarShow(
            scene = "reDownload_added",
            pageId = pageId,
            content = title,
            doAction = action
        )
}

fun showReDownloadCompletedSnackBar(pageId: String, rootView: View, action: Runnable): COUISnackBar {
    val title = ResourceUtils.getString(R.string.cache_completed_but_unwatchable)
    return makeSnackBar(rootView, title, 3000)
        .attachSnackBarShow(
            scene = "reDownload_completed",
            pageId = pageId,
            content = title,
            doAction = action
        )
}

fun showReDownloadLegibilitySnackBar(pageId: String, rootView: View, action: Runnable): COUISnackBar {
    val title = ResourceUtils.getString(R.string.select_another_legibility_but_unwatchable)
    return makeSnackBar(rootView, title, 5000)
        .attachSnackBarShow(
            scene = "reDownload_anotherLegibility",
            pageId = pageId,
            content = title,
            doAction = action
        )
}

/**
 * 计算下载状态的数量
 */
fun buildDownloadStatusCount(filmDownloadEntities: List<FilmDownloadEntity>): DownloadStatusCount {
    var ingCount = 0
    var pauseCount = 0
    var errorCount = 0
    filmDownloadEntities.forEach {
        val taskStatus = it.filmDownloadTaskStatus
        // Branch order decides the bucket: a status that counts as in-progress is never also
        // counted as error or paused, and a status matching none of the three is not counted at
        // all.
        when {
            isIngStatus(taskStatus) -> ingCount++
            isErrorStatus(taskStatus) -> errorCount++
            isPauseStatus(taskStatus) -> pauseCount++
            else -> {
            }
        }
    }
    YoliLog.info(TAG, "setDownloadList ing:%s,pause:%s,error:%s", ingCount, pauseCount, errorCount)
    return DownloadStatusCount(ingCount, pauseCount, errorCount)
}

/**
 * 更新tv 下载摘要状态文本
 */
@UiThread
fun updateDownloadStatusText(filmDownloadEntities: List<FilmDownloadEntity>, tvDownloadStatus: TextView?) {
    val downloadStatusCount = buildDownloadStatusCount(filmDownloadEntities)
    setDownloadSummaryText(tvDownloadStatus, downloadStatusCount.downloading, downloadStatusCount.paused, downloadStatusCount.error)
}

/**
 * 展示下载弹窗结果
 */
fun showDownloadResultHint(
    downloadingCount: Int,
    pausedCount: Int,
    errorCount: Int,
    rootView: View?,
    pageId: String,
    action: Runnable
) {
    // Branches are checked in order and at most one fires. For example, downloading 0, paused 2,
    // error 1 shows the failure snackbar, not the network toast. Any downloading count above zero
    // shows nothing.
    when {
        downloadingCount == 0 && pausedCount == 0 && errorCount == 0 -> {
            ToastUtils.show(R.string.unable_load)
            // The all-zero toast is reported under the "reDownload_completed" scene.
            PageEventReporter.reportToastShown("-1", ResourceUtils.getString(R.string.unable_load), "reDownload_completed")
        }

        downloadingCount == 0 && errorCount > 0 -> {
            // Only this snackbar branch needs rootView, so a null view skips just this case; the
            // toast branches work without it.
            if (rootView == null) {
                YoliLog.error(TAG, "rootView is null, skip show.")
                return
            }
            val msg = R.string.failed_snacth
            val title = ResourceUtils.getString(msg)
            val content = title
            makeSnackBar(rootView, content, 3000)
                .attachSnackBarShow(
                    scene = "download_fail",
                    pageId = pageId,
                    content = content,
                    doAction = action
                )
        }

        // Paused tasks only produce a hint when there are no errors and the network is down; with
        // a network, nothing is shown.
        downloadingCount == 0 && pausedCount > 0 && !NetworkUtils.isNetworkAvailable() -> {
            ToastUtils.show(R.string.cli_toast_network_error)
            PageEventReporter.reportToastShown("-1", ResourceUtils.getString(R.string.cli_toast_network_error), "download_noNetwork")
        }

        else -> {
        }
    }
}

fun setDownloadSummaryText(tvDownloadStatus: TextView?, ingCount: Int, pauseCount: Int, errorCount: Int) {
    if (tvDownloadStatus == null) {
        return
    }
    // Two lines fit the summary line plus the optional status line added below it.
    tvDownloadStatus.maxLines = 2
    val countText = ResourceUtils.getString(R.string.episodes)
    // The total covers all three states. For example, counts 2, 1, 0 give the download label
    // followed by "(3)". Because there are no errors, the paused branch then adds a second line:
    // "1", the episodes label and the pause label.
    val count = ingCount + pauseCount + errorCount
    val summaryText = ResourceUtils.getString(R.string.download) + if (count > 0) {
        StringBuilder().apply {
            append("(")
            append(count)
            append(")")
        }.toString()
    } else {
        ""
    }

    tvDownloadStatus.text = when {
        // Errors take priority, so only one status line appears even when both errors and paused
        // tasks exist.
        errorCount > 0 -> {
            buildSpannableSummary(
                countText,
                summaryText,
                tvDownloadStatus,
                errorCount,
                ResourceUtils.getString(R.string.failed)
            )
        }

        pauseCount > 0 -> {
            buildSpannableSummary(
                countText,
                summaryText,
                tvDownloadStatus,
                pauseCount,
                ResourceUtils.getString(R.string.pause)
            )
        }

        else -> {
            // With no errors or paused tasks, the text is the single summary line.
            summaryText
        }
    }
}

private fun buildSpannableSummary(
    countText: String,
    summaryText: String,
    tv: TextView,
    status: Int,
    statusText: String
): SpannableString {
    // The status line is passed both as part of the content and as the highlight, so only that
    // second line gets the rounded tag. The tag's background uses the view's current text color.
    val statusTxt = status.toString() + countText + statusText
    val text = summaryText + "\n" + statusTxt
    return RoundedTagSpan.createSpan(
        content = text,
        highlight = statusTxt,
        backgroundColor = tv.currentTextColor,
        textSize = tv.textSize.toInt(),
        cornerRadius = getDp(10),
        paddingVertical = getDp(2)
    )
}

private fun makeSnackBar(
    rootView: View,
    content: String,
    duration: Int,
): COUISnackBar {
    return COUISnackBar.make(
        rootView,
        content,
        duration
    )
}

private fun COUISnackBar.attachSnackBarShow(
    scene: String,
    pageId: String,
    content: String,
    doAction: Runnable
): COUISnackBar {
    // Clicking OK runs the caller's action and then sends the same report call that is sent on
    // show, with identical arguments.
    setOnAction(R.string.living_btn_ok) {
        doAction.run()
        PageEventReporter.reportSnackbarShown(pageId, content, scene, "snackbar")
    }
    show()
    PageEventReporter.reportSnackbarShown(pageId, content, scene, "snackbar")
    // The same snackbar is returned so that callers can keep or dismiss it.
    return this
}
