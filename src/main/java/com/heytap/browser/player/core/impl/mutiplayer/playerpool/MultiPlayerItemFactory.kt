/*
 * Builds one MultiPlayer from shared configuration by constructing a PlayerManagerImpl, then
 * wiring the player callback, preload-pool lookups, caller listeners and a tracker onto it before
 * returning it. The preload pool and audio manager given at construction are handed to every
 * player this factory creates, so those players share them.
 */
package com.heytap.browser.player.core.impl.mutiplayer.playerpool

import android.content.Context
import com.heytap.browser.player.common.ad.IAdPlayerListener
import com.heytap.browser.player.core.impl.AudioPlayManager
import com.heytap.browser.player.core.impl.PlayerManagerImpl
import player.api.PlayerListener2
import player.api.TrackerCallback
import config.MultiPlayerConfig
import player.preload.MultiPlayerPreloadPool

/**
 * 简单的工厂类，把[MultiPlayer]的一些初始化操作放到了这里
 */
class MultiPlayerItemFactory(
    private val context: Context,
    private val playConfig: MultiPlayerConfig,
    private val preloadPool: MultiPlayerPreloadPool,
    private val audioPlayManager: AudioPlayManager
) {

    fun createPlayer(
        businessId: String,
        playerListener: PlayerListener2?,
        listener: IAdPlayerListener?,
        multiPlayerPoolInteraction: PlayerFilter
    ): MultiPlayer {
        // getPlayerParams() is asserted non-null with !!, so a config that returns null makes
        // createPlayer throw a NullPointerException.
        return PlayerManagerImpl(
            context,
            playConfig.getPlayerParams()!!,
            playConfig.getPlayerSettings(),
            businessId,
            audioPlayManager,
            multiPlayerPoolInteraction
        ).apply {
            playConfig.getPlayerCallback()?.let { setPlayerCallback(it) }

            // The first lambda hands a preload item back to the pool and ignores a null item; the
            // second looks one up only when both video id and URL are non-blank.
            setFactories({ preloadItem,reusePool ->
                preloadItem?.let { item ->
                    preloadPool.finishItem(item, reusePool)
                }
            }, { videoId, url ->
                if (videoId.isNullOrBlank() || url.isNullOrBlank()) {
                    null
                } else {
                    preloadPool.findItem(videoId, url)
                }
            })
            playerListener?.let {
                addPlayerListener(it)
            }
            listener?.let {
                addAdPlayerListener(it)
            }
            // The tracker from createTracker(0) is cast to TrackerCallback; any other type makes
            // this throw ClassCastException.
            setPlayerListener(playConfig.getTrackerProvider().createTracker(0)as TrackerCallback)

        }
    }
}
