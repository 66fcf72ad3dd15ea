/*
 * Ties the MgTV media player to activity lifecycle and to the film detail model's definition
 * state. A pause runs the base pause first and then stops the player's activity. A play starts the
 * player's activity first, passing !isPaused, and then runs the base play. When state 1 arrives
 * with a non-empty definition list, the list is published to detailInfoHolder, the habit
 * resolution is applied under key "bus_mg", and getBufferPercent is stored as the retry count.
 * getCurrentResolution later returns that stored count to FilmMgTvPlayStrategy.
 */
package com.heytap.longvideo.detail.player.strategy.impl

import app.log4.YoliLog
import com.heytap.yoli.component.utils.ListUtils
import playcontext.PlayContext
import com.heytap.longvideo.detail.player.strategynew.LongVideoPlayerStrategyWrapper
import com.heytap.longvideo.detail.utils.ResolutionUtils
import player.api.Playable

class FilmMgTvPlayerStrategyWrapper(context: PlayContext, playerStrategy: FilmMgTvPlayStrategy)
    : LongVideoPlayerStrategyWrapper(context, playerStrategy) {

    companion object {
        private const val TAG = "FilmMgTvPlayerStrategyWrapper"
    }

    override fun requestPause(isUserPause: Boolean) {
        super.requestPause(isUserPause)
        mediaPlayer().onActivityStop()
    }

    override fun playIfNotPaused(playable: Playable?) {
        mediaPlayer().onActivityStart(!isPaused)
        super.playIfNotPaused(playable)
    }

    override fun onStateChange(state: Int) {
        super.onStateChange(state)
        if (state == 1) {
            // With no definitions, nothing is published and the stored retry count keeps its
            // earlier value.
            if (ListUtils.isEmpty(mediaPlayer().definitionList)) {
                YoliLog.debug(
                    "RESOLUTION_PLUGIN",
                    "[Resolution]onStateChange  state:$state  allResolution isEmpty}"
                )
                return
            }
            YoliLog.debug(
                "RESOLUTION_PLUGIN",
                ("[Resolution]onStateChange  state:" + state
                        + " listSize:" + ListUtils.size(mediaPlayer().definitionList)
                        + "  list= " + mediaPlayer().definitionList)
            )

            context.filmDetailPlayModel?.detailInfoHolder?.definitions = mediaPlayer().definitionList
            mediaPlayer().setDefinitionFor("bus_mg", ResolutionUtils.getHabitResolution())
            // This value is what getCurrentResolution hands back for the strategy's repeat-mode
            // call.
            val retryCount = mediaPlayer().getBufferPercent()
            context.filmDetailPlayModel?.detailInfoHolder?.setRetryCount(retryCount)
            YoliLog.debug(
                "RESOLUTION_PLUGIN", "[Resolution]onStateChange  state:" +
                        retryCount + "}"
            )
        }
    }

    fun getCurrentResolution(): Int? {
        return context.filmDetailPlayModel?.detailInfoHolder?.retryCount?.value
    }

    init {
        // Registers this wrapper so the strategy can reach getCurrentResolution and
        // onErrorCallback.
        playerStrategy.setWrapper(this)
    }

}
