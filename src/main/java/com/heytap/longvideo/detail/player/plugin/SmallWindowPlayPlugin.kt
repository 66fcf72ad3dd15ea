/*
 * Runs the player's picture-in-picture (small window) mode on the film detail screen as a player
 * plugin. onCreate gets a pip helper, sends its window button clicks to play/pause, 15-second
 * seeks or ad release, and sets a state listener that enters pip from the background only when
 * playback, ad, setting and dialog checks all pass. A global player listener closes this activity
 * when another player view prepares while in pip, and enters pip on play when the detail bean asks
 * for it. Ad plugin state from FilmDetailPlayModel sets adState and isNotAdPlaying, which
 * refreshPipActions pushes into the pip window controls. onDestroy undoes the listeners and
 * callback registered in onCreate.
 */
package com.heytap.longvideo.detail.player.plugin

import android.content.res.Configuration
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.garberex.responsiveui.config.UIConfig
import com.heytap.browser.tools.util.ScreenUtils
import com.heytap.longvideo.detail.player.core.view.FilmPlayerView
import com.heytap.longvideo.detail.player.plugin.playplugin.PlayNextVideoPlugin
import com.heytap.longvideo.detail.ui.FilmDetailActivity
import com.heytap.longvideo.detail.utils.AddOnUtils
import com.heytap.longvideo.detail.utils.PlayerOrientationUtils
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.widget.enterPipMode
import com.heytap.longvideo.detail.widget.updatePipView
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.longvideo.protocols.cast.telvenex.ITelveNexService
import com.heytap.longvideo.protocols.comment.IFilmCommentService
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.player.strategynew.isPlaying
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.commoninterface.pip.IPipHelper
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.component.utils.isFoldDevice
import com.heytap.yoli.component.utils.isTabletDevice
import com.heytap.yoli.shortcut.utils.YoliShortcutUtil
import java.util.concurrent.TimeUnit
import player.api.Playable
import player.api.PlayerListener2
import app.pip2.PipModeListener
import playerlistener.CollapsingToolbarListener
import playerlistener.PlayerStateListener
import pluginapi.PermissionResultHandler
import pluginapi.PlayerEventCallback
import app.service.ServiceRouter
import app.log4.YoliLog
import app.AppContextHolder
import app.common3.BuildFlags
import app.pref.PrefsHelper
import pip.hasPipPermission
import pip.isCurrentActivityInPipMode
import pip.jumpPipSetting
import app.activitystack.ActivityStack
import route.RouteServiceManager
import app.film.report.FilmDetailReportManager
import app.webview2.PipSettings

/**
 * Description 小窗播放Plugin
 */
class SmallWindowPlayPlugin : AbsPlayerViewPlugin(),
    CollapsingToolbarListener, PlayerStateListener,
    PipModeListener, PermissionResultHandler, PlayerEventCallback {

    /**
     * Set in onCreate from IPipManagerService; stays null if the service returns no helper, so
     * every use goes through a safe call.
     */
    private var pipHelper: IPipHelper? = null
    private var playModel: FilmDetailPlayModel? = null
    private var detailViewModel: FilmDetailViewModel? = null
    /**
     * Derived only in the pluginState observer as the negation of checkAdState(), and passed to
     * enterPipMode and updatePipView.
     */
    private var isNotAdPlaying = false
    /**
     * Last value from the play holder's pluginState; 0 until the first emission, and 0 is one of
     * the values checkAdState accepts.
     */
    private var adState = 0

    /**
     * Set true only after the auto-entry in playerListener.onPlay and reset inside doEnterPipMode;
     * read from outside through isManualPip().
     */
    private var manualPip: Boolean = false

    /**
     * Registered on the shared PlayControlPanel player, so it also hears events from player views
     * in other activities.
     */
    private val playerListener = object : PlayerListener2 {
        override fun onPrepare(iPlayable: Playable?, type: String?) {
            val player2 = PlayControlPanel.getInstance().getPlayer().getPlayerView()?.playerView
            val activity = player2?.context
            // Compares the context of the prepared player view with this plugin's activity; a
            // different activity preparing while this one is in pip means another video took over
            // the player.
            if (activity != null && activity != context.activity && pipHelper?.isInPipMode() == true) {
                context.activity?.run {
                    // Skips finish() when the activity is already finishing or destroyed, so it is
                    // not finished twice.
                    if (!this.isFinishing && !this.isDestroyed) {
                        this.finish()
                    }
                }
                YoliLog.info(TAG, "other video onPrepare, finish picture-in-picture")
            }
        }

        override fun onPlay() {
            val miniPlayer = detailViewModel?.dpBean?.miniPlayer
            // Pip is entered automatically only when the detail bean's miniPlayer flag is exactly
            // "1".
            if (miniPlayer == "1") {
                val activity =
                    AppContextHolder.getInstance().getCurrentContext()
                // When the current activity has an earlier activity under it on the stack, auto
                // pip is skipped and the flag is kept, so a later onPlay checks it again.
                if (activity is ActivityStack && activity.getPreviousActivity() != null) {
                    YoliLog.info(TAG, "do not auto enter pip,coz main activity exist")
                    return
                }
                YoliLog.info(TAG, "onPlay doEnterPipMode")
                // Clears the flag before entering, so later onPlay calls do not enter pip again.
                detailViewModel?.dpBean?.miniPlayer = ""
                doEnterPipMode()
                // Must come after doEnterPipMode, which sets manualPip to false; in the other
                // order the flag would end up false.
                manualPip = true
            }
        }
    }

    /**
     * Finishes every other FilmDetailActivity instance the app service knows of, so at most this
     * one detail page is left to go into pip; map only runs the finish step and its result is not
     * used.
     */
    private fun closeOtherPipActivities() {
        //关闭其他画中画页面
        ServiceRouter.getService(IAppService::class.java).getActivities().filter {
            it.javaClass == FilmDetailActivity::class.java && it != context.activity
        }.map {
            it.finish()
            YoliLog.info(TAG, "close other picture-to-picture activity")
            it
        }
    }

    /**
     * Callers pass false from the background state listener and true from the button, restore and
     * onPlay paths; the value only goes through to enterPipMode and the log.
     */
    private fun doEnterPipMode(autoPip: Boolean = true) {
        YoliLog.info(TAG, "doEnterPipMode manual:$autoPip")
        //进小窗, 需要先隐藏想要收藏title栏的snackBar,和关闭小窗服务
        hideCollectSnackBar()
        // Ends the pip service before this activity enters pip; onDestroy and
        // showBackgroundPipGuideSnackBar use the same service.
        stopPipService()
        closeOtherPipActivities()
        // Plays the current playable by its playerId, or by an empty id when there is no playable,
        // just before the window opens.
        playerInfo.play(playerInfo.playable?.playerId ?: "")
        manualPip = false
        //退出评论
        (RouteServiceManager.getProvider("/film_detail/service/film_comment") as IFilmCommentService?)?.finishComment(
            context.activity
        )
        // Takes the live playing state at call time and the last isNotAdPlaying from the ad state
        // observer.
        context.activity?.enterPipMode(
            context.playerView.playerView,
            isPlaying(context.playerControlPanel),
            isNotAdPlaying,
            autoPip
        )
    }

    /**
     * 折叠屏非折叠状态且竖屏时 pipView ui不显示, 其余情况显示
     */
    private fun updateFitFolderUi(status: UIConfig.Status) {
        YoliLog.info(TAG, "fitFolderPipViewUiVisible ")
        val playerView = mContext?.playerView
        // Leaves the view alone unless it is a FilmPlayerView, the only type that has
        // setPipViewUiVisible.
        if (playerView !is FilmPlayerView) return
        val isFolder = status == UIConfig.Status.FOLD
        val isPortrait = ScreenUtils.isPortrait(mContext.activity)
        // isVisible here means "hide"; for example status UNFOLD in portrait gives isVisible true,
        // so the pip view UI is hidden, while FOLD, or any status in landscape, shows it.
        val isVisible = !isFolder && isPortrait
        YoliLog.info(TAG, "fitFolderPipViewUiVisible inVisible:$isVisible")
        playerView.setPipViewUiVisible(!isVisible)
    }

    /**
     * 平板上显示 pipView ui
     */
    private fun fitTabletPipViewUiVisible() {
        YoliLog.info(TAG, "fitTabletPipViewUiVisible ")
        val playerView = mContext?.playerView
        if (playerView !is FilmPlayerView) return

        val isVisible = true
        YoliLog.info(TAG, "fitTabletPipViewUiVisible isVisible:$isVisible")
        playerView.setPipViewUiVisible(isVisible)
    }

    /**
     * Reads the cached adState that the pluginState observer last stored, not a fresh value from
     * the player.
     */
    private fun checkAdState(): Boolean {
        val i = adState
        if (BuildFlags.DEBUG) {
            YoliLog.debug("AdPluginExtends", "ad state $i")
        }
        // True only for states 0, 100, 101, 201 and 203; any other value gives false.
        return i == 0 || i == 100 || i == 201 || i == 203 || i == 101
    }

    /**
     * Only foldable devices observe the responsive UI status; the observer is bound to the view
     * lifecycle owner and stops on its own.
     */
    private fun observeFitFolderDevice() {
        if (isFoldDevice()) {
            ResponsiveUIConfig.newInstance(mContext.activity)
                .uiStatus
                .observe(mContext.viewLifecycleOwner) { status ->
                    updateFitFolderUi(status)
                }
        }
    }

    override fun onCreate() {
        val pipManagerService = ServiceRouter.getService(IPipManagerService::class.java)
        // The non-null assertion means onCreate needs the plugin to be attached to an activity.
        pipHelper = pipManagerService.getPipHelper(context.activity!!)?.apply {
            setPipClickListener {
                YoliLog.info(TAG, "onPipAction-$it")
                // Maps pip window action codes: 2 and 3 toggle play, 1 seeks back, 4 seeks
                // forward, 5 releases the ad, and other codes do nothing.
                when (it) {
                    2, 3 -> {
                        onClickPlayBtn()
                    }
                    1 -> {
                        seekBackwardByClick()
                    }
                    4 -> {
                        seekForwardByClick()
                    }
                    // Assumes a plugin registered as "PlayAdPlugin" exists and is a
                    // PlayerAdPlugin; the cast throws otherwise.
                    5 -> {
                        (getPlugin("PlayAdPlugin") as PlayerAdPlugin).adController?.releaseAd()
                    }
                    else -> {}
                }
            }

            // Runs when the system asks for pip, for example when the user leaves the app; each
            // return below skips entry without changing any state.
            setStateListener {
                // 折叠屏展开且竖屏时, 跳过进小窗流程
                if (isFoldDevice()
                    && ScreenUtils.isPortrait(mContext.activity)
                    && ResponsiveUIConfig
                        .newInstance(mContext.activity)
                        .uiStatus
                        .value == UIConfig.Status.UNFOLD
                ) {
                    YoliLog.info(
                        TAG,
                        "onPictureInPictureRequested skip by isFoldDevice=${isFoldDevice()}, isPortrait=${
                            ScreenUtils.isPortrait(context.activity)
                        }"
                    )
                    return@setStateListener
                }

                // Skips entry while AddOnUtils reports that pip should not start.
                if (AddOnUtils.shouldSkipPipMode()) {
                    YoliLog.info(TAG, "onPictureInPictureRequested skip by onet show dialog")
                    return@setStateListener
                }
                val isAdPlaying = (getPlugin("PlayAdPlugin") as PlayerAdPlugin).isAdPlaying()
                if (BuildFlags.DEBUG) {
                    YoliLog.debug(TAG, "isAdPlaying = $isAdPlaying")
                }
                // All must hold: background pip enabled in prefs, playback running, ad state
                // accepted, no ad playing, no pending shortcut check, PipSettings not enabled, and
                // the detail model not disabling pip.
                if (PrefsHelper.isBackgroundPipEnabled() && isPlaying(context.playerControlPanel)
                        && checkAdState() && !isAdPlaying && !YoliShortcutUtil.isPendingShortcutCheck() && !PipSettings.getInstance().enabled && detailViewModel?.isPipDisabled() != true
                ) {
                    YoliLog.info(TAG, "background call, onPictureInPictureRequested")
                    // Passes false for autoPip, unlike the button and restore paths.
                    doEnterPipMode(false)
                }
                // Logs whether or not entry happened, so the values that decided it can be read
                // afterwards.
                YoliLog.info(
                    TAG,
                    "background call, onPictureInPictureRequested, config=${PrefsHelper.isBackgroundPipEnabled()} " +
                            ",isPLaying=${isPlaying(context.playerControlPanel)} " +
                            ",isNotAdPlaying=${checkAdState()} " +
                            ",noDialogShowing=${!YoliShortcutUtil.isPendingShortcutCheck()} "
                )
            }
            // Registers this plugin for onPipModeChanged; onDestroy removes it again.
            addPipCallback(this@SmallWindowPlayPlugin)
        }

        PlayControlPanel.getInstance().getPlayer().addPlayerListener(playerListener)

        // Uses the fragment's view model store, so the model is shared with other plugins and
        // views of the same owner.
        playModel = ViewModelProvider(mContext.viewModelStoreOwner).get(FilmDetailPlayModel::class.java).also {
            // 获取当前广告状态
            it.playHolder.pluginState
                ?.observe(mContext.viewLifecycleOwner) { i ->
                    adState = i
                    // Recomputed on every emission so the pip controls always use the latest ad
                    // state.
                    isNotAdPlaying = !checkAdState()
                    // Updates the pip window buttons at once; it does nothing when not in pip.
                    refreshPipActions()
                }
        }
        detailViewModel = ViewModelProvider(mContext.viewModelStoreOwner)
            .get(FilmDetailViewModel::class.java)
        // Registered after detailViewModel is set; tablets only get a one-time visibility update
        // here, with later changes handled in onConfigurationChanged.
        observeFitFolderDevice()
        if (isTabletDevice()) {
            fitTabletPipViewUiVisible()
        }

        // Handles an activity that is created again while already in pip by restoring the pip
        // setup with autoPip true.
        if (context.activity.isCurrentActivityInPipMode()) {
            YoliLog.info(TAG, "onCreated: isCurrentActivityInPipMode and restore picture-in-picture")
            doEnterPipMode(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaves the pip service on teardown, then removes every listener and the callback added
        // in onCreate, since the player and the helper can outlive this plugin.
        ServiceRouter.getService(IPipManagerService::class.java).exitPip()
        PlayControlPanel.getInstance().getPlayer().removePlayerListener(playerListener)
        pipHelper?.setPipClickListener(null)
        pipHelper?.setStateListener(null)
        pipHelper?.removePipCallback(this@SmallWindowPlayPlugin)
    }

    /**
     * Repeats the foldable or tablet pip UI update after any configuration change; returning false
     * leaves the event unconsumed.
     */
    override fun onConfigurationChanged(newConfig: Configuration): Boolean {
        YoliLog.debug(TAG, "onConfigurationChanged")
        if (isFoldDevice()) {
            ResponsiveUIConfig.newInstance(mContext.activity).uiStatus.value?.let {
                updateFitFolderUi(it)
            }
        } else if (isTabletDevice()) {
            fitTabletPipViewUiVisible()
        }
        return false
    }

    override fun onPipModeChanged(isInPictureInPictureMode: Boolean) {
        YoliLog.debug(TAG, "onPictureInPictureModeChanged $isInPictureInPictureMode")
        // Shows the guide only when leaving pip and the guide pref is on; the 100 ms delay on the
        // main thread lets the pip change settle first.
        if (isInPictureInPictureMode.not() && PrefsHelper.isBackgroundPipGuideEnabled()) {
            AppExecutors.runOnMainThread({
                showBackgroundPipGuideSnackBar()
            }, 100L)
        }
    }

    override fun onSmallWindowPlayClick(): Boolean {
        YoliLog.debug(TAG, "onSmallWindowPlayClick")
        // Without pip permission a confirm dialog is shown instead of entering pip.
        if (context.activity?.hasPipPermission() == true) {
            // Fixes player orientation before entry, based on the playback info.
            val isLandscape = context.getPlaybackInfo()
            PlayerOrientationUtils.resolveByFullScreenExit(
                isLandscape,
                detailViewModel,
                playModel,
                context.activity as FragmentActivity
            )
            doEnterPipMode(true)
        } else {
            showEnableSmallWindowPlayDialog()
        }
        // Returns false so the click event is not treated as consumed.
        return false
    }


    /**
     * 结束小窗服务
     */
    private fun stopPipService() {
        ServiceRouter.getService(IPipManagerService::class.java)
            .exitPip()
    }

    /**
     * Does nothing while the next-video plugin shows its replay view.
     */
    private fun seekForwardByClick() {
        val playNextVideoPlugin = (getPlugin("playNextVideoPlugin") as PlayNextVideoPlugin)
        if (playNextVideoPlugin.isReplayVisible()) {
            YoliLog.info(TAG, "onClickPlayBtn isReplayViewShow skip")
            return
        }

        // 小窗快进操作处理
        val targetPosition = context.playerControlPanel.getPlayer().duration
            .coerceAtMost(context.playerControlPanel.getPlayer().currentPosition + SEEK_STEP_MILLIS)
        // Clamped to the duration: at 100000 ms of 110000, the target is min(110000, 115000) =
        // 110000.
        context.playerControlPanel.getPlayer().seekTo(targetPosition)
        // Keeps the detail holder's position in step with the seek.
        playModel?.detailInfoHolder?.setCurrentPosition(targetPosition)

        reportSeekProgress(targetPosition, true)
    }

    /**
     * Clamped at zero: at 10000 ms, max(0, -5000) gives 0.
     */
    private fun seekBackwardByClick() {
        // 小窗快退操作处理
        val targetPosition = 0L.coerceAtLeast(context.playerControlPanel.getPlayer().currentPosition - SEEK_STEP_MILLIS)
        context.playerControlPanel.getPlayer().seekTo(targetPosition)
        playModel?.detailInfoHolder?.setCurrentPosition(targetPosition)

        reportSeekProgress(targetPosition, false)
    }

    private fun onClickPlayBtn() {
        // 付费作品处于浮层展示状态时，不触发播放操作
        if (isVipHintShowing()) {
            YoliLog.info(TAG, "onClickPlayBtn FilmBuyVipHintView is showing skip")
            return
        }

        // Pauses when playing; otherwise, if the next-video countdown is showing, it starts the
        // next video, and if not, it resumes.
        if (isPlaying(context.playerControlPanel)) {
            context.playerControlPanel.pause()
        } else {
            // 如果当前是播放下一个的自动播放倒计时页面，则直接开始播放了
            if ((getPlugin("playNextVideoPlugin") as PlayNextVideoPlugin).isReplayVisible()) {
                (getPlugin("playNextVideoPlugin") as PlayNextVideoPlugin).onNextVideoRequested()
            } else {
                context.playerControlPanel.resume()
            }
        }
        // Refreshes the pip play/pause button to match the new state.
        refreshPipActions()
    }

    /**
     * 显示后台画中画引导提示
     */
    private fun showBackgroundPipGuideSnackBar() {
        // Returns early when the plugin has no activity, which the non-null assertion below relies
        // on.
        if (mContext.activity == null) {
            YoliLog.debug(TAG, "${this::showBackgroundPipGuideSnackBar.name} activity is null skip")
            return
        }
        ServiceRouter.getService(IPipManagerService::class.java).attachPipView(
            mContext.activity!!,
            mContext.playerView.playerView
        )
    }

    /**
     * 上报seek进度操作
     */
    private fun reportSeekProgress(targetPosition: Long, isForward: Boolean) {
        // Reports only when the detail model has source page info; otherwise the seek is not
        // reported.
        detailViewModel?.sourcePageInfo?.run {
            // Percent of duration rounded down: seeking to 30000 ms in a 120000 ms video reports
            // 25.
            val seekRatio = (targetPosition.toDouble() / (PlayControlPanel.getInstance().getPlayer().duration) * 100).toInt()
            FilmDetailReportManager.reportSeekProgress(
                mContext.activity,
                seekRatio,
                pageSource,
                if (isForward) "miniWindowForward" else "miniWindowBackward",
                0L
            )
        }
    }

    private fun showEnableSmallWindowPlayDialog() {
        YoliLog.debug(TAG, "showEnableSmallWindowPlayDialog")

        context.activity?.let {
            // The callback runs after the dialog; it checks the permission again because the user
            // may have granted it meanwhile.
            ServiceRouter.getService(IPipManagerService::class.java).showConfirmDialog(
                it,
                "17",
                "\u64ad\u653e\u9875\u753b\u4e2d\u753b\u6743\u9650\u5f00\u542f"
            ) {
                if (it.hasPipPermission()) {
                    // Saves the grant before entering pip with the default autoPip true.
                    PrefsHelper.setPipPermissionGranted(true)
                    doEnterPipMode()
                } else {
                    // Still no permission, so the user is sent to the system pip settings.
                    it.jumpPipSetting()
                }
            }
        }
    }

    /**
     * 刷新进入小窗按钮状态
     */
    private fun refreshPipActions() {
        context?.activity?.let {
            // Only an activity that is already in pip gets its pip view updated.
            if (it.isCurrentActivityInPipMode()) {
                pipHelper?.updatePipView(isPlaying(context.playerControlPanel), isNotAdPlaying)
            }
        }
    }

    override fun onPlay(bean: VideoDetailBean?): Boolean {
        YoliLog.info(TAG, "onPlay ")
        return false
    }

    override fun onStateChange(newState: Int): Boolean {
        when (newState) {
            // Player states 2 to 7 refresh the pip buttons; other states are ignored and the event
            // is never consumed.
            2, 3, 4, 5, 6, 7 -> refreshPipActions()
            else -> {}
        }
        return false
    }

    private fun hideCollectSnackBar() = ServiceRouter.getService(ITelveNexService::class.java).hideCollectSnakeBar()

    /**
     * Assumes "VipBusinessPlugin" is registered as a VipBusinessPlugin; the cast throws otherwise.
     */
    private fun isVipHintShowing(): Boolean {
        return (getPlugin("VipBusinessPlugin") as VipBusinessPlugin).isVipHintShowing()
    }

    /**
     * The plugin name is TAG, the same string used in every log line.
     */
    override fun getPluginName(): String {
        return TAG
    }

    /**
     * Exposes manualPip, which is true only between the auto-entry in onPlay and the next
     * doEnterPipMode call.
     */
    fun isManualPip(): Boolean {
        return manualPip
    }

    companion object {
        const val TAG = "SmallWindowPlayPlugin"

        /**
         * seek时快进快退操作的时间间隔
         */
        private val SEEK_STEP_MILLIS = TimeUnit.SECONDS.toMillis(15L)
    }
}
