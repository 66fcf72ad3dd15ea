/*
 * Starts or stops playback of the list's first window-play item. It finds that item's holder,
 * builds a player strategy from the holder's type, and plays only while the list itself is mostly
 * on screen. Both public methods share the lookup and give up when the holder or strategy is
 * missing.
 */
package com.oplus.video.view.coordinator

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.longvideo.framework.player.listplay.holders.IChannelPlayHolder
import com.heytap.player.strategynew.PlayerStrategy
import com.heytap.player.strategynew.PlayerStrategyFactoryHolder
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedWindowPlayEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter

class LocalWindowPlayHelper(
    private val recyclerView: RecyclerView,
    private val adapter: AbsMultiItemTypeAdapter<DrareVanContentEntity, AbsMultiItemTypeAdapter.ViewHolder>?,
) {
    private val tag = "LocalWindowPlayHelper"

    /**
     * A null adapter or no matching entry gives -1, and so null. The safe cast also gives null for
     * a holder that is not an IChannelPlayHolder.
     */
    private fun findWindowPlayHolder(): IChannelPlayHolder? {
        // first window-play item in the adapter data
        val index = adapter?.dataList?.indexOfFirst { it is UnifiedWindowPlayEntity } ?: -1
        return if (index >= 0) {
            adapter?.getViewHolderByPositionNoTypeCasting(index) as? IChannelPlayHolder
        } else {
            null
        }
    }

    /**
     * A null or empty type means no strategy, so callers return early instead of asking the
     * factory.
     */
    private fun getStrategy(type: String?): PlayerStrategy? {
        return if (type.isNullOrEmpty()) {
            null
        } else {
            PlayerStrategyFactoryHolder.createStrategy(type)
        }
    }

    private fun isWindowVisible(): Boolean {
        val rect = Rect()
        val visible = recyclerView.getGlobalVisibleRect(rect)
        // Needs 80% of the measured height visible: a 1000 px list needs a visible rect at least
        // 800 px tall.
        return visible && rect.height() >= recyclerView.measuredHeight * 0.8
    }

    fun onScrollIdle() {
        val playHolder = findWindowPlayHolder()
        val strategy = getStrategy(playHolder?.type())
        if (playHolder == null || strategy == null) {
            YoliLog.warn(tag, "onScrollIdle $playHolder,$strategy")
            return
        }
        if (isWindowVisible()) {
            if (playHolder.isPlayingWith(strategy)) {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(tag, "$playHolder is playing")
                }
            } else {
                playHolder.startPlayWithStrategy(strategy, false)
            }
        } else {
            // Stops only a holder already playing with this strategy, and does it through the
            // strategy.
            if (playHolder.isPlayingWith(strategy)) {
                strategy.stop()
            } else {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(tag, "$playHolder is not play")
                }
            }
        }
    }

    fun stopPlay() {
        val playHolder = findWindowPlayHolder()
        // Unlike onScrollIdle, this ignores visibility and returns without logging.
        val strategy = getStrategy(playHolder?.type()) ?: return
        playHolder?.stopPlay(strategy)
    }
}
