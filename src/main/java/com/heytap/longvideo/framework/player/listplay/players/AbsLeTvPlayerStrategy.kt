/*
 * Adapts the brand strategy base to the LeTv SDK. tryInitSdk wraps an awaited SDK init with the
 * start, result and error hooks and returns the init outcome. The hooks and view binding do
 * nothing in this class. Subclasses supply playVideo, which takes an already resolved VideoResult
 * together with the container, reuse flag and start position.
 */
package com.heytap.longvideo.framework.player.listplay.players

import com.heytap.player.strategynew.controlpanel.ControlPanel
import com.letv.android.sdk.bean.VideoResult
import film.FilmPlayerService
import kotlinx.coroutines.rx2.await
import player.api.Playable
import player.api.PlayerContainer

abstract class AbsLeTvPlayerStrategy(businessId: String, controlPanel: ControlPanel) :
    AbsBrandPlayerStrategy(businessId, controlPanel) {

    /**
     * 封装了FilmPlayerServiceImpl中的一层try-catch
     */
    override suspend fun tryInitSdk(
        playable: Playable,
        alwaysCover: (Boolean.() -> Boolean)?
    ): Boolean {
        onInitStart(playable)
        var needCover = false
        try {
            // await suspends until the Rx source emits; if it throws, onInitResult and the
            // assignment are skipped and control goes to onInitError.
            val initResult = FilmPlayerService().initLeTv().await()
            onInitResult(playable, initResult)
            needCover = initResult
        } catch (e: Exception) {
            onInitError(playable, e, alwaysCover)
        }

        // False when init reported failure or threw.
        return needCover
    }

    override fun bindPlayerView(
        playable: Playable,
        view: PlayerContainer,
        reuse: Boolean
    ) {
    }

    override fun onInitError(playable: Playable, e: Exception, alwaysCover: (Boolean.() -> Boolean)?) {
    }

    override fun onInitResult(playable: Playable, success: Boolean) {
    }

    override fun onInitStart(playable: Playable) {
    }

    abstract fun playVideo(
        playable: Playable,
        videoResult: VideoResult,
        view: PlayerContainer,
        reuse: Boolean,
        startPosition: Long,
        callback: (Boolean.() -> Boolean)?
    )
}
