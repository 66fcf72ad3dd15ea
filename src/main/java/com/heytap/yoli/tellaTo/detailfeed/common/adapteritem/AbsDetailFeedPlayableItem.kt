/*
 * Adds playback to detail feed items. Each view holder creates a player strategy at construction
 * and exposes the bound itemInfo as videoInfo. prePlay gates playback on network connectivity,
 * then lets the strategy decide, vetoing when the hosting BaseFragment is not in the foreground
 * and the activity is not in PIP. PlayerCallbackForwarder runs each player event's default
 * listener behaviour and relays it to the item context's player view listener, except that a
 * replay restarts this holder. Each holder owns one forwarder, returned by getPlayerCallbacks.
 */
package com.heytap.yoli.tellaTo.detailfeed.common.adapteritem

import app.common3.BuildFlags
import intercept.getPlayerViewListener
import app.log4.YoliLog
import adapteritem.InflatedView
import com.heytap.common.utils.NetworkObserver
import com.heytap.player.playerview.VerticalFeedsPlayerView.DetailPlayerViewListener
import com.heytap.player.playerview.VideoItemPlayer
import com.heytap.player.strategynew.PlayerStrategy
import com.heytap.player.strategynew.PlayerStrategyFactoryHolder
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.component.app.BaseFragment
import pip.isCurrentActivityInPipMode

abstract class AbsDetailFeedPlayableItem<T : DrareVanContentEntity, H : AbsDetailFeedPlayableItem.AbsDetailFeedPlayableViewHolder<T>> :
    AbsDetailFeedItem<T, H>() {

    private val tag = "AbsDetailFeedPlayableItem"

    abstract class AbsDetailFeedPlayableViewHolder<T : DrareVanContentEntity> constructor(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<T, out AbsDetailFeedPlayableViewHolder<T>>
    ) : AbsDetailFeedItem.AbsDetailFeedViewHolder<T>(root, adapter), VideoItemPlayer<T> {
        companion object {
            private const val TAG = "AbsDetailFeedVideoCommonViewHolder"
        }

        /**
         * Created once per holder; subclasses can supply a different forwarder by overriding
         * getPlayerCallbacks.
         */
        private val playerCallbacks: PlayerCallbackForwarder = PlayerCallbackForwarder()

        override var playerStrategy: PlayerStrategy? = null

        init {
            // Assigned at construction; since the property is a nullable var, prePlay does nothing
            // when it is null.
            playerStrategy = PlayerStrategyFactoryHolder.createStrategy("bus_short_video")
        }

        override val videoInfo: T
            get() = itemInfo

        /**
         * This holder always asks to play.
         */
        override fun wantsToPlay(): Boolean {
            return true
        }

        override fun prePlay() {
            // 播放之前检查网络连接
            if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                YoliLog.info(
                    "AbsPlayableItem",
                    "prePlay, no netWork and no cacheData, return"
                )
                return
            }

            playerStrategy?.let {
                // The trailing lambda receives the strategy's canPlay verdict and may turn it into
                // false.
                it.prePlay(
                    videoInfo,
                    videoInfo.continuePosition,
                    playerView
                ) { canPlay ->
                    var result: Boolean = canPlay
                    // The veto only applies when the fragment is a BaseFragment. Example: canPlay
                    // true, fragment in background, no PIP gives false; the same fragment in PIP
                    // keeps true.
                    if (itemContext.fragment is BaseFragment) {
                        val baseFragment = itemContext.fragment as BaseFragment
                        val inPipMode = isCurrentActivityInPipMode(itemContext.context)
                        if (!baseFragment.isForeground() && !inPipMode) {
                            result = false
                        }
                    }
                    result
                }
            }

            YoliLog.debug(
                "AbsPlayableItem",
                "prePlay, position=${videoInfo.continuePosition}"
            )
            // The resume position is passed to the strategy on this call only. Example: 12000 is
            // handed over, then reset to 0, so later prePlay calls start from the beginning unless
            // it is set again.
            if (videoInfo.continuePosition > 0) {
                videoInfo.continuePosition = 0L
            }
        }

        /**
         * 获取多回调转发类
         */
        open fun getPlayerCallbacks(): PlayerCallbackForwarder {
            return playerCallbacks
        }

        override fun onBindView(videoInfo: T, position: Int) {
            // Both supertypes declare onBindView, so VideoItemPlayer's implementation is selected
            // explicitly.
            super<VideoItemPlayer>.onBindView(videoInfo, position)
        }

        /**
         * An inner class, so it can reach the holder's itemContext and replay.
         */
        open inner class PlayerCallbackForwarder : DetailPlayerViewListener {

            override fun onPlaying() {
                super.onPlaying()
                // Each event first runs the interface's default handling, then forwards to the
                // listener obtained from itemContext.
                itemContext.getPlayerViewListener().onPlaying()
            }

            override fun onProgressUpdate(currentTime: Long, totalDuration: Long) {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(
                        TAG,
                        "onProgressUpdate: %s, totalDuration: %s",
                        currentTime,
                        totalDuration
                    )
                }
                // Unlike the other events, progress updates skip the super call and are logged
                // only in debug builds.
                itemContext.getPlayerViewListener().onProgressUpdate(currentTime, totalDuration)
            }

            override fun onStartPlay() {
                super.onStartPlay()
                itemContext.getPlayerViewListener().onStartPlay()
            }

            override fun onStopPlay() {
                super.onStopPlay()
                itemContext.getPlayerViewListener().onStopPlay()
            }

            override fun onComplete() {
                super.onComplete()
                itemContext.getPlayerViewListener().onComplete()
            }

            override fun onRenderFirstFrame() {
                super.onRenderFirstFrame()
                itemContext.getPlayerViewListener().onRenderFirstFrame()
            }

            override fun onPlaybackSessionComplete() {
                super.onPlaybackSessionComplete()
                itemContext.getPlayerViewListener().onPlaybackSessionComplete()
            }

            override fun onReplay() {
                super.onReplay()
                // A replay restarts this holder's playback rather than being forwarded to the
                // context listener.
                replay()
            }
        }
    }
}
