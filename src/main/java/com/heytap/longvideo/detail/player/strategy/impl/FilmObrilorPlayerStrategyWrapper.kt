/*
 * Wraps a FilmObriLorPlayStrategy and attaches itself to it at construction. It mirrors detach,
 * pause, resume and the prepared state to the ObrilorPlayerManager singleton, each after the base
 * class has handled the event. It also holds the requested definition and moves definition data
 * between the strategy and the play model's detailInfoHolder.
 */
package com.heytap.longvideo.detail.player.strategy.impl

import com.heytap.browser.player.common.model.PlayerDefinitionEntity
import com.heytap.longvideo.detail.player.strategynew.LongVideoPlayerStrategyWrapper
import com.heytap.longvideo.framework.player.sources.obrilor.ObrilorPlayerManager
import playcontext.PlayContext
import player.api.Playable

/**
 * 长视频funshion 播放器封装类
 */
class FilmObrilorPlayerStrategyWrapper(context: PlayContext, playerStrategy: FilmObriLorPlayStrategy) : LongVideoPlayerStrategyWrapper(context,
    playerStrategy) {

    companion object {
        private const val TAG = "FilmObrilorPlayerStrategyWrapper"
    }

    init {
        (playerStrategy as? FilmObriLorPlayStrategy)?.let { it.wrapper = this }
    }

    override fun onDetached() {
        super.onDetached()
        ObrilorPlayerManager.getInstance().onDestroy()
    }

    /**
     * onPause is called for either value of pause, after the base handling.
     */
    override fun requestPause(pause: Boolean) {
        super.requestPause(pause)
        ObrilorPlayerManager.getInstance().onPause()
    }

    override fun playIfNotPaused(playable: Playable?) {
        super.playIfNotPaused(playable)
        ObrilorPlayerManager.getInstance().onResume()
    }

    override fun onStateChange(newState: Int) {
        super.onStateChange(newState)
        // Only state 1 is forwarded to the Obrilor manager; other states go to the base class
        // alone.
        if (newState == 1) {
            ObrilorPlayerManager.getInstance().onPrepared()
        }
    }

    /**
     * False when there is no activity or when it is destroyed or finishing.
     */
    fun isActivityAlive(): Boolean =
        context.activity?.let {
            !(it.isDestroyed || it.isFinishing)
        }?:false

    /**
     * Requested Obrilor definition; 3 until loadDefinition or onDefinitionLoaded replaces it.
     */
    var definition: Int = 3

    /**
     * The current definition is stored through setRetryCount, and loadDefinition reads it back
     * through getRetryCount.
     */
    fun updateResolutions(allResolutions: List<PlayerDefinitionEntity>, definition: Int) {
        context.playModel?.detailInfoHolder?.setDefinitions(allResolutions)
        context.playModel?.detailInfoHolder?.setRetryCount(definition)
    }

    fun loadDefinition() {
        // Falls back to 3 when the play model, the holder or the stored value is missing.
        definition = context.playModel?.detailInfoHolder?.getRetryCount()?.value ?: 3
    }

}
