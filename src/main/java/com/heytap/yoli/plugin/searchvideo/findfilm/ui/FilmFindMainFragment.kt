/*
 * Builds a two-tab screen with a filter page and a ranking page in a ViewPager2 linked to a
 * COUITabLayout, plus a throttled search action in the options menu. onCreate reads the fragment
 * arguments and the host activity's intent. onCreateView then inflates the binding, and
 * initViewPager builds the adapter, the tab titles and the listeners. Tab selection updates the
 * shared sourcePageInfoEntity for page-stay tracking, while page selection reports a page-select
 * event with a fresh entity. The parallel arrays tabName, tabPageId and positionTypes are indexed
 * by tab position, so they must stay in the same order as the adapter's fragments.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.statreport.StatReporter2
import com.garberex.appcompat.tablayout.COUITab
import com.garberex.appcompat.tablayout.COUITabLayout
import com.garberex.appcompat.tablayout.COUITabLayoutMediator
import com.garberex.appcompat.viewpager.adapter.COUIFragmentStateAdapter
import com.heytap.longvideo.framework.app.FilmFragment
import com.heytap.longvideo.framework.utils.ClickThrottle
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoFilmCategoryMainFragmentBinding
import com.heytap.yoli.plugin.searchvideo.findfilm.utils.OpenSearchActivityUtil

class FilmFindMainFragment : FilmFragment() {

    private var channelTitle: String? = ""

    private var binding: YoliSearchvideoFilmCategoryMainFragmentBinding? = null

    private var mDarkListToString: String? = null
    private var darkTransparent: String? = null
    private var darkWordEntranceInfo: String? = null
    private var contentType: String? = ""
    private var linkValue: String? = ""
    /**
     * Filled in initViewPager: index 0 is the filter page "100003" and index 1 the ranking page
     * "100009".
     */
    private var tabPageId:Array<String>? = null
    private var sourcePageInfoEntity: SourcePageInfoEntity? = null
    private var defaultTabName:String? = null

    private var tabName:Array<String>? = null
    private var positionTypes:Array<String>? = null

    private var currentTabIndex = -1

    /**
     * The first call creates the entity from pageId, with any SourcePageInfoEntity parcelable from
     * the activity intent as its second argument. It tags the entity with the channel title and
     * "select-list" and sets the module type of its pre entity to "search_portal". Later calls
     * only replace pageId and keep those tags. Either way, the entity is then handed to
     * initPageStayData.
     */
    private fun dealPageStayData(pageId: String?) {
        if (null != sourcePageInfoEntity) {
            sourcePageInfoEntity!!.pageId = pageId
        } else {
            sourcePageInfoEntity = SourcePageInfoEntity(pageId,
                activity?.intent?.getParcelableExtra("SourcePageInfoEntity")
            )
            sourcePageInfoEntity!!.moduleTitle = channelTitle
            sourcePageInfoEntity?.moduleType = "select-list"

            sourcePageInfoEntity?.pre?.moduleType = "search_portal"
        }
        initPageStayData(true, sourcePageInfoEntity)
    }

    /**
     * @description 初始化拿到各种Arguments
     */
    private fun initArguments() {
        // Keys match the Bundle written by newFragment. contentType and linkValue are not read
        // here; they come from the activity intent below.
        arguments?.let {
            channelTitle = it.getString("title")

            mDarkListToString = it.getString("dark_list")
            darkTransparent = it.getString("dark_transparent")
            darkWordEntranceInfo = it.getString("dark_OperateEntrance")
            defaultTabName = it.getString("tabName")

        }

        // An intent without these extras yields null from getStringExtra, which replaces the ""
        // defaults.
        activity?.intent?.let {
            contentType = it.getStringExtra("contentType")
            linkValue = it.getStringExtra("linkValue")
        }
    }

    private fun initViewPager() {
        // Position 0 is the filter tab and position 1 the ranking tab, in step with tabPageId,
        // positionTypes and the adapter's fragment list.
        tabName = arrayOf(getString(R.string.yoli_searchvideo_film_category_title),getString(R.string.yoli_searchvideo_film_ranking_title))
        tabPageId = arrayOf("100003", "100009")
        positionTypes = arrayOf("tab_filter","tab_rank")

        val fragmentStateAdapter: COUIFragmentStateAdapter =
            object : COUIFragmentStateAdapter(this) {
                // Both pages are built once when the adapter is created, so createFragment returns
                // the same instance for a given position each time it is asked.
                private var tempFragmentList:ArrayList<Fragment> = ArrayList()

                init {
                    // The filter page gets contentType and tabPageId[0]; the ranking page gets
                    // linkValue and a literal id equal to tabPageId[1].
                    tempFragmentList.add(FilmFilterFragment.newInstance(contentType,tabPageId?.get(0))
                    )
                    tempFragmentList.add(
                        FilmRankingMainFragment.newInstance(linkValue,"100009")
                    )
                }

                override fun createFragment(position: Int): Fragment {
                    return tempFragmentList[position]
                }

                override fun getItemCount(): Int {
                    return tempFragmentList.size
                }
            }

        // Keeps one page on each side alive, so with two pages both stay loaded after the first
        // swipe.
        binding?.viewPager?.offscreenPageLimit = 1

        // fixed tab mode
        binding?.tabLayout?.tabMode = 1

        binding?.viewPager?.apply {
            setOverScrollEnable(false)
            adapter = fragmentStateAdapter
        }

        // "tab_rank_type" opens the ranking page; any other value, including null, opens the
        // filter page. The tab listener and page callback are registered after this line, so this
        // first selection is set before they are attached.
        when (defaultTabName) {
            "tab_filter_type" -> binding?.viewPager?.setCurrentItem(0, false)
            "tab_rank_type" -> binding?.viewPager?.setCurrentItem(1, false)
            else -> binding?.viewPager?.setCurrentItem(0, false)
        }

        // A null tab falls back to position 0, so page id "100003" is used.
        binding?.tabLayout?.addOnTabSelectedListener(object :
            COUITabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: COUITab?) {
                tabPageId?.let {
                    dealPageStayData(it[tab?.position ?: 0])
                }
            }

            override fun onTabUnselected(tab: COUITab?) {}

            override fun onTabReselected(tab: COUITab?) {}
        })

        // The mediator labels each tab from tabName by position; it is attached after the adapter
        // is set on the pager.
        binding?.let {
            COUITabLayoutMediator(it.tabLayout, it.viewPager) { tab, position ->
                tabName?.get(position)?.let {
                    tab.text = it
                }
            }.attach()
        }

        binding?.viewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A new entity is built for each report, separate from the sourcePageInfoEntity
                // field used for page-stay tracking.
                val sourcePageInfoEntity = SourcePageInfoEntity().apply {
                    moduleType = "select-list"
                }
                // For example, position 1 reports positionType "tab_rank" with the ranking title
                // as serviceTip; "-1" is used only if the arrays are null.
                val positionName = tabName?.get(position) ?: "-1"
                val positionType = positionTypes?.get(position) ?: "-1"
                StatReporter2.reportPageSelect(sourcePageInfoEntity,positionType,position, "videoFilter",
                    serviceTip = positionName)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun initViews(inflater: LayoutInflater, container: ViewGroup?): View? {
        // The binding must exist before initViewPager runs, because every pager and tab call goes
        // through it.
        binding = YoliSearchvideoFilmCategoryMainFragmentBinding.inflate(inflater, container, false)
        // Requires the fragment to be attached to an AppCompatActivity; the cast throws if the
        // activity is null or of another type.
        StatusBarUtils.setupToolbarTitleLegacy(activity as AppCompatActivity, binding?.container, "");
        StatusBarUtils.setContentViewVisibility(activity as AppCompatActivity, View.GONE);
        initViewPager()

        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTrack()

        // Restores the pager position written under "tab_index" by onSaveInstanceState.
        savedInstanceState?.let {
            currentTabIndex = it.getInt("tab_index")
        }
        // Without this call, the fragment's onPrepareOptionsMenu and onOptionsItemSelected would
        // not be invoked.
        setHasOptionsMenu(true)
        initArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return initViews(inflater, container)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId

        when (itemId) {
            R.id.action_search -> {
                // A second tap within 500 ms returns false without opening search.
                if (ClickThrottle.isRepeatWithin(500L))
                    return false

                // Null dark-word values are sent as "", so every key is present in the map.
                val map: HashMap<String, String> = HashMap()
                map["from_key"] = "longVideo"
                map["dark_word_key"] = mDarkListToString ?: ""
                map["dark_transparent_key"] = darkTransparent ?: ""
                map["dark_word_entrance_key"] = darkWordEntranceInfo ?: ""
                map["search_click_type"] = "search_click_type_btn"
                // The null check guards requireActivity, which throws when the fragment is
                // detached.
                if(activity!=null){
                    OpenSearchActivityUtil.openActivity(requireActivity(),map,null)
                }
            }
        }

        // Even after a search is opened, the result comes from the superclass, not a fixed true.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The menu is inflated only when the menu passed in does not already hold the search item.
        if (menu.findItem(R.id.action_search) == null) {
            activity?.menuInflater?.inflate(R.menu.menu_ranking_main, menu)
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key that onCreate reads back.
        binding?.viewPager?.let {
            outState.putInt("tab_index", it.currentItem)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideStateView()
    }

    companion object {
        const val TAG = "FilmCategoryMainFragment"

        /**
         * @param title 封面标题(影视二级频道标题)
         */
        @JvmStatic
        fun newFragment(contentType: String?, linkValue: String?, title: String?, darkList:String?, darkTransparent :String?,darkOperateEntrance:String?,tabName:String?) =
            FilmFindMainFragment().apply {
                // The keys written here are read back by initArguments, except contentType and
                // linkValue, which initArguments takes from the activity intent.
                arguments = Bundle().apply {
                    putString("contentType", contentType)
                    putString("linkValue", linkValue)
                    putString("title", title)
                    putString("dark_list", darkList)
                    putString("dark_transparent", darkTransparent)
                    putString("dark_OperateEntrance", darkOperateEntrance)
                    putString("tabName",tabName)
                }
            }
    }
}
