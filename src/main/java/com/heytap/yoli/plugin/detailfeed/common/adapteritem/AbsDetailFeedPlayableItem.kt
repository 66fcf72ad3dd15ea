/*
 * Extends the detail-feed item so that each holder is also a video player. prePlay first checks
 * the network, then hands the entity and its resume offset to the player strategy. A callback from
 * the strategy can turn off playback when the page is in the background and not in PiP. After that
 * call the resume offset is reset to 0. PlayerViewListener first runs each interface default, then
 * forwards playback events to the listener shared through itemContext; replay events call the
 * holder's own replay instead.
 */
package com.heytap.yoli.plugin.detailfeed.common.adapteritem

import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.common.utils.NetworkObserver
import com.heytap.player.playerview.VerticalFeedsPlayerView
import com.heytap.player.playerview.VideoItemPlayer
import com.heytap.player.strategynew.PlayerStrategy
import com.heytap.player.strategynew.PlayerStrategyFactoryHolder
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.detailFeedPlayerViewListener
import adapteritem.InflatedView
import pip.isCurrentActivityInPipMode

abstract class AbsDetailFeedPlayableItem<T : DrareVanContentEntity, H : AbsDetailFeedPlayableItem.AbsDetailFeedPlayableViewHolder<T>> : AbsDetailFeedItem<T, H>() {
    private val TAG: String = "AbsDetailFeedPlayableItem"

    abstract class AbsDetailFeedPlayableViewHolder<T : DrareVanContentEntity>(root: InflatedView, adapter: AbsMultiItemTypeAdapter<T, out AbsDetailFeedPlayableViewHolder<T>>) :
        AbsDetailFeedItem.AbsDetailFeedViewHolder<T>(root, adapter), VideoItemPlayer<T> {
        companion object {
            private const val TAG = "AbsDetailFeedVideoCommonViewHolder"
        }

        /**
         * One instance per holder; it is inner so it can reach itemContext and replay, and open so
         * subclasses can supply their own.
         */
        open val playerViewListener = PlayerViewListener()

        /**
         * A fresh strategy from the "bus_short_video" factory key per holder. If it is null,
         * prePlay only resets the offset.
         */
        override var playerStrategy: PlayerStrategy? = PlayerStrategyFactoryHolder.createStrategy("bus_short_video")

        /**
         * Every holder of this kind reports that it wants to play.
         */
        override fun wantsToPlay(): Boolean {
            return true
        }

        /**
         * Delegates to itemInfo, so it throws until an entity has been bound.
         */
        override val videoInfo: T
            get() = itemInfo
        override fun prePlay() {
            // Returning here skips the reset below, so the resume offset is kept for a later
            // attempt.
            if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                YoliLog.info("AbsPlayableItem", "prePlay, no netWork and no cacheData, return")
                return
            }
            val videoInfo = this.videoInfo ?: return
            YoliLog.debug("AbsPlayableItem", "prePlay offset=${videoInfo.continuePosition}, playId:${videoInfo.playerId}")
            // The strategy's answer may be null, which counts as false. Otherwise it is kept
            // unless the foreground check below vetoes it.
            playerStrategy?.prePlay(videoInfo, videoInfo.continuePosition, playerView) {
                var result = it ?: false
                val compatFragment = itemContext.fragment
                // The veto applies only to BaseFragment. A background fragment not in PiP gives
                // false, a background fragment in PiP keeps the strategy's answer, and other
                // fragment types always keep it.
                if (compatFragment is BaseFragment) {
                    val inPipMode = itemContext.activity.isCurrentActivityInPipMode()
                    // 页面不在前台且不在画中画模式时不播放
                    if (!compatFragment.isForeground() && !inPipMode) {
                        result = false
                    }
                }
                return@prePlay result
            }

            // The offset is used once. For example, 15000 goes to prePlay and is then set to 0 as
            // soon as the call returns, whatever the callback decides.
            if (videoInfo.continuePosition > 0) {
                videoInfo.continuePosition = 0;
            }
        }

        override fun onBindView(videoInfo: T, position: Int) {
            // Qualified super is required because two supertypes declare onBindView; the parent
            // holder's version is abstract, so VideoItemPlayer's implementation runs.
            super<VideoItemPlayer>.onBindView(videoInfo, position)
        }


        open inner class PlayerViewListener : VerticalFeedsPlayerView.DetailPlayerViewListener {
            override fun onStartPlay() {
                super.onStartPlay()
                itemContext.detailFeedPlayerViewListener.onStartPlay()
            }

            override fun onComplete() {
                super.onComplete()
                itemContext.detailFeedPlayerViewListener.onComplete()
            }

            override fun onPlaying() {
                super.onPlaying()
                itemContext.detailFeedPlayerViewListener.onPlaying()
            }

            override fun onReplay() {
                super.onReplay()
                // Not forwarded to the shared listener; playback restarts through this holder's
                // replay().
                replay()
            }

            override fun onRenderFirstFrame() {
                super.onRenderFirstFrame()
                itemContext.detailFeedPlayerViewListener.onRenderFirstFrame()
            }

            override fun onSeekStart(currentPosition: Long, seekToPosition: Long) {
                super.onSeekStart(currentPosition, seekToPosition)
                itemContext.detailFeedPlayerViewListener.onSeekStart(currentPosition, seekToPosition)
            }

            override fun onSeekComplete(position: Long) {
                super.onSeekComplete(position)
                itemContext.detailFeedPlayerViewListener.onSeekComplete(position)
            }
            /**
             * Unlike the other callbacks, this one skips super. Logging happens only in debug
             * builds, under the holder companion's TAG.
             */
            override fun onProgressUpdate(progress: Long, totalDuration: Long) {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "onProgressUpdate: %s, totalDuration: %s", progress, totalDuration)
                }
                itemContext.detailFeedPlayerViewListener.onProgressUpdate(progress, totalDuration)
            }
            override fun onPlaybackSessionComplete() {
                super.onPlaybackSessionComplete()
                itemContext.detailFeedPlayerViewListener.onPlaybackSessionComplete()
            }

            override fun onStopPlay() {
                super.onStopPlay()
                itemContext.detailFeedPlayerViewListener.onStopPlay()
            }
        }
    }
}
