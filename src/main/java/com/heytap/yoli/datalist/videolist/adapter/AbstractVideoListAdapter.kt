/*
 * Runs video playback for a RecyclerView list of VideoInfo2 rows: it pauses on scroll, starts a
 * suitable row, stops on request and keeps the tracked playing position right after removals.
 * playingItemFocusManager is the shared record of the playing and last-playing positions, while
 * the global current control panel holds the real player state. tryPausePlayingVideo and
 * tryStopPlayingVideo walk the same chain: tracked position, then attached view holder, then an
 * AbsPlayableItem adapter item, then, for non-advert rows, a check that the player's playable is
 * the same FeedItem. tryStartPlayVideo prefers the last-playing position, falls back to a scan,
 * and uses the advert checks to decide whether a switch may happen.
 */
package com.heytap.yoli.datalist.videolist.adapter

import adapteritem.ItemContext
import adapteritem.ScrollListener
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.heytap.browser.player.core.impl.mutiplayer.mutilplayercore.MultiPlayer
import com.heytap.common.util.default
import com.heytap.player.feature.tracker.PlayerTrackerHelper
import com.heytap.player.strategynew.controlpanel.ControlPanel2
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.player.strategynew.isPaused
import com.heytap.player.strategynew.isPlaying
import com.heytap.player.strategynew.isRunning
import com.heytap.player.strategynew.isStopped
import com.heytap.player.strategynew.pausePlayer
import com.heytap.player.strategynew.stopPlay
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.axelladapter.basic.preplay.PrePlayCapability
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.datalist.videolist.item.AbsPlayableItem
import com.heytap.yoli.datalist.videolist.ui.AbsPlayableLinearListFragment
import com.heytap.yoli.datalist.videolist.ui.PlayableLinearListAutoPlayManager
import app.feed4.FeedItem
import app.log4.FormattedLog
import app.log4.YoliLog
import playable.findPositionWhere
import playable.forEachVisiblePosition
import playable.getAdapterItemAt
import playable.isPlayablePosition
import app.ad2.VideoInfo2

/**
 * 视频列表页面Adapter
 */
abstract class AbstractVideoListAdapter<T : VideoInfo2>(itemContext: ItemContext)
    : AbsMultiItemTypeAdapter<T, AbsMultiItemTypeAdapter.ViewHolder>(itemContext), PrePlayCapability {
    /**
     * Built on first access with no locking, so it is meant for one thread. The pre-play
     * coordinator passed in is null when the fragment is not an AbsPlayableLinearListFragment.
     */
    val playingItemFocusManager: VideoListPlayingItemFocusManager by lazy(LazyThreadSafetyMode.NONE) {
        VideoListPlayingItemFocusManager(
            (itemContext.fragment as? AbsPlayableLinearListFragment<*>)?.getPrePlayCoordinator(),
            itemContext.fragmentActivity
        )
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // With no data there are no positions to look up, so the visible-row loop is
                // skipped.
                if (mDataList.isEmpty()) {
                    return
                }
                // The adapter item is looked up by view type, not by row, so one item object may
                // be told about several positions in a single callback. Only items that implement
                // ScrollListener get the new state.
                forEachVisiblePosition { position ->
                    val item = adapterItemFactory.getAdapterItem(getItemViewType(position))
                    if (item is ScrollListener) {
                        item.onScrollStateChanged(position, newState)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A positive dy maps to ROLL_UP. Zero or negative dy maps to ROLL_DOWN. Every
                // onScrolled call tries to pause, including calls with dx only or with zero
                // deltas.
                val stopMode = if (dy > 0) StopMode.ROLL_UP else StopMode.ROLL_DOWN
                val pausedIndex = tryPausePlayingVideo(stopMode)
                // -1 is the value of RecyclerView.NO_POSITION, so the log runs only when a row was
                // really paused.
                if (pausedIndex != -1) {
                    FormattedLog.info("DataListFrame", TAG, "onScrolled: Pause playing video id=${getItem(pausedIndex)?.itemID}")
                }
            }
        })
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        if (playingItemFocusManager.hasPlayingPosition()) {
            // An advert position is passed to the focus manager even when the list player is not
            // playing. Any other row is passed only while it plays.
            if (isVideoListPlayerPlaying() || checkPlayPositionIsAdvert(playingItemFocusManager.playingPosition)) {
                playingItemFocusManager.onFragmentPause()
            }
        }
    }

    override fun prePlay(position: Int) {
        YoliLog.debug(TAG, "prePlay position=$position")
        val item = getAdapterItemAt(position)
        val holder = findViewHolderByPosition(position)
        // A row with no attached view holder, for example one off screen, gets no pre-play.
        if (item != null && holder != null) {
            item.prePlay(holder)
        }
    }

    /**
     * 上一个播放位置与 [playableIndex] 都是广告且同时可见时返回 true，此时不启动新的播放
     */
    private fun checkLastAdvertPlayStatusIsPlaying(playableIndex: Int): Boolean {
        // A saved last-playing position means a paused row is waiting to resume, so the advert
        // guard never blocks that case.
        if (playingItemFocusManager.hasLastPlayingPosition()) {
            FormattedLog.debug("DataListFrame", TAG, "paused need replay last info")
            return false
        }
        val lastAdvertPosition = playingItemFocusManager.playingPosition
        // The guard applies only when a tracked position exists and differs from the candidate.
        if (playableIndex != lastAdvertPosition && lastAdvertPosition != -1) {
            if (checkPlayPositionIsAdvert(playableIndex) && checkPlayPositionIsAdvert(lastAdvertPosition)) {
                val lastItemIsVisible = isPlayablePosition(lastAdvertPosition)
                val prepareItemIsVisible = isPlayablePosition(playableIndex)
                FormattedLog.debug(
                    "DataListFrame", TAG,
                    "lastItem & item at the same time visible -> ${lastItemIsVisible && prepareItemIsVisible}"
                )
                // Example: an advert plays at 3 and the candidate at 5 is also an advert. If both
                // pass isPlayablePosition, this returns true and tryStartPlayVideo returns
                // NO_POSITION, so the advert at 3 keeps playing.
                return lastItemIsVisible && prepareItemIsVisible
            } else {
                FormattedLog.debug("DataListFrame", TAG, "diff item need restoreAdvertPlay")
                // If either row is not an advert, the old position is stopped before the new
                // start, but only when it is an advert.
                restoreAdvertPlay(lastAdvertPosition)
                return false
            }
        }
        FormattedLog.debug("DataListFrame", TAG, "the same playableIndex or no other live videos")
        return false
    }

    private fun checkPlayPositionIsAdvert(position: Int): Boolean {
        return getItem(position)?.isAdvertPlayable.default()
    }

    /**
     * Does nothing unless the position is an advert with an attached view holder. It stops that
     * row with StopMode.OTHERS.
     */
    private fun restoreAdvertPlay(playableIndex: Int) {
        val lastAdvertPosition = playableIndex
        if (!checkPlayPositionIsAdvert(lastAdvertPosition)) {
            return
        }
        val item = getAdapterItemAt(lastAdvertPosition)
        val holder = findViewHolderByPosition(lastAdvertPosition) ?: return
        item?.stopPlay(holder, StopMode.OTHERS)
        FormattedLog.debug("DataListFrame", TAG, "restoreAdvertPlay playableIndex -> $playableIndex")
    }

    /**
     * 尝试将正在播放的 items 暂停播放
     *
     * @return 被暂停的 item 的位置，如果没有暂停有播放则返回 [RecyclerView.NO_POSITION]
     */
    fun tryPausePlayingVideo(stopMode: StopMode): Int {
        if (!playingItemFocusManager.hasPlayingPosition()) {
            // With no tracked position, the global panel is still paused when the list player is
            // running and not stopped. Even then the method returns NO_POSITION.
            if (isVideoListPlayerNotStopped()) {
                PlayControlPanel.getCurrentPanel().pausePlayer()
            }
            return RecyclerView.NO_POSITION
        }

        val position = playingItemFocusManager.playingPosition
        val holder = findViewHolderByPosition(position)
        // The tracked row has no attached view holder, so the item cannot pause it. Instead the
        // tracker is marked REFRESH and the panel is paused directly. Because a row position is
        // returned, the caller still sees that a pause took place.
        if (holder == null) {
            if (position != RecyclerView.NO_POSITION && isVideoListPlayerPlaying()) {
                PlayerTrackerHelper.getPlayerTracker()?.setStopMode(StopMode.REFRESH)
                PlayControlPanel.getCurrentPanel().pause()
                playingItemFocusManager.onFragmentResume()
                return position
            }
            return RecyclerView.NO_POSITION
        }
        val item = adapterItemFactory.getAdapterItem(holder.itemViewType)
        if (item !is AbsPlayableItem) {
            FormattedLog.info("DataListFrame", TAG, "tryPausePlayingVideo: Item class is ${item.javaClass.name}")
            return RecyclerView.NO_POSITION
        }

        val currentItem = getItem(position)
        // Advert rows skip the identity check. For other rows, the player must hold a FeedItem
        // with this row's itemID and view type. Otherwise the player belongs to other content and
        // nothing is paused.
        if (!currentItem?.isAdvertPlayable.default()) {
            val playable = player.playable
            if (playable !is FeedItem) {
                playable?.let { FormattedLog.info("DataListFrame", TAG, "tryPausePlayingVideo: Playable type is ${it.javaClass.name}") }
                return RecyclerView.NO_POSITION
            }
            if (playable.itemID != currentItem?.itemID
                || playable.viewType != getItemViewType(position)
            ) {
                FormattedLog.info("DataListFrame", TAG, "tryPausePlayingVideo: Player playable is not playing playable")
                return RecyclerView.NO_POSITION
            }
        }

        // The adapter item decides through shouldAutoStop whether leaving this row should pause
        // it. The focus manager is told with onFragmentResume, the same call used in the
        // detached-holder branch.
        if (item.shouldAutoStop(holder)) {
            item.pausePlay(holder, stopMode)
            playingItemFocusManager.onFragmentResume()
            return position
        }
        return RecyclerView.NO_POSITION
    }

    /**
     * 尝试找到可以播放的 item 并将其开始播放
     *
     * @param playMode 开始播放的触发方式，见 [PlayMode]
     * @return 播放的 item 的位置，如果没有找到则返回 [RecyclerView.NO_POSITION]
     */
    fun tryStartPlayVideo(playMode: PlayMode): Int {
        var startPlayItemIndex = RecyclerView.NO_POSITION

        // The first choice is the row that was playing before, matched by position alone.
        if (playingItemFocusManager.hasLastPlayingPosition()) {
            startPlayItemIndex = findPositionWhere { it == playingItemFocusManager.lastPlayingPosition }
        }

        if (startPlayItemIndex == -1) {
            // Fallback scan: a row matches only if its data says isPlayable, it has an adapter
            // item and an attached view holder, and shouldAutoStart(holder, false) agrees. A
            // missing item or holder makes the row fail.
            startPlayItemIndex = findPositionWhere { position ->
                getItem(position)?.let {
                    val isPlayable = it.isPlayable == true
                    if (!isPlayable) {
                        return@findPositionWhere false
                    }
                    val item = getAdapterItemAt(position) ?: return@findPositionWhere false
                    val holder = findViewHolderByPosition(position)
                    holder?.let {
                        item.shouldAutoStart(holder, false)
                    }
                } ?: false
            }
        }

        // If the chosen row lacks an item or an attached view holder, the method returns
        // NO_POSITION without trying the scan.
        if (startPlayItemIndex >= 0) {
            val startPlayItem = getAdapterItemAt(startPlayItemIndex)
                    ?: return RecyclerView.NO_POSITION
            val holder = findViewHolderByPosition(startPlayItemIndex)
                    ?: return RecyclerView.NO_POSITION

            // Checked after the row is chosen. It may stop a previous advert as a side effect, or
            // cancel the start when two advert rows are visible.
            val lastItemIsAdvert = checkLastAdvertPlayStatusIsPlaying(startPlayItemIndex)
            if (lastItemIsAdvert) {
                return RecyclerView.NO_POSITION
            }
            startPlayItem.startPlay(holder, playMode)
        }

        // Also logged when no row was found, with position -1.
        FormattedLog.info(
            "DataListFrame", TAG,
            "Try start video position=$startPlayItemIndex, id=${getItem(startPlayItemIndex)?.itemID}"
        )

        return startPlayItemIndex
    }

    /**
     * 停止正在播放的 item
     *
     * @return 播放的 item 的位置，如果不存在则返回 [RecyclerView.NO_POSITION]
     */
    fun tryStopPlayingVideo(stopMode: StopMode): Int {
        if (!playingItemFocusManager.hasPlayingPosition()) {
            // Same as the pause path, but the untracked panel is stopped rather than paused.
            if (isVideoListPlayerNotStopped()) {
                PlayControlPanel.getCurrentPanel().stopPlay()
            }
            return RecyclerView.NO_POSITION
        }

        val position = playingItemFocusManager.playingPosition
        val holder = findViewHolderByPosition(position)
        if (holder == null) {
            // The detached-holder case: the panel is stopped directly and the focus manager is
            // told through onStopPlay.
            if (position != RecyclerView.NO_POSITION && isVideoListPlayerPlaying()) {
                PlayerTrackerHelper.getPlayerTracker()?.setStopMode(StopMode.REFRESH)
                PlayControlPanel.getCurrentPanel().stopPlay()
                playingItemFocusManager.onStopPlay()
                return position
            }
            return RecyclerView.NO_POSITION
        }
        val item = adapterItemFactory.getAdapterItem(holder.itemViewType)
        if (item !is AbsPlayableItem) {
            FormattedLog.info("DataListFrame", TAG, "Item class is ${item.javaClass.name}")
            return RecyclerView.NO_POSITION
        }

        val currentItem = getItem(position)
        // The same identity check as in tryPausePlayingVideo, so a stop never reaches a row the
        // player is not showing.
        if (!currentItem?.isAdvertPlayable.default()) {
            val playable = player.playable
            if (playable !is FeedItem) {
                playable?.let { FormattedLog.info("DataListFrame", TAG, "Playable type is ${it.javaClass.name}") }
                return RecyclerView.NO_POSITION
            }
            if (playable.itemID != currentItem?.itemID
                || playable.viewType != getItemViewType(position)
            ) {
                FormattedLog.info("DataListFrame", TAG, "Player playable is not playing playable")
                return RecyclerView.NO_POSITION
            }
        }

        if (item.shouldAutoStop(holder)) {
            item.stopPlay(holder, stopMode)
            playingItemFocusManager.onStopPlay()
            return position
        } else if (stopMode == StopMode.RETURN_HOME_PAGE) {
            item.stopPlay(holder, stopMode)
            return position
        }

        return RecyclerView.NO_POSITION
    }

    override fun onItemRemoved(removed: T) {
        super.onItemRemoved(removed)

        // Removing a row shifts the rows after it, so the tracked index has to be found again.
        updatePlayingItemIndex()
    }

    /**
     * Example: the playable is at 5 and row 2 is removed, so indexOf gives 4 and onSeekTo(4)
     * follows. Nothing changes when the panel is neither playing nor paused, or when the playable
     * is no longer in dataList.
     */
    private fun updatePlayingItemIndex() {
        if (PlayControlPanel.getCurrentPanel().isPlaying() || PlayControlPanel.getCurrentPanel().isPaused()) {
            val index = dataList.indexOf(player.playable)
            FormattedLog.info(
                "DataListFrame", TAG,
                "updatePlayingItemIndex, playingIndex$index, playingItemPosition: ${playingItemFocusManager.playingPosition}"
            )
            if (index == -1) {
                return
            }
            if (index != playingItemFocusManager.playingPosition) {
                playingItemFocusManager.onSeekTo(index)
            }
        }
    }

    /**
     * Null whenever the fragment is not an AbsPlayableLinearListFragment.
     */
    val autoPlayManager: PlayableLinearListAutoPlayManager<*>?
        get() = (itemContext.fragment as? AbsPlayableLinearListFragment<*>)?.videoAutoPlayManager

    /**
     * Neither getter caches. Each access reads the current global panel again, so the value
     * follows whatever panel is current.
     */
    val bizPlayer: ControlPanel2
        get() = PlayControlPanel.getCurrentPanel()

    val player: MultiPlayer
        get() = bizPlayer.playerManager

    override fun isFocusItem(position: Int): Boolean {
        // Only the tracked playing position counts as the focus item. When nothing is tracked, no
        // row matches unless a caller passes the same sentinel value.
        return playingItemFocusManager.playingPosition == position
    }

    /**
     * Each of the three state checks below joins a panel state with isVideoListPlayerRunning, so a
     * panel busy with other content reads as not playing for this list.
     */
    fun isVideoListPlayerNotStopped(): Boolean {
        val player = PlayControlPanel.getCurrentPanel()
        return !player.isStopped() && isVideoListPlayerRunning()
    }

    fun isVideoListPlayerPlaying(): Boolean {
        val player = PlayControlPanel.getCurrentPanel()
        return player.isPlaying() && isVideoListPlayerRunning()
    }

    fun isVideoListPlayerPlayingOrPause(): Boolean {
        return (PlayControlPanel.getCurrentPanel().isPlaying() || PlayControlPanel.getCurrentPanel().isPaused())
                && isVideoListPlayerRunning()
    }

    /**
     * Asks the current panel whether it is running for this adapter's context. Subclasses may
     * override it to change what counts as running.
     */
    open fun isVideoListPlayerRunning(): Boolean {
        val player = PlayControlPanel.getCurrentPanel()
        return player.isRunning(itemContext.context)
    }

    companion object {
        /**
         * Shared log tag for every message in this adapter.
         */
        private const val TAG = "AbstractVideoListAdapter---PrePlayCoordinator"
    }
}
