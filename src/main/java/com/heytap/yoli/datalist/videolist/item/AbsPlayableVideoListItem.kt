/*
 * Adds auto-play decisions to video list items by reaching into the owning
 * AbstractVideoListAdapter for its focus manager and auto-play manager. The capability flags read
 * the auto-play manager and fall back to false when it is null. shouldAutoStart and shouldAutoStop
 * compare the player view's visible rectangle with the header height and with a fraction of the
 * player height taken from AbTestConfigManager, using a different rate for start and for stop.
 */
package com.heytap.yoli.datalist.videolist.item

import android.view.ViewGroup
import app.ad2.VideoInfo2
import app.common3.BuildFlags
import app.log4.FormattedLog
import adapteritem.InflatedView
import com.heytap.browser.player.ui.PlayerView
import com.heytap.config.business.AbTestConfigManager
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.shortvideo.utils.getHeaderHeight
import com.heytap.yoli.component.extendskt.showDebugInfo
import com.heytap.yoli.datalist.videolist.adapter.AbstractVideoListAdapter
import com.heytap.yoli.datalist.videolist.adapter.VideoListPlayingItemFocusManager
import com.heytap.yoli.datalist.videolist.ui.PlayableLinearListAutoPlayManager

abstract class AbsPlayableVideoListItem<T : VideoInfo2, H : AbsPlayableVideoListItem.ViewHolder> :
    AbsPlayableItem<T, H>() {
    /**
     * Casts adapter to AbstractVideoListAdapter on every read, so any other adapter type makes the
     * cast throw.
     */
    val playingItemFocusManager: VideoListPlayingItemFocusManager
        get() = (adapter as AbstractVideoListAdapter<T>).playingItemFocusManager


    val canAutoPlay: Boolean
        get() = autoPlayerManager?.isMainListEnabled ?: false
    val canAutoPlayNext: Boolean
        get() = autoPlayerManager?.isAutoNextEnabled ?: false

    /**
     * 是否可以播放下一个
     */
    val canMoveToNext: Boolean
        get() = (getInfo(playingItemFocusManager.playingPosition) as VideoInfo2?)?.let {
            // Uses the item at the focus manager's playingPosition; a missing item or a null
            // manager gives false.
            autoPlayerManager?.shouldPlayNext(it)
        } ?: false

    override fun onBindViewHolder(holder: H, position: Int) {
        // Binding runs first, then the itemID and position go to the debug overlay; the overlay is
        // skipped when the item view is not a ViewGroup.
        super.onBindViewHolder(holder, position)
        // 在item视图上显示调试信息
        (holder.itemView as? ViewGroup)?.showDebugInfo(
            "itemId=${(getInfo(position) as VideoInfo2?)?.itemID}, position=$position"
        )
    }

    override fun shouldAutoStart(holder: H, isInitView: Boolean): Boolean {
        var shouldAutoStart = false
        val playerView = holder.playerView
        val rect = getViewVisibleRect(holder.playerView) ?: return shouldAutoStart
        val offset = getHeaderHeight(itemContext)
        val threshold = playerView.height * AbTestConfigManager.getStyleRate().toDouble()
        // The item starts only when the visible top is at or below the header and enough height
        // shows. For example, a player height of 600 with a style rate of 0.5 gives a threshold of
        // 300. Then top 200, header 150 and visible height 350 starts playback, while top 100
        // under that header does not, whatever the height.
        shouldAutoStart = rect.top - offset >= 0 && rect.height() >= threshold
        if (BuildFlags.isDebug) {
            FormattedLog.debug(
                "DataListUI", TAG,
                    buildString {
                    append("ShouldAutoStart info id=")
                    append(holder.videoInfo?.itemID)
                    append(", rect:[")
                    append(rect.left)
                    append(", ")
                    append(rect.top)
                    append(", ")
                    append(rect.right)
                    append(", ")
                    append(rect.bottom)
                    append("]")
                    append(", offset:")
                    append(offset)
                    append(", threshold:")
                    append(threshold)
                })
        }
        return shouldAutoStart
    }

    override fun shouldAutoStop(holder: H): Boolean {
        val rect = getViewVisibleRect(holder.playerView) ?: return false
        val offset = getHeaderHeight(itemContext)
        val threshold = holder.playerView.height * AbTestConfigManager.getBaseRate()
        // The item stops when the part below the header shrinks to the threshold, or when the view
        // sits below the header but shows no more than the threshold. For example, height 600 and
        // base rate 0.3 give 180; with a header of 150, a rect from 100 to 320 leaves 170 below
        // the header, so it stops.
        val shouldAutoStop =
            (offset > 0 && rect.top <= offset && rect.bottom - offset <= threshold) ||
                    (rect.top > offset && rect.height() <= threshold)
        if (BuildFlags.isDebug) {
            FormattedLog.debug(
                "DataListUI", TAG,
                buildString {
                    append("ShouldAutoStop info id=")
                    append(holder.videoInfo?.itemID)
                    append(", rect:[")
                    append(rect.left)
                    append(", ")
                    append(rect.top)
                    append(", ")
                    append(rect.right)
                    append(", ")
                    append(rect.bottom)
                    append("]")
                    append(", offset:")
                    append(offset)
                    append(", threshold:")
                    append(threshold)
                    append(", ret:")
                    append(shouldAutoStop)
                })
        }
        return shouldAutoStop
    }

    /**
     * Uses the same adapter cast as playingItemFocusManager; the result is null when that adapter
     * has no auto-play manager.
     */
    val autoPlayerManager: PlayableLinearListAutoPlayManager<*>?
        get() = (adapter as AbstractVideoListAdapter<T>).autoPlayManager

    companion object {
        const val TAG = "AbsPlayableVideoListItem"
    }

    /**
     * playerView is the view measured for start and stop; videoInfo only feeds the debug logs.
     */
    abstract class ViewHolder(
        override val root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<out VideoInfo2, out ViewHolder>,
    ) : AbsMultiItemTypeAdapter.ViewHolder(root, adapter) {
        abstract val playerView: PlayerView
        abstract val videoInfo: VideoInfo2?
    }
}
