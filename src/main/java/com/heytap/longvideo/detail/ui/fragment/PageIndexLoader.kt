/*
 * Sets up the page tabs in this order: attach the selection listener, load the page ranges for
 * sid, store them, build the tabs and the page index, then select the current tab.
 */
package com.heytap.longvideo.detail.ui.fragment

import androidx.core.view.OneShotPreDrawListener
import com.garberex.appcompat.tablayout.COUITabLayout

internal suspend fun loadPageIndex(
    layout: COUITabLayout,
    fragment: CommonEpisodeFragment
) {
    layout.addOnTabSelectedListener(TabSelectListener(fragment))
    val pageList = fragment.loadPageRanges(fragment.sid)
    fragment.pageRanges = pageList
    fragment.initPageTabs()
    fragment.initPageIndex()
    fragment.tabLayout?.let { tabLayout ->
        OneShotPreDrawListener.add(tabLayout) {
            fragment.let {
                tabLayout.selectTab(tabLayout.getTabAt(fragment.pageIndex))
            }
        }
    }
}
