/*
 * Builds one guide dialog when first needed and shows it on the main thread after a 100 ms delay,
 * unless FilmDownloadGuideAlertDialog reports that the guide is not a first show. The setters
 * store the detail and flag, and the delayed task reads them only when it runs.
 */
package com.heytap.longvideo.detail.widget.dialog

import androidx.fragment.app.FragmentActivity
import app.log4.YoliLog
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean

class DownloadGuideController {
    private var guideDialog: FilmDownloadGuideAlertDialog? = null
    private var showFlag: Boolean = false
    private var videoDetail: VideoDetailBean? = null

    fun showGuide(activity: FragmentActivity) {
        if (!FilmDownloadGuideAlertDialog.isFirstShowGuide()) {
            YoliLog.debug("ChooseEpisodeGuideDialog", "!FilmDownloadGuideDialog.isFirstShow")
            return
        }
        if (null == guideDialog) {
            guideDialog = FilmDownloadGuideAlertDialog(activity)
        }
        // If dismissGuide clears the dialog before the delay ends, the null check makes the task
        // do nothing.
        AppExecutors.runOnMainThread({
            guideDialog?.showGuide(videoDetail, showFlag)
        }, 100)
    }

    fun dismissGuide() {
        guideDialog?.dismiss()
        guideDialog = null
    }

    fun setShowFlag(showFlag: Boolean) {
        this.showFlag = showFlag
    }

    fun setVideoDetail(videoDetail: VideoDetailBean?) {
        this.videoDetail = videoDetail
    }

    fun stopGuide() {
        guideDialog?.dismissOnConfigChange()
    }
}
