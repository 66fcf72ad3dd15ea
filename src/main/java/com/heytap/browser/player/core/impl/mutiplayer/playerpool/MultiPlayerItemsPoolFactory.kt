/*
 * Creates a PlayerItemsPool whose item factory combines this factory's context and config with the
 * preload pool and audio manager passed to each call; pool size and options are read from the
 * config on every createPool call.
 */
package com.heytap.browser.player.core.impl.mutiplayer.playerpool

import android.content.Context
import com.heytap.browser.player.core.impl.AudioPlayManager
import config.MultiPlayerConfig
import player.preload.MultiPlayerPreloadPool

/**
 * 视频多播放器工厂类，主要功能就是根据当前配置来创建多播放器池
 */
class MultiPlayerItemsPoolFactory(
    private val context: Context,
    private val config: MultiPlayerConfig,
) {

    fun createPool(
        preloadPool: MultiPlayerPreloadPool,
        audioPlayManager: AudioPlayManager
    ): PlayerItemsPool {
        val itemFactory = MultiPlayerItemFactory(context, config, preloadPool, audioPlayManager)
        return PlayerItemsPool(itemFactory,config.getPoolSize(),config.getPoolOptions())
    }


}
