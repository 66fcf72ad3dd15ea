/*
 * Click callback that sends a share tap to doClickTransmitBiz, casting the stored holder unchecked
 * to the item's VH type.
 */
package com.heytap.yoli.datalist.videolist.item

import android.view.View

private class ShareClickHandler<VH : AbsVideoViewItem.ViewHolder>(
    val item: AbsVideoViewItem<VH>,
    val holder: AbsVideoViewItem.ViewHolder
): (View) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(clickedView: View) {
        item.doClickTransmitBiz(holder as VH)
    }
}
