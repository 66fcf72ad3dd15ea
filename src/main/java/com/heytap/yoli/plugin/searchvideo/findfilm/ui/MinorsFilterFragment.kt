/*
 * Builds a minors-mode film filter page with three parts: a row of channel tabs, rows of filter
 * options, and a grid of results that supports pull-to-refresh and load-more. The option rows are
 * built twice, once inline in the app bar (layoutCategory) and once in the collapsible expandView
 * panel. Both copies share viewModel.optionGroupDataList, where index 0 always holds the tab group
 * coded FILTER_INFO_TAB. Control flows in this order: onCreate asks the view model for channels,
 * then the channel observer builds the tab group and starts a search, then the option-group
 * observer rebuilds the rows. A clicked option goes through selectOptItem, which either updates
 * the option map and searches again or switches channel in tabChannelClickUpdate. Numeric load
 * states from the view model pick between the state view and the content.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garberex.responsiveui.config.UIConfig
import com.google.android.material.appbar.AppBarLayout
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.dp
import com.heytap.common.utils.px
import com.heytap.longvideo.framework.app.FilmFragment
import com.heytap.longvideo.framework.utils.MinorsModeChecker
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers
import com.heytap.longvideo.framework.widget.NestedHorizontalRecyclerView
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.stat.ModuleExposureStat
import com.heytap.yoli.component.stat.StatisticsContent
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.utils.isTabletDevice
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.databinding.FilmFragmentMinorsFilterBinding
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoFilmCategoryOptionGroupBinding
import com.heytap.yoli.plugin.searchvideo.findfilm.constant.ListItemType
import com.heytap.yoli.plugin.searchvideo.findfilm.recyclerview.RecycleMemoryManager
import com.heytap.yoli.plugin.searchvideo.findfilm.report.FilmCategoryExposedManager
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.FilmOptionAdapter
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.FilmSearchAdapter
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.decoration.FilterDecoration
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.decoration.GroupDecoration
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.CategoryOptionCacheManager
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.MinorsFilterViewModel
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.FilterPageViewModel
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.IViewHolderListener
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryChannelEntity.ChannelBean
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryResultItemEntity
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategorySelectBean
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.OptionItemEntity
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.OptionItemEntity.ChildEntity
import com.heytap.yoli.plugin.searchvideo.findfilm.widget.ExpandableOptionView
import com.heytap.yoli.component.utils.ScreenUtils as ScreenUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import app.log4.YoliLog
import app.common3.BuildFlags

/**
 * @Description: 青少年模式影视分类Fragment
 */
open class MinorsFilterFragment : FilmFragment(), NetworkObserver.INetworkObserver {

    /**
     * Argument keys and the log tag; IS_SHOW_IN_PANEL and KEY_CHANNEL_LINK_VALUE are declared here
     * but not read in this class.
     */
    companion object {
        const val TAG = "MinorsFilterFragment"
        const val FILTER_INFO_TAB = "filterInfoTab"
        const val KEY_CHANNEL_LINK_VALUE = "linkValue"
        const val KEY_IS_FROM_PUSH = "IS_FROM_PUSH"

        const val IS_SHOW_IN_PANEL = "is_show_in_panel"

        /**
         * Only puts contentType into the arguments; initArguments also reads channelParam and the
         * single-line flag, so callers needing those must add them to the bundle themselves.
         */
        fun newInstance(contentType: String?): MinorsFilterFragment =
            MinorsFilterFragment().apply {
                arguments = Bundle().apply {
                    putString("contentType", contentType)
                }
            }

        /**
         * 分类单行
         */
        const val IS_SINGLE_LINE_CATEGORY = "is_single_line_category"
    }

    private var exposedManager: FilmCategoryExposedManager? = null

    private var appBarLayout: AppBarLayout? = null
    private var layoutCategory: LinearLayout? = null
    private var expandView: ExpandableOptionView? = null
    private var expandViewBottomLine: View? = null
    /**
     * One adapter per option row, keyed by group index followed by the panel flag, for example
     * "2true" for group 2 inside the panel; see getOptionAdapterByGroup.
     */
    private val optionAdapterMap = mutableMapOf<String, FilmOptionAdapter>()
    /**
     * Copy of optionGroupDataList with the tab group at index 0, so group positions from clicks
     * index it the same way as the view model list.
     */
    var result: MutableList<OptionItemEntity>? = null
    private var tabInfoEntity: OptionItemEntity? = null
    private var channel: List<ChannelBean>? = null
    private var channelParam: String? = null
    /**
     * Position of the last clicked channel tab; set only in tabChannelClickUpdate.
     */
    private var currentTabPos: Int = 0 // 频道下标
    private var currentTabString: String? = null
    private var memoryManager: RecycleMemoryManager? = null
    private var refreshMsg: TextView? = null
    private var layoutRefreshMsg: LinearLayout? = null
    private var contentLayout: FrameLayout? = null
    /**
     * First visible result position restored from saved state, applied in setUiState only when it
     * is inside the adapter's item count.
     */
    private var scrollPosition = 0

    private var appBar: AppBarLayout? = null
    private var prePageInfo: SourcePageInfoEntity? = null

    /**
     * Option selections restored in onCreate; used as the starting map when the channel list first
     * arrives, and saved back when the view model has no map.
     */
    private var startOptCacheMap = HashMap<String, String?>()
    private val statistics: ModuleExposureStat = ModuleExposureStat()

    lateinit var viewModel: FilterPageViewModel
    var binding: FilmFragmentMinorsFilterBinding? = null
    private var rootView: ViewGroup? = null
    var refreshLayout: SmartRefreshLayout? = null
    private var rvSearch: RecyclerView? = null

    var searchAdapter: FilmSearchAdapter? = null

    var contentType: String? = ""
    private var channelTitle: String? = ""

    /**
     * A private store, so the view model lives and dies with this fragment instance rather than
     * the activity; it is cleared in onDestroy.
     */
    val mViewModelStoreOwner: ViewModelStoreOwner = object : ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore = ViewModelStore()
    }

    /**
     * When true, the tab row is not added and only option groups coded "sort" are shown; the panel
     * is hidden.
     */
    private var isSingleLineCategory = false

    /**
     * Last AppBar offset seen; repeated callbacks with the same offset are ignored.
     */
    private var lastOffset: Int = -1

    /**
     * Filter names text from the view model, forwarded to exposure stats and click reports.
     */
    var selectOptionStatStr: String = ""

    /**
     * Falls back to the base title while channelTitle is null; it starts as "" and is never
     * reassigned here.
     */
    override fun getPageTitle(): String {
        return channelTitle ?: super.getPageTitle()
    }

    /**
     * State views (loading, empty, error) are placed inside contentLayout instead of the fragment
     * root; see updateStateViewLocation.
     */
    override fun getStateViewContainer(): View? {
        return contentLayout
    }

    /**
     * The view model must exist before saved state is read, because the fallback map comes from
     * it; channel loading starts here, before any view exists, and its result is consumed by the
     * observer registered in initData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        exitTrack()
        super.onCreate(savedInstanceState)
        initArguments()
        initViewModel()
        savedInstanceState?.apply {
            // Prefers the map saved under "bundle_key_cache" by onSaveInstanceState, otherwise
            // takes the view model's current option map.
            val cacheMap = if (getSerializable("bundle_key_cache") != null) {
                getSerializable("bundle_key_cache") as HashMap<String, String?>
            } else {
                viewModel.getCurrentOptionMap()!!
            }
            startOptCacheMap = cacheMap
            scrollPosition = savedInstanceState.getInt("ScrollPosition", 0)
        }
        // Registered here and unregistered in removeObserver from onDestroy, so it spans the whole
        // fragment lifetime, not just the view.
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener)

        viewModel.loadCategoryChannelData()
    }

    /**
     * Order matters: initData registers the channel observer, initWidget binds the views later
     * steps use, and initRecyclerView creates searchAdapter before initObservable starts feeding
     * it data.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FilmFragmentMinorsFilterBinding.inflate(inflater, container, false)
        rootView = binding?.root
        initData()
        initWidget()
        initAppBar()
        initRefreshHeader()
        initRecyclerView()
        initObservable()
        return rootView
    }

    /**
     * Missing arguments leave channelParam null and single-line mode off.
     */
    private fun initArguments() {
        val arguments = this.arguments
        if (arguments != null) {
            channelParam = arguments.getString("channelParam")
            isSingleLineCategory = arguments.getBoolean(IS_SINGLE_LINE_CATEGORY, false)
        }
    }

    /**
     * Reads the source page info from the host activity's intent before creating the view model.
     */
    private fun initViewModel() {
        prePageInfo = activity?.intent?.getParcelableExtra<SourcePageInfoEntity>("SourcePageInfoEntity")
        viewModel = createViewModel()
    }

    /**
     * Subclasses can return a different FilterPageViewModel; the default is scoped to
     * mViewModelStoreOwner.
     */
    protected open fun createViewModel(): FilterPageViewModel =
        ViewModelProvider(mViewModelStoreOwner, defaultViewModelProviderFactory)[MinorsFilterViewModel::class.java]

    /**
     * Everything that depends on the channel list waits for channelListLiveData, so tabs, option
     * map and the first search are set up once per emission.
     */
    private fun initData() {
        appBarLayout = view?.findViewById(R.id.app_bar_layout)
        exposedManager = FilmCategoryExposedManager()

        viewModel.channelListLiveData.observe(viewLifecycleOwner) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "viewModel.channelListLiveData.observe:")
            }
            arguments?.apply {
                contentType = getString("contentType")
                // An argument contentType without text falls back to the first channel's type, for
                // example a blank argument picks it[0].contentType.
                contentType = if (!contentType.hasText()) {
                    it[0].contentType
                } else {
                    contentType
                }
            }
            channel = it.toList()
            val optionList = mutableListOf<ChildEntity>()
            // indexOfFirst gives -1 when no channel matches, and coerceAtLeast turns that into 0,
            // so the first channel is treated as selected.
            val tabPos = (channel?.indexOfFirst { it.contentType == contentType }?.coerceAtLeast(0) ?: 0)
            //构造tab数据
            channel?.forEach {
                // Every channel becomes one tab entry; each entry also receives the name of the
                // selected channel (at tabPos) and the name of the first channel.
                optionList.add(
                    ChildEntity.parseFromChild(
                        it,
                        channel?.getOrNull(tabPos)?.contentTypeName,
                        channel?.getOrNull(0)?.contentTypeName
                    )
                )
            }
            // The FILTER_INFO_TAB code is how later code tells the tab row apart from real filter
            // groups.
            tabInfoEntity = OptionItemEntity(code = FILTER_INFO_TAB, children = optionList.toList())

            // Draws only the tab row now; filter rows follow when optionGroupDataSizeLiveData
            // fires.
            initTabFilterView()

            //初始化页面来源信息
            getIntentSourcePageInfo()

            // A missing channelParam is sent as an empty string.
            viewModel.channel = channelParam ?: ""
            contentType?.apply {
                viewModel.setContentType(this)
            }

            // The search options start from the restored map, passed through
            // CategoryOptionCacheManager together with the activity and content type.
            val cacheMap = CategoryOptionCacheManager.getSchemeParamMap(
                activity,
                startOptCacheMap,
                contentType
            )
            //取出小窗口传过来的tag数据
            val tag = arguments?.getString("tag")
            // A "tag" argument with text overrides any tag already in the map.
            if (tag.hasText()) {
                cacheMap["tag"] = tag ?: ""
            }
            viewModel.setCurrentOptionMap(viewModel.getContentType(), cacheMap)
            // Each channel emission resets the options and starts a new search labelled
            // "autoRefresh".
            viewModel.research("autoRefresh")
        }
    }

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again with each new view.
     */
    @SuppressLint("AutoDispose", "CheckResult")
    private fun initObservable() {
        initWindowTypeObserver()
        setFilterCategoryData()
        // 监听加载状态，更新视图
        viewModel.loadState.observe(viewLifecycleOwner) { it ->
            updateViewByViewState(it)
        }
        //获取返回的数据集合并更新UI
        viewModel.observableList.observe(viewLifecycleOwner) { resultList ->
            if (viewModel.isLoadMoreData() && resultList != null && resultList.isNotEmpty()) {
                searchAdapter?.addData(resultList)
            } else {
                searchAdapter?.setData(resultList)
                //每次去刷新数据，需要返回顶部
                rvSearch?.scrollToPosition(0)
            }
        }
        viewModel.refreshErrorMsg.observe(viewLifecycleOwner) {
            showErrTips(it)
        }
        viewModel.getToastStr().observe(viewLifecycleOwner) {
            if (it.hasText()) Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
        viewModel.getSelectOptionText().observe(viewLifecycleOwner) { text ->
            expandView?.setSelectedOptionText(text)
        }
        // The click report is sent from here instead of from the click handler, so it carries the
        // filter names recomputed after the selection; clickChildrenBean stays set, so each later
        // emission reports it again.
        viewModel.selectOptionTextStat.observe(viewLifecycleOwner) { text ->
            selectOptionStatStr = text
            exposedManager?.setFilterName(selectOptionStatStr)
            clickChildrenBean?.apply {
                reportFilterClick(this)
            }
        }
    }

    /**
     * The navigation bar color is applied only when the overridable navigationBarColor is not
     * null.
     */
    private fun initWidget() {
        //设置导航栏背景颜色
        navigationBarColor?.let { ImmersiveUtils.setNavigationBarColorValue(requireActivity().window, it) }
        refreshLayout = rootView?.findViewById(R.id.refreshLayout)
        appBar = rootView?.findViewById(R.id.appBar)
        rvSearch = rootView?.findViewById(R.id.rv_search)
        expandView = rootView?.findViewById(R.id.expandView)
        layoutCategory = rootView?.findViewById(R.id.layout_category)
        expandViewBottomLine = rootView?.findViewById(R.id.expandViewBottomLine)
        refreshMsg = rootView?.findViewById(R.id.refresh_msg)
        layoutRefreshMsg = rootView?.findViewById(R.id.layout_refresh_msg)
        contentLayout = rootView?.findViewById(R.id.content_layout)
    }

    /**
     * Shows the inline rows while there is room for them, and marks the panel as shown once the
     * app bar has scrolled past that point.
     */
    private fun initAppBar() {
        binding?.apply {
            appBar?.addOnOffsetChangedListener { appBarLayout, offset ->
                if (lastOffset == offset) {
                    return@addOnOffsetChangedListener
                }
                lastOffset = offset
                val twoLevelVisibleHeight =
                    expandView?.unDisplayViewHeight?.toFloat()
                val oneLevelMaxHeight =
                    layoutCategory?.height?.toFloat()
                // maxOffset is the inline row height minus the part of expandView that is not
                // shown, for example 300 - 100 = 200 px; it stays null until both views exist.
                val maxOffset = if (twoLevelVisibleHeight != null && oneLevelMaxHeight != null) {
                    oneLevelMaxHeight - twoLevelVisibleHeight
                } else {
                    null
                }
                maxOffset?.apply {
                    val curOffset = -offset.toFloat()
                    // Inline rows count as shown when the bar is fully expanded, or when 0 <
                    // scrolled < maxOffset; with maxOffset 200, an offset of -150 shows them and
                    // -250 does not.
                    val oneIsShow: Boolean = !(
                            curOffset != 0f && !(curOffset < this && this > 0)
                            )
                    // When the inline rows are hidden, expandView is refreshed with true and its
                    // bottom divider is made visible; when they show, it is refreshed with false
                    // and the divider is hidden.
                    expandView?.refreshUi(!oneIsShow, false)
                    expandViewBottomLine?.apply {
                        if (!oneIsShow) {
                            if (visibility != View.VISIBLE) {
                                visibility = View.VISIBLE
                            }
                        } else {
                            if (visibility != View.GONE) {
                                visibility = View.GONE
                            }
                        }
                    }
                }
            }
            // Starts expanded with no animation, so the inline rows are visible first.
            appBar?.setExpanded(true, false)
        }
    }

    /**
     * Overscroll drag starts disabled and is only switched on by list scrolling in
     * initRecyclerView; the footer can be dragged up to three times its height.
     */
    private fun initRefreshHeader() {
        refreshLayout?.apply {
            setEnableOverScrollDrag(false)
            setFooterMaxDragRate(3f)
            setReboundInterpolator(AccelerateDecelerateInterpolator())
            setReboundDuration(400)
            setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                // Load-more asks the view model for the next page; a pull-down starts a fresh
                // search labelled "pullHead".
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.onLoadMore()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.research("pullHead")
                }
            })
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRecyclerView() {
        // The scroll listener is only created when refreshLayout was found, since its only job is
        // to toggle overscroll on it.
        val recycleScrollListener = if (refreshLayout != null) {
            object : RecycleMemoryManager(this) {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // A value of 0 is RecyclerView.SCROLL_STATE_IDLE; the last-item check only
                    // works with a GridLayoutManager, since any other layout manager gives -1.
                    if (newState == 0) {
                        // 滑到底部且不是无更多数据状态时，关闭overScroll事件分发
                        val lastVisibleItemPosition: Int = (recyclerView.layoutManager as? GridLayoutManager)?.findLastVisibleItemPosition() ?: -1
                        val allItemCount = recyclerView.layoutManager?.itemCount ?: 0
                        if (lastVisibleItemPosition == allItemCount - 1) {
                            // When the list settles on its last item, overscroll is turned off
                            // unless the load state is 24, one of the states that appends the
                            // no-more-data footer.
                            if (viewModel.loadState.value != 24) {
                                refreshLayout?.setEnableOverScrollDrag(false)
                            }
                        }
                    }
                }

                /**
                 * Any scroll turns overscroll drag back on, so the footer can be pulled again.
                 */
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // 开启overScroll事件分发
                    refreshLayout?.setEnableOverScrollDrag(true)
                }
            }
        } else {
            null
        }

        binding?.apply {
            rvSearch?.apply {
                addItemDecoration(FilterDecoration())

                val filmSearchAdapter = FilmSearchAdapter(iViewHolderListener, viewLifecycleOwner)
                searchAdapter = filmSearchAdapter
                //初始化展埋点Adapter
                exposedManager?.initExpose(filmSearchAdapter, getIntentSourcePageInfo(), true)
                adapter = searchAdapter
                // The recycled-view pool keeps at most 15 spare views of item type 0.
                recycledViewPool.setMaxRecycledViews(0, 15)
                recycleScrollListener?.let { addOnScrollListener(it) }
                // 触摸结果列表时收起展开的分类
                setOnTouchListener { view, motionEvent ->
                    expandView?.apply {
                        // Touching the results collapses an expanded panel; returning false lets
                        // the list still get the touch and scroll.
                        if (this.isShow && this.isExpand) {
                            refreshUi(true, false)
                            collapseView()
                        }
                    }
                    view?.performClick()
                    false
                }
                // Gives the list a full screen height; onConfigurationChanged applies the same
                // value again after a rotation or resize.
                this.layoutParams.height = ScreenUtil.getScreenHeight(this.context)
            }
        }
    }

    /**
     * Resets all option state and views so the page can be rebuilt from the channel list;
     * groupDataSize 0 stops scrollToPosition until the rows are rebuilt.
     */
    private fun clear() {
        result?.clear()
        tabInfoEntity = null
        optionAdapterMap.clear()
        viewModel.optionGroupDataList.clear()
        layoutCategory?.removeAllViews()
        expandView?.llOption?.removeAllViews()
        groupDataSize = 0
    }

    /**
     * Number of groups including the tab group, set each time the option groups are rebuilt; -1
     * before the first build.
     */
    private var groupDataSize = -1

    /**
     * Runs each time the view model reports new option groups, and rebuilds both row containers
     * from its list.
     */
    private fun setFilterCategoryData() = viewModel.optionGroupDataSizeLiveData.observe(viewLifecycleOwner) {
        result = viewModel.optionGroupDataList.toMutableList()
        tabInfoEntity?.apply {
            // The tab group is prepended only when it is not already first, so repeated emissions
            // do not stack extra copies; with no tab data nothing is prepended and groupDataSize
            // is not updated.
            if (viewModel.optionGroupDataList.firstOrNull()?.code != FILTER_INFO_TAB) {
                result?.add(0, this)
                viewModel.optionGroupDataList.add(0, this)
            }
            groupDataSize = viewModel.optionGroupDataList.size
            viewModel.setSelectOptionText()
            viewModel.setSelectOptionTextStat()
        }
        // The inline copy is built with inPanel false and the panel copy with true, giving each
        // its own adapters.
        binding?.apply {
            layoutCategory?.apply { setCategoryOptionData(viewModel.optionGroupDataList, this, false) }
            expandView?.llOption?.apply { setCategoryOptionData(viewModel.optionGroupDataList, this, true) }
        }
    }

    /**
     * Does nothing without tab data or without a network connection; in that case reLoad later
     * rebuilds everything through clear and a fresh channel load.
     */
    private fun initTabFilterView() {
        if (tabInfoEntity == null || !NetworkObserver.NetworkCacheUtils.isNetworkConnected()) return
        tabInfoEntity?.apply {
            layoutCategory?.removeAllViews()
            expandView?.llOption?.removeAllViews()
            val upCategoryView = layoutCategory?.let { createFilterRecycleView(this, 0, it, false) }
            val downCategoryView = expandView?.llOption?.let { createFilterRecycleView(this, 0, it, true) }
            // In single-line mode the tab row views are created, which also registers their
            // adapters, but they are never attached.
            if (isSingleLineCategory.not()) {
                layoutCategory?.addView(upCategoryView)
                expandView?.llOption?.addView(downCategoryView)
            } else {
                expandView?.visibility = View.GONE
            }
        }
    }

    /**
     * With tabs and at least one real filter group present, only the search is retried; otherwise
     * all option state is wiped and channels are requested again.
     */
    fun reLoad() {
        if (tabInfoEntity != null && viewModel.optionGroupDataList.size > 1) {
            viewModel.research("retry")
        } else {
            clear()
            viewModel.loadCategoryChannelData()
        }
    }

    /**
     * Reports exposure with moduleType "select-list" on every resume, followed by the not-shown
     * report.
     */
    private fun reportPageExposure() {
        val params = mutableMapOf<String, String>()
        params["moduleType"] = pageModuleType
        statistics.apply { addParams(params) }.reportModuleExposure()
        statistics.reportModuleNotShown()
    }

    /**
     * Mirrors the read in onCreate: stores the view model's option map, or startOptCacheMap when
     * the view model has none, plus the first visible result position.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.getCurrentOptionMap()?.apply {
            outState.putSerializable("bundle_key_cache", this)
        } ?: outState.putSerializable("bundle_key_cache", startOptCacheMap)
        // With no list or no layout manager, no scroll position is written, and onCreate then
        // reads the default 0.
        val layoutManager = rvSearch?.layoutManager as GridLayoutManager?
        val firstPosition = layoutManager?.findFirstVisibleItemPosition()
        firstPosition?.let {
            outState.putInt("ScrollPosition", it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUiState()
    }

    /**
     * Makes the state view's reload action call reLoad.
     */
    private fun setUiState() {
        setOnReloadListener { reLoad() }

        // Restores the scroll only for 0 < scrollPosition < itemCount; with no adapter the method
        // returns at once, skipping the overscroll reset below.
        if (scrollPosition > 0 && scrollPosition < (searchAdapter?.itemCount ?: return)) {
            rvSearch?.scrollToPosition(scrollPosition)
        }
        refreshLayout?.setEnableOverScrollDrag(false)
    }

    /**
     * Network changes are observed only between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        NetworkObserver.getInstance().registerObserver(this)
    }

    /**
     * memoryManager is never assigned here, so these calls only run if a subclass sets it.
     */
    override fun onResume() {
        super.onResume()
        memoryManager?.resume()
        mStateView?.setPageVisibilityChanged(View.VISIBLE)
        reportPageExposure()
    }

    override fun onStop() {
        super.onStop()
        NetworkObserver.getInstance().unregisterObserver(this)
    }

    override fun onPause() {
        super.onPause()
        searchAdapter?.onPause(viewLifecycleOwner)

        memoryManager?.pause()
        mStateView?.setPageVisibilityChanged(View.GONE)
    }

    /**
     * Clearing the private store after clear() and removeObserver discards this fragment's view
     * model.
     */
    override fun onDestroy() {
        super.onDestroy()
        clear()
        removeObserver()
        mViewModelStoreOwner.viewModelStore.clear()
    }

    private fun removeObserver() {
        viewModel.optionGroupDataSizeLiveData.removeObservers(this)
        viewModel.loadState.removeObservers(this)
        viewModel.getToastStr().removeObservers(this)
        viewModel.getSelectOptionText().removeObservers(this)
        viewModel.refreshErrorMsg.removeObservers(this)
        viewModel.observableList.removeObservers(this)
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener)
    }

    /**
     * Chooses side padding and the number of grid columns (held in cellSpacing) from the window
     * size class and split type, then rebuilds the grid layout manager and scrolls the option rows
     * back to their selections.
     */
    override fun onWindowTypeChange(
        change: Boolean,
        newWindowType: UIConfig.WindowType,
        windowSplitType: WindowSplitType
    ) {
        //间距
        var bothSidesPadding = 16.dp
        //列数
        var cellSpacing = 3
        // For example, an unsplit LARGE window gets 40 dp and 8 columns, MEDIUM gets 24 dp and 6,
        // and anything else gets 16 dp and 3; split types or sizes not listed keep 16 dp and 3.
        when (windowSplitType) {
            WindowSplitType.WINDOW_NOT_SPLIT -> when (newWindowType) {
                UIConfig.WindowType.LARGE -> {
                    bothSidesPadding = 40.dp
                    cellSpacing = 8
                }
                UIConfig.WindowType.MEDIUM -> {
                    bothSidesPadding = 24.dp
                    cellSpacing = 6
                }
                else -> {
                    bothSidesPadding = 16.dp
                    cellSpacing = 3
                }
            }
            WindowSplitType.WINDOW_SPLIT_46 -> {
                bothSidesPadding = 16.dp
                cellSpacing = if (isTabletDevice()) 4 else 3
            }
            WindowSplitType.WINDOW_SPLIT_55 -> {
                if (isTabletDevice()) {
                    when (newWindowType) {
                        UIConfig.WindowType.MEDIUM -> {
                            bothSidesPadding = 24.dp
                            cellSpacing = 6
                        }
                        UIConfig.WindowType.SMALL -> {
                            bothSidesPadding = 16.dp
                            cellSpacing = 4
                        }
                        else -> {
                        }
                    }
                } else {
                    bothSidesPadding = 16.dp
                    cellSpacing = 3
                }
            }
            WindowSplitType.WINDOW_SPLIT_64 -> {
                if (isTabletDevice()) {
                    bothSidesPadding = 24.dp
                    cellSpacing = 6
                } else {
                    when (newWindowType) {
                        UIConfig.WindowType.MEDIUM -> {
                            bothSidesPadding = 24.dp
                            cellSpacing = 6
                        }
                        else -> {
                            bothSidesPadding = 16.dp
                            cellSpacing = 3
                        }
                    }
                }
            }
            else -> {
            }
        }
        //动态设置边距
        (layoutCategory)?.setPadding(bothSidesPadding, 0, 0, 0)
        // The inline rows and the panel rows get the same left padding, so the two copies line up.
        expandView?.llOption?.setPadding(bothSidesPadding, 0, 0, 0)
        //动态设置RecyclerView属性
        rvSearch?.apply {
            val newSpanCount = cellSpacing
            // The no-more-data footer takes every column, for example all 6 in a medium window,
            // while each result takes one cell.
            layoutManager = RecyclerViewLayoutManagers.gridFactoryWithLookup(newSpanCount, object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return searchAdapter?.let {
                        when (it.getItemViewType(position)) {
                            ListItemType.NO_MORE_DATA.value -> newSpanCount
                            else -> 1
                        }
                    } ?: 1
                }
            }).create(this)
            // The list keeps 4 dp less padding on each side than the option rows, for example 20
            // dp when bothSidesPadding is 24 dp.
            val calPadding = bothSidesPadding - 4.dp
            setPadding(calPadding, 0, calPadding, 0)
        }
        //分类列表滚动到选中项
        scrollToPosition()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (rvSearch)?.apply {
            this.layoutParams?.height = ScreenUtil.getScreenHeight(context)
        }
    }

    /**
     * 更新分类列表的滚动位置
     */
    private fun scrollToPosition() {
        //分类视图不存在则直接返回
        layoutCategory?.apply {
            // Needs both containers to exist and the groups to have been built; otherwise the
            // method returns without scrolling.
            expandView?.llOption?.apply {
                if (groupDataSize > 0) {
                    // 上下都有分类view才处理
                    layoutCategory
                        ?.takeIf {
                            // Runs only when each container holds exactly one row per group; in
                            // single-line mode rows are left out, so the counts differ and nothing
                            // scrolls.
                            it.childCount == groupDataSize
                        }
                        ?.apply {
                            expandView?.apply {
                                if (llOption?.childCount == groupDataSize) {
                                    // For each group, finds the checked option and scrolls both
                                    // the inline and the panel row to that index.
                                    viewModel.optionGroupDataList.forEachIndexed { groupPos, optionEntity ->
                                        val upView = layoutCategory?.getChildAt(groupPos)
                                        val downView = expandView?.llOption?.getChildAt(groupPos)
                                        val upRv: RecyclerView? =
                                            upView?.findViewById(R.id.rv_name_list)
                                        val downRv: RecyclerView? =
                                            downView?.findViewById(R.id.rv_name_list)
                                        val currentChild = optionEntity.children?.find { it.isChecked }
                                        currentChild?.let {
                                            val childPos =
                                                optionEntity.children!!.indexOf(currentChild)
                                            upRv?.scrollToPosition(childPos)
                                            downRv?.scrollToPosition(childPos)
                                        }
                                    }
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * Moves one group's rows in both copies to the chosen option and expands the app bar, so the
     * choice is in view right after a click.
     */
    private fun scrollToPosition(groupPos: Int, childPos: Int) {
        binding?.apply {
            layoutCategory?.getChildAt(groupPos)
                ?.findViewById<RecyclerView>(R.id.rv_name_list)
                ?.scrollToPosition(childPos)
            expandView?.llOption?.getChildAt(groupPos)
                ?.findViewById<RecyclerView>(R.id.rv_name_list)
                ?.scrollToPosition(childPos)
            appBar?.setExpanded(true, false)
        }
    }

    /**
     * Last option clicked, kept so the stat observer can report it once the filter names are
     * recomputed.
     */
    private var clickChildrenBean: ChildEntity? = null

    /**
     * @param inPanel 展开分类列表
     * @param clickChildrenBean 点击的item数据
     * @param bean 条目位置信息
     */
    private fun selectOptItem(inPanel: Boolean, clickChildrenBean: ChildEntity, bean: CategorySelectBean) {
        // The guard above returns early when the view model holds no option groups, since group
        // positions would have nothing to index.
        if (viewModel.optionGroupDataList.isEmpty()) {
            YoliLog.warn(TAG, "viewModel.optionGroupDataList is null!")
            return
        }
        // Updates the adapter keyed with the opposite panel flag, so the other copy of the row
        // shows the same selection; posting waits for the current layout pass to finish.
        getOptionAdapterByGroup(!inPanel, bean.groupPosition)?.apply {
            binding?.root?.post {
                selectOptionItemOnlyUi(bean.childPosition)
            }
        }

        //更新分类和展开状态同下方title对应
        scrollToPosition(bean.groupPosition, bean.childPosition)
        this.clickChildrenBean = clickChildrenBean
        //列表有数据时暂停
        if (searchAdapter?.mDataList.isNullOrEmpty().not()) {
            searchAdapter?.onPause(viewLifecycleOwner)
        }
        //选中频道
        val channelName = result?.get(bean.groupPosition)?.code
        // The tab row switches channel; any other row changes one filter value and searches again.
        if (channelName != FILTER_INFO_TAB) {

            // Group positions past the end of the view model list are logged and ignored.
            if (bean.groupPosition >= viewModel.optionGroupDataList.size) {
                YoliLog.warn(TAG, "viewModel.optionGroupDataList get error!")
                return
            }

            //更新分类参数
            val entity: OptionItemEntity = viewModel.optionGroupDataList[bean.groupPosition]
            // Stores the clicked option's code under its group's code, for example
            // map[entity.code] = clicked code, then passes the map back through
            // CategoryOptionCacheManager before saving it.
            viewModel.getCurrentOptionMap()?.apply {
                entity.code?.let { code ->
                    this[code] =
                        clickChildrenBean.code
                }
                viewModel.setCurrentOptionMap(
                    contentType,
                    CategoryOptionCacheManager.getSchemeParamMap(
                        activity,
                        this,
                        contentType
                    )
                )
            }

            viewModel.setSelectOptionText()
            viewModel.setSelectOptionTextStat()
            //load data
            viewModel.research("select_icon")
        } else {
            // Tab clicks go to tabChannelClickUpdate, which checks the group code again before
            // changing channel.
            tabChannelClickUpdate(bean.groupPosition, bean.childPosition, clickChildrenBean)
        }
    }

    /**
     * Creates a new source-page entity on each call, linking it to the previous page whose
     * moduleType is overwritten with pageSourceModuleType, and passes it to the view model's parse
     * manager and to page-stay tracking.
     */
    private fun getIntentSourcePageInfo(): SourcePageInfoEntity {
        prePageInfo?.apply {
            moduleType = pageSourceModuleType
        }
        val sourcePageInfoEntity = SourcePageInfoEntity(statPageId, prePageInfo)
        sourcePageInfoEntity.apply {
            pageId = statPageId
            moduleTitle = channelTitle
            moduleType = sourceInfoModuleType
        }
        viewModel.setSourcePageInfoEntityToParseManager(sourcePageInfoEntity)
        initPageStayData(false, sourcePageInfoEntity)
        return sourcePageInfoEntity
    }

    /**
     * Row 0 of the container is the tab row built by initTabFilterView; every other row is rebuilt
     * from list items 1 onward.
     */
    private fun setCategoryOptionData(list: List<OptionItemEntity>, viewGroup: ViewGroup, isMoreThree: Boolean) {
        if (list.isEmpty()) return
        // removeViewsInLayout drops the old filter rows but keeps the tab row at index 0.
        if (viewGroup.childCount > 1) {
            viewGroup.removeViewsInLayout(1, viewGroup.childCount - 1)
        }
        // For a list of size 4, groups 1, 2 and 3 are added; a list of size 1 gives the empty
        // range 1..0 and adds nothing.
        for (i: Int in 1..list.size - 1) {
            val view = createFilterRecycleView(list[i], i, viewGroup, isMoreThree)
            // In single-line mode a row is created for every group, registering its adapter, but
            // only groups coded "sort" are attached.
            if (isSingleLineCategory) {
                if (list[i].code == "sort") {
                    viewGroup.addView(view)
                }
            } else {
                viewGroup.addView(view)
            }
        }
    }

    /**
     * Adapters are cached, so rebuilding rows reuses each adapter and its selection state until
     * clear() empties the map.
     */
    private fun getOptionAdapterByGroup(inPanel: Boolean, groupIndex: Int): FilmOptionAdapter? {
        val tag = StringBuilder()
            .append(groupIndex)
            .append(inPanel).toString()
        // The key is the group index followed by the flag, for example group 1 inside the panel
        // gives "1true".
        if (!optionAdapterMap.containsKey(tag)) {
            optionAdapterMap[tag] = FilmOptionAdapter(inPanel, groupIndex, object : FilmOptionAdapter.SelectOptListener {
                override fun selectItem(isInPanel: Boolean, childrenBean: ChildEntity, bean: CategorySelectBean) {
                    selectOptItem(isInPanel, childrenBean, bean)
                }
            })
        }
        return optionAdapterMap[tag]
    }

    /**
     * Maps the view model's load state to either the state view or the content; null and codes not
     * listed fall to the else branch and show content.
     */
    private fun updateViewByViewState(it: Int?) {
        when (it) {
            // 1 and 10 show the loading spinner over the content area.
            1 -> {
                showStateAction {
                    showLoadingCircleView()
                }
            }

            2 -> {
                showContentAction {}
            }

            // 3 and 12 first empty the results, then show the no-filter-results empty view.
            3, 12 -> {
                showStateAction {
                    searchAdapter?.clearAll()
                    showSpecifiedStyleEmptyView(
                        ResourceUtils.getString(R.string.no_search_filter_str),
                        R.drawable.yoli_common_no_content_icon
                    )
                }
            }

            4 -> {
                showStateAction {
                    showNetworkErrorView()
                }
            }

            5 -> {
                showStateAction {
                    showNoNetworkView()
                }
            }

            10 -> {
                showStateAction {
                    showLoadingCircleView()
                }
            }

            11 -> {
                showContentAction {}
            }

            14 -> {
                showStateAction {
                    showNetworkErrorView()
                }
            }

            // 21 ends a load-more and keeps load-more on; 23 does the same but passes false to
            // finishLoadMore.
            21 -> {
                showContentAction {
                    refreshLayout?.setEnableLoadMore(true)
                    refreshLayout?.finishLoadMore()
                }
            }

            23 -> {
                showContentAction {
                    refreshLayout?.setEnableLoadMore(true)
                    refreshLayout?.finishLoadMore(false)
                }
            }

            // 13, 22 and 24 append one NO_MORE_DATA row, which spans every column, and turn off
            // load-more.
            13, 22, 24 -> {
                showContentAction {
                    searchAdapter?.apply {
                        val item = CategoryResultItemEntity()
                        item.itemType = ListItemType.NO_MORE_DATA.value
                        addData(arrayListOf(item))
                    }
                    refreshLayout?.setEnableLoadMore(false)
                    refreshLayout?.finishLoadMore()
                }
            }

            else -> {
                showContentAction {}
            }
        }
    }

    /**
     * Ignores empty text and calls made after the fragment is detached.
     */
    private fun showErrTips(text: String) {
        if (TextUtils.isEmpty(text) || !isAdded) return

        binding?.apply {
            refreshMsg?.apply {
                this.text = text
                this.visibility = View.VISIBLE
            }
            layoutRefreshMsg?.apply {
                this.visibility = View.VISIBLE
                // Pivot at the top edge, so the scaleY animation grows and shrinks the message
                // from its top.
                this.pivotY = 0f
                setMsgLayoutAnimation(this)
            }
        }
    }

    // 显示tips内容动画
    private fun setMsgLayoutAnimation(layout: LinearLayout) {
        // Plays three steps in order: a 300 ms scale-in, a 600 ms hold, and a 200 ms scale-out,
        // 1100 ms in total.
        val animatorSet = AnimatorSet()

        // show layout
        val showLayout = ObjectAnimator.ofFloat(layout, "scaleY", 0f, 1f)
        showLayout.duration = 300
        showLayout.interpolator = AccelerateDecelerateInterpolator()

        // hide layout
        val mergeLayout = ObjectAnimator.ofFloat(layout, "scaleY", 1f, 0f)
        mergeLayout.duration = 200
        mergeLayout.interpolator = AccelerateDecelerateInterpolator()

        // retain
        val retainLayout = ObjectAnimator.ofFloat(layout, "translationY", 0f, 0f)
        // A translationY of 0 to 0 changes nothing on screen; it only fills the 600 ms gap between
        // showing and hiding.
        retainLayout.duration = 600

        // Two play/before pairs chain the steps into a sequence; the listener is attached to the
        // final scale-out.
        animatorSet.play(showLayout).before(retainLayout)
        animatorSet.play(retainLayout).before(mergeLayout)
        mergeLayout.addListener(MsgLayoutAnimationListener(layout))

        animatorSet.start()
    }

    /**
     * Inflates one option row and wires it to the cached adapter for its group and panel flag, so
     * the inline and panel rows for a group use separate adapters.
     */
    private fun createFilterRecycleView(
        filterEntity: OptionItemEntity,
        groupIndex: Int,
        viewGroup: ViewGroup,
        inPanel: Boolean
    ): View {
        val binding: YoliSearchvideoFilmCategoryOptionGroupBinding = YoliSearchvideoFilmCategoryOptionGroupBinding.inflate(layoutInflater, viewGroup, false)
        val recyclerView: NestedHorizontalRecyclerView = binding.rvNameList
        // Only the tab row (group 0) gets 8 px top and 6 px bottom padding.
        if (groupIndex == 0) {
            recyclerView.setPadding(0, 8f.px, 0, 6f.px)
        }
        // Every scroll updates the row's edge indicators.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                setOptRecyclerViewScrolledState(recyclerView, binding)
            }
        })
        recyclerView.addItemDecoration(GroupDecoration(filterEntity))
        (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false// 取消item变化动画
        // A horizontal layout from the project's center factory.
        recyclerView.layoutManager = RecyclerViewLayoutManagers.centerLayoutFactory(
            RecyclerView.HORIZONTAL,
            false
        ).create(recyclerView)
        // The checked option is marked and scrolled into view when the row is built, so a rebuilt
        // row keeps showing its selection.
        val adapter = getOptionAdapterByGroup(inPanel, groupIndex)
        adapter?.apply {
            setData(filterEntity.children)
            filterEntity.children?.find { it.isChecked }?.apply {
                val pos = filterEntity.children!!.indexOf(this)
                selectOptionItemOnlyUi(pos)
                recyclerView.scrollToPosition(pos)
            }
        }
        recyclerView.adapter = adapter
        return binding.root
    }

    /**
     * Shows the left indicator unless the first item is fully visible, and hides the right
     * indicator once the last item is fully visible.
     */
    private fun setOptRecyclerViewScrolledState(
        recyclerView: RecyclerView,
        binding: YoliSearchvideoFilmCategoryOptionGroupBinding
    ) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            ?: return
        // For example, with 10 items and items 3 to 9 fully visible, the left indicator shows and
        // the right one is hidden; with no fully visible item both positions are -1, so the left
        // one shows.
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisibleItem: Int = layoutManager.findLastCompletelyVisibleItemPosition()
        //第一位无左手指示标识
        var left = View.GONE
        var right = View.VISIBLE

        if (position != 0) {
            left = View.VISIBLE
        }
        if (lastVisibleItem == layoutManager.itemCount - 1) { //最后一位无右手标志
            right = View.GONE
        }
        binding.viewLeft.visibility = left
        binding.viewRight.visibility = right
    }

    /**
     * Reloads only when the connection comes back after the view is loaded and the state view is
     * showing the no-network status.
     */
    override fun onNetworkChanged(connected: Boolean, type: Int, subType: Int, changedAndConnected: Boolean) {
        if (!connected || !isViewLoaded) return
        if (mStateView.visibility == View.VISIBLE && mStateView.hasNoNetStatus()) {
            reLoad()
        }
    }

    /**
     * Fixed stat values: "select-list" for this page and "search_box" for the source module.
     */
    val pageModuleType: String
        get() = "select-list"

    val pageSourceModuleType: String
        get() = "search_box"

    /** 埋点页面ID与来源模块类型 */
    protected open val statPageId: String
        get() = "minorsModeFilter"

    protected open val sourceInfoModuleType: String
        get() = pageModuleType

    /** 导航栏背景颜色，null时不设置 */
    protected open val navigationBarColor: Int?
        get() = ResourceUtils.getColor(R.color.color_ff000000)

    /**
     * Subclasses can override these to change stat IDs, the navigation color, age reporting and
     * the listeners.
     */
    protected open val reportAgeLevel: Boolean
        get() = true

    /**
     * Created on first use and kept for the fragment's lifetime; the results adapter receives it
     * in initRecyclerView.
     */
    protected open val iViewHolderListener: IViewHolderListener by lazy {
        MinorsFilterViewHolderListener(
            this
        )
    }

    /**
     * Lazily created so an override is picked up; it is first read during onCreate, when it is
     * registered.
     */
    protected open val networkStatusChangedListener: NetworkUtils.NetworkStateListener by lazy {
        MinorsFilterNetworkListener(
            this
        )
    }

    /**
     * Shows the results: turns on app bar scrolling, hides the state view and makes the refresh
     * layout visible before running the action; does nothing once detached.
     */
    private fun showContentAction(action: () -> Unit) {
        if (!isAdded) return
        controlAppBarScroll(true)
        hideStateView()
        refreshLayout?.visibility = View.VISIBLE
        action()
    }

    /**
     * Moves the state view into the content area and makes the refresh layout INVISIBLE, so it
     * keeps its size while the state view is shown.
     */
    private fun showStateAction(action: () -> Unit) {
        if (!isAdded) return
        updateStateViewLocation()
        controlAppBarScroll(true)
        // INVISIBLE rather than GONE keeps the list laid out, so switching back to content does
        // not trigger a new layout pass.
        refreshLayout?.visibility = View.INVISIBLE
        action()
    }

    override fun limitStateViewHeight(): Boolean {
        return true
    }

    /**
     * The space below the app bar, never less than 150 dp; for example, at density 3 a root of
     * 1600 px with an 1400 px bar gives 200 px, which is raised to 450 px.
     */
    override fun stateViewHeight(): Int {
        var retainSpace: Int = (binding?.root?.height ?: 0) - (appBar?.height ?: 0)
        val min = 150.dp
        if (retainSpace < min) {
            retainSpace = min
        }
        return retainSpace
    }

    /**
     * Runs only when the state view is attached somewhere and contentLayout exists.
     */
    private fun updateStateViewLocation() {
        // 绑定父容器
        if (mStateView.parent != null && getStateViewContainer() != null) {
            // Detached from its current parent first, because a view can have only one parent.
            val parent = mStateView.parent as ViewGroup?
            parent!!.removeView(mStateView)
            //获取父控件的高度
            val containerHeight: Int = getStateViewContainer()?.measuredHeight ?: 0
            val stateViewHeight = stateViewHeight()
            // Added at full width (-1 is MATCH_PARENT) with the height from stateViewHeight, or
            // the container's measured height if that is not positive.
            val height = if (stateViewHeight > 0) stateViewHeight else containerHeight
            (getStateViewContainer() as ViewGroup?)!!.addView(mStateView, -1, height)
        }
    }

    /**
     * Scroll flags are applied to the app bar's first child and written back through layoutParams,
     * so the change takes effect.
     */
    private fun controlAppBarScroll(isEnable: Boolean) {
        val topView = this.appBar?.getChildAt(0)
        val params = topView?.layoutParams as? AppBarLayout.LayoutParams
        if (isEnable) {
            // SCROLL together with EXIT_UNTIL_COLLAPSED lets the top part scroll away down to its
            // minimum height.
            params?.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        } else {
            params?.scrollFlags = 0
        }
        topView?.layoutParams = params
    }

    /**
     * Switches the content type to the clicked tab and reloads the option groups; it runs only
     * when the group really is the tab group.
     */
    private fun tabChannelClickUpdate(groupPosition: Int, currentTabPos: Int, clickChildrenBean: ChildEntity) {
        if (viewModel.optionGroupDataList.isEmpty()) {
            YoliLog.warn(TAG, "viewModel.optionGroupDataList is null!")
            return
        }
        //选中频道
        val optionCode = result?.get(groupPosition)?.code
        if (optionCode == FILTER_INFO_TAB) {
            this.currentTabPos = currentTabPos
            // The first tab gives null; any other tab stores the clicked name.
            currentTabString =
                if (currentTabPos == 0) {
                    null
                } else {
                    clickChildrenBean.name
                }

            // The content type is set from the clicked code and then set again from the tab
            // group's entry at the same position, so the list entry wins; a position past the end
            // gives "".
            viewModel.setContentType(clickChildrenBean.code)

            val tabInfoEntity = viewModel.optionGroupDataList[0]
            contentType = if (tabInfoEntity.children != null && currentTabPos < tabInfoEntity.children!!.size) {
                tabInfoEntity.children!![currentTabPos].code
            } else ""
            viewModel.setContentType(contentType)
            // Creates an empty option map when none exists, so the contentType entry below has
            // somewhere to go.
            if (viewModel.getCurrentOptionMap() == null) {
                viewModel.setCurrentOptionMap(contentType, HashMap())
            }
            val cacheMap = viewModel.getCurrentOptionMap()
            cacheMap?.put("contentType", contentType)
            //更新收拢数据为临时选中
            optionAdapterMap.forEach { (_, adapter) ->
                adapter.initAdapterTempPosition()
            }
            // After every cached adapter has reset its temporary position, the map is passed back
            // through CategoryOptionCacheManager for the new content type.
            viewModel.setCurrentOptionMap(
                contentType,
                CategoryOptionCacheManager.getSchemeParamMap(
                    activity,
                    cacheMap,
                    contentType
                )
            )
            // Paging is reset before the option groups are requested again, so the next results
            // start from the first page.
            viewModel.initPageOffSet()
            viewModel.loadCategoryData()
            onPause()
        }
    }

    /**
     * 描述：字段统计
     *
     */
    private fun reportFilterClick(clickChildrenBean: ChildEntity) {
        // Reports the clicked option name, the filter names, fixed category and module values, and
        // the age level when reportAgeLevel is true.
        val statisticsContent: StatisticsContent? = statisticsContent
        val eventFieldParams = mutableMapOf<String, String>()
        clickChildrenBean.name?.apply {
            eventFieldParams["optionName"] = this
        }
        if (reportAgeLevel) eventFieldParams["ageLevel"] = ageLevel
        eventFieldParams["category"] = "videoFilter"
        eventFieldParams["filterNames"] = selectOptionStatStr
        //点分类筛选时上报来源模块为搜索框
        eventFieldParams["moduleType"] = pageModuleType
        eventFieldParams["smoduleType"] = pageSourceModuleType
        statisticsContent?.putParams(eventFieldParams)
        statisticsContent?.reportNormalContentClick(false)
    }

    /**
     * 描述：获取青少年模式年龄等级
     *
     * @return String
     */
    val ageLevel: String
        get() {
            // The player's minors mode level with a leading "0", for example level 2 gives "02".
            val level = MinorsModeChecker.getPlayerMinorsMode()
            return "0$level"
        }

}
