/*
 * Base for detail-feed video list items whose view holder binds an entity to a
 * VerticalFeedsPlayerView. Taps on the player controller go through a toggle that pauses, resumes
 * or starts playback based on the control panel's current state. Play, pause, replay, resume and
 * stop are forwarded to the inherited playerStrategy, and do nothing when it is null. Each bind
 * fills a PlayerStatsBinder with the list position and entity. Picture-in-picture changes are
 * reported from the centered holder, and while the user scrubs the time bar the item panel and
 * full-screen button fade out, with a completed scrub reporting its start and end positions.
 */
package com.heytap.yoli.tellaTo.detailfeed.common.adapteritem

import com.heytap.yoli.tellaTo.R
import android.view.View
import com.heytap.browser.player.ui.widget.TimeSeekBar
import com.heytap.mid_kit.common.detail.DetailFeedStatHelper
import com.heytap.player.playerview.VerticalFeedsPlayerView
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.shortvideo.utils.getSourcePageInfo
import com.heytap.yoli.datalist.videolist.utils.PlayerStatsBinder
import app.log4.YoliLog
import app.common3.BuildFlags
import app.detail.action.TimeBarConfigProvider
import adapteritem.InflatedView

/**
 * Item base that fixes the view holder type to the video holder below, so subclasses pair a
 * content entity with its holder.
 */
abstract class AbsDetailFeedVideoItem<T : DrareVanContentEntity, H : AbsDetailFeedVideoItem.AbsDetailFeedVideoViewHolder<T>>(

) : AbsDetailFeedPlayableItem<T, H>() {

    /**
     * Holder that listens to its own time bar scrubs and tells the time bar whether it may be
     * shown.
     */
    abstract class AbsDetailFeedVideoViewHolder<T : DrareVanContentEntity>(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<T, out AbsDetailFeedVideoViewHolder<T>>
    ) : AbsDetailFeedPlayableItem.AbsDetailFeedPlayableViewHolder<T>(
        root,
        adapter
    ), TimeSeekBar.OnScrubListener, TimeBarConfigProvider {
        companion object {
            private const val TAG = "AbsDetailFeedNormalVideoViewHolder"

            private const val ALPHA_SHOWN = 1f
            private const val ALPHA_HIDDEN = 0f
            private const val ANIMATION_DURATION = 200L
        }

        /**
         * One listener per holder, reused on every bind instead of being recreated.
         */
        private val clickListener: ToggleClickListener = ToggleClickListener()
        /**
         * Position where the current scrub began; it is reported with the stop position and
         * cleared to 0 on cancel.
         */
        private var scrubPosition: Long = 0
        val statisticsHelper: PlayerStatsBinder = PlayerStatsBinder()

        /**
         * The toggle listener sets this to true around the pause, resume or play call it makes and
         * back to null afterwards, so outside a controller tap it holds whatever was last
         * assigned.
         */
        var toggleFromUser: Boolean? = null

        inner class ToggleClickListener : View.OnClickListener {
            override fun onClick(v: View?) {
                toggleFromUser = true
                // Playing is checked before paused; any other state, such as not started, starts
                // playback from position 0 through play().
                when {
                    PlayerStrategyUtils.isPlaying(PlayControlPanel.getInstance(), videoInfo) -> {
                        pause(false)
                    }

                    PlayerStrategyUtils.isPaused(PlayControlPanel.getInstance(), videoInfo) -> {
                        resume()
                    }

                    else -> {
                        play()
                    }
                }
                toggleFromUser = null
            }
        }

        abstract override val playerView: VerticalFeedsPlayerView

        /**
         * The base bind runs first; statistics are set last because they read the bound videoInfo
         * and playerView.
         */
        override fun onBindView(videoInfo: T, position: Int) {
            super.onBindView(videoInfo, position)
            playerView.setPlayable(videoInfo)
            playerView.setPlayerViewListener(getPlayerCallbacks())
            playerView.setControllerOnClickListener(clickListener)
            val defaultCover = R.drawable.videoplayer_coverimage_default
            playerView.setPlaceHolderCover(defaultCover)
            playerView.setDefaultCover(defaultCover)
            setStatisticsValues(position)
        }


        override fun onPipModeChanged(isInPipMode: Boolean) {
            super.onPipModeChanged(isInPipMode)
            // Only the holder at the center of the list reports the player change and play state.
            if (isViewHolderCenter()) {
                statisticsHelper.getStatistics()?.changePlayer(
                    "3",
                    if (isInPipMode) "0" else "1"
                )
                statisticsHelper.getStatistics()?.getStatisticsPlay()?.withPlayState("0", "3")
                    ?.withPlayFlag("1")
                    ?.report()
            }
        }

        /**
         * The time bar is allowed only while this holder wants to play.
         */
        override fun getAllowTimeBar(): Boolean {
            return wantsToPlay()
        }

        override fun onScrubStart(timeSeekBar: TimeSeekBar?, position: Long) {
            // Fades the panels out over 200 ms so they do not cover the video during a scrub.
            getPanelArray().forEach { view ->
                view?.animate()
                    ?.alpha(ALPHA_HIDDEN)
                    ?.setDuration(ANIMATION_DURATION)
                    ?.start()
            }

            // Keeps the start position for the report sent when the scrub ends.
            scrubPosition = position
        }

        override fun onScrubStop(
            timeSeekBar: TimeSeekBar?,
            position: Long,
            canceled: Boolean
        ) {
            getPanelArray().forEach { view ->
                view?.animate()
                    ?.alpha(ALPHA_SHOWN)
                    ?.setDuration(ANIMATION_DURATION)
                    ?.start()
            }
            // A canceled scrub sends no report and clears the start position; otherwise both start
            // and end positions are reported.
            if (canceled) {
                scrubPosition = 0
            } else {
                DetailFeedStatHelper.report20180021(
                    itemInfo,
                    getSourcePageInfo(itemContext),
                    scrubPosition,
                    position
                )
            }
        }

        override fun onScrubMove(
            timeSeekBar: TimeSeekBar?,
            position: Long,
            fromUser: Boolean
        ) {
        }

        /**
         * The repeat mode is refreshed first so it matches canAutoPlayNext at the moment playback
         * starts.
         */
        override fun play() {
            updateRepeatMode()
            playerStrategy?.play(videoInfo, 0L, playerView)
        }

        override fun pause(fromUser: Boolean) {
            playerStrategy?.pause(fromUser)
        }

        override fun replay() {
            playerStrategy?.replay(videoInfo, playerView)
        }

        override fun resume() {
            playerStrategy?.resume()
        }

        override fun stop() {
            playerStrategy?.let {
                it.stop()
            }
        }

        /**
         * Open for subclasses; the refresh and category ids are fixed strings, and only the
         * position and entity change per bind.
         */
        open fun setStatisticsValues(pos: Int) {
            statisticsHelper
                .withRefreshId("content_list")
                .withCategoryId("list_portrait")
                .withPosition(pos)
                .setEntity(videoInfo)
            statisticsHelper.bindPlayerView(playerView)
        }

        /**
         * Sets the shared player's repeat mode for the "bus_short_video" channel to 2 when
         * auto-play of the next item is off, and to 0 otherwise.
         */
        fun updateRepeatMode() {
            val repeatMode =
                if (!canAutoPlayNext) 2 else 0
            PlayControlPanel.getControlPanel().getPlayer().setRepeatModeFor("bus_short_video", repeatMode)

            if (BuildFlags.isDebug) {
                YoliLog.debug(
                    TAG,
                    "updateRepeatMode = $repeatMode"
                )
            }
        }

        /**
         * Lazy because Kotlin runs subclass property initializers after the base class's, so
         * reading the abstract playerView here eagerly could happen too early; the array is first
         * built on the first scrub. Entries may be null, hence the safe calls.
         */
        private val panelArrayLazy: Lazy<Array<View?>> = lazy {
            arrayOf(itemPanel, playerView.fullScreenBtn)
        }

        private fun getPanelArray(): Array<View?> = panelArrayLazy.value
    }
}
