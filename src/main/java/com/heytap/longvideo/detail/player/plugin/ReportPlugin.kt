/*
 * Opens a full-screen report dialog for the current video when the player asks for a report.
 * Playback pauses while the dialog is resumed and resumes when it is dismissed. Chosen reasons are
 * sent through a statistics object. The dialog height follows the hover mode observed from the
 * shared detail play model. Configuration changes, buffering changes and state 5 all close the
 * dialog, both the held instance and any fragment still registered under its tag.
 */
package com.heytap.longvideo.detail.player.plugin

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.common3.BuildFlags
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.widget.dialog.FullScreenReportDialog
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.longvideo.framework.utils.dismissDialogByTag
import com.heytap.mid_kit.common.hover.HoverModeUtils
import com.heytap.minors.player.statistic.LongVideoStatistic
import logging.AppLog
import pluginapi.PermissionResultHandler
import pluginapi.PlayerEventCallback
import plugin.PluginContext
import playerlistener.PlayerBufferingListener
import playerlistener.PlayerStateListener

class ReportPlugin : AbsPlayerViewPlugin(),
    PlayerEventCallback,
    PermissionResultHandler,
    PlayerStateListener,
    PlayerBufferingListener {

    private var reportDialog: FullScreenReportDialog? = null
    /**
     * The model comes from mContext's view model store owner, so it is only resolved on first use.
     * The lazy has no locking, so reads must stay on one thread.
     */
    private val playModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(mContext.viewModelStoreOwner)[FilmDetailPlayModel::class.java]
    }
    private val statistic = LongVideoStatistic()

    override fun onCreate() {
        super.onCreate()
        // The observer is bound to the view lifecycle. Each hover change resizes whichever dialog
        // is held at that moment.
        getFilmDetailPlayModel().videoDetailHolder?.hoverMode?.observe(context.viewLifecycleOwner) {
            HoverModeUtils.updateDialogHeight(reportDialog, it)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration): Boolean {
        dismissReportDialog()
        return false
    }

    override fun onReport(): Boolean {
        val height =
            HoverModeUtils.getHeightByHoverModeBean(getFilmDetailPlayModel().videoDetailHolder?.hoverMode?.value)
        // The title is the parent title and the episode title joined by one space. Missing parts
        // become empty, so an absent detail gives a title of a single space.
        reportDialog = FullScreenReportDialog.newInstance(height,
            "${getFilmDetailPlayModel().videoDetailHolder.videoDetail.value?.metadata?.parentTitle.orEmpty()} " +
                    "${getFilmDetailPlayModel().videoDetailHolder.videoDetail.value?.metadata?.episodeTitle.orEmpty()}")
        (context.activity as? AppCompatActivity)?.supportFragmentManager?.let {
            reportDialog?.show(it, "tag_full_screen_report_dialog")
        }
        reportDialog?.setCallback(object : FullScreenReportDialog.ReportCallback {
            override fun onResumed() {
                getPlayerInfo().pause()
            }

            override fun onDismissed() {
                getPlayerInfo().resume()
            }

            override fun onSubmit(
                reportReasonID: String,
                reportReasonList: String,
                reportDescription: String?
            ) {
                submitReport(reportReasonID, reportReasonList, reportDescription)
            }
        })
        // True is returned even when the dialog could not be shown.
        return true
    }

    private fun submitReport(reportReasonID: String, reportReasonList: String, reportDescription: String?) {
        // Nothing is reported while the video detail has not loaded.
        getFilmDetailPlayModel().videoDetailHolder.videoDetail.value?.let {
            statistic.setVideoDetail(it)
                .reportComplaint(reportReasonID, reportReasonList, reportDescription)
        }
    }

    override fun getPluginId(): String {
        if (BuildFlags.isDebug) {
            AppLog.debug(TAG, "pluginId --> ReportPlugin")
        }
        return TAG
    }

    override fun onBufferingChange(isBuffering: Boolean): Boolean {
        if (BuildFlags.isDebug) {
            AppLog.debug(TAG, "onBufferingChange")
        }
        dismissReportDialog()
        // The interface is named explicitly because several supertypes declare onBufferingChange.
        return super<PlayerBufferingListener>.onBufferingChange(isBuffering)
    }

    override fun onStateChange(state: Int): Boolean {
        // Only state 5 closes the dialog. Every other state leaves it open.
        if (5 == state) {
            dismissReportDialog()
        }
        return false
    }

    private fun dismissReportDialog() {
        // The field is cleared only when the dialog is visible, so an instance that is not visible
        // stays held.
        if (reportDialog?.isVisible == true) {
            reportDialog?.dismiss()
            reportDialog = null
        }
        // Tag-based removal also reaches a dialog fragment the field does not reference, such as
        // one restored by the fragment manager.
        removeReportDialog()
    }

    private fun removeReportDialog() {
        (context.activity as? AppCompatActivity)?.let {
            it.supportFragmentManager?.let { fm ->
                fm.dismissDialogByTag("tag_full_screen_report_dialog")
            }
        }
    }

    private fun getFilmDetailPlayModel() = playModelLazy.value

    companion object {
        private const val TAG = "ReportPlugin"
    }
}
