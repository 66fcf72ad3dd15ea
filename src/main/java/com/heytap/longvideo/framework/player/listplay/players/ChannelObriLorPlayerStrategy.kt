/*
 * Plays film items through the ObrilorPlayerManager singleton: a URL request is started first, and
 * once a URL is in hand, playback goes either straight to the player pool or through the control
 * panel's pre-play path. Both startPlayback and preload start the request with manager.startPlay;
 * they differ only in the callback they pass and the preload flag. Only IFilmPlayable items are
 * handled, while other playables return early, yield null or an empty key, or fall back to the
 * base class. Pause, resume, stop and destroy are forwarded to the same manager singleton.
 */
package com.heytap.longvideo.framework.player.listplay.players

import com.`milavia`.xm.Definition
import com.`milavia`.xm.ExtraInfo
import com.obrilor.playsdk.constant.FSError
import com.heytap.common.utils.NetworkObserver
import com.heytap.longvideo.framework.player.sources.obrilor.ObrilorPlayerManager
import com.heytap.player.strategynew.controlpanel.ControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPlayable
import operation.BusChannelUtils
import player.api.MediaPlayer2
import player.api.Playable
import player.api.PlayerContainer

class ChannelObriLorPlayerStrategy(businessId: String, controlPanel: ControlPanel) :
    AbsObriLorPlayerStrategy(businessId, controlPanel) {

    companion object {
        private const val TAG = "NewChannelObriLorPlayerStrategy"
    }

    override fun isNeedForceInitSdk2(): Boolean = false

    override fun onDefinitionLoaded(list: List<Definition>, definition: Definition, playable: Playable) {

    }

    override fun onPlayFailed(fsError: FSError, playable: Playable, function: ((Boolean) -> Boolean)?) {
        // The failure is reported to the caller as false.
        function?.invoke(false)
    }

    /**
     * The first value above zero wins, in this order: the given position, the saved position for
     * the film vid, then the film's own play start. For example, position 0 with no saved position
     * (0) returns getFilmPlayStart(), while position 5000 is returned unchanged.
     */
    override fun getStartPosition(playable: Playable, position: Long): Long {
        return if (playable is IFilmPlayable) {
            var startPosition = position
            val filmVid = playable.getFilmVid()
            if (startPosition <= 0) {
                startPosition = getPosition(filmVid)
                if (startPosition <= 0) {
                    startPosition = playable.getFilmPlayStart()
                }
            }
            startPosition
        } else {
            super.getStartPosition(playable, position)
        }
    }

    /**
     * After the base handling, the caller is always told the start failed.
     */
    override fun onInitError(playable: Playable, e: Exception, function: ((Boolean) -> Boolean)?) {
        super.onInitError(playable, e, function)
        function?.invoke(false)
    }

    override suspend fun startPlayback(playable: Playable,
                                       playView: PlayerContainer,
                                       position: Long,
                                       isPreload: Boolean,
                                       function: ((Boolean) -> Boolean)?) {
        // Non-film playables are dropped without invoking function, so the caller gets no result.
        if (playable !is IFilmPlayable) return
        val playCallback = createPlayCallback(playable as Playable, playView, function, isPreload, position)
        // When offline, the manager is skipped and the callback gets a null URL and null info
        // directly.
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            playCallback.onReceiveUrl(null, null)
            return
        }
        val manager = ObrilorPlayerManager.instance
        manager.startPlay(playable.getFilmVid(), getUserId(), playable.getFilmSourceVideoId(), manager.getUrl(playable), playCallback, isPreload = isPreload)
    }

    override fun getPlayUrl(playable: Playable): String? {
        return if (playable !is IFilmPlayable) {
            return null
        } else {
            ObrilorPlayerManager.instance.getUrl(playable as IFilmPlayable)
        }
    }

    override fun getBusinessKey(playable: Playable): String {
        return if (playable !is IFilmPlayable) {
            ""
        } else {
            (playable as IFilmPlayable).getFilmVid()
        }
    }

    override fun getSourceId(playable: Playable): String {
        return if (playable !is IFilmPlayable) {
            ""
        } else {
            (playable as IFilmPlayable).getFilmSourceVideoId()
        }
    }

    override fun canPlay(playable: Playable, playView: PlayerContainer, isPreload: Boolean): Boolean {
        return playable is IFilmPlayable && super.canPlay(playable, playView, isPreload)
    }

    /**
     * 预加载，没有展示view
     */
    override fun preload(businessId: String, playable: Playable?, preloadSize: Long) {
        // Runs the base preload only after the manager delivers a URL, through UrlLoadCallback; if
        // the request fails, the base preload is not run.
        if (playable !is IFilmPlayable) return
        val manager = ObrilorPlayerManager.instance
        manager.startPlay(playable.getFilmVid(), getUserId(), playable.getFilmSourceVideoId(), manager.getUrl(
            playable as IFilmPlayable), UrlLoadCallback({super.preload(businessId, playable, preloadSize) }, playable), isPreload = true)
    }

    override fun onUrlReceived(playView: PlayerContainer,
                              playable: Playable,
                              url: String?,
                              info: ExtraInfo?,
                              function: ((Boolean) -> Boolean)?,
                              isPreload: Boolean,
                              startPosition: Long) {
        if(playable !is IFilmPlayable) return
        // A null URL leaves any URL already stored on the film in place.
        if (url != null){
            playable.setFilmUrl(url)
        }
        // Stops current manager playback before the new item starts.
        onStop()
        // function acts as a gate: with no function the code proceeds, otherwise its answer to
        // true decides whether playback continues.
        if (function == null || function.invoke(true)) {
            if (!canPlay(playable, playView, isPreload)) {
                return
            }
            playView.playable = playable
            fun playerInitAction(playerManager: MediaPlayer2) {
                (playable as? IFilmPlayable)?.let {
                    // Volume is 0 when isPlayable reports true for the vid, otherwise 50.
                    val volume = if (isPlayable(it.getFilmVid())) 0f else 50f
                    playerManager.setPlayDefinition(businessId, -1)
                    playerManager.setVolumeFor(businessId, volume)
                }
            }
            // For normal play, the settings go to the control panel's current player before the
            // pool starts. For preload, they wait until prePlay hands over its player.
            if (!isPreload) {
                playerInitAction(controlPanel.getPlayer())
                playerPool.playWithView(businessId, playable, startPosition, container = playView)
            } else {
                controlPanel.prePlay(businessId, playable, startPosition, playView) {
                    playerInitAction(it)
                }
            }
        }
    }

    override fun onPause() {
        // The pool is paused only for bus channel ids, but the manager is paused in every case.
        if(BusChannelUtils.isBusChannel(businessId)){
            playerPool.pause()
        }
        ObrilorPlayerManager.instance.pause()
    }

    override fun onResume() {
        ObrilorPlayerManager.instance.resume()
    }

    override fun onStop() {
        ObrilorPlayerManager.instance.stop()
    }

    override fun onDestroy() {
        ObrilorPlayerManager.instance.destroy()
    }

    override fun release() {
        // release stops the pool only when isFsBus is true and does not touch the manager.
        if(BusChannelUtils.isFsBus(businessId)){
            playerPool.stop()
        }
    }
}
