/*
 * Passes player and controller events on to a FilmDownloadGuideViewController that it owns for its
 * whole life. Showing the controls shows the guide on an ImageView found in the player view.
 * Full-screen button clicks and configuration changes hide it on that same view. Full-screen state
 * and each played video go to the controller as state. Other events become named actions: "other"
 * when the controls hide, "download" on a download click, and "changePage" on back press and on
 * destroy.
 */
package com.heytap.longvideo.detail.player.plugin

import android.content.res.Configuration
import android.widget.ImageView
import pluginapi.PermissionResultHandler
import pluginapi.PlayerEventCallback
import pluginapi.PlayerPluginFeatures
import app.log4.YoliLog
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.player.core.view.FilmDownloadGuideViewController
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.longvideo.protocols.download.bean.DownloadDialogArgs
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import plugin.PluginContext
import playerlistener.CollapsingToolbarListener
import hook.ControlsListener

class DownloadGuidePlugin : AbsPlayerViewPlugin(),
    PlayerEventCallback,
    PlayerPluginFeatures,
    CollapsingToolbarListener,
    PermissionResultHandler,
    ControlsListener {

    companion object {
        const val TAG4 = "DownloadGuidePlugin"
    }

    /**
     * The view is looked up on first use, so playerView2 must be ready the first time baseView is
     * read. If the lookup returns null, the show and hide calls below do nothing.
     */
    private val baseViewLazy: Lazy<ImageView?> =
        lazy { playerView2.findViewById(R.id.left) }
    private val baseView: ImageView?
        get() = baseViewLazy.value

    /**
     * Created once with the plugin and never reassigned, so every hook talks to the same
     * controller instance.
     */
    private var downloadGuideController: FilmDownloadGuideViewController = FilmDownloadGuideViewController()


    /**
     * The plugin id is the same string as the log tag.
     */
    override fun getPluginId(): String {
        return TAG4
    }

    override fun setContext(context: PluginContext?) {
        super.setContext(context)
        YoliLog.debug(TAG4, "onCreate")
    }

    override fun onShowControllerView(): Boolean {
        YoliLog.debug(TAG4, "onShowControllerView")
        baseView?.let { downloadGuideController.showGuideView(it) }
        return false
    }

    override fun onHideControllerView(): Boolean {
        YoliLog.debug(TAG4, "onHideControllerView")
        // Hiding the controls is reported as the "other" action instead of directly hiding
        // baseView.
        downloadGuideController.onGuideAction("other")
        return false
    }

    override fun onDanmakuToggle(isEnable: Boolean): Boolean {
        return super.onDanmakuToggle(isEnable)
    }

    override fun onSettingClick(): Boolean {
        YoliLog.debug(TAG4, "onSettingClick")
        return false
    }

    override fun onBackPress(): Boolean {
        YoliLog.debug(TAG4, "onBackPress")
        // This is reported before super.onBackPress runs, so the controller hears about the page
        // change whatever the base class returns.
        downloadGuideController.onGuideAction("changePage")
        return super.onBackPress()
    }

    override fun onFullScreenClick(): Boolean {
        YoliLog.debug(TAG4, "onFullScreenClick")
        baseView?.let { downloadGuideController.hideGuideView(it) }
        return false
    }

    override fun onDownloadClick(args: DownloadDialogArgs, from: String): Boolean {
        YoliLog.debug(TAG4, "onDownloadClick")
        downloadGuideController.onGuideAction("download")
        return super.onDownloadClick(args, from)
    }

    override fun onConfigurationChanged(newConfig: Configuration): Boolean {
        YoliLog.debug(TAG4, "onConfigurationChanged")
        baseView?.let { downloadGuideController.hideGuideView(it) }
        return false
    }

    override fun onFullScreenChange(isFullScreen: Boolean): Boolean {
        YoliLog.debug(TAG4, "fullScreen fullScreen:$isFullScreen")
        downloadGuideController.setFullScreen(isFullScreen)
        return false
    }

    override fun onPlay(videoDetailBean: VideoDetailBean?): Boolean {
        YoliLog.debug(TAG4, "onPlay ${videoDetailBean}")
        downloadGuideController.updateVideoDetail(videoDetailBean)
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        YoliLog.debug(TAG4, "onDestroy")
        // Runs after super.onDestroy and sends the same "changePage" action as a back press.
        downloadGuideController.onGuideAction("changePage")
    }

}
