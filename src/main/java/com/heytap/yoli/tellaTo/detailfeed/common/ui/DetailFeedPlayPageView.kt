/*
 * Hosts a vertical detail feed: a RecyclerView with a video adapter, an auto-play controller and a
 * player listener, and turns player callbacks into start and stop play log events and tracker
 * source parameters. Player callbacks reach playerListener, which updates the shared span fields
 * (seekOffset, lastSeekEnd, maxPosition, currentPosition) and forwards each event to the optional
 * external listener. reportPlayStart and reportPlayStop choose the entity and the event id from
 * firstPlay, autoNext and the view model's operating mode. initPageAdapter must run once
 * recyclerView exists, because getPlayPageAdapter and everything built on it throws while no
 * adapter is attached.
 */
package com.heytap.yoli.tellaTo.detailfeed.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.AppContextHolder
import app.detail.action.CommentClickListener
import intercept.InterceptDownListener
import intercept.setAutoPlayController
import intercept.setPlayerViewListener
import adapteritem.ItemContext
import app.log4.YoliLog
import styletype.StyleTypeUtils
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.toast.ToastEx
import com.heytap.mid_kit.common.video_log.LogPosition
import com.heytap.mid_kit.common.video_log.SmallVideoLogReport
import com.heytap.mid_kit.common.video_log.UnifiedVideoLogPlayHelper
import com.heytap.mid_kit.common.video_log.common.SmallLogEventType
import com.heytap.player.feature.tracker.PlayerTrackerHelper
import com.heytap.player.playerview.VerticalFeedsPlayerView
import com.heytap.player.strategynew.PlayerStrategy
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.isContentType5
import com.heytap.yoli.axelladapter.basic.preplay.PrePlayCoordinator
import com.heytap.yoli.axelladapter.basic.preplay.PrePlayProvider
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.tellaTo.detailfeed.common.adapter.DetailFeedPlayerAdapter
import com.heytap.yoli.tellaTo.detailfeed.common.adapteritem.AbsDetailFeedItem
import com.heytap.yoli.tellaTo.detailfeed.common.adapteritem.AbsDetailFeedVideoItem
import com.heytap.yoli.tellaTo.detailfeed.common.autoplay.DetailFeedVideoPlayController
import com.heytap.yoli.tellaTo.detailfeed.feed.viewmodel.TellaToDetailFeedViewModel
import com.heytap.yoli.tellaTo.utils.NetworkUtils2

/**
 * 详情列表播放页View封装
 *
 */
class DetailFeedPlayPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : AbsDetailFeedPlayPageView(context, attrs, defStyleAttr, defStyleRes), PrePlayProvider {

    /**
     * Log tag, used by the seek debug output in handleSeekEvent.
     */
    companion object {
        const val TAG = "DetailFeedPlayPageView"
    }

    // 是否打开拦截down事件的开关
    private var interceptDownListener: InterceptDownListener? = null

    // 当前播放位置
    private var currentPosition: Long = 0L

    /**
     * True while playback moved on by itself: set by AutoPlayCallback.onStartNext and by a
     * completed session. It is cleared in onStopPlay after the report, and it picks DRAW over
     * SLIDE event ids once the first play is over.
     */
    private var autoNext = false

    /**
     * Position where a pending seek started; -1 means no seek is in progress.
     */
    private var pendingFocusPosition: Long = -1

    /**
     * 自动播放控制器
     */
    private val autoPlayControllerLazy = lazy {
        // Created on the first getAutoPlayController call. The playlist is only set up if
        // recyclerView exists at that moment, so asking for the controller before the recycler
        // view is set leaves it without one.
        DetailFeedVideoPlayController().apply {
            setPlaybackListener(AutoPlayCallback(this@DetailFeedPlayPageView))
            this@DetailFeedPlayPageView.recyclerView?.let {
                initialPlaylist(it, this@DetailFeedPlayPageView.getPrePlayCoordinator())
            }
        }
    }

    /**
     * 播放监听
     */
    private val playerListener = object : VerticalFeedsPlayerView.PlayerViewListener {
        // A completion with no recorded start changes nothing. Otherwise the pair goes into span
        // accounting and the sentinel is restored, so each start is counted once. For example, a
        // start at 10000 and a completion at 30000 give handleSeekEvent(10000, 30000).
        internal fun onSeekCompleteInternal(position: Long) {
            super.onSeekComplete(position)
            if (pendingFocusPosition != -1L) {
                handleSeekEvent(pendingFocusPosition, position)
                pendingFocusPosition = -1
            }
        }

        // Only the start position is kept; the duration argument is not used here.
        internal fun onSeekStartInternal(position: Long, duration: Long) {
            super.onSeekStart(position, duration)
            pendingFocusPosition = position
        }

        // Closes the watched span at currentPosition and zeroes lastSeekEnd. When the stop is
        // reported below, reportPlayStop then moves lastSeekEnd to currentPosition. The bus event
        // is posted with a null value whatever the network state or list position.
        override fun onPlaybackSessionComplete() {
            playerViewListener?.onPlaybackSessionComplete()
            seekOffset += (currentPosition - lastSeekEnd)
            lastSeekEnd = 0
            if (maxPosition < currentPosition) {
                maxPosition = currentPosition
            }
            // 网络可用且不是最后一条时，按自动播放下一条上报结束
            if (NetworkUtils2.isNetworkConnected() && !isLastItem()) {
                autoNext = true
                reportPlayStop(seekOffset, maxPosition)
            }
            // Clears the resume point so the next onStartPlay for this item starts its span at 0.
            getCurrentFocusVideoInfo()?.continuePosition = 0L
            //发送通知给上层
            LiveDataBus.get().with("event_list_page_auto_play_next")
                .postValue(null)
        }

        override fun onProgressUpdate(position: Long, duration: Long) {
            playerViewListener?.onProgressUpdate(position, duration)
            // This is the only path that updates currentPosition, which every span calculation
            // reads.
            updatePlayProgress(position, duration)
        }

        override fun onRenderFirstFrame() {
            super.onRenderFirstFrame()
            playerViewListener?.onRenderFirstFrame()
        }

        // Nothing is reported on replay. The span watched so far is added to seekOffset and a new
        // span starts at 0, so repeated passes add to one total until the next stop report.
        override fun onReplay() {
            super.onReplay()
            seekOffset += (currentPosition - lastSeekEnd)
            lastSeekEnd = 0
            playerViewListener?.onReplay()
        }

        // Resets the counters for the new item and starts the span at the item's continuePosition.
        // For example, with a resume point of 15000, a stop at 20000 counts 5000.
        override fun onStartPlay() {
            super.onStartPlay()
            seekOffset = 0
            lastSeekEnd = getCurrentFocusVideoInfo()?.continuePosition ?: 0L
            currentPosition = getCurrentFocusVideoInfo()?.continuePosition ?: 0L
            maxPosition = 0
            reportPlayStart()
            playerViewListener?.onStartPlay()
        }

        override fun onStopPlay() {
            // Closes the open span before reporting; autoNext is cleared after the report, so the
            // next start counts as a slide unless an automatic advance sets it again.
            seekOffset += (currentPosition - lastSeekEnd)
            // maxPosition keeps the furthest point reached; reportPlayStop turns it into the
            // progress percentage.
            if (maxPosition < currentPosition) {
                maxPosition = currentPosition
            }
            reportPlayStop(seekOffset, maxPosition)
            autoNext = false
        }

        override fun onComplete() {
            playerViewListener?.onComplete()
        }

        override fun onPlaying() {
            playerViewListener?.onPlaying()
        }

        // Both seek overrides delegate to the internal helpers above.
        override fun onSeekComplete(position: Long) {
            onSeekCompleteInternal(position)
        }

        override fun onSeekStart(position: Long, totalDuration: Long) {
            onSeekStartInternal(position, totalDuration)
        }
    }

    /**
     * 外部监听
     */
    private var playerViewListener: VerticalFeedsPlayerView.PlayerViewListener? = null

    // 页面id
    private var sPageId: String? = null

    // 上一个视频id
    private var prevArticleId: String? = null

    /**
     * progressPosition holds the last position seen before the final second, or the duration once
     * the repeat tail has been counted. playTimeTotal grows by the full duration on every tail
     * update, and reportPlayStop zeroes both once it passes its guards.
     */
    private var progressPosition: Long = 0//播放进度
    private var playTimeTotal = 0L //播放时间总计
    private var duration = 0L

    /**
     * Stays true until a reportPlayStop call gets past its null and zero guards. While true, start
     * reports pass a blank previous id.
     */
    private var firstPlay = true // 首次播放

    // 当前播放类型
    private var playMode: PlayMode = PlayMode.CLICK_TO_PLAY

    // 记录拖动seek的大小
    private var seekOffset = 0L

    // 记录播放的最大时间
    private var maxPosition = 0L

    /**
     * Start of the span being watched now; seekOffset sums the spans already finished.
     */
    private var lastSeekEnd = 0L

    /**
     * Adds the span that ended where the jump left from, then restarts at the landing point.
     * Example: lastSeekEnd 0 and a seek from 10000 to 30000 make seekOffset 10000, lastSeekEnd
     * 30000 and maxPosition at least 30000; taking the larger of both ends also covers backward
     * seeks.
     */
    private fun handleSeekEvent(startSeek: Long, endSeek: Long) {
        YoliLog.debug(TAG, "eventSeek: startSeek = $startSeek, endSeek = $endSeek")
        seekOffset += (startSeek - lastSeekEnd)
        lastSeekEnd = endSeek
        if (maxPosition < endSeek) {
            maxPosition = endSeek
        }
        if (maxPosition < startSeek) {
            maxPosition = startSeek
        }
    }

    /**
     * 播放位置
     */
    private fun getPlayPosition(): String {
        // Every operating mode other than EMBEDDED logs as the list position.
        return if (getDetailFeedViewModel().operatingMode != OperatingMode.EMBEDDED) {
            LogPosition.LIST.value
        } else {
            LogPosition.DETAIL.value
        }
    }

    /**
     * Only UnifiedVideoArticleEntity items are logged. Content type 5 goes to the small-video
     * start report; other items with a video style type go to the play-click log; anything else
     * logs nothing.
     */
    private fun reportPlayStart() {
        val info = getCurrentFocusVideoInfo()
        if (info is UnifiedVideoArticleEntity) {
            if (info.isContentType5()) {
                val lastVideoInfo = getPlayPageAdapter().getVideoInfo()
                // This local shadows the field of the same name and is not stored. BOTTOM_TAB
                // takes the adapter's first item, other modes take the adapter's video info.
                val prevArticleId = if (getDetailFeedViewModel().operatingMode == OperatingMode.BOTTOM_TAB) {
                    getPlayPageAdapter().getFirstItem()?.articleId ?: ""
                } else {
                    lastVideoInfo?.articleId ?: ""
                }
                // On the first play, BOTTOM_TAB and EMBEDDED use DRAW and other modes use the
                // plain event. Later plays use DRAW after an automatic advance and SLIDE
                // otherwise.
                val eventId = if (firstPlay) {
                    if (getDetailFeedViewModel().operatingMode == OperatingMode.BOTTOM_TAB
                        || getDetailFeedViewModel().operatingMode == OperatingMode.EMBEDDED
                    ) {
                        SmallLogEventType.VIDEO_PLAY_DRAW.getEvent()
                    } else {
                        SmallLogEventType.VIDEO_PLAY.getEvent()
                    }
                } else {
                    if (autoNext) {
                        SmallLogEventType.VIDEO_PLAY_DRAW.getEvent()
                    } else {
                        SmallLogEventType.VIDEO_PLAY_SLIDE.getEvent()
                    }
                }
                SmallVideoLogReport.reportStartPlay(
                    eventId,
                    info,
                    if (firstPlay) "" else prevArticleId,
                    getPlayPosition()
                )
            } else if (StyleTypeUtils.isVideo(info.styleType)) {
                UnifiedVideoLogPlayHelper.logPlayClick(
                    info,
                    getDetailFeedViewModel().sourcePageInfo?.rootGid,
                    -1,
                    getPlayPosition(),
                    getDetailFeedViewModel().sourcePageInfo?.pageID,
                    autoNext
                )
            }
        }
    }

    /**
     * Logs the item that was actually playing: the focused item if the player's current video
     * matches it, otherwise the previous focus, since focus may already have moved on.
     */
    private fun reportPlayStop(playTime: Long, playposition: Long) {
        val info = if (PlayerStrategyUtils.isCurrentVideo(
                PlayControlPanel.current(),
                getCurrentFocusVideoInfo()
            )
        ) {
            getCurrentFocusVideoInfo()
        } else {
            getPrevFocusVideoInfo()
        }

        // An early return here or below leaves seekOffset, lastSeekEnd and firstPlay untouched, so
        // they carry into the next report.
        if (info == null) {
            return
        }

        if (playTime == 0L) {
            return
        }
        progressPosition = 0L
        playTimeTotal = 0L

        // Items that are not content type 5 skip logging but still reach the resets after this
        // block.
        if (info is UnifiedVideoArticleEntity && info.isContentType5()) {
            val prevArticleId = if (getDetailFeedViewModel().operatingMode == OperatingMode.BOTTOM_TAB) {
                getPlayPageAdapter().getFirstItem()?.articleId ?: ""
            } else {
                getPlayPageAdapter().getVideoInfo()?.articleId ?: ""
            }
            var dDuration = duration
            // Falls back to the article's video length scaled by 1000 to match the units of
            // duration.
            if (dDuration == 0L) {
                dDuration = (info.videoArticle.video?.length ?: 0) * 1000L
            }
            // Example: maxPosition 30000 of 60000 gives 50. When duration and length are both 0,
            // any non-negative position gives 100, so the division is never reached with a zero
            // divisor.
            val playProgress =
                if (playposition >= dDuration) {
                    100
                } else {
                    ((playposition * 100f) / dDuration).toInt()
                }

            val eventId = if (firstPlay) {
                if (getDetailFeedViewModel().operatingMode == OperatingMode.BOTTOM_TAB
                    || getDetailFeedViewModel().operatingMode == OperatingMode.EMBEDDED
                ) {
                    SmallLogEventType.VIDEO_OVER_DRAW.getEvent()
                } else {
                    SmallLogEventType.VIDEO_OVER.getEvent()
                }
            } else {
                if (autoNext) {
                    SmallLogEventType.VIDEO_OVER_DRAW.getEvent()
                } else {
                    SmallLogEventType.VIDEO_OVER_SLIDE.getEvent()
                }
            }
            SmallVideoLogReport.reportStopPlay(
                eventId,
                info,
                prevArticleId,
                seekOffset,
                playProgress,
                getPlayPosition()
            )
        }
        // Starts a fresh span from the current position, so time before the report is not counted
        // twice.
        seekOffset = 0L
        lastSeekEnd = currentPosition
        if (firstPlay) {
            firstPlay = false
        }
    }


    /**
     * The page-id check reads sPageId before it is replaced below.
     */
    private fun updateTrackerParams(upcomingSPageId: String) {
        if (sPageId != "2004") { // 页面id为2004时不更新播放位置
            PlayerTrackerHelper.getPlayerTracker()?.playState?.businessData
                ?.setPlayablePosition(getCurrentFocusPosition())
        }
        // The page id and previous article are only replaced when a previous focus item exists.
        getPrevFocusVideoInfo()?.let {
            sPageId = upcomingSPageId
            prevArticleId = it.articleId
        }
        val param = getCurrentFocusVideoInfo()?.multiPlayerTrackerParams
        param?.let {
            // In DEFAULT mode the detail field is the focused article id; other modes use the
            // source page detail.
            val sourceInfo = SourcePageInfo(
                getSpi()?.pageID,
                if (getDetailFeedViewModel().operatingMode == OperatingMode.DEFAULT) getCurrentFocusVideoInfo()?.articleId else getSpi()?.pageDetail,
                sPageId,
                prevArticleId
            )
            sourceInfo.rootGid = getPlayPageAdapter().getVideoInfo()?.articleId
            param.setPlaySource(
                sourceInfo,
                getSpi()?.sPageID ?: "",
                getPlayPageAdapter().getVideoInfo()?.articleId ?: ""
            )
            it.playMode = playMode
        }
    }

    /**
     * Seeds sPageId and prevArticleId from the view model's source info, which updateTrackerParams
     * then overrides if a previous focus item exists; "unknown" stands in for a null page id.
     */
    private fun updateSourceInfo() {
        getSpi()?.let { srcInfo ->
            sPageId = srcInfo.sPageID
            prevArticleId = srcInfo.sPageDetail
            updateTrackerParams(srcInfo.pageID ?: "unknown")
        }
    }

    /**
     * Must run after recyclerView is set, which also lets the lazy controller build its playlist
     * when it is first requested here.
     */
    fun initPageAdapter(itemContext: ItemContext) {
        val recyclerView = checkNotNull(this.recyclerView) { "Bind page adapter before initial recyclerView" }
        val adapter = DetailFeedPlayerAdapter(itemContext).apply {
            // Preloading asks for more data only while the page reports hasMore.
            onPreload = {
                if (this@DetailFeedPlayPageView.hasMore) {
                    this@DetailFeedPlayPageView.loadMore()
                }
            }
        }
        recyclerView.adapter = adapter
        // 注册自动播放
        itemContext.setAutoPlayController(getAutoPlayController())
        // 注册监听
        itemContext.setPlayerViewListener(playerListener)
    }

    /**
     * Example: with 5 items, position 7 scrolls to index 4, while positions 0 to 4 cause no
     * scroll. An empty adapter reports a refresh error instead.
     */
    fun ensureVisiblePosition(position: Int) {
        val count = getPlayPageAdapter().getItemCount()
        if (count <= 0) {
            onRefreshError(1003, false)
        } else {
            // 判断指定的position是否在范围内，否者重置一个可见的position
            val safePosition = count - 1
            if (safePosition < position) {
                recyclerView?.scrollToPosition(safePosition)
            }
        }
    }

    /**
     * 获取当前播放视频的holder
     */
    fun getCurrentVideoViewHolder(): AbsDetailFeedVideoItem.AbsDetailFeedVideoViewHolder<out DrareVanContentEntity>? {
        // A safe cast, so a holder of another type or a missing holder both give null.
        return getViewHolderAt(getCurrentFocusPosition()) as? AbsDetailFeedVideoItem.AbsDetailFeedVideoViewHolder<out DrareVanContentEntity>
    }

    /**
     * Returns null until the view has a recycler view and a lifecycle owner in its tree; each call
     * builds a new coordinator.
     */
    override fun getPrePlayCoordinator(): PrePlayCoordinator? {
        val lifecycleOwner = findViewTreeLifecycleOwner()
        if (recyclerView == null || lifecycleOwner == null) return null
        return PrePlayCoordinator(
            PlayerStrategy.isPrePlayEnabled(),
            recyclerView!!,
            lifecycleOwner
        )
    }

    /**
     * Keeps AUTO_NEXT when an automatic advance is pending; otherwise playback is treated as
     * started by a click.
     */
    fun prepareFirstPlay() {
        updateSourceInfo()
        if (!autoNext) {
            playMode = PlayMode.CLICK_TO_PLAY
        }
    }

    /**
     * The stop report runs before the data swap because reportPlayStop looks up items by focus
     * position in the current list.
     */
    fun setVideoList(videoList: List<DrareVanContentEntity>) {
        if (videoList.isEmpty()) {
            val loadToast = resources.getString(2131889170)
            ToastEx.makeText(AppContextHolder.getInstance().getContext(), loadToast, 0).show()
        } else {
            reportPlayStop(seekOffset, maxPosition)
            getPlayPageAdapter().setDataList(videoList)
            getAutoPlayController().resetFocus()
        }
    }

    /**
     * Closes the span at currentPosition, then reports only when the player is neither stopped nor
     * active.
     */
    fun onPlayResume() {
        seekOffset += (currentPosition - lastSeekEnd)
        lastSeekEnd = currentPosition
        if (maxPosition < currentPosition) {
            maxPosition = currentPosition
        }
        if (!PlayerStrategyUtils.isPlaybackStopped(PlayControlPanel.current())
            && !PlayerStrategyUtils.isPlaybackActive(PlayControlPanel.current())
        ) {
            reportPlayStop(seekOffset, maxPosition)
        }
    }

    /**
     * Only ACTION_DOWN can be intercepted; a null event or any other action returns false.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // 拦截Down事件
                shouldInterceptDown(ev)
            }

            else -> {
                false
            }
        }

    /**
     * 延迟100ms通知当前焦点位置的holder
     */
    fun updateHolderPlayState(isPlaying: Boolean) {
        // The holder is looked up when the delayed task runs, so it follows any focus change in
        // those 100 ms, and only holders implementing CommentClickListener are notified.
        postDelayed({
            val holder = getViewHolderAt(getCurrentFocusPosition())
            if (holder != null && holder is CommentClickListener) {
                holder.onCommentClick(isPlaying)
            }
        }, 100)
    }

    /**
     * Example: with duration 60000, position 58000 updates progressPosition, while 59500 falls
     * into the tail branch.
     */
    fun updatePlayProgress(position: Long, duration: Long) {
        if (this.duration != duration) {
            this.duration = duration
        }
        currentPosition = position
        if (position < duration - 1000) {
            progressPosition = position
        } else {
            // 重复模式为2时，累加当前剩余长度到seekOffset
            if (PlayControlPanel.current().getPlayer().repeatMode == 2 && progressPosition != duration) {
                seekOffset += (duration - lastSeekEnd)
                lastSeekEnd = 0L
                maxPosition = duration
                progressPosition = duration
            }
            playTimeTotal += duration
        }
    }

    /**
     * Storing the id first means the page-id check in updateTrackerParams tests the new id.
     */
    fun onPageIdChanged(sPageId: String) {
        this.sPageId = sPageId
        updateTrackerParams(sPageId)
    }

    override fun getAutoPlayController(): DetailFeedVideoPlayController = autoPlayControllerLazy.value

    /**
     * Throws when there is no recycler view or adapter; an adapter of another type fails the cast.
     */
    override fun getPlayPageAdapter(): DetailFeedPlayerAdapter =
        recyclerView?.adapter?.let {
            it as DetailFeedPlayerAdapter
        } ?: throw IllegalStateException("Adapter can not construct")

    private fun getDetailFeedViewModel(): TellaToDetailFeedViewModel =
        getPlayPageAdapter().detailFeedViewModel

    /**
     * 获取上一个
     */
    private val prevFocusPosition: Int
        get() = getAutoPlayController().prevLastFocusPosition

    /**
     * 获取上一个
     */
    private fun getPrevFocusVideoInfo(): DrareVanContentEntity? {
        // Reads the controller's previous focus index, which reportPlayStop and
        // updateTrackerParams use once focus has moved.
        return getPlayPageAdapter().getItem(prevFocusPosition)
    }

    private fun getSpi() = getDetailFeedViewModel().sourcePageInfo

    /**
     * 是否拦截down事件，由外部监听决定
     * @param event MotionEvent
     * @return Boolean
     */
    private fun shouldInterceptDown(event: MotionEvent?): Boolean {
        // With no listener set, down events are never intercepted.
        return interceptDownListener?.isInterceptDown() ?: false
    }

    /**
     * A cast to a nullable type, not a safe cast: a missing holder gives null, but a holder of
     * another type throws.
     */
    fun getViewHolderAt(position: Int): AbsDetailFeedItem.AbsDetailFeedViewHolder<out DrareVanContentEntity>? =
        getPlayPageAdapter().findViewHolderByPosition(position) as AbsDetailFeedItem.AbsDetailFeedViewHolder<out DrareVanContentEntity>?

    fun isLastItem(): Boolean =
        getPlayPageAdapter().dataList.size - 1 == getCurrentFocusPosition()

    /**
     * 当前播放的视频index位置
     */
    fun getCurrentFocusPosition(): Int = getAutoPlayController().lastFocusPosition

    /**
     * 获取当前播放的holder
     * @return AbsFeedViewHolder<Any>?
     */
    fun getCurrentFocusPositionViewHolder(): AbsDetailFeedItem.AbsDetailFeedViewHolder<out DrareVanContentEntity>? =
        getViewHolderAt(getCurrentFocusPosition())

    /**
     * 当前focus到屏幕中间的数据
     */
    fun getCurrentFocusVideoInfo(): DrareVanContentEntity? {
        return getPlayPageAdapter().getItem(getCurrentFocusPosition())
    }

    fun getSPageId() = sPageId

    // Property forms of the getters above, for the callers that read them as properties.
    val playPageAdapter: DetailFeedPlayerAdapter @JvmName("playPageAdapterOf") get() = getPlayPageAdapter()
    val currentFocusPosition: Int @JvmName("currentFocusPositionOf") get() = getCurrentFocusPosition()
    val currentFocusPositionViewHolder: AbsDetailFeedItem.AbsDetailFeedViewHolder<out DrareVanContentEntity>?
        @JvmName("currentFocusPositionViewHolderOf") get() = getCurrentFocusPositionViewHolder()
    val currentFocusVideoInfo: DrareVanContentEntity? @JvmName("currentFocusVideoInfoOf") get() = getCurrentFocusVideoInfo()

    /**
     * Focus is changed only through the auto-play controller, which owns the focus indexes read by
     * the getters above.
     */
    fun setFocusPosition(position: Int) {
        getAutoPlayController().setFocusPosition2(position)
    }

    /**
     * 上报当前播放进度
     */
    fun reportCurrentProgress() {
        // Reports with the current counters; this also resets them and clears firstPlay if the
        // guards pass.
        reportPlayStop(seekOffset, maxPosition)
    }

    fun stopPlayback() {
        getAutoPlayController().stopFocusVideo()
    }

    fun setInterceptDownListener(interceptDownListener: InterceptDownListener) {
        this.interceptDownListener = interceptDownListener
    }

    fun setPlayerViewListener(playerListener: VerticalFeedsPlayerView.PlayerViewListener) {
        this.playerViewListener = playerListener
    }

    fun setSPageId(spageid: String?) {
        this.sPageId = spageid
    }

    /**
     * Holds the page view so controller events can update its autoNext and playMode fields.
     */
    private class AutoPlayCallback(val view: DetailFeedPlayPageView) :
        DetailFeedVideoPlayController.PlaybackListener {
        override fun onStartNext(nextPosition: Int) {
            // Any real next position counts as an automatic advance; -1 clears the flag but leaves
            // playMode as it was.
            view.autoNext = (nextPosition != -1)
            // 自动连续播放时，播放类型为AUTO_NEXT
            if (view.autoNext) {
                view.playMode = PlayMode.AUTO_NEXT
                view.getPlayPageAdapter().dismissDialog()
            }
        }

        override fun onCallStart(position: Int) {
            ignoreCallStart(position)
        }

        /**
         * Only the stop mode is passed to the global player tracker; no play log is sent from
         * here.
         */
        override fun onCallStop(stopMode: StopMode) {
            reportStop(stopMode)
        }

        private fun ignoreCallStart(position: Int) {}

        private fun reportStop(stopMode: StopMode) {
            PlayerTrackerHelper.getPlayerTracker()?.setStopMode(stopMode)
        }
    }
}
