/*
 * Smooth scroller that, on both axes, stops with the target view aligned to the end edge of the
 * visible area.
 */
package com.heytap.yoli.datalist.videolist.ui

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class EndLinearSmoothScroller(context: Context) : LinearSmoothScroller(context){
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_END
    }

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_END
    }
}
