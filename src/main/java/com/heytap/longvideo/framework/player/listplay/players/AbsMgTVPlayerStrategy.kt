/*
 * Initializes the MgTV player SDK, and optionally the download SDK, then starts playback through
 * the shared control panel. tryInitSdk awaits player init and, only if that succeeded and
 * canDownload allows it, replaces the result with the download SDK init. Any exception goes to
 * onInitError and the method returns false. startPlayback syncs account info first, then hands
 * stateListener to the control panel for reused views, or invokes it once on the player pool for
 * new ones.
 */
package com.heytap.longvideo.framework.player.listplay.players

import com.heytap.longvideo.framework.player.sources.mgtv.MgTVManager
import com.heytap.longvideo.protocols.download.IVideoDownloadService
import com.heytap.player.strategynew.controlpanel.ControlPanel
import film.FilmPlayerService
import kotlinx.coroutines.rx2.await
import player.api.MediaPlayer2
import player.api.Playable
import player.api.PlayerContainer
import app.service.ServiceRouter.of

abstract class AbsMgTVPlayerStrategy(businessId: String, controlPanel: ControlPanel) :
    AbsBrandPlayerStrategy(businessId, controlPanel) {

    /**
     * Null means no state callback; with a null value, neither path in startPlayback calls
     * anything extra.
     */
    var stateListener: (MediaPlayer2.() -> Unit)? = null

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
            var initResult = FilmPlayerService().initMgTv().await()
            // When downloads are allowed and the player init succeeded, the download SDK result
            // becomes the init result.
            if (initResult && canDownload(playable)) {
                // For example, player init true and download init false gives false, so
                // onInitResult and the return value both report failure.
                initResult = of(IVideoDownloadService::class.java).initMgDownloadSDK().await()
            }
            onInitResult(playable, initResult)
            needCover = initResult
        } catch (e: Exception) {
            onInitError(playable, e, alwaysCover)
        }

        return needCover
    }

    /**
     * Consulted only after a successful player init, so a failed init never reaches it.
     */
    abstract fun canDownload(playable: Playable): Boolean

    override fun bindPlayerView(
        playable: Playable,
        view: PlayerContainer,
        reuse: Boolean
    ) {
    }

    override fun onInitResult(
        playable: Playable,
        success: Boolean
    ) {
    }

    override fun onInitStart(playable: Playable) {
    }

    override suspend fun startPlayback(
        playable: Playable,
        view: PlayerContainer,
        startPosition: Long,
        reuse: Boolean,
        releaseOtherPlayer: (Boolean.() -> Boolean)?
    ) {
        // Runs before both play paths, so account info is synced whether or not the view is
        // reused.
        MgTVManager.getInstance().syncAccountInfo()

        if (reuse) {
            controlPanel.play(businessId, playable, startPosition, view, stateListener)
        } else {
            // The listener runs with getPlayerPool() as its receiver before play is called, rather
            // than being passed to the control panel.
            stateListener?.invoke(getPlayerPool())
            // the listener argument keeps its default value here
            controlPanel.play(
                businessId,
                playable,
                startPosition,
                view
            )
        }
    }

    companion object {

        private const val DEFAULT_NAME = "DefaultMgTVPlayerStrategy"
    }
}
