/*
 * Single-tap callback for a player view. The tap opens the item's detail screen for the holder,
 * with both jumpToDetail flags false, inside runWithTrigger on the player view.
 */
package com.heytap.yoli.datalist.videolist.item

import com.heytap.common.utils.runWithTrigger
import com.heytap.yoli.datalist.videolist.view.player.HeytapExtPlayerView
import com.heytap.yoli.ttad.ad.playerview.HeytapPlayerView

class PlayerViewSingleTapListener<VH : AbsVideoViewItem.ViewHolder>(
    val playerView: HeytapPlayerView,
    val item: AbsVideoViewItem<VH>,
    val holder: AbsVideoViewItem.ViewHolder
) : HeytapExtPlayerView.OnSingleTapCallback {

    @Suppress("UNCHECKED_CAST")
    override fun onSingleTap() { playerView.runWithTrigger {
        item.jumpToDetail(holder as VH, false, false)
    } }
}
