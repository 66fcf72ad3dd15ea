/*
 * Extends PlayerView into a live-stream player that overlays a LiveUIControllerView and a
 * VideoGesturesUI, turns player and ad callbacks into LivePlayerStatusViewModel status posts, and
 * lets the user pick a definition or seat through dialogs. Status, seat and detail posts only take
 * effect after bindViewModels, because every post goes through the nullable view-model fields. Its
 * observers copy the latest status play bean, seat type and detail bean back into this view, where
 * the dialogs, the VIP callback and the reports read them. Playback errors are sorted by message
 * into an early return, the account center, a bounded retry, status 5 or a network check. A retry
 * forces account expiry and re-fetches user info before LiveDetailUtil.startPlay restarts play,
 * and bindLifecycle ties pausing, background state and a stop on destroy to a host lifecycle.
 */
package com.heytap.yoli.livedetail.view

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.callback.UserInfoListener
import com.heytap.browser.player.common.ad.IAdPlayerListener
import com.heytap.browser.player.ui.PlayerView
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.longvideo.framework.utils.VideoGesturesUI
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.component.stat.VipPurchaseStat
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ServerClock
import com.heytap.yoli.livedetail.R
import com.heytap.yoli.livedetail.bean.LiveDetailBean
import com.heytap.yoli.livedetail.bean.LivePlayBean
import com.heytap.yoli.livedetail.dialog.LiveLegibilityDialog
import com.heytap.yoli.livedetail.util.LiveDetailUtil
import com.heytap.yoli.livedetail.viewmodel.LiveDetailViewModel
import com.heytap.yoli.livedetail.viewmodel.LivePlayerStatusViewModel
import com.heytap.yoli.livedetail.viewmodel.LiveSeatViewModel
import feeds.stat.FeedsStatisticsHelper
import film.FilmPlayerService
import ui.gesture.GestureCallback
import ui.gesture.SimpleGestureDetector
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicInteger
import listener.LiveDetailActionListener
import listener.LiveDetailPlayListener
import app.log4.YoliLog
import org.json.JSONObject
import app.log2.PlaybackUtils
import player.api.PlayerListener2
import app.common3.is16007Or16010
import app.common3.is16008
import app.common3.is16011
import app.service.ServiceRouter
import app.vip.callback.PayCallback
import app.vip.callback.PayTaskCallback2

/**
 * @Desc 直播播放视图
 **/
class LivePlayerView : PlayerView, LiveDetailActionListener {

    companion object {
        private const val TAG = "LivePlayerView"
    }

    private var liveDetailBean: LiveDetailBean? = null
    private var playerStateListener: OnPlayerStateChangeListener? = null
    /**
     * filmVipService receives this callback through jumpToPurchase after a successful payment, and
     * it is removed on detach. When the result is VIP, it posts status 0 and re-posts the seat
     * type of the last observed status play bean so the controller and seat observers refresh. A
     * non-VIP result or a failure changes nothing.
     */
    var mFetchVipInfoCallback: PayCallback = object : PayCallback {
        override fun onSuccess(isVip: Boolean, vipLevel: Int) {
            YoliLog.info(TAG, "mFetchVipInfoCallback, $statusPlayBean, isVIP: $isVip")
            if (isVip) {
                playerStatusModel?.status?.postValue(LivePlayerStatusViewModel.statusOf(0))
                seatModel?.seatLiveData?.postValue(statusPlayBean?.mCurrentSeatType)
            }
        }

        override fun onFail(error: String) {

        }
    }
    /**
     * Adds this view's own playback and ad listeners after the base registration.
     * unregisterPlayerListener removes the same two objects, so both methods must name the same
     * listeners.
     */
    override fun registerPlayerListener() {
        super.registerPlayerListener()
        player.addPlayerListener(playerListener)
        player.addAdPlayerListener(adPlayerListener)
    }

    private var gestureHandler: SimpleGestureDetector? = null

    /**
     * Replaced from playListener on each onPlay. It supplies the detail bean for the end-time
     * check, seat sync and report fields, and it stays null until the first onPlay.
     */
    private var livePlayBean: LivePlayBean? = null
    private var detailModel: LiveDetailViewModel? = null
    private var seatModel: LiveSeatViewModel? = null
    private var playerStatusModel: LivePlayerStatusViewModel? = null

    /**
     * Play bean carried by the most recent status the playerStatusModel observer saw. Only the VIP
     * callback reads it.
     */
    private var statusPlayBean: LivePlayBean? = null

    /**
     * Latest value observed on seatLiveData. While it is null, showDefinitionDialog returns
     * without showing anything.
     */
    private var seatType: LiveDetailBean.SeatTypeBean? = null

    private var muted = false
    private var buffering = false
    private var disposable: Disposable? = null

    var mLiveUIControllerView: LiveUIControllerView? = null
    var mVideoGesturesUI: VideoGesturesUI? = null

    private var playListener: LiveDetailPlayListener? = null

    private var definitionDialog: LiveLegibilityDialog<Any>? = null
    private var seatDialog: LiveLegibilityDialog<Any>? = null

    /**
     * True between the host's onPause and onResume. onPlay pauses again while it is set, so a play
     * that starts in the background does not keep running.
     */
    private var inBackground = false
    /**
     * Set to server time when the bound lifecycle reaches onCreate.
     */
    var mInUITime: Long = 0
    /**
     * Set to true once in onPlay, and only when mWindowStatus is 0 and no ad is playing. Nothing
     * in this class sets it back to false.
     */
    var mStartPlayIsReport = false
    /**
     * Set by bindLifecycle. A value of 1 is passed as the flag to brightness and volume scrolling,
     * and onPlay only sets the start flag while it is 0.
     */
    var mWindowStatus = 0

    var mOpenFrom: String? = null
    private var adPlaying: Boolean = false
    /**
     * Starts at 2, and onError sets it to 3 for every error before any filtering.
     */
    var mEndType = 2


    /**
     * Fraction of the content width that counts as a gesture edge. With a 1000 px wide content
     * layout, x below 300 is the left edge and x above 700 is the right edge. A move that starts
     * in the middle 400 px initializes neither brightness nor volume.
     */
    private val edgeRatio = 0.3f
    private val filmVipService: IFilmVipService by lazy {
        return@lazy ServiceRouter.getService(IFilmVipService::class.java)
    }
    /**
     * Each read builds a new VipPurchaseStat with the fixed id "live_HD_2" and no item.
     * buildPurchaseReport, by contrast, adds the stream sid.
     */
    private val vipEntranceReport: VipPurchaseStat
        get() = VipPurchaseStat().setVipEntrance(
            "purchase_entrance",
            null,
            "mongo_video_vip",
            "live_HD_2",
            null
        )

    /**
     * Starts at 1 and counts 16008 retries. At 1 an error raises it to 2 and retries, at 2 it
     * raises it to 3 and retries again, and at 3 the error is ignored, so two automatic retries
     * happen in a row. A successful fetchVipInfo with loading shown resets it to 1.
     */
    private val retryCount = AtomicInteger(1)

    /**
     * initView dereferences lifecycleOwner with !!, so construction throws if the base class has
     * no lifecycle owner at this point.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    private val playerListener = object : PlayerListener2 {
        override fun onPrepared() {
            YoliLog.info(TAG, "onPrepared")
            val sharPref = PlayControlPanel.getInstance().getPlayer()
            // Takes the definition level from the shared panel player's playable when that
            // playable is a LivePlayBean with a seat and definition. Otherwise it keeps the static
            // LiveDetailBean.sCurrentDefinition. The value is written back to the static before
            // the controller shows it.
            val definition = (sharPref.playable as? LivePlayBean)?.mCurrentSeatType?.currentDefinition?.level ?: LiveDetailBean.sCurrentDefinition
            LiveDetailBean.sCurrentDefinition = definition
            setDefinition(definition)
        }

        override fun onPlay() {
            YoliLog.info(TAG, "onPlay")
            val reporter = (playListener?.getLivePlayBean())
            // resetPlayer clears the touch listener, so each play re-attaches the gesture handler.
            setOnTouchListener(gestureHandler)

            if (!mStartPlayIsReport) {
                if (mWindowStatus == 0 && !isAdPlaying()) {
                    val map: MutableMap<String, String> = mutableMapOf()
                    if (!isOpenFromEmpty()) {
                        map["openFrom"] = getOpenFrom() ?: ""
                    }
                    mStartPlayIsReport = true
                }
            }
            playerStatusModel?.status?.postValue(LivePlayerStatusViewModel.statusOf(2))
            mLiveUIControllerView?.setVideoPlayStateUI(true)
            // Orientation changes are allowed only while the view is not muted.
            playListener?.getCurrentPageContext()?.setOrientationEnable(!muted)

            livePlayBean = reporter

            if (inBackground) {
                player?.pause()
            }
        }

        override fun onPause() {
            YoliLog.info(TAG, "onPause")
            mLiveUIControllerView?.setVideoPlayStateUI(false)
        }

        override fun onStop() {
            YoliLog.info(TAG, "onStop")
            mLiveUIControllerView?.setVideoPlayStateUI(false)
        }

        override fun onBufferingStart() {
            YoliLog.info(TAG, "onBufferingStart")
            // No loading indicator is shown when the player state is 6.
            if (player.state != 6) {
                onBuffering(true)
            }
        }

        override fun onBufferingStop() {
            YoliLog.info(TAG, "onBufferingStop")
            onBuffering(false)
        }

        override fun onRenderStart() {
            YoliLog.info(TAG, "onRenderStart")
            onBuffering(false)
        }

        // Runs on every position update. Once server time reaches the stream's endTime, it posts
        // status 7 and queues a pause on the view's message queue. Because the check repeats,
        // status 7 is posted again on each later update that arrives.
        override fun onPositionUpdate(position: Long) {
            val liveDetailBean = this@LivePlayerView.livePlayBean?.liveDetailBean
            liveDetailBean?.endTime?.let {
                if (ServerClock.getServerTime() >= it) {
                    playerStatusModel?.status?.postValue(LivePlayerStatusViewModel.statusOf(7))
                    post { player?.pause() }
                }
            }
        }

        override fun onError(what: Int, message: String?, extra: Any?) {
            YoliLog.info(TAG, "onError, what: $what, message: $message, extra: $extra")
            YoliLog.debugIf(
                true,
                TAG,
                "error what=" + what + "  message=" + message + "  extra=" + extra
            )
            // Recorded before any early return, so even a null message sets the end type.
            mEndType = 3
            if (null == message) {
                return
            }
            // Messages accepted by is16007Or16010 change no status here. showError filters them
            // the same way.
            if (is16007Or16010(message)) {
                return
            }
            // When a fragment activity is available, opens the account center and then fetches
            // user info without the loading view. A success restarts play but leaves retryCount as
            // it is, and a failure does nothing.
            if (is16011(message)) {
                val fragmentActivity =
                    ServiceRouter.getService(IAppService::class.java).getFragmentActivity()
                if (fragmentActivity != null) {
                    ServiceRouter.getService(IUniformLoginService::class.java)
                        .openAccountCenter(fragmentActivity)
                    fetchVipInfo(false)
                }
                return
            }
            // 自动重试，重试次数达到上限后不再重试
            if (is16008(message)) {
                if (retryCount.get() >= 3) {
                    return
                } else {
                    retryCount.incrementAndGet()
                    retryPlay()
                    return
                }
            }
            // Casts the current playable to LivePlayBean, which throws if it is another type, and
            // posts status 5 carrying that bean.
            if (message.contains("170003") ||
                message.contains(
                    "170005"
                )
            ) {
                val playBean = player.playable as LivePlayBean
                playerStatusModel?.status?.postValue(
                    LivePlayerStatusViewModel.PlayerStatus(
                        5, playBean
                    )
                )
                return
            }
            // Messages containing 110102 are ignored here and in showError. Any message not
            // matched above falls through to the network check.
            if (message.contains("110102")) {
                return
            }
            //网络变化
            handleNetworkChange()

        }

    }

    /**
     * Both overlays fill the view. The gestures UI is added after the controller, so it is drawn
     * above it.
     */
    private fun initView() {
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mVideoGesturesUI = VideoGesturesUI(context)
        mLiveUIControllerView = LiveUIControllerView(context, lifecycleOwner!!.lifecycle).apply {
            setLiveDetailBtnListener(this@LivePlayerView)
        }
        addView(mLiveUIControllerView, layoutParams)
        addView(mVideoGesturesUI, layoutParams)

        // The detector routes touches on this view to GestureListener. resetPlayer removes it, and
        // onPlay installs it again.
        gestureHandler = SimpleGestureDetector(this, GestureListener())
        setOnTouchListener(gestureHandler)
    }

    /**
     * Only x is compared with the content width, and y is ignored.
     */
    private fun isInLeftEdge(x: Float, y: Float) = x < mContentLayout.width * edgeRatio

    private fun isInRightEdge(x: Float, y: Float) =
        x > mContentLayout.width * (1 - edgeRatio)

    /**
     * When offline, posts status 3 and pauses. When connected, it only posts status 4 and leaves
     * playback as it is.
     */
    private fun handleNetworkChange() {
        if (!NetworkUtils.isConnected()) {
            playerStatusModel?.status?.postValue(LivePlayerStatusViewModel.statusOf(3))
            player?.pause()
        } else {
            playerStatusModel?.status?.postValue(LivePlayerStatusViewModel.statusOf(4))
        }
    }


    /**
     * 播放器是否正有效播放
     */
    private fun isPlaybackActive(): Boolean {
        // A null player counts as inactive. Player states 1, 2, 3 and 4 count as active, and every
        // other state does not.
        val mediaPlay = player ?: return false
        val currentState = mediaPlay.state
        return 1 == currentState
                || 3 == currentState
                || 2 == currentState
                || 4 == currentState
    }

    /**
     * Stores the buffering flag and shows or hides the controller's loading indicator to match.
     */
    private fun onBuffering(show: Boolean) {
        buffering = show
        mLiveUIControllerView?.setLoadingVisible(show)
    }


    /**
     * Muting turns off dragging, double tap and vertical moves, and horizontal moves are always
     * off. Single taps and move start and end still arrive while muted.
     */
    inner class GestureListener : GestureCallback {
        override fun enable(): Boolean = true

        override fun enableMove(): Boolean = !muted

        override fun onDown(x: Float, y: Float) {
        }

        override fun onSingleTap() {
            handleSingleTap()
        }

        /**
         * Pauses while PlaybackUtils.isPreparing reports true for the player, and otherwise calls
         * play.
         */
        override fun onDoubleTap() {
            player?.let { mp ->
                if (PlaybackUtils.isPreparing(mp)) {
                    mp.pause()
                } else {
                    mp.play()
                }
            }
        }

        override fun enableDoubleClick(): Boolean {
            // Double tap is off while muted or while the controller's playerState is 1.
            return !muted && mLiveUIControllerView?.playerState != 1
        }

        /**
         * Brightness or volume is only initialized when screenMode is false and the touch starts
         * in a side edge. A start in the middle initializes neither.
         */
        override fun onMoveStart(screenMode: Boolean, x: Float, y: Float) {
            if (!screenMode) {
                when {
                    isInLeftEdge(x, y) -> mVideoGesturesUI?.initBrightness()
                    isInRightEdge(x, y) -> mVideoGesturesUI?.initVolume()
                }
            }
        }

        override fun enableHorizontalMove(): Boolean {
            return false
        }

        override fun enableVerticalMove(): Boolean {
            // Vertical moves are allowed only in landscape and while not muted.
            return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && !muted
        }

        override fun onHorizontalMove(
            x1: Float,
            y1: Float,
            x2: Float,
            y2: Float,
            distance: Float
        ) {

        }

        override fun onVerticalMove(
            x1: Float,
            y1: Float,
            x2: Float,
            y2: Float,
            distance: Float
        ) {
            // Both the start and end points must lie in the same edge. A left-edge drag adjusts
            // brightness and closes the volume dialog. Any other drag closes the brightness dialog
            // and adjusts volume only when both points are in the right edge.
            if (isInLeftEdge(x1, y1) && isInLeftEdge(x2, y2)) {
                mVideoGesturesUI?.onBrightnessScroll(
                    y1, y2,
                    mWindowStatus == 1
                )
                mVideoGesturesUI?.dismissVolumeDialog()
            } else {
                if (isInRightEdge(x1, y1) && isInRightEdge(x2, y2)) {
                    mVideoGesturesUI?.onVolumeScroll(
                        y1, y2,
                        mWindowStatus == 1
                    )
                }
                mVideoGesturesUI?.dismissBrightnessDialog()
            }
        }


        override fun onMoveEnd(screenMode: Boolean) {
            mVideoGesturesUI?.dismissAll()
        }
    }

    /**
     * 设置画质
     */
    override fun syncSeatType() {
        // Posts the seat type of the bean from the last onPlay. Before the first onPlay that value
        // is null.
        if (player == null) return
        seatModel?.seatLiveData?.postValue(livePlayBean?.mCurrentSeatType)
    }

    fun setILiveDetailPlayListener(iLiveDetailPlayListener: LiveDetailPlayListener) {
        playListener = iLiveDetailPlayListener
    }

    override fun onMuteChanged(mute: Boolean?) {
        // The !! throws when a null mute value arrives.
        setMuted(mute!!)
    }

    /**
     * 播放错误时，重试播放，重新走起播流程
     */
    override fun retryPlay() {
        //设置loading
        setControlViewLoadingView(true)
        //重置UI状态，保证UI的一致性
        playerStatusModel?.status?.postValue(LivePlayerStatusViewModel.statusOf(1))
        // Order matters: the loading view (which also hides the VIP buy layout) and status 1 come
        // first. Account expiry is then forced so the following user-info fetch runs with loading
        // on. A success resets retryCount and restarts play, and a failure hides loading and
        // re-checks the network.
        val loginService = ServiceRouter.getService(IUniformLoginService::class.java)
        loginService.forceUserAccountExpired(true)
        fetchVipInfo()
    }

    //设置开屏的loading图片是否呈现
    private fun setControlViewLoadingView(isShow: Boolean) {
        mLiveUIControllerView?.setShowLoadingView(isShow)
        if (isShow) {
            //隐藏购买VIP布局
            mLiveUIControllerView?.setVipBuyContainerVisibility(GONE)
        }
    }

    /**
     * When user info succeeds, play is restarted with the current playable, but only if a status
     * view model is bound. On a failure after a retry, the loading view is hidden and the network
     * status is posted.
     */
    private fun fetchVipInfo(showLoading: Boolean = true) {
        FilmPlayerService().observeUserInfo(
            object : UserInfoListener {
                override fun onSuccess(token: String) {
                    if (showLoading) {
                        // Only the loading path resets the retry counter. The 16011 path calls
                        // this with false and so keeps the current count.
                        retryCount.set(1)
                    }
                    playerStatusModel?.let {
                        // The current playable is cast to LivePlayBean, and play restarts only
                        // when a status view model is bound.
                        val playBean = player.playable as LivePlayBean
                        LiveDetailUtil.startPlay(
                            playBean,
                            this@LivePlayerView,
                            it
                        )
                    }
                }

                override fun onFail(error: String) {
                    if (showLoading) {
                        setControlViewLoadingView(false)
                        handleNetworkChange()
                    }
                }
            },
            lifecycleOwner!!.lifecycle
        )
    }

    /**
     * Orientation is toggled through the page context before the field changes, and muted then
     * gates the gesture callbacks.
     */
    fun setMuted(mute: Boolean) {
        playListener?.getCurrentPageContext()?.setOrientationEnable(!mute)
        muted = mute
    }

    /**
     * Observers are registered only when lifecycleOwner is non-null. Each call adds another set of
     * observers for the given models.
     */
    fun bindViewModels(
        liveDetailModel: LiveDetailViewModel, liveSeatModel: LiveSeatViewModel,
        playerStatusModel: LivePlayerStatusViewModel
    ) {
        detailModel = liveDetailModel
        seatModel = liveSeatModel
        this.playerStatusModel = playerStatusModel
        lifecycleOwner?.let { lifecycle ->
            this.playerStatusModel?.status?.observe(lifecycle) { playerStatusAndSeatType ->
                statusPlayBean = playerStatusAndSeatType.playBean
                mLiveUIControllerView?.setVideoPlayerState(playerStatusAndSeatType)
            }

            seatModel?.seatLiveData?.observe(lifecycle) { seatType: LiveDetailBean.SeatTypeBean? ->
                this@LivePlayerView.seatType = seatType
            }

            detailModel?.liveDetail?.observe(lifecycle) { liveDetailBean: LiveDetailBean? ->
                this@LivePlayerView.liveDetailBean = liveDetailBean
            }
        }

        // When offline at bind time, status 3 is posted right away, without waiting for a playback
        // error.
        if (!NetworkUtils.isConnected()) {
            this.playerStatusModel?.status?.postValue(LivePlayerStatusViewModel.statusOf(3))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
        // The pay-success callback is removed when the view is detached.
        filmVipService.removeVipListener(mFetchVipInfoCallback)
    }


    /********************************各种动作回调*******************************/
    /**
     * 画质弹窗
     */
    override fun showDefinitionDialog() {
        // Shows the current seat's definitions in reversed order and preselects the one
        // LiveDetailBean.findCurrentDefinition returns. The context is cast to AppCompatActivity
        // to reach its fragment manager.
        val seatType = this.seatType ?: return
        definitionDialog = LiveLegibilityDialog.newInstance()
        val definitionList = seatType.definitionList
        if (definitionList != null) {
            definitionDialog?.setData(definitionList.reversed())
        }
        definitionDialog?.setSelectedItem(
            LiveDetailBean.findCurrentDefinition(
                seatType
            )
        )
        definitionDialog?.setSelectedSeatType(this.seatType)
        definitionDialog?.show((context as AppCompatActivity).supportFragmentManager, "")
        // When offline, a tap only shows a toast and the dialog stays open. Otherwise the tap
        // builds a seat type that pairs the dialog's seat with the chosen definition, posts it,
        // and closes the dialog.
        definitionDialog?.setItemClickListener { adapter, position ->
            if (!NetworkUtils.isConnected()) {
                ToastUtils.show(context.getString(R.string.stroy_list_check_network_net))
                return@setItemClickListener
            }
            val newSeatType = LiveDetailBean.generateCurrentSeatTypeBean(
                seatType,
                adapter.data[position] as LiveDetailBean.DefinitionTypeBean
            )
            seatModel?.seatLiveData?.postValue(newSeatType)
            definitionDialog?.dismiss()
            definitionDialog = null
        }

        // The HD entry show time is reported only while no payment is in progress.
        if (!filmVipService.isPaying()) {
            buildPurchaseReport("HD_live_2").reportShowTime(System.currentTimeMillis().toString())
        }
    }

    /**
     * 机位弹窗
     */
    override fun showSeatDialog() {
        // Returns early until a detail bean has been observed. The seat list comes from that bean,
        // and the current seatType is preselected.
        if (liveDetailBean == null) return
        seatDialog = LiveLegibilityDialog.newInstance()
        seatDialog?.let { seatDialog ->
            val seatList = liveDetailBean?.seatList
            if (seatList != null) {
                seatDialog.setData(seatList)
            }
            seatDialog.setSelectedItem(seatType)
            seatDialog.show((context as AppCompatActivity).supportFragmentManager, "")
            seatDialog.setItemClickListener { adapter, position ->
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.show(context.getString(R.string.stroy_list_check_network_net))
                    return@setItemClickListener
                }
                val seatType = adapter.data[position] as LiveDetailBean.SeatTypeBean
                // The chosen seat keeps the definition that findCurrentDefinition picks for it,
                // rather than the definition of the previous seat.
                val newSeatType = LiveDetailBean.generateCurrentSeatTypeBean(
                    seatType,
                    LiveDetailBean.findCurrentDefinition(seatType)
                )
                seatModel?.seatLiveData?.postValue(newSeatType)
                this.seatDialog?.dismiss()
                this.seatDialog = null
                // Reports the click with the tapped position, the sid and title from the last
                // played bean (or empty strings), and the chosen seat's title and eid as extras.
                FeedsStatisticsHelper.fillCommonStatistics(
                    null,
                    "live",
                    null, null, null, position, "-1", "liveVideo"
                    , null, null, null, this.livePlayBean?.liveDetailBean?.sid ?: "",
                    livePlayBean?.liveDetailBean?.title ?: ""
                ).mergeExtras(mutableMapOf<String, String?>().apply {
                    put("contentProvider", livePlayBean?.liveDetailBean?.source ?: "")
                    put("title", seatType.title)
                    put("docID", seatType.eid)
                    put("classID", livePlayBean?.liveDetailBean?.contentType ?: "")
                    put("clipFrom", "30")
                }).reportNormalContentClick(false)
            }
        }
    }

    /**
     * 购买vip
     */
    override fun onVipEntranceClick() {
        // Opens the purchase flow first and then reports the entrance click.
        showVipPayDialog()
        vipEntranceReport.reportClick()
    }

    /**
     * Shows the controls and VIP buy layout, and drops the touch listener so gestures stay off
     * until the next onPlay. It also releases the controller lock, stops the player, and reports
     * the VIP entrance as shown.
     */
    override fun resetPlayer() {
        mVideoGesturesUI?.dismissAll()
        resetControllerState()
        setOnTouchListener(null)
        mLiveUIControllerView?.setLoadingVisible(false)
        mLiveUIControllerView?.toggleControls(true)
        mLiveUIControllerView?.setVipBuyContainerVisibility(VISIBLE)
        hideController()
        player?.stop()
        vipEntranceReport.reportShowTime(System.currentTimeMillis().toString())
    }

    override fun setPlayingState(isPlay: Boolean) {
        // Either call is skipped when player is null.
        if (isPlay) player?.play() else player?.pause()
    }

    /**
     * While playback is active, the controller refreshes its player state. Otherwise it re-runs
     * its configuration handling.
     */
    fun toggleControlPanel() {
        mLiveUIControllerView?.let { controller ->
            if (isPlaybackActive()) {
                controller.refreshPlayerState()
            } else {
                controller.onConfigurationChanged()
            }
        }
    }

    /**
     * Each call adds a new observer to the given lifecycle, and mWindowStatus takes the latest
     * status passed in.
     */
    fun bindLifecycle(lc: Lifecycle, status: Int) {
        mWindowStatus = status
        lc.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                mInUITime = ServerClock.getServerTime()
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                inBackground = false
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                inBackground = true
                player?.pause()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                // On destroy, VIP info is refreshed. The player is stopped only when
                // PlayerStrategyUtils.isSamePlayable reports that the shared PlayControlPanel
                // still holds this view's playable.
                filmVipService.refreshVipInfo(LivePlayerView::class.java.toString())
                val model = PlayControlPanel.getInstance()
                if (PlayerStrategyUtils.isSamePlayable(model, playable)) {
                    player?.stop()
                }
            }
        })
    }

    /**
     * Clears the ad flag and releases the controller lock.
     */
    fun resetAdState() {
        adPlaying = false
        hideController()
    }

    /**
     * Keeps the controller locked while an ad plays and unlocked otherwise.
     */
    fun refreshControllerLock() {
        if (adPlaying) {
            showController()
        } else {
            hideController()
        }
    }

    /**
     * After the full reset, the text above the VIP entry is shown.
     */
    override fun onPlaybackReset() {
        resetPlayer()
        mLiveUIControllerView?.showVipAboveText()
    }

    /**
     * Applies the same message filters as onError, but without the login, retry or status 5
     * branches. Any other message leads to a network check and releases the controller lock.
     */
    override fun showError(what: Int, message: String?, extra: Any?) {
        super.showError(what, message, extra)
        if (is16007Or16010(message)) {
            return
        }
        if (message != null && message.contains("110102")) {
            return
        }
        //网络变化
        handleNetworkChange()
        hideController()
    }

    /**
     * These two helpers only clear or set the controller lock.
     */
    private fun hideController() {
        mLiveUIControllerView?.clearControllerLock()
    }

    private fun showController() {
        mLiveUIControllerView?.setControllerLock()
    }

    /**
     * 开启关闭内置广告控制栏
     */
    private val adPlayerListener = object : IAdPlayerListener {

        // Ads lock the controller while they play and unlock it when they complete. An ad start
        // also reports the ad-skip purchase entry as shown.
        override fun onAdComplete() {
            YoliLog.info(TAG, "onAdComplete")
            setAdPlaying(false)
            hideController()
        }

        override fun onAdStartPlaying() {
            YoliLog.info(TAG, "onAdStartPlaying")
            setAdPlaying(true)
            showController()
            buildPurchaseReport("ad_skip_2").reportShowTime(System.currentTimeMillis().toString())
        }

        // Ignored while a payment is in progress. Otherwise it opens the purchase dialog and
        // reports an ad-skip click.
        override fun onAdVipRequired(from: Int) {
            if (filmVipService.isPaying()) return
            showVipPayDialog()
            buildPurchaseReport("ad_skip_2").reportClick()
        }

    }

    /**
     * Closes whichever dialogs are open and drops the references, so the next show builds fresh
     * instances.
     */
    fun dismissDialogs() {
        definitionDialog?.dismiss()
        definitionDialog = null

        seatDialog?.dismiss()
        seatDialog = null
    }

    override fun unregisterPlayerListener() {
        super.unregisterPlayerListener()
        player.removePlayerListener(playerListener)
        player.removeAdPlayerListener(adPlayerListener)
    }

    /**
     * Marks playback as paused by the player before opening the purchase flow with the stream sid.
     * After a successful payment, it re-fetches VIP state through mFetchVipInfoCallback and marks
     * playback as stopped by the player. Every result is logged.
     */
    fun showVipPayDialog() {
        playListener?.markPausedByPlayer()
        filmVipService.showVipPurchase(
            LivePlayerView::class.java.toString(),
            object : PayTaskCallback2 {
                override fun onPayTaskResult(
                    success: Boolean,
                    resultData: JSONObject?,
                    statusMsg: String?
                ) {
                    if (success) {
                        //重新拉取用户的VIP态
                        filmVipService.jumpToPurchase(
                            mFetchVipInfoCallback, "mongo_video_vip", 2, false
                        )
                        playListener?.markStoppedByPlayer()
                    }
                    YoliLog.debugIf(
                        true,
                        TAG,
                        "success=" + success + "    statusMsg=" + statusMsg + "   resultData=" + resultData
                    )
                }
            }, 18,
            null, livePlayBean?.liveDetailBean?.sid, null
        )
    }

    fun stopPlayer() {
        setPlayingState(false)
    }

    fun resetControllerState() {
        mLiveUIControllerView?.unlockControls()
    }

    /**
     * With no player, nothing happens. A visible controller is hidden, and a hidden controller is
     * refreshed only while playback is active.
     */
    private fun handleSingleTap() : Boolean {
        if (mPlayer == null) return false
        
        mLiveUIControllerView?.let { controller -> 
            if (controller.getVideoPlayControllerVisible()) {
                controller.toggleControls(false)
                return true
            }
            if (!controller.getVideoPlayControllerVisible() && isPlaybackActive()) {
                controller.refreshPlayerState()
                return true
            }
        }
        return false
    }

    /**
     * True when getOpenFrom returns null or an empty string.
     */
    fun isOpenFromEmpty() = getOpenFrom().isNullOrEmpty()
    fun isAdPlaying() = adPlaying

    fun setAdPlaying(playing: Boolean) {
        adPlaying = playing
    }

    private fun buildPurchaseReport(adId: String): VipPurchaseStat {
        val adItem = livePlayBean?.liveDetailBean?.sid
        return VipPurchaseStat().setVipEntrance(
            "purchase_entrance",
            null,
            "mongo_video_vip",
            adId, adItem
        )
    }


    /**
     * The host context must be an Activity. Uri.parse throws on a null string, so the extra must
     * be present. The result is the openFrom query value, or null when the parameter is absent.
     */
    fun getOpenFrom(): String? {
        val url = (context as Activity).intent.getStringExtra(
            "NTeRQWvye18AkPd6G"
        )
        val uriApp = Uri.parse(url)
        return uriApp.getQueryParameter(
            "openFrom"
        )
    }

    /**
     * Only updates the quality shown by the controller. It does not change the stream.
     */
    fun setDefinition(definition: Int) {
        mLiveUIControllerView?.setVideoQuality(definition)
    }

    fun resetControllerView() {
        mLiveUIControllerView?.onConfigurationChanged()
    }

    /**
     * Re-posts the last observed seat type unchanged, so seat observers receive it again.
     */
    override fun postCurrentSeatType() {
        seatModel?.seatLiveData?.postValue(seatType)
    }

    fun setOnPlayerStateChangeListener(playerStateChangeListener: OnPlayerStateChangeListener?) {
        this.playerStateListener = playerStateChangeListener
    }

    /**
     * Receives each player state change after the base class has handled it, and only one listener
     * is held at a time.
     */
    fun interface OnPlayerStateChangeListener {
        fun onChange(state: Int)
    }

    override fun onPlayerStateChange(state: Int) {
        super.onPlayerStateChange(state)
        playerStateListener?.onChange(state)
    }

    fun setOnShowUIControllerView(onShowUIControllerView: LiveUIControllerView.UiVisibilityListener?) {
        mLiveUIControllerView?.setOnShowUIControllerView(onShowUIControllerView)
    }

    fun setTitle(title: String?) {
        mLiveUIControllerView?.setTitle(title)
    }
}
