/*
 * Hosts the vertical detail feed's RecyclerView and measures how much of each focused video is
 * actually watched, so that start and stop play events can be logged. Player callbacks reach the
 * private listener, which adds each played segment to a running total and tracks the furthest
 * position reached. Seeks, replays, page changes and session ends feed the same counters.
 * reportStopPlay sends the totals and resets them. bindPageAdapter must run after the RecyclerView
 * exists, because it installs the adapter that most getters read and hands the play controller and
 * listener to each item.
 */
package com.heytap.yoli.plugin.detailfeed.common.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Toast

import androidx.lifecycle.findViewTreeLifecycleOwner

import com.heytap.browser.player.ui.widget.TimeSeekBar
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.toast.ToastEx
import com.heytap.mid_kit.common.bean.AutoPlaySetting
import com.heytap.mid_kit.common.video_log.LogPosition
import com.heytap.mid_kit.common.video_log.SmallVideoLogReport
import com.heytap.mid_kit.common.video_log.UnifiedVideoLogPlayHelper
import com.heytap.mid_kit.common.video_log.common.SmallLogEventType
import com.heytap.player.playerview.VerticalFeedsPlayerView.DetailPlayerViewListener
import com.heytap.player.strategynew.PlayerStrategy
import com.heytap.player.strategynew.isPanelDragging
import com.heytap.player.strategynew.isPanelOpen
import com.heytap.player.strategynew.isPlaying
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
import com.heytap.yoli.plugin.detailfeed.common.adapter.DetailFeedPlayerAdapter
import com.heytap.yoli.plugin.detailfeed.common.adapteritem.AbsDetailFeedItem
import com.heytap.yoli.plugin.detailfeed.common.autoplay.DetailFeedVideoPlayController
import com.heytap.yoli.plugin.detailfeed.common.listener.ICommentClickListener
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.autoPlayController
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.detailFeedPlayerViewListener
import com.heytap.yoli.plugin.detailfeed.feed.ui.DetailFeedActivity
import com.heytap.yoli.plugin.detailfeed.feed.viewmodel.DetailFeedViewModel

import app.log4.YoliLog
import app.common3.isVideo
import app.AppContextHolder
import app.pip2.PipModeListener
import adapteritem.ItemContext
import com.heytap.player.feature.tracker.PlayerTrackerHelper

/**
 * Also implements PrePlayProvider, so the play controller can get a pre-play coordinator from this
 * view.
 */
class DetailFeedPlayPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStatus: Int = 0
) : AbsDetailFeedPlayPageView(context, attrs, defStyle, defStatus), PrePlayProvider {

    companion object {
        const val TAG = "DetailFeedPlayPageView"
    }

    /**
     * Source page id used in tracker parameters. It is overwritten on focus changes and by
     * updateSourcePageId.
     */
    var sPageId: String? = null
    private var sPageDetail: String? = null
    /**
     * Position reached in the current loop. When it is set to the full duration, that loop's time
     * has already been counted.
     */
    private var currPlayedTimePerRound = 0L
    private var totalPlayedTimeInLoop = 0L
    private var playerViewListener: DetailPlayerViewListener? = null
    /**
     * Watch time gathered since the last stop report. Each segment adds current position minus
     * startPlayPosition.
     */
    private var currentVideoPlayTime = 0L
    private var isAutoPlay = false
    /**
     * Start of the segment being timed. Seeks, replays and reports move it.
     */
    private var startPlayPosition = 0L
    private var currentPlayPosition = 0L
    /**
     * Furthest position reached, used as the completion percentage when reporting.
     */
    private var maxPercentPosition = 0L
    /**
     * Duration from the latest progress update. It stays 0 until the first update arrives, and
     * reportStopPlay then falls back to the entity's length.
     */
    private var videoDurationFromDecoder = 0L
    private var isFirstPlay = true
    private var playMode = PlayMode.CLICK_TO_PLAY
    /**
     * Set to -1 when no seek is in progress, so a seek completion without a recorded start is
     * ignored.
     */
    private var startSeekPosition: Long = -1L

    /**
     * Compares the last index with the focused index. With 5 items, only focus position 4 counts
     * as the last video.
     */
    fun isLastVideo() = playPageAdapter.dataList.size - 1 == currentFocusPosition
    private val detailFeedViewModel: DetailFeedViewModel
        get() = playPageAdapter.detailFeedViewModel
    val currentFocusPosition: Int
        get() = autoPlayController.lastFocusPosition
    private val prevFocusPosition: Int
        get() = autoPlayController.prevLastFocusPosition

    /**
     * The controller is created lazily. The playlist is only set up if recyclerView exists on
     * first access, and later accesses reuse the same instance.
     */
    override val autoPlayController: DetailFeedVideoPlayController by lazy {
        DetailFeedVideoPlayController().apply {
            setPlaybackListener(object : DetailFeedVideoPlayController.PlaybackListener {

                private fun onWillStartPlay(position: Int) {
                    // 起播前无需处理
                }

                private fun onWillStopPlay(mode: StopMode) {
                    // Passes the stop mode to the player tracker, if one exists, before playback
                    // stops.
                    PlayerTrackerHelper.getPlayerTracker()?.setStopMode(mode)
                }

                override fun onCallStart(position: Int) = onWillStartPlay(position)

                override fun onCallStop(stopMode: StopMode) = onWillStopPlay(stopMode)

                override fun onStartNext(position: Int) {
                    // A position of -1 means no next item was started. Any other value marks the
                    // next play as automatic and closes the adapter's dialog.
                    isAutoPlay = position != -1
                    if (isAutoPlay) {
                        playMode = PlayMode.AUTO_NEXT
                        playPageAdapter.dismissDialog()
                    }
                }

            })
            recyclerView?.apply { initialPlaylist(this, getPrePlayCoordinator()) }
        }
    }

    private val detailFeedPlayerViewListener: DetailPlayerViewListener =
        object : DetailPlayerViewListener {

            // Starts a new timing window at the entity's continue position, so resumed videos do
            // not count earlier time. Then it logs the start event and forwards the callback.
            override fun onStartPlay() {
                super.onStartPlay()
                currentVideoPlayTime = 0L
                startPlayPosition = currentFocusVideoInfo?.continuePosition ?: 0L
                currentPlayPosition = currentFocusVideoInfo?.continuePosition ?: 0L
                maxPercentPosition = 0L
                // The play mode is derived from isAutoPlay and written into the item's tracker
                // parameters before the start report reads them.
                playMode = when (isAutoPlay) {
                    true -> PlayMode.AUTO_NEXT
                    false -> PlayMode.CLICK_TO_PLAY
                }
                currentFocusVideoInfo
                    ?.multiPlayerTrackerParams
                    ?.let {
                        it.playMode = playMode
                    }
                reportStartPlay()
                playerViewListener?.onStartPlay()
            }

            override fun onProgressUpdate(currentPosition: Long, duration: Long) {
                playerViewListener?.onProgressUpdate(currentPosition, duration)
                // Forwards progress, then updates the counters. Both happen on every tick.
                updateProgress(currentPosition, duration)
            }

            override fun onPlaying() {
                playerViewListener?.onPlaying()
            }

            override fun onReplay() {
                super.onReplay()
                // A replay starts from the beginning. The finished segment is added and the
                // segment start moves to 0, with no report sent.
                currentVideoPlayTime += currentPlayPosition - startPlayPosition
                startPlayPosition = 0
                playerViewListener?.onReplay()
            }

            override fun onSeekStart(position: Long, className: Long) {
                super.onSeekStart(position, className)
                // Records where the seek began. onSeekComplete uses it to close the segment that
                // ended at that point.
                startSeekPosition = position
            }

            override fun onSeekComplete(position: Long) {
                super.onSeekComplete(position)
                // Only runs when onSeekStart recorded a position. The sentinel is then restored so
                // a second completion adds nothing.
                if (startSeekPosition != -1L) {
                    eventSeek(startSeekPosition, position)
                    startSeekPosition = -1L
                }
            }

            override fun onStopPlay() {
                // Closes the open segment and raises the furthest position before reporting. For
                // example, start 5000 and current 30000 add 25000. After the report, isAutoPlay is
                // cleared so the next start counts as a click.
                currentVideoPlayTime += currentPlayPosition - startPlayPosition
                if (maxPercentPosition < currentPlayPosition) {
                    maxPercentPosition = currentPlayPosition
                }
                reportStopPlay(currentVideoPlayTime, maxPercentPosition)
                isAutoPlay = false
            }

            override fun onComplete() {
                playerViewListener?.onComplete()
            }

            override fun onRenderFirstFrame() {
                super.onRenderFirstFrame()
                playerViewListener?.onRenderFirstFrame()
            }

            override fun onPlaybackSessionComplete() {
                playerViewListener?.onPlaybackSessionComplete()
                // Adds the final segment and rewinds the segment start to 0.
                currentVideoPlayTime += currentPlayPosition - startPlayPosition
                startPlayPosition = 0L
                if (maxPercentPosition < currentPlayPosition) {
                    maxPercentPosition = currentPlayPosition
                }
                // A stop is reported here only when the autoplay setting allows it and more videos
                // follow. isAutoPlay is then set so the next start is logged as AUTO_NEXT.
                if (AutoPlaySetting.getInstance().canPlay("type") && !isLastVideo()) {
                    isAutoPlay = true
                    reportStopPlay(currentVideoPlayTime, maxPercentPosition)
                }
                // Clears the resume point so this video restarts from 0. Afterwards, a bus event
                // asks list pages to play the next item.
                currentFocusVideoInfo?.continuePosition = 0
                LiveDataBus.get().with("event_list_page_auto_play_next")
                    .postValue(null)
            }
        }

    /**
     * Counts the time played up to the seek start, then restarts the segment at the seek end.
     * Example: start 2000, seek from 10000 to 40000 adds 8000 and moves the start to 40000. The
     * furthest position becomes at least 40000. A backward seek from 40000 to 5000 still keeps
     * 40000 as the furthest position.
     */
    private fun eventSeek(startSeek: Long, endSeek: Long) {
        YoliLog.debug(
            TAG,
            "eventSeek: startSeek = $startSeek, endSeek = $endSeek"
        )
        currentVideoPlayTime += startSeek - startPlayPosition
        startPlayPosition = endSeek
        if (maxPercentPosition < endSeek) {
            maxPercentPosition = endSeek
        }
        if (maxPercentPosition < startSeek) {
            maxPercentPosition = startSeek
        }
    }

    /**
     * Returns the picture-in-picture listener only when isCurrentTellaToItem holds for the focused
     * item, and null otherwise.
     */
    fun findCurrentPipChangedListener(): PipModeListener? =
        if (isCurrentTellaToItem()) {
            playPageAdapter.findPipChangedListenerForPosition(currentFocusPosition)
        } else {
            null
        }

    /**
     * Every adapter-based getter goes through this. It throws IllegalStateException when the
     * RecyclerView or its adapter is missing, for example before bindPageAdapter.
     */
    override val playPageAdapter: DetailFeedPlayerAdapter
        get() {
            return recyclerView?.adapter as DetailFeedPlayerAdapter?
                ?: throw IllegalStateException("Adapter can not construct")
        }

    /**
     * Returns null when isCurrentTellaToItem is true for the focused item. Otherwise it looks up
     * the holder at the given position.
     */
    fun getViewHolderByPosition(position: Int): AbsDetailFeedItem.AbsDetailFeedViewHolder<out DrareVanContentEntity>? =
        if (isCurrentTellaToItem()) {
            null
        } else {
            playPageAdapter.findViewHolderByPosition(position) as AbsDetailFeedItem.AbsDetailFeedViewHolder<out DrareVanContentEntity>?
        }

    /**
     * Log position depends on the host. A DetailFeedActivity context gives DETAIL, and any other
     * context gives LIST.
     */
    private fun getPlayPosition() = if (getContext() is DetailFeedActivity) {
        LogPosition.DETAIL.value
    } else {
        LogPosition.LIST.value
    }

    /**
     * Only UnifiedVideoArticleEntity items are logged. Content type 5 goes to SmallVideoLogReport,
     * items whose style isVideo goes to logPlayClick, and others are skipped.
     */
    private fun reportStartPlay() {
        val feeds = currentFocusVideoInfo as? UnifiedVideoArticleEntity ?: return
        when {
            feeds.isContentType5() -> {
                val rootEntity = playPageAdapter.rootVideoInfo
                // In BOTTOM_TAB mode the parent is the first item in the data list, otherwise the
                // root video. A missing id becomes an empty string.
                val parentArticleId = when (detailFeedViewModel.operatingMode) {
                    OperatingMode.BOTTOM_TAB -> playPageAdapter.firstVideoInfo?.articleId
                    else -> rootEntity?.articleId
                } ?: ""
                // The first play uses the DRAW event in BOTTOM_TAB and EMBEDDED modes and the
                // plain event elsewhere. Later plays pick DRAW or SLIDE from isAutoPlay.
                val event = when {
                    isFirstPlay -> when (detailFeedViewModel.operatingMode) {
                        OperatingMode.BOTTOM_TAB,
                        OperatingMode.EMBEDDED -> SmallLogEventType.VIDEO_PLAY_DRAW
                        else -> SmallLogEventType.VIDEO_PLAY
                    }
                    // 自动播放是 VIDEO_PLAY_DRAW, 手动滑动过来是 VIDEO_PLAY_SLIDE
                    isAutoPlay -> SmallLogEventType.VIDEO_PLAY_DRAW
                    else -> SmallLogEventType.VIDEO_PLAY_SLIDE
                }.getEvent()
                // 首次播放的 parentArticleId 为空
                val preId = if (isFirstPlay) {
                    ""
                } else {
                    parentArticleId
                }
                //开始播放的上报
                SmallVideoLogReport.reportStartPlay(
                    event,
                    feeds,
                    preId,
                    getPlayPosition()
                )
            }
            // The isVideo result is compared with true, so a null result skips this branch.
            isVideo(feeds.styleType) == true -> {
                val rootId = detailFeedViewModel.sourcePageInfo?.rootGid
                val position = getPlayPosition()
                UnifiedVideoLogPlayHelper.logPlayClick(
                    feeds,
                    rootId,
                    -1,
                    position,
                    detailFeedViewModel.sourcePageInfo?.pageID,
                    isAutoPlay
                )
            }
        }
    }

    /**
     * The SourcePageInfo is built from the sPageId and sPageDetail fields before they change. Only
     * afterwards, and only if a previous item exists, do the fields take the parameter and the
     * previous item's article id.
     */
    private fun updatePlayerTrackerParam(sPageId: String) {
        currentFocusVideoInfo?.multiPlayerTrackerParams?.also {
            // When the field sPageId equals "2004", the playable position is not written to the
            // tracker.
            if (this.sPageId != "2004") {
                it.setPlayablePosition(currentFocusPosition)
            }
            val sourcePageInfo = SourcePageInfo(
                spi?.pageID,
                if (detailFeedViewModel.operatingMode == OperatingMode.DEFAULT) {
                    currentFocusVideoInfo?.articleId
                } else {
                    spi?.pageDetail
                },
                this.sPageId,
                this.sPageDetail
            ).apply { rootGid = playPageAdapter.rootVideoInfo?.articleId }

            it.setPlaySource(sourcePageInfo, spi?.sPageID.orEmpty(), playPageAdapter.rootVideoInfo?.articleId.orEmpty())
        }
        prevFocusVideoInfo?.also {
            this.sPageId = sPageId
            this.sPageDetail = it.articleId
        }
    }

    /**
     * Loads the source fields from the view model first, so the tracker receives them.
     * updatePlayerTrackerParam then replaces them with the page id, or "unknown", and the previous
     * article id. Nothing happens when sourcePageInfo is null.
     */
    private fun updateSourcePageInfo() {
        spi?.let {
            this.sPageId = it.sPageID
            this.sPageDetail = it.sPageDetail
            updatePlayerTrackerParam(it.pageID ?: "unknown")
        }
    }

    /**
     * 绑定 PageAdapter
     */
    fun bindPageAdapter(itemContext: ItemContext) {
        // Precondition: the RecyclerView must already exist.
        val recyclerView = recyclerView
            ?: throw IllegalStateException("Bind page adapter before initial recyclerView")
        val detailAdapter = DetailFeedPlayerAdapter(itemContext).apply {
            // When the adapter asks to preload, more data is loaded only if more is available.
            onPreload = {
                if (this@DetailFeedPlayPageView.isHasMore) {
                    this@DetailFeedPlayPageView.loadMore()
                }
            }
        }
        recyclerView.setAdapter(detailAdapter)
        // 初始化自动播放监听控制器
        itemContext.autoPlayController = autoPlayController
        // PlayerViewListener
        itemContext.detailFeedPlayerViewListener = detailFeedPlayerViewListener
    }

    /**
     * 是否是短剧视频
     */
    private fun isCurrentTellaToItem(): Boolean {
        // Compares the adapter's view type at the focused position with 310.
        val pageAdapter: DetailFeedPlayerAdapter? = playPageAdapter
        return pageAdapter?.getItemViewType(currentFocusPosition) == 310
    }

    val currentFocusVideoInfo: DrareVanContentEntity?
        get() = playPageAdapter.getItem(currentFocusPosition)

    private val prevFocusVideoInfo: DrareVanContentEntity?
        get() = playPageAdapter.getItem(prevFocusPosition)

    private val spi: SourcePageInfo?
        get() = detailFeedViewModel.sourcePageInfo

    val currentFocusPositionViewHolder: AbsDetailFeedItem.AbsDetailFeedViewHolder<out DrareVanContentEntity>?
        get() = getViewHolderByPosition(currentFocusPosition)

    val currentScrollListener: TimeSeekBar.OnScrubListener?
        get() = playPageAdapter?.findScrollListenerForPosition(currentFocusPosition)

    /**
     * 用于处理删除的最后一个元素
     */
    fun handleDeleteLastAction(num: Int) {
        // An empty adapter sets refresh status 1003 and stops. Otherwise, with count 5 and num 5,
        // the last index 4 is below 5, so the list scrolls to 4.
        val count = playPageAdapter.getItemCount()
        if (count <= 0) {
            setRefreshStatus(
                1003,
                false
            )
            return
        }
        val idx = count - 1
        if (idx < num) {
            recyclerView?.scrollToPosition(idx)
        }
    }

    fun onFocusContentChanged() {
        // AUTO_NEXT survives a focus change only while isAutoPlay is set.
        if (!isAutoPlay) playMode = PlayMode.CLICK_TO_PLAY
        updateSourcePageInfo()
    }

    fun refreshDataList(videoList: List<DrareVanContentEntity>) {
        // The pending stop report for the old list is sent before the data is replaced, because
        // reportStopPlay reads the focused item from the adapter. An empty list only shows a toast
        // and keeps the old data.
        if (!videoList.isEmpty()) {
            reportStopPlay(currentVideoPlayTime, maxPercentPosition)
            playPageAdapter.setDataList(videoList)
            autoPlayController.resetVideoInfo()
        } else {
            val toast = resources.getString(2131889170)
            ToastEx.makeText(AppContextHolder.getInstance().getContext(), toast, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The item is the focused one while the panel is playing it, otherwise the previous focus.
     * Nothing is sent and nothing is reset when there is no item or no accumulated time. Only
     * content-type-5 articles are logged, but the counters reset for any item that gets past those
     * checks.
     */
    private fun reportStopPlay(currentVideoPlayTime: Long, maxPercentPosition: Long) {
        val feeds = (if (isPlaying(PlayControlPanel.getInstance(), currentFocusVideoInfo)) {
            currentFocusVideoInfo
        } else {
            prevFocusVideoInfo
        }) ?: return
        if (currentVideoPlayTime == 0L) {
            return
        }
        // Both loop counters start again after each report; the played time is reset once the
        // report is sent.
        currPlayedTimePerRound = 0L
        totalPlayedTimeInLoop = 0L
        when {
            feeds is UnifiedVideoArticleEntity && feeds.isContentType5() -> {
                val parentGid =
                    if (detailFeedViewModel.operatingMode == OperatingMode.BOTTOM_TAB) {
                        //底导模式需要取数据源中的第一条数据
                        playPageAdapter.firstVideoInfo?.articleId
                    } else {
                        //其他模式使用根视频的gid
                        playPageAdapter.rootVideoInfo?.articleId
                    } ?: ""
                val event: String
                // Falls back to the entity's length times 1000 when no decoder duration has
                // arrived. For example, a length of 30 gives 30000.
                val duration =
                    if (videoDurationFromDecoder == 0L) {
                        feeds.videoArticle.video.length * 1000L
                    } else {
                        videoDurationFromDecoder
                    }
                // The percentage is capped at 100. For example, furthest 45000 of 60000 gives 75.
                val percent = if (maxPercentPosition >= duration) {
                    100
                } else {
                    (maxPercentPosition * 100f / duration).toInt()
                }
                event = when {
                    isFirstPlay -> when (detailFeedViewModel.operatingMode) {
                        OperatingMode.BOTTOM_TAB,
                        OperatingMode.EMBEDDED -> SmallLogEventType.VIDEO_OVER_DRAW
                        else -> SmallLogEventType.VIDEO_OVER
                    }
                    // 自动播放是 VIDEO_OVER_DRAW, 手动滑动过来是 VIDEO_OVER_SLIDE
                    isAutoPlay -> SmallLogEventType.VIDEO_OVER_DRAW
                    else -> SmallLogEventType.VIDEO_OVER_SLIDE
                }.getEvent()
                SmallVideoLogReport.reportStopPlay(
                    event,
                    feeds,
                    parentGid,
                    this.currentVideoPlayTime,
                    percent,
                    getPlayPosition()
                )
            }
        }
        // The next segment starts where playback is now, and isFirstPlay is cleared after the
        // first sent report.
        this.currentVideoPlayTime = 0L
        startPlayPosition = currentPlayPosition
        if (isFirstPlay) {
            isFirstPlay = false
        }
    }

    /**
     * Time is always gathered up to the current position. The report is held back while the
     * control panel is open or being dragged, so the time stays in the total for a later report.
     */
    fun reportStopPlayByChangePage() {
        currentVideoPlayTime += currentPlayPosition - startPlayPosition
        startPlayPosition = currentPlayPosition
        if (maxPercentPosition < currentPlayPosition) {
            maxPercentPosition = currentPlayPosition
        }
        if (!PlayControlPanel.getInstance().isPanelOpen() &&
            !PlayControlPanel.getInstance().isPanelDragging()
        ) {
            reportStopPlay(currentVideoPlayTime, maxPercentPosition)
        }
    }

    fun showCommentDialog(openComment: Boolean) {
        // Waits 100 ms, then asks the focused holder to open comments if it implements
        // ICommentClickListener. A null holder does nothing.
        postDelayed({
            val holder = getViewHolderByPosition(currentFocusPosition)
            if (holder != null && holder is ICommentClickListener) {
                (holder as ICommentClickListener).onCommentClick(openComment)
            }
        }, 100L)
    }

    /**
     * Below the final second, only the loop position is recorded. In the final second, with
     * repeatMode 2, the full loop is counted once. For example, duration 60000 and start 0 add
     * 60000 and set the loop position to 60000, so later ticks skip it until the position drops
     * below 59000 again. Every tick in the final second also adds the duration to
     * totalPlayedTimeInLoop.
     */
    fun updateProgress(currentPosition: Long, duration: Long) {
        if (videoDurationFromDecoder != duration) {
            videoDurationFromDecoder = duration
        }
        currentPlayPosition = currentPosition
        if (currentPosition < duration - 1000) {
            currPlayedTimePerRound = currentPosition
        } else {
            if (PlayControlPanel.getInstance().getPlayer().repeatMode == 2 &&
                currPlayedTimePerRound != duration
            ) {
                currentVideoPlayTime += duration - startPlayPosition
                startPlayPosition = 0L
                maxPercentPosition = duration
                currPlayedTimePerRound = duration
            }
            totalPlayedTimeInLoop += duration
        }
    }

    /**
     * Sets the field, then rebuilds the tracker source, which reads the new value.
     */
    fun updateSourcePageId(sPageId: String) {
        this.sPageId = sPageId
        updatePlayerTrackerParam(sPageId)
    }

    /**
     * Sends whatever is accumulated, without first adding the open segment.
     */
    fun reportStopPlayWhenExit() {
        reportStopPlay(currentVideoPlayTime, maxPercentPosition)
    }

    /**
     * Only one external listener is held. A new call replaces the previous one.
     */
    fun setPlayerViewListener(playerListener: DetailPlayerViewListener) {
        this.playerViewListener = playerListener
    }

    fun stopPlay() {
        autoPlayController.stopFocusVideo()
    }

    /**
     * Needs both the RecyclerView and a view-tree lifecycle owner, otherwise it returns null.
     * Whether pre-play is enabled comes from PlayerStrategy.
     */
    override fun getPrePlayCoordinator(): PrePlayCoordinator? {
        val lifecycleOwner = findViewTreeLifecycleOwner()
        return if (recyclerView != null && lifecycleOwner != null) {
            val player = PlayerStrategy.isPrePlayEnabled()
            PrePlayCoordinator(
                player,
                recyclerView!!,
                lifecycleOwner
            )
        } else {
            null
        }
    }
}
