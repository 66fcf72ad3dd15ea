/*
 * Base view holder logic for a vertical detail-feed video item. It binds the entity to a
 * VerticalFeedsPlayerView and routes play, pause, resume, replay and stop through the inherited
 * playerStrategy. It also feeds a PlayerStatsBinder with list position and entity. A tap on the
 * controller checks the shared PlayControlPanel state to choose pause, resume or play. Scrubbing
 * fades panel views out and back in and reports the seek range when the scrub completes. The
 * comment dialog height is derived from the screen, the bars and the player content heights.
 */
package com.heytap.yoli.plugin.detailfeed.common.adapteritem

import android.view.View

import com.heytap.browser.player.ui.widget.TimeSeekBar
import com.heytap.common.utils.getPx
import com.heytap.mid_kit.common.detail.DetailFeedStatHelper
import com.heytap.player.playerview.VerticalFeedsPlayerView
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.maintab.provide.connector.IShortVideoHomeService
import com.heytap.yoli.commoninterface.shortvideo.utils.getSourcePageInfo
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.utils.isInMultiWindow
import com.heytap.yoli.component.utils.isWindowResized
import com.heytap.yoli.datalist.videolist.utils.PlayerStatsBinder
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.common.listener.ITimeBarAction

import app.log4.YoliLog
import app.common3.BuildFlags
import app.service.ServiceRouter
import adapteritem.InflatedView

abstract class AbsDetailFeedVideoItem<T: DrareVanContentEntity, H: AbsDetailFeedVideoItem.AbsDetailFeedVideoViewHolder<T>>: AbsDetailFeedPlayableItem<T, H>() {
    abstract class AbsDetailFeedVideoViewHolder<T: DrareVanContentEntity>(root: InflatedView, adapter: AbsMultiItemTypeAdapter<T, out AbsDetailFeedVideoViewHolder<T>>) : AbsDetailFeedPlayableItem.AbsDetailFeedPlayableViewHolder<T>(root, adapter), TimeSeekBar.OnScrubListener, ITimeBarAction {
        val statisticsHelper = PlayerStatsBinder()
        /**
         * Lazy because playerView is abstract and overridden in a subclass, so reading it while
         * this base class is constructed would see an uninitialised value; the scrub handlers use
         * safe calls on each entry.
         */
        private val panelArray by lazy {
            arrayOf(itemPanel, playerView.fullScreenBtn)
        }
        private var startSeekTime: Long = 0
        /**
         * True only while ControllerOnClickListener dispatches a tap, null at all other times.
         */
        var toggleFromUser: Boolean? = null
        private val controllerOnClickListener = ControllerOnClickListener()
        /**
         * Multi-window and resized windows get fixed heights. Otherwise the panel fills the space
         * between the top bar and the navigation bar below the player content, and is never
         * shorter than minPanelHeight; under gesture navigation the bar height counts as zero.
         */
        fun getCommentDialogHeight(): Int {
            return when {
                isInMultiWindow(itemContext.activity) -> getPx(254.0f)
                isWindowResized(itemContext.activity) -> getPx(406.0f)
                else -> {
                    val screenHeight = ScreenUtils3.getAppScreenHeight(itemContext.activity)
                    val bottomBarHeight = if (ScreenUtils3.isGestureNavigation(itemContext.activity)) {
                        0
                    } else {
                        ScreenUtils3.getCurrentNavigationBarHeight(itemContext.fragmentActivity)
                    }
                    val homePagePlayerViewTopPadding = getHomePagePlayerViewTopPadding()
                    val topBarHeight =
                        ScreenUtils3.getStatusBarHeight(itemContext.activity) + homePagePlayerViewTopPadding
                    val minPanelHeight = getPx(550.0f) - homePagePlayerViewTopPadding - bottomBarHeight
                    val panelHeight =
                        (screenHeight - bottomBarHeight - topBarHeight - playerView.getToppedContentHeight()).coerceAtLeast(
                            minPanelHeight
                        )
                    val panelTopEmptyHeight =
                        (screenHeight - topBarHeight - bottomBarHeight) - panelHeight
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "getCommentDialogHeight: panelHeight = $panelHeight" + ", panelTopEmptyHeight = ${panelTopEmptyHeight}, playerView.contentHeight = ${playerView.getContentHeight()}")
                    }
                    // Example: screen 2400, no nav bar, status bar 80 and top padding 100 give
                    // topBarHeight 180; if getPx(550f) is 1650, the minimum is 1550. With a topped
                    // content height of 500, panelHeight is max(1720, 1550) = 1720. If the real
                    // content height is only 400, the else branch yields max(1820, 1550) = 1820,
                    // reaching up to the real content edge.
                    return if (playerView.getContentHeight() >= playerView.getToppedContentHeight()) {
                        panelHeight
                    } else {
                        (screenHeight - bottomBarHeight - (playerView.getContentHeight() + topBarHeight)).coerceAtLeast(
                            minPanelHeight
                        )
                    }
                }
            }
        }

        /**
         * Channel top offset from the short-video home service for the hosting activity; it is
         * added to the status bar height to form the top bar height.
         */
        fun getHomePagePlayerViewTopPadding(): Int {
            val channelTopOffset = ServiceRouter.getService(IShortVideoHomeService::class.java)
                .getChannelTopOffset(itemContext.fragmentActivity)
            return channelTopOffset
        }

        /**
         * Unlike getCommentDialogHeight, this subtracts the navigation bar height without checking
         * for gesture navigation.
         */
        fun getPlayViewEffectiveHeight(): Int {
            val effectiveHeight =
                ScreenUtils3.getAppScreenHeight(itemContext.activity) - ScreenUtils3.getCurrentNavigationBarHeight(itemContext.fragmentActivity) - ScreenUtils3.getStatusBarHeight(
                    itemContext.activity
                )
            return effectiveHeight
        }

        abstract override val playerView: VerticalFeedsPlayerView

        /**
         * The player gets the entity, listeners and covers before statistics are bound to the same
         * playerView.
         */
        override fun onBindView(videoInfo: T, position: Int) {
            super.onBindView(videoInfo, position)
            playerView?.run {
                setPlayable(videoInfo)
                setPlayerViewListener(playerViewListener)
                setControllerOnClickListener(controllerOnClickListener)
                setPlaceHolderCover(R.drawable.umps)
                setDefaultCover(R.drawable.umps)
            }
            setStatisticsValues(position)
        }

        override fun onPipModeChanged(inPipMode: Boolean) {
            super.onPipModeChanged(inPipMode)
            // Only the centered holder reports, so other bound holders receiving the same PIP
            // change add no duplicate statistics.
            if (isViewHolderCenter()) {
                statisticsHelper.getStatistics()?.changePlayer("3", if (inPipMode) "0" else "1")
                statisticsHelper.getStatistics()?.getStatisticsPlay()?.withPlayState("0", "3")
                    ?.withPlayFlag("1")?.report()
            }
        }

        /**
         * An override that leaves out bindPlayerView keeps the helper detached from the player.
         */
        open fun setStatisticsValues(position: Int) {
            statisticsHelper.withRefreshId("content_list").withCategoryId("list_portrait")
                .withPosition(position).setEntity(videoInfo)
            statisticsHelper.bindPlayerView(playerView)
        }

        override fun getAllowTimeBar(): Boolean = wantsToPlay()

        /**
         * Fades the panel views out over 200 ms and keeps the start position for the report in
         * onScrubStop.
         */
        override fun onScrubStart(bar: TimeSeekBar?, startSeekTime: Long) {
            panelArray.forEach {
                it?.animate()?.alpha(ALPHA_HIDDEN)?.setDuration(ANIM_DURATION)?.start()
            }
            this.startSeekTime = startSeekTime
        }

        override fun onScrubMove(bar: TimeSeekBar?, seekPosition: Long, fromUser: Boolean) {
        }

        /**
         * Views fade back in whether or not the scrub was canceled; only a completed scrub is
         * reported, with its start and end positions.
         */
        override fun onScrubStop(bar: TimeSeekBar?, seekPosition: Long, canceled: Boolean) {
            panelArray.forEach {
                it?.animate()?.alpha(ALPHA_SHOW)?.setDuration(ANIM_DURATION)?.start()
            }
            if (!canceled) {
                DetailFeedStatHelper.report20180021(
                    itemInfo,
                    getSourcePageInfo(itemContext),
                    startSeekTime,
                    seekPosition
                )
            } else {
                startSeekTime = 0
            }
        }

        override fun stop() {
            playerStrategy?.let { playerStrategy ->
                playerStrategy.stop()
            }
        }

        override fun play() {
            // Repeat mode is refreshed before play and resume so the player follows this item's
            // canAutoPlayNext; play always starts at position 0.
            updateRepeatMode()
            playerStrategy?.let { strategy ->
                strategy.play(videoInfo, 0L, playerView)
            }
        }

        override fun replay() {
            // Replays the playable held by the player view, which onBindView set from this item's
            // entity.
            playerStrategy?.let { strategy ->
                strategy.replay(playerView.getPlayable(), playerView)
            }
        }

        override fun pause(fromUser: Boolean) {
            playerStrategy?.let { strategy ->
                strategy.pause(fromUser)
            }
        }

        override fun resume() {
            updateRepeatMode()
            playerStrategy?.let {
                it.resume()
            }
        }

        /**
         * Writes the mode for the bus_short_video key on the shared control panel's player, so the
         * setting is not limited to this holder.
         */
        fun updateRepeatMode() {
            val model = if (!canAutoPlayNext) {
                2
            } else {
                0
            }
            PlayControlPanel.getControlPanel().getPlayer().setRepeatModeFor("bus_short_video", model)
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "updateRepeatMode = $model")
            }
        }

        inner class ControllerOnClickListener : View.OnClickListener {
            override fun onClick(v: View?) {
                toggleFromUser = true
                // Playing is checked before paused; a video in neither state starts through play.
                when {
                    PlayerStrategyUtils.isPlaying(PlayControlPanel.getControlPanel(), videoInfo) -> {
                        pause(true)
                    }
                    PlayerStrategyUtils.isPaused(PlayControlPanel.getControlPanel(), videoInfo) -> {
                        resume()
                    }
                    else -> {
                        play()
                    }
                }
                toggleFromUser = null
            }
        }

        companion object {
            private const val TAG = "AbsDetailFeedNormalVideoViewHolder"
            private const val ALPHA_HIDDEN: Float = 0.0f
            private const val ALPHA_SHOW: Float = 1.0f
            private const val ANIM_DURATION = 200L
        }
    }
}
