/*
 * Relays player callbacks from the detail feed to its fragment. It keeps replay, time-bar,
 * like-guide and mobile-network toast state in step with playback, and it reports page and
 * shortcut views. All state it touches belongs to the fragment, its view model, its companion or
 * the page view. That includes the companion flag that stops the mobile-data toast from repeating
 * while the flag stays set.
 */
package com.heytap.yoli.plugin.detailfeed.feed.ui

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView

import com.heytap.browser.player.ui.PlayerView
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastEx
import com.heytap.player.playerview.VerticalFeedsPlayerView
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.datalist.videolist.utils.VideoShortcutHelper
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.common.ui.DetailFeedPlayPageView

import app.AppContextHolder
import app.common3.isLongVideo
import app.log4.YoliLog
import bradaren.LaunchTracker

class DetailFeedPlayerViewListener(private val pageView: DetailFeedPlayPageView, private val fragment: DetailFeedFragment) :
    VerticalFeedsPlayerView.DetailPlayerViewListener, PlayerView.PlayerViewListener {

    override fun onPlaybackSessionComplete() {
        // A session that ends while the time bar is being dragged sets replayOnceTime. If no seek
        // is in progress, the flag is left untouched.
        if (fragment.mTimeBarController?.isSeeking() == true) {
            fragment.playPageView.autoPlayController.replayOnceTime = true
        }
    }

    override fun onPlaying() {
        super<VerticalFeedsPlayerView.DetailPlayerViewListener>.onPlaying()
        // The toast needs four things: the first feed item, mobile data, default operating mode
        // and an unset shared flag. The flag is set before the toast shows, so later plays skip
        // it.
        if (pageView.currentFocusPosition == 0) {
            if (NetworkObserver.NetworkCacheUtils.isMobileNetwork() && !DetailFeedFragment.isMobileNetworkPlayShown && fragment.mDetailFeedViewModel.operatingMode == OperatingMode.DEFAULT) {
                DetailFeedFragment.isMobileNetworkPlayShown = true
                ToastEx.makeText(
                    AppContextHolder.getInstance().getContext(),
                    R.string.video_play_flow, Toast.LENGTH_SHORT
                ).show()
            }
        }
        val scrollListener = fragment.onScrollListener
        val currentEntity = fragment.currentFocusVideoInfo ?: return
        // The time bar is updated only if the list last reported an idle scroll state, so a play
        // that starts mid-scroll leaves it as it is.
        if (scrollListener.lastState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.showTimeBar(fragment.needShowTimeBar(currentEntity))
        }
    }

    override fun onProgressUpdate(position: Long, duration: Long) {
        // Progress ticks that arrive after the view has started to be torn down are ignored.
        if (fragment.mDestroyView) {
            YoliLog.debug("DetailFeedFragment", "Page being destroyed")
            return
        }
        val currentEntity = fragment.currentFocusVideoInfo ?: return
        // The like guide needs exactly five recorded plays and at least half the video played. For
        // example, 30000 of 60000 gives 0.5. With a zero duration, a positive position divides to
        // infinity and passes, while a zero position gives NaN and fails.
        if (fragment.mPlayedCount.size == 5 && (position * 1.0f / duration) >= 0.50) {

            if (!currentEntity.styleType.isLongVideo()) {
                fragment.showLikeGuideAnimation()
            }
        }
        // The guide helper, when present, receives every tick that gets past the early returns.
        fragment.autoPlayGuideHelper?.onProgress(position, duration)
    }

    override fun onRenderFirstFrame() {
        super<VerticalFeedsPlayerView.DetailPlayerViewListener>.onRenderFirstFrame()
        // The page launch is reported once the first frame has rendered.
        LaunchTracker.reportPage(fragment)
    }

    override fun onReplay() {
        super<VerticalFeedsPlayerView.DetailPlayerViewListener>.onReplay()
        // Only feeds opened from the pageID video or video&long report a shortcut page view.
        // onStartPlay repeats this same check, so any change must go in both places.
        if (fragment.mDetailFeedViewModel.sourcePageInfo?.pageID == "video" ||
            fragment.mDetailFeedViewModel.sourcePageInfo?.pageID == "video&long") {
            fragment.statisticsShortcut?.run {
                VideoShortcutHelper.onPageShown(fragment.requireContext(),
                    "video", this)
            }
        }
    }

    override fun onStartPlay() {
        super<PlayerView.PlayerViewListener>.onStartPlay()
        if (fragment.mDetailFeedViewModel.sourcePageInfo?.pageID == "video" ||
            fragment.mDetailFeedViewModel.sourcePageInfo?.pageID == "video&long") {
            fragment.statisticsShortcut?.run {
                VideoShortcutHelper.onPageShown(fragment.requireContext(),
                    "video", this)
            }
        }
    }
}
