/*
 * Resolves a LeTv stream url for film playables through LetvPlayerSDK at one fixed definition,
 * then plays or pre-plays that url. preload asks the SDK for the url, caches a successful result
 * for 10 hours, writes the url into the playable and only then runs the base preload. A later
 * startPlayback for the same video takes the cached result once and drops it, or else asks the SDK
 * again. Both paths end in playVideo, which stops current playback, consults the interceptor and
 * hands the playable to the player pool or to the control panel's pre-play.
 */
package com.heytap.longvideo.framework.player.listplay.players

import com.heytap.browser.player.ui.PlayerView
import com.heytap.player.strategynew.controlpanel.ControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPlayable
import com.heytap.yoli.component.extendskt.hoursToMillis
import com.heytap.yoli.component.utils.RegularExpiredCacheHelper
import com.letv.android.sdk.LeResponse
import com.letv.android.sdk.LetvPlayerSDK
import com.letv.android.sdk.bean.VideoResult
import app.log4.YoliLog
import operation.BusChannelUtils
import player.api.MediaPlayer2
import player.api.Playable
import player.api.PlayerContainer
import settings.ReleaseSwitch

/**
 * 通道页 LeTv 播放策略。
 */
open class ChannelLeTvPlayerStrategy(
    businessId: String,
    controlPanel: ControlPanel
) : AbsLeTvPlayerStrategy(businessId, controlPanel) {

    companion object {
        const val TAG = "ChannelLeTvPlayerStrategy"
        /**
         * The only definition this strategy requests; it is also part of every cache key.
         */
        const val DEFINITION = "mp4_350"

        /**
         * Finishes a preload by writing any returned url into the playable, then runs
         * preloadAction even when no url came back; the IFilmPlayable cast holds because preload
         * builds this only after that check.
         */
        private class PreloadResponse(
            private val preloadAction: () -> Unit,
            private val playable: Playable?
        ) : LeResponse {
            override fun onResult(result: VideoResult) {
                YoliLog.info(
                    TAG,
                    "preload: onResult ${result.url} status:${result.status} message:${result.message}"
                )
                result.url?.let {
                    val filmPlayable = playable as IFilmPlayable
                    filmPlayable.setFilmUrl(it)
                }
                preloadAction()
            }
        }

        /**
         * Sits between the SDK and the caller's callback so that a result can be cached first; the
         * callback still receives every result, failed ones included.
         */
        private class CacheResponse(
            private val isPreload: Boolean,
            private val strategy: ChannelLeTvPlayerStrategy,
            private val videoId: String,
            private val definition: String,
            private val callback: LeResponse?
        ) : LeResponse {
            override fun onResult(result: VideoResult) {
                val url = result.url
                // Only successful preload results are kept for the next play request
                if (isPreload && result.status == 200 && !url.isNullOrEmpty()) {
                    strategy.urlCache.put(strategy.buildCacheKey(videoId, definition), result)
                }
                callback?.onResult(result)
            }
        }
    }

    /**
     * Holds preloaded VideoResults under buildCacheKey keys, each expiring 10 hours after it is
     * stored.
     */
    private val urlCache = RegularExpiredCacheHelper<String, VideoResult>(hoursToMillis(10), 5)

    private fun getLetvUrlInternal(
        videoId: String,
        definition: String,
        isPreload: Boolean = false,
        callback: LeResponse?
    ) {
        val cacheKey = buildCacheKey(videoId, definition)
        val cached = urlCache.get(cacheKey)
        // A regular play request consumes a preloaded url once
        if (!isPreload && cached != null) {
            YoliLog.info(TAG, "playMedia $cacheKey, use preload url")
            callback?.onResult(cached)
            // Removal makes the cached url single use, so playing the same video again goes back
            // to the SDK.
            urlCache.remove(cacheKey)
            return
        }
        // Reached on a cache miss and on every preload, because preloads never read the cache; a
        // repeated preload fetches again and overwrites the entry.
        LetvPlayerSDK.newInstance()
            .getRealPlayUrl(videoId, definition, true, CacheResponse(isPreload, this, videoId, definition, callback))
    }

    private fun buildCacheKey(videoId: String, definition: String): String {
        // For example, video id 123 gives the key 123_mp4_350.
        return "${videoId}_${definition}"
    }

    override suspend fun startPlayback(
        playable: Playable,
        playView: PlayerContainer,
        position: Long,
        isPreload: Boolean,
        interceptor: ((Boolean) -> Boolean)?
    ) {
        // Non-film playables return here without calling the interceptor.
        val filmPlayable = playable as? IFilmPlayable ?: return
        getLetvUrlInternal(
            filmPlayable.getFilmSourceVideoId(),
            DEFINITION,
            isPreload,
            object : LeResponse {
                override fun onResult(result: VideoResult) {
                    playVideo(playable, result, playView, isPreload, position, interceptor)
                }
            }
        )
    }

    override fun preload(businessId: String, playable: Playable?, preloadSize: Long) {
        val filmPlayable = playable as? IFilmPlayable ?: return
        // Captured as a lambda so the base preload runs only after PreloadResponse has set the
        // film url.
        val preloadAction = { super.preload(businessId, playable, preloadSize) }
        getLetvUrlInternal(
            filmPlayable.getFilmSourceVideoId(),
            DEFINITION,
            true,
            PreloadResponse(preloadAction, playable)
        )
    }

    override fun onPause() {
        // The player pool is paused only for a bus channel; other channels keep playing on pause.
        if (BusChannelUtils.isBusChannel(businessId)) {
            playerPool.pause()
        }
    }

    override fun release() {
        // Releasing the pool depends on ReleaseSwitch; when it is off, release does nothing.
        if (ReleaseSwitch.isEnabled()) {
            playerPool.release()
        }
    }

    override fun onDestroy() {
        (playerPool.getPlayerView() as? PlayerView)?.setLifecycleOwner(null)
    }

    /**
     * A positive startPosition wins, then the saved position for the film vid, then the film's
     * play start; for example 0 with no saved position and a play start of 30000 returns 30000.
     */
    override fun getStartPosition(playable: Playable, startPosition: Long): Long {
        if (playable is IFilmPlayable) {
            var position = startPosition
            if (position <= 0L) {
                position = getPosition(playable.getFilmVid())
                if (position <= 0L) {
                    position = playable.getFilmPlayStart()
                }
            }
            return position
        }
        return super.getStartPosition(playable, startPosition)
    }

    override fun canPlay(playable: Playable, playView: PlayerContainer, isPreload: Boolean): Boolean {
        // Film playables that the base check also accepts are the only ones played.
        return playable is IFilmPlayable && super.canPlay(playable, playView, isPreload)
    }

    override fun playVideo(
        playable: Playable,
        result: VideoResult,
        playView: PlayerContainer,
        isPreload: Boolean,
        position: Long,
        interceptor: ((Boolean) -> Boolean)?
    ) {
        val filmPlayable = playable as? IFilmPlayable ?: return
        YoliLog.info(TAG, "onReceiveResult: onResult ${result.url} status:${result.status} message:${result.message}")
        result.url?.let { filmPlayable.setFilmUrl(it) }
        // Current playback stops before the interceptor is asked, so a rejected request still ends
        // what was playing.
        onStop()
        if (interceptor == null || interceptor(true)) {
            if (canPlay(playable, playView, isPreload)) {
                playView.setPlayable(playable)
                val playerInitAction = { playerManager: MediaPlayer2 ->
                    val filmItem = playable as? IFilmPlayable
                    filmItem?.let {
                        val isPlayable = isPlayable(it.getFilmVid())
                        // The volume is 0 when isPlayable returns true for the vid, and 50
                        // otherwise.
                        val volume = if (isPlayable) 0f else 50f
                        playerManager.setPlayDefinition(businessId, -1)
                        playerManager.setVolumeFor(businessId, volume)
                    }
                }
                // A normal play sets up controlPanel.playerManager and plays through the pool,
                // while a preload pre-plays through the control panel and applies the same setup
                // to the player it supplies.
                if (!isPreload) {
                    playerInitAction(controlPanel.playerManager)
                    playerPool.playWithView(
                        businessId,
                        playable,
                        position,
                        container = playView
                    )
                } else {
                    controlPanel.prePlay(
                        businessId,
                        playable,
                        position,
                        playView
                    ) { multiPlayerItem -> playerInitAction(multiPlayerItem) }
                }
            }
        }
    }

    override fun onInitError(playable: Playable, errorCode: Exception, interceptor: ((Boolean) -> Boolean)?) {
        // A false argument tells the interceptor that this playable was not used.
        interceptor?.invoke(false)
    }
}
