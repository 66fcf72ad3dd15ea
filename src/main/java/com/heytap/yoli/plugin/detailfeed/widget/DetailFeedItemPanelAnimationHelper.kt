/*
 * Dims and restores the text panel and full-screen button of the feed item at a scrolled position
 * as the pager's scroll state changes. onScrollStateChanged compares each new state with
 * lastState, the only state kept between calls. Going from 0 to 1 fades the views toward FADE_IN,
 * any change away from 1 fades them toward FADE_OUT, and every other change calls restore, which
 * sets FADE_OUT at once. fadeOut and fadeIn share one pattern: cancel, check again, then animate
 * or assign.
 */
package com.heytap.yoli.plugin.detailfeed.widget

import android.view.View
import com.heytap.player.playerview.ContentItemView
import com.heytap.player.playerview.VerticalFeedsPlayerView
import com.heytap.player.playerview.VideoItemPlayer
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.plugin.detailfeed.common.adapter.DetailFeedPlayerAdapter
import com.heytap.yoli.plugin.detailfeed.common.adapteritem.AbsDetailFeedItem
import com.heytap.yoli.plugin.detailfeed.common.adapteritem.AbsDetailFeedVideoItem
import adapteritem.ScrollListener

class DetailFeedItemPanelAnimationHelper(val adapter: DetailFeedPlayerAdapter) : ScrollListener {

    /**
     * Scroll state from the last call that got past the early returns; it starts at 0, and a
     * skipped view type or a missing holder leaves it unchanged.
     */
    private var lastState = 0

    private fun fadeOut(view: View, animated: Boolean = true) {
        if (view.alpha == FADE_OUT) {
            return
        }
        val animate = view.animate()
        // After cancel the alpha stays wherever the running animation stopped, so the check is
        // repeated in case it already sits at the target.
        animate.cancel()
        if (view.alpha == FADE_OUT) {
            return
        }

        if (animated) {
            animate.alpha(FADE_OUT)
            animate.setDuration(150)
            animate.start()
        } else {
            view.alpha = FADE_OUT
        }
    }

    private fun fadeIn(view: View, animated: Boolean = true) {
        if (view.alpha == FADE_IN) {
            return
        }
        val animate = view.animate()
        animate.cancel()
        if (view.alpha == FADE_IN) {
            return
        }

        if (animated) {
            animate.alpha(FADE_IN)
            animate.setDuration(150)
            animate.start()
        } else {
            view.alpha = FADE_IN
        }
    }

    override fun onScrollStateChanged(position: Int, newState: Int) {
        super.onScrollStateChanged(position, newState)
        val currentItemType = adapter.getItemViewType(position)
        // Items of view type 310 are skipped entirely, and lastState is not updated for them.
        if (currentItemType == 310) {
            return
        }
        val viewHolder = adapter.findViewHolderByPosition(
            position
        ) as AbsDetailFeedItem.AbsDetailFeedViewHolder<DrareVanContentEntity>? ?: return
        val oldState = lastState
        when {
            // Example: states 0 to 1 take a panel from alpha 1 to 0.43 over 150 ms, and a
            // following 1 to 2 animates it back to 1.
            oldState == 0 && newState == 1 -> { // start scroll
                viewHolder.itemPanel?.let { fadeIn(it) }
                if (viewHolder is AbsDetailFeedVideoItem.AbsDetailFeedVideoViewHolder) {
                    viewHolder.playerView.fullScreenBtn?.let { fadeIn(it) }
                }
            }
            oldState == 1 -> { // start to flinging
                viewHolder.itemPanel?.let {
                    fadeOut(it)
                }
                if (viewHolder is AbsDetailFeedVideoItem.AbsDetailFeedVideoViewHolder) {
                    viewHolder.playerView.fullScreenBtn?.let { fadeOut(it) }
                }
            }
            else -> {
                restore(position)
            }
        }
        lastState = newState
    }

    /**
     * 恢复手势滚动进行中的状态，恢复为滚动结束时的状态
     */
    fun restore(position: Int) {
        // The holder is checked by interface rather than by the typed cast used above, and fadeOut
        // with animated false still cancels any running fade before it sets the alpha.
        val viewHolder = adapter.getViewHolderByPositionNoTypeCasting(position) ?: return
        if (viewHolder is ContentItemView<*>) {
            viewHolder.itemPanel?.let { fadeOut(it, false) }
        }
        if (viewHolder is VideoItemPlayer<*>) {
            (viewHolder.playerView as? VerticalFeedsPlayerView)?.fullScreenBtn?.let {
                fadeOut(it, false)
            }
        }
    }

    companion object {
        const val FADE_OUT =  1f
        const val FADE_IN =  0.43f
    }

}
