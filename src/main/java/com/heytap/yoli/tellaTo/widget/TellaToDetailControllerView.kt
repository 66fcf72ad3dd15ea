package com.heytap.yoli.tellaTo.widget

import com.heytap.yoli.tellaTo.R
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.garberex.appcompat.button.COUIButton
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.config.business.TellaToBottomAdConfigManager
import com.heytap.config.business.TellaToConfigManager
import com.heytap.config.utils.TellaToLogger
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.video.unified.biz.entity.UnifiedTellaToDetailEntity
import com.heytap.yoli.commoninterface.detailfeed.viewmodel.bean.AccuseArg
import com.heytap.yoli.component.utils.DateUtils2
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.ellatia.ui.widget.TellaToExpandTextView
import com.heytap.yoli.tellaTo.detailfeed.feed.ui.TellaToDetailFeedFragment
import com.heytap.yoli.tellaTo.fragment.TellaToDetailFragment
import com.heytap.yoli.tellaTo.statistics.TellaToReporter
import com.heytap.yoli.tellaTo.statistics.withEntityPosition
import com.heytap.yoli.tellaTo.utils.TellaToManager
import com.heytap.yoli.tellaTo.utils.getItemContextPresenter
import com.heytap.yoli.tellaTo.viewmodel.TellaToDetailViewModel
import app.feed.entity.categoryName
import app.feed.entity.issuedReason2
import app.feed.entity.source3
import com.renvivel.mgutil.DensityUtils
import app.pref.PrefsHelper
import adapteritem.ItemContext
import longvideo.home.gesture.LongClickGesture
import kotlin.math.abs

/**
 * Must be bound with bindEpisode before the fragment, reporter and view model are available; until
 * then each of them is null and every call that uses them does nothing.
 */
class TellaToDetailControllerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {
    companion object {
        const val TAG = "TellaToDetailCoverView"
        /**
         * Countdown length before setControlsHidden(true) runs; it is restarted only while the
         * controls are shown.
         */
        const val AUTO_HIDE_TIMEOUT_MS = 5000
        const val TICK_INTERVAL_MS = 1000
        /**
         * Fallback for both the current index and the total size in isLastEpisode, so missing data
         * counts as the last episode.
         */
        const val DEFAULT_EPISODE_INDEX: Int = 1
        /**
         * Added on top of the remaining playback time when the countdown starts, so the tip
         * outlives the end of the video by half a second.
         */
        const val AUTO_NEXT_DELAY_MS = 500
        /**
         * 水平滑动判定的阈值
         */
        const val SWIPE_THRESHOLD = 20
        /**
         * 开始自动展示“即将播放xx”的阈值
         */
        const val AUTO_NEXT_THRESHOLD_MS: Int = 5000
    }

    /**
     * Position of the last ACTION_DOWN in this view's own coordinates; isHorizontalMove measures
     * against downX.
     */
    private var downX = 0f
    private var downY = 0f
    private var isClickCandidate = false // 是否为点击候选
    /**
     * Both flags are reset on every ACTION_DOWN, and together they decide whether a gesture in the
     * hot spot is intercepted, forwarded and finished.
     */
    private var horizontalMoved = false // 是否发生过水平移动

    /**
     * Null when the down landed outside the bottom hot spot, which makes recordTouchMove skip all
     * tracking for that gesture.
     */
    private var touchTracker: LongClickGesture? = null

    /**
     * Created only when infoView exists; it is posted and removed by bindTagInfo and
     * removeHideRunnable.
     */
    private var hideRunnable: TellaToControllerViewUtil.FadeOutRunnable? = null
    private var autoHideTimer: CountDownTimer? = null
    private var autoToDetailTimer: CountDownTimer? = null
    /**
     * Set once the end-of-episode countdown has been requested, so later progress ticks do not
     * start it again; only resetAutoNext clears it.
     */
    private var autoNextTriggered = false

    /**
     * True after the auto-hide timer has fired; while it stays true onPlayProgress starts no new
     * timer, until restoreControls clears it.
     */
    private var controlsHidden = false
    private var reporter: TellaToReporter? = null
    private val titleView: TextView?
    private val briefIntroView: TellaToExpandTextView?
    private val bottomLayout: LinearLayout?
    private val muteIcon: ImageView
    /**
     * Also written directly through controlGroupVisible, which does not touch controlsHidden.
     */
    private val controlGroup: ViewGroup?
    private val playSpeedPanel: TellaToPanelPlaySpeedView?
    private val extraGroup: ViewGroup?
    private val infoView: TextView?
    // 底部剧集区域相关字段
    private val episodeLayout: FrameLayout?
    private val bottomHotSpot: FrameLayout?
    private val episodeTitleView: TextView?
    private val contentListButton: ImageView?
    private val autoNextTipView: TextView?
    private val episodeCountView: TextView?
    private val adContainer: ViewGroup?
    private val adButton: COUIButton?
    private val tagView: TextView?
    private val loadingLayout: LinearLayout?
    private val loadingAnimation: LottieAnimationView?
    private var viewModel: TellaToDetailViewModel? = null
    /**
     * Gets its click listener in bindEpisode, where the listener captures the entity passed to the
     * report page.
     */
    private val feedbackButton: ImageView?

    private val touchArea: ImageView?

    class EmptyTouchListener: View.OnTouchListener {
        // Returns false for every event, so the listener never consumes a touch and the touch
        // area's own handling still runs.
        override fun onTouch(view: View?, event: MotionEvent?): Boolean = false
    }

    /**
     * Looks up every child view once; the bottom ad config is read here to size the episode bar:
     * 0dp when the ad is shown, 56dp otherwise.
     */
    init {
        inflate(context, R.layout.view_short_drama_detail_controller, this)
        feedbackButton = findViewById(R.id.iv_short_drama_detail_feedback)
        titleView = findViewById(R.id.tv_short_drama_detail_title)
        briefIntroView = findViewById(R.id.short_drama_detail_expend_tv)
        bottomLayout = findViewById(R.id.layout_short_drama_detail_title)
        episodeLayout = findViewById(R.id.short_drama_detail_episode_select_layout)
        bottomHotSpot = findViewById(R.id.bottom_hot_spot)
        loadingLayout = findViewById(R.id.ll_short_drama_loading)
        loadingAnimation = findViewById(R.id.lav_short_drama_loading)
        episodeTitleView = findViewById(R.id.short_drama_detail_episode_title_tv)
        contentListButton = findViewById(R.id.iv_short_drama_open_list)
        autoNextTipView = findViewById(R.id.tv_short_drama_detail_next_tips)
        episodeCountView = findViewById(R.id.short_drama_detail_episode_tv)
        adContainer = findViewById(R.id.short_drama_detail_ad_layout)
        if (TellaToBottomAdConfigManager.shouldShowBottomAd()) {
            adContainer?.isVisible = true
            episodeLayout?.let {
                val params = it.layoutParams
                params.height = DensityUtils.dpToPx(context, 0f)
                it.layoutParams = params
            }
        } else {
            // Invisible rather than gone, so the ad container still keeps its layout space when no
            // ad is shown.
            adContainer?.isInvisible = true
            episodeLayout?.let {
                val params = it.layoutParams
                params.height = DensityUtils.dpToPx(context, 56f)
                it.layoutParams = params
            }
        }
        adButton = findViewById(R.id.short_drama_detail_ad_tv)
        adContainer?.let {
            // The button goes in the same array as its container; the container check only guards
            // the container, so adButton may still be null here.
            StViewScaleUtils.attachScaleTouchListeners(arrayOf(it, adButton), false)
        }
        // 版权标签
        tagView = findViewById(R.id.short_drama_detail_tag_tv)
        infoView = findViewById(R.id.short_drama_bottom_bar_info)
        infoView?.let {
            hideRunnable = TellaToControllerViewUtil.FadeOutRunnable(it)
        }
        muteIcon = findViewById(R.id.iv_mute)
        controlGroup = findViewById(R.id.short_drama_control_group)
        playSpeedPanel = findViewById(R.id.short_drama_panel_play_speed)
        extraGroup = findViewById(R.id.short_drama_layout_extra_group)
        // The mute icon is hidden at creation and nothing else in this class shows it again.
        muteIcon.isGone = true
        touchArea = findViewById(R.id.touch_area)
        touchArea?.setOnTouchListener(EmptyTouchListener())
    }

    /**
     * Starts a fresh gesture; the tracker gets the down position and wall-clock time so it can
     * tell a long press later.
     */
    private fun recordTouchDown(event: MotionEvent) {
        downX = event.x
        downY = event.y
        isClickCandidate = false
        horizontalMoved = false
        touchTracker = LongClickGesture(downX, downY, System.currentTimeMillis())
    }

    /**
     * Both flags only move from false to true during a gesture, so once a long press or a
     * horizontal move is seen, the rest of the gesture counts as a time-bar drag.
     */
    private fun recordTouchMove(event: MotionEvent) {
        if (touchTracker == null) return
        if (touchTracker?.checkLongGesture(event) == true) {
            this.isClickCandidate = true
        }
        if (isHorizontalMove(event)) {
            horizontalMoved = true
        }
    }

    /**
     * 当播放进度改变的时候，会触发该方法。
     * @param position 当前播放时间。
     * @param duration 视频的长度。
     */
    fun onPlayProgress(position: Long, duration: Long) {
        // Runs before the panel check, so the end-of-episode countdown is evaluated even while a
        // panel keeps the controls on screen.
        checkAutoToNext(position, duration)
        //面板展示时不自动隐藏
        fragment?.let {
            // A showing panel cancels the auto-hide countdown on every progress tick, so the five
            // seconds restart in full once the panel closes.
            if (it.isPanelShowing()) {
                cancelAutoHide()
                return
            }
        }
        //自动隐藏逻辑
        if (autoHideTimer == null && !controlsHidden) {
            startAutoHideTimer()
        }
    }

    /**
     * 统一设置控制项的显隐
     */
    private fun setControlsHidden(hidden: Boolean) {
        // The flag is stored first, so the fragment callback below already sees the new state.
        controlsHidden = hidden
        controlGroup?.isVisible = !hidden
        bottomLayout?.isVisible = !hidden
        fragment?.updateTopDramaGuide(!hidden)
        // Without the ad config the container stays invisible whatever hidden is, so showing the
        // controls never reveals it.
        if (TellaToBottomAdConfigManager.shouldShowBottomAd()) {
            adContainer?.isVisible = !hidden
        } else {
            adContainer?.isInvisible = true
        }
        // Closes the speed popup both when hiding and when showing, so it never outlives a
        // visibility change.
        playSpeedPanel?.hidePopup()
    }
    private fun postAutoPlayNextEvent() {
        // Posts a null value on the shared bus key; receivers react to the event itself, not to a
        // payload.
        LiveDataBus.get().with("event_list_page_auto_play_next", UnifiedTellaToDetailEntity::class.java).postValue(null)
    }

    /** Whether the control group shows; the detail holder hides it while the page is in full-screen mode. */
    var controlGroupVisible: Boolean
        get() = controlGroup?.isVisible == true
        set(visible) {
            // Only the control group changes; controlsHidden, the title layout and the ad are left
            // as they were.
            controlGroup?.isVisible = visible
        }

    /**
     * 外部调用：恢复控件显隐为正常状态。
     *
     * @return 原来是否已隐藏
     */
    fun restoreControls(): Boolean {
        // The old hidden state is read before setControlsHidden(false) overwrites it, so callers
        // learn whether anything was actually restored.
        val result = controlsHidden
        cancelAutoHide()
        setControlsHidden(false)
        return result
    }

    /**
     * 暂停播放
     */
    fun pausePlay() {
        TellaToLogger.debugLazy(TAG, { "pausePlay" })
        // Only the hide timer is cancelled; a running end-of-episode countdown keeps going while
        // playback is paused.
        cancelAutoHide()
    }

    /**
     * 停止播放
     */
    fun stopPlay() {
        TellaToLogger.debugLazy(TAG, { "stopPlay" })
        // Unlike pausePlay, this also drops the next-episode countdown and its tip, but it leaves
        // autoNextTriggered set.
        cancelAutoToDetail()
        cancelAutoHide()
    }

    /**
     * Hides the tip and stops the countdown without clearing autoNextTriggered, so progress ticks
     * cannot start the countdown again until resetAutoNext.
     */
    private fun cancelAutoToDetail() {
        TellaToLogger.debugLazy(TAG, { "cleanTimer" })
        autoNextTipView?.isGone = true
        autoToDetailTimer?.cancel()
        autoToDetailTimer = null
    }

    /**
     * 重置当前播放的自动播放参数
     */
    fun resetAutoNext() {
        // Cleared before the timer is cancelled, so the next progress past the threshold may start
        // the countdown again.
        autoNextTriggered = false
        cancelAutoToDetail()
    }

    private fun cancelAutoHide() {
        autoHideTimer?.cancel()
        autoHideTimer = null
    }

    private fun updateLayoutVisibility(isShowRcmdLayout: Boolean) {
        // Invisible keeps layout space, so the rest of the layout does not shift when the
        // recommendation layout is shown over these views.
        episodeLayout?.isInvisible = isShowRcmdLayout
        bottomLayout?.isInvisible = isShowRcmdLayout
    }

    //判断是否为最后一集
    private fun isLastEpisode(): Boolean {
        // Index and total both fall back to 1; with no view model this gives 1 >= 1, so the
        // episode counts as the last one and no countdown starts.
        val currentIndex = viewModel?.getEpisodeIndexLiveData()?.value ?: DEFAULT_EPISODE_INDEX
        val currentDrama = viewModel?.currentDrama
        val totalEpisodes = currentDrama?.totalSize ?: DEFAULT_EPISODE_INDEX
        return currentIndex >= totalEpisodes
    }

    private fun checkAutoToNext(position: Long, duration: Long) {
        if (isLastEpisode()) return
        // The first condition skips the first five seconds, so a 4000 ms video never qualifies.
        // The countdown also requires the config switch and must not have been triggered yet for
        // this episode.
        if (position >= AUTO_NEXT_THRESHOLD_MS && TellaToConfigManager.isAutoJumpToDetailPlay() && !autoNextTriggered) {
            val showNextTipMs = duration - position
            // Example: duration 60000 and position 55000 give showNextTipMs 5000, so the countdown
            // runs for 5500 ms. For an 8000 ms video it first fires at position 5000, with 3000 +
            // 500 ms.
            if (position >= duration - AUTO_NEXT_THRESHOLD_MS) {
                TellaToLogger.debugLazy(TAG, { "开始5s倒计时" })
                autoNextTriggered = true
                startAutoToDetailTimer(showNextTipMs + AUTO_NEXT_DELAY_MS) //多加500ms
            }
        }
    }

    /**
     * Reads itemContext on every access, so it stays null until bindEpisode has run and follows
     * whatever context was bound last.
     */
    private val fragment: TellaToDetailFragment?
        get() = (itemContext?.fragment as? TellaToDetailFragment)

    private fun startAutoHideTimer() {
        // onTick is empty; only onFinish matters, and it hides the controls and then clears the
        // field so onPlayProgress can start a new timer later.
        autoHideTimer = object : CountDownTimer(AUTO_HIDE_TIMEOUT_MS.toLong(), TICK_INTERVAL_MS.toLong()) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                setControlsHidden(true)
                autoHideTimer = null
            }
        }.start()
    }

    private fun startAutoToDetailTimer(time: Long) {
        val now = System.currentTimeMillis()
        // The tip is shown at most once per interval, checked against the saved time of the last
        // display. When the check fails nothing is shown, yet autoNextTriggered stays set for this
        // episode.
        if (DateUtils2.isIntervalExpired(now, PrefsHelper.getTellaToDetailTipShowTime())) {
            PrefsHelper.saveTellaToDetailTipShowTime(System.currentTimeMillis())

            autoNextTipView?.let { tipView ->
                tipView.setOnClickListener {
                    it.isVisible = false
                    cancelAutoToDetail()
                    postAutoPlayNextEvent()
                    reporter?.reportContentClick("autoClick_next_episode")
                }

                tipView.isVisible = true
            }
            autoToDetailTimer = object : CountDownTimer(time, TICK_INTERVAL_MS.toLong()) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division rounds down, so with 5500 ms remaining the tip reads 5
                    // seconds and the last tick shows 0.
                    val secondsRemaining: Long = millisUntilFinished / 1000 // 转换为秒
                    TellaToLogger.debugLazy(TAG, { "secondsRemaining-->$secondsRemaining" })
                    autoNextTipView?.text =
                        context.getString(R.string.short_drama_next_episode, secondsRemaining.toString())
                }

                override fun onFinish() { // 倒计时结束
                    TellaToLogger.debugLazy(TAG, { "倒计时结束" })
                    autoNextTipView?.isVisible = false
                }
            }.start()
        }
    }

    /**
     * Cancels a pending fade-out of the qualification info, for example before this view is
     * reused.
     */
    fun removeHideRunnable() {
        hideRunnable?.let { removeCallbacks(it) }
    }

    /**
     * 重新绑定底部信息栏，并重新安排其隐藏任务
     * */
    fun bindTagInfo(tellaToInfo: TellaToInfo) {
        // The pending fade-out is removed before it is posted again, so rebinding never leaves two
        // fade-outs queued for the same view.
        infoView?.let {
            hideRunnable?.let { runnable ->
                it.removeCallbacks(runnable)
                TellaToControllerViewUtil.postAfterIcpDelay(it, tellaToInfo, runnable)
            }
        }
    }

    /**
     * 绑定剧集信息，更新 UI 并设置点击监听。
     */
    fun bindEpisode(videoInfo: UnifiedTellaToDetailEntity, position: Int, itemContext: ItemContext) {
        // Stored first, because the fragment getter and the click listeners below read it.
        this.itemContext = itemContext
        // The reporter is created only for the first bind and reused afterwards; each bind only
        // updates its position and entity.
        if (reporter == null) {
            reporter = TellaToReporter.create(itemContext, moduleType = "inner_tellaTo")
        }
        reporter?.withEntityPosition(position, videoInfo)
        feedbackButton?.setOnClickListener {
            reporter?.reportContentClick("feed_back")
            navigateToReport(videoInfo)
        }
        // The view model comes from the item's presenter; isLastEpisode and setCurrentEpisode use
        // it.
        val presenter = itemContext.getItemContextPresenter()
        viewModel = presenter?.getViewModel()
        titleView?.text = videoInfo.episode.title
        titleView?.setOnClickListener {
            reporter?.reportContentClick("title")
        }
        // Formats the episode prefix with an empty description; only its length is used below,
        // minus one, as the second argument to setExpandableText.
        val str = context.getString(
            R.string.short_drama_episode_title_format,
            videoInfo.episode.index.toString().toIntOrNull() ?: 1,
            ""
        )
        briefIntroView?.setRootOnclickListener {
            reporter?.reportContentClick("brief_introduction")
        }
        briefIntroView?.setExpandableText(
            context.getString(
                R.string.short_drama_episode_title_format,
                videoInfo.episode.index.toString().toIntOrNull() ?: 1,
                videoInfo.tellaToInfo.desc
            ),
            str.length - 1
        )
        episodeTitleView?.text = videoInfo.episode.title
        // The status string "over" picks the finished-series total text; every other value,
        // including empty, uses the ongoing total text.
        if (videoInfo.tellaToInfo.updateStatus == "over") {
            episodeCountView?.text = context.getString(R.string.short_drama_episode_total_finished, videoInfo.tellaToInfo.totalSize.toString())
        } else {
            episodeCountView?.text = context.getString(R.string.short_drama_episode_total, videoInfo.tellaToInfo.totalSize.toString())
        }
        episodeLayout?.setOnClickListener {
            reporter?.reportContentClick("chooseEpisode_click")
            fragment?.showEpisodePanel()
        }
        // The ad container and its button get listeners only when the config allows the ad, and
        // then they open the same episode panel as the episode bar.
        if (TellaToBottomAdConfigManager.shouldShowBottomAd()) {
            adContainer?.setOnClickListener {
                reporter?.reportContentClick("chooseEpisode_click")
                fragment?.showEpisodePanel()
            }
            adButton?.setOnClickListener {
                reporter?.reportContentClick("chooseEpisode_click")
                fragment?.showEpisodePanel()
            }
        }
        contentListButton?.setOnClickListener {
            reporter?.reportContentClick("content_list")
            TellaToManager.openHome()
        }

        tagView?.let {
            TellaToControllerViewUtil.bindCopyrightTag(itemContext, it, videoInfo.tellaToInfo, reporter)
        }
        TellaToControllerViewUtil.bindQualification(infoView, videoInfo.tellaToInfo)
    }

    fun setCurrentEpisode(videoInfo: UnifiedTellaToDetailEntity) {
        // Setting a LiveData value must happen on the main thread; isLastEpisode reads this value
        // back.
        viewModel?.getEpisodeIndexLiveData()?.value = videoInfo.episode.index
    }

    fun showLoading() {
        loadingLayout?.isVisible = true
        // hideLoading only hides the layout and does not stop the Lottie animation.
        loadingAnimation?.playAnimation()
    }

    fun hideLoading() {
        loadingLayout?.isGone = true
    }

    fun delayUpdateLayoutVisibility(isShowRcmdLayout: Boolean) {
        // Runs 200 ms later on the episode layout's queue; calls made in quick succession are
        // applied in order, so the last one wins.
        episodeLayout?.postDelayed({ updateLayoutVisibility(isShowRcmdLayout) }, 200)
    }

    private var itemContext: ItemContext? = null

    /**
     * 获取底部热区view
     */
    fun getBottomHotSpot(): View? {
        return bottomHotSpot
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        TellaToLogger.debugLazy(TAG, { "onInterceptTouchEvent---> event.action=${event.action}, x= ${event.rawX},y=${event.rawY}" })
        // Only DOWN and MOVE are handled; other actions are never intercepted.
        return when (event.action) {
            // Always returns false, so children still receive the down even after it has been
            // forwarded to the time bar.
            MotionEvent.ACTION_DOWN -> shouldInterceptActionDown(event)
            MotionEvent.ACTION_MOVE -> {
                recordTouchMove(event)
                // The flags are updated first, so the move that turns the gesture into a drag is
                // already the one that gets intercepted.
                shouldInterceptActionMove(event)
            }
            else -> false
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Any exception while forwarding is logged and reported as unhandled, so it never escapes
        // from touch dispatch.
        return try {
            var eventHandled = false
            TellaToLogger.debugLazy(TAG, { "onTouchEvent---> event.action=${event?.action}, x= ${event?.rawX},y=${event?.rawY}" })
            // ACTION_DOWN is not handled here; this view receives events only after
            // onInterceptTouchEvent took over during a move.
            event?.let {
                when (it.action) {
                    MotionEvent.ACTION_MOVE -> {
                        eventHandled = handleActionMove(it)
                    }
                    MotionEvent.ACTION_UP -> {
                        eventHandled = handleActionUp(it)
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        eventHandled = handleActionCancel(it)
                    }
                }
            }
            eventHandled
        } catch (e: Throwable) {
            TellaToLogger.logError(TAG, "onTouchEvent fail: error:${e.message}")
            false
        }
    }

    private fun shouldInterceptActionDown(event: MotionEvent): Boolean {
        var isIntercept = false
        // Only downs inside the hot spot start tracking and reach the time bar; any other down
        // resets the flags and leaves the tracker null.
        if (isTouchInBottomHotSpot(event)) {
            TellaToLogger.debugLazy(TAG, { "invokeSeekBarActionDownEvent,rawx = ${event.rawX},rawy= ${event.rawY}" })
            recordTouchDown(event)
            dispatchDownEvent(event)
        } else {
            downX = event.x
            downY = event.y
            isClickCandidate = false
            horizontalMoved = false
            touchTracker = null
        }
        return isIntercept
    }

    private fun shouldInterceptActionMove(event: MotionEvent): Boolean {
        var isIntercept = false
        if (isTouchInBottomHotSpot(event)) {
            // Intercepts only inside the hot spot and only after a long press or a horizontal move
            // has been seen.
            val shouldIntercept =  isClickCandidate || horizontalMoved
            TellaToLogger.debugLazy(TAG, { "shouldInterceptActionMove-->$shouldIntercept" })
            if (shouldIntercept) {
                isIntercept = true
            }
        }
        return isIntercept
    }

    private fun handleActionMove(event: MotionEvent): Boolean {
        var hasFinishEvent = false
        if (isTouchInBottomHotSpot(event)) {
            val shouldIntercept =  isClickCandidate || horizontalMoved
            if (shouldIntercept) {
                //分发触摸事件给SeekBar
                dispatchCopiedEvent(event)
                //消费事件
                parent.requestDisallowInterceptTouchEvent(true)
                hasFinishEvent = true
            }
        }
        return hasFinishEvent
    }

    private fun handleActionUp(event: MotionEvent): Boolean {
        var hasFinishEvent = false
        // The hot spot is not checked here, so a drag that started in the hot spot still finishes
        // even when the finger is lifted outside it.
        val shouldFinishEvent = isClickCandidate || horizontalMoved
        if (shouldFinishEvent) {
            //分发触摸事件给SeekBar
            TellaToLogger.debugLazy(TAG, { "onTouch,ACTION_up---> getHeight:${fragment?.timeBarHeight},,"})
            // A synthetic move at the release point is sent first, so the time bar sees the final
            // x before the up or cancel.
            dispatchMoveEvent(event)
            dispatchCopiedEvent(event)
            hasFinishEvent = true
        }
        return hasFinishEvent
    }

    private fun handleActionCancel(event: MotionEvent): Boolean {
        // A cancel is handled like an up: the copied event keeps ACTION_CANCEL, but a synthetic
        // move is still sent first.
        return handleActionUp(event)
    }

    private fun isTouchInBottomHotSpot(event: MotionEvent): Boolean {
        return if (bottomHotSpot != null) {
            val rect = Rect()
            // Uses on-screen coordinates, so the check compares against rawX and rawY, not against
            // this view's local coordinates.
            bottomHotSpot.getGlobalVisibleRect(rect)
            val rectF = RectF(rect)
            rectF.contains(event.rawX, event.rawY)
        } else {
            false
        }
    }

    /**
     * All forwarded events keep x in this view's coordinates and the original timing, and put y at
     * half the time bar height, so they land vertically centred on the bar.
     */
    private fun obtainDownEvent(event: MotionEvent): MotionEvent? {
        // This returns null when the fragment is not a TellaToDetailFeedFragment. In that case
        // nothing is forwarded to the time bar.
        return (fragment as? TellaToDetailFeedFragment)?.timeBarHeight?.let { targetY ->
            MotionEvent.obtain(
                event.downTime,
                event.eventTime,
                MotionEvent.ACTION_DOWN,
                event.x,
                targetY / 2,
                event.metaState
            )
        }
    }

    private fun obtainMoveEvent(event: MotionEvent): MotionEvent? {
        return (fragment as? TellaToDetailFeedFragment)?.timeBarHeight?.let { targetY ->
            MotionEvent.obtain(
                event.downTime,
                event.eventTime,
                MotionEvent.ACTION_MOVE,
                event.x,
                targetY / 2,
                event.metaState
            )
        }
    }

    /**
     * Keeps the original action, which covers both MOVE and UP/CANCEL in the forwarding code
     * above.
     */
    private fun copyEventWithOriginalAction(event: MotionEvent): MotionEvent? {
        return (fragment as? TellaToDetailFeedFragment)?.timeBarHeight?.let {
            val copiedTargetY = it / 2
            MotionEvent.obtain(
                event.downTime,
                event.eventTime,
                event.action,
                event.x,
                copiedTargetY,
                event.metaState
            )
        }
    }

    private fun dispatchDownEvent(event: MotionEvent) {
        obtainDownEvent(event)?.let {
            (fragment as? TellaToDetailFeedFragment)?.onTimeBarTouch(it)
        }
    }

    private fun dispatchCopiedEvent(event: MotionEvent) {
        copyEventWithOriginalAction(event)?.let {
            (fragment as? TellaToDetailFeedFragment)?.onTimeBarTouch(it)
        }
    }

    private fun dispatchMoveEvent(event: MotionEvent) {
        obtainMoveEvent(event)?.let {
            (fragment as? TellaToDetailFeedFragment)?.onTimeBarTouch(it)
        }
    }

    private fun navigateToReport(videoInfo: UnifiedTellaToDetailEntity) {
        // Opens the report page through the router with the current entity's identifiers; the
        // argument object is passed as a Serializable extra.
        ARouter.getInstance().build("/yoliUserProfile/report")
            .withSerializable("accuseArg", AccuseArg().apply {
                this.channel_id = videoInfo.fromId
                this.docid = videoInfo.id
                this.fromId = videoInfo.fromId
                this.source = videoInfo.source3
                this.styleType = videoInfo.styleType.toString()
                this.title = videoInfo.tellaToInfo.title
                this.url = ""
                this.category = videoInfo.categoryName
                this.transparent = videoInfo.reportInfo.transparent
                this.issuedReason = videoInfo.issuedReason2
                this.isNotDelete = true
                this.accuseType = 3
            })
            .navigation()
    }

    private fun isHorizontalMove(event: MotionEvent): Boolean {
        // Only the x distance counts: moving from x 100 to 125 gives 25 > 20 and counts as
        // horizontal, while any vertical distance is ignored.
        val dx = abs(event.x - downX)
        return dx > SWIPE_THRESHOLD
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // When the window is hidden, the hide timer is cancelled and the controls are shown again,
        // so they are visible when the page comes back.
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            restoreControls()
        }
    }
}
