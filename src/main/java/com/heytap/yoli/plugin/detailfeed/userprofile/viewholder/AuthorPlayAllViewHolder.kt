/*
 * Holder for the play-all entry: it adds a shrink-on-touch listener and hides itself on
 * special-shaped devices.
 */
package com.heytap.yoli.plugin.detailfeed.userprofile.viewholder

import android.view.View
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.component.utils.isSpecialShapedDevice

class AuthorPlayAllViewHolder(itemView: View) : AuthorBaseItemVideoHolder(itemView) {

    init {
        itemView.setOnTouchListener(StViewScaleUtils.getNarrowTouchListener())
        // The check runs once at construction, not on each bind.
        if (isSpecialShapedDevice()) {
            itemView.visibility = View.GONE
        }
    }

}
