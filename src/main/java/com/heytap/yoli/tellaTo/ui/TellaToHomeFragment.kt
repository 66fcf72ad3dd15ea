/*
 * Hosts a short-drama home page with four parts: a pull-to-refresh list fed by the view model's
 * home state, a row of category tabs that filters the theater list view, a bottom-sheet panel for
 * picking categories, and a full-screen state view for the loading and error screens. refresh()
 * sends an idle intent to the view model. The home-state observer then switches between the state
 * view and the content, ends the refresh, fills the adapter and rebuilds the tabs. tabEntities
 * mirrors the server tabs in order, and one custom tab may be inserted at position 1 from the
 * panel's selection. onCreate starts loading before any view exists, and the results arrive once
 * onViewCreated attaches the observers.
 */
package com.heytap.yoli.tellaTo.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppContextHolder
import app.common3.BuildFlags
import app.tellato.CategoryTab
import adapteritem.ItemContext
import tellato.state.TellaToHomeState
import com.heytap.longvideo.framework.widget.status.IStateView as PageStateView
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.tablayout.COUITab
import com.garberex.appcompat.tablayout.COUITabLayout
import com.google.android.material.appbar.AppBarLayout
import com.heytap.common.utils.getDp
import com.heytap.common.utils.toast.ToastEx
import com.heytap.config.utils.TellaToLogger
import com.heytap.video.pb.pojo.common.TellaToCategory
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToCategoryEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToHistoryDrawerEntity
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.ImmerseColorEntity
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.extendskt.setMediumTypeface
import com.heytap.yoli.component.extendskt.setRegularTypeface
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.component.view.refresh.RefreshFinishListenerHost
import com.heytap.yoli.component.view.refresh.STRecycleViewFooter
import com.heytap.yoli.component.view.refresh.STRecyclerViewHeader
import com.heytap.yoli.playlet.R
import com.heytap.yoli.playlet.databinding.TellaToFragmentHomeBinding
import com.heytap.yoli.playlet.ui.widget.StateView
import com.heytap.yoli.ellatia.utils.NetworkUtils
import com.heytap.yoli.tellaTo.install.core.XifanAutoInstallManager
import com.heytap.yoli.tellaTo.ui.adapter.TellaToListAdapter
import com.heytap.yoli.tellaTo.utils.FeedCategoryCache
import com.heytap.yoli.tellaTo.utils.TellaToManager
import com.heytap.yoli.tellaTo.utils.TellaToStatReporter
import com.heytap.yoli.tellaTo.utils.getDeepUrl
import com.heytap.yoli.tellaTo.utils.setDeepUrl
import com.heytap.yoli.tellaTo.viewmodel.TellaToHomeViewModel
import com.heytap.yoli.tellaTo.viewmodel.TellaToViewState
import com.scwang.smartrefresh.layout.api.RefreshHeader
import kotlin.math.abs

class TellaToHomeFragment : BaseFragment(), PageStateView,
    NetworkUtils.NetworkStatusListener {
    /**
     * Scoped to this fragment and built through the view model's own factory.
     */
    private val viewModel: TellaToHomeViewModel by viewModels { TellaToHomeViewModel.getViewModelFactory() }
    private lateinit var binding: TellaToFragmentHomeBinding
    private lateinit var adapter: TellaToListAdapter
    private lateinit var stateView: StateView
    /**
     * Created in initRecyclerView with the deep url from the launching intent. It is read when
     * category clicks are reported.
     */
    private var itemContext: ItemContext? = null
    /**
     * Makes the auto-install prompt run at most once per view. onDestroyView resets it, so a
     * recreated view checks again.
     */
    private var hasCheckedAutoInstallXifan = false

    private var categoryDialog: COUIBottomSheetDialogFragment? = null
    /**
     * Set to true by refresh() and cleared by the next tab selection. That first selection after a
     * load is not reported as a category click. It also starts out true, so the initial selection
     * is never reported either.
     */
    private var needRefresh = true
    /**
     * Filled from the view model's category list. The panel is given this same list instance, not
     * a copy.
     */
    private val firstCategoryList = mutableListOf<UnifiedTellaToCategoryEntity>()
    /**
     * Holds the server tabs in the same order as the tabs added by updateCategories. When tabCount
     * is larger than its size, a custom tab is present at position 1.
     */
    private val tabEntities = mutableListOf<UnifiedTellaToCategoryEntity>()
    /**
     * The current category filter. It is shared by reference with the panel as originSelectedList.
     */
    private val selectedCategories = mutableListOf<TellaToCategory>()

    /**
     * The collapse distance over which the toolbar divider fades in.
     */
    private val offsetThreshold = getDp(54)

    private val appBarOffsetChangeListener = object : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            // Fully collapsed: the toolbar divider is hidden and the app-bar divider is shown.
            // Otherwise the toolbar divider's alpha grows with the offset. For example, an offset
            // of -27dp over the 54dp threshold gives an alpha of 0.5.
            if (verticalOffset == -appBarLayout.totalScrollRange) {
                binding.toolBarDivider.alpha = 0.0f
                binding.appBarDivider.alpha = 1.0f
            } else {
                binding.toolBarDivider.alpha = abs(verticalOffset) * 1.0f / offsetThreshold
                binding.appBarDivider.alpha = 0.0f
            }
        }
    }

    private val tabSelectedListener: COUITabLayout.OnTabSelectedListener = object :
        COUITabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: COUITab?) {
            tab?.customView?.findViewById<TextView>(R.id.tab_category)
                ?.apply {
                    this.isSelected = true
                    this.setMediumTypeface()
                }
            // Position 0 is the unfiltered tab, so selecting it clears both the local filter and
            // the theater list filter.
            val selectedIndex = binding.tabLayout.selectedTabPosition
            if (selectedIndex == 0) {
                selectedCategories.clear()
                binding.theaterListView.setCategories(emptyList())
            } else {
                (tab?.tag as? CategoryTab)?.let {
                    selectedCategories.clear()
                    selectedCategories.addAll(it.categories)
                    binding.theaterListView.setCategories(it.categories)
                }
            }
            if (BuildFlags.isDebug) {
                TellaToLogger.debugText(TAG,"onPageSelected:$selectedIndex")
            }
            // Reports one click per category in the tab, with the tab position, but only for
            // selections that did not follow a refresh().
            if (!needRefresh) {
                (tab?.tag as? CategoryTab)?.let { tab ->
                    tab.categories.forEach { category ->
                        TellaToStatReporter.reportCategoryClick(category,
                            selectedIndex,
                            itemContext?.getDeepUrl()
                        )
                    }
                }
            }
            needRefresh = false
        }

        // Puts the label back to unselected with a regular typeface, the reverse of onTabSelected.
        override fun onTabUnselected(tab: COUITab?) {
            tab?.customView?.findViewById<TextView>(R.id.tab_category)
                ?.apply {
                    this.isSelected = false
                    this.setRegularTypeface()
                }
        }

        override fun onTabReselected(tab: COUITab?) {
        }
    }

    /**
     * Fully expands the app bar by resetting the behavior's offset to 0. Nothing happens if the
     * layout behavior is not an AppBarLayout.Behavior.
     */
    private fun resetAppBarOffset() {
        var lp = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        when (val behavior = lp.behavior) {
            is AppBarLayout.Behavior -> {
                if (behavior.topAndBottomOffset != 0) {
                    behavior.topAndBottomOffset = 0
                }
            }

            else -> {}
        }
    }

    private fun initAppBar() {
        binding.appBar.addOnOffsetChangedListener(appBarOffsetChangeListener)
    }

    /**
     * Appends a server tab at the end. Its tag wraps the single category, and the label is
     * oppoCategory.
     */
    private fun addCategoryTab(category: TellaToCategory) {
        val tab = binding.tabLayout.newTab()
        tab.setCustomView(R.layout.tab_item_category).customView?.apply {
            this.findViewById<TextView>(R.id.tab_category)?.setText(category.oppoCategory)
        }
        tab.tag = CategoryTab(listOf(category), category.oppoCategory)
        tab.view.background = null
        binding.tabLayout.addTab(tab.updateTabView())
    }

    /**
     * Inserts the custom tab at position 1 and selects it, which triggers onTabSelected. If the
     * layout has no tabs yet, nothing is added.
     */
    private fun addCategoryTabWithEntity(categoryTab: CategoryTab) {
        val tab = binding.tabLayout.newTab()
        tab.setCustomView(R.layout.tab_item_category).customView?.apply {
            this.findViewById<TextView>(R.id.tab_category)?.text = categoryTab.tabLabel
        }
        tab.tag = categoryTab
        tab.view.background = null
        if (binding.tabLayout.tabCount > 0) {
            binding.tabLayout.addTab(tab.updateTabView(), 1, true)
        }
    }

    /**
     * Safe to call repeatedly: the reference is dropped whether or not a sheet was showing.
     */
    private fun dismissSelectCategoryDialog() {
        TellaToLogger.infoText(TAG,"dismissSelectCategoryDialog")
        categoryDialog?.dismiss()
        categoryDialog = null
    }

    fun getItemContext(): ItemContext? {
        return itemContext
    }

    fun setItemContext(itemContext: ItemContext?) {
        this.itemContext = itemContext
    }

    /**
     * Scrolls the header back into view first, then starts the refresh animation. Its listener
     * calls refresh(). Requires the binding to exist.
     */
    fun autoRefreshIfVisible() {
        if (isVisible) {
            resetAppBarOffset()
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Matches on oppoCategory only and returns -1 when no server tab has that category.
     */
    private fun indexOfCategory(category: TellaToCategory): Int {
        return tabEntities.indexOfFirst { it.category.oppoCategory == category.oppoCategory }
    }

    /**
     * Skipped when the check already ran for this view or when TellaToManager still holds a live
     * dialog. The flag is set before the prompt is shown, so it is not shown again while this view
     * lives.
     */
    private fun handleAutoInstallXifan(view: View) {
        if (hasCheckedAutoInstallXifan) {
            TellaToLogger.infoText(TAG,"handleAutoInstallXifan hasCheckedAutoInstallXifan")
            return
        }
        if (TellaToManager.dialogRef?.get() != null) {
            TellaToLogger.infoText(TAG,"handleAutoInstallXifan jumpEngineDialog is showing")
            return
        }
        hasCheckedAutoInstallXifan = true
        XifanAutoInstallManager.showAutoInstall(activity, view, trackPageID(), null, null)
    }

    /**
     * Reports whether the list already ends with the no-more sentinel item.
     */
    private fun isNoMoreItemShown(): Boolean {
        val data = adapter.dataList
        if (data.isNotEmpty()) {
            // Assumes every item in the adapter is a DrareVanContentEntity. Any other type
            // throws a ClassCastException here.
            val last = data.takeLast(1)[0] as DrareVanContentEntity
            return last.styleType == StyleServerType.ELLATIA_NO_MORE_ITEM.type
        }
        return false
    }

    /**
     * Disables nested scrolling and overscroll bounce, installs the custom header and footer, and
     * routes a pull-to-refresh to refresh().
     */
    private fun initRefreshLayout() {
        binding.refreshLayout.setNestedScrollingEnabled(false)
        binding.refreshLayout.setEnableOverScrollBounce(false)
        val headView = STRecyclerViewHeader(activity)
        headView.addRefreshFinishListener(object : RefreshFinishListenerHost.RefreshFinishListener{
            override fun onRefreshFinish(header: RefreshHeader) {
            }

            // Runs as the pull reaches the trigger point. It gives haptic feedback and makes the
            // header visible.
            override fun onPrepareRefresh(header: RefreshHeader) {
                binding.refreshLayout.performHapticFeedback(301)
                headView.visibility = View.VISIBLE
            }

        })
        binding.refreshLayout.setRefreshHeader(headView)

        val footerMode = STRecycleViewFooter(activity)
        binding.refreshLayout.setRefreshFooter(footerMode)
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
    }

    /**
     * Must run after initRecyclerView, because every branch here uses the adapter.
     */
    private fun initObserver() {
        viewModel.getHomeState().observe(viewLifecycleOwner) { state ->
            updateViewByViewState(state)
            // While loading, only the state view is updated. The list, the tabs and the refresh
            // indicator are left unchanged.
            if (state.isLoading) {
                //loading状态，不做处理
                return@observe
            }
            binding.refreshLayout.finishRefresh()
            // A history-only refresh. If the list has more than two items and item 1 is the
            // history drawer, only that row is replaced, with element 1 of the new list. For
            // example, a 6-item list with the drawer at 1 updates just row 1. In every other case
            // the whole list is replaced.
            if (state.isRefreshHistoryFinish) {
                if (adapter.dataList.size > 2) {
                    (adapter.dataList[1] as? UnifiedTellaToHistoryDrawerEntity)?.apply {
                        adapter.updateItem(state.historyAndHotList[1], 1)
                    } ?: kotlin.run {
                        adapter.setDataList(state.historyAndHotList)
                    }
                } else {
                    adapter.setDataList(state.historyAndHotList)
                }
            } else {
                // A full load replaces the list and rebuilds the category tabs.
                adapter.setDataList(state.historyAndHotList)
                updateCategories(state.categoryList)
            }
        }
        // The select-category button is shown only when categories exist. The list is copied into
        // firstCategoryList, which an open panel shares by reference.
        viewModel.getCategoryList().observe(viewLifecycleOwner){
            binding.selectCategory.isVisible = it.isNotEmpty()
            firstCategoryList.clear()
            firstCategoryList.addAll(it)
        }
        viewModel.getToastMessage().observe(viewLifecycleOwner) {
            ToastEx.makeText(AppContextHolder.getInstance().getAppContext(), it, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reads the deep url from the activity's "uri_data" extra and assumes the activity is present.
     * Item animations are turned off.
     */
    private fun initRecyclerView() {
        itemContext = ItemContext(this).apply {
            setDeepUrl(activity.intent.getStringExtra("uri_data"))
            recyclerView = binding.recyclerTop
        }
        adapter = TellaToListAdapter(itemContext!!)
        binding.recyclerTop.adapter = adapter
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerTop.layoutManager = layoutManager;
        binding.recyclerTop.itemAnimator = null// 不使用动画
    }

    /**
     * The state view is created at once so onResume can use it. It is added to the fragment's root
     * through post, filling the whole root.
     */
    private fun initStateView(view: View) {
        stateView = StateView(context)
        view.post {
            (view as ViewGroup).addView(
                stateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Resets the category cache and clears the theater filter. An empty list hides the tabs and
     * shows the title instead. Otherwise every tab is removed, including a custom one, and the
     * server tabs are re-added in order, so tab i matches tabEntities[i].
     */
    private fun updateCategories(list: List<UnifiedTellaToCategoryEntity>) {
        FeedCategoryCache.resetCategories(list)
        binding.theaterListView.setCategories(emptyList(), true)
        tabEntities.clear()
        if (list.isEmpty()) {
            binding.tabLayout.isVisible = false
            binding.tvDramaTitle.isVisible = true
        } else {
            binding.tvDramaTitle.isVisible = false
            binding.tabLayout.isVisible = true
            binding.tabLayout.removeAllTabs()
            tabEntities.addAll(list)
            list.forEach {
                addCategoryTab(it.category)
            }
        }
    }

    /**
     * Binds the theater list with its own ItemContext that carries the same deep url. The activity
     * lookup here tolerates a null activity.
     */
    private fun initTheaterListView() {
        val deepUrl = activity?.intent?.getStringExtra("uri_data")
        binding.theaterListView.bind(
            ItemContext(this).apply {
                setDeepUrl(deepUrl)
            },
            viewModel,
            viewLifecycleOwner,
            trackPageID()
        )
    }

    /**
     * Reports a drama show for the waterfall section, using the adapter-mapped position.
     */
    private fun reportWaterfallDramaClick(entity: UnifiedTellaToEntity, position: Int, deepUrl: String?) {
        TellaToStatReporter.reportDramaShow(entity.drama,"short_drama_three_column_waterfall_flow",
            adapter.mapPosition(position), deepUrl);
    }

    /**
     * Any configuration change closes the category sheet, and it is not reopened automatically.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismissSelectCategoryDialog()
    }

    /**
     * Registers for network changes and starts the first load before the view exists. LiveData
     * hands the latest state to the observer once it attaches.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetworkUtils.registerNetworkStatusChangedListener(this)
        refresh()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        // initRecyclerView must run before initTheaterListView and the observers, because both use
        // itemContext and the adapter.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = TellaToFragmentHomeBinding.inflate(inflater, container, false)
        initAppBar()
        initRecyclerView()
        initRefreshLayout()
        initTheaterListView()
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        binding.selectCategory.setOnClickListener {
            showTheaterCategorySelectPanelFragment()
        }
        return binding.root
    }

    /*
     * 同步tab到分类
     * */
    private fun selectCategoryTab(category: TellaToCategory, firstOpen: Boolean) {
        val index = indexOfCategory(category)
        // indexOfCategory is an index into tabEntities. With a custom tab sitting at position 1,
        // every matching tab after position 0 is shifted one place to the right, hence index + 1.
        if (firstOpen && index != -1) {
            val tab = binding.tabLayout.getTabAt(if (index == 0) 0 else index + 1)
            binding.tabLayout.selectTab(tab)
        } else if (!firstOpen && index != -1) {
            val tab = binding.tabLayout.getTabAt(index)
            binding.tabLayout.selectTab(tab)
        } else if (firstOpen) {
            binding.tabLayout.getTabAt(1)?.apply {
                binding.tabLayout.removeTab(this)
            }
            addCategoryTabWithEntity(CategoryTab(listOf(category), category.oppoCategory))
        } else {
            addCategoryTabWithEntity(CategoryTab(listOf(category), category.oppoCategory))
        }
    }

    /**
     * Marks the next tab selection as load-driven and sends an idle intent tagged with this page
     * id.
     */
    private fun refresh() {
        needRefresh = true
        val state = TellaToViewState.TellaToViewStateIdle
        viewModel.handleIntent(state, pageId = trackPageID())
    }

    override fun onDestroy() {
        super.onDestroy()
        (view?.parent as? ViewGroup)?.removeView(stateView)
        // Undoes the registration made in onCreate and releases the install manager.
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
        XifanAutoInstallManager.release()
    }

    /**
     * Appends the no-more sentinel item only if the list does not already end with one.
     */
    private fun showNoMoreItem() {
        if (isNoMoreItemShown()) {
            return
        }
        val entity = object : DrareVanContentEntity("", StyleServerType.ELLATIA_NO_MORE_ITEM.type) {
            override var articleId: String = ""
        }
        adapter.addData(listOf(entity))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the sheet and flushes the child transactions so the dismissal takes effect now.
        // Then both listeners are detached and the install check is re-armed for the next view.
        dismissSelectCategoryDialog()
        childFragmentManager.executePendingTransactions()
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        binding.appBar.removeOnOffsetChangedListener(appBarOffsetChangeListener)
        hasCheckedAutoInstallXifan = false
    }

    override fun onResume() {
        super.onResume()
        // If the view model reports that it cannot load more, a success intent is sent. The flag
        // is then always set to false.
        if (!viewModel.getCanLoadMore()) {
            viewModel.handleIntent(TellaToViewState.TellaToViewStateSuccess, pageId = trackPageID())
        }
        viewModel.setCanLoadMore(false)
        // Tells the state view the page is visible. onPause sends the matching GONE.
        stateView.setPageVisibilityChanged(View.VISIBLE)
    }

    override fun onPause() {
        super.onPause()
        stateView.setPageVisibilityChanged(View.GONE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers use viewLifecycleOwner, so they stop when the view is destroyed.
        initObserver()
        initStateView(view)
    }

    /**
     * Each time the page becomes visible, the auto-install check runs against the root view. The
     * flag limits it to one run per view.
     */
    override fun onVisible() {
        super.onVisible()
        handleAutoInstallXifan(binding.root)
    }

    /**
     * Any change in network type reloads the page. A disconnect alone does nothing.
     */
    override fun onNetworkChanged(lastNetworkType: NetworkUtils.NetworkType,
                                  networkType: NetworkUtils.NetworkType
    ) {
        refresh()
    }

    override fun onDisconnected() {
    }

    /**
     * If a sheet is already added, nothing happens. Otherwise a new sheet and panel are built each
     * time. The panel shares firstCategoryList and selectedCategories by reference. Any exception
     * during creation or show is caught and logged.
     */
    private fun showTheaterCategorySelectPanelFragment() {
        try {
            TellaToLogger.infoText(TAG,"showSelectEpisodeDialogFragment call")
            if (categoryDialog?.isAdded == true) {
                TellaToLogger.infoText(TAG,"showSelectEpisodeDialogFragment added return")
                return
            }
            dismissSelectCategoryDialog()

            categoryDialog = COUIBottomSheetDialogFragment().apply {
                setDraggable(false)
                setIsShowInMaxHeight(false)
            }
            val panelFragment = TheaterCategorySelectPanelFragment().apply {
                setItemContext(ItemContext(this@TellaToHomeFragment))
                this.firstCategoryList = this@TellaToHomeFragment.firstCategoryList
                this.originSelectedList = selectedCategories
                // Replaces the filter with the panel's result. An empty result removes any custom
                // tab and selects tab 0. Otherwise the last selected category (the only one when
                // there is one) is synced to a tab through selectCategoryTab.
                this.selectedCategoryCallBack = {
                    selectedCategories.clear()
                    selectedCategories.addAll(it)
                    val hasCustomTab = tabEntities.size < binding.tabLayout.tabCount//是否已经有自定义分类tab
                    if (it.isEmpty()) {
                        if (hasCustomTab){
                            binding.tabLayout.getTabAt(1)?.apply {
                                binding.tabLayout.removeTab(this)
                            }
                        }
                        val tab = binding.tabLayout.getTabAt(0)
                        binding.tabLayout.selectTab(tab)
                    } else {
                        if (it.size == 1) {
                            val c = selectedCategories.first()
                            selectCategoryTab(c, hasCustomTab)
                        } else {
                            val c = selectedCategories.last()
                            selectCategoryTab(c, hasCustomTab)
                        }
                    }
                }
            }
            categoryDialog?.mainPanelFragment = panelFragment
            TellaToLogger.infoText(TAG,"showSelectEpisodeDialogFragment show")
            categoryDialog?.show(childFragmentManager, CATEGORY_SHEET_TAG)
        } catch (e: Throwable) {
            TellaToLogger.logError(TAG,"panelFragment and bottomSheetDialogFragment  create error:" + e.message)
        }
    }

    /**
     * Runs only while the fragment is added. The content is made INVISIBLE rather than GONE, so it
     * keeps its layout behind the state view.
     */
    private fun showStateAction(function: () -> Unit) {
        if (this.isAdded) {
            stateView.visibility = View.VISIBLE
            binding.coordinator.visibility = View.INVISIBLE
            function()
        }
    }

    private fun showContentAction(function: () -> Unit) {
        if (this.isAdded) {
            hideStateView()
            binding.coordinator.visibility = View.VISIBLE
            function()
        }
    }

    /**
     * The list being empty decides the screen. An empty list while loading shows the spinner. An
     * empty list with an error shows the network-error view if the network is available, or the
     * no-network view if not. Any other case, including a non-empty list, shows the content.
     */
    private fun updateViewByViewState(result: TellaToHomeState) {
        if (result.historyAndHotList.isEmpty()) {
            if (result.isLoading) {
                showStateAction {
                    showLoadingCircleView()
                }
            } else if (result.isError) {
                if (NetworkUtils.isNetworkAvailable()) {
                    showStateAction {
                        showNetworkErrorView()
                    }
                } else {
                    showStateAction {
                        showNoNetworkView()
                    }
                }
            } else {
                showContentAction { }
            }
        } else {
            showContentAction { }
        }
    }

    /**
     * This and the methods below delegate to stateView. The show methods make the state view
     * visible first.
     */
    override fun refreshStateViewStyle() {
        stateView.refreshStateViewStyle()
    }

    override fun setStateViewDesignThemeRes(designThemeRes: DesignThemeRes) {
        TellaToLogger.debugText(TAG,"setDesignThemeRes designThemeRes:$designThemeRes")
        stateView.setStateViewDesignThemeRes(designThemeRes)
    }

    override fun setImmerseColorEntity(entity: ImmerseColorEntity?) {
        stateView.setImmerseColorEntity(entity)
    }

    override fun setOnReloadListener(listener: View.OnClickListener?) {
        stateView.setOnReloadListener(listener)
    }

    override fun showTwoLevelTopMargin(topMargin: Int) {
    }

    override fun hideStateView() {
        stateView.visibility = View.GONE
        stateView.hideStateView()
    }

    override fun showEmptyView() {
        stateView.visibility = View.VISIBLE
        stateView.showEmptyView()
    }

    override fun showLoadingCircleView() {
        stateView.visibility = View.VISIBLE
        stateView.showLoadingCircleView()
    }

    override fun showLoadingPlaceHolderView() {
        stateView.visibility = View.VISIBLE
        stateView.showLoadingPlaceHolderView()
    }

    override fun showNetworkErrorView() {
        stateView.visibility = View.VISIBLE
        stateView.showNetworkErrorView()
        // Tapping retry on this error screen starts a new load.
        stateView.setOnRetryClickListener(object : STPageStatusView.OnRetryClickListener {
            override fun onClick(view: View, isRetryButtonShowing: Boolean) {
                refresh()
            }

        })
    }

    override fun showNoNetworkView() {
        stateView.visibility = View.VISIBLE
        stateView.showNoNetworkView()
        stateView.setOnRetryClickListener(object : STPageStatusView.OnRetryClickListener {
            override fun onClick(view: View, isRetryButtonShowing: Boolean) {
                // When the retry button is showing, a tap reloads the page. Otherwise the tap
                // opens the system network settings.
                if (isRetryButtonShowing) {
                    refresh()
                } else {
                    NetworkUtils.openNetworkSettings()
                }
            }
        }, false)
    }

    override fun showSpecifiedStyleEmptyView(text: String?, style: Int) {
        stateView.visibility = View.VISIBLE
        stateView.showSpecifiedStyleEmptyView(text, style)
    }

    override fun showSpecifiedStyleEmptyView(text: String?, style: Int, reason: Int, imageResId: Int) {
        stateView.visibility = View.VISIBLE
        stateView.showSpecifiedStyleEmptyView(text, style, reason, imageResId)
    }

    override fun stayPageExtras(): Map<String, String> {
        // Same extras as trackPageExtras.
        return mapOf("pageProvider" to "-1")
    }

    override fun newShowTwoLevelTopMargin(): Boolean {
        return false
    }

    /**
     * The page id depends on the host activity. It tags load intents, the auto-install prompt and
     * the theater list.
     */
    override fun trackPageID(): String {
        return if (activity is TellaToHomeActivity){
            "short_drama06"
        }else{
            "short_drama08"
        }
    }


    override fun trackPageExtras(): Map<String, String> {
        return mapOf("pageProvider" to "-1")
    }

    companion object {
        private const val TAG = "TellaToHomeFragment"
        private const val CATEGORY_SHEET_TAG = "bottom_sheet_category"
    }
}
