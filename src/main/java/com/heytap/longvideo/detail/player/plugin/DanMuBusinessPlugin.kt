/*
 * Drives the bullet-comment overlay of the long-video detail player. It decides per video whether
 * comments are allowed, builds and tears down a DanmuController bound to a DanMuView, and keeps it
 * in step with playback, ads, buffering, speed and picture-in-picture. It also runs the settings,
 * publish and report dialogs and their stats. Support is a four-bit mask in danMuFlags that is
 * recomputed on every video load. setDanMuVisible and checkSetupDanMu turn those flags, the switch
 * state and the player state into a running controller. setContext must run first, because it
 * fetches the shared view models and registers the observers and global listeners that onDestroy
 * later removes.
 */
package com.heytap.longvideo.detail.player.plugin

import pluginapi.PluginStateListener
import pluginapi.PermissionResultHandler
import pluginapi.PlayerEventCallback
import pluginapi.PlayerPluginFeatures
import pluginapi.PluginLifecycleCallback
import android.content.res.Configuration
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.px
import com.heytap.common.utils.toast.ToastEx
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.player.core.view.FilmPlayerView
import com.heytap.longvideo.detail.viewmodel.FilmDanMuViewModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.widget.dialog.DanMuPublishDialog
import com.heytap.longvideo.detail.widget.dialog.DanMuReportDialog
import com.heytap.longvideo.detail.widget.dialog.DanMuSettingsDialog
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.mid_kit.common.hover.HoverModeUtils
import com.heytap.player.feature.appstate.AppStateListenerForPlayer
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.player.strategynew.isPaused
import com.heytap.player.strategynew.isPlaying
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.video.unified.utils.DeviceCollectionUtil
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ActivityUtils
import com.heytap.yoli.component.utils.ChannelCodeMapper
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.view.BaseDialogFragment
import com.heytap.yoli.danmu.bean.DanMu
import com.heytap.yoli.danmu.utils.DanMuSettingsHelper
import com.heytap.yoli.danmu.widget.DanMuPublishView
import com.heytap.yoli.danmu.widget.DanMuReportBubbleView
import com.heytap.yoli.danmu.widget.DanMuView
import app.detail.AdState
import app.common3.BuildFlags
import app.danmaku.stat.DanmakuStatReporter
import app.danmu.DanmuController
import app.danmu.DanmakuInitializer
import app.danmu.PagedDanmakuLoader
import app.log4.YoliLog
import app.pip2.PipModeListener
import app.service.ServiceRouter
import danmu.listener.DanmuActionListener
import danmu.listener.DanmuFilter
import screen.ScreenModeUtils
import plugin.PluginContext
import playerlistener.PlayerStateListener
import playerevent.PlaySpeedListener

class DanMuBusinessPlugin : AbsPlayerViewPlugin(), PlayerStateListener, PlayerEventCallback,
    PluginStateListener,
    PermissionResultHandler, PlayerPluginFeatures, PlaySpeedListener, PluginLifecycleCallback,
    DanmuFilter, AppStateListenerForPlayer.BackgroundReleaseListener, PipModeListener {

    companion object {
        const val TAG2 = "DanMuBusinessPlugin"
        /**
         * These tags are used both to show the dialogs and to find them again in the fragment
         * manager in dismissDialogs.
         */
        private const val SETTINGS_TAG = "dm_setting"
        private const val PUBLISH_TAG = "dm_publish"

        private const val CHILD_TAG = "dm_child"
        private const val REPORT_TAG = "dm_report"

        // 弹幕视图边距(dp)，分全屏与竖屏
        private const val FULLSCREEN_TOP_MARGIN_DP = 12f
        private const val FULLSCREEN_BOTTOM_MARGIN_DP = 84f
        private const val PORTRAIT_TOP_MARGIN_DP = 16f
        private const val PORTRAIT_BOTTOM_MARGIN_DP = 35f

        // 弹幕开关状态
        private const val SWITCH_STATE_ON = 0
        /**
         * Only SWITCH_STATE_ON lets setDanMuVisible show the overlay; the value 2 that
         * onDanMuSwitchChange can store keeps it hidden as well.
         */
        private const val SWITCH_STATE_OFF = 1

        // 以下标识位全部置位时才支持弹幕
        private const val SUPPORT_FLAGS = 0x1111

        /**
         * Each flag is one hex digit of SUPPORT_FLAGS, so ORing all four in updateFlagsFor gives
         * 0x1 | 0x10 | 0x100 | 0x1000 = 0x1111.
         */
        private const val PLAYING_STATE_FLAG = 0x1

        private const val AD_FLAG = 0x10

        private const val PRE_AD_FLAG = 0x100

        private const val BG_FLAG = 0x1000

        /**
         * A pseudo player state passed to releaseDanMuByPlayerState2 on background release;
         * playerStateName logs it as BG_RELEASE.
         */
        private const val STATE_BG_RELEASE = 100
        /**
         * Device type for which updateFlagsFor forces the flags to 0, so comments are never
         * supported on it.
         */
        private const val DEVICE_CODE = "PDBM00"

        /**
         * Uses equality, not a mask test: 0x1111 is supported, while 0x1011 (pre-ad digit missing)
         * is not.
         */
        fun isDanMuSupported(flags: Int) = SUPPORT_FLAGS == flags

        /**
         * The lacks* helpers are checked by reportSwitchState in a fixed order to pick which
         * missing flag gets reported.
         */
        fun lacksPlayingStateFlag(flags: Int) = (flags and PLAYING_STATE_FLAG) == 0

        fun lacksAdFlag(flags: Int): Boolean = (flags and AD_FLAG) == 0

        fun lacksPreAdFlag(flags: Int): Boolean = (flags and PRE_AD_FLAG) == 0

        fun lacksBgFlag(flags: Int) = (flags and BG_FLAG) == 0
    }

    /**
     * All three view models are null until setContext; every use goes through ?. so calls before
     * then do nothing.
     */
    private var playModel: FilmDetailPlayModel? = null
    private var detailViewModel: FilmDetailViewModel? = null
    private var danMuViewModel: FilmDanMuViewModel? = null

    /**
     * Recomputed by updateFlagsFor on each video load and posted to the view model's int LiveData.
     */
    private var danMuFlags: Int = 0
    /**
     * Created once in checkSetupDanMu and reused; releaseDanMu only detaches it from the
     * container.
     */
    private var danMuView: DanMuView? = null
    /**
     * Loader of the current controller, kept so releaseDanMu can report how many comments it
     * loaded.
     */
    private var danMuConfig: PagedDanmakuLoader? = null
    /**
     * Non-null means the overlay is set up: checkSetupDanMu then returns early, and releaseDanMu
     * sets it back to null.
     */
    private var danMuController: DanmuController? = null
    private var reportBubble: DanMuReportBubbleView? = null


    // 广告状态
    private var adState: Int = 0
    /**
     * Starts at 7, which playerStateName calls IDLE; only 2 (PLAYING) counts as playing in
     * isVideoPlaying2. The initial adState of 0 is one of the values isAdStateAllowsPlayback
     * accepts.
     */
    private var playerState: Int = 7
    /**
     * Set by onFullScreenChange; selects the layout margins, the stat scene name and the publish
     * dialog mode, and gates taps in accept.
     */
    private var fullScreen = false
    /**
     * Dialogs are held so dismissDialogs and the hover observer can reach them; their own dismiss
     * listeners clear the fields.
     */
    private var settingsDialog: DanMuSettingsDialog? = null

    private var publishDialog: BaseDialogFragment? = null

    private var reportDialog: BaseDialogFragment? = null
    /**
     * Play URL captured when the publish dialog opens; on dismiss, playback resumes only if it
     * still matches.
     */
    private var currentPlayUrl: String? = null
    /**
     * Built once on the first speed change and reused; onDestroy removes any pending post of it.
     */
    private var speedUpdateRunnable: Runnable? = null
    /**
     * Last comment tapped in accept; the report stats read its id and text.
     */
    private var selectedDanMu: DanMu? = null

    /**
     * Last seen virtual sid; isVirtualSidChanged compares against it and reloads the config when
     * it differs.
     */
    private var virtualSid: String? = ""

    // 是否可以发布弹幕
    private var canPublish: Boolean = true
    /**
     * Whether playback was running when the publish dialog opened, so its dismiss listener resumes
     * only in that case.
     */
    private var playing = false
    /**
     * Set when a seek callback reports an incomplete seek; consumed when buffering ends in
     * onBufferingChange.
     */
    private var seekPending = false
    /**
     * elapsedRealtime of the last playing start, or 0 while the clock is stopped; totalPlayMillis
     * accumulates the spans and is reported and reset in releaseDanMu.
     */
    private var playStartMillis = 0L
    private var totalPlayMillis = 0L

    // 下次开始播放时是否需要同步弹幕进度
    private var needsSeekOnPlay = false
    /**
     * Delayed re-seek after buffering; scheduleSeekWhenBufferingEnd reuses this one instance so it
     * can cancel the pending post.
     */
    private var seekRunnable: Runnable? = null

    /**
     * Fed by the view model's enabled LiveData; it gates controller setup in checkSetupDanMu and
     * the switch and overlay in updatePlayerViewDanMu.
     */
    private var supportsPublish = true
    /**
     * Starts from the persisted switch setting and is updated by onDanMuSwitchChange.
     */
    private var switchState = if (!DanMuSettingsHelper.isSwitchOpen())
        SWITCH_STATE_OFF else SWITCH_STATE_ON

    /**
     * Reason chosen in the report dialog, read later by the report-result observer for stats.
     */
    private var reportReason = ""

    /**
     * The container is looked up once on first access; lazy caches the result, even null, so a
     * container missing at that moment stays missing.
     */
    private val containerLazy: FrameLayout? by lazy {
        pluginContainer.findViewById(R.id.danmu_container)
    }

    private val danMuContainer: FrameLayout? get() = containerLazy

    /**
     * View models must be fetched before observers are registered: initObservers reaches them
     * through ?., so with the order reversed nothing would be observed.
     */
    override fun setContext(context: PluginContext) {
        super.setContext(context)
        initViewModels()
        initObservers()
    }

    /**
     * ViewModelProvider on the shared owner returns the instances that other users of that owner
     * also see, so state such as the video detail is shared.
     */
    private fun initViewModels() {
        playModel = ViewModelProvider(mContext.viewModelStoreOwner).get(
            FilmDetailPlayModel::class.java
        )
        detailViewModel = ViewModelProvider(mContext.viewModelStoreOwner).get(
            FilmDetailViewModel::class.java
        )
        danMuViewModel = ViewModelProvider(mContext.viewModelStoreOwner).get(
            FilmDanMuViewModel::class.java
        )
    }

    /**
     * Every observer is bound to viewLifecycleOwner. The app-state listener and PiP callback
     * registered at the end are global and are removed in onDestroy.
     */
    private fun initObservers() {
        playModel?.videoDetailHolder?.videoDetail?.observe(mContext.viewLifecycleOwner) {
            YoliLog.info(TAG2, "initObserver()：video loaded -${it.metadata?.title}")
            // The previous video's controller is released and reported first, then flags are
            // recomputed for the new video.
            releaseDanMu()
            // featureType == 1 sets BG_FLAG, and clearFlags = true always sets PRE_AD_FLAG here,
            // so support then depends on the client config.
            updateFlagsFor(it.metadata?.featureType == 1, true)
            danMuViewModel?.setVideoDetail(it)
            // Unsupported videos only refresh the player UI and skip the sid and config check.
            if (!isDanMuSupported(danMuFlags)) {
                updatePlayerViewDanMu()
                return@observe
            }
            // When the sid changed, a config load is requested and the immediate UI refresh is
            // skipped. The enabled-LiveData observer refreshes the UI whenever it emits.
            if (!isVirtualSidChanged(it)) {
                updatePlayerViewDanMu()
            }
        }
        danMuViewModel?.apply {
            // Each emission stores the flag and refreshes the switch and overlay visibility on the
            // player view.
            getDanMuEnabledLiveData().observe(mContext.viewLifecycleOwner) { support ->
                this@DanMuBusinessPlugin.supportsPublish = support
                updatePlayerViewDanMu()
            }
            // Null results are ignored; totalTime is the first episode's duration times 1000, or 0
            // when it is missing.
            getPublishResultLiveData().observe(mContext.viewLifecycleOwner) { response ->
                response ?: return@observe
                val episodeInfo = getVideoDetail()?.videos?.get(0)
                val duration = episodeInfo?.mediaFile?.duration?.toLong() ?: 0L
                val totalTime = duration * 1000L

                DanmakuStatReporter.reportPlayResult(
                    response.success,
                    if (response.success) "" else "other",
                    response.danmuId,
                    response.content,
                    response.time,
                    totalTime,
                    if (fullScreen) "lv_detail_langscape" else "detail_portrait",
                    response.copyId?.let { it.hasText() } == true,
                    response.copyId,
                    commonStatParams
                )

                // A non-blank copyId marks a comment that was copied from another one; only those
                // show the extra toast.
                if (response.copyId?.let { it.hasText() } == true) {
                    ToastEx.makeText(
                        mContext.activity, R.string.detail_out_text
                    ).show()
                }
            }

            // Relies on reportReason and selectedDanMu having been set by the report handler and
            // accept before the result arrives.
            getReportResultLiveData().observe(mContext.viewLifecycleOwner) { success ->
                DanmakuStatReporter.reportDanmuReport(
                    success,
                    reportReason,
                    if (success) "" else "other",
                    selectedDanMu?.id.toString(),
                    selectedDanMu?.text ?: "",
                    commonStatParams
                )
            }
        }
        // Forwarded only to an existing controller; a new controller reads player.playSpeed in
        // setupDanMuController.
        playModel?.videoDetailHolder?.playbackSpeed?.observe(mContext.viewLifecycleOwner) {
            setPlaySpeed(it)
        }

        // Plugin-state values drive adState and visibility through onAdStateChange2.
        playModel?.playHolder?.pluginState?.observe(mContext.viewLifecycleOwner) {
            onAdStateChange2(it)
        }
        // 监听悬停状态的变化
        playModel?.videoDetailHolder?.hoverMode?.observe(mContext.viewLifecycleOwner) { heightBean ->
            HoverModeUtils.updateDialogHeight(settingsDialog, heightBean)
            HoverModeUtils.updateDialogHeight(reportDialog, heightBean)
            // The report bubble is hidden rather than moved; the publish dialog is not resized
            // here.
            reportBubble?.hide()
        }
        // Global registrations, paired with the removals in onDestroy.
        AppStateListenerForPlayer.getInstance().addListener(this)
        ServiceRouter.getService(IPipManagerService::class.java).apply {
            getPipHelper(mContext.activity)?.addPipCallback(this@DanMuBusinessPlugin)
        }
    }

    /**
     * A lambda, so each report builds the map from the video detail current at that moment; with
     * no detail the map is empty.
     */
    private val commonStatParams: () -> Map<String, String?> = {
        buildMap {
            danMuViewModel?.getVideoDetail()?.let { video ->
                put("virtualSID", video.metadata?.virtualSid)
                put("episodeNumber", video.metadata?.episodeIndex?.toString())
                put("sid", video.metadata?.parentSid)
                put("sidName", video.metadata?.parentTitle)
                put(
                    "docID",
                    when (video.metadata?.featureType == 1) {
                        true -> video.metadata?.eid
                        else -> video.videos[0]?.metadata?.vid
                    }
                )
                put("title", video.metadata?.title)

                put("category", "longVideo")
                put("clipFrom", ChannelCodeMapper.mapCode(video.metadata?.featureType))
                put("classID", video.metadata?.contentType)
                put("totalTime", video.videos[0]?.mediaFile?.duration.toString())
                put("contentProvider", video.videos[0]?.metadata?.source)
                put("payType", video.videos[0]?.metadata?.payStatus.toString())
            }
        }
    }

    /**
     * Only these five adState values let the controller play, via isVideoPlaying2 and the PLAYING
     * branch of onStateChange.
     */
    private fun isAdStateAllowsPlayback(): Boolean {
        val state = adState
        if (BuildFlags.DEBUG) {
            YoliLog.debug("AdPluginExtends", "ad state $state")
        }
        return state == 0 ||
                state == 100 ||
                state == 201 ||
                state == 203 ||
                state == 101
    }

    /**
     * Passes setupDanMu = false, so ad changes only show or hide an existing controller and never
     * create one. Values not listed only update adState.
     */
    private fun onAdStateChange2(state: Int) {
        YoliLog.info(TAG2, "onAdStateChange()：${AdState.stateName(state)}，full screen-$fullScreen")
        adState = state
        when (state) {
            100, 101 -> {
                setDanMuVisible(true, false)
            }

            102 -> {
                setDanMuVisible(false, false)
            }

            200, 202 -> {
                setDanMuVisible(false, false)
            }

            201, 203 -> {
                setDanMuVisible(true, false)
            }
        }
    }

    /**
     * Idempotent: it returns at once while a controller exists, so repeated visibility changes
     * never build a second one.
     */
    @MainThread
    private fun checkSetupDanMu() {
        if (danMuController != null) {
            YoliLog.info(TAG2, "checkSetupDanMu():DanMuController already set up")
            return
        }
        // A switch value of 2 passes this check; only SWITCH_STATE_OFF blocks setup here.
        if (!isDanMuSupported(danMuFlags) || !supportsPublish
            || switchState == SWITCH_STATE_OFF
        ) {
            YoliLog.info(
                TAG2, "checkSetupDanMu():not support dan mu, supportInt-%d, " +
                        "supportPublish-%b, switchState-%d",
                danMuFlags, supportsPublish, switchState
            )
            return
        }
        // Without a video detail or the container in the layout, setup silently does nothing.
        val bean = danMuViewModel?.getVideoDetail() ?: return
        val container = danMuContainer ?: return
        // If the SDK is not ready, initialization starts and this call returns. Result 0 re-enters
        // checkSetupDanMu, which re-runs every guard; any other result goes to showInitError.
        if (!DanmakuInitializer.isReady()) {
            DanmakuInitializer.initAsync(context.activity, object : DanmakuInitializer.OnInitResultListener {
                override fun onResult(result: Int, message: String?) {
                    YoliLog.info(
                        TAG2,
                        "checkSetupDanMu()：init DanMu SDK , result = $result"
                    )
                    if (result == 0) checkSetupDanMu()
                    else showInitError(result, message ?: "")
                }
            })
            return
        }

        // The view gets the current full-screen or portrait margins at creation;
        // onFullScreenChange re-applies them later.
        if (danMuView == null) {
            danMuView = DanMuView(container.context).apply {
                applyDanMuLayout(this)
            }
        }
        setupDanMuController(bean)
    }

    /**
     * Disables the comment UI on the player view and reports the SDK version and error; it does
     * nothing at all if the player view is not a FilmPlayerView.
     */
    private fun showInitError(result: Int, message: String) {
        val pv = mContext?.playerView as? FilmPlayerView ?: return
        pv.setDanMuEnabled(false)
        pv.setDanMuUiVisible(false)
        DanmakuStatReporter.reportSdkError(DanmakuInitializer.getVersionName(), result, message)
    }

    /**
     * The overlay shows only if the caller asks, the switch is ON, the activity is not in PiP and
     * no trailer is playing. setupDanMu decides whether a missing controller may be created.
     */
    private fun setDanMuVisible(visible: Boolean, setupDanMu: Boolean = true) {
        YoliLog.info(
            TAG2, "setDanMuVisible: %b , mSwitchState-%d ,danMuController-%s " +
                    ",isVideoPlaying-%b ,setupDanMu-%b",
            visible, switchState, danMuController?.toString(), isVideoPlaying2, setupDanMu
        )
        val show = visible && switchState == SWITCH_STATE_ON && !isInPipMode() &&
                !(detailViewModel?.isTrailerPlaying() ?: false)

        val controller = danMuController
        if (show) {
            if (controller == null) {
                if (setupDanMu) checkSetupDanMu()
            } else {
                controller.setVisible(true)
                // While playing, the overlay seeks to the adjusted player position before play so
                // comments line up. Otherwise the seek waits for onStateChange(2) through
                // needsSeekOnPlay.
                if (isVideoPlaying2) {
                    needsSeekOnPlay = false
                    controller.seekTo(
                        detailViewModel?.adjustSeekPosition(player.currentPosition)
                            ?: player.currentPosition
                    )
                    controller.play()
                } else {
                    needsSeekOnPlay = true
                }
            }
        } else {
            // Hiding also pauses, so hidden comments do not keep advancing.
            controller?.apply {
                setVisible(false)
                pause()
            }
        }
        // The bubble follows the caller's visible argument, not the computed show, so it stays up
        // when only the switch, PiP or trailer hides the overlay.
        reportBubble?.apply {
            if (!visible) {
                hide()
            }
        }
    }

    /**
     * The view is removed from any earlier parent first, since ViewGroup.addView throws for a
     * child that already has one.
     */
    private fun setupDanMuController(bean: VideoDetailBean) {
        YoliLog.info(TAG2, "setupDanMuController")
        danMuController = DanmuController().apply {
            danMuView?.apply {
                (parent as? ViewGroup)?.removeView(this)
                danMuContainer?.addView(this)
                visibility = View.VISIBLE
                setView(this)
            }
            addDanmakuClickListener(this@DanMuBusinessPlugin)
            // Falls back to 10000 when the view model is missing.
            setDelayedTimeBeforeDiscard(danMuViewModel?.dropDanMuTime ?: 10000L)

            // The loader is built only when metadata exists; the duration is scaled by 1000, so
            // 1500 becomes 1500000.
            bean.metadata?.let { meta ->
                val config = PagedDanmakuLoader(
                    meta.virtualSid,
                    meta.episodeIndex,
                    1,
                    1000L * bean.videos[0].mediaFile.duration
                )
                danMuViewModel?.let { config.setLoadTimeInterval(it.danMuTimeInterval) }
                danMuConfig = config
                setLoader(config)
            }

            // Stored settings are percentages scaled to fractions: transparency 80 gives alpha
            // 0.8, and showRegion 50 gives ratio 0.5.
            setAlpha(DanMuSettingsHelper.transparency / 100F)
            setFontScaleLevel(DanMuSettingsHelper.fontSize)
            setDisplayRatio(DanMuSettingsHelper.showRegion / 100F)
            setClockSpeedLevel(DanMuSettingsHelper.speed)
            setSpeed(player.playSpeed)
            // The same seek-or-defer rule as in setDanMuVisible, applied right after creation.
            if (isVideoPlaying2) {
                needsSeekOnPlay = false
                seekTo(
                    detailViewModel?.adjustSeekPosition(player.currentPosition)
                        ?: player.currentPosition
                )
                play()
            } else {
                needsSeekOnPlay = true
            }
        }
    }

    /**
     * Logs on every read; true only for player state 2 with an allowed ad state.
     */
    private val isVideoPlaying2: Boolean
        get() {
            YoliLog.info(
                TAG2, "isVideoPlaying():" +
                        "mPlayerState -${playerStateName(playerState)} , " +
                        "mAdState-${AdState.stateName(adState)}"
            )
            return playerState == 2 && isAdStateAllowsPlayback()
        }

    /**
     * The result is 0 on DEVICE_CODE. Otherwise AD_FLAG is always set, and the other bits follow
     * the arguments and the client config: short=false, clearFlags=true, config allowed gives
     * 0x0111.
     */
    private fun updateFlagsFor(short: Boolean, clearFlags: Boolean) {
        danMuFlags = if (DeviceCollectionUtil.getDeviceType() == DEVICE_CODE) {
            // 该机型不支持弹幕
            0
        } else {
            (if (short) BG_FLAG else 0) or
                    (if (clearFlags) PRE_AD_FLAG else 0) or
                    (if (danMuViewModel?.isSupportDanMuByClientConfig() == false) 0 else PLAYING_STATE_FLAG) or
                    AD_FLAG
        }
        // postValue delivers to observers asynchronously on the main thread.
        danMuViewModel?.getDanMuIntLiveData()?.postValue(danMuFlags)
    }

    /**
     * Stores the new sid and requests a config reload; a change between null and a string also
     * counts.
     */
    private fun isVirtualSidChanged(bean: VideoDetailBean): Boolean {
        val value = bean.metadata?.virtualSid
        if (value != virtualSid) {
            virtualSid = value
            danMuViewModel?.loadDanMuConfig()
            return true
        }
        return false
    }

    private fun setPlaySpeed(f: Float) {
        danMuController?.setSpeed(f)
    }

    /**
     * Only an incomplete seek sets seekPending; returning false leaves the event to other
     * handlers.
     */
    override fun onSeekComplete(isComplete: Boolean): Boolean {
        YoliLog.info(
            TAG2, "onSeekComplete(): isComplete-$isComplete," +
                    "current pos-${detailViewModel?.adjustSeekPosition(player.currentPosition)}" +
                    " ,full screen-$fullScreen",
            isComplete
        )
        if (!isComplete) seekPending = true
        return false
    }

    /**
     * The speed is read when the runnable runs, falling back to 1F if player is null, and is
     * applied on the main thread.
     */
    override fun onPlaySpeedChange(de: Boolean): Boolean {
        if (speedUpdateRunnable == null) {
            speedUpdateRunnable = Runnable {
                danMuController?.setSpeed(player?.playSpeed ?: 1F)
            }
        }
        speedUpdateRunnable?.let {
            AppExecutors.runOnMainThread(it)
        }
        return false
    }

    /**
     * Play-time tracking runs before the state handling so a start or stop is recorded even when
     * the branch below returns early.
     */
    override fun onStateChange(playerState: Int): Boolean {
        this.playerState = playerState
        YoliLog.info(
            TAG2, "onStateChange(): ${playerStateName(playerState)}" +
                    "，full screen-$fullScreen，pos-${player?.currentPosition}"
        )
        trackPlayTime(playerState)
        when (playerState) {
            2 -> {
                val controller = danMuController
                if (controller == null) {
                    // With no controller yet, this passes false when adState is 200 or 102 and
                    // true otherwise, so setup may happen here.
                    setDanMuVisible(!(adState == 200 || adState == 102))
                } else {
                    if (isAdStateAllowsPlayback()) {
                        // A seek deferred by setDanMuVisible, setupDanMuController or
                        // onBufferingChange is applied once, on the first play with allowed ads.
                        if (needsSeekOnPlay) {
                            needsSeekOnPlay = false
                            val seekTime = detailViewModel?.adjustSeekPosition(player.currentPosition)
                                ?: player.currentPosition
                            YoliLog.info(TAG2, "onStateChange(): seek dan mu when playing -$seekTime")
                            controller.seekTo(seekTime)
                        }
                        controller.play()
                    }

                    // Playback starting while the publish dialog is shown closes it.
                    publishDialog?.let { dialog ->
                        if (dialog.isVisible) dialog.dismiss()
                    }
                }
            }

            3 -> {
                danMuController?.pause()
            }

            // Player states 5 and 6 (COMPLETED, ERROR) release the overlay, but only for the video
            // the view model holds.
            5, 6 -> {
                releaseDanMuByPlayerState2(playerState)
            }
        }
        return false
    }

    override fun onBufferingChange(isBuffering: Boolean): Boolean {
        YoliLog.info(
            TAG2, "onBufferingChange(): isBuffering-$isBuffering" +
                    " ,pos-${detailViewModel?.adjustSeekPosition(player.currentPosition)} ," +
                    "controller-$danMuController ,switchState-$switchState " +
                    ",startSeek-$seekPending,full screen-$fullScreen"
        )
        // Buffering pauses comments. When it ends with the switch ON, a finished seek triggers a
        // delayed re-seek if playing, or a deferred seek on the next play; without a seek,
        // playback simply resumes.
        if (isBuffering) {
            danMuController?.pause()
        } else {
            if (switchState == SWITCH_STATE_ON) {
                danMuController?.let {
                    if (seekPending) {
                        if (isVideoPlaying2) {
                            needsSeekOnPlay = false
                            scheduleSeekWhenBufferingEnd()
                        } else {
                            needsSeekOnPlay = true
                        }
                    } else if (isVideoPlaying2) it.play()
                }
                // Cleared only while the switch is ON; with it off the flag survives until a later
                // buffering end.
                seekPending = false
            }
        }
        return false
    }

    /**
     * Builds a settings dialog sized for the hover mode. Each listener callback pushes its value
     * into the controller live, and the dismiss listener reports the final style and drops the
     * reference.
     */
    override fun onDanMuSettingClick(): Boolean {
        val heightBean = playModel?.videoDetailHolder?.hoverMode?.value
        val settingsDialog =
            DanMuSettingsDialog(HoverModeUtils.getHeightByHoverModeBean(heightBean))
        settingsDialog.setSettingChangedListener(object : DanmuActionListener {
            override fun onHide(settings: Int) {
                danMuController?.setFontScaleLevel(settings)
            }

            override fun onDismiss(settings: Int) {
                danMuController?.setClockSpeedLevel(settings)
            }

            override fun onSelect(settings: Int) {
                // Percentage settings are divided by 100, as in setupDanMuController.
                danMuController?.setAlpha(settings / 100F)
            }

            override fun onShow(settings: Int) {
                danMuController?.setDisplayRatio(settings / 100F)
            }
        })
        settingsDialog.setOnDismissListener {
            DanmakuStatReporter.reportDanmuStyle(
                DanMuSettingsHelper.transparency,
                DanMuSettingsHelper.showRegion,
                DanMuSettingsHelper.speed,
                DanMuSettingsHelper.fontSize,
                commonStatParams
            )
            this@DanMuBusinessPlugin.settingsDialog = null
        }
        // The cast throws if the activity is not an AppCompatActivity.
        settingsDialog.show(
            (context.activity as AppCompatActivity).supportFragmentManager, SETTINGS_TAG
        )
        // 弹幕设置上报
        DanmakuStatReporter.reportDanmuClose(commonStatParams)
        this@DanMuBusinessPlugin.settingsDialog = settingsDialog
        return false
    }

    /**
     * Publishing needs canPublish, a controller, no pre-roll or mid-roll ad, and playback that is
     * playing or paused. Playback is paused while the dialog is open and resumed on dismiss if it
     * was playing.
     */
    override fun onDanMuPublishClick(): Boolean {
        if (!canPublish) {
            return false
        }
        val playing = isPlaying(PlayControlPanel.current())
        val pause = isPaused(PlayControlPanel.current())
        this.playing = playing
        currentPlayUrl = playModel?.videoDetailHolder?.videoDetail?.value?.playUrl
        // Ad plugins are looked up by name; a missing plugin or one of another type counts as no
        // ad.
        val preAd = mPlayerPluginManager.getPlugin("PlayAdPlugin").let {
            (it as? PlayerAdPlugin)?.isAdShowing() == true
        }
        val midAd = mPlayerPluginManager.getPlugin("PlayerMidAdPlugin").let {
            (it as? PlayerMidAdPlugin)?.isMidAdPlaying() == true
        }

        if (BuildFlags.DEBUG) {
            YoliLog.debug(
                TAG2,
                "onDanMuPublishClick()： isPreAdPlaying=%s, isMidAdPlaying=%s, pause=%s, playing=%s",
                preAd, midAd, pause, playing
            )
        }
        if (danMuController == null) {
            ToastUtils.showToast(context.activity, R.string.detail_dm_resize, false)
            return false
        }
        // A state that is neither paused nor playing is rejected with the same toast as a missing
        // controller.
        if (preAd || midAd || (!pause && !playing)) {
            ToastUtils.showToast(context.activity, R.string.detail_dm_resize, false)
            return false
        }
        if (playing) player.pause()
        val dialog = DanMuPublishDialog(fullScreen).apply {
            // Checks run in order: network, blank text, length, login. The first failure toasts,
            // records its reason and is reported with the position and total time; success returns
            // true.
            setDanMuValidator { text ->
                val curPosition = detailViewModel?.adjustSeekPosition(player.currentPosition)
                    ?: player.currentPosition
                val totalTime =
                    (danMuViewModel?.getVideoDetail()?.videos?.get(0)?.mediaFile?.duration?.toLong() ?: 0L) * 1000L
                var failReason = ""
                when {
                    !NetworkObserver.NetworkCacheUtils.isNetworkConnected() -> {
                        ToastEx.makeText(context, R.string.detail_dm_net_error).show()
                        failReason = "network"
                        false
                    }

                    text.isBlank() -> {
                        ToastEx.makeText(context, R.string.detail_dm_empty).show()
                        failReason = "noInput"
                        false
                    }

                    // 35 characters pass and 36 are rejected.
                    text.length > 35 -> {
                        ToastEx.makeText(context, R.string.detail_dm_too_long).show()
                        failReason = "overNumber"
                        false
                    }

                    // With no valid session the dialog closes and the login page opens 50 ms later
                    // on the main thread.
                    !ServiceRouter.getService(IUniformLoginService::class.java).isSessionValid() -> {
                        dismiss()
                        AppExecutors.runOnMainThread({ launchLogin() }, 50L)
                        failReason = "login"
                        false
                    }

                    else -> {
                        true
                    }

                }.apply {
                    if (!this) {
                        DanmakuStatReporter.reportPlayResult(
                            false, failReason, "",
                            text.toString(), curPosition, totalTime,
                            if (this@DanMuBusinessPlugin.fullScreen) "lv_detail_langscape" else "detail_portrait",
                            false,//非复制进来的 数据，所以是false
                            "",
                            commonStatParams
                        )
                    }
                }
            }
            setSendHandler {
                val curPosition = detailViewModel?.adjustSeekPosition(player.currentPosition)
                    ?: player.currentPosition
                YoliLog.info(TAG2, "onDanMuPublishClick()：add dan mu-$it,pos-$curPosition")
                // The comment is sent to the server through the view model and added to the local
                // controller at the same adjusted position, so it appears at once.
                danMuViewModel?.publishDanMu(it, curPosition, 1, 1, null)
                danMuController?.addDanmaku(it, curPosition, 0)
                this@DanMuBusinessPlugin.publishDialog?.dismiss()
            }
            // Reopening is allowed again, and playback resumes only for the same play URL and if
            // it was playing when the dialog opened.
            setOnDismissListener {
                canPublish = true
                if (currentPlayUrl == playModel?.videoDetailHolder?.videoDetail?.value?.playUrl) {
                    if (this@DanMuBusinessPlugin.playing) player.resume()
                }
                this@DanMuBusinessPlugin.publishDialog = null
                // Below Android Q, full screen is re-applied on the activity after the dialog
                // closes.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (this@DanMuBusinessPlugin.fullScreen) {
                        this@DanMuBusinessPlugin.context?.activity?.let { a -> ActivityUtils.setFullScreen(a) }
                    }
                }
                // The view model flag is true while the publish dialog is open and false after it
                // closes.
                danMuViewModel?.getDanMuFlagLiveData()?.postValue(false)
            }
        }
        dialog.show(
            (context.activity as AppCompatActivity).supportFragmentManager, PUBLISH_TAG
        )
        // Set after show, so a second click before dismiss returns at the canPublish check.
        canPublish = false
        danMuViewModel?.getDanMuFlagLiveData()?.postValue(true)
        DanmakuStatReporter.reportPlayScene(
            if (fullScreen) "lv_detail_langscape" else "detail_portrait",
            commonStatParams
        )
        this@DanMuBusinessPlugin.publishDialog = dialog
        return true
    }

    /**
     * Opens the login page on the activity from IAppService; nothing happens if there is none.
     */
    private fun launchLogin() {
        ServiceRouter.getService(
            IAppService::class.java
        ).getFragmentActivity()?.let {
            ServiceRouter.getService(IUniformLoginService::class.java).openLoginPage(it)
        }

    }

    override fun onFullScreenChange(full: Boolean): Boolean {
        YoliLog.info(TAG2, "onFullScreenChange(): $full")
        fullScreen = full
        // setupDanMu defaults to true, so a screen-mode change can create the controller if all
        // conditions hold.
        setDanMuVisible(true)
        // The player-view comment UI is refreshed only when entering full screen.
        if (full) updatePlayerViewDanMu()
        applyDanMuLayout(danMuView)
        dismissDialogs()
        return false
    }

    /**
     * Held dialogs are dismissed only if visible. The tag lookups also catch instances the
     * fragment manager holds that these fields do not; dismissAllowingStateLoss lets this run
     * after state has been saved.
     */
    private fun dismissDialogs() {
        settingsDialog?.let {
            if (it.isVisible) {
                it.dismissAllowingStateLoss()
                settingsDialog = null
            }
        }
        reportDialog?.let {
            if (it.isVisible) {
                it.dismissAllowingStateLoss()
                reportDialog = null
            }
        }
        publishDialog?.let {
            if (it.isVisible) {
                it.dismissAllowingStateLoss()
                reportDialog = null
            }
        }
        reportBubble?.hide()
        // The cast throws if the activity is not an AppCompatActivity.
        val fragmentManager = (context.activity as AppCompatActivity).supportFragmentManager
        (fragmentManager.findFragmentByTag(SETTINGS_TAG) as DialogFragment?)
            ?.dismissAllowingStateLoss()
        (fragmentManager.findFragmentByTag(PUBLISH_TAG) as DialogFragment?)
            ?.dismissAllowingStateLoss()
        (fragmentManager.findFragmentByTag(REPORT_TAG) as DialogFragment?)
            ?.dismissAllowingStateLoss()
    }

    override fun onConfigurationChanged(newConfig: Configuration): Boolean {
        // 配置变化时关闭弹窗
        dismissDialogs()
        return false
    }

    /**
     * Entering PiP hides comments; leaving it passes visible = true but with setup disabled, so
     * only an existing controller comes back.
     */
    override fun onPipModeChanged(isPipMode: Boolean) {
        YoliLog.info(
            TAG2, "onPictureInPictureModeChanged(): $isPipMode" +
                    " , fullScreen-$fullScreen"
        )
        setDanMuVisible(!isPipMode, false)
    }

    /**
     * Undoes the global registrations from initObservers, then releases the overlay and cancels a
     * pending speed update.
     */
    override fun onDestroy() {
        AppStateListenerForPlayer.getInstance().removeListener(this)
        ServiceRouter.getService(IPipManagerService::class.java).apply {
            getPipHelper(mContext.activity)?.removePipCallback(this@DanMuBusinessPlugin)
        }
        releaseDanMu()
        speedUpdateRunnable?.let {
            AppExecutors.removeMainRunnable(it)
        }
    }

    /**
     * Tears down the current overlay: dialogs, pending re-seek, view, then stats and the
     * controller. Play time is closed first so the reported total includes the running span, and
     * the loaded and rendered counts fall back to -1.
     */
    private fun releaseDanMu() {
        dismissDialogs()
        seekRunnable?.let {
            AppExecutors.removeMainRunnable(it)
        }
        danMuView?.let {
            danMuContainer?.removeView(it)
        }
        updatePlayTime(1)
        danMuController?.let {
            val report = danMuConfig?.getLoadedCount() ?: -1
            val rendered = it.getResult()?.renderedDanmakuCount?.toInt() ?: -1
            DanmakuStatReporter.reportDanmuRender(rendered, report, totalPlayMillis, commonStatParams)
            it.release()
        }
        totalPlayMillis = 0L
        danMuController = null
        // Clears the draft text cached by the publish view so it is not carried to the next video.
        DanMuPublishView.cachedDanMu = ""
        seekPending = false
    }

    /**
     * Background release is handled the same way as the plugin release callback.
     */
    override fun onBackgroundRelease() = onPluginReleasePlayerState()

    override fun onPluginReleasePlayerState() {
        releaseDanMuByPlayerState2(STATE_BG_RELEASE)
    }

    /**
     * Releases only when the player's playable equals the view model's current video detail, so a
     * mismatched item leaves the overlay alone.
     */
    private fun releaseDanMuByPlayerState2(state: Int) {
        YoliLog.info(TAG2, "releaseDanMuByPlayerState(): state -${playerStateName(state)}")
        val playable = player.playable
        if (playable != null && playable == danMuViewModel?.getVideoDetail()) releaseDanMu()
    }

    /**
     * 0 starts the clock and 1 adds the elapsed span and stops it; null does nothing. Start at
     * 1000 and stop at 6000 adds 5000. A stop with no running start adds nothing.
     */
    private fun updatePlayTime(trackState: Int?) {
        when (trackState) {
            0 -> playStartMillis = SystemClock.elapsedRealtime()
            1 -> {
                if (playStartMillis > 0L) {
                    totalPlayMillis += SystemClock.elapsedRealtime() - playStartMillis
                    YoliLog.info(TAG2, "calculateTotalPlayTime()：total play time-$totalPlayMillis")
                }
                playStartMillis = 0L
            }
        }
    }

    /**
     * PLAYING starts the clock, while PAUSED, STOPPED, COMPLETED and ERROR stop it; other states
     * leave it unchanged.
     */
    private fun trackPlayTime(playerState: Int) {
        val trackState = when (playerState) {
            2 -> {
                0
            }

            3, 4, 5, 6 -> {
                1
            }

            else -> {
                null
            }
        }
        updatePlayTime(trackState)
    }

    /**
     * 更新播放器中弹幕相关的UI页面
     */
    private fun updatePlayerViewDanMu() {
        // Reporting happens before the player-view check, so the state is reported even when the
        // view is not a FilmPlayerView.
        reportSwitchState()
        val pv = mContext?.playerView as? FilmPlayerView ?: return
        val supportDm = isDanMuSupported(danMuFlags)
        pv.setDanMuEnabled(supportDm)
        pv.refreshDanMuSwitch()

        pv.setDanMuSwitchEnabled(supportsPublish)
        // The overlay UI shows only when publishing is supported, the flags are complete and the
        // switch is ON.
        pv.setDanMuUiVisible(supportsPublish && supportDm && switchState == SWITCH_STATE_ON)
    }

    /**
     * The first missing flag wins in the order ad, playing-state, pre-ad, bg; for example flags
     * 0x0111 report 6. With all flags set it reports 2 when publishing is unsupported, otherwise 0
     * or 1 from the switch.
     */
    private fun reportSwitchState() {
        DanmakuStatReporter.reportDanmuState(
            when {
                lacksAdFlag(danMuFlags) -> 3
                lacksPlayingStateFlag(danMuFlags) -> 4
                lacksPreAdFlag(danMuFlags) -> 5
                lacksBgFlag(danMuFlags) -> 6
                !supportsPublish -> 2
                else -> if (switchState == SWITCH_STATE_OFF) 0 else 1
            },
            commonStatParams
        )
    }

    override fun onDanMuSwitchChange(checkState: Int): Boolean {
        // Stored before branching, so setDanMuVisible already sees the new switch state; value 2
        // is only reported.
        switchState = checkState
        when (checkState) {
            SWITCH_STATE_ON -> {
                DanmakuStatReporter.reportDanmuStateChange(1, commonStatParams)
                setDanMuVisible(true)
            }

            SWITCH_STATE_OFF -> {
                DanmakuStatReporter.reportDanmuStateChange(0, commonStatParams)
                setDanMuVisible(false)
            }

            2 -> {
                DanmakuStatReporter.reportDanmuStateChange(2, commonStatParams)
            }
        }
        return false
    }

    /**
     * Returns false, with no bubble, outside full screen or for the user's own comment.
     * selectedDanMu is set before the lock and controls checks, so it updates even when those
     * checks then return false.
     */
    override fun accept(dm: DanMu, x: Float, y: Float): Boolean {
        if (!fullScreen) return false
        if (dm.isSelf()) return false
        selectedDanMu = dm
        if (playModel?.videoDetailHolder?.lockScreen?.value == true) return false
        if (playModel?.videoDetailHolder?.controlsShown?.value == false) return false
        // A tap without a session opens login and still returns true.
        if (!ServiceRouter.getService(IUniformLoginService::class.java).isSessionValid()) {
            launchLogin()
            return true
        }

        val container = danMuContainer ?: return false
        // The bubble is created once at full size and re-added if it was detached, then brought
        // above the comment view.
        if (reportBubble == null) {
            reportBubble = DanMuReportBubbleView(container.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
        }
        reportBubble?.apply {
            if (container.indexOfChild(this) < 0) container.addView(this)
            container.bringChildToFront(this)
            // Places the bubble top 19dp above the tap and back down 12dp, a net 7dp above y in
            // pixels.
            setBubbleTop(y - 19f.px + 12f.px)
            setDanMuId(dm.id.toString())
            setDanMuContent(dm.text ?: "")
            setDanMuReportListener {
                showDanMuReportDialog(dm)
            }
            // Copying needs a network; the copied text is published with the risk value and added
            // locally at the adjusted position, like a normal send.
            setDanMuCopyListener { content, risk ->
                if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                    ToastUtils.showToast(context, R.string.detail_dm_net_error, false)
                } else if (content != null) {
                    val curPosition =
                        detailViewModel?.adjustSeekPosition(player.currentPosition) ?: player.currentPosition
                    YoliLog.info(
                        TAG2,
                        "onDanMuClick()：add copy dan mu-$content,pos-$curPosition"
                    )
                    danMuViewModel?.publishDanMu(content, curPosition, 1, 1, risk)
                    danMuController?.addDanmaku(content, curPosition, 0)
                }
            }
            showTemporarily()
            DanmakuStatReporter.reportDanmuSend(dm.id.toString(), dm.text ?: "", commonStatParams)
        }
        return true
    }

    /**
     * The report dialog is sized for the hover mode and kept in reportDialog until its dismiss
     * listener clears it.
     */
    private fun showDanMuReportDialog(dm: DanMu) {
        val heightBean = playModel?.videoDetailHolder?.hoverMode?.value
        val dialog = DanMuReportDialog.newInstance(dm.text, HoverModeUtils.getHeightByHoverModeBean(heightBean)).apply {
            // Stores the reason for the result observer, sends the report and shows the success
            // toast before the server result arrives.
            setReportHandler {
                reportReason = it
                danMuViewModel?.reportDanMu(dm.id, it, 1)
                ToastUtils.showToast(context, R.string.detail_dm_report_success, false)
                this@DanMuBusinessPlugin.reportDialog?.dismiss()
            }
            // A missing network or blank reason fails validation and is reported at once with the
            // failure reason.
            setReportValidator {
                var failReason = ""
                when {
                    !NetworkObserver.NetworkCacheUtils.isNetworkConnected() -> {
                        ToastUtils.showToast(context, R.string.detail_dm_net_error, false)
                        failReason = "network"
                        false
                    }

                    it.isBlank() -> {
                        failReason = "other"
                        false
                    }

                    else -> {
                        true
                    }
                }.apply {
                    if (!this) {
                        DanmakuStatReporter.reportDanmuReport(
                            false, it, failReason,
                            selectedDanMu?.id.toString(), selectedDanMu?.text ?: "",
                            commonStatParams
                        )
                    }
                }
            }
            setOnDismissListener {
                this@DanMuBusinessPlugin.reportDialog = null
            }
        }
        dialog.show(
            (context.activity as AppCompatActivity).supportFragmentManager, REPORT_TAG
        )
        this@DanMuBusinessPlugin.reportDialog = dialog
    }

    override fun getPluginName(): String {
        return TAG2
    }

    /**
     * Used only for log text.
     */
    private fun playerStateName(playerState: Int): String {
        return when (playerState) {
            0 -> "START"
            1 -> "PREPARED"
            2 -> "PLAYING"
            3 -> "PAUSED"
            4 -> "STOPPED"
            5 -> "COMPLETED"
            6 -> "ERROR"
            7 -> "IDLE"

            STATE_BG_RELEASE -> "BG_RELEASE"
            else -> "UNKNOWN STATE"
        }
    }

    /**
     * Any pending post is removed before re-posting, so several buffering ends within 200 ms lead
     * to one seek 200 ms after the last.
     */
    private fun scheduleSeekWhenBufferingEnd() {
        if (seekRunnable == null) {
            seekRunnable = Runnable {
                seekWhenBufferingEnd2(this@DanMuBusinessPlugin)
            }
        }
        seekRunnable?.let {
            AppExecutors.removeMainRunnable(it)
            AppExecutors.runOnMainThread(it, 200L)
        }
    }

    /**
     * Re-checks the switch and playing state when it runs. If the adjusted position is 0, it
     * schedules itself again and keeps retrying every 200 ms while conditions hold.
     */
    private fun seekWhenBufferingEnd2(plugin: DanMuBusinessPlugin) {
        if (plugin.switchState == SWITCH_STATE_ON && plugin.isVideoPlaying2) {
            plugin.danMuController?.let {
                val position = plugin.detailViewModel?.adjustSeekPosition(plugin.player.currentPosition)
                    ?: plugin.player.currentPosition

                YoliLog.info(TAG2, "seekWhenBufferingEnd(): $position")
                if (position == 0L) {
                    YoliLog.info(TAG2, "seekWhenBufferingEnd(): try get player pos again")
                    plugin.scheduleSeekWhenBufferingEnd()
                } else {
                    it.seekTo(position)
                    it.play()
                }
            }
        }
    }

    /**
     * Fills the container minus dp margins converted with px: 12 top and 84 bottom in full screen,
     * 16 and 35 in portrait. A null view is ignored.
     */
    private fun applyDanMuLayout(view: DanMuView?) {
        if (view != null) {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            params.bottomMargin =
                (if (fullScreen) FULLSCREEN_BOTTOM_MARGIN_DP else PORTRAIT_BOTTOM_MARGIN_DP).px
            params.topMargin =
                (if (fullScreen) FULLSCREEN_TOP_MARGIN_DP else PORTRAIT_TOP_MARGIN_DP).px
            view.layoutParams = params
        }
    }

    /**
     * Queried on each setDanMuVisible call.
     */
    private fun isInPipMode(): Boolean {
        return ScreenModeUtils.isInPipMode(context.activity)
    }
}
