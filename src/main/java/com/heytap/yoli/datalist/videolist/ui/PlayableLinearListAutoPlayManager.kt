/*
 * Runs auto play, preloading and auto-next scrolling for a linear video list owned by an
 * AbsPlayableLinearListFragment. The class is a Runnable posted on the main thread. Each run tries
 * to start playback through the fragment's adapter, requests preload around two anchors, and
 * schedules a delayed pre-play. For auto-next, autoPlayNext finds the next playable index and
 * checks that enough scroll range is left. It then scrolls there and sets playMode to AUTO_NEXT,
 * so the next run may play even when the main-list setting is off. tryStartPlay resets playMode to
 * VANGUARD_ALL after every attempt.
 */
package com.heytap.yoli.datalist.videolist.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ad2.VideoInfo2
import app.common3.BuildFlags
import app.log4.FormattedLog
import app.player.config.PlayerInitConfigManager
import com.heytap.config.business.AbTestConfigManager
import com.heytap.mid_kit.common.bean.AutoPlaySetting
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.datalist.videolist.utils.VideoShortcutHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import playable.indexOfNextPlayable

/**
 * autoNextMode picks which AutoPlaySetting keys gate auto-next and main-list play. listTopDistance
 * is subtracted from item tops when fixed-distance scrolling is used. distanceProvider, when
 * given, replaces that distance formula entirely.
 */
class PlayableLinearListAutoPlayManager<T : VideoInfo2>(
    private val activity: FragmentActivity,
    private val fragment: AbsPlayableLinearListFragment<T>,
    private val autoNextMode: Boolean,
    private val isScaleScroll: Boolean,
    private val needFixedDistance: Boolean,
    var listTopDistance: Int,
    val distanceProvider: ((view: View) -> Int)? = null
) : Runnable {

    companion object {
        const val TAG = "PlayableLinearListAutoPlayManager"
        /**
         * Minimum scroll distance used when the computed distance is not positive.
         */
        const val DEFAULT_OFFSET = 2
    }

    /**
     * Same object used as the Runnable token, so removeOnMainThread and runOnMainThread act on one
     * identical callback.
     */
    val self: PlayableLinearListAutoPlayManager<T> = this
    private var pendingAutoPlay = false
    private var preloadJob: Job? = null
    /**
     * Shared with isAutoPlayAllowed, which accepts AUTO_NEXT even when the main-list setting is
     * disabled, and passed to the adapter when playback starts.
     */
    var playMode: PlayMode = PlayMode.VANGUARD_ALL

    fun postAutoPlay() =
        postAutoPlayDelayed()

    /**
     * Throws IllegalArgumentException if the fragment view is not loaded. Removing the pending
     * callback before posting coalesces bursts: three calls 50 ms apart with the default 100 ms
     * delay produce one run, 100 ms after the third call.
     */
    fun postAutoPlayDelayed(delayMillis: Long = 100L) {
        require(fragment.isViewLoaded) { "View is not loaded." }
        if (!fragment.shouldRunAutoPlayTask()) {
            return
        }
        AppExecutors.removeOnMainThread(self)
        AppExecutors.runOnMainThread(self, delayMillis)
    }

    override fun run() {
        if (isAutoPlayAllowed) {
            tryStartPlay(pendingAutoPlay)
            pendingAutoPlay = false
        }
        // Checked after the play attempt, so preload and pre-play are skipped once the view is
        // gone, even though playback was already tried.
        if (!fragment.isViewLoaded) {
            return
        }
        // Preload around both anchors, then start pre-play after a delay.
        fragment.getPreloadController(activity)?.apply {
            requestPreload(
                fragment.videoListAdapter.dataList,
                0,
                preloadAnchor = fragment.getPreloadAnchor(0)
            )
            requestPreload(
                fragment.videoListAdapter.dataList,
                1,
                preloadAnchor = fragment.getPreloadAnchor(1)
            )
            // Cancelling the previous job keeps only the latest pre-play pending. The job lives in
            // the fragment's lifecycleScope, so it is also cancelled when that lifecycle is
            // destroyed.
            preloadJob?.cancel()
            preloadJob = fragment.lifecycleScope.launch(Dispatchers.Main) {
                delay(PlayerInitConfigManager.prePlayDelay)
                fragment.getPrePlayCoordinator()?.prePlay2()
            }
        }
    }

    /**
     * Returns true only if the fragment allows auto play tasks, the auto-next setting is on, a
     * next playable index exists, and the list can still scroll far enough to reach it.
     */
    fun shouldPlayNext(currentVideoInfo: VideoInfo2): Boolean {
        if (!fragment.shouldRunAutoPlayTask()) {
            return false
        }

        val playableAdapter = fragment.videoListAdapter

        if (!isAutoNextEnabled) {
            if (BuildFlags.isDebug) {
                FormattedLog.debug(
                    "DataListFrame", TAG,
                    "Not enable video auto next"
                )
            }
            return false
        }

        val nextPlayablePosition = playableAdapter.indexOfNextPlayable(currentVideoInfo as T)
        return canMoveToPosition(nextPlayablePosition)
    }

    /**
     * The next index is looked up here for scrolling and logging; shouldPlayNext repeats the
     * lookup for its own check.
     */
    fun autoPlayNext(currentVideoInfo: T) {
        val playableAdapter = fragment.videoListAdapter
        val nextPlayablePosition = playableAdapter.indexOfNextPlayable(currentVideoInfo)
        if (shouldPlayNext(currentVideoInfo)) {
            moveToPosition(nextPlayablePosition, needFixedDistance)
            // Set after the scroll starts so the following run passes isAutoPlayAllowed as an
            // auto-next play; tryStartPlay clears it again.
            playMode = PlayMode.AUTO_NEXT
            FormattedLog.info(
                "DataListFrame", TAG,
                "Auto play next position=${nextPlayablePosition}, " +
                        "current position=" +
                        playableAdapter.indexOfItem(currentVideoInfo) +
                        ", current item id=${currentVideoInfo.itemID}"
            )
        }
    }

    @Suppress("SameParameterValue")
    fun moveToPosition(position: Int, needFixedDistance: Boolean = false) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        val recyclerView: RecyclerView = fragment.recyclerView
        val layoutManager = recyclerView.layoutManager
        val linearLayoutManager =
            if (layoutManager is LinearLayoutManager) layoutManager else return

        val firstItemPosition: Int = linearLayoutManager.findFirstVisibleItemPosition()
        val lastItemPosition: Int = linearLayoutManager.findLastVisibleItemPosition()
        if (BuildFlags.isDebug) {
            FormattedLog.debug(
                "DataListFrame",
                TAG,
                "moveToPositionWhatever1, position: " +
                        position +
                        ", needFixedDistance: " +
                        needFixedDistance +
                        ", listTopDistance: " +
                        listTopDistance +
                        ", firstVisibleItemPosition: " +
                        firstItemPosition +
                        ", lastVisibleItemPosition: " +
                        lastItemPosition
            )
        }

        // Targets at or before the last visible item are laid out, so their child view can be
        // measured. Example: first visible 3, target 5 gives child index 2.
        if (position <= lastItemPosition) {
            var movePosition = position - firstItemPosition
            var moveView = recyclerView.getChildAt(movePosition) ?: return

            if (movePosition >= 0 && movePosition < recyclerView.childCount) {
                if (needFixedDistance) {
                    val immoveView = linearLayoutManager.findViewByPosition(firstItemPosition)
                    var moveViewTop = moveView.top
                    // When the target is itself the first visible item, the following child is
                    // used instead, if it exists, and its top drives the distance.
                    if (immoveView === moveView) {
                        if (BuildFlags.isDebug) {
                            FormattedLog.debug(
                                "DataListFrame",
                                TAG,
                                "moveToPositionWhatever2, movePosition: " +
                                        movePosition +
                                        ", moveViewTop: " +
                                        moveViewTop +
                                        ", less than item divider height , need reset movePosition "
                            )
                        }
                        movePosition += 1
                        val tempView: View? = recyclerView.getChildAt(movePosition)
                        if (tempView != null) {
                            moveView = tempView
                            moveViewTop = moveView.top
                        }
                    }

                    // Without a provider, the distance is the child's top minus listTopDistance
                    // plus the A/B offset. Example: top 900, listTopDistance 200, offset 0 gives
                    // 700; a result of 0 or less becomes DEFAULT_OFFSET, so the list always moves
                    // at least 2 px.
                    val distance = if (distanceProvider != null) {
                        distanceProvider.invoke(moveView)
                    } else {
                        (moveViewTop - listTopDistance +
                                AbTestConfigManager.getFixedDelayMillis()).toInt()
                    }
                    val tempDistance =
                        if (distance > 0) {
                            distance
                        } else {
                            DEFAULT_OFFSET
                        }
                    // With scaling, the distance is divided by the A/B scroll scale. Example: 300
                    // with scale 1.5 gives 200 px, truncated to Int.
                    val realDistance =
                        if (isScaleScroll) {
                            (tempDistance / AbTestConfigManager.getScrollScaleOrDefault()).toInt()
                        } else {
                            tempDistance
                        }
                    recyclerView.smoothScrollBy(0, realDistance)
                    if (BuildFlags.isDebug) {
                        FormattedLog.debug(
                            "DataListFrame",
                            TAG,
                            "moveToPositionWhatever3, movePosition: " +
                                    movePosition +
                                    ", moveViewTop: " +
                                    moveViewTop +
                                    ", scrollOffset: " +
                                    AbTestConfigManager.getFixedDelayMillis() +
                                    ", distance: " +
                                    tempDistance +
                                    ", realDistance: " +
                                    realDistance
                        )
                    }
                } else {
                    recyclerView.smoothScrollToPosition(position)
                }
            }
        } else {
            // The target is not laid out yet, so no pixel distance can be measured. A custom
            // scroller is used instead, and the position is recorded on the fragment as
            // lastScrollPosition.
            if (needFixedDistance) {
                val linearSmoothScroller = EndLinearSmoothScroller(recyclerView.context)
                linearSmoothScroller.targetPosition = position
                linearLayoutManager.startSmoothScroll(linearSmoothScroller)
                fragment.lastScrollPosition = position
                FormattedLog.debug(
                    "DataListFrame",
                    TAG,
                    "moveToPositionWhatever4, lastScrollPosition: $position"
                )
            } else {
                recyclerView.smoothScrollToPosition(position)
            }
        }
    }

    /**
     * Fails without touching the adapter when the fragment is in the background. The adapter
     * signals failure with -1. A successful start also reports the page as shown, but only when
     * the main list is enabled and both a page ID and a shortcut exist. The force parameter does
     * not affect the result.
     */
    private fun tryStartPlay(force: Boolean): Boolean {
        val success = if (!fragment.isForeground()) {
            false
        } else {
            fragment.videoListAdapter.tryStartPlayVideo(playMode) != -1
        }
        if (success && isMainListEnabled) {
            fragment.trackPageID()?.let { pageId ->
                fragment.statisticsShortcut?.let { shortcut ->
                    VideoShortcutHelper.onPageShown(
                        fragment.requireContext(),
                        pageId,
                        shortcut
                    )
                }
            }
        }
        playMode = PlayMode.VANGUARD_ALL
        return success
    }

    /**
     * Compares the remaining scrollable pixels with the pixels needed to bring the target to the
     * top, or to listTopDistance in fixed mode. A missing view or NO_POSITION yields false.
     */
    private fun canMoveToPosition(position: Int): Boolean {
        if (position == RecyclerView.NO_POSITION) {
            return false
        }

        val recyclerView: RecyclerView = fragment.recyclerView
        val layoutManager = recyclerView.layoutManager
        val linearLayoutManager =
            if (layoutManager is LinearLayoutManager) layoutManager else return false

        val lastItemPosition: Int = linearLayoutManager.findLastVisibleItemPosition()

        var scrollExtent: Int = recyclerView.computeVerticalScrollExtent()//显示区域的高度
        var scrollRange: Int = recyclerView.computeVerticalScrollRange()//可以滑动的高度
        var scrollOffset: Int = recyclerView.computeVerticalScrollOffset()//已经滑动的高度
        // Pixels still scrollable below the viewport. Example: range 5000, extent 1800, offset
        // 2000 gives 1200.
        val canScrollDeltaY: Int = (scrollRange - (scrollExtent + scrollOffset))//可以滑动的高度
        val needScrollDeltaY: Int

        if (position <= lastItemPosition) {
            val nextItemView = linearLayoutManager.findViewByPosition(position) ?: return false
            if (needFixedDistance) {
                needScrollDeltaY = (nextItemView.top - listTopDistance)
            } else {
                needScrollDeltaY = (nextItemView.top)
            }
        } else {
            // Items past the last visible one are estimated at the last view's height. Example:
            // bottom 1700, height 600, target two past last gives 1700 + 600 = 2300, which exceeds
            // 1200, so the move is refused.
            val lastItemView = linearLayoutManager.findViewByPosition(lastItemPosition) ?: return false
            if (needFixedDistance) {
                needScrollDeltaY = (lastItemView.bottom
                        + lastItemView.height * (position - lastItemPosition - 1) - listTopDistance)
            } else {
                needScrollDeltaY = (lastItemView.bottom
                        + lastItemView.height * (position - lastItemPosition - 1))
            }
        }

        if (BuildFlags.isDebug) {
            FormattedLog.debug(
                "DataListFrame",
                TAG,
                "canMoveToPosition," +
                        "scrollOffset=" + scrollOffset +
                        ", scrollExtent=" + scrollExtent +
                        ", scrollRange=" + scrollRange +
                        ", canScrollDeltaY=" + canScrollDeltaY +
                        ", needScrollDeltaY=" + needScrollDeltaY +
                        ", canMoveToPosition=" + (canScrollDeltaY > needScrollDeltaY)
            )
        }

        // Strictly greater, so an exact match of available and needed distance is refused.
        return canScrollDeltaY > needScrollDeltaY
    }

    /**
     * Check whether auto play is allowed.
     */
    private val isAutoPlayAllowed: Boolean
        get() {
            if (!fragment.isForeground()) {
                FormattedLog.info(
                    "DataListFrame",
                    TAG,
                    "Not foreground"
                )
                return false
            }
            val state: Int = fragment.recyclerView.scrollState
            if (state != RecyclerView.SCROLL_STATE_IDLE) {
                FormattedLog.info(
                    "DataListFrame",
                    TAG,
                    "Video auto start scroll state=$state"
                )
                return false
            }
            val autoPlay = isMainListEnabled || playMode == PlayMode.AUTO_NEXT
            FormattedLog.info(
                "DataListFrame",
                TAG, "Auto play config=$autoPlay, playMode=$playMode"
            )
            return autoPlay
        }

    /**
     * Reads the "auto_next_play" key in auto-next mode and the "type" key otherwise.
     */
    val isAutoNextEnabled: Boolean
        get() {
            return if (autoNextMode) {
                AutoPlaySetting.getInstance().canPlay("auto_next_play")
            } else {
                AutoPlaySetting.getInstance().canPlay("type")
            }
        }
    /**
     * Always true outside auto-next mode; in that mode it follows the "main_list_type" setting.
     */
    val isMainListEnabled: Boolean
        get() {
            if (autoNextMode) {
                return AutoPlaySetting.getInstance().canPlay("main_list_type")
            }
            return true
        }

}
