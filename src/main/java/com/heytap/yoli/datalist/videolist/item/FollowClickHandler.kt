/*
 * Click callback that starts the item's follow action for the stored holder, whichever view was
 * clicked.
 */
package com.heytap.yoli.datalist.videolist.item

import android.view.View

internal class FollowClickHandler(
    val item: AbsVideoViewItem<*>,
    val holder: AbsVideoViewItem.ViewHolder
): (View) -> Unit {
    override fun invoke(clickedView: View) {
        item.doFollow(holder)
    }
}
