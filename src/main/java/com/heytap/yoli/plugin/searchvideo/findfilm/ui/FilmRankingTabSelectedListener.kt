/*
 * Reacts to tab changes in the ranking page. On selection it moves the pager to the tab's page
 * without animation. It then restyles the tab's title text and sets which side shadow views show.
 * On unselection it restores the title style, and reselection does nothing. The fragment's
 * isShowTwoTabList flag picks both the text styles and whether the side views can appear at all.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoFilmRankingFragmentMainPageGroupBinding

class FilmRankingTabSelectedListener(
    private val binding: YoliSearchvideoFilmRankingFragmentMainPageGroupBinding,
    private val fragment: FilmRankingMainFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // The false argument jumps straight to the page instead of smooth scrolling.
        binding.viewPager.setCurrentItem(tab.position, false)
        tab.select()
        val view = tab.view
        // The second child of the tab view is taken as the title only when it is a TextView;
        // otherwise nothing is restyled.
        if (view.childCount >= 2) {
            var titleLabelTv: TextView? = null
            if (view.getChildAt(1) is TextView) {
                titleLabelTv = view.getChildAt(1) as TextView
            }
            if (fragment.isShowTwoTabList) {
                titleLabelTv?.setTextAppearance(fragment.activity, 2131952205)
            } else {
                titleLabelTv?.setTextAppearance(fragment.activity, 2131952656)
            }
        }
        if (fragment.isShowTwoTabList) {
            val tabLayoutCount = fragment.tabLayout?.tabCount ?: 0
            // With 10 tabs, positions 0–2 hide the left view, 7–9 hide the right one, and 3–6 show
            // both. With few tabs a position can match both ranges, and the first branch wins.
            if (tab.position <= 2) {
                binding.viewLeftOfTab.visibility = View.GONE
                binding.viewRightOfTab.visibility = View.VISIBLE
            } else if (tab.position >= tabLayoutCount - 3) {
                binding.viewLeftOfTab.visibility = View.VISIBLE
                binding.viewRightOfTab.visibility = View.GONE
            } else {
                binding.viewLeftOfTab.visibility = View.VISIBLE
                binding.viewRightOfTab.visibility = View.VISIBLE
            }
        } else {
            binding.viewLeftOfTab.visibility = View.GONE
            binding.viewRightOfTab.visibility = View.GONE
        }
    }

    /**
     * Mirrors the selection branch with the matching unselected styles, so a tab's look tracks its
     * state.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        val view = tab.view
        if (view.childCount >= 2) {
            var titleLabelTv: TextView? = null
            if (view.getChildAt(1) is TextView) {
                titleLabelTv = view.getChildAt(1) as TextView?
            }
            if (fragment.isShowTwoTabList) {
                titleLabelTv?.setTextAppearance(fragment.activity, 2131952206)
            } else {
                titleLabelTv?.setTextAppearance(fragment.activity, 2131952655)
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
