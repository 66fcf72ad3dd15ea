/*
 * Builds a two-level ranking screen. First-level categories appear as tabs in a TabLayout bound to
 * a ViewPager of page fragments. The current category's second-level entries appear in a
 * horizontal RecyclerView. An expandable filter panel shows both levels again as option chips.
 * initData either triggers RankingMainViewModel's tab request or pushes a preset list into
 * loadPageGroupCompleted. Its observer, dealPageListData, builds per-page selection state,
 * resolves the initial tabs from linkValue and installs the pager adapter. Page changes flow
 * through processPageChange into initSecondTabData and clickOrSelectItemTab. That path asks
 * RankingPageViewModel for page 1 of the chosen ranking and republishes the panel's option groups.
 * Order matters: onCreate must read arguments and create both view models before onCreateView
 * binds views and observers, and onViewCreated then loads data.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.heytap.common.utils.ConvertUtils
import com.heytap.longvideo.framework.app.FilmFragment
import com.heytap.longvideo.framework.entity.TabEnterEntity
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankingTabBean
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoFilmCategoryOptionGroupBinding
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoFilmRankingFragmentMainPageGroupBinding
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.FilmOptionAdapter
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.FilmRankTabAdapter
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.RankingMainFragmentPagerAdapter
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.decoration.GroupDecoration
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.RankingMainViewModel
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.RankingPageViewModel
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategorySelectBean
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.OptionItemEntity
import app.statreport.FilmEventReportUtil
import app.log4.YoliLog
import app.AppContextHolder
import adapteritem.ItemContext

/**
 * Hosts the ranking pager, listens for network changes to retry a failed load, and receives clicks
 * from the second-level tab adapter.
 */
class FilmRankingMainFragment : FilmFragment(), NetworkUtils.NetworkStateListener, FilmRankTabAdapter.OnTabItemClickListener {

    companion object {
        private const val TAG = "FilmRankingMainFragment"
        private const val KEY_PAGE_ID = "ranking_main_page_id"
        private const val KEY_IS_SHOW_TWO_TAB_LIST = "is_show_tab_list"

        /**
         *
         * @param linkValue 点进来时，显示二级Tab列表关键字or类型型,并跳转到响应的Tab页面
         * @param pageId 页面的pageId
         * @param isShowTabList 是否展示二级Tab列表
         * @param pageList 预置的一级Tab数据
         */
        fun newInstance(
                linkValue: String?,
                pageId: String?,
                isShowTabList: Boolean = true,
                pageList: ArrayList<RankingTabBean.CategoryOneBean>? = null,
        ): FilmRankingMainFragment {
            val filmRankingMainFragment = FilmRankingMainFragment()
            val bundle = Bundle()
            bundle.putString("linkValue", linkValue)
            bundle.putString(KEY_PAGE_ID, pageId)
            bundle.putBoolean(KEY_IS_SHOW_TWO_TAB_LIST, isShowTabList)
            // The list is stored only when non-null, so initParam reads null for it and initData
            // falls back to requesting tabs from the view model.
            pageList?.let {
                bundle.putParcelableArrayList("ranking_main_page_list", pageList)
            }
            filmRankingMainFragment.arguments = bundle
            return filmRankingMainFragment
        }

        /**
         * newInstance never writes this key, so a fragment built there reads false for it in
         * initParam.
         */
        private const val IS_SHOW_IN_PANEL = "is_show_in_panel"
    }

    private var linkValue: String? = null
    /**
     * Replaced only by a non-empty page id argument; the value feeds trackPageID, the source-page
     * entity built in initParam and each selected CategoryOneBean's pageId.
     */
    private var pageId = "100009"
    private var rankingMainViewModel: RankingMainViewModel? = null
    private var rankingMainFragmentPagerAdapter: RankingMainFragmentPagerAdapter? = null
    private var binding: YoliSearchvideoFilmRankingFragmentMainPageGroupBinding? = null
    /**
     * Set to true at the end of each processPageChange that finds its category. If assigning
     * currentItem in dealPageListData has already run processPageChange through
     * PageChangeListener, the explicit call there is skipped so the page is not set up twice.
     * Nothing resets it.
     */
    private var isFirstInProcessPageChange = false
    private var pageList: List<RankingTabBean.CategoryOneBean>? = null

    internal var tabLayout: TabLayout? = null
    private var filmRankTabAdapter: FilmRankTabAdapter? = null
    private var sourcePageInfoEntity: SourcePageInfoEntity? = null
    /**
     * Right-hand gap, in pixels, given only to the last second-level tab by the item decoration in
     * initRvTabList.
     */
    private val dp16 = ConvertUtils.dp2px(16f)

    // 是否刷新整个筛选面板
    private var isNeedRefreshPanelAll = true

    // 标识筛选面板二级Tab是否刷新
    private var isOnlyRefreshTwoLevelInPanel = false

    /**
     * When true, the root, panel, fade edges and chip rows get panel colours, and the source-page
     * module type becomes "rank_panel".
     */
    private var isShowInPanel = false
    /**
     * Chooses between the icon-style and line-style TabLayout and decides whether the second-level
     * list and the app-bar offset listener exist. It is internal so the listener classes that
     * receive this fragment can read it.
     */
    internal var isShowTwoTabList = true

    /**
     * Sums the measured width of every tab view; tabs not yet laid out count as 0. Example: tabs
     * 120, 80 and 100 px wide give 300. The tab scroll listener compares this with the visible
     * width.
     */
    private fun calculateTotalTabWidth(tabLayout: TabLayout?): Int {
        var totalWidth = 0
        tabLayout?.let {
            for (i in 0 until it.tabCount) {
                val tab = it.getTabAt(i)
                totalWidth += tab?.view?.width ?: 0
            }
        }
        return totalWidth
    }

    override fun trackPageID(): String {
        return pageId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to this fragment and must exist before initParam, which
        // writes the source-page entity into each of them.
        rankingMainViewModel = ViewModelProvider(this).get(RankingMainViewModel::class.java)
        pageViewModel = ViewModelProvider(this).get(RankingPageViewModel::class.java)
        initParam()
        // Registered here and removed in onDestroy, so the listener outlives view recreation and
        // spans the whole fragment lifetime.
        NetworkUtils.registerNetworkStatusChangedListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on each view teardown, while the observers from initObserver are tied to
        // viewLifecycleOwner and the view model itself survives.
        rankingMainViewModel?.onClearedAddSource()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Passes hide and show on to the currently shown page fragment, because a hidden parent
        // does not change its children's lifecycle state by itself.
        childFragmentVisibleChange(hidden)
    }

    private var pageViewModel: RankingPageViewModel? = null

    // 保存选中二级Tab数据
    private var selectTwoTabBeanList: MutableList<RankingTabBean.CategoryOneBean.CategoryTwoBean>? = null

    // 当前选中的一级Tab
    private var currentCategoryOneBean: RankingTabBean.CategoryOneBean? = null
    /**
     * Parallel to selectTwoTabBeanList: it holds the chosen second-level index per first-level
     * position, and -1 means nothing has been chosen yet.
     */
    private var selectTwoTabPositionList: MutableList<Int>? = null
    /**
     * Chip adapters for the filter panel, keyed by group row (0 for first level, 1 for second
     * level). They are created on first use and reused each time the panel rows are rebuilt.
     */
    private val optionAdapterMap: MutableMap<Int, FilmOptionAdapter> = HashMap()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reload listener registered by initStateView calls this same method again, so a retry
        // follows the path of the first load.
        initData()
        initStateView()
    }

    private fun initStateView() {
        setOnReloadListener { initData() }
    }

    private fun childFragmentVisibleChange(hidden: Boolean) {
        // Both are null until the view exists and dealPageListData has installed the adapter, so
        // early hide changes do nothing.
        val pageAdapter = rankingMainFragmentPagerAdapter ?: return
        val viewBinding = binding ?: return
        if (pageAdapter.count > 0) {
            val currentIndex = viewBinding.viewPager.currentItem
            // Guards against a currentItem beyond the adapter's count before calling getItem.
            if (pageAdapter.count > currentIndex) {
                val item: Fragment = pageAdapter.getItem(currentIndex)
                if (hidden) {
                    item.onPause()
                } else {
                    item.onResume()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The result of the superclass call is dropped; the returned view always comes from
        // initViews.
        super.onCreateView(inflater, container, savedInstanceState)
        return initViews(inflater, container)
    }

    private fun initData() {
        // The value read from rankingTab is not used here; in this class the tab list arrives only
        // through the loadPageGroupCompleted observer set up in initObserver.
        if (pageList == null) {
            rankingMainViewModel?.rankingTab
        } else {
            if (pageList!!.isNotEmpty()) {
                // The preset list goes through the same LiveData as a fetched one, so
                // dealPageListData handles both. items is filled as well because processPageChange
                // looks categories up by position in it.
                rankingMainViewModel?.loadPageGroupCompleted?.value = pageList
                rankingMainViewModel?.items?.addAll(pageList!!)
                rankingMainViewModel?.loadState?.onLoaded()
            } else {
                rankingMainViewModel?.loadState?.onLoadEmpty()
            }
        }
    }

    private fun initObserver() {
        // Every observer is bound to the view lifecycle, so this must run after the binding
        // exists; initViews calls it last.
        rankingMainViewModel?.loadState?.geState()?.observe(viewLifecycleOwner) { newViewState -> updateViewByViewState(newViewState) }
        rankingMainViewModel?.getIsNetworkConnected()?.observe(viewLifecycleOwner) { isConnected -> dealNetConnect(isConnected) }
        rankingMainViewModel?.loadPageGroupCompleted?.observe(viewLifecycleOwner) { pageList -> dealPageListData(pageList) }
        // Fires when the view model reports both option groups ready, and redraws the filter panel
        // chips.
        rankingMainViewModel?.getIsTabDataComplete()?.observe(viewLifecycleOwner) {
            refreshChipsInPanel(it)
        }
        rankingMainViewModel?.selectOptionText?.observe(viewLifecycleOwner) { selectOptionText ->
            setExpandViewText(selectOptionText)
        }

        // Forwards the selected-option summary to the page view model; reportTabClick also reads
        // the same value for its rankNames field.
        rankingMainViewModel?.selectOptionTextStat?.observe(viewLifecycleOwner) { rankNames ->
            setRankNames(rankNames)
        }
        initWindowTypeObserver()
    }

    private fun setExpandViewText(text: String) {
        this.binding?.expandView?.setSelectedOptionText(text)
    }

    private fun setRankNames(text: String) {
        pageViewModel?.setRankNames(text)
    }

    /**
     * The offset listener and the forced expansion apply only to the layout with a second-level
     * list; setExpanded(true, false) opens the bar without animation.
     */
    private fun initAppBar() {
        if (!isShowTwoTabList) {
            return
        }
        val binding = binding ?: return
        binding.appBar.addOnOffsetChangedListener(FilmRankingAppBarOffsetListener(binding, this))
        binding.appBar.setExpanded(true, false)
    }

    private fun initAdapter() {
        val binding = binding ?: return
        // Binds tabs to the pager so that tab titles and selection follow the adapter installed
        // later in dealPageListData.
        tabLayout?.setupWithViewPager(binding.viewPager)
        tabLayout?.let {
            var isShowLeftLine = false
            var isShowRightLine = false
            // Shows fade edges on the tab strip. At scroll 0 only the right edge shows. Once the
            // visible width plus the scroll reaches the total tab width, only the left edge shows.
            // Between the two, both show. Example: a strip 360 px wide with 600 px of tabs
            // scrolled to 240 reaches 600, so the right edge hides.
            it.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                val totalTabWidth = calculateTotalTabWidth(tabLayout)
                val tabLayoutWidth = tabLayout?.width ?: 0
                val currentScrollPosition = tabLayout?.scrollX ?: 0
                if (scrollX == 0) {
                    isShowLeftLine = false
                    isShowRightLine = true
                } else if (currentScrollPosition + tabLayoutWidth >= totalTabWidth) {
                    isShowLeftLine = true
                    isShowRightLine = false
                } else {
                    isShowLeftLine = true
                    isShowRightLine = true
                }

                if (isShowTwoTabList) {
                    if (isShowLeftLine) {
                        // Visibility is written only when it changes, so frequent scroll callbacks
                        // do not set it again.
                        if (binding.viewLeftOfTab.visibility != View.VISIBLE) {
                            binding.viewLeftOfTab.visibility = View.VISIBLE
                        }
                    } else {
                        if (binding.viewLeftOfTab.visibility != View.GONE) {
                            binding.viewLeftOfTab.visibility = View.GONE
                        }
                    }
                    if (isShowRightLine) {
                        if (binding.viewRightOfTab.visibility != View.VISIBLE) {
                            binding.viewRightOfTab.visibility = View.VISIBLE
                        }
                    } else {
                        if (binding.viewRightOfTab.visibility != View.GONE) {
                            binding.viewRightOfTab.visibility = View.GONE
                        }
                    }
                }
            }
        }
        tabLayout?.addOnTabSelectedListener(FilmRankingTabSelectedListener(binding, this))
        // Keeps one page on each side alive next to the current page.
        binding.viewPager.setOffscreenPageLimit(1)
        binding.viewPager.setPageTransformer(false, null)
        // Page selection drives processPageChange, which sets up second-level tabs and loads data
        // for the new category.
        binding.viewPager.addOnPageChangeListener(PageChangeListener())
        binding.viewPager.setScrollable(false)
        initRvTabList()
    }

    private fun dealNetConnect(isConnected: Boolean) {
        if (isConnected) {
            // Only a load state of 5, one of the two values shown as the no-network view, triggers
            // a reload when the connection returns; state 4 does not.
            if (rankingMainViewModel?.loadState?.geState()?.value == 5) {
                initData()
            }
        }
    }

    /**
     * Resets all selection state for a new first-level list. It picks the start tab from
     * linkValue, builds the pager adapter, selects the start page, fills the second-level list and
     * publishes both option groups to the view model. An empty list leaves everything as it was.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun dealPageListData(newPageList: List<RankingTabBean.CategoryOneBean>) {
        if (newPageList.isEmpty()) {
            return
        }
        val size = newPageList.size
        // Provisional value only; it is replaced below once the target page from linkValue is
        // known.
        currentCategoryOneBean = newPageList[0]
        selectTwoTabBeanList = ArrayList(size)
        selectTwoTabPositionList = ArrayList(size)
        // Both lists are sized to the first-level tab count and indexed by first-level position;
        // each position defaults to -1, meaning no second-level tab has been picked for that page
        // yet. A page with no second-level tabs holds another page's first bean as a placeholder,
        // since its slot is never read, so every bean stays at its page's position.
        val placeholderBean = newPageList.asSequence().mapNotNull { it.categoryTwo?.firstOrNull() }.firstOrNull()
        for (i in 0 until size) {
            val categoryTwoBean = newPageList[i].categoryTwo
            val twoBean = categoryTwoBean.getOrNull(0) ?: placeholderBean
            if (twoBean != null) {
                selectTwoTabBeanList?.add(i, twoBean)
            }
            selectTwoTabPositionList?.add(i, -1)
        }
        // linkValue is first compared with a category's contentType and then with its children's
        // topCode, in list order, and the first match wins. Example: if it equals the topCode of
        // the second child of category 2, the result is page 2 and second-level tab 1. If nothing
        // matches, both positions stay 0.
        val hasExtra = linkValue
        var selectOnePosition = 0
        var selectTwoPosition = 0
        if (newPageList.isNotEmpty() && hasExtra?.isNotEmpty() == true) {
            lab@ for (i in newPageList.indices) {
                val bean = newPageList[i]
                if (hasExtra == bean.contentType) {
                    selectOnePosition = i
                    break@lab
                } else {
                    val categoryTwo = bean.categoryTwo
                    if (categoryTwo?.isNotEmpty() == true) {
                        for (j in categoryTwo.indices) {
                            val categoryTwoBean = categoryTwo[j]
                            if (hasExtra == categoryTwoBean.topCode) {
                                selectOnePosition = i
                                selectTwoPosition = j
                                break@lab
                            }
                        }
                    }
                }
            }
        }
        // Moves the second-level list toward the target index before initSecondTabData loads that
        // category's entries into it.
        binding?.rvTabList?.scrollToPosition(selectTwoPosition)
        val fragmentManager: FragmentManager = childFragmentManager
        val rankingMainFragmentPagerAdapter = RankingMainFragmentPagerAdapter(activity, fragmentManager, newPageList, selectOnePosition, selectTwoPosition, isShowInPanel)
        // Any touch on a page's list collapses the expanded filter panel. Returning false leaves
        // the event unconsumed, so the list still scrolls.
        rankingMainFragmentPagerAdapter.setPageRecycleViewTouchListener { view, event ->
            binding?.expandView?.let { optionPanelView ->

                if (optionPanelView.isShow) {
                    if (optionPanelView.isExpand) {
                        optionPanelView.refreshUi(isShowTwoTabList, false)
                        optionPanelView.collapseView()
                    }
                }
            }
            view.performClick()
            return@setPageRecycleViewTouchListener false
        }
        this.rankingMainFragmentPagerAdapter = rankingMainFragmentPagerAdapter
        // Switches to the page found from linkValue, since the selection below and
        // initSecondTabData both act on this category.
        this.currentCategoryOneBean = newPageList[selectOnePosition]
        val oneBean = currentCategoryOneBean ?: return
        val categoryTwo = oneBean.categoryTwo
        // Exactly the target child is marked checked, so initSecondTabData records it as this
        // page's selection instead of falling back to index 0.
        for (twoIndex in categoryTwo.indices) {
            oneBean.categoryTwo[twoIndex].apply {
                isChecked = selectTwoPosition == twoIndex
            }
        }
        // The adapter must be in place before currentItem is set, or there would be no page at
        // that index to select.
        binding?.viewPager?.adapter = this.rankingMainFragmentPagerAdapter
        binding?.viewPager?.currentItem = selectOnePosition

        if (!isFirstInProcessPageChange) {
            processPageChange(selectOnePosition)
        }
        // Builds tab exposure entries from the whole list; see initTabShowEntity.
        initTabShowEntity(newPageList)

        // 初始化二级列表数据
        initSecondTabData(currentCategoryOneBean)

        val twoBean = categoryTwo.getOrNull(selectTwoPosition)
        if (twoBean != null) {
            // The bean at selectTwoPosition is the one initSecondTabData marks checked, so the
            // stored bean matches the stored position.
            selectTwoTabBeanList?.set(oneBean.index, twoBean)
        }
        // Stores the target index even when the category has no child at that index.
        selectTwoTabPositionList?.set(oneBean.index, selectTwoPosition)
        // Publishes the first-level group with the start page selected and the second-level group
        // of that page. These are the values refreshChipsInPanel later reads.
        rankingMainViewModel?.setOneLevelTab(rankingMainViewModel?.parsePageListToOneLevelList(newPageList, selectOnePosition))
        rankingMainViewModel?.setTwoLevelTab(rankingMainViewModel?.parseCategoryOneBeanToTwoLevelList(newPageList[selectOnePosition], selectTwoPosition))
    }

    /**
     * 初始化二级tab数据
     */
    private fun initSecondTabData(categoryOneBean: RankingTabBean.CategoryOneBean?) {
        if (categoryOneBean == null) {
            YoliLog.warn(TAG, "initSecondTabData categoryOneBean is null")
            return
        }
        // The selection lists are indexed by this field, so a bean's index must equal its position
        // in the list that dealPageListData sized them from.
        val position = categoryOneBean.index
        val categoryTwo = categoryOneBean.categoryTwo
        if (categoryTwo == null || categoryTwo.isEmpty()) {
            YoliLog.warn(TAG, "categoryTwo == null || categoryTwo.isEmpty()")
            // A category without children marks the page view model's load state 3 and stops,
            // leaving its selection slots as they were.
            pageViewModel?.loadState?.setState(3)
            return
        }
        // Each child gets its own tracking entity. A checked child's own position field is
        // recorded as the selection, and if several are checked the last one wins.
        for (index in 0 until categoryTwo.size) {
            val childSelector = categoryTwo[index]
            setTabBeanSourceData(categoryOneBean, childSelector, index)
            if (childSelector.isChecked) {
                selectTwoTabBeanList?.set(position, childSelector)
                selectTwoTabPositionList?.set(position, childSelector.position)
            }
        }
        // 如果二级Tab初始化时，未默认选中第一个。则改造逻辑为选中第一个
        if (selectTwoTabBeanList != null && selectTwoTabPositionList?.get(position) == -1) {
            selectTwoTabPositionList?.set(position, 0)
            selectTwoTabPositionList?.let { positionList ->
                categoryTwo.getOrNull(positionList[position])?.let { selectTwoTabBeanList?.set(position, it) }
            }
            selectTwoTabBeanList?.get(position)?.position = 0
            selectTwoTabBeanList?.get(position)?.isChecked = true
        }
        dealTabList(categoryTwo)
        // Tells the page view model which second-level entry and which category are now current.
        selectTwoTabBeanList?.get(position)?.let { pageViewModel?.setCurrentSelectPageEntity(it) }
        pageViewModel?.setCurrentSelectTabEntity(categoryOneBean)
    }

    /**
     * 初始化二级列表数据
     */
    private fun dealTabList(newList: List<RankingTabBean.CategoryOneBean.CategoryTwoBean>) {
        // When the second-level list is hidden, no adapter exists and the entries are simply not
        // shown.
        if (isShowTwoTabList) {
            filmRankTabAdapter?.setDataList(newList)
        }
    }

    private fun setTabBeanSourceData(oneBean: RankingTabBean.CategoryOneBean?, data: RankingTabBean.CategoryOneBean.CategoryTwoBean, index: Int) {
        // Copies the fragment's shared entity so that each child carries its own module fields.
        // Position is 1-based: index 0 is stored as "1".
        val sourcePageInfoEntity1 = SourcePageInfoEntity.copy(sourcePageInfoEntity)
        sourcePageInfoEntity1.modulePos = "1"
        sourcePageInfoEntity1.moduleType = "ranking_second_tab"
        sourcePageInfoEntity1.moduleID = ""
        sourcePageInfoEntity1.position = "${index + 1}"
        data.sourcePageInfoEntity = sourcePageInfoEntity1
        data.contentTypenName = oneBean?.contentTypenName ?: ""
    }

    /**
     * Makes a second-level entry current for the current category. It clears the page list, loads
     * page 1 for the entry's topCode, updates check marks and both selection lists, centres the
     * entry in the tab list and republishes the panel's second-level group. A click on the
     * already-selected index returns early, but a call from a page change always proceeds.
     */
    private fun clickOrSelectItemTab(childData: RankingTabBean.CategoryOneBean.CategoryTwoBean?, isFromPageChange: Boolean, position: Int, isClickTabBoolean: Boolean) {
        val bean = childData ?: return
        val categoryOneBean = currentCategoryOneBean ?: return
        val currentFragmentPosition = categoryOneBean.index
        val currentClickPosition = selectTwoTabPositionList?.get(currentFragmentPosition)
        if (isClickTabBoolean && currentClickPosition != null) {
            if (currentClickPosition == position && !isFromPageChange) {
                return
            }
        }
        ((rankingMainFragmentPagerAdapter?.getItem(categoryOneBean.index)) as FilmRankingPageFragment).clearListPreData()
        pageViewModel?.updateCurrentSelect(bean, position)
        val newCId = bean.topCode
        YoliLog.debug(TAG, "select Tab childPosition:${bean.position}, name:${bean.topName}")
        pageViewModel?.loadRankPageList(newCId, 1)
        val tabsSize = categoryOneBean.categoryTwo.size
        // Only the entry at the given index stays checked; every other child of this category is
        // unchecked.
        for (index in 0 until tabsSize) {
            val childBean = categoryOneBean.categoryTwo[index]
            childBean.isChecked = position == index
        }
        bean.isChecked = true
        selectTwoTabBeanList?.set(categoryOneBean.index, bean)
        selectTwoTabPositionList?.set(categoryOneBean.index, position)
        if (selectTwoTabPositionList != null) {
            val selectedPosition = selectTwoTabPositionList!![categoryOneBean.index]
            filmRankTabAdapter?.selectOptionItem(selectedPosition)
            // Centres the selected tab when its view is laid out: the offset is half of screen
            // width minus item width. Example: 1080 and 200 px give 440. Otherwise it falls back
            // to a plain scroll that only brings the tab into view.
            val layoutManager = binding?.rvTabList?.layoutManager as LinearLayoutManager?
            var itemView: View? = null

            itemView = layoutManager?.findViewByPosition(selectedPosition)
            if (null != itemView) {
                layoutManager?.scrollToPositionWithOffset(
                    selectedPosition,
                    (ScreenUtils3.getAppScreenWidth(activity) - itemView.width) / 2
                )
            } else {
                layoutManager?.scrollToPosition(selectedPosition)
            }
        }
        // Keeps the panel's second-level group in step with the list selection.
        rankingMainViewModel?.setTwoLevelTab(rankingMainViewModel?.parseCategoryOneBeanToTwoLevelList(categoryOneBean, position))
        // Only user clicks report here; processPageChange reports its own automatic selection
        // separately.
        if (isClickTabBoolean)
            reportTabClick(bean)
    }

    private fun reportTabClick(childData: RankingTabBean.CategoryOneBean.CategoryTwoBean) {
        // Fields are written into the bean's own commonData map, which the exposure callback in
        // initRvTabExpose also writes to. The event is sent only for entries tagged by
        // setTabBeanSourceData.
        val commonData = childData.commonData
        commonData["sid"] = childData.topCode
        commonData["rankNames"] = rankingMainViewModel?.selectOptionTextStat?.value ?: ""
        commonData["sidName"] = childData.topName
        commonData["category"] = "ranking"
        commonData["positionType"] = "button_option"
        if (childData.sourcePageInfoEntity != null) {
            FilmEventReportUtil.reportNonContentClickWithState(AppContextHolder.getInstance().getAppContext(), childData.sourcePageInfoEntity, commonData, true)
        }
    }

    /**
     * Maps the main view model's load state to screen content: 1 shows loading, 4 and 5 show no
     * network, 3 shows empty and 2 shows the pager. 10, 11, 12 and 14 leave the screen unchanged,
     * and any other value hides both the pager and the state view.
     */
    private fun updateViewByViewState(viewState: Int) {
        when (viewState) {
            1 -> {
                hideMainView()
                showLoadingCircleView()
            }
            4, 5 -> {
                hideMainView()
                showNoNetworkView()
            }
            3 -> {
                hideMainView()
                showEmptyView()
            }
            2 -> {
                showMainView()
                hideStateView()
            }
            10, 11, 12, 14 -> {
            }
            else -> {
                hideMainView()
                hideStateView()
            }
        }
    }

    /**
     * Each first-level category becomes an exposure entry whose tabSite is its 0-based position,
     * so the first tab reports 0.
     */
    private fun initTabShowEntity(newPageList: List<RankingTabBean.CategoryOneBean>?) {
        if (newPageList == null) {
            YoliLog.debug(TAG, "pageList is null return")
            return
        }

        val tabEnterEntityList = mutableListOf<TabEnterEntity>()
        var index = 0
        newPageList.forEach {
            val tabEnterEntity = TabEnterEntity(it.contentTypenName, it.contentType)
            tabEnterEntity.tabSite = index
            tabEnterEntityList.add(tabEnterEntity)
            index++
        }
        val tabLayout = tabLayout
        initTabReport(tabLayout, tabEnterEntityList, rankingMainViewModel?.sourcePageInfoEntity)
    }

    private fun hideMainView() {
        binding?.viewPager?.visibility = View.GONE
    }

    private fun showMainView() {
        binding?.viewPager?.visibility = View.VISIBLE
    }

    /**
     * Runs in onCreate after both view models exist. It reads the arguments, builds the
     * source-page entity from this page id plus any entity passed in the activity intent, and
     * hands that entity to both view models and the page-stay tracker.
     */
    private fun initParam() {
        arguments?.let {
            linkValue = it.getString("linkValue")
            val currentPageId = it.getString(KEY_PAGE_ID)
            if (!currentPageId.isNullOrEmpty()) {
                pageId = currentPageId
            }
            isShowTwoTabList = it.getBoolean(KEY_IS_SHOW_TWO_TAB_LIST, true)
            pageList = it.getParcelableArrayList<RankingTabBean.CategoryOneBean>("ranking_main_page_list")
            isShowInPanel = it.getBoolean(IS_SHOW_IN_PANEL)
        }
        val sourceEntity = activity?.intent?.getParcelableExtra<SourcePageInfoEntity?>("SourcePageInfoEntity")
        this.sourcePageInfoEntity = SourcePageInfoEntity(pageId, sourceEntity)
        // This page id is checked first, so it keeps its own module type and skips exitTrack even
        // when shown in the panel.
        if (pageId == "local_video_recommend_details") {
            this.sourcePageInfoEntity?.moduleType = "local_video_rank_list"
        } else {
            if (isShowInPanel) {
                this.sourcePageInfoEntity?.moduleType = "rank_panel"
                exitTrack()
            }
        }
        rankingMainViewModel?.sourcePageInfoEntity = this.sourcePageInfoEntity
        pageViewModel?.sourcePageInfoEntity = this.sourcePageInfoEntity
        initPageStayData(false, this.sourcePageInfoEntity)
    }

    override fun onConnected(lastNetworkType: NetworkUtils.NetworkType, networkType: NetworkUtils.NetworkType) {
        // The LiveData change reaches dealNetConnect, which reloads only after a no-network
        // failure.
        rankingMainViewModel?.setIsNetworkConnected(true)
    }

    override fun onDisconnected() {

    }

    /**
     * Makes the category at this position current. It does nothing if the view model's items do
     * not reach that position yet. It restores the page's remembered second-level choice, which
     * initSecondTabData has just guaranteed is at least 0, and reloads it through
     * clickOrSelectItemTab with isFromPageChange set so the same-index shortcut does not block the
     * load.
     */
    private fun processPageChange(position: Int) {
        if (null == rankingMainViewModel) return
        if (position < rankingMainViewModel!!.items.size) {
            val categoryOneBean = rankingMainViewModel!!.items[position]
            currentCategoryOneBean = categoryOneBean
            currentCategoryOneBean?.pageId = pageId
            initSecondTabData(categoryOneBean)
            rankingMainViewModel?.setOneLevelTab(rankingMainViewModel?.parsePageListToOneLevelList(rankingMainViewModel!!.items, position))
            selectTwoTabPositionList?.get(position)?.let {
                val itemEntity = categoryOneBean.categoryTwo.getOrNull(it)
                if (itemEntity != null) {
                    clickOrSelectItemTab(childData = itemEntity, isFromPageChange = true, position = it, isClickTabBoolean = false)
                    // Reported here because clickOrSelectItemTab reports only calls flagged as
                    // clicks.
                    reportTabClick(itemEntity)
                }
            }
            isFirstInProcessPageChange = true
        }
    }

    /**
     * Clicks from the second-level list always count as user clicks, so they can be skipped as
     * repeats and are reported.
     */
    override fun onTabItemClick(categoryTwoBean: RankingTabBean.CategoryOneBean.CategoryTwoBean, position: Int) {
        clickOrSelectItemTab(categoryTwoBean, false, position, true)
    }

    /**
     * Inflates the layout and picks one of two tab strips based on isShowTwoTabList. It then
     * applies panel styling and runs app-bar, adapter and observer setup, all of which read
     * binding and tabLayout and so must come after inflation.
     */
    private fun initViews(inflater: LayoutInflater, container: ViewGroup?): View? {
        val window = requireActivity().window
        ImmersiveUtils.setNavigationBarColorValue(window, ResourceUtils.getColor(R.color.statusBarColorWhite))
        this.binding = YoliSearchvideoFilmRankingFragmentMainPageGroupBinding.inflate(inflater, container, false)
        if (isShowTwoTabList) {
            binding?.tabsStyleIcon?.visibility = View.VISIBLE
            binding?.tabsStyleLine?.visibility = View.GONE
            this.tabLayout = binding?.tabsStyleIcon
        } else {
            binding?.tabsStyleIcon?.visibility = View.GONE
            binding?.tabsStyleLine?.visibility = View.VISIBLE
            binding?.vTabsStyleLine?.visibility = View.VISIBLE
            binding?.expandViewBottomLine?.visibility = View.GONE
            //不展示二级Tab列表时，高度修改为wrap_content
            val layoutParams = binding?.tabRoot?.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding?.tabRoot?.layoutParams = layoutParams
            this.tabLayout = binding?.tabsStyleLine
        }
        // With a second-level list, the filter area scrolls away and exits until collapsed;
        // otherwise it re-enters as soon as the user scrolls back.
        val layoutParams = binding?.filterPanelLayout?.layoutParams as? AppBarLayout.LayoutParams
        layoutParams?.let {
            if (isShowTwoTabList) {
                it.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            } else {
                it.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            }
        }
        if (isShowInPanel) {
            binding?.rootView?.setBackgroundResource(R.color.panelBackgroundColor)
            binding?.expandView?.rlTitle?.setBackgroundResource(R.color.panelBackgroundColor)
            binding?.expandView?.ivSelectedOption?.setBackgroundResource(R.drawable.yoli_component_line19_r4)
            binding?.viewLeftOfTab?.setBackgroundResource(R.drawable.shape_horizontal_grad_gaussianfuzzy)
            binding?.viewRightOfTab?.setBackgroundResource(R.drawable.shape_horizontal_grad_right_gaussianfuzzy)
            binding?.viewLeft?.setBackgroundResource(R.drawable.shape_horizontal_grad_gaussianfuzzy)
            binding?.viewRight?.setBackgroundResource(R.drawable.shape_horizontal_grad_right_gaussianfuzzy)
            binding?.expandViewBottomLine?.setBackgroundColor(ResourceUtils.getColor(R.color.panelDividerColor))
        }
        initAppBar()
        initAdapter()
        initObserver()
        return binding?.root
    }

    private fun initRvTabExpose(filmRankTabAdapter: FilmRankTabAdapter) {
        // Exposure duration is end minus start, or 0 if either timestamp is 0. Example: start 1000
        // ms and end 3500 ms give 2500. Only entries tagged with a source-page entity are
        // reported, and their shared commonData map gets category "-1".
        filmRankTabAdapter.setDefaultExposureTime(1000)
                .setDefaultOutPercent(0.01f)
                .setExposureFunc(
                        object : AbsExposedAdapter.ExposureListener<RankingTabBean.CategoryOneBean.CategoryTwoBean> {
                            override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<RankingTabBean.CategoryOneBean.CategoryTwoBean>>) {
                                items.forEach {
                                    val duration: Long
                                    if (it.startTimeMillis == 0L || it.endTimeMillis == 0L) {
                                        duration = 0L
                                    } else {
                                        duration = it.endTimeMillis - it.startTimeMillis
                                    }

                                    if (it.item.sourcePageInfoEntity != null) {
                                        val map = it.item.commonData
                                        map["category"] = "-1"
                                        val tabExposeSourcePageInfo: SourcePageInfoEntity = it.item.sourcePageInfoEntity
                                        reportExposeInfo(duration, tabExposeSourcePageInfo, map)
                                    }
                                }
                            }
                        },
                        FilmRankingExposeFilter()
                )
    }

    private fun initRvTabList() {
        // Without a second-level list, the view is hidden and no adapter is created, so
        // filmRankTabAdapter stays null and later calls through it do nothing.
        if (!isShowTwoTabList) {
            binding?.rvTabList?.visibility = View.GONE
            return
        }
        val binding = binding ?: return
        binding.rvTabList.visibility = View.VISIBLE
        binding.rvTabList.layoutManager = RecyclerViewLayoutManagers.centerLayoutFactory(RecyclerView.HORIZONTAL, false).create(binding.rvTabList)
        binding.rvTabList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val itemPosition = parent.getChildAdapterPosition(view)
                // The last adapter index, which alone receives the dp16 right gap. Example: with 5
                // tabs the value is 4.
                val itemCount = parent.adapter!!.itemCount - 1
                when (itemPosition) {
                    0 -> outRect.set(0, 0, 0, 0)
                    itemCount -> outRect.set(0, 0, dp16, 0)
                    else -> outRect.set(0, 0, 0, 0)
                }
            }
        })
        filmRankTabAdapter = FilmRankTabAdapter(ItemContext(this))
        initRvTabExpose(filmRankTabAdapter!!)
        binding.rvTabList.addOnScrollListener(FilmRankingTabScrollListener(binding))
        binding.rvTabList.adapter = filmRankTabAdapter
    }

    private fun reportExposeInfo(duration: Long, tabExposeSourcePageInfo: SourcePageInfoEntity, map: MutableMap<String, String>) {
        FilmEventReportUtil.reportContentExposureWithTimeOnly(AppContextHolder.getInstance().getAppContext(), duration, tabExposeSourcePageInfo, map)
    }

    /**
     * Rebuilds the panel from two groups: the first-level group in row 0 and the second-level
     * group in row 1. A chip tap clears the full-rebuild flag, and a first-level chip tap also
     * asks for a second-level-only update. Both flags reset after each call, so they affect only
     * the next refresh.
     */
    private fun refreshChipsInPanel(isTabDataComplete: Boolean) {
        if (!isTabDataComplete) {
            return
        }
        val groupDataList: MutableList<OptionItemEntity?> = ArrayList()
        groupDataList.add(rankingMainViewModel?.oneLevelTab?.value)
        groupDataList.add(rankingMainViewModel?.twoLevelTab?.value)
        binding?.let {
            if (isNeedRefreshPanelAll) {
                it.expandView?.llOption?.let { llOption ->
                    refreshPanelDataAndUIAll(groupDataList, llOption)
                }
            }
        }
        if (isOnlyRefreshTwoLevelInPanel) {
            updateTwoLevelTabDataInPanel()
        }
        isOnlyRefreshTwoLevelInPanel = false
        isNeedRefreshPanelAll = true
    }

    /**
     * 刷新筛选面板中的二级Tab数据
     */
    private fun updateTwoLevelTabDataInPanel() {
        // Row 1 holds the second-level group, so only its adapter gets the new children while the
        // row views stay in place.
        val groupPosition = 1
        val adapter = getOptionAdapterByGroup(groupPosition)
        rankingMainViewModel?.twoLevelTab?.value?.let {
            adapter?.setData(it.children)
        }
    }

    /**
     * Removes all rows and adds one per group in list order; selectOptItem relies on this order to
     * find a row by group index. Adapters come from optionAdapterMap and are reused.
     */
    private fun refreshPanelDataAndUIAll(groupDataList: MutableList<OptionItemEntity?>, container: LinearLayout) {
        if (groupDataList.isEmpty()) {
            YoliLog.debug(TAG, "groupDataList is null!")
            return
        }
        container.removeAllViews()
        for (i in 0 until groupDataList.size) {
            val data = groupDataList[i]
            val filterRecycleView = createFilterRecycleView(data, i, container)
            if (isShowInPanel) {
                filterRecycleView.setBackgroundResource(R.color.panelBackgroundColor)
            }
            container.addView(filterRecycleView)
        }
    }

    private fun createFilterRecycleView(data: OptionItemEntity?, position: Int, container: LinearLayout): View {
        val groupBinding = YoliSearchvideoFilmCategoryOptionGroupBinding.inflate(LayoutInflater.from(container.context), container, false)
        if (isShowInPanel) {
            groupBinding.viewLeft.setBackgroundResource(R.drawable.shape_horizontal_grad_gaussianfuzzy)
            groupBinding.viewRight.setBackgroundResource(R.drawable.shape_horizontal_grad_right_gaussianfuzzy)
        }
        groupBinding.rvNameList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                setOptRecyclerViewScrolledState(recyclerView, groupBinding)
            }
        })
        // Only the first row gets extra padding: 14 dp on top and 6 dp below, converted with the
        // screen density. Example: density 3 gives 42 and 18 px.
        if (position == 0) {
            groupBinding.rvNameList.setPadding(0, (14 * resources.displayMetrics.density).toInt(), 0, (6 * resources.displayMetrics.density).toInt())
        }
        data?.let {
            groupBinding.rvNameList.addItemDecoration(GroupDecoration(it))
        }
        (groupBinding.rvNameList.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        groupBinding.rvNameList.layoutManager = RecyclerViewLayoutManagers.centerLayoutFactory(RecyclerView.HORIZONTAL, false).create(groupBinding.rvNameList)
        groupBinding.rvNameList.adapter = getOptionAdapterByGroup(position)
        data?.children?.let { children ->
            getOptionAdapterByGroup(position)?.setData(children)
            // Scrolls the row to its first checked chip, if any.
            children.firstOrNull {
                it.isChecked
            }?.let {
                val selectedIndex = children.indexOf(it)
                groupBinding.rvNameList.smoothScrollToPosition(selectedIndex)
            }
        }
        return groupBinding.root
    }

    /**
     * Hides the left fade when the first item is fully visible. Hides the right fade only when the
     * last item is fully visible and the first is not. Example: 10 items with completely visible
     * range 3 to 9 show the left fade and hide the right one.
     */
    private fun setOptRecyclerViewScrolledState(recyclerView: RecyclerView, groupBinding: YoliSearchvideoFilmCategoryOptionGroupBinding) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstItemVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastItemVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        val firstVisible = firstItemVisible == 0
        val lastVisible = firstItemVisible != 0 && (lastItemVisible == layoutManager.itemCount - 1)
        groupBinding.viewLeft.visibility = if (firstVisible) View.GONE else View.VISIBLE
        groupBinding.viewRight.visibility = if (lastVisible) View.GONE else View.VISIBLE
    }

    private fun getOptionAdapterByGroup(position: Int): FilmOptionAdapter? {
        if (!optionAdapterMap.containsKey(position)) {
            // The listener ignores its first two arguments and passes only the selection bean to
            // selectOptItem.
            optionAdapterMap[position] = FilmOptionAdapter(isExpendArea = true, groupPosition = position, object : FilmOptionAdapter.SelectOptListener {
                override fun selectItem(groupPosition: Boolean, childrenBean: OptionItemEntity.ChildEntity, categorySelectBean: CategorySelectBean) {
                    selectOptItem(categorySelectBean)
                }
            })
        }
        return optionAdapterMap[position]
    }

    /**
     * Handles a chip tap in the panel. The tap is drawn in place and full panel rebuilds stop
     * until the next refresh. A tap in row 0 changes the pager page, which runs processPageChange
     * through PageChangeListener. A tap in row 1 takes the same path as a second-level tab click.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun selectOptItem(bean: CategorySelectBean) {
        val binding = binding ?: return
        val groupPosition = bean.groupPosition
        val childPosition = bean.childPosition
        isNeedRefreshPanelAll = false
        getOptionAdapterByGroup(groupPosition)?.selectOptionItemOnlyUi(childPosition)
        // Finds the row by group index, which matches because rows are added in group order.
        val groupContainer = binding.expandView.llOption.getChildAt(groupPosition)
        var groupRecycleView = groupContainer.findViewById<RecyclerView>(R.id.rv_name_list)
        groupRecycleView.smoothScrollToPosition(childPosition)
        if (groupPosition == 0) {
            //筛选面板ViewPager进行跳转栏
            isOnlyRefreshTwoLevelInPanel = true
            // Marks the next refresh as second-level-only, because the page change republishes the
            // second-level group of the newly selected category.
            binding.viewPager.currentItem = childPosition
        } else {
            //筛选面板跳转栏
            currentCategoryOneBean?.let {
                it.categoryTwo?.get(childPosition)?.let { twoBean ->
                    clickOrSelectItemTab(twoBean, false, childPosition, true)
                }
            }
        }

    }

    /**
     * Only page selection matters here; scroll progress and scroll state changes are ignored.
     */
    inner class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            processPageChange(position)
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }
}
