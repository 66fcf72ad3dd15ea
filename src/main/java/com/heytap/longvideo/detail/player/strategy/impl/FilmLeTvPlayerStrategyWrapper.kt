/*
 * Attaches itself to the given FilmLeTvPlayStrategy at construction, so that strategy's error
 * reports reach this wrapper's onErrorCallback.
 */
package com.heytap.longvideo.detail.player.strategy.impl

import playcontext.PlayContext
import com.heytap.longvideo.detail.player.strategynew.LongVideoPlayerStrategyWrapper

class FilmLeTvPlayerStrategyWrapper(context: PlayContext, playerStrategy: FilmLeTvPlayStrategy) : LongVideoPlayerStrategyWrapper(context,
    playerStrategy) {

    init {
        (playerStrategy as? FilmLeTvPlayStrategy)?.wrapper = this
    }
}
