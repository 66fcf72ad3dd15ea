/*
 * Shows search results for one word as pages of SearchResultItemFragment, with a tab strip on
 * normal devices and a single page without tabs when isSpecialShapedDevice() is true. initView
 * builds the pager and tabs, and initData then subscribes to activityViewModel LiveData that
 * switches pages, hides the tabs or logs a tab report. Page changes, resume and setup all write
 * activityViewModel.resultTab ("all", "long" or "short"), so it follows the visible page. Both
 * init methods run in onCreateView against one lazily created binding, which is why listener
 * registration is guarded.
 */
package com.heytap.yoli.plugin.searchvideo.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.AppContextHolder
import app.IApp
import com.garberex.appcompat.tablayout.COUITab
import com.garberex.appcompat.tablayout.COUITabLayout
import com.heytap.mid_kit.common.video_log.UnifiedShortVideoLogReport
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoFragmentSearchResultBinding

class SearchResultFragment : SearchBaseFragment() {

    /**
     * Read once on first access, giving an empty string when the argument is absent.
     */
    val word by lazy {
        arguments?.getString("searchWord") ?: ""
    }

    val source by lazy {
        arguments?.getString("searchSource") ?: ""
    }

    /**
     * Inflated once per fragment instance with no parent, so the same views are returned every
     * time onCreateView runs.
     */
    val binding by lazy {
        YoliSearchvideoFragmentSearchResultBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
    }

    /**
     * initView runs on each onCreateView against the same binding, so this keeps the tab and page
     * listeners from being added twice.
     */
    private var pageListenersAdded = false

    private fun initData() {
        // Moves the pager to a page by index: "toLongVideo" goes to 1 and "toShortVideo" goes to
        // 2.
        activityViewModel.changeFragmentData.observe(viewLifecycleOwner) {
            if (TextUtils.equals(it, "toLongVideo")) {
                binding.vpSearchResult.currentItem = 1
            } else if (TextUtils.equals(it, "toShortVideo")) {
                binding.vpSearchResult.currentItem = 2
            }
        }
        // INVISIBLE keeps the tab strip's space in the layout, and swiping is locked while it is
        // hidden; special-shaped devices are skipped because their tabs are already GONE.
        activityViewModel.hideTab.observe(viewLifecycleOwner) { hideTab ->
            if (!isSpecialShapedDevice()) {
                binding.tbLayout.visibility = if (hideTab) View.INVISIBLE else View.VISIBLE
                binding.vpSearchResult.enableSwipe = !hideTab
            }
        }
        activityViewModel.firstRequest.observe(viewLifecycleOwner){
            // Reports tab 1, matching the position + 1 numbering used in onPageSelected for page
            // 0.
            if (it&&isFragmentVisible()){
                UnifiedShortVideoLogReport.logSwitchSearchTab(1)
            }
        }
    }

    private fun initView() {
        // With three pages, a limit of 2 keeps every page alive whichever one is shown.
        binding.vpSearchResult.offscreenPageLimit = 2
        binding.vpSearchResult.adapter =
            object : FragmentStatePagerAdapter(childFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return SearchResultItemFragment().apply {
                        // The type is position + 1, so pages 0, 1 and 2 get 1, 2 and 3; the lone
                        // special-device page gets 2, the same type as the long-video page.
                        val pagePosition = if (!isSpecialShapedDevice()) {
                            position + 1
                        } else {
                            2
                        }
                        arguments = Bundle().apply {
                            putInt("searchFragmentType", pagePosition)
                            putString("searchWord", word)
                            putString("searchRankType", rankType)
                            putString("searchSource", source)
                        }
                    }
                }

                override fun getCount(): Int {
                    return if (!isSpecialShapedDevice()) VP_NORMAL_SIZE else VP_TABLET_SIZE
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return when (position) {
                        0 -> getString(R.string.yoli_searchvideo_total)
                        1 -> getString(R.string.yoli_searchvideo_film)
                        2 -> getString(R.string.yoli_searchvideo_video)
                        else -> ""
                    }
                }
            }
        // Builds the tabs from getPageTitle, so the titles follow the adapter's positions.
        binding.tbLayout.setupWithViewPager(binding.vpSearchResult)
        if (!isSpecialShapedDevice()) {
            binding.tbLayout.visibility = View.VISIBLE
            if (!pageListenersAdded) {
            pageListenersAdded = true
            binding.tbLayout.addOnTabSelectedListener(object :
                COUITabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: COUITab?) {
                    tab?.let {
                        binding.vpSearchResult.currentItem = it.position
                        activityViewModel.searchLocation = "tabCahnge"
                    }
                }

                override fun onTabUnselected(tab: COUITab?) {
                }

                override fun onTabReselected(tab: COUITab?) {
                }
            })
            binding.vpSearchResult.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Keeps the tab selection in step when the page changes by swiping rather than
                    // by tapping.
                    binding.tbLayout.selectTab(binding.tbLayout.getTabAt(position), true)
                    when (position) {
                        0 -> {
                            activityViewModel.resultTab = "all"
                        }

                        1 -> {
                            activityViewModel.resultTab = "long"
                        }

                        2 -> {
                            activityViewModel.resultTab = "short"
                        }
                    }
                    if (isFragmentVisible()) {
                        // For example, selecting page 2 reports tab 3.
                        UnifiedShortVideoLogReport.logSwitchSearchTab(position + 1)
                    }
                }
            })
            }
            // Initial tab value: page 0 is the "all" list on normal devices, but the single
            // special-device page is reported as "long".
            activityViewModel.resultTab = "all"
        } else {
            binding.tbLayout.visibility = View.GONE
            activityViewModel.resultTab = "long"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTrack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initView()
        initData()
        return binding.root
    }


    override fun onFragmentPause(isFromUser: Boolean) {
        super.onFragmentPause(isFromUser)
        // Resets to the first page only when the fragment is hidden, its activity is the app's
        // current activity and the suggestion screen is not showing.
        if (!isFragmentVisible() && (AppContextHolder.getInstance().getAppContext() as IApp).currentFragmentActivity == activity && !(searchActivity.uiStateManager.isSugFragment())) {
            binding.vpSearchResult.currentItem = 0
        }
    }


    override fun onFragmentResume(isFromUser: Boolean) {
        super.onFragmentResume(isFromUser)
        // Re-derives resultTab from the visible page, because it may have been changed while this
        // fragment was paused.
        when (binding.vpSearchResult.currentItem) {
            0 -> {
                activityViewModel.resultTab =
                    if (!isSpecialShapedDevice()) "all"
                    else "long"
            }

            1 -> {
                activityViewModel.resultTab = "long"
            }

            2 -> {
                activityViewModel.resultTab = "short"
            }
        }
    }
}
