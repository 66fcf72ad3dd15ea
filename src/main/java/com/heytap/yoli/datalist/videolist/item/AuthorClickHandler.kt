/*
 * Click callback that passes the stored holder, cast unchecked to VH, and the constructor view,
 * not the clicked one, to the item's publisher-info handler.
 */
package com.heytap.yoli.datalist.videolist.item

import android.view.View

private class AuthorClickHandler<VH : AbsVideoViewItem.ViewHolder>(
    val item: AbsVideoViewItem<VH>,
    val holder: AbsVideoViewItem.ViewHolder,
    val view: View
): (View) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(clickedView: View) {
        item.doClickPublisherInfoBiz(holder as VH, view)
    }
}
