/*
 * Wraps a PlayContext and an AdPlayStrategy in LongVideoPlayerStrategyWrapper, adding no behaviour
 * of its own.
 */
package com.heytap.longvideo.detail.player.strategy.impl

import com.heytap.longvideo.detail.player.strategynew.LongVideoPlayerStrategyWrapper
import playcontext.PlayContext

class YstPlayStrategyBase(context: PlayContext, playerStrategy: AdPlayStrategy) : LongVideoPlayerStrategyWrapper(context, playerStrategy) {

}
