/*
 * Keeps the player's video scaling and its settings dialog in step with the detail page. onCreate
 * registers observers on the play model's player view model for hover mode, playback speed, player
 * events and aspect ratio. Those observers and the plugin callbacks for full screen, configuration
 * and state changes feed into applyResizeMode. applyResizeMode gets the container ratio from
 * calcVideoWidgetRatio, picks a mode with resolveResizeMode and pushes it to the video ratio
 * layout. The settings dialog is created lazily and sends slider changes back through
 * SettingDialogCallback into the same player view model.
 */
package com.heytap.longvideo.detail.player.plugin

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.garberex.responsiveui.config.UIConfig
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.player.core.view.FilmPlayerView
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.longvideo.framework.utils.PreferenceHelper
import com.heytap.longvideo.framework.utils.dismissDialogByTag
import com.heytap.longvideo.framework.widget.SettingDialog
import com.heytap.longvideo.protocols.minors.IMinorsService
import com.heytap.mid_kit.common.hover.HoverModeBean
import com.heytap.mid_kit.common.hover.HoverModeUtils
import com.heytap.minors.player.statistic.LongVideoStatistic
import com.heytap.minors.player.ui.view.MinorsPlayerView
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.stat.BrightnessStatBuilder
import com.heytap.yoli.component.stat.VolumeStat
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.utils.isFoldDevice
import com.heytap.yoli.component.utils.isInMultiWindow
import com.heytap.yoli.component.utils.volume.SystemVolumeManager
import pluginapi.PermissionResultHandler
import pluginapi.PlayerPluginFeatures
import app.common3.BuildFlags
import app.film.report.FilmDetailReportManager
import app.log4.YoliLog
import app.model2.VolumeBean
import app.service.ServiceRouter
import app.AppContextHolder
import player.api.MediaPlayer2
import plugin.PluginContext
import hook.ControlsListener
import playerlistener.PlayerStateListener
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class SettingPlugin : AbsPlayerViewPlugin(), ControlsListener, PermissionResultHandler,
    PlayerPluginFeatures, PlayerStateListener {
    /**
     * Both view models are fetched in onCreate from the plugin context's store owner and stay null
     * until then, so every use goes through a safe call.
     */
    private var viewModel: FilmDetailViewModel? = null
    private var playModel: FilmDetailPlayModel? = null

    /** 源码正常视频比例 **/
    private val sourceAspectRatio: Float
        get() {
            // A cached value above zero means the resource was already parsed, so the string is
            // read and split only once per plugin.
            if (cachedSourceRatio > 0) {
                return cachedSourceRatio
            }
            val ratio = ResourceUtils.getString(R.string.video_detail_size_ratio_3)
            // With limit 2 only the first colon splits, so a value like 16:9 gives parts 16 and 9
            // and a ratio of about 1.778; a part that is not a number makes toFloat throw
            // NumberFormatException.
            val split = ratio.split(":".toRegex(), limit = 2)
            // A zero or missing denominator leaves the cache at 0, so DEFAULT_ASPECT_RATIO is
            // returned and the resource is parsed again on the next read.
            if (split.size > 1 && split[1].toFloat() != 0f) {
                cachedSourceRatio = split[0].toFloat() / split[1].toFloat()
            }
            return if (cachedSourceRatio > 0) cachedSourceRatio else DEFAULT_ASPECT_RATIO
        }

    private var cachedSourceRatio: Float = 0f

    override fun getPluginId(): String {
            YoliLog.debug(TAG, "pluginId ---> ${SettingPlugin::class.java.simpleName}")
            return SettingPlugin::class.java.simpleName
        }

    /**
     * Written only by onFullScreenChange and false until the first call; both calcVideoWidgetRatio
     * and resolveResizeModeFallback read it through isFullScreen.
     */
    private var fullScreenState: Boolean = false

    private val isFullScreen: Boolean
        get() = fullScreenState

    /**
     * Read from preferences on every access, so the hover observer's write of false takes effect
     * on the very next resize.
     */
    private val isFullScreenTail: Boolean
        get() = PreferenceHelper.getInstance().getBoolean("video_full_screen_tail", false)

    /**
     * Last hover bean seen by the observer, used by calcVideoWidgetRatio when a resize is
     * requested without a bean.
     */
    private var hoverBean: HoverModeBean? = null

    private var settingDialog: SettingDialog? = null

    override fun onCreate(pluginContext: PluginContext?) {
        // The PlayerPluginFeatures implementation of onCreate is called by naming that supertype
        // explicitly.
        super<PlayerPluginFeatures>.onCreate(pluginContext)
        viewModel = ViewModelProvider(context.viewModelStoreOwner).get(FilmDetailViewModel::class.java)
        playModel = ViewModelProvider(context.viewModelStoreOwner).get(FilmDetailPlayModel::class.java)
        // When the plugin context is null, the view models are still fetched but no observers are
        // registered.
        pluginContext?.let {
            // hover mode
            playModel?.playerViewModel?.let { playerViewModel ->
                playerViewModel.setRetryVisible(isFullScreenTail)
                playerViewModel.hoverMode
                    ?.observe(it.viewLifecycleOwner) { bean ->
                        hoverBean = bean
                        // The preference is cleared before applyResizeMode runs, so
                        // resolveResizeMode already sees isFullScreenTail as false for this bean.
                        if (bean?.isHoverMode == true){
                            // 悬停模式下，不显示下片全屏按钮
                            PreferenceHelper.getInstance().putBoolean("video_full_screen_tail", false)
                            settingDialog?.updateVideoFullscreenUi(false)
                        }
                        applyResizeMode(bean = bean)
                        // The dialog height is updated after the resize so an open dialog matches
                        // the new hover layout.
                        HoverModeUtils.updateDialogHeight(settingDialog, bean)
                    }
            }
            observePlayerViewModel(it)
        }
    }

    private fun observePlayerViewModel(pluginContext: PluginContext) {
        playModel?.playerViewModel?.let {
            // The dialog's progress type 2 is speed, matching the type codes in changeProgress;
            // roundToInt turns 1.5 into 2 and 0.75 into 1.
            it.playbackSpeed.observe(pluginContext.viewLifecycleOwner) { playbackSpeed ->
                settingDialog?.updateProgress(2, playbackSpeed.roundToInt())
            }
            // Any player event refreshes progress type 1 from the system volume, whatever the
            // event carried.
            it.playerEvent.observe(pluginContext.viewLifecycleOwner) {
                settingDialog?.updateProgress(
                    1,
                    SystemVolumeManager.getCurrentVolume()
                )
            }
            it.aspectRatio.observe(pluginContext.viewLifecycleOwner) {
                applyResizeMode()
            }
        }
    }

    /**
     * requestLayout is true only from onVideoFillScreenModeChanged; the other callers just
     * recompute the mode and ratio.
     */
    private fun applyResizeMode(requestLayout: Boolean = false, bean: HoverModeBean? = null) {
        val videoWidgetAspectRatio = calcVideoWidgetRatio(bean ?: hoverBean)
        // This local shadows the resource-based property, which only feeds calcVideoWidgetRatio; a
        // ratio with no value yet falls back to 16/9.
        val sourceAspectRatio = playModel?.playerViewModel?.aspectRatio?.value ?: (16f / 9f)
        // The minors restriction decides which view class playerView2 is cast to; both branches
        // apply the same mode and ratio to that view's ratio layout.
        if (ServiceRouter.getService(IMinorsService::class.java).isMinorsRestricted(mContext.activity)) {
            val playerView = playerView2 as MinorsPlayerView
            playerView.videoRatioLayout?.apply {
                setResizeMode(resolveResizeMode(videoWidgetAspectRatio, sourceAspectRatio))
                setAspectRatio(sourceAspectRatio)
            }
            // The player is told the container size changed only when requestLayout is set and the
            // holder's player state value equals 3.
            if (playModel != null && playModel!!.detailInfoHolder != null && playModel!!.detailInfoHolder!!.playerState != null
                && playModel!!.detailInfoHolder!!.playerState!!.value != null && playModel!!.detailInfoHolder!!.playerState!!.value == 3 && requestLayout
            ) {
                val player: MediaPlayer2? = playerView.player
                if (player != null) {
                    player.onContainerSizeChange()
                }
            }
        } else {
            val playerView = playerView2 as FilmPlayerView
            playerView.videoRatioLayout.apply {
                setResizeMode(resolveResizeMode(videoWidgetAspectRatio, sourceAspectRatio))
                setAspectRatio(sourceAspectRatio)
            }
            if (playModel != null && playModel!!.detailInfoHolder != null && playModel!!.detailInfoHolder!!.playerState != null
                && playModel!!.detailInfoHolder!!.playerState!!.value != null && playModel!!.detailInfoHolder!!.playerState!!.value == 3 && requestLayout
            ) {
                val player: MediaPlayer2? = playerView.player
                if (player != null) {
                    player.onContainerSizeChange()
                }
            }
        }
    }

    /**
     * video widget ratio
     */
    private fun calcVideoWidgetRatio(bean: HoverModeBean? = null): Float {
        // Both sizes come from the activity's app-screen size, so the ratio follows window size
        // rather than the physical display.
        val screenWidth = ScreenUtils3.getAppScreenWidth(context.activity).toFloat()
        val screenHeight = ScreenUtils3.getAppScreenHeight(context.activity).toFloat()
        var videoWidgetAspectRatio: Float = if (context.activity.isInMultiWindow()) {
            // In multi-window the smaller side is always divided by the larger, e.g. 1080 by 2400
            // gives 0.45, so the result is at most 1 whatever the orientation.
            min(screenWidth, screenHeight) / max(screenWidth, screenHeight)
        } else {
            // isFullScreen follows the last full-screen change, so when that value is false the
            // container is assumed to keep the configured source ratio instead of the screen ratio.
            if (!isFullScreen) sourceAspectRatio else screenWidth / screenHeight
        }
        val hoverHeight: Int = bean?.guideLineToContainerViewTop ?: 0
        // Hover mode with a positive guide line overrides the other cases, e.g. width 2400 over
        // hover height 1000 gives 2.4.
        if (bean?.isHoverMode == true && hoverHeight > 0) {
            videoWidgetAspectRatio = screenWidth / hoverHeight
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "getVideoWidgetRatio, \nscreenWidth: $screenWidth, \nscreenHeight: $screenHeight, " +
                    "\nhoverHeight: $hoverHeight, \nisInMultiWindowMode: ${context.activity.isInMultiWindow()}, " +
                    "\nisHoverMode: ${bean?.isHoverMode}, \n isFullScreen: $isFullScreen, " +
                    "\n videoWidgetAspectRatio: $videoWidgetAspectRatio")
        }
        return videoWidgetAspectRatio
    }

    /**
     * 计算应该取的 {@link AspectRatioFrameLayout} 的裁剪模式
     * @param videoWidgetAspectRatio 视频容器宽高比例
     * @param videoSourceAspectRatio 视频实际的宽高比例
     * @return 1、{@link AspectRatioFrameLayout#RESIZE_MODE_FIT} 2、{@link AspectRatioFrameLayout#RESIZE_MODE_FILL}
     * 3、竖屏视频
     */
    private fun resolveResizeMode(
        videoWidgetAspectRatio: Float,
        videoSourceAspectRatio: Float
    ): Int {
        val isMultiWindowMode = mContext.activity.isInMultiWindow()
        // Filling is wanted only when the full-screen tail preference is on and no ad is playing;
        // a missing plugin, or one that is not a PlayerAdPlugin, counts as no ad.
        val isVideoFillFullScreen = isFullScreenTail && !((mPlayerPluginManager.getPlugin("PlayAdPlugin") as? PlayerAdPlugin)?.isAdPlaying()
            ?: false)
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG, "calcResizeMode, \nisMultiWindowMode: $isMultiWindowMode, " +
                        "\nisVideoFillFullScreen: $isVideoFillFullScreen, " +
                        "\nvideoWidgetAspectRatio: $videoWidgetAspectRatio, " +
                        "\nvideoSourceAspectRatio：$videoSourceAspectRatio"
            )
        }
        // A source narrower than it is tall returns 3 before multi-window or full-screen state is
        // looked at.
        if (videoSourceAspectRatio < 1) {
            YoliLog.debug(TAG, "calcResizeMode fit Sohu vertical video")
            return 3
        }
        return if (isMultiWindowMode) {
            // In multi-window, mode 2 needs a landscape container and the fill preference; a
            // portrait container of 0.45 always gets 1.
            if (videoWidgetAspectRatio > 1 && isVideoFillFullScreen) {
                2
            } else {
                1
            }
        } else {
            resolveResizeModeFallback(
                videoWidgetAspectRatio,
                videoSourceAspectRatio,
                isVideoFillFullScreen
            )
        }
    }

    /**
     * 计算应该取的 {@link AspectRatioFrameLayout} 的裁剪模式
     * @param videoWidgetAspectRatio 视频容器宽高比例
     * @param videoSourceAspectRatio 视频实际的宽高比例
     * @return 1、{@link AspectRatioFrameLayout#RESIZE_MODE_FIT} 2、{@link AspectRatioFrameLayout#RESIZE_MODE_FILL}
     */
    private fun resolveResizeModeFallback(
        videoWidgetAspectRatio: Float,
        videoSourceAspectRatio: Float,
        isVideoFillFullScreen: Boolean
    ): Int {
        // Full screen with a 2.22 container and a 1.78 source gives 1 when filling is wanted and 2
        // when it is not; with a container no wider than the source the result is reversed.
        return if (isFullScreen) {
            if (if (videoWidgetAspectRatio > videoSourceAspectRatio) isVideoFillFullScreen else !isVideoFillFullScreen) {
                1
            } else {
                2
            }
        } else {
            // Outside full screen the preference is ignored: a container wider than the source
            // gives 2, and an equal or narrower one gives 1.
            if (videoWidgetAspectRatio > videoSourceAspectRatio) {
                2
            } else {
                1
            }
        }
    }

    private fun dismissDialogFragment() {
        // Assumes the hosting activity is an AppCompatActivity; the cast throws otherwise.
        val fm = (context.activity as AppCompatActivity).supportFragmentManager
        fm.dismissDialogByTag(DIALOG_TAG)
    }

    /**
     * The held dialog is dismissed first, then any fragment registered under DIALOG_TAG is removed
     * as well. This covers the case where the field is null or the dialog is not visible.
     */
    private fun dismissSettingDialog() {
        if (settingDialog?.isVisible == true) {
            settingDialog?.dismiss()
        }
        dismissDialogFragment()
    }

    /**
     * The dialog is always closed on a configuration change. The resize is recomputed only on fold
     * devices whose responsive UI status is not FOLD.
     */
    override fun onConfigurationChanged(newConfig: Configuration): Boolean {
        dismissSettingDialog()
        context?.let {
            val windowType = ResponsiveUIConfig.newInstance(it.activity)
                .getUiStatus().value == UIConfig.Status.FOLD
            if (isFoldDevice() && !windowType) {
                applyResizeMode()
            }
        }
        return false
    }

    override fun onFullScreenChange(isFullScreen: Boolean): Boolean {
        // The state must be stored before applyResizeMode, because calcVideoWidgetRatio and the
        // fallback mode both read isFullScreen.
        fullScreenState = isFullScreen
        applyResizeMode()
        if (!isFullScreen) {
            dismissSettingDialog()
        }
        return false
    }

    fun onExitFullScreen(isExitForPause: Boolean): Boolean {
        // Re-scales only when the exit comes with a pause and the comment panel is showing;
        // otherwise nothing changes.
        if (isExitForPause) {
            if (viewModel?.commentPanelVisible?.value == true){
                applyResizeMode()
            }
        }
        return false
    }

    override fun onSettingClick(): Boolean {
        val sourcePageInfo: SourcePageInfoEntity? = viewModel?.sourcePageInfo?.sourcePageInfo
        FilmDetailReportManager.reportPlayerExit(AppContextHolder.getInstance().getAppContext(), sourcePageInfo)
        showSettingDialog()
        // Unlike the other callbacks here, it returns true after reporting and showing the dialog.
        return true
    }

    private fun showSettingDialog() {
        // An existing dialog is reused. The dismiss listener clears the field, so the next click
        // builds a new dialog with the current hover height. If newInstance returns null, show is
        // skipped.
        if (settingDialog == null) {
            val data = playModel?.playerViewModel?.hoverMode?.value
            settingDialog = SettingDialog.newInstance(
                HoverModeUtils.getHeightByHoverModeBean(data),
                SettingDialogCallback())
                ?.apply {
                    setOnDismissListener { settingDialog = null }
                }
        }
        settingDialog?.show(
            (context.activity as AppCompatActivity).supportFragmentManager,
            DIALOG_TAG
        )
    }

    /**
     * Inner so it can reach the plugin's view models, mContext and applyResizeMode.
     */
    inner class SettingDialogCallback : SettingDialog.SettingDialogListener {
        /**
         * Both progress fields hold the value captured when a scrub starts and serve as the origin
         * when it ends.
         */
        var volumeProgress = 0
        var brightnessProgress = 0

        /**
         * Type 1 sends the progress as a volume event and type 2 as playback speed; any other type
         * is ignored.
         */
        override fun changeProgress(type: Int, progress: Int) {
            if (type == 1){
                YoliLog.info(TAG, "changeProgress currentVolume = ${progress.toFloat()}")
                playModel?.playerViewModel?.setPlayerEvent(VolumeBean(progress.toFloat(), true))
            }else if (type == 2){
                playModel?.playerViewModel?.setPlaybackSpeed(progress.toFloat())
            }
        }

        override fun isBrightnessScrub(b: Boolean, progress: Int) {
            // A true flag marks the scrub start, and only the end, with the flag false, is
            // reported.
            if (b) {
                brightnessProgress = progress
            } else {
                if (viewModel == null) {
                    return
                }
                val statusShowStr: String? = if (viewModel?.commentPanelVisible?.value == true) {
                    "1"
                } else {
                    "0"
                }
                // Both ends are divided by 255, e.g. a start of 51 and an end of 204 give 0.2 and
                // 0.8.
                val originProgress: Float = brightnessProgress.toFloat() / 255
                val aimProgress: Float = progress.toFloat() / 255
                if(ServiceRouter.getService(IMinorsService::class.java).isMinorsRestricted(mContext.activity)) {
                    LongVideoStatistic().setVideoDetail(
                        playModel?.playerViewModel?.videoDetail?.value
                    ).reportVolume("1", originProgress, aimProgress)
                }else{
                    BrightnessStatBuilder()
                        .setPageId("100004")
                        .setWindowStatus(statusShowStr)
                        .setBrightnessChange("1", originProgress, aimProgress)
                        .reportBrightnessAdjust()
                }
            }
        }

        override fun isVolumeScrub(b: Boolean, progress: Int) {
            // Lock-screen state follows the scrub flag on every call, even when viewModel is null
            // and the report is skipped.
            playModel?.playerViewModel?.setLockScreen(b)
            if (b) {
                volumeProgress = progress
            } else {
                if (viewModel == null) {
                    return
                }
                val statusShowStr: String? =
                    if (this@SettingPlugin.viewModel?.commentPanelVisible?.value == true) "1" else "0"
                // The same 255 scaling as brightness applies, with the start value captured when
                // the scrub flag was true.
                val originProgress = volumeProgress.toFloat() / 255
                val aimProgress = progress.toFloat() / 255
                if (ServiceRouter.getService(IMinorsService::class.java).isMinorsRestricted(mContext.activity)) {
                    LongVideoStatistic().setVideoDetail(playModel?.playerViewModel?.videoDetail?.value)
                        .reportVolume("1", originProgress, aimProgress)
                }else{
                    VolumeStat().setPageId("100004")
                        .setWindowStatus(statusShowStr)
                        .setVolumeChange("1", originProgress, aimProgress).reportVolumeEvent()
                }
            }
        }

        override fun onVideoFillScreenModeChanged() {
            // Passing requestLayout makes applyResizeMode also notify the player of the container
            // size when the player state allows it.
            applyResizeMode(requestLayout = true)
            // Retry visibility is read back from the full-screen tail preference, which the dialog
            // is expected to have just changed.
            playModel?.playerViewModel?.setRetryVisible(isFullScreenTail)
        }

    }

    override fun onStateChange(state: Int): Boolean {
        // Only state 5 closes the dialog; every state returns false.
        if (5 == state) {
            dismissSettingDialog()
        }
        return false
    }

    companion object {
        private const val TAG = "SettingPlugin"

        /**
         * 默认源码比例
         */
        const val DEFAULT_ASPECT_RATIO = 1.773399f

        /**
         * Shared by show and dismiss so the fragment manager lookup finds the same dialog.
         */
        private const val DIALOG_TAG = "tag_setting_dialog"
    }
}
