/*
 * A playback controller view on top of PlaybackControlView. It binds a top layout (title bar, lock
 * button, play-end panel) and a bottom layout (progress, play/pause, skip, speed, fullscreen), and
 * keeps them in step with ControllerViewModel LiveData. Clicks, media-session commands and scrub
 * events all go to the most recently registered listener. When playState reaches the play-end
 * value, the view stays shown over a scrim and asks RecommendViewModel for recommendations, which
 * become adapter items for SysPlayEndCoordinator. Both bindings stay null until initControlView
 * and initExtraView have run, so every update reaches them through safe calls. savedOrientation is
 * shared by the fullscreen, configuration and setter paths.
 */
package com.oplus.video.view

import app.activitystack.ActivityStack
import adapteritem.ItemContext
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import app.AppContextHolder
import app.common3.BuildFlags
import com.alibaba.android.arouter.launcher.ARouter
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.heytap.browser.player.ui.PlaybackControlView
import com.heytap.browser.player.ui.widget.TimeSeekBar
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.getDp
import com.heytap.longvideo.list.pb.PbLocalVideoListV2
import com.heytap.mid_kit.common.hover.HoverModeBean
import com.heytap.mid_kit.common.listener.IPlayerTitleBarListener
import com.heytap.mid_kit.common.view.PlayerTitleBarView
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.struct.webservice.LazyProvider
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.video.pb.ad.PbAdSdk
import com.heytap.video.unified.biz.constants.VideoDrawerDataType
import com.heytap.yoli.commoninterface.longvideo.bean.TransAdInfo
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.FastCallConfig
import com.heytap.yoli.component.utils.FastCallUtil
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.utils.isFoldDevice
import com.heytap.yoli.component.utils.isFolded
import com.heytap.yoli.component.utils.isInMultiWindow
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.component.utils.isTabletDevice
import com.heytap.yoli.component.utils.isWindowResized
import com.oplus.localvideo.bean.SysAdapterItemInfo
import com.oplus.localvideo.utils.MarginUtils
import com.oplus.localvideo.utils.isFourColumnLayout
import com.oplus.sysvideoplayer.R
import com.oplus.sysvideoplayer.databinding.SysPlayerControllerBottomBinding
import com.oplus.sysvideoplayer.databinding.SysPlayerControllerViewBinding
import com.oplus.tbl.exoplayer2.util.Util
import com.oplus.video.ControlClickListener
import com.oplus.video.ControllerViewModel
import com.oplus.video.cast.CastManager
import com.oplus.video.network.viewmodel.RecommendViewModel
import com.oplus.video.ui.SysSpeedDialog
import com.oplus.video.utils.convertToFeeds
import com.oplus.video.utils.MediaSessionHelper
import com.oplus.video.utils.Navigator
import com.oplus.video.utils.SafeIntentUtils
import com.oplus.video.view.coordinator.SysPlayEndCoordinator
import app.log4.YoliLog
import app.pref.PrefsHelper
import local.video.prefs.ViewTypeConfig
import java.util.Formatter
import java.util.Locale

/**
 * Plays three roles: the superclass controller, a network observer that reloads recommendations on
 * reconnect, and the ControlClickListener that SysPlayEndCoordinator reports its clicks to.
 */
class SysPlayerControllerView : PlaybackControlView, NetworkObserver.INetworkObserver, ControlClickListener {


    /**
     * Assigned with an unchecked `as` cast in the constructor, so building this view from any
     * context that is not a FragmentActivity throws ClassCastException.
     */
    private val mActivity: FragmentActivity
    /**
     * The ViewModel is resolved on the first get() through createControllerViewModel and is scoped
     * to the hosting activity. Later get() calls go back to the same provider.
     */
    private val controllerViewModelProvider: LazyProvider<ControllerViewModel>
    /**
     * Null until initControlView binds the top layout. Every reader uses safe calls, so updates
     * that arrive earlier do nothing.
     */
    private var controllerViewBinding: SysPlayerControllerViewBinding? = null
    /**
     * Null until initExtraView binds the bottom layout. Visibility helpers that run before that
     * are silent no-ops.
     */
    private var bottomControllerBinding: SysPlayerControllerBottomBinding? = null
    /**
     * Created in initControlView over the top layout root and released in onDetachedFromWindow.
     * Item, config and from-list updates are all pushed into it from this class.
     */
    private var playEndCoordinator: SysPlayEndCoordinator? = null
    /**
     * Created only in columnsCountObserve. Every other caller falls back to
     * ResponsiveUIConfig.newInstance when it is still null, so those callers get a fresh instance
     * that has no observer attached.
     */
    private var mResponsiveUIConfig: ResponsiveUIConfig? = null
    /**
     * Chooses how the list button and the prev/next buttons behave. It is written in
     * initEventObserver and again in updatePlayEndCoordinator, and the later write wins.
     */
    private var isFromList = false
    /**
     * The orientation to restore when fullscreen ends. It is set on fullscreen entry, by
     * onConfigurationChanged while not fullscreen, and by setRestoreOrientation.
     */
    private var savedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    /**
     * Shared buffer for Util.getStringForTime. It must be assigned before the duration and
     * position observers fire, which is why initControlView creates it before initEventObserver
     * runs.
     */
    private lateinit var formatBuilder: StringBuilder
    /**
     * Wraps formatBuilder with the default locale. The duration and position text both pass
     * through this one formatter.
     */
    private lateinit var formatter: Formatter
    /**
     * Only the last element ever receives events. The element type is nullable, but
     * addControlListener rejects null, so entries are never null in practice.
     */
    private val controlListeners = ArrayList<PlayerControlListener?>()
    private val scrubListeners = ArrayList<TimeSeekBar.OnScrubListener?>()
    /**
     * A 500 ms throttle window. The backward button branch and openLocalVideoList both check this
     * same config before acting.
     */
    private val mFastCallConfig by lazy {
        FastCallConfig(intervalMs = 500L)
    }

    /**
     * The callbacks the host implements to react to controller, title bar, media session and
     * play-end panel actions.
     */
    interface PlayerControlListener {
        fun onBackClick2(view: View?)
        fun onPlayPauseClick(view: View?)
        fun onForwardClick(view: View?)
        fun onNextClick(view: View?)
        fun onSettingClick(view: View?)
        fun onFullscreenClick(view: View?)
        fun onCastScreenClick(view: View?)
        fun onCastOffClick(view: View?)
        fun onPlayEndLayoutClick(view: View?)
        fun onPlayEndMoreClick(view: View?)
        fun onPlayEndRecommendClick(view: View?)
        fun onPlayEndItemClick(view: View?)
        fun onSpeedClick(view: View?)
    }

    /**
     * Delegates to the three-argument constructor with no attributes and a zero default style.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * @param context the Context the view is running in, through which it can
     * access the current theme, resources, etc.
     */
    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(
        context, set, defStyleAttr, 0
    ) {
        // Assigned before MediaSessionHelper.activate, because the Navigator callbacks read the
        // ViewModel through this provider.
        controllerViewModelProvider = LazyProvider { this.createControllerViewModel() }
        mActivity = getContext() as FragmentActivity
        // Media-session transport commands run only while this view's window has focus. last maps
        // to the back dispatch and next maps to the next dispatch.
        MediaSessionHelper.activate(object : Navigator {
            override fun last() {
                if (hasWindowFocus()) dispatchBackClick(null)
            }

            override fun next() {
                if (hasWindowFocus()) dispatchNextClick(null)
            }

            override fun first() {
                if (hasWindowFocus()) {
                    // The branch depends on playState. Null or any value other than 5 dispatches
                    // the play-end layout click, and 5 dispatches the play-end more click.
                    val state = controllerViewModelProvider.get().playState.value
                    // 5: 播放结束
                    if (state == null || state != 5) dispatchPlayEndLayoutClick(
                        null
                    ) else dispatchPlayEndMoreClick(null)
                }
            }
        })
        MediaSessionHelper.updateSession(true, null, 0L)
    }

    /**
     * The null check keeps repeated calls from rebinding the bottom layout. Initial padding
     * assumes landscape whenever the context is not portrait.
     */
    override fun initExtraView(): View {
        val bottomView = super.initExtraView()
        //初始化底部控制widget
        if (bottomControllerBinding == null) {
            bottomControllerBinding = SysPlayerControllerBottomBinding.bind(bottomView)
            initBottomBinding()

            val isPort = ScreenUtils3.isContextPortrait(mActivity)
            updateLayoutPadding(!isPort)
        }
        return bottomView
    }

    /**
     * Wires the five bottom buttons to this view's onClick. updateFullscreenVisibility runs even
     * when the binding is null, which makes it a no-op in that case.
     */
    private fun initBottomBinding() {
        val binding = bottomControllerBinding
        if (binding != null) {
            applyBottomMargins()
            binding.playerUiFullscreen.setOnClickListener(this)
            binding.sysPlayerPlayOrPauseIv.setOnClickListener(this)
            binding.sysPlayerBackwardIv.setOnClickListener(this)
            binding.sysPlayerForwardIv.setOnClickListener(this)
            binding.sysPlayerSpeedTv.setOnClickListener(this)
        }
        updateFullscreenVisibility()
    }

    /**
     * Sets the left margin of the play/pause and forward buttons to 8 dp on special-shaped devices
     * and 0 otherwise. Their top, right and bottom margins are kept, or become 0 when the layout
     * params are not MarginLayoutParams.
     */
    private fun applyBottomMargins() {
        val margin = if (isSpecialShapedDevice()) getDp(8) else getDp(0)
        val binding = bottomControllerBinding ?: return
        val view1 = binding.sysPlayerPlayOrPauseIv
        MarginUtils.setMargins(
            view1,
            margin,
            (view1.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            (view1.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
            (view1.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
        )
        val view2 = binding.sysPlayerForwardIv
        MarginUtils.setMargins(
            view2,
            margin,
            (view2.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            (view2.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
            (view2.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
        )
    }

    /**
     * Binds the top layout once, then builds the formatter, the coordinator and all observers in
     * an order where each step relies on the one before. A second call skips this whole block.
     */
    override fun initControlView(): View {
        val view = super.initControlView()
        //初始化顶部播放控制widget
        if (controllerViewBinding == null) {
            val controllerView = view.findViewById<View>(R.id.sys_play_controller_view_root)
            controllerViewBinding = SysPlayerControllerViewBinding.bind(controllerView)
            // 初始化时间格式化字符串对象
            formatBuilder = StringBuilder()
            formatter = Formatter(formatBuilder, Locale.getDefault())

            // The provider reads mediaInfo from the ViewModel each time the coordinator asks, so
            // the coordinator always sees the current value, not a snapshot.
            playEndCoordinator = SysPlayEndCoordinator(
                controllerView,
                object : SysPlayEndCoordinator.ItemContextProvider {
                    override fun provide(): ItemContext? {
                        return controllerViewModelProvider.get().mediaInfo
                    }
                }
            )
            playEndCoordinator?.setClickListener(this)
            initTitleBarListener()
            initLockClickListener()
            // Must follow the formatter setup above, because LiveData replays current values to
            // new observers and the time observers use formatBuilder right away.
            initEventObserver()
            columnsCountObserve()
        }
        return view
    }

    /**
     * Forwards title bar taps to the matching dispatch methods. The small-window callback is
     * deliberately ignored.
     */
    private fun initTitleBarListener() {
        val titleBar = controllerViewBinding?.titleBar ?: return
        titleBar.initTitleBarListener(object : IPlayerTitleBarListener {
            override fun onBackClick() {
                dispatchBackClick(null)
            }

            override fun onSettingClick() {
                dispatchSettingClick(null)
            }

            override fun onCastScreenClick() {
                dispatchCastScreenClick(null)
            }

            override fun onCastOffClick() {
                dispatchCastOffClick(null)
            }

            override fun onSmallWindowClick() {
                //no-op
            }
        })
        // Configures the title bar children for the LOCAL_FULLSCREEN scene once, at bind time.
        titleBar.updateChildViewVisibility(
            PlayerTitleBarView.PlayScene.LOCAL_FULLSCREEN,
            false,
            false,
            true
        )
    }


    private fun initLockClickListener() {
        controllerViewBinding?.playerUiControlLock?.setOnClickListener(this)
    }

    /**
     * Adjusts the title bar's top margin whenever the column count changes, tied to the activity's
     * lifecycle. Compact layouts and tablets get 0. Otherwise a four-column value gets the status
     * bar height and anything else gets 0.
     */
    private fun columnsCountObserve() {
        if (mResponsiveUIConfig == null) {
            mResponsiveUIConfig = ResponsiveUIConfig.newInstance(mActivity)
        }
        mResponsiveUIConfig?.uiColumnsCount?.observe(mActivity, {
            controllerViewBinding?.titleBar?.let { titleBar ->
                (titleBar.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    if (isCompactLayout() || isTabletDevice()) {
                        topMargin = 0
                    } else {
                        if (isFourColumnLayout(it)) {//大折叠
                            topMargin = ScreenUtils3.getStatusBarHeight(mActivity)
                        } else if (isCompactLayout()) {//折叠小屏
                            topMargin = getDp(32)
                        } else {
                            topMargin = 0
                        }
                    }
                }
            }
            // Re-evaluated here because the battery clock visibility reads the same column count
            // that just changed.
            updateBatteryClockVisibility()
            if (BuildFlags.isDebug) {
                YoliLog.debug(
                    "AutoTest",
                    "columnsCountObserve: column = $it"
                )
            }
        })
    }

    /**
     * Each dispatch method forwards to the last registered listener only. Kotlin's last() throws
     * NoSuchElementException when none is registered, so a listener must be added before any click
     * or media-session command arrives.
     */
    private fun dispatchBackClick(view: ImageView?) {
        controlListeners.last()?.onBackClick2(view)
    }

    private fun dispatchPlayPauseClick(view: ImageView) {
        controlListeners.last()?.onPlayPauseClick(view)
    }

    private fun dispatchForwardClick(view: ImageView?) {
        controlListeners.last()?.onForwardClick(view)
    }

    private fun dispatchNextClick(view: View?) {
        controlListeners.last()?.onNextClick(view)
    }

    private fun dispatchSettingClick(view: ImageView?) {
        controlListeners.last()?.onSettingClick(view)
    }

    private fun dispatchFullscreenClick(view: ImageView) {
        controlListeners.last()?.onFullscreenClick(view)
    }

    private fun dispatchCastScreenClick(view: ImageView?) {
        controlListeners.last()?.onCastScreenClick(view)
    }

    private fun dispatchCastOffClick(view: View?) {
        controlListeners.last()?.onCastOffClick(view)
    }

    private fun dispatchPlayEndLayoutClick(view: View?) {
        controlListeners.last()?.onPlayEndLayoutClick(view)
    }

    private fun dispatchPlayEndMoreClick(view: View?) {
        controlListeners.last()?.onPlayEndMoreClick(view)
    }

    private fun dispatchPlayEndRecommendClick(view: View?) {
        controlListeners.last()?.onPlayEndRecommendClick(view)
    }

    private fun dispatchPlayEndItemClick(view: View?) {
        controlListeners.last()?.onPlayEndItemClick(view)
    }

    private fun dispatchSpeedClick(view: TextView?) {
        controlListeners.last()?.onSpeedClick(view)
    }

    /**
     * Null and duplicate listeners are ignored. A newly added listener becomes the single receiver
     * of all dispatches.
     */
    fun addControlListener(listener: PlayerControlListener?) {
        if (listener == null || listener in controlListeners) return
        controlListeners.add(listener)
    }

    /**
     * Removing the current receiver makes the previously added listener the dispatch target again.
     */
    fun removeControlListener(listener: PlayerControlListener?) {
        controlListeners.remove(listener)
    }

    /**
     * Same rules as control listeners: null and duplicates are dropped, and only the last one
     * added receives scrub events.
     */
    fun addScrubListener(l: TimeSeekBar.OnScrubListener?) {
        if (l == null || scrubListeners.contains(l)) return
        scrubListeners.add(l)
    }

    fun removeScrubListener(l: TimeSeekBar.OnScrubListener?) {
        scrubListeners.remove(l)
    }

    /**
     * Network change callbacks are received only while the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        NetworkObserver.getInstance().registerObserver(this)
    }

    /**
     * Detaching unregisters the network observer and releases the coordinator. After that, a
     * re-attach only re-registers the network observer.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        NetworkObserver.getInstance().unregisterObserver(this)
        // Pairs with the MediaSessionHelper.activate call made in the constructor.
        MediaSessionHelper.clearControl()
        playEndCoordinator?.release()
    }

    /**
     * The superclass handles the click first. Then each known view id maps to exactly one dispatch
     * or action, and unknown ids are ignored.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.player_ui_control_lock -> {
                dispatchForwardClick(view as ImageView?)
            }
            R.id.player_ui_fullscreen -> {
                dispatchPlayPauseClick(view as ImageView)
            }
            R.id.sys_player_play_or_pause_iv -> {
                dispatchPlayEndLayoutClick(view)
            }
            R.id.sys_player_backward_iv -> {
                // A tap arriving inside the 500 ms window of mFastCallConfig returns without
                // dispatching.
                if (FastCallUtil.isThrottled(mFastCallConfig)) {
                    return
                }
                dispatchFullscreenClick(view as ImageView)
            }
            R.id.sys_player_list_iv -> {
                openLocalVideoList(view)
            }
            R.id.sys_player_forward_iv -> {
                dispatchNextClick(view)
            }
            R.id.sys_player_speed_tv -> {
                dispatchSpeedClick(view as TextView?)
            }
            R.id.sys_player_replay_iv -> {
                dispatchPlayEndMoreClick(view)
            }
            else -> {}
        }
    }

    /**
     * Throttled by the shared 500 ms config. Outside the list flow it routes to the local video
     * index with NEW_TASK and CLEAR_TASK, so the existing task is cleared first. Inside the list
     * flow it dispatches next when tipsVisible is true, and otherwise opens the deeplink.
     */
    private fun openLocalVideoList(view: View?) {
        if (FastCallUtil.isThrottled(mFastCallConfig)) {
            return
        }
        if (!isFromList) {
            ARouter.getInstance().build("/local_video/local_video_index")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(context)
        } else {
            if (controllerViewModelProvider.get().tipsVisible.value == true) {
                dispatchNextClick(view)
            } else {
                JumpHelper.openDeeplink(
                    "videoapp://video.example/videoapp/main/longvideo",
                    context,
                )
            }
        }
    }

    /**
     * Registers every ViewModel observer against the activity lifecycle. LiveData delivers any
     * current value immediately, so the UI is synced as soon as this runs.
     */
    private fun initEventObserver() {
        val activity = context as FragmentActivity
        isFromList = controllerViewModelProvider.get().muted.value == true
        if (BuildFlags.isDebug) {
            YoliLog.debug("AutoTest", "isFromList: $isFromList")
        }
        // Setting the title selected lets a marquee-ellipsized TextView scroll.
        // onVisibilityChanged later toggles this with the view's visibility.
        controllerViewModelProvider.get().videoName.observe(activity,
            { videoName: String? ->
                controllerViewBinding?.titleBar?.run {
                    getTitleView().text = videoName
                    getTitleView().isSelected = true
                }
            })
        // Cast screen visibility depends on controlsVisible, so it is recomputed on every change.
        controllerViewModelProvider.get().controlsVisible.observe(activity,
            { visible: Boolean? ->
                updateCastScreenVisibility()
            })
        controllerViewModelProvider.get().fullscreen.observe(
            activity, {
                // The play-ended flag is passed so that leaving fullscreen at the end of playback
                // does not bring the title and bottom bars back.
                applyFullscreenState(it, controllerViewModelProvider.get().isPlayEnded())
            })
        controllerViewModelProvider.get().playing.observe(
            activity, { isPlaying: Boolean ->
                if (isPlaying) {
                    bottomControllerBinding?.sysPlayerPlayOrPauseIv?.setImageResource(R.drawable.selector_pause)
                } else {
                    bottomControllerBinding?.sysPlayerPlayOrPauseIv?.setImageResource(R.drawable.selector_play)
                }
            })
        // The backward icon's selected state mirrors lockVisible.
        controllerViewModelProvider.get().lockVisible.observe(activity, { hasPrevVideo ->
            bottomControllerBinding?.sysPlayerBackwardIv?.isSelected = hasPrevVideo
        })
        // The forward icon's selected state mirrors tipsVisible.
        controllerViewModelProvider.get().tipsVisible.observe(
            activity, { hasNextVideo: Boolean ->
                bottomControllerBinding?.sysPlayerForwardIv?.isSelected = hasNextVideo
            })
        // The seek bar gets the raw duration, and the label gets the same value formatted through
        // the shared formatter.
        controllerViewModelProvider.get().duration.observe(
            activity, { duration: Long ->
                bottomControllerBinding?.playerUiProgress?.setDuration(duration)
                bottomControllerBinding?.playerUiDuration?.text = Util.getStringForTime(
                    formatBuilder,
                    formatter,
                    duration
                )
            })
        controllerViewModelProvider.get().position.observe(
            activity, { position: Long ->
                bottomControllerBinding?.playerUiProgress?.setPosition(position)
                bottomControllerBinding?.playerUiPosition?.text = Util.getStringForTime(
                    formatBuilder,
                    formatter,
                    position
                )
            })
        // The speed is looked up in the label map, which gives null for any speed that is not a
        // key. At exactly 1f the localized normal-speed string replaces the map's label.
        controllerViewModelProvider.get().speed.observe(
            activity, { speed: Float ->
                var speedStr = SysSpeedDialog.getSpeedLabels()[speed]
                if (speed == 1f) {
                    speedStr = resources.getString(R.string.sys_video_speed_normal)
                }
                bottomControllerBinding?.sysPlayerSpeedTv?.text = speedStr
            })
        // Refreshes the setting, cast and speed items. With controls hidden, it only hides
        // castOff. With controls shown, a true value disables prev/next in the list flow, forces
        // the controller visible and shows castOff in place of the lock. A false value restores
        // them unless playState is 5.
        controllerViewModelProvider.get().sleepMode.observe(
            activity, { isConnected: Boolean ->
                updateSettingVisibility()
                updateCastScreenVisibility()
                updateSpeedVisibility()
                val value = controllerViewModelProvider.get().controlsVisible.value
                if (value == false) {
                    controllerViewBinding?.titleBar?.castOffView?.visibility = GONE
                } else {
                    bottomControllerBinding?.let { binding ->
                        if (isFromList) {
                            binding.sysPlayerBackwardIv.apply {
                                isSelected = !isConnected
                                isEnabled = !isConnected
                            }
                            binding.sysPlayerForwardIv.apply {
                                isSelected = !isConnected
                                isEnabled = !isConnected
                            }
                        }
                    }
                    if (isConnected) {
                        show()
                        updateCastOffVisibility(true)
                    } else {
                        val state = controllerViewModelProvider.get().playState.value
                        if (state != null && state == 5) {
                            // In the play-end state, returning here also skips the battery clock
                            // refresh below.
                            return@observe
                        }
                        updateCastOffVisibility(false)
                    }
                    updateBatteryClockVisibility()
                }
            })
        // Any state other than 5 restores the normal controller. State 5 switches to the play-end
        // panel. Both branches finish by refreshing the battery clock.
        controllerViewModelProvider.get().playState.observe(
            activity,
            { state: Int? ->
                if (state == null || state != 5) {
                    updateSettingVisibility()
                    updateCastScreenVisibility()
                    updateSpeedVisibility()
                    // A null sleepMode counts as true here, because only an explicit false passes
                    // false.
                    updateTitleBarState(controllerViewModelProvider.get().sleepMode.value != false)
                    bottomControllerBinding?.apply {
                        // State 3 shows the play icon and state 2 shows the pause icon. All other
                        // states leave the icon as it is.
                        when (state) {
                            3 -> {
                                sysPlayerPlayOrPauseIv.setImageResource(
                                    R.drawable.selector_play
                                )
                            }
                            2 -> {
                                sysPlayerPlayOrPauseIv.setImageResource(
                                    R.drawable.selector_pause
                                )
                            }
                            else -> {
                            }
                        }
                        // The bottom bar stays hidden while fullscreen is active, even outside
                        // play end.
                        root.visibility =
                            if (controllerViewModelProvider.get().isFullscreen()) {
                                GONE
                            } else {
                                VISIBLE
                            }
                    }
                    getVideoPlayEndView()?.visibility = GONE
                    // Clears the scrim that the play-end branch paints.
                    background = null
                } else {
                    // show() keeps the controller on screen. hide() also refuses to hide while
                    // playState is 5.
                    show()
                    // The config flag is read once, so the recommendation load and the coordinator
                    // setup below agree.
                    val playEndEnabled = isPlayEndEnabled()
                    if (playEndEnabled) {
                        showRecommendWhenPlayEnd()
                    }
                    controllerViewBinding?.apply {
                        titleBar.updateVisibility(true, false)
                        titleBar.castOffView.visibility = GONE
                        updateSettingVisibility()
                        updateCastScreenVisibility()
                        playerUiControlLock.visibility = GONE
                        updatePlayEndCoordinator()
                        if (playEndEnabled) {
                            playEndCoordinator?.updateConfig(
                                mResponsiveUIConfig ?: ResponsiveUIConfig.newInstance(
                                    mActivity
                                ),
                                controllerViewModelProvider.get().hoverMode.value
                            )
                        } else {
                            // With play-end recommendations disabled, an empty list clears any
                            // items left from earlier.
                            playEndCoordinator?.setItems(arrayListOf())
                        }
                    }
                    bottomControllerBinding?.root?.visibility = GONE
                    // Every time playback reaches its end, speed goes back to 1×.
                    controllerViewModelProvider.get().setSpeed(1f)
                    getVideoPlayEndView()?.visibility =
                        VISIBLE
                    setBackgroundColor(
                        ResourceUtils.getColor(
                            com.support.systembar.R.color.coui_color_scrim
                        )
                    )
                }
                updateBatteryClockVisibility()
            })
        // While sleepMode is true, night mode changes are ignored, leaving the visibility that the
        // sleepMode observer set.
        controllerViewModelProvider.get().nightMode.observe(
            activity,
            { isNightMode: Boolean? ->
                if (controllerViewModelProvider.get().sleepMode.value == true) {
                    return@observe
                }
                updateSettingVisibility()
                updateCastScreenVisibility()
                updateSpeedVisibility()
            })

        (activity as? LifecycleOwner)?.let { lifecycleOwner ->
            var hasNewPageShow = false
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

                // True only when the app context is an ActivityStack whose root activity is this
                // one. Any other context type yields false.
                private fun isCurrentActivity(): Boolean {
                    return (AppContextHolder.getInstance().context as? ActivityStack)?.run {
                        getRootActivity() == activity
                    } ?: false
                }

                // Checks again 1000 ms after pausing, on the main thread, and only if onStop has
                // not already set the flag.
                override fun onPause(owner: LifecycleOwner) {
                    AppExecutors.runOnMainThread({
                        if (!hasNewPageShow) {
                            hasNewPageShow = !isCurrentActivity()
                            if (BuildFlags.isDebug) {
                                YoliLog.debug(
                                    "AutoTest",
                                    "onPause delay 1000 $hasNewPageShow"
                                )
                            }
                        }
                    }, 1000L)
                }

                // Unconditionally overwrites the flag with the current root-activity check.
                override fun onStop(owner: LifecycleOwner) {
                    hasNewPageShow = !isCurrentActivity()
                    if (BuildFlags.isDebug) {
                        YoliLog.debug("AutoTest", "onStop $hasNewPageShow")
                    }
                }

                // A covered-then-resumed page clears the flag and requests fresh recommendations.
                // showRecommendWhenPlayEnd still applies its own online and config gates.
                override fun onResume(owner: LifecycleOwner) {
                    if (hasNewPageShow) {
                        hasNewPageShow = false
                        showRecommendWhenPlayEnd()
                    }
                }
            })

            // Recommendation responses from RecommendViewModel flow into updatePlayEndList for the
            // coordinator.
            recommendViewModelProvider.get().playEndData.observe(lifecycleOwner) { data ->
                updatePlayEndList(data)
            }
        }

        // Hover mode changes re-apply the coordinator config with the new value.
        controllerViewModelProvider.get().hoverMode.observe(activity) {
            playEndCoordinator?.updateConfig(
                mResponsiveUIConfig ?: ResponsiveUIConfig.newInstance(mActivity),
                it
            )
        }

    }

    /**
     * Builds adapter items in response order. Example: TWO_N with title "A" and 3 contents, then
     * WINDOW, then TWO_N with 2 untitled contents. This gives [title, c0, c1, c2 as icon_more],
     * moreIndex 4, then c0 and c1 as icon_more. The window item is inserted at 4, for 7 items in
     * total.
     */
    private fun updatePlayEndList(data: PbLocalVideoListV2.LocalVideoPageResponseV2?) {
        val list = arrayListOf<SysAdapterItemInfo>()
        val list2 = data?.elementsList
        var moreIndex = -1
        val windowList = arrayListOf<DrareVanContentEntity>()
        // A null or empty response, or a missing coordinator, leaves the list empty, and setItems
        // below then clears the panel.
        if (!list2.isNullOrEmpty() && playEndCoordinator != null) {
            list2.orEmpty().forEach { element ->
                when (element.dataType) {
                    VideoDrawerDataType.TWO_N.code -> {
                        val title = element.title
                        // An empty title adds no header row, but its contents are still added.
                        if (title.isNotEmpty()) {
                            list.add(SysAdapterItemInfo().apply {
                                recommendTitle = title
                                // 推荐标题
                                viewType = 6
                            })
                        }
                        val recommendList = element.contentsList
                        recommendList.forEachIndexed { index, item ->
                            list.add(SysAdapterItemInfo().apply {
                                // 推荐内容
                                viewType = 1
                                templateID = element.contentTemplateCode//需要应用配置模板ID
                                recommendInfo = item
                                position = index
                                // Only contents carrying ad data get a converted TransAdInfo.
                                if (item.transAdInfo != null) {
                                    transAdInfo = toTransAdInfo(item.transAdInfo)
                                }
                                // The last content of each TWO_N group is tagged "icon_more" and
                                // the rest "content_list". A single-item group is therefore tagged
                                // only "icon_more".
                                positionType = if (index == recommendList.lastIndex) {
                                    "icon_more"
                                } else {
                                    "content_list"
                                }
                            })
                        }
                    }
                    VideoDrawerDataType.WINDOW.code -> {
                        // Only the first WINDOW element fixes the insertion point. Later WINDOW
                        // elements just add their feeds to the same single window item.
                        if (moreIndex == -1) {
                            moreIndex = Math.max(list.size, 0)
                        }
                        windowList.addAll(element.convertToFeeds())
                    }
                    else -> {
                    }
                }

            }
        }

        // All collected window feeds go into one item of view type 12, inserted at the position
        // recorded above.
        if (windowList.isNotEmpty()) {
            val windowItem = SysAdapterItemInfo().apply {
                // 窗口类型
                viewType = 12
                drareVanContentEntityLs = windowList
            }

            if (moreIndex <= list.size) {
                list.add(moreIndex, windowItem)
            } else {
                YoliLog.warn("AutoTest", "error index:$moreIndex ${list.size}")
            }
        }

        // Items are always pushed, even empty ones. The config refresh follows only when play-end
        // recommendations are enabled.
        playEndCoordinator?.setItems(list)
        if (isPlayEndEnabled()) {
            playEndCoordinator?.updateConfig(
                mResponsiveUIConfig ?: ResponsiveUIConfig.newInstance(mActivity),
                controllerViewModelProvider.get().hoverMode.value
            )
        }
    }

    fun isPlayEndEnabled(): Boolean {
        return ViewTypeConfig.isPlayEndEnabled()
    }

    /**
     * The recommendation request is skipped unless PrefsHelper reports online video and the
     * play-end config flag is on.
     */
    private fun showRecommendWhenPlayEnd() {
        if (!PrefsHelper.isOnlineVideo()) return
        if (!ViewTypeConfig.isPlayEndEnabled()) return
        if (BuildFlags.isDebug) {
            YoliLog.debug("AutoTest", "showRecommendWhenPlayEnd: ")
        }

        recommendViewModelProvider.get().loadPlayEndRecommend()
    }

    /**
     * Re-reads the from-list flag from the launching intent, defaulting to false. Outside the list
     * flow isTips is always true. Inside it, isTips follows tipsVisible.
     */
    private fun updatePlayEndCoordinator() {
        val activity = context as FragmentActivity
        isFromList = SafeIntentUtils.getBooleanExtra(activity.intent, "com.oplus.video.IS_FROM_LIST", false)
        val isTips =
            if (isFromList) controllerViewModelProvider.get().tipsVisible.value == true else true
        playEndCoordinator?.updateFromList(isTips, isFromList)
    }

    /**
     * Entering fullscreen saves the current requested orientation before locking it, so that
     * leaving can restore it. On leaving, the title and bottom bars come back only when playback
     * has not ended.
     */
    private fun applyFullscreenState(fullscreen: Boolean, isPlayEnd: Boolean) {
        if (fullscreen) {
            val activity: Activity? = if (context is FragmentActivity) context as FragmentActivity else null
            if (activity != null) {
                savedOrientation = activity.getRequestedOrientation()
            }
            val activity2: Activity? = if (context is FragmentActivity) context as FragmentActivity else null
            if (activity2 != null) {
                // SCREEN_ORIENTATION_LOCKED holds whatever orientation the screen is in now.
                activity2.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)
            }
            controllerViewBinding?.playerUiControlLock?.setImageResource(R.drawable.selector_locked)
            controllerViewBinding?.titleBar?.updateVisibility(false, false)
            bottomControllerBinding?.root?.visibility = GONE
        } else {
            val activity: Activity? = if (context is FragmentActivity) context as FragmentActivity else null
            if (activity != null) {
                activity.setRequestedOrientation(savedOrientation)
            }
            controllerViewBinding?.playerUiControlLock?.setImageResource(R.drawable.selector_lock)
            if (!isPlayEnd) {
                controllerViewBinding?.titleBar?.updateVisibility(true, false)
                bottomControllerBinding?.root?.visibility = VISIBLE
            }
        }
    }

    /**
     * Only outside fullscreen does the new orientation become the one to restore, so rotations
     * during fullscreen cannot overwrite the value saved on entry. Any orientation other than
     * landscape or portrait maps to UNSPECIFIED.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (newConfig != null && controllerViewModelProvider.get().isFullscreen().not()) {
            savedOrientation = when (newConfig.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Configuration.ORIENTATION_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
        // Refreshes the responsive config so column-count observers and padding rules see the new
        // window.
        mResponsiveUIConfig?.flush(mActivity)
        updateFullscreenVisibility()
        // A null configuration is treated as portrait for the padding rules.
        updateLayoutPadding(newConfig != null && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        playEndCoordinator?.onConfigurationChanged(newConfig)
    }

    /**
     * 根据横竖屏及设备形态调整标题栏、锁屏按钮和底部栏的边距.
     */
    private fun updateLayoutPadding(isLand: Boolean) {
        // Title padding is 35/4 dp on compact layouts and tablets, 35 with a 6 dp top in
        // full-window landscape, and 7/4 dp otherwise.
        controllerViewBinding?.titleBar?.apply {
            if (isCompactLayout() || isTabletDevice()) {
                titleContainer.setPadding(getDp(35), getDp(4), getDp(35), getDp(4))
            } else {
                if (isLand && !isInMultiWindow(mActivity)) {
                    titleContainer.setPadding(getDp(35), getDp(6), getDp(35), getDp(4))
                } else {
                    titleContainer.setPadding(getDp(7), getDp(4), getDp(7), getDp(4))
                }
            }
        }

        //锁屏
        controllerViewBinding?.playerUiControlLock?.let {
            (it.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
                if (!isLand && !isCompactLayout()) {
                    // Only portrait non-compact layouts pull the lock button in to 16 dp. Every
                    // other layout uses 36 dp.
                    lp.leftMargin = getDp(16)
                } else {
                    lp.leftMargin = getDp(36)
                }
            }
        }

        // Bottom-bar paddings follow the same three cases as the title bar: compact or tablet,
        // full-window landscape, and everything else. In multi-window mode the portrait values
        // apply even in landscape.
        bottomControllerBinding?.apply {
            playerUiTop.let {
                if (isCompactLayout() || isTabletDevice()) {
                    it.setPadding(getDp(46), 0, getDp(46), 0)
                } else {
                    if (isLand && !isInMultiWindow(mActivity)) {
                        it.setPadding(getDp(51), 0, getDp(43), 0)
                    } else {
                        it.setPadding(getDp(24), 0, getDp(16), 0)
                    }
                }
            }
            playerUiBottom.apply {
                (layoutParams as ViewGroup.MarginLayoutParams).let {
                    if (isCompactLayout() || isTabletDevice()) {
                        it.bottomMargin = getDp(8)
                        setPadding(getDp(35), 0, getDp(35), 0)
                    } else {
                        it.bottomMargin = getDp(16)
                        if (isLand && !isInMultiWindow(mActivity)) {
                            setPadding(getDp(39), 0, getDp(43), 0)
                        } else {
                            setPadding(getDp(11), 0, getDp(18), 0)
                        }
                    }
                }
            }
        }

        // Padding changes can alter the space available to the play-end panel, so its config is
        // refreshed afterwards.
        playEndCoordinator?.updateConfig(
            mResponsiveUIConfig ?: ResponsiveUIConfig.newInstance(mActivity),
            controllerViewModelProvider.get().hoverMode.value,
        )
    }

    /**
     * Only a reconnect while playState is 5 reloads the recommendation list. Disconnects and
     * reconnects in any other state do nothing.
     */
    override fun onNetworkChanged(
        isConnected: Boolean,
        networkType: Int,
        subType: Int,
        redirectNetworkOnly: Boolean
    ) {
        if (isConnected) {
            //总是重新获取当前的推荐列表
            val state = controllerViewModelProvider.get().playState.value
            if (state == null || state != 5) {
                return
            }
            showRecommendWhenPlayEnd()
        }
    }

    /**
     * Hiding is refused while sleepMode is true and while playState is 5. A null state still lets
     * the superclass hide.
     */
    override fun hide() {
        if (controllerViewModelProvider.get().sleepMode.value == true) {
            return
        }
        val state: Int? = controllerViewModelProvider.get().playState.value
        if (state == null || state != 5) {
            super.hide()
        }
    }

    /**
     * The superclass handles the scrub first, then the newest scrub listener. last() throws if no
     * scrub listener was ever added.
     */
    override fun onScrubStart(seekBar: TimeSeekBar?, position: Long) {
        super.onScrubStart(seekBar, position)
        scrubListeners.last()?.onScrubStart(seekBar, position)
    }

    override fun onScrubMove(seekBar: TimeSeekBar?, position: Long, fromUser: Boolean) {
        super.onScrubMove(seekBar, position, fromUser)
        scrubListeners.last()?.onScrubMove(seekBar, position, fromUser)
    }

    override fun onScrubStop(seekBar: TimeSeekBar?, position: Long, canceled: Boolean) {
        super.onScrubStop(seekBar, position, canceled)
        scrubListeners.last()?.onScrubStop(seekBar, position, canceled)
    }

    /**
     * Keeps the title selected, and therefore scrolling, only while the view is visible.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        controllerViewBinding?.titleBar?.getTitleView()?.isSelected = (visibility == VISIBLE)
    }

    /**
     * The fullscreen button is hidden on compact layouts, in multi-window mode and in resized
     * windows.
     */
    fun updateFullscreenVisibility() {
        bottomControllerBinding?.playerUiFullscreen?.visibility =
            if (isCompactLayout() || isInMultiWindow(mActivity) || (isWindowResized(mActivity))) {
                GONE
            } else {
                VISIBLE
            }
    }

    /**
     * Shown only when night mode is off, playback has not ended, the device is a small fold,
     * controls are visible and favorite is not true. All five conditions must hold.
     */
    private fun updateCastScreenVisibility() {
        val isNightMode = controllerViewModelProvider.get().nightMode.value == true
        val visibility = !isNightMode
                && !controllerViewModelProvider.get().isPlayEnded()
                && ComponentUtils.isFoldDeviceSmall()
                && controllerViewModelProvider.get().controlsVisible.value == true
                && controllerViewModelProvider.get().favorite.value != true

        controllerViewBinding?.titleBar?.castScreenView?.visibility =
            if (visibility) {
                VISIBLE
            } else {
                GONE
            }
    }

    /**
     * castOff and the lock button are mutually exclusive: showing one hides the other.
     */
    private fun updateCastOffVisibility(visible: Boolean) {
        controllerViewBinding?.titleBar?.castOffView?.visibility =
            if (visible) VISIBLE else GONE
        controllerViewBinding?.playerUiControlLock?.visibility =
            if (visible) GONE else VISIBLE
    }

    /**
     * Hidden in night mode, at play end and while sleepMode is true. Null values of either flag
     * count as off.
     */
    private fun updateSpeedVisibility() {
        bottomControllerBinding?.sysPlayerSpeedTv?.let {
            val visible = controllerViewModelProvider.get().nightMode.value != true
                    && !controllerViewModelProvider.get().isPlayEnded()
                    && controllerViewModelProvider.get().sleepMode.value != true
            it.visibility = if (visible) {
                VISIBLE
            } else {
                GONE
            }
        }
    }

    /**
     * Same rule as the speed item, with a favorite value of true also hiding it.
     */
    private fun updateSettingVisibility() {
        val isNightMode = controllerViewModelProvider.get().nightMode.value == true
        val visibility = !isNightMode
                && !controllerViewModelProvider.get().isPlayEnded() &&
                controllerViewModelProvider.get().sleepMode.value != true &&
                controllerViewModelProvider.get().favorite.value != true
        controllerViewBinding?.titleBar?.settingView?.visibility =
            if (visibility) VISIBLE else GONE
    }

    /**
     * A missing responsive config falls back to a column count of 4. The clock is hidden for
     * four-column layouts, at play end and while CastManager reports a connection.
     */
    private fun updateBatteryClockVisibility() {
        val columnCount = mResponsiveUIConfig?.uiColumnsCount?.value ?: 4
        val isFoldStatus = isFourColumnLayout(columnCount)
        val visibility = !isFoldStatus && !controllerViewModelProvider.get().isPlayEnded() && !CastManager.isConnected()
        controllerViewBinding?.titleBar?.batteryClockView?.visibility =
            if (visibility) VISIBLE else GONE
    }

    /**
     * Applies the connected state to the title bar and lock button. The title bar shows only when
     * not fullscreen.
     */
    private fun updateTitleBarState(isConnected: Boolean) {
        controllerViewBinding?.apply {
            titleBar.castOffView.visibility =
                if (isConnected) VISIBLE else GONE
            titleBar.updateVisibility(controllerViewModelProvider.get().isFullscreen().not(), false)

            playerUiControlLock.visibility =
                if (isConnected) GONE else VISIBLE
        }
    }

    /**
     * True for a fold device that is currently unfolded. It reads the fold state from the
     * application context, not the activity.
     */
    private fun isCompactLayout(): Boolean {
        return isFoldDevice() && !isFolded(AppContextHolder.getInstance().context)
    }

    /**
     * Copies the SDK ad fields into a TransAdInfo. The transparent bytes are copied into a new
     * array sized to the source.
     */
    private fun toTransAdInfo(sdkAd: PbAdSdk.SdkAd): TransAdInfo {
        val info = TransAdInfo()
        info.id = sdkAd.id
        info.adPosId = sdkAd.adPosId
        info.adModuleId = sdkAd.adModuleId
        info.pos = sdkAd.pos
        val adTransparentByteArray = sdkAd.adTransparentByteArray
        val data = ByteArray(adTransparentByteArray.size())
        adTransparentByteArray.copyTo(data, 0)
        info.commercialAdTransMessage = data
        return info
    }

    private fun getVideoPlayEndView(): View? {
        return controllerViewBinding?.calneTroPlayEnd?.root
    }

    /**
     * ControlClickListener callbacks come from SysPlayEndCoordinator, registered through
     * setClickListener(this), and each one is forwarded to a single dispatch or to
     * openLocalVideoList.
     */
    override fun onLockClick(view: View) {
        dispatchPlayEndItemClick(view)
    }

    override fun onPauseClick(view: View) {
        openLocalVideoList(view)
    }

    override fun onPlayClick(view: View) {
        dispatchPlayEndMoreClick(view)
    }

    override fun onNextClick(view: View) {
        dispatchPlayEndRecommendClick(view)
    }

    /**
     * Scoped to the hosting activity, so the ViewModel is the one other components of the same
     * activity get.
     */
    private fun createControllerViewModel(): ControllerViewModel {
        return HeytapViewModelProviders.of(getContext() as FragmentActivity)
            .get(ControllerViewModel::class.java)
    }

    /**
     * Resolved on the first get(), which the lifecycle setup in initEventObserver triggers.
     */
    private val recommendViewModelProvider = LazyProvider { createRecommendViewModel() }
    private fun createRecommendViewModel(): RecommendViewModel {
        return HeytapViewModelProviders.of(getContext() as FragmentActivity)
            .get(RecommendViewModel::class.java)
    }

    /**
     * Lets the host override the orientation restored when fullscreen ends. A later
     * onConfigurationChanged outside fullscreen replaces it.
     */
    fun setRestoreOrientation(orientation: Int) {
        savedOrientation = orientation
    }

    /**
     * Stores hover mode in the ViewModel. The hoverMode observer then pushes it to the
     * coordinator.
     */
    fun setHoverMode(hoverModeBean: HoverModeBean) {
        controllerViewModelProvider.get().setHoverMode(hoverModeBean)
    }
}
