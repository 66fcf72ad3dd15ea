/*
 * Publishes the YST strategy's definition list and current index into the film detail model. The
 * strategy calls setResolutions through definitionCallback, which init registers.
 */
package com.heytap.longvideo.detail.player.strategy.impl

import playcontext.PlayContext
import com.heytap.browser.player.common.model.PlayerDefinitionEntity
import com.heytap.longvideo.detail.player.strategynew.LongVideoPlayerStrategyWrapper

class FilmYSTPlayerStrategyWrapper(context: PlayContext, playerStrategy: FilmYSTPlayStrategy)
    : LongVideoPlayerStrategyWrapper(context, playerStrategy) {
    /**
     * No method here assigns it, so getResolution always returns 3.
     */
    private var resolution = 3

    init {
        playerStrategy.definitionCallback = this
    }

    fun setResolutions(allResolutions: List<PlayerDefinitionEntity>, currentIndex: Int) {
        context.filmDetailPlayModel?.detailInfoHolder?.definitions = allResolutions
        context.filmDetailPlayModel?.detailInfoHolder?.setRetryCount(currentIndex)
    }

    fun getResolution(): Int {
        return resolution
    }

}
