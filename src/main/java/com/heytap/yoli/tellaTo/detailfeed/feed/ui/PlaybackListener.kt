/*
 * Handles player callbacks for the detail feed page, updating the fragment when playback starts,
 * plays, replays or renders its first frame. It reads the fragment's view model, scroll listener
 * and stat helper. It also writes the shared sHasShownGuide flag so the mobile-data toast appears
 * only once. On start in detail mode, it fills in a missing episode duration from the current
 * player and then refreshes the time bar.
 */
package com.heytap.yoli.tellaTo.detailfeed.feed.ui

import com.heytap.yoli.tellaTo.R
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastEx
import com.heytap.config.utils.TellaToLogger
import com.heytap.player.playerview.VerticalFeedsPlayerView
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.unified.biz.entity.UnifiedTellaToDetailEntity
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.datalist.videolist.utils.VideoShortcutHelper
import com.heytap.yoli.tellaTo.detailfeed.common.ui.DetailFeedPlayPageView
import app.AppContextHolder
import bradaren.LaunchTracker

class PlaybackListener(
    private val view: DetailFeedPlayPageView,
    private val fragment: TellaToDetailFeedFragment
) : VerticalFeedsPlayerView.PlayerViewListener {

    override fun onPlaying() {
        super.onPlaying()
        if (view.currentFocusPosition == 0) {  // 首条视频开始播放弹toast  提示
            // All three conditions must hold. The flag is set before the toast is shown, so later
            // first-item plays skip it.
            if (NetworkObserver.NetworkCacheUtils.isMobileNetwork() && !TellaToDetailFeedFragment.sHasShownGuide &&
                fragment.detailFeedViewModel.operatingMode == OperatingMode.DEFAULT
            ) {
                TellaToDetailFeedFragment.sHasShownGuide = true
                ToastEx.makeText(
                    AppContextHolder.instance().mContext,
                    R.string.short_drama_traffic_tips,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        val scrollListener = fragment.onScrollListener
        val currentFocusVideoInfo = fragment.getCurrentFocusVideoInfo()
        // The time bar is re-evaluated only while the list is idle, so playback that starts
        // mid-scroll leaves it as it is.
        if (currentFocusVideoInfo != null && scrollListener.lastState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.showTimeBar(fragment.needShowTimeBar(currentFocusVideoInfo))
        }
    }

    override fun onProgressUpdate(position: Long, duration: Long) {
        // Progress updates that arrive after the fragment's view is destroyed only produce a log
        // line.
        if (fragment.viewDestroyed) {
            TellaToLogger.debug("ShortDramDetailFeedFragment", "Page being destroyed")
            return
        }
    }

    override fun onRenderFirstFrame() {
        super.onRenderFirstFrame()
        // Runs on every first frame, and requireActivity throws if the fragment is detached.
        LaunchTracker.reportPage(
            fragment.requireActivity()
        )
        fragment.refreshListener?.onRenderFirstFrame()
    }

    override fun onReplay() {
        super.onReplay()
        // Only replays from source page video or video&long count as a page show, the same as in
        // onStartPlay. Other sources, or a null stat helper, do nothing.
        if (fragment.detailFeedViewModel.sourcePageInfo?.pageID == "video"
            || fragment.detailFeedViewModel.sourcePageInfo?.pageID == "video&long") {
            fragment.statHelper?.also {
                VideoShortcutHelper.onPageShown(fragment.requireContext(), "video", it)
            }
        }
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onStartPlay() {
        super.onStartPlay()
        if (fragment.detailFeedViewModel.sourcePageInfo?.pageID == "video" ||
            fragment.detailFeedViewModel.sourcePageInfo?.pageID == "video&long") {
            fragment.statHelper?.also {
                VideoShortcutHelper.onPageShown(fragment.requireContext(), "video", it)
            }
        }
        if (fragment.isTellaToDetailMode()) {
            updateVideoDuration()
        }
    }

    override fun onStopPlay() {
        super.onStopPlay()
    }

    override fun onPlaybackSessionComplete() {}

    private fun updateVideoDuration() {
        fragment.getCurrentFocusVideoInfo()?.let {
            if (it is UnifiedTellaToDetailEntity) {
                // 播放器的有时候获取不到总时长的信息，这里补充一下
                if (it.episode.videoDuration <= 0f) {
                    val currentDuration = PlayControlPanel.current().getPlayer().duration
                    // If the player also reports no positive duration, the stored value stays as
                    // it is and the time bar is not touched.
                    if (currentDuration > 0) {
                        it.episode.videoDuration = currentDuration / 1000f
                        fragment.showTimeBar(fragment.needShowTimeBar(it))
                    }
                }
            }
        }
    }
}
