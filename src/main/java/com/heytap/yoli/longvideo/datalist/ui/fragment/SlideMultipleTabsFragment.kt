/*
 * Shows a bottom panel with a toolbar and a tab pager whose tabs each host a SlideTabFragment,
 * built from a drawer entity that another screen puts into an activity-scoped SlideTabViewModel.
 * onCreate marks the view model as loaded and reads the panel height and optional theme from
 * arguments. initView(View?) inflates the binding, and the private initView fills in the title,
 * tabs and colours. onShow attaches a tab listener that stores the selected position, passes the
 * entity to the nearest ancestor SlideMultipleTabsClickListener and reports the click.
 * onDestroyView clears the binding and the view model's entity and loaded flag.
 */
package com.heytap.yoli.longvideo.datalist.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garberex.appcompat.tablayout.COUITab
import com.garberex.appcompat.tablayout.COUITabLayout
import com.heytap.common.utils.getDp
import com.heytap.video.unified.biz.entity.UnifiedRinkingSlideDrawerEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.convertToViewDesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.view.panel.CustomPanelFragment
import com.heytap.yoli.longvideo.datalist.R
import com.heytap.yoli.longvideo.datalist.databinding.FilmSlideMultipleTabsDialogBinding
import com.heytap.yoli.longvideo.datalist.ui.adapter.SlideMultipleTabsClickListener
import com.heytap.yoli.longvideo.datalist.viewmodel.SlideTabViewModel
import app.statreport.FilmEventReportUtil
import app.log4.YoliLog

/**
 * @Desc 多 tab 滑动面板容器
 *
 */
class SlideMultipleTabsFragment : CustomPanelFragment() {

    /**
     * Scoped to the activity so this panel reads the entity that the opening screen stored there;
     * requireActivity throws if first accessed before attachment, and the first access happens in
     * onCreate.
     */
    private val slideTabViewModel: SlideTabViewModel by lazy {
        ViewModelProvider(requireActivity())[SlideTabViewModel::class.java]
    }
    /**
     * Entity taken from the view model in initView; its selectedTabPosition is overwritten on each
     * tab selection and it is the object handed to the listener.
     */
    private var mEntity: UnifiedRinkingSlideDrawerEntity? = null
    /**
     * Height passed to setPanelHeight; 0 when the argument is absent.
     */
    private var popHeight = 0
    /**
     * Non-null only from inflation in initView(View?) until onDestroyView; every use goes through
     * binding?. or a let on it.
     */
    private var binding: FilmSlideMultipleTabsDialogBinding? = null
    /**
     * Optional theme; when present it replaces the white background and sets the toolbar and close
     * button colours.
     */
    private var designThemeRes: DesignThemeRes? = null

    /**
     * Checks the given fragment itself first, then climbs parentFragment until one implements the
     * listener. Example: given P whose parent G implements it, P fails the check and G is
     * returned; null once the chain runs out.
     */
    private fun findSlideMultipleTabsClickListener(fragment: Fragment): SlideMultipleTabsClickListener? {
        if (fragment is SlideMultipleTabsClickListener) {
            return fragment
        } else {
            val parentFragment = fragment.parentFragment
            return if (parentFragment != null) {
                if (parentFragment is SlideMultipleTabsClickListener) {
                    parentFragment
                } else {
                    findSlideMultipleTabsClickListener(parentFragment)
                }
            } else {
                null
            }
        }
    }

    /**
     * Copy of entity.innerList, indexed by tab position in reportTabClick; while it is null, tab
     * clicks are not reported.
     */
    private var tabDataList: List<UnifiedRinkingSlideDrawerEntity>? = null
    /**
     * Copies the entity's source page info and sets moduleOpen to "1", then adds optionName (empty
     * for a null title) and positionType "tag_list" to the entity's report params.
     */
    private fun reportTabClick(position: Int) {
        tabDataList?.let {
            val entity = it[position]
            val sourcePageData = FilmChannelReportContext.copySourcePageInfo(entity.reportContext)
            sourcePageData.moduleOpen = "1"
            val reportData = UnifiedCommonHelper.buildReportParams(entity)
            reportData["optionName"] = entity.title?:""
            reportData["positionType"] = "tag_list"
            FilmEventReportUtil.reportNonContentClick(
                null,
                sourcePageData,
                reportData,
                false
            )
        }
    }

    override fun initView(view: View?) {
        super.initView(view)
        if (view != null) {
            if (contentView is ViewGroup) {
                // Inflated without attaching so the private initView can fill it before it is
                // added to contentView; nothing is inflated when view is null or contentView is
                // not a ViewGroup.
                binding = FilmSlideMultipleTabsDialogBinding.inflate(layoutInflater, contentView as ViewGroup, false)
                initView()
                (contentView as ViewGroup).addView(binding?.root)
            }
        }
        // The drag handle is hidden in every case, even when nothing was inflated.
        dragView.visibility = View.GONE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Turning to landscape closes the panel instead of relayouting it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dismissPanel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays true until onDestroyView resets it.
        slideTabViewModel.loaded = true
        if (arguments != null) {
            popHeight = arguments?.getInt(POP_HEIGHT, 0) ?: 0
            // Stays null when getInstance received no theme, since the key is then never written.
            designThemeRes = arguments?.getParcelable(TAG_DESIGN_THEME_RES)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (contentView as? ViewGroup)?.removeAllViews()
        binding = null
        // Clearing the shared entity keeps a later panel in the same activity from showing this
        // one's data.
        slideTabViewModel.slideDrawerEntity = null
        slideTabViewModel.loaded = false
        super.onDestroy()
    }

    override fun onShow(isDayMode: Boolean?) {
        super.onShow(isDayMode)
        // Installed only once per pager, so the isDayMode captured by the first onShow is used for
        // every later selection.
        if (binding?.tab?.tabViewpager?.mTabSelectedListener == null) {
            binding?.tab?.tabViewpager?.mTabSelectedListener = object : COUITabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: COUITab) {
                    YoliLog.debug(TAG, " onTabReselected  ${tab.position}")
                }

                override fun onTabSelected(tab: COUITab) {
                    // Selections made while the fragment is not resumed and visible are neither
                    // forwarded nor reported.
                    if (isResumed && isVisible) {
                        // A false or null isDayMode skips storing, forwarding and reporting.
                        if (isDayMode == true) {
                            YoliLog.debug(TAG, " onTabSelected  ${tab.position}")
                            tab.let {
                                // Stored before onDrawerOpened so the listener receives the entity
                                // with the new position.
                                mEntity?.selectedTabPosition = it.position
                                // The search starts at the parent, not at this fragment.
                                this@SlideMultipleTabsFragment.parentFragment?.let { f ->
                                    val l = findSlideMultipleTabsClickListener(f)
                                    if (l != null) {
                                        mEntity?.let { entity -> l.onDrawerOpened(entity) }
                                    }
                                }
                                reportTabClick(it.position)
                            }
                        }
                    }
                }

                override fun onTabUnselected(tab: COUITab) {
                    YoliLog.debug(TAG, " onTabUnselected  ${tab.position}")
                }
            }
        }
    }

    private fun initView() {
        binding?.let {binding->
            val entity = slideTabViewModel.slideDrawerEntity
            // Without an entity no tabs or title are set, but the background, height and theme
            // below are still applied.
            if (entity != null) {
                mEntity = entity
                tabDataList = entity.innerList?.toMutableList()
                binding.dialogToolbar.setToolbarTitle(entity.title?:"")
                binding.dialogToolbar.setToolbarCloseListener {
                    dismissPanel()
                }
                // Each tab is (title, fragment class name, arguments); the map carries linkValue,
                // linkType as text and the module code, empty when null.
                val tabList = mutableListOf<Triple<String, String, Map<String, Any?>>>()
                for (item in entity.slideRankBeans) {
                    val map = LinkedHashMap<String, String>()
                    map["linkValue"] = item.linkValue
                    map["linkType"] = item.linkType.toString()
                    map["moduleCode"] = entity.pageElementEntity.code ?: ""
                    tabList.add(Triple(item.title ?: "", SlideTabFragment::class.java.name, map))
                }
                entity.selectedTabPosition.let { it->
                    binding.tab.tabViewpager.setFragment(this)
                    // The entity's stored selectedTabPosition becomes the initially selected tab;
                    // this fragment is given to the pager before its data.
                    binding.tab.tabViewpager.setData(
                        tabList,
                        R.layout.film_item_feed_tab_layout,
                        R.id.tv_tab_title,
                        it,
                        designThemeRes.convertToViewDesignThemeRes(1),
                        null
                    )
                    binding.tab.tabLayout.tabMinDivider = 6.getDp()
                    binding.tab.tabLayout.tabMinMargin = 16.getDp()
                }
            }
            // White by default, overwritten with the theme colour further down when a theme
            // exists.
            binding.root.setBackgroundColor(ResourceUtils.getColor(R.color.white))
            setPanelHeight(binding.root, popHeight)
            binding.root.requestLayout()
            if (designThemeRes != null) {
                binding.dialogToolbar.setToolbarBackgroundColor(designThemeRes!!.backgroundColor)
                binding.dialogToolbar.setCloseBtnColor(designThemeRes!!.color5)
                binding.dialogToolbar.setTitleTextColorRes(R.color.design_theme_res_text_color_default)
                binding.root.setBackgroundColor(designThemeRes!!.backgroundColor)
                updatePanelContentLayoutBackgroundColor(designThemeRes!!.backgroundColor)
            }
        }
    }

    companion object {
        private const val POP_HEIGHT = "pop_height"

        private const val TAG = "SlideMultipleTabsFragment"

        private const val TAG_DESIGN_THEME_RES = "tag_design_theme_res"

        /**
         * The theme is put only when non-null, matching the null default read in onCreate.
         */
        @JvmStatic
        fun getInstance(popHeight: Int,designThemeRes: DesignThemeRes?): SlideMultipleTabsFragment {
            return SlideMultipleTabsFragment().apply {
                arguments = Bundle().apply {
                    putInt(POP_HEIGHT, popHeight)
                    designThemeRes?.also {
                        putParcelable(TAG_DESIGN_THEME_RES, designThemeRes)
                    }
                }
            }
        }
    }

}
