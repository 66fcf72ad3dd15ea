/*
 * Keeps the filter panel's expand view and its bottom line in step with how far the app bar has
 * scrolled. Each new vertical offset is compared with the part of the filter panel that can scroll
 * away, which is its height minus what the expand view reports as undisplayed. The result drives
 * the expand view's state and, in two-tab mode only, the line's visibility.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoFilmRankingFragmentMainPageGroupBinding

class FilmRankingAppBarOffsetListener(
    private val binding: YoliSearchvideoFilmRankingFragmentMainPageGroupBinding,
    private val fragment: FilmRankingMainFragment
) : AppBarLayout.OnOffsetChangedListener {

    var lastOffset = 0
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // Repeated callbacks with the same offset are dropped, so the work below runs once per
        // real change.
        if (lastOffset == offset) {
            return
        }
        lastOffset = offset

        val expandViewHeight = binding.expandView.getUnDisplayViewHeight()
        val scrollPixelHeight = binding.filterPanelLayout.height.minus(expandViewHeight)
        // Offset 0 always counts as collapsed; otherwise it counts only while the scrolled
        // distance is under a positive scrollable height, e.g. height 300 minus 100 gives 200, so
        // offset -50 is collapsed and -250 is not.
        val isCollapse = (-offset == 0 || (-offset < scrollPixelHeight) && (scrollPixelHeight > 0))
        binding.expandView.refreshUi(!isCollapse, false)
        if (fragment.isShowTwoTabList) {
            binding.expandViewBottomLine.visibility = if (isCollapse) View.GONE else View.VISIBLE
        } else {
            binding.expandViewBottomLine.visibility = View.GONE
        }
    }
}
