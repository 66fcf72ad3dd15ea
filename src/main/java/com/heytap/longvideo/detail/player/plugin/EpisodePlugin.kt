/*
 * Shows and closes the full-screen episode chooser dialog for the film detail player. setContext
 * must run first. It fetches both view models from the context's ViewModelStoreOwner and observes
 * hover mode, so an open dialog follows height changes. showEpisodeDialog builds a new dialog
 * sized from the current hover mode, shows it under a fixed fragment tag and reports two events.
 * Leaving full screen, play state 5 and configuration changes all close it through
 * dismissEpisodeDialog.
 */
package com.heytap.longvideo.detail.player.plugin

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import pluginapi.PermissionResultHandler
import pluginapi.PlayerEventCallback
import pluginapi.PlayerPluginFeatures
import app.film.report.FilmDetailReportManager
import app.log4.YoliLog
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.widget.dialog.FullScreenEpisodeDialog
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.longvideo.framework.utils.dismissDialogByTag
import com.heytap.mid_kit.common.hover.HoverModeUtils
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import plugin.PluginContext
import playerlistener.CollapsingToolbarListener
import playerlistener.PlayerStateListener

class EpisodePlugin : AbsPlayerViewPlugin(),
    PlayerEventCallback,
    CollapsingToolbarListener,
    PermissionResultHandler,
    PlayerPluginFeatures, PlayerStateListener {

    companion object {
        private const val TAG5 = "EpisodePlugin"
    }

    override fun getPluginId(): String {
        YoliLog.debug(TAG5, "pluginId ---> $TAG5")
        return TAG5
    }

    private var videoDetail: VideoDetailBean? = null

    private var viewModel: FilmDetailViewModel? = null

    private var playModel: FilmDetailPlayModel? = null

    /**
     * Holds a value only from showEpisodeDialog until the dialog's dismiss listener fires. The
     * hover observer and dismissEpisodeDialog reach the open dialog through this field.
     */
    private var episodeDialog: FullScreenEpisodeDialog? = null

    override fun setContext(context: PluginContext) {
        super.setContext(context)
        viewModel = ViewModelProvider(mContext.viewModelStoreOwner)
            .get(FilmDetailViewModel::class.java)
        playModel = ViewModelProvider(mContext.viewModelStoreOwner)
            .get(FilmDetailPlayModel::class.java)

        // Updates stop when viewLifecycleOwner ends. Each emission resizes and re-pads whatever
        // episodeDialog holds, which may be null.
        playModel?.playerViewModel?.hoverMode?.observe(context.viewLifecycleOwner) {
            HoverModeUtils.updateDialogHeight(episodeDialog, it)
            episodeDialog?.updateRootPadding()
        }
    }

    override fun showEpisodeDialog(): Boolean {
        val hoverModeBean = playModel?.playerViewModel?.hoverMode?.value
        // The starting height comes from the hover mode value at the moment the dialog opens.
        // Later changes arrive through the observer set up in setContext.
        val height = HoverModeUtils.getHeightByHoverModeBean(hoverModeBean)
        episodeDialog = FullScreenEpisodeDialog(height)
        episodeDialog?.setViewModel(viewModel)
        // The host activity must be an AppCompatActivity, or this cast throws. The tag must match
        // the one removeEpisodeFragment looks up.
        episodeDialog?.show(
            (context.activity as AppCompatActivity).supportFragmentManager,
            "tag_choose_episode_dialog"
        )
        // Clearing the field means the next open creates a fresh dialog, and the observer stops
        // reaching the closed one.
        episodeDialog?.setOnDismissListener { di ->
            episodeDialog = null
        }
        val pageInfo = viewModel?.sourcePageInfo?.sourcePageInfo
        FilmDetailReportManager.reportEvent(
            context?.activity,
            "2702009",
            pageInfo
        )
        FilmDetailReportManager.reportPlayerShow(
            context.activity,
            pageInfo
        )

        return true
    }

    override fun onPlay(videoDetail: VideoDetailBean?): Boolean {
        this.videoDetail = videoDetail

        return false
    }

    override fun onFullScreenChange(isFullScreen: Boolean): Boolean {
        if (!isFullScreen) {
            dismissEpisodeDialog()
        }
        return false
    }

    override fun onStateChange(playState: Int): Boolean {
        // Only play state 5 closes the dialog; every other state leaves it open.
        if (5 == playState) {
            dismissEpisodeDialog()
        }

        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration): Boolean {
        dismissEpisodeDialog()
        return false
    }

    private fun dismissEpisodeDialog() {
        // Only a visible dialog is dismissed through the field. The tag lookup afterwards still
        // closes a dialog registered under the tag when episodeDialog is null.
        if (episodeDialog?.isVisible == true) {
            episodeDialog?.dismiss()
        }
        removeEpisodeFragment()
    }

    private fun removeEpisodeFragment() {
        (context.activity as AppCompatActivity).supportFragmentManager.dismissDialogByTag("tag_choose_episode_dialog")
    }
}
