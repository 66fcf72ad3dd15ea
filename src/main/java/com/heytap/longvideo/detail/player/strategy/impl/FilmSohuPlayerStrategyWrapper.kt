/*
 * Keeps the Sohu player's definition list and selected value in the film detail model in step with
 * player state. play records the bean. onAttached and state 1 register a definition listener when
 * that bean plays locally, and otherwise set a pending flag. State 2 turns off further changes
 * and, if the flag is pending, publishes the player's list. resolution is a cached copy of the
 * model's retry count, which FilmSohuPlayerStrategy refreshes in bindPlayerView.
 */
package com.heytap.longvideo.detail.player.strategy.impl

import app.log4.YoliLog
import playcontext.PlayContext
import com.heytap.browser.player.common.model.PlayerDefinitionEntity
import com.heytap.longvideo.detail.player.strategynew.LongVideoPlayerStrategyWrapper
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import player.api.DefinitionListener
import player.api.Playable
import player.api.PlayerContainer

class FilmSohuPlayerStrategyWrapper(context: PlayContext, playerStrategy: FilmSohuPlayerStrategy)
    : LongVideoPlayerStrategyWrapper(context, playerStrategy) {

    companion object {
        const val BUS_KEY = "bus_sh"
    }

    /**
     * Set by play and null until then, so a loadAllResolutions call made before play only sets the
     * pending flag.
     */
    private var videoDetail: VideoDetailBean? = null

    /**
     * Set when the listener could not be registered, and consumed once at the next state 2.
     */
    private var pendingResolutions = false

    private var resolution = 3

    /**
     * Cleared at state 2 and set again in bindPlayerView, so only state-1 events between a bind
     * and the next state 2 can reapply the stored choice.
     */
    private var resolutionChangeEnabled = true

    init {
        playerStrategy.setWrapper(this)
    }

    private fun loadAllResolutions(playable: Playable?) {
        if (playable != null && playable.localPlay()) {
            mediaPlayer().setDefinitionListener(object : DefinitionListener {
                override fun onDefinitionsLoaded(definitions: List<PlayerDefinitionEntity>) {
                    YoliLog.debug("[Resolution]SohuPlayerStrategy", " onLoadAllResolutionSuccess")
                    context.filmDetailPlayModel?.detailInfoHolder?.definitions = definitions
                }

                override fun onDefinitionsUnavailable() {
                    YoliLog.debug("[Resolution]SohuPlayerStrategy", " onLoadAllResolutionFail ")
                    val definitions = context.filmDetailPlayModel?.detailInfoHolder?.definitions
                    // Existing definitions are kept; only a missing or empty list is replaced by
                    // the player's own list.
                    if (definitions.isNullOrEmpty()) {
                        context.filmDetailPlayModel?.detailInfoHolder?.definitions =
                            mediaPlayer().definitionList
                    }
                }
            })
        } else {
            pendingResolutions = true
        }

    }

    override fun onAttached() {
        if (context.filmDetailPlayModel?.videoDetailHolder?.isPlayerReady() == true) {
            loadAllResolutions(videoDetail)
        }
    }

    override fun onStateChange(state: Int) {
        super.onStateChange(state)
        when (state) {
            1 -> {
                val context = context ?: return
                val mediaPlayer = mediaPlayer()
                // For example, with a cached resolution of 3, a player reporting 2 and changes
                // enabled, the model's retry count is applied (3 if it is unset). The player's
                // value is then written back in either case, so the model follows the player.
                if (resolution != mediaPlayer.getBufferPercent() && resolutionChangeEnabled) {
                    val retryCount =
                        context.filmDetailPlayModel.detailInfoHolder.retryCount.value
                            ?: 3
                    mediaPlayer.setDefinitionFor(BUS_KEY, retryCount)
                }
                context.filmDetailPlayModel.detailInfoHolder.setRetryCount(mediaPlayer.getBufferPercent())
                // The listener is registered again on every state-1 event.
                loadAllResolutions(videoDetail)
                YoliLog.debug("[Resolution]SohuPlayerStrategy", " getAllResolutions ")
            }
            2 -> {
                resolutionChangeEnabled = false
                if (pendingResolutions) {
                    pendingResolutions = false
                    context.filmDetailPlayModel?.detailInfoHolder?.definitions =
                        mediaPlayer()?.definitionList
                }
            }
        }
    }

    override fun play(playable: Playable, progress: Long, playView: PlayerContainer, onReceiveRenderedFirstFrame: ((Boolean) -> Boolean)?) {
        videoDetail = playable as VideoDetailBean
        super.play(playable, progress, playView, onReceiveRenderedFirstFrame)
    }

    fun getResolution(): Int {
        return resolution
    }

    fun refreshResolution(){
        resolution = context.filmDetailPlayModel?.detailInfoHolder?.retryCount?.value ?: 3
    }

    fun setResolutionChangeEnabled(enable: Boolean){
        resolutionChangeEnabled = enable
    }

}
