/*
 * Passes tab selection on to the fragment and restyles tabs that lose selection. pendingTabIndex
 * records the last tab handled.
 */
package com.heytap.longvideo.detail.ui.fragment

import android.widget.TextView
import com.garberex.appcompat.tablayout.COUITab
import com.garberex.appcompat.tablayout.COUITabLayout
import com.heytap.longvideo.detail.R

class TabSelectListener(private val fragment: CommonEpisodeFragment) :
    COUITabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: COUITab) {
        // A tab whose position equals pendingTabIndex is ignored, so selecting the same index
        // again does not call tabSelect a second time.
        if (tab.position == fragment.pendingTabIndex) {
            return
        }
        fragment.tabSelect(tab)
        fragment.pendingTabIndex = tab.position
    }

    override fun onTabUnselected(tab: COUITab) {
        // An unselected tab's tv_text gets the fragment's boldTypeface, and its text color is
        // updated as not selected.
        tab.customView?.findViewById<TextView>(R.id.tv_text)?.typeface = fragment.boldTypeface
        fragment.updateTabTextColor(tab, false)
    }

    override fun onTabReselected(tab: COUITab) {
    }
}
