/*
 * Fades the item panel, and for video items the fullscreen button, of the list item at the
 * reported position as the scroll state changes. onScrollStateChanged looks up the view holder
 * through the adapter and compares the new state with lastScrollState, which is one value shared
 * by all positions. A change from 0 to 1 dims, any state arriving after 1 restores with a fade,
 * and every other change restores at once through showItemPanelAt. dimPanel and showPanel cancel
 * the view's running alpha animation before acting, so a dim and a restore never overlap.
 */
package app.detail.feed

import android.view.View
import adapteritem.ScrollListener
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.tellaTo.detailfeed.common.adapter.DetailFeedPlayerAdapter
import com.heytap.yoli.tellaTo.detailfeed.common.adapteritem.AbsDetailFeedItem.AbsDetailFeedViewHolder
import com.heytap.yoli.tellaTo.detailfeed.common.adapteritem.AbsDetailFeedVideoItem.AbsDetailFeedVideoViewHolder

/**
 * Scroll-state UI handler for the detail-feed player list.
 *
 * When the scroll state changes from 0 to 1 it dims the item panel / fullscreen
 * button; on the following state changes it restores them to full alpha.
 */
class DetailFeedScrollHandler(
    val adapter: DetailFeedPlayerAdapter
) : ScrollListener {

    /**
     * Updated at the end of each handled event. When no view holder is found at the position, the
     * call returns early and leaves this value unchanged.
     */
    private var lastScrollState = 0

    companion object {
        const val DIMMED_ALPHA = 0.43f
        const val FULL_ALPHA = 1f
    }

    private fun dimPanel(view: View, animate: Boolean = true) {
        val currentAlpha = view.alpha
        if (currentAlpha == DIMMED_ALPHA) return
        view.animate().let { viewPropertyAnimator ->
            viewPropertyAnimator.cancel()
            // Alpha is read again after cancel, which leaves it wherever the stopped fade had
            // reached. With animate false, the target value is set directly.
            if (view.alpha != DIMMED_ALPHA) {
                if (animate) {
                    viewPropertyAnimator.alpha(DIMMED_ALPHA)
                    // ViewPropertyAnimator durations are in milliseconds.
                    viewPropertyAnimator.duration = 150
                    viewPropertyAnimator.start()
                } else {
                    view.alpha = DIMMED_ALPHA
                }
            }
        }
    }

    private fun showPanel(view: View, animate: Boolean = true) {
        val currentAlpha = view.alpha
        if (currentAlpha == FULL_ALPHA) return
        view.animate().let { viewPropertyAnimator ->
            viewPropertyAnimator.cancel()
            if (view.alpha != FULL_ALPHA) {
                if (animate) {
                    viewPropertyAnimator.alpha(FULL_ALPHA)
                    viewPropertyAnimator.duration = 150
                    viewPropertyAnimator.start()
                } else {
                    view.alpha = FULL_ALPHA
                }
            }
        }
    }

    fun showItemPanelAt(position: Int) {
        // A null holder at the position ends the call. Restores here run without animation.
        val viewHolder = adapter.findViewHolderByPosition(position) as AbsDetailFeedViewHolder<DrareVanContentEntity>? ?: return
        viewHolder.itemPanel?.let { showPanel(it, false) }
        if (viewHolder is AbsDetailFeedVideoViewHolder) {
            viewHolder.playerView.fullScreenBtn?.let { showPanel(it, false) }
        }
    }

    override fun onScrollStateChanged(position: Int, newState: Int) {
        super.onScrollStateChanged(position, newState)
        val viewHolder = adapter.findViewHolderByPosition(position) as AbsDetailFeedViewHolder<DrareVanContentEntity>? ?: return
        // For example, 0→1 dims, 1→2 and 1→0 restore with a fade, and 2→0 falls to the else branch
        // and restores instantly.
        when {
            lastScrollState == 0 && newState == 1 -> {
                viewHolder.itemPanel?.let { dimPanel(it) }
                if (viewHolder is AbsDetailFeedVideoViewHolder) {
                    viewHolder.playerView.fullScreenBtn?.let { dimPanel(it) }
                }
            }
            lastScrollState == 1 -> {
                viewHolder.itemPanel?.let { showPanel(it) }
                if (viewHolder is AbsDetailFeedVideoViewHolder) {
                    viewHolder.playerView.fullScreenBtn?.let { showPanel(it) }
                }
            }
            else -> {
                showItemPanelAt(position)
            }
        }
        lastScrollState = newState
    }
}
