/*
 * Reacts to scroll-state changes in the detail feed to drive playback, the time bar and reporting
 * for whichever item ends up focused. Each state change first sets the player's focus-request
 * flag, and the start of a drag asks the refresh listener for more items. When scrolling goes
 * idle, the auto-play controller decides whether focus moved; if it did, onFocusContentChanged
 * resets the time bar, restores a saved position, updates profile and presenter state, reports the
 * slide and starts a duration record. lastState keeps the previous state so the idle path and
 * onScrolled can tell how the current motion began.
 */
package com.heytap.yoli.tellaTo.detailfeed.feed.ui

import androidx.recyclerview.widget.RecyclerView
import com.heytap.config.utils.TellaToLogger
import com.heytap.mid_kit.common.taskcenter.awards.AwardsViewModel
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.isContentType5
import com.heytap.yoli.component.statistic_api.stat.DurationRecord2
import com.heytap.yoli.tellaTo.detailfeed.widget.LinerLayoutItemScrollListener
import com.heytap.video.unified.biz.utils.asVideoArticle
import pip.isCurrentActivityInPipMode

/**
 * This listener tracks the scrolling state of a [RecyclerView] within
 * a short drama detail feed fragment. It performs various actions based
 * on the scrolling state, such as resetting UI components, restoring
 * the last playback progress, and updating any relevant data listeners.
 */
class TellaToDetailFeedScrollListener(
    private val hostFragment: TellaToDetailFeedFragment
) : LinerLayoutItemScrollListener() {

    /**
     * Previous scroll state; starts at 0, the same value as SCROLL_STATE_IDLE, and is updated on
     * every exit from onScrollStateChanged, including the early return.
     */
    var lastState = 0

    /**
     * Runs the same state handling outside RecyclerView's own callback, then fills exposure items
     * once focus handling has finished.
     */
    fun callScrollStateChanged(recycleView: RecyclerView, state: Int) {
        onScrollStateChanged(recycleView, state)
        hostFragment.fillExposureItems()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        TellaToLogger.e("ShortDramDetailFeedFragment") {
            "ScrollState newState=$newState"
        }
        // Request-focus-on-play is turned off only while settling: DRAGGING and IDLE pass true,
        // SETTLING passes false.
        setPlayerOnPlayingFocus(newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            hostFragment.refreshListener?.onLoadMore()
        }
        // Focus is checked only once motion stops, so a single page change triggers one focus
        // switch.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // check whether focus changed
            val isOnFocusChanged = hostFragment.requirePlayPageView()
                .getAutoPlayController().handleOnFocusContent()
            // if focus changed, get current focus video info and handle it
            val focusVideoInfo = hostFragment.getCurrentFocusVideoInfo() ?: run {
                // With no focused item, only the state is recorded and the rest of the idle
                // handling is skipped.
                lastState = newState
                return
            }
            if (isOnFocusChanged) {
                onFocusContentChanged(focusVideoInfo)
            }
            // handle focused content
            if (lastState != RecyclerView.SCROLL_STATE_DRAGGING) {
                // Skipped when IDLE follows DRAGGING directly; DRAGGING → SETTLING → IDLE still
                // runs it, because lastState is then SETTLING. The bar is forced visible while the
                // focused video is playing or prepared.
                val forceShowBar = with(PlayControlPanel.getInstance()) {
                    PlayerStrategyUtils.isPlaying(this, focusVideoInfo) ||
                            PlayerStrategyUtils.isPrepared(this, focusVideoInfo)
                }
                hostFragment.showTimeBar(
                    hostFragment.needShowTimeBar(focusVideoInfo),
                    forceShowBar
                )
                // Skipped when the fragment has no activity, since the AwardsViewModel is scoped
                // to the activity.
                hostFragment.activity?.let {
                    HeytapViewModelProviders.of(it)
                        .get(AwardsViewModel::class.java)
                        .lastPageId = null
                }
            }
        }
        // Must stay after the idle block, which reads the previous value.
        lastState = newState
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Zero deltas are ignored, since RecyclerView also calls onScrolled(0, 0) after layout.
        if (dx != 0 || dy != 0) {
            hostFragment.timeBarController?.let {
                // The bar and loading view are hidden only during a drag or fling; a programmatic
                // scroll while idle leaves them as they are.
                if (lastState == RecyclerView.SCROLL_STATE_DRAGGING ||
                    lastState == RecyclerView.SCROLL_STATE_SETTLING
                ) {
                    it.updateBarVisibility(
                        false,
                        false
                    )
                    it.setLoadingVisible(false)
                }
            }
        }
    }

    private fun setPlayerOnPlayingFocus(newState: Int) {
        PlayControlPanel.getInstance().getPlayer().getPlayerView()?.setRequestFocusOnPlay(
            newState != RecyclerView.SCROLL_STATE_SETTLING
        )
    }

    /**
     * prepareFirstPlay runs before the time bar is reset and the new item is reported.
     */
    private fun onFocusContentChanged(newFocusedVideoInfo: DrareVanContentEntity) {
        hostFragment.requirePlayPageView().prepareFirstPlay()
        hostFragment.timeBarController?.let {
            with(hostFragment) {
                it.resetSeekBar()
                hostFragment.showTimeBar(false)
                // For example, continuePosition 5000 moves the bar to 5000 and is then set to 0,
                // so a later focus change does not restore it again.
                if (hostFragment.isTellaToDetailMode()) {
                    val videoInfo = hostFragment.getCurrentFocusVideoInfo()
                    videoInfo?.takeIf {
                        (it.continuePosition > 0)
                    }?.apply {
                        hostFragment.timeBarController?.updatePosition(continuePosition, true)
                        continuePosition = 0
                    }
                }
            }
        }
        // "!= true" also admits items whose asVideoArticle() is null.
        if (newFocusedVideoInfo.asVideoArticle()?.isPushVideoInfo != true && hostFragment.isFragmentVisible()) {
            hostFragment.userProfileService
                ?.setCurrentData(
                    hostFragment.userProfileViewModel,
                    newFocusedVideoInfo
                )
        }
        hostFragment.processedIds.add(newFocusedVideoInfo.articleId)
        // Visible only when the parent presenter is hidden and the activity is not in
        // picture-in-picture mode.
        hostFragment.activityPresenter?.setVisible(
            (!hostFragment.isParentPresenterVisible()) && !isCurrentActivityInPipMode(
                hostFragment.activity
            )
        )
        // dispatch the slide change together with the current focus position
        hostFragment.playPageView?.let {
            hostFragment.reportSlideChangeContent(
                newFocusedVideoInfo,
                it.currentFocusPosition
            )
        }
        // send new page statistics
        if (!newFocusedVideoInfo.asVideoArticle().isContentType5()) {
            // The record key joins a fixed tag with the entity's hashCode, and the record replaces
            // the fragment's previous collector.
            val record = DurationRecord2("ShortDramDetailFeedFragment" + newFocusedVideoInfo.hashCode())
            record.setSelected(true)
            record.setFocused(true)
            hostFragment.nordeRelCollector = record
        }
        // The listener is notified last, after all the state above has been updated.
        hostFragment.refreshListener?.onContentChanged(newFocusedVideoInfo)
    }
}
