/*
 * Binds long-video passage entities to a list item whose player view plays only part of each film.
 * On bind, the holder stores the entity, shows its cover and looks up a PlayerStrategy by the
 * channel mapped from the film source. The list's focus framework then calls startPlay and
 * stopPlay, which drive the holder's startPlayback, savePlayProgress and stop. A per-holder player
 * listener reacts to player events by saving or rewinding the position in the strategy, toggling
 * resumeFromStart and posting an auto-play-next bus event. All holder playback methods return
 * early until bindVideo has set videoInfo and playerStrategy, and several read the shared
 * PlayControlPanel.current() player.
 */
package com.heytap.yoli.shortvideohome.mainlist.item

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.heytap.browser.player.ui.PlayerView
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.runWithTrigger
import com.heytap.longvideo.framework.player.listplay.dispatch.ListPlayDispatcher
import com.heytap.longvideo.protocols.player.bean.VideosBean
import com.heytap.player.PlayerStatisticsImpl
import com.heytap.player.strategynew.PlayerStrategy
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPlayable
import com.heytap.yoli.commoninterface.player.bean.MultiPlayerTrackerBusinessData
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.datalist.videolist.item.AbsPlayableVideoListItem
import com.heytap.yoli.datalist.videolist.utils.PlayerStatsBinder
import com.heytap.yoli.shortvideohome.mainlist.view.FilmPassagePlayerView
import film.LongVideoPlayerPolicy
import operation.BusSourceMapper
import longvideo.util.ContentTypeResolver
import adapteritem.InflatedView
import adapteritem.LifecycleListener
import player.listener.PlayerListener2

abstract class AbsFilmPassageItem<VH : AbsFilmPassageItem.ViewHolder> :
    AbsPlayableVideoListItem<UnifiedLongVideoEntity, VH>(), LifecycleListener {
    companion object {
        private const val TAG = "AbsFilmPassageItem"
        private const val TRIGGER_DELAY_MS = 100L
        /**
         * 5 * 60 * 1000 = 300000 ms, five minutes; onPlayerEvent compares the passage start
         * against it.
         */
        private const val RESUME_THRESHOLD_MS = 5 * 60 * 1000L
    }

    /**
     * Statistics switch built per bound entity; reporting is enabled only when the mapper does not
     * recognise the entity's video source, and a null source is passed when longVideo or videos is
     * missing.
     */
    class ReportFilter(private val entity: UnifiedLongVideoEntity) : PlayerStatisticsImpl.ReportSwitch {
        override fun isReportReport(): Boolean {
            val videos = entity.longVideo?.videos
            val source: String? =
                if (entity.longVideo == null || videos == null) null else videos.source
            return !BusSourceMapper.isKnownBusSource(source)
        }
    }

    abstract class ViewHolder(root: InflatedView, adapter: AbsMultiItemTypeAdapter<UnifiedLongVideoEntity, out ViewHolder>) : AbsPlayableVideoListItem.ViewHolder(root, adapter) {

        override var videoInfo: UnifiedLongVideoEntity? = null
        var playerStrategy: PlayerStrategy? = null
        /**
         * Set to true on completion or when playback reaches the passage end, and cleared when
         * playback starts; while true, savePlayProgress stores the passage start instead of the
         * current position.
         */
        var resumeFromStart: Boolean = false
        /**
         * Configured once with fixed ids in onCreateViewHolder and again with entity data on every
         * bind.
         */
        val statisticsHelper = PlayerStatsBinder()
        abstract override val playerView: FilmPassagePlayerView
        /**
         * The cover is set only for a non-empty URL, so a missing URL leaves the view's previous
         * cover; the strategy is looked up again on every bind because a recycled holder may get
         * an entity from another source.
         */
        fun bindVideo(videoInfo: UnifiedLongVideoEntity) {
            this.videoInfo = videoInfo
            val coverUrl: String? = videoInfo.longVideo.getCoverImage()
            if (coverUrl != null && coverUrl.isNotEmpty()) {
                playerView.setVideoCover(coverUrl)
            }
            playerStrategy = getPlayStrategy()
        }

        private fun getPlayStrategy(): PlayerStrategy {
            return ListPlayDispatcher.getInstance()
                .findStrategy(BusSourceMapper.toBusChannel(videoInfo?.getFilmSource()))
        }

        /**
         * Returns without replaying when the strategy already plays this entity, so repeated focus
         * calls do not restart it; otherwise both player policy flags are cleared before playing.
         */
        fun startPlayback() {
            val strategy: PlayerStrategy = playerStrategy ?: return
            val info: UnifiedLongVideoEntity = videoInfo ?: return
            if (PlayerStrategyUtils.isAlreadyPlaying(strategy, info)) return
            resetPlayConfig()
            playItem()
        }

        /**
         * Zeroes both the entity's relative start and the strategy's saved position, so the next
         * start begins at the film's beginning.
         */
        fun rewindPlayProgress() {
            val strategy: PlayerStrategy = playerStrategy ?: return
            val info: UnifiedLongVideoEntity = videoInfo ?: return
            info.longVideo.videos.setRelateStart(0L)
            strategy.savePosition(info.getFilmVid(), 0)
        }

        fun resetPlayProgress() {
            val info: UnifiedLongVideoEntity? = videoInfo
            if (null == info) return
            val strategy: PlayerStrategy? = playerStrategy
            if (null == strategy) return
            // Negative or zero starts are clamped, e.g. -200 saves 0 and 90000 saves 90000.
            val start: Long = if (info.getFilmPlayStart() <= 0) 0 else info.getFilmPlayStart()
            strategy.savePosition(info.getFilmVid(), start)
        }

        fun savePlayProgress() {
            val strategy: PlayerStrategy = playerStrategy ?: return
            val entity: UnifiedLongVideoEntity = videoInfo ?: return
            // Saves nothing unless the shared player's current video is this entity.
            if (!PlayerStrategyUtils.isCurrentVideo(PlayControlPanel.current(), entity)) return
            // True when the shared player is either playing or paused; in any other state nothing
            // is saved.
            val isPaused: Boolean =
                (if (!PlayerStrategyUtils.isPlaying(PlayControlPanel.current())) PlayerStrategyUtils.isPaused(
                    PlayControlPanel.current()
                ) else true)
            if (!isPaused) return
            var start: Long = PlayControlPanel.current().getPlayer().currentPosition
            // outside the passage, or the passage already finished: keep the passage start
            if ((!entity.isNotPart() && !entity.isInPart(start)) || resumeFromStart) {
                // For example, after completion resumeFromStart is true, so the saved position
                // falls back to getFilmPlayStart() whatever the player reports.
                start = entity.getFilmPlayStart()
            }
            strategy.savePosition(entity.getFilmVid(), start)
        }

        fun stop() {
            val strategy: PlayerStrategy = playerStrategy ?: return
            val info: UnifiedLongVideoEntity = videoInfo ?: return
            // Only stops when this holder's view is the playing item, so stopping a recycled, idle
            // holder leaves another item's playback alone.
            val rst: Boolean =
                PlayerStrategyUtils.isPlayingItem(strategy, info, playerView)
            if (rst) {
                strategy.stop()
                resetWatchTime(PlayControlPanel.current().getPlayer().duration)
            }
        }

        private fun playItem() {
            val strategy: PlayerStrategy? = playerStrategy
            val info: DrareVanContentEntity? = videoInfo
            if (null == strategy || null == info) return
            // Without a network connection nothing is played and continuePosition is kept for a
            // later attempt.
            if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                playerView.updateMuteForSource()
                strategy.play(
                    info,
                    info.continuePosition,
                    playerView
                ) go@{
                    // The callback returns false for a null result or when the fragment is not
                    // resumed; when resumed, a false result also stops this holder, and the result
                    // is returned as is.
                    if (it == null) return@go false
                    if (itemContext.fragment.isResumed) {
                        if (!it) {
                            stop()
                        }
                        return@go it
                    }
                    return@go false
                }
                // The continue position is passed once and then cleared, so later starts no longer
                // pass it.
                if (info.continuePosition > 0) {
                    info.continuePosition = 0
                }
            }
        }

        private fun resetPlayConfig() {
            LongVideoPlayerPolicy.setLetvAllowed(false)
            LongVideoPlayerPolicy.setMobileDataAllowed(false)
        }

        /**
         * With a known duration shorter than the passage start, e.g. duration 60000 and start
         * 90000, the relative start is reset to 0; a duration of 0 leaves it unchanged.
         */
        private fun resetWatchTime(time: Long) {
            val info: UnifiedLongVideoEntity = videoInfo ?: run {
                return
            }
            if (time != 0L && info.getFilmPlayStart() > time) {
                info.longVideo.videos.setRelateStart(0L)
            }
        }
    }

    /**
     * Posts the entity at the focus manager's playing position, which may be null, on the
     * list-page auto-play-next bus key.
     */
    private fun postAutoPlayNext() {
        val info: UnifiedLongVideoEntity? =
            getInfo(playingItemFocusManager.playingPosition)
        LiveDataBus.get().with("event_list_page_auto_play_next", UnifiedLongVideoEntity::class.java)
            .postValue(info)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        super.onBindViewHolder(holder, position)
        val info: UnifiedLongVideoEntity? =
            getInfo(position)
        // An empty position keeps whatever super bound and skips all entity setup.
        if (null == info) return
        holder.bindVideo(info)
        val playerView: PlayerView = holder.playerView
        playerView.setBusinessId(BusSourceMapper.toBusChannel(info.getFilmSource()))
        playerView.setPlayable(info)
        val statisticsHelper: PlayerStatsBinder = holder.statisticsHelper
        statisticsHelper.withReportSwitch(ReportFilter(info))
        val params: MultiPlayerTrackerBusinessData =
            info.getMultiPlayerTrackerParams()
        params.setCurrentActivityInfo(false, false)
        params.setPlaySource(
            SourcePageInfo(
                "video",
                info.fromId,
                "",
                ""
            )
        )
        val video: VideosBean? = info.longVideo.videos
        if (null != video) {
            // The content type depends on whether payStatus equals 1 and on the source; it is not
            // set when the entity has no videos bean.
            val contentType: String = ContentTypeResolver.resolve(video.payStatus == 1, video.source)
            statisticsHelper.withEnvironment(contentType)
        }
        statisticsHelper
            .withPosition(position)
            .setEntity(info)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder: VH = super.onCreateViewHolder(parent, viewType)
        val viewHolder: ViewHolder = holder
        // The listener, lifecycle owner and fixed statistics ids are attached once per holder, not
        // per bind.
        viewHolder.playerView.setPlayerViewListener(PlayerListenerImpl(holder))
        viewHolder.playerView.setLifecycleOwner(itemContext.lifecycleOwner)
        viewHolder
            .statisticsHelper
            .withRefreshId("content_list")
            .withCategoryId("list_portrait")
            .bindPlayerView(viewHolder.playerView)
        return holder
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        // Recycling stops playback, which only takes effect if this holder is the playing item.
        holder.stop()
    }

    override fun startPlay(holder: VH, playMode: PlayMode) {
        val position: Int = holder.getAbsoluteAdapterPosition()
        // A position of -1 means the holder is not in the adapter, so nothing is updated or
        // played.
        if (position == -1) return
        val info: DrareVanContentEntity? = holder.videoInfo
        if (info != null) {
            val params: MultiPlayerTrackerBusinessData? =
                info.getMultiPlayerTrackerParams()
            if (params != null) {
                params.setPlayablePosition(position)
                params.playMode = playMode
            }
        }
        val playerView: FilmPassagePlayerView = holder.playerView
        // Tracker params are updated first; the start is then skipped when error 1 is active on
        // the view or when the completed state is already shown.
        if (playerView.isErrorActive(1)) return
        if (isAlreadyLastState(playerView)) return
        // Playback begins after the trigger delay, while the focus manager learns the position
        // immediately.
        holder.playerView.runWithTrigger(TRIGGER_DELAY_MS) { holder.startPlayback() }
        playingItemFocusManager.onProgressChanged(position)
    }

    override fun stopPlay(holder: VH, stopMode: StopMode) {
        // Progress is saved before stop, so the save reads the player's position before the
        // strategy stops it.
        holder.savePlayProgress()
        holder.stop()
        holder.playerView.showStageViews(7)
    }

    /**
     * True only when the view shows completion and the shared player also reports play complete.
     */
    private fun isAlreadyLastState(playerView: FilmPassagePlayerView): Boolean {
        return playerView.isCompleteShown() &&
            PlayerStrategyUtils.isPlayComplete(PlayControlPanel.current())
    }

    /**
     * One listener per holder, created in onCreateViewHolder, so every callback acts on that
     * holder only.
     */
    inner class PlayerListenerImpl constructor(
        val holder: VH
    ) : PlayerListener2 {

        override fun onPlayerEvent(stateCode: Int, playTag: String?, level: Int?, obj: Any?) {
            if ("110102" == playTag) {
                val info: IFilmPlayable? = holder.videoInfo
                // For tag "110102", a passage start beyond five minutes restarts the film from
                // zero, e.g. 400000 ms rewinds and replays while 120000 ms does nothing.
                if (null != info) if (info.getFilmPlayStart() > RESUME_THRESHOLD_MS) {
                    holder.stop()
                    holder.rewindPlayProgress()
                    holder.playerView.runWithTrigger(TRIGGER_DELAY_MS) {
                        holder.startPlayback()
                    }
                }
            } else {
                // Any other tag with level 0 only saves progress; every other level, null
                // included, is handled as completion.
                if (level != null && level == 0) {
                    holder.savePlayProgress()
                    return
                }
                onComplete()
            }
        }

        override fun onComplete() {
            // Storing the passage start first means a later start of this item begins at the
            // passage start again.
            holder.resetPlayProgress()
            holder.resumeFromStart = true
            postAutoPlayNext()
        }

        override fun onPlaying() {
            // Reports the holder position to the focus manager on every playing callback.
            playingItemFocusManager.onVideoSizeChanged(holder.getAbsoluteAdapterPosition())
            val strategy: PlayerStrategy? = holder.playerStrategy
            val info: DrareVanContentEntity? = holder.videoInfo
            if (info != null) {
                return
            }
            if (strategy != null) {
                strategy.pause()
            }
        }

        override fun onStartPlay() {
            playingItemFocusManager.onProgressChanged(holder.getAbsoluteAdapterPosition())
            holder.resumeFromStart = false
        }

        override fun replay() {
            // The position is set back to the passage start, then playback restarts after the
            // trigger delay.
            holder.resetPlayProgress()
            holder.playerView.runWithTrigger(TRIGGER_DELAY_MS) {
                holder.startPlayback()
            }
        }

        override fun onPositionUpdate(position: Long) {
            val info: IFilmPlayable? =
                holder.videoInfo
            // Reaching the part end marks the view finished and stops playback; resumeFromStart
            // keeps a later save at the passage start.
            if (info != null && info.isPartInEnd(position)) {
                holder.resumeFromStart = true
                holder.playerView.markFinished()
                holder.stop()
            }
        }

        override fun onStop() {
            playingItemFocusManager.onStop()
        }

        override fun onPause() {
            super.onPause()
        }
    }

    override fun onStart(owner: LifecycleOwner, position: Int) {
        super.onStart(owner, position)
        // Only the item at the focus manager's playing position is handled; its strategy's
        // onDestroy runs when the holder is bound.
        if (position != playingItemFocusManager.playingPosition) return
        val viewHolder: VH? = findViewHolderByPosition(position)
        if (viewHolder != null && viewHolder.videoInfo != null) {
            viewHolder.playerStrategy?.onDestroy()
        }
    }
}
