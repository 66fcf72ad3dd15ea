/*
 * Base fragment for an episode picker. It reads a type code, sid and episode bean from its
 * arguments, inflates one of two layouts, and binds a PositiveAdapter to a recycler whose layout
 * manager, padding and decorations depend on the type. Episodes come from the arguments, a
 * subclass cache or requestEpisodes; refreshEpisodes shows loading, subscribes and hands results
 * to refreshAdapter, which installs the items, tops up the list and scrolls to the current
 * episode. For types 0 and 3 with 101 to 10000 valid episodes, horizontal scrolling and pull
 * gestures page in more episodes through adapter.loadMoreForDirection. For types 1 and 2 in that
 * range, a tab row splits the episodes into ranges, and selecting a tab reloads the list from that
 * range's start.
 */
package com.heytap.longvideo.detail.ui.fragment

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.doOnAttach
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.COUIRecyclerView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garberex.appcompat.tablayout.COUITab
import com.garberex.appcompat.tablayout.COUITabLayout
import com.garberex.component.responsiveui.ResponsiveUIModel
import com.garberex.component.responsiveui.window.LayoutGridWindowSize
import com.garberex.component.responsiveui.window.WindowWidthSizeClass
import com.heytap.common.ad.cavideo.CaAdInteractionListener
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.getDp
import com.heytap.common.utils.getPx
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.repository.FilmDetailRepository.LoadPageLocation
import com.heytap.longvideo.detail.ui.adapter.IDialogListener
import com.heytap.longvideo.detail.ui.adapter.PositiveAdapter
import com.heytap.longvideo.detail.ui.adapter.holders.positivechild.LoadMoreHolderBuilder
import com.heytap.longvideo.detail.ui.recycler.EpisodeLoadingBoundary
import com.heytap.longvideo.detail.utils.PositionUtil
import com.heytap.longvideo.detail.utils.findMediaFragment
import com.heytap.longvideo.detail.utils.findValidEpisode
import com.heytap.longvideo.framework.app.FilmFragment
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers
import com.heytap.longvideo.framework.widget.status.StateView
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ChannelCodeMapper
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.view.ScrollingNearRecyclerView
import com.heytap.yoli.component.view.TabLinkViewPager
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar
import com.heytap.yoli.longvideo.datalist.ui.recyclerview.FilmPopNumberItemDecoration
import com.heytap.yoli.longvideo.datalist.utils.RecyclerViewUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import app.statreport.FilmEventReportUtil
import app.log4.YoliLog
import app.common3.BuildFlags
import app.AppContextHolder
import adapteritem.ItemContext
import layout.LayoutColumnCalculator
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * Subclasses supply data loading, caching, theme and selection handling through the abstract
 * members. The lateinit views are assigned in onCreateView, so every method that touches them
 * needs that call to have run first.
 */
abstract class CommonEpisodeFragment : FilmFragment(), IDialogListener, TabLinkViewPager.PageVisibilityListener {

    /**
     * Holds the load-more cell only while the adapter reports it as visible; scrollToPageLocation
     * and setStateViewVisible act on its itemView and do nothing while this is null.
     */
    private var loadMoreViewHolder: LoadMoreHolderBuilder.ViewHolder? = null
    var adapter: PositiveAdapter? = null
    var boldTypeface: Typeface? = null
    var regularTypeface: Typeface? = null
    /**
     * Start episode of the selected tab, copied from tabStartEpisodes and not a tab position;
     * refreshEpisodes passes it to requestEpisodes as the onPageIndex argument.
     */
    var tabIndex: Int = 0
    private val textPaint = TextPaint()

    var sourcePageInfoEntity: SourcePageInfoEntity? = null

    /**
     * Position of the tab to select once the tabs exist, computed by initPageIndex from pageRanges
     * or from PAGE_SIZE.
     */
    var pageIndex: Int = 0
    private var episodeBean: EpisodeBean? = null
    /**
     * Inclusive (first, second) episode ranges from loadPageRanges; when null or empty, the tabs
     * are built from validEpisode in steps of PAGE_SIZE instead.
     */
    var pageRanges: List<Pair<Int, Int>>? = null

    var sid: String? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private lateinit var listEpisode: ScrollingNearRecyclerView
    lateinit var listContent: ConstraintLayout
    private lateinit var tvReloadFail: TextView
    private lateinit var tvRetry: TextView
    private lateinit var root: View
    lateinit var itemContext: ItemContext
    private lateinit var pbLoading: YoliCircleProgressBar
    private lateinit var retryContainer: LinearLayout
    var tabLayout: COUITabLayout? = null
    private var tabContainer: LinearLayout? = null
    private var frameContainer: FrameLayout? = null
    private var disposables: CompositeDisposable? = null
    var pageDisposable: Disposable? = null
    /**
     * Stays -1 until readArguments runs; onPageEnter uses -1 to skip scrolling before the
     * arguments are read.
     */
    var type = -1
    var adInteractionListener: CaAdInteractionListener? = null

    private var responsiveUIModel: ResponsiveUIModel? = null
    private var designTheme: DesignThemeRes? = null
    /**
     * Guards tryLoadMore so only one directional load runs at a time; cleared when scrolling goes
     * idle or a load reports failure.
     */
    private var isLoadingMore = false
    /**
     * Tolerance of 6 px in tryLoadMore: the load-more cell must be pulled this far past the list
     * edge before a load starts.
     */
    private val edgePadding: Int = getPx(6)
    private val gutterWidth = ResourceUtils.getDimensionFloat(R.dimen.episode_minor_grid_gutter).toInt()

    /**
     * Int.MIN_VALUE means no valid episode count could be found, which makes isValidEpisodeRange
     * false and turns off paging and tabs.
     */
    var validEpisode = Int.MIN_VALUE
    /**
     * Index-aligned with the tabs: entry i is the start episode for tab i, filled as tabs are
     * added and read by tabSelect.
     */
    var tabStartEpisodes: MutableList<Int> = mutableListOf()
    /**
     * Only read by refreshDelay here, where a value of 0 or more shortens the delay before a tab's
     * request.
     */
    var pendingTabIndex = -1

    companion object {
        const val TAG = "CommonEpisodeFragment"

        const val DATA_KEY = "data"
        const val EPISODE_BEAN_KEY = "episodeBean"
        const val TYPE_KEY = "type"
        const val PROGRAM_INFO_KEY = "ProgramInfo"
        const val SID_KEY = "sid"
        const val SELECT_ITEM_KEY = "selectItem"
        const val SOURCE_PAGE_INFO_KEY = "sourcePageInfo"
        /**
         * Episodes per tab when no ranges are given, and the divisor in initPageIndex: episode 250
         * falls on page (250 - 1) / 100 = 2.
         */
        const val PAGE_SIZE = 100

        /**
         * Grid gutters: 8 dp for most grid types, 11 dp for types 2 and 7, passed to
         * FilmPopNumberItemDecoration.
         */
        private val defaultGutter: Int = getDp(8)
        private val compactGutter: Int = getDp(11)
        val EPISODE_ITEM_HEIGHT: Int = getDp(48)
        val EPISODE_SPACING: Int = getDp(17)
        private val edgeSpacing: Int = getPx(8)
        private val tabMargin: Int = getDp(10)
        /**
         * Both the minimum number of cached episodes the fill loops aim for and the most load
         * attempts those loops make.
         */
        private val preloadThreshold: Int = 30

        /**
         * 比较两组数据首项的sid，首项没有sid时比较其data中第一个剧集的sid
         */
        fun isSameTabData(
            oldItems: List<Triple<String, String, Map<String, Any?>>>?,
            newItems: List<Triple<String, String, Map<String, Any?>>>?,
        ): Boolean {
            // When non-null, both lists must hold at least one item, because the first item's map
            // is read with get(0).
            val dataOfFirstTypeOfOldItems = oldItems?.get(0)?.third
            val firstSidOfOld = dataOfFirstTypeOfOldItems?.get(SID_KEY) as? String

            val dataOfFirstTypeOfNewItems = newItems?.get(0)?.third
            val firstSidOfNew = dataOfFirstTypeOfNewItems?.get(SID_KEY) as? String

            // When both first items carry a sid the answer is decided by it alone.
            if (firstSidOfOld != null && firstSidOfNew != null) {
                return firstSidOfOld == firstSidOfNew
            } else {
                // Fallback compares the sid of the first episode in each DATA_KEY list; if both
                // lists lack one, null equals null and the result is true.
                val firstDataOfOldItems = (dataOfFirstTypeOfOldItems?.get(DATA_KEY) as? List<EpisodeBean.EpisodesBean>)?.get(0)?.sid
                val firstDataOfNewItems = (dataOfFirstTypeOfNewItems?.get(DATA_KEY) as? List<EpisodeBean.EpisodesBean>)?.get(0)?.sid
                return firstDataOfOldItems == firstDataOfNewItems
            }
        }
    }

    /**
     * Passes every exposed item through, so each item the adapter reports is sent to
     * reportExposure.
     */
    private class ExposureFilter : AbsExposedAdapter.ExposureFilter<EpisodeBean.EpisodesBean> {
        override fun predicate(exposureItem: AbsExposedAdapter.ExposureItem<EpisodeBean.EpisodesBean>): Boolean {
            return true
        }

    }

    /**
     * Registered in onCreateView only for types 0 and 3. View type 11 is what this listener treats
     * as the load-more cell at either end of the horizontal list.
     */
    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The load-more cell is shown while the list moves and set to INVISIBLE once it
                // stops.
                setStateViewVisible(newState != RecyclerView.SCROLL_STATE_IDLE)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // An idle list ends any directional load guard, so the next drag can trigger a
                    // fresh load.
                    setLoadingMore(false)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    var targetPage = LoadPageLocation.NONE
                    val lastItem = recyclerView.findViewHolderForLayoutPosition(layoutManager.findLastVisibleItemPosition())
                    val firstItem = recyclerView.findViewHolderForLayoutPosition(layoutManager.findFirstVisibleItemPosition())
                    // The last visible holder counts as the footer and the first as the header; if
                    // both are cells of view type 11, the header case is applied last and wins.
                    val isLoadingMoreFooterVisible = lastItem != null && lastItem.itemViewType == 11
                    val isLoadingMoreHeaderVisible = firstItem != null && firstItem.itemViewType == 11
                    if (isLoadingMoreFooterVisible) {
                        targetPage = LoadPageLocation.NEXT_PAGE
                    }
                    if (isLoadingMoreHeaderVisible) {
                        targetPage = LoadPageLocation.PRE_PAGE
                        // Entries were added before the visible ones, so decoration offsets are
                        // recomputed once layout is done.
                        invalidateItemDecorations()
                    }
                    // Scrolls the load-more cell back out of view after the list stops; NONE does
                    // nothing there.
                    scrollToPageLocation(targetPage)
                }
            }

            // Runs on every scroll step; only horizontal movement (dx not 0) with a load-more cell
            // in view can start a load.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var targetPage = LoadPageLocation.NONE
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastItem = recyclerView.findViewHolderForLayoutPosition(layoutManager.findLastVisibleItemPosition())
                val firstItem = recyclerView.findViewHolderForLayoutPosition(layoutManager.findFirstVisibleItemPosition())
                val isLoadingMoreFooterVisible = lastItem != null && lastItem.itemViewType == 11
                val isLoadingMoreHeaderVisible = firstItem != null && firstItem.itemViewType == 11
                if (isLoadingMoreFooterVisible) {
                    targetPage = LoadPageLocation.NEXT_PAGE
                }
                if (isLoadingMoreHeaderVisible) {
                    targetPage = LoadPageLocation.PRE_PAGE
                }
                if ((isLoadingMoreFooterVisible || isLoadingMoreHeaderVisible) && dx != 0) {
                    tryLoadMore(firstItem, lastItem, targetPage)
                }
            }
        }

    private val multiPurposeListener = object : SimpleMultiPurposeListener() {

        // Pull-up gesture of the refresh layout: loads the next page, then updates which gestures
        // stay enabled before releasing the footer.
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            adapter?.let { adapter ->
                lifecycleScope.launch {
                    sid?.let { adapter.loadMoreForDirection(it, LoadPageLocation.NEXT_PAGE, validEpisode) }
                    updateRefreshEnabled()
                    refreshLayout.finishLoadMore()
                }
            }
        }

        // Pull-down gesture: loads the previous page, then updates the gesture switches before
        // releasing the header.
        override fun onRefresh(refreshLayout: RefreshLayout) {
            adapter?.let { adapter ->
                lifecycleScope.launch {
                    sid?.let { adapter.loadMoreForDirection(it, LoadPageLocation.PRE_PAGE, validEpisode) }
                    updateRefreshEnabled()
                    refreshLayout.finishRefresh()
                }
            }
        }
    }

    /**
     * Starts a directional load only when the user has dragged the load-more cell clearly into
     * view and no load is running.
     */
    private fun tryLoadMore(firstItem: RecyclerView.ViewHolder?, lastItem: RecyclerView.ViewHolder?, targetPage: LoadPageLocation) {
        // Flings and smooth scrolls settle on their own, including the one from
        // scrollToPageLocation, so they never start a load.
        if (listEpisode.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            return
        }
        val isLoadingMoreHeaderVisible = firstItem != null && firstItem.itemViewType == 11
        val isLoadingMoreFooterVisible = lastItem != null && lastItem.itemViewType == 11
        // The header must have its left edge more than edgePadding from the list start; the footer
        // must have its right edge more than edgePadding short of the list width. A missing view
        // yields a value that fails the test.
        val needLoadMore = when {
            isLoadingMoreHeaderVisible -> {
                val leftOfHeader = firstItem?.itemView?.left
                (leftOfHeader ?: Integer.MIN_VALUE) > edgePadding
            }

            isLoadingMoreFooterVisible -> {
                val rightOfFooter = lastItem?.itemView?.right
                (rightOfFooter ?: Integer.MAX_VALUE) < listEpisode.width - edgePadding
            }

            else -> {
                false
            }
        }
        if (!isLoadingMore && needLoadMore) {
            // Set before the coroutine starts so scroll steps that arrive while it suspends don't
            // start a second load.
            isLoadingMore = true
            lifecycleScope.launch {
                val isSuccess = loadMoreEpisodesForDirection(sid, targetPage)
                // On failure the guard is cleared at once; on success it stays set until the
                // scroll goes idle.
                if (!isSuccess) {
                    launch {
                        setLoadingMore(false)
                    }
                }
            }
        }
    }

    /**
     * Only acts for paged load-more types with a load-more cell bound; it scrolls so that cell and
     * its 8 px spacing leave the visible area, with a 14 px inset.
     */
    private fun scrollToPageLocation(targetPage: LoadPageLocation) {
        if (!isLoadMoreType(type) || !isValidEpisodeRange()) {
            return
        }
        getLoadMoreItemView()?.let { lastItem ->
            val paddingLeft = getPx(14)
            if (targetPage == LoadPageLocation.NEXT_PAGE) {
                // Example: cell width 100, list width 1000, cell right 950, 8 px spacing and 14 px
                // inset give 108 + 50 - 14 = 144, so the list scrolls 144 px back to the left.
                val scrollLeft = (lastItem.width + getPx(8)) + listEpisode.width - lastItem.right - paddingLeft
                listEpisode.smoothScrollBy(-scrollLeft, 0)
            }
            if (targetPage == LoadPageLocation.PRE_PAGE) {
                // The mirror case for the header: cell width plus spacing plus its left edge,
                // minus the inset, scrolled to the right.
                val scrollRight = lastItem.width + getPx(8) + lastItem.left - paddingLeft
                listEpisode.smoothScrollBy(scrollRight, 0)
            }
        }
    }

    override fun getStateViewContainer(): View? {
        return tabContainer
    }

    /**
     * Height the base StateView may use inside the tab container: the container minus the tab row,
     * and 13 dp less again for type 2.
     */
    override fun stateViewHeight(): Int {
        val containerHeight = tabContainer?.height ?: 0
        val tabHeight = tabLayout?.height ?: 0
        return if (type == 2) {
            containerHeight - tabHeight - getDp(13)
        } else {
            containerHeight - tabHeight
        }
    }

    override fun limitStateViewHeight(): Boolean {
        return true
    }

    /**
     * Rebinds every item on leaving the page so holders redraw from current adapter data.
     */
    override fun onPageLeave() {
        adapter?.apply {
            notifyDataSetChanged()
        }
    }

    /**
     * 有效集数在101到10000之间时，使用分页导航和加载更多
     */
    fun isValidEpisodeRange(): Boolean {
        // Both bounds are inclusive: 101 and 10000 pass, while 100 or the Int.MIN_VALUE default do
        // not.
        return validEpisode in 101..10000
    }

    fun isLoadMoreType(type: Int): Boolean =
        type == 0 || type == 3

    private fun isFixedLayoutType(type: Int): Boolean =
        type == 4 || type == 5

    /**
     * Same set as isLoadMoreType; this one decides whether the inline progress and retry views or
     * the base StateView are used.
     */
    private fun isLoadingType(type: Int): Boolean =
        type == 0 || type == 3

    private fun setLoadingMore(isLoadingMore: Boolean) {
        this.isLoadingMore = isLoadingMore
    }

    /**
     * Forwards the dismissal to the parent when it implements IDialogListener, then disposes every
     * tracked request.
     */
    override fun dismiss() {
        (parentFragment as? IDialogListener)?.dismiss()
        disposeAll()
    }

    /**
     * 调用StateView 默认实现
     */
    override fun hideStateView() {
        // Also hides the inline spinner and retry row that loading types use instead of the base
        // StateView.
        super.hideStateView()
        pbLoading.visibility = View.GONE
        retryContainer.visibility = View.GONE
    }

    /**
     * Types 0 and 3 show the inline spinner and hide the retry row; other types use the base
     * loading view.
     */
    private fun showLoadingState(type: Int) {
        if (isLoadingType(type)) {
            pbLoading.visibility = View.VISIBLE
            retryContainer.visibility = View.GONE
        } else {
            super.showLoadingCircleView()
        }
    }

    /**
     * Types 0 and 3 swap the inline spinner for the retry row; other types use the base network
     * error view.
     */
    fun showErrorState(type: Int) {
        if (isLoadingType(type)) {
            pbLoading.visibility = View.GONE
            retryContainer.visibility = View.VISIBLE
        } else {
            super.showNetworkErrorView()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTrack()
    }

    /**
     * Order matters: readArguments must run before the layout choice, because type and
     * validEpisode decide which layout is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        itemContext = ItemContext(this)
        initViewModel()
        readArguments()
        // Types 4 and 5 with a valid range get the complete-episode layout only when the bean
        // already holds episodes.
        if (isFixedLayoutType(type) && isValidEpisodeRange()) {
            root = if (episodeBean?.episodes != null) {
                LayoutInflater.from(context).inflate(R.layout.fragment_complete_episode, container, false)
            } else {
                LayoutInflater.from(context).inflate(R.layout.fragment_episode, container, false)
            }
        } else {
            root = LayoutInflater.from(context).inflate(R.layout.fragment_episode, container, false)
        }
        listEpisode = root.findViewById(R.id.list_episode)
        // Only load-more types react to scroll position; other types never page in data by
        // scrolling.
        if (isLoadMoreType(type)) {
            listEpisode.addOnScrollListener(scrollListener)
        }
        tvRetry = root.findViewById(R.id.tv_retry)
        listContent = root.findViewById(R.id.list_content)
        tvReloadFail = root.findViewById(R.id.tv_reload_fail)
        refreshLayout = root.findViewById(R.id.refresh_episode_list)
        pbLoading = root.findViewById(R.id.pb_loading)
        retryContainer = root.findViewById(R.id.retry_container)
        tabLayout = root.findViewById(R.id.detail_number_tab_layout)
        tabContainer = root.findViewById(R.id.tab_container)
        frameContainer = root.findViewById(R.id.frame_container)
        // Kept INVISIBLE so the tab row takes space but shows nothing until a tab's first refresh
        // succeeds in tabSelect.
        tabLayout?.visibility = View.INVISIBLE

        val activity = activity
        if (activity != null) {
            // Built from the display width in pixels; refreshAdapter reads its window width class
            // and LayoutColumnCalculator reads it for columns and padding.
            responsiveUIModel = ResponsiveUIModel(activity, LayoutGridWindowSize(0, 0))
            responsiveUIModel?.rebuild(resources.displayMetrics.widthPixels, 0)
        }
        designTheme = getDesignTheme()
        return root

    }

    /**
     * Binding stops silently when there are no arguments or no EpisodeBean under EPISODE_BEAN_KEY.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments ?: return
        val episodeBean: EpisodeBean = if (arguments[EPISODE_BEAN_KEY] is EpisodeBean) {
            arguments[EPISODE_BEAN_KEY] as EpisodeBean
        } else {
            return
        }
        var episodesList: MutableList<EpisodeBean.EpisodesBean>? =
            arguments[DATA_KEY] as? MutableList<EpisodeBean.EpisodesBean>
        sourcePageInfoEntity = if (arguments.containsKey(SOURCE_PAGE_INFO_KEY) && arguments[SOURCE_PAGE_INFO_KEY] is SourcePageInfoEntity) {
            arguments[SOURCE_PAGE_INFO_KEY] as SourcePageInfoEntity
        } else {
            null
        }
        // Without episodes in the arguments, the subclass cache for this sid is used; if that is
        // empty too, setAdapterForEpisodes will request them.
        if (episodesList == null) {
            episodesList = sid?.let { getCachedEpisodes(it)?.toMutableList() }
        }
        // Keeps four off-screen holders per type before recycling them.
        listEpisode.setItemViewCacheSize(4)
        setupStateView(mStateView)
        // The adapter exists before initObserver and initPageIndexView run, so observers and tab
        // selection can refresh it.
        setAdapterForEpisodes(listEpisode, episodeBean, sid, episodesList, sourcePageInfoEntity, type)
        initObserver()
        initPageIndexView()
    }

    /**
     * 设置StateView
     */
    private fun setupStateView(stateView: StateView) {
        // Type 2 forces a dark StateView regardless of the system's force-dark setting.
        if (type == 2) {
            stateView.setIsForceDarkAllow(false)
            stateView.setDarkMode(true)
            stateView.invalidateNightMode()
        }
    }

    @ColorInt
    private fun resolveColor(view: View, @ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(view.context, colorRes)
    }

    abstract fun initViewModel()

    abstract fun initObserver()

    abstract fun onEpisodeSelected(item: EpisodeBean.EpisodesBean, selectType: Int)

    /**
     * 当前播放的剧集
     */
    abstract fun getCurrentEpisode(): EpisodeBean.EpisodesBean?

    /**
     * 创建适配器并设置监听后回调
     */
    abstract fun updateViewState()

    /**
     * Reads type, sid and the episode bean; validEpisode is derived from the bean and this sid,
     * falling back to Int.MIN_VALUE.
     */
    private fun readArguments() {
        arguments?.let {
            type = it.getInt(TYPE_KEY)
            sid = it.getString(SID_KEY)
            YoliLog.debug(TAG, "onCreateView sid = $sid, type = $type")
            if (it[EPISODE_BEAN_KEY] is EpisodeBean) {
                val bean = it[EPISODE_BEAN_KEY] as EpisodeBean
                this.episodeBean = bean
                validEpisode = findValidEpisode(sid, bean) ?: Int.MIN_VALUE
            }
        }
    }

    /**
     * 读取缓存的Episodes
     * @param sid sid
     * @return List<EpisodesBean>
     */
    abstract fun getCachedEpisodes(sid: String): List<EpisodeBean.EpisodesBean>?

    /**
     * 刷新缓存的Episodes
     */
    abstract fun updateCachedEpisodes(sid: String, episodes: ArrayList<EpisodeBean.EpisodesBean>?)

    /**
     * 清除缓存的操作集
     */
    abstract fun clearOperateEpisodeCache(sid: String?)

    /**
     * Disposing the composite also makes any later addDisposable call dispose the added request
     * straight away, which is standard RxJava CompositeDisposable behaviour.
     */
    private fun disposeAll() {
        disposables?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    abstract fun getDesignTheme(): DesignThemeRes?

    fun setAdapterForEpisodes(
        nearRecyclerView: COUIRecyclerView,
        episodeBean: EpisodeBean?,
        sid: String?,
        episodes: MutableList<EpisodeBean.EpisodesBean>?,
        sourcePageInfo: SourcePageInfoEntity?,
        type: Int,
    ) {
        // Without an episode bean nothing is bound, and no adapter is created.
        if (episodeBean == null) {
            return
        }

        boldTypeface = Typeface.create(resources.getString(R.string.font_family_medium), Typeface.NORMAL)
        regularTypeface = Typeface.create(resources.getString(R.string.font_family_regular), Typeface.NORMAL)

        // Attaches the source page info so later reports on the bean carry it.
        episodeBean.reportContent?.sourcePageInfoEntity =
            sourcePageInfo
        // Every episode in the bean gets the subclass theme so holders can style themselves from
        // it.
        episodeBean.episodes?.forEach { item ->
            item.designThemeRes = getDesignTheme()
        }
        hideStateView()

        val adapter = PositiveAdapter(itemContext, type)

        // Paging through load-more cells is turned on only for a valid episode range.
        if (isLoadMoreType(type)) {
            adapter.setEnableLoadMore(this.isValidEpisodeRange())
        }

        this.adapter = adapter

        adapter.setCurrentEpisode(episodeBean)
        // Loading types get a fixed root height after layout, 48 dp for type 0 and 128 dp for type
        // 3, and use the inline retry text to reload.
        if (isLoadingType(type)) {
            root.post {
                val layoutParams = root.layoutParams
                layoutParams.height = getDp(if (type == 0) 48 else 128)
                root.layoutParams = layoutParams
            }
            tvRetry.setOnClickListener {
                refreshEpisodes(sid, type, tabIndex, LoadPageLocation.TAB.value, adapter, nearRecyclerView, sourcePageInfo)
            }
        } else if (!isFixedLayoutType(type) && !isLoadMoreType(type)) {
            // Types other than 0, 3, 4 and 5 reload through the base StateView's reload action.
            setOnReloadListener {
                refreshEpisodes(sid, type, tabIndex, LoadPageLocation.TAB.value, adapter, nearRecyclerView, sourcePageInfo)
            }
        } else {
            // Reached only for types 4 and 5, since types 0 and 3 take the first branch; these
            // also get pull-to-refresh paging.
            setOnReloadListener {
                refreshEpisodes(sid, type, tabIndex, LoadPageLocation.TAB.value, adapter, nearRecyclerView, sourcePageInfo)
            }
            // bind Refresh and load More
            initRefreshLayout()
        }
        updateViewState()
        // Paged types 1 and 2 with a valid range skip this, because their data arrives when
        // initPageIndexView selects a tab.
        if (!isValidEpisodeRange() || (type != 1 && type != 2)) {
            if (episodes == null) {
                // With no episodes at hand, the first page is requested on the first draw so the
                // list has its measured size.
                OneShotPreDrawListener.add(nearRecyclerView) {
                    refreshEpisodes(sid, type, 1, LoadPageLocation.TAB.value, adapter, nearRecyclerView, sourcePageInfo)
                }
            } else {
                listContent.doOnAttach {
                    // Given episodes are bound as soon as the view is attached, placed ahead of
                    // other queued messages.
                    it.handler?.postAtFrontOfQueue { refreshAdapter(adapter, episodes, nearRecyclerView, sourcePageInfo, type) }
                }
            }
        }

        // A design theme switches the reload text and spinner to fixed theme colours.
        if (designTheme != null) {
            tvReloadFail.setTextColor(tvReloadFail.resources.getColor(R.color.bg_COLORFUL, null))
            pbLoading.setCircleColor(resolveColor(pbLoading, R.color.text_c_003fdd))
        }
        tabContainer?.let { container ->
            OneShotPreDrawListener.add(container) {
                // Top margin of the tab container: 0 for types 0 and 3, 4 dp for type 4, 8 dp for
                // type 2 and 4 dp for type 1 when tabs are shown, otherwise 20 dp.
                val layoutParams = tabContainer?.layoutParams
                if (layoutParams is FrameLayout.LayoutParams) {
                    if (type != 0 && type != 3) {
                        if (type == 4) {
                            layoutParams.topMargin = getDp(4)
                        } else {
                            if (isPageIndexVisible()) {
                                if (type == 2) {
                                    layoutParams.topMargin = getDp(8)
                                }
                                if (type == 1) {
                                    layoutParams.topMargin = getDp(4)
                                }
                            } else {
                                layoutParams.topMargin = getDp(20)
                            }
                        }
                    } else {
                        layoutParams.topMargin = getDp(0)
                    }
                    tabContainer?.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * 设置上下拉刷新的监听器
     */
    private fun initRefreshLayout() {
        // Installs a loading boundary as both header and footer and wires pull gestures to
        // multiPurposeListener.
        refreshLayout?.apply {
            val footerBoundary = EpisodeLoadingBoundary(root.context)
            setRefreshFooter(footerBoundary)
            val headerBoundary = EpisodeLoadingBoundary(root.context)
            setRefreshHeader(headerBoundary)
            // Loading needs an explicit pull-up; reaching the end of the list does not start it.
            setEnableAutoLoadMore(false)
            setDragRate(0.6f)
            setReboundDuration(200)
            setReboundInterpolator(PathInterpolator(0.3f, 0.0f, 0.1f, 1.0f))
            setOnMultiPurposeListener(multiPurposeListener)
            // Type 5 forces both boundaries dark.
            if (type == 5) {
                footerBoundary.setForceDark(true)
                headerBoundary.setForceDark(true)
            }
        }
    }

    /**
     * Bolds and colours the chosen tab, cancels the previous tab's request, and reloads from the
     * tab's start episode after refreshDelay.
     */
    fun tabSelect(tab: COUITab) {
        // A tab without a start entry keeps the previous tabIndex.
        if (tabStartEpisodes.size > tab.position) {
            tabIndex = tabStartEpisodes[tab.position]
        }
        val now = (tab.customView)?.findViewById<TextView>(R.id.ett_header)
        now?.let {
            it.setTypeface(boldTypeface)
        }
        updateTabTextColor(tab, true)

        adapter?.let { adapter ->
            pageDisposable?.dispose()
            // The tab row becomes visible only after a non-empty result has been bound.
            refreshEpisodes(sid, type, tabIndex, LoadPageLocation.TAB.value, adapter, listEpisode, sourcePageInfoEntity, refreshDelay) {
                tabLayout?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Pull-up is turned off once the last episode is loaded and pull-down once the first is, both
     * judged from the adapter's current list.
     */
    fun updateRefreshEnabled() {
        val isLastLoaded = adapter?.let { PositionUtil.isLastEpisodeLoaded(it.getDataList(), validEpisode) } ?: false
        refreshLayout?.setEnableLoadMore(!isLastLoaded)
        val isFirstLoaded = adapter?.let { PositionUtil.isFirstEpisodeLoaded(it.getDataList()) } ?: false
        refreshLayout?.setEnableRefresh(!isFirstLoaded)
    }

    // 刷新剧集数据
    private fun refreshEpisodes(
        sid: String?,
        type: Int,
        tabIndex: Int,
        onPageLocation: Int,
        adapter: PositiveAdapter,
        listEpisode: COUIRecyclerView,
        sourcePageInfo: SourcePageInfoEntity?,
        delayMillis: Long = 0,
        onRefreshComplete: (() -> Unit)? = null,
    ) {
        // Does nothing without a sid or while the fragment has no view; otherwise the loading
        // state is shown before the request is made.
        if (sid != null && view != null) {
            showLoadingState(type)
            lifecycleScope.launch {
                if (delayMillis > 0) {
                    delay(delayMillis)
                }
                // A null Single from requestEpisodes ends the coroutine without subscribing or
                // tracking anything.
                val disposable = requestEpisodes(sid, tabIndex, onPageLocation)?.subscribe({ result ->
                    val episodes = result.data?.episodes()?.toMutableList()
                    // An empty or missing episode list is handled the same as a request error.
                    if (episodes.isNullOrEmpty()) {
                        showErrorState(type)
                    } else {
                        hideStateView()
                        refreshAdapter(adapter, episodes, listEpisode, sourcePageInfo, type)
                        onRefreshComplete?.invoke()
                    }
                }, {
                    showErrorState(type)
                }) ?: return@launch
                // Kept separately so tabSelect can cancel this request when another tab is chosen,
                // and also added to the shared composite for dismissal and destroy.
                pageDisposable = disposable
                addDisposable(disposable)
            }
        }
    }

    /**
     * Installs the episodes in the adapter, picks the layout manager for the type, scrolls to the
     * current episode and sets up exposure reporting.
     */
    fun refreshAdapter(
        adapter: PositiveAdapter,
        episodes: MutableList<EpisodeBean.EpisodesBean>,
        listEpisode: COUIRecyclerView,
        sourcePageInfo: SourcePageInfoEntity?,
        type: Int,
    ) {
        textPaint.textSize = getDp(14f).toFloat()
        listEpisode.apply {
            // While later episodes are still to come, a trailing operation entry is dropped and
            // the operation cache cleared.
            if (!PositionUtil.isLastEpisodeLoaded(episodes, validEpisode)) {
                val lastFeature = episodes.lastOrNull()
                if (lastFeature != null && lastFeature.isEpisodeOperate) {
                    episodes.removeLast()
                    clearOperateEpisodeCache(sid)
                }
            }
            // Items are set without notifying; assigning the adapter below makes the list bind
            // them.
            adapter.setItemsSilently(episodes, validEpisode)
            // Tops up the cache in both directions in the background; it returns at once for types
            // that don't page.
            lifecycleScope.launch {
                sid?.let {
                    loadMoreEpisodesAvoidEmptyCells(it)
                }
            }
            updateRefreshEnabled()
            // Types 0 and 3 scroll horizontally with spacing decoration; types 4 and 5 are
            // vertical lists; every other type gets a grid.
            val layoutManager = when (type) {
                0, 3 -> {
                    RecyclerViewUtils.addSpacingDecoration(this, getDp(8), gutterWidth, 0, getDp(14))
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }

                4 -> {
                    val widthValue = responsiveUIModel?.windowSizeClass()?.windowWidthSizeClass
                    // Type 4 padding is 16 dp on compact-width windows and 24 dp otherwise,
                    // published on the bus so other views can match it.
                    val paddingHorizontal = if (widthValue == WindowWidthSizeClass.Compact) {
                        getDp(16)
                    } else {
                        getDp(24)
                    }
                    setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom)
                    LiveDataBus.get().with("event_pop_number_padding", Int::class.java).setValue(paddingHorizontal)
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                }

                5 -> LinearLayoutManager(context, RecyclerView.VERTICAL, false)

                else -> getGridLayoutManager(this, adapter, type)
            }
            this.layoutManager = layoutManager
            this.adapter = adapter
            // Scrolling happens after the layout manager is set, since scrollToSelectedEpisode
            // returns early without one.
            scrollToSelectedEpisode(adapter.getEpisodes(), this, type)
            // Exposure reports are wired only when source page info was given.
            sourcePageInfo?.let { sourcePageCache ->
                adapter.addOutPercent(211, 0.01f)
                    .setExposureFunc(object : AbsExposedAdapter.ExposureListener<EpisodeBean.EpisodesBean> {
                        override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<EpisodeBean.EpisodesBean>>) {
                            for (item in items) {
                                reportExposure(item, sourcePageCache)
                            }
                        }
                    }, ExposureFilter())
            }
        }
    }

    /**
     * Grid columns, side padding and gutter come from LayoutColumnCalculator except for types 2
     * and 7, which use 5 columns, 8 dp padding and the 11 dp gutter.
     */
    private fun getGridLayoutManager(recyclerView: RecyclerView, positiveAdapter: PositiveAdapter, type: Int): RecyclerView.LayoutManager {
        val calculator = LayoutColumnCalculator(recyclerView, responsiveUIModel)
        val lineColumnCount: Int
        val padding: Int
        val gutter: Int
        if (type != 2 && type != 7) {
            lineColumnCount = calculator.columnCount()
            padding = calculator.padding(true)
            gutter = defaultGutter
        } else {
            lineColumnCount = 5
            padding = getDp(8)
            gutter = compactGutter
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "lineColumnCount = $lineColumnCount, padding = $padding, gutter = $gutter")
        }
        // The chosen padding is published on the bus channel that setPopNumberPadding and type 4
        // also write.
        LiveDataBus.get().with("event_pop_number_padding", Int::class.java).setValue(padding)
        tabLayout?.let {
            val params = it.layoutParams as LinearLayout.LayoutParams
            // Shifts the tab row so its first tab lines up with the grid despite the tab margin:
            // padding 24 and margin 10 give a left margin of 14.
            params.leftMargin = padding - tabMargin
            it.layoutParams = params
        }
        recyclerView.setPadding(padding, 0, padding, recyclerView.paddingBottom)
        // Removes the decoration at index 0 before adding a new one, so each call leaves the
        // decoration count unchanged when one was already there.
        if (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
        recyclerView.addItemDecoration(FilmPopNumberItemDecoration(lineColumnCount, gutter))
        return RecyclerViewLayoutManagers.createGridLayoutWithLookup(recyclerView, lineColumnCount, object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Cells of view type 11 take a whole row; every other cell takes one column.
                return if (positiveAdapter.getItemViewType(position) == 11) lineColumnCount else 1
            }
        })
    }

    /**
     * Publishes the same padding getGridLayoutManager would use, without rebuilding the layout.
     */
    fun setPopNumberPadding(recyclerView: RecyclerView) {
        val calculator = LayoutColumnCalculator(recyclerView, responsiveUIModel)
        val padding = if (type != 2 && type != 7) {
            calculator.padding(true)
        } else {
            getDp(8)
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "setPopNumberPadding padding = $padding")
        }
        LiveDataBus.get().with("event_pop_number_padding", Int::class.java).setValue(padding)
    }

    /**
     * Builds one content exposure report for an item; operation entries and normal episodes fill
     * different fields.
     */
    private fun reportExposure(data: AbsExposedAdapter.ExposureItem<EpisodeBean.EpisodesBean>, sourcePageCache: SourcePageInfoEntity) {
        val param = HashMap<String, String>()
        param["category"] = "longVideo"
        param["issuedReason"] = "operator_insert"
        param["position"] = data.position.toString()
        param["showTime"] = data.startTimeMillis.toString()
        param["totalTime"] = data.dataInfo.duration.toString()
        param["sid"] = data.dataInfo.sid
        param["sidName"] = data.dataInfo.title
        param["strategyID"] = data.dataInfo.strategyId

        //增加剧集来源字段的上报
        adapter?.getCurrentEpisode()?.metadata?.source?.let { source ->
            param.put("contentProvider", source)
        }
        if (data.dataInfo.isEpisodeOperate) {
            param["positionType"] = "episode_resource"
            param["docID"] = data.dataInfo.sid
            param["contentProvider"] = data.dataInfo.copyrightCode
            param["classID"] = data.dataInfo.contentType
            val watchType = data.dataInfo.watchType
            // watchType must be a parsable integer; 2 maps to "12" and any other value to "10".
            param["clipFrom"] =
                if (Integer.parseInt(watchType) == 2) "12" else "10"
            sourcePageCache.apply {
                moduleType = "episode_resource"
                moduleID = data.dataInfo.selectionOperationCode
                moduleTitle = data.dataInfo.selectionOperationTitle
            }
        } else {
            // Normal episodes use vid as docID, or eid when vid is empty.
            param["positionType"] = "content_list"
            param["partVideoID"] = data.dataInfo.linkValue
            param["title"] = data.dataInfo.title
            param["docID"] = if (TextUtils.isEmpty(data.dataInfo.vid)) {
                data.dataInfo.eid
            } else {
                data.dataInfo.vid
            }
            param["clipFrom"] = ChannelCodeMapper.mapCode(data.dataInfo.featureType)
        }

        FilmEventReportUtil.reportContentExposure(sourcePageCache, param)

    }

    /**
     * 将列表定位到当前播放的剧集
     */
    private fun scrollToSelectedEpisode(episodesBeans: MutableList<EpisodeBean.EpisodesBean>, listEpisode: COUIRecyclerView, type: Int) {
        // Every branch needs a layout manager, and types 0, 3, 4 and 5 cast it to
        // LinearLayoutManager.
        if (listEpisode.layoutManager == null) {
            return
        }
        when (type) {
            0, 3 -> {
                // Outside a valid range, nothing scrolls when the current episode is absent or, if
                // the current episode has a listType, when the found item's listType differs.
                var filterEpisodePosi = findEpisodeIndex(episodesBeans)
                if (!isValidEpisodeRange()) {
                    if (filterEpisodePosi < 0) {
                        return
                    } else {
                        val currentEpisode = getCurrentEpisode()
                        val item = episodesBeans[filterEpisodePosi]
                        if (currentEpisode?.listType.hasText() && item.listType != currentEpisode?.listType) {
                            return
                        }
                    }
                } else if (filterEpisodePosi < 0) {
                    // In a valid range with no match, a non-empty list is aimed at index 1, just
                    // past the load-more cell.
                    if (episodesBeans.isEmpty()) {
                        return
                    }
                    // 首项为加载更多，定位到其后的第一项
                    filterEpisodePosi = 1
                }
                // Uses the shorter of the app's width and height, so the offset is the same in
                // either orientation.
                val screenWidth = minOf(ScreenUtils3.getAppScreenWidth(itemContext.activity), ScreenUtils3.getAppScreenHeight(itemContext.activity))
                // Places the target item (screenWidth - 55 dp) / 2 from the left edge, or
                // (screenWidth - 140 dp) / 2 for type 3.
                var offset = (screenWidth - getDp(55)) / 2
                if (3 == type) {
                    offset = (screenWidth - getDp(140)) / 2
                }
                // Near a load-more cell the centring offset is replaced so the list does not open
                // with the cell shown.
                if (isValidEpisodeRange()) {
                    offset = adjustScrollOffset(offset, episodesBeans, filterEpisodePosi)
                }
                val layoutManager = listEpisode.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(filterEpisodePosi, offset)
            }

            4, 5 -> {
                // Vertical types show two items above the current one, or the top when it is among
                // the first two.
                val filterEpisodePosi = findEpisodeIndex(episodesBeans)
                if (filterEpisodePosi < 0) {
                    return
                }
                val layoutManager = listEpisode.layoutManager as LinearLayoutManager
                val targetPosition = if (filterEpisodePosi >= 2) filterEpisodePosi - 2 else 0 // 显示最新集的上部的视频
                layoutManager.scrollToPosition(targetPosition)
            }

            // Grid types scroll after layout, by whole rows: each cell is 48 dp plus 8 dp, and the
            // current row is centred vertically.
            1, 2 -> {
                listEpisode.post {
                    val itemSize = getDp(48) + getDp(8)
                    val contentWidth = listEpisode.measuredWidth - listEpisode.paddingLeft - listEpisode.paddingRight
                    val measuredHeight = listEpisode.measuredHeight
                    // Example with 56 px cells, 5 columns, index 23 and a 600 px list: row 4 gives
                    // 4 * 56 - 300 + 28 = -48, so nothing scrolls.
                    val scrollY = findEpisodeIndex(episodesBeans) / (contentWidth / itemSize) * itemSize - measuredHeight / 2 + itemSize / 2
                    if (scrollY > 0) {
                        listEpisode.scrollBy(0, scrollY)
                    }
                }
            }
        }
    }

    /**
     * Returns the first index whose vid, eid and sid key matches the current episode under
     * PositionUtil's rules, or -1 when none does.
     */
    private fun findEpisodeIndex(episodes: List<EpisodeBean.EpisodesBean>): Int {
        val currentEpisodeBean = getCurrentEpisode()
        val referenceKey: Triple<String?, String?, String?> = Triple(currentEpisodeBean?.vid, currentEpisodeBean?.eid, currentEpisodeBean?.sid)
        return episodes.indexOfFirst { episode ->
            val targetKey: Triple<String?, String?, String?> = Triple(episode.vid, episode.eid, episode.sid)
            PositionUtil.isSameEpisodeKey(referenceKey, targetKey, episode.isFeatureVideo)
        }
    }

    /**
     * Returns the offset unchanged when no children are laid out, and asks onPageEnter to scroll
     * again on the next draw.
     */
    private fun adjustScrollOffset(offset: Int, episodes: List<EpisodeBean.EpisodesBean>, filterEpisodePosi: Int): Int {
        var adjustedOffset = offset
        if (listEpisode.childCount == 0) {
            OneShotPreDrawListener.add(listEpisode) {
                onPageEnter()
            }
            return adjustedOffset
        }
        if (episodes.size >= 1) {
            // The middle child's width stands in for every item's width.
            val itemWidth = listEpisode.getChildAt(listEpisode.childCount / 2).width
            if (itemWidth != 0) {
                // Number of items that fit in the offset, plus one. Example: offset 400, gutter
                // 20, item 140 give 400 / 160 + 1 = 3.
                val maxOffsetLimit = adjustedOffset / (gutterWidth + itemWidth) + 1
                val position = if (filterEpisodePosi < 1) 1 else filterEpisodePosi
                // Near a leading load-more cell, the target is placed after position - 1 items
                // from the start; in the example, position 2 with 8 px spacing gives 8 + 148 =
                // 156.
                if (episodes[0].episodeStyle == "11" && position <= maxOffsetLimit) {
                    adjustedOffset = edgeSpacing + (position - 1) * (itemWidth + edgeSpacing)
                } else if (episodes[episodes.size - 1].episodeStyle == "11" && position >= episodes.size - 1 - maxOffsetLimit) {
                    // Near a trailing load-more cell, the offset is counted back from the list
                    // width by the items after the target.
                    adjustedOffset = listEpisode.width - (episodes.size - 1 - position) * (edgeSpacing + itemWidth) - gutterWidth
                }
            }
        }
        return adjustedOffset
    }

    override fun onPageEnter() {
        // Re-scrolls to the current episode once arguments are read and an adapter exists.
        if (-1 != type) {
            adapter?.let {
                val episodes = it.getEpisodes()
                scrollToSelectedEpisode(episodes, listEpisode, type)
            }
        }
    }

    override fun onDestroy() {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "${javaClass.simpleName} fragment destroy")
        }
        // Clears the ad dialog listener held by the enclosing media fragment before requests are
        // disposed.
        findMediaFragment(this)?.getFlowerAdHelper()?.clearDialogAdListener()
        disposeAll()
        super.onDestroy()
    }

    /**
     * 当前集数不在已缓存的正片范围内时，用adapter中的数据更新缓存并返回false，否则返回true
     */
    fun refreshCacheEpisodesBean(entity: EpisodeBean.EpisodesBean): Boolean {
        // 只处理非加载更多类型的正片
        if (isLoadMoreType(type)) {
            return true
        }
        // Only feature type 1 is checked; every other feature type returns true.
        if (entity.featureType != 1) {
            return true
        }
        // 获取当前缓存剧集的范围
        val episodes = sid?.let { getCachedEpisodes(it) } ?: return true
        // The cached range runs from the first entry's episode to the last non-operation entry's
        // episode; an empty cache returns true.
        val maxEpisode = episodes.lastOrNull { !it.isEpisodeOperate }?.episode ?: return true
        val minEpisode = episodes.firstOrNull()?.episode ?: return true
        //如果当前集数在范围内，则不处理
        if (entity.episode in minEpisode..maxEpisode) {
            // Example: cache covering 1 to 100 and episode 60 returns true here; episode 150 goes
            // on to copy the adapter's list into the cache.
            YoliLog.info(TAG, "refreshCacheEpisodesBean skip for ${entity.episode} is load in view model")
            return true
        }
        // 将adapter中的数据更新到缓存中
        val dataList = adapter?.getEpisodes()?.toCollection(ArrayList())
        if (!dataList.isNullOrEmpty()) {
            updateCachedEpisodes(sid = entity.sid, episodes = dataList)
        } else {
            YoliLog.info(TAG, "refreshCacheEpisodesBean failed for data empty")
        }
        // Returns false once the episode was found outside the cached range, whether or not the
        // cache could be updated.
        return false
    }

    /**
     * Removes only the first episode whose ad uid matches, from the list the adapter returns, and
     * notifies that position.
     */
    fun removeAdEpisode(adUid: String) {
        adapter?.let { adapter ->
            val episodes = adapter.getEpisodes()
            if (episodes.isEmpty()) {
                return
            }
            for ((index, item) in episodes.withIndex()) {
                if (TextUtils.equals(item.transAdInfo?.uniqueAd?.adUid, adUid)) {
                    episodes.removeAt(index)
                    adapter.notifyItemRemoved(index)
                    return
                }
            }
        }
    }

    fun initPageIndex() {
        val currentEpisode = getCurrentEpisode()
        // Only runs when the current episode belongs to this fragment's sid; otherwise pageIndex
        // keeps its value.
        if (currentEpisode?.sid == sid) {
            val ranges = pageRanges
            if (!ranges.isNullOrEmpty()) {
                val index = ranges.indexOfFirst { range ->
                    val episode = currentEpisode?.episode ?: 0
                    episode in range.first..range.second
                }
                // An episode outside every range gives -1, which is raised to the first tab.
                pageIndex = maxOf(index, 0)
                return
            }
            if (currentEpisode != null) {
                val episode = currentEpisode.episode
                // Episode 0 maps to page 0; otherwise pages hold PAGE_SIZE episodes, so 100 is
                // page 0 and 101 is page 1.
                pageIndex = if (episode == 0) {
                    YoliLog.debug(TAG, "episode = 0")
                    0
                } else {
                    (episode - 1) / PAGE_SIZE
                }
                YoliLog.debug(TAG, "initPageIndex = $pageIndex")
            }
        }
    }

    /**
     * Builds the tab row from pageRanges when present, otherwise from validEpisode.
     */
    fun initPageTabs() {

        // 计算要创建tab的范围,用作分区导航
        val ranges = pageRanges
        when {
            !ranges.isNullOrEmpty() -> addTabsFromRanges(ranges)
            else -> addTabsFromEpisodeCount()
        }
    }

    /**
     * Adds one unselected tab per range; the selected one is chosen later from pageIndex.
     */
    private fun addTabsFromRanges(ranges: List<Pair<Int, Int>>) {
        ranges.forEachIndexed { index, range ->

            tabLayout?.newTab()?.setCustomView(R.layout.item_tab)?.let { tab ->
                tabStartEpisodes.add(range.first)
                // A range starting at 0 is labelled from 1, while tabStartEpisodes keeps the raw 0
                // for the request.
                val first = if (range.first == 0) 1 else range.first
                val tabText = "$first-${range.second}"
                tab.customView?.findViewById<TextView>(R.id.ett_header)?.apply {
                    text = tabText
                    updateTabTextColor(tab, false)
                    tabLayout?.addTab(tab.updateTabView(), false)
                }
            }
        }
    }

    /**
     * Example with 250 episodes: two full pages plus 50 left over make three tabs labelled 1-100,
     * 101-200 and 201-250.
     */
    private fun addTabsFromEpisodeCount() {

        val totalEpisodes = validEpisode
        var pageCount = totalEpisodes / PAGE_SIZE
        var lastPageSize = totalEpisodes % PAGE_SIZE
        // A whole multiple such as 300 keeps three pages and treats the last as full.
        if (lastPageSize != 0) {
            pageCount++
        } else {
            lastPageSize = PAGE_SIZE
        }
        var startEpisode = 1
        var endEpisode = PAGE_SIZE
        for (page in 1..pageCount) {
            tabLayout?.newTab()?.setCustomView(R.layout.item_tab)?.let { tab ->
                tabStartEpisodes.add(startEpisode)
                val tabText = "$startEpisode-$endEpisode"
                tab.customView?.findViewById<TextView>(R.id.ett_header)?.apply {
                    val name = tabText
                    setText(name)
                    updateTabTextColor(tab, false)
                    // The end for the next tab is worked out one step early: the label for the
                    // last page is page * PAGE_SIZE + lastPageSize when the next page is the last
                    // one.
                    val nextEndEpisode = if (page == pageCount - 1) {
                        page * PAGE_SIZE + lastPageSize
                    } else {
                        (page + 1) * PAGE_SIZE
                    }
                    tabLayout?.addTab(tab.updateTabView(), false)
                    startEpisode = endEpisode + 1
                    endEpisode = nextEndEpisode
                }
            }
        }
    }

    /**
     * 根据选中状态和主题设置tab文字颜色
     */
    fun updateTabTextColor(tab: COUITab, isSelected: Boolean) {
        // Type 2 uses fixed colours; other types use the design theme's color5 and color2 when a
        // theme exists, or default colours when none does.
        val tabTextView = tab.customView?.findViewById<TextView>(R.id.ett_header)
        val context = AppContextHolder.getInstance().getContext()
        if (type == 2) {
            val color = if (isSelected) {
                ResourceUtils.getColorFromContext(context, R.color.component_popular_chord_right_now_tab_line_color)
            } else {
                ResourceUtils.getColorFromContext(context, R.color.component_popular_chord_tab_color)
            }
            tabTextView?.setTextColor(color)
        } else {
            val theme = designTheme
            if (theme == null) {
                val color = if (isSelected) {
                    ResourceUtils.getColorFromContext(context, R.color.component_episode_tab_select_color)
                } else {
                    ResourceUtils.getColorFromContext(context, R.color.component_episode_tab_color)
                }
                tabTextView?.setTextColor(color)
            } else if (tabTextView != null) {
                if (isSelected) {
                    tabTextView.setTextColor(theme.color5)
                } else {
                    tabTextView.setTextColor(theme.color2)
                }
            }
        }
    }

    /**
     * 剩余量不足时的加载阈值
     */
    private fun isNeedLoadMoreEpisodesFillEmptyCells(sid: String, loadedSize: Int = 0): Boolean {
        // A missing cache returns false, which ends every fill loop at once.
        val episodes = getCachedEpisodes(sid)
        if (episodes == null) {
            YoliLog.warn(TAG, "tryLoadMoreEpisodesIfNeed for no any Episode for sid:$sid")
            return false
        }
        // True while the cache has grown by fewer than preloadThreshold entries past loadedSize.
        // Example: 120 cached and 100 before loading gives 20, so loading continues.
        return episodes.size - loadedSize < preloadThreshold
    }

    /**
     * 按方向加载更多剧集，加载量不足时继续加载，最多尝试preloadThreshold次
     */
    private suspend fun loadMoreEpisodesForDirection(sid: String?, onPageLocation: LoadPageLocation): Boolean {
        // Example: starting from 100 cached entries, loads repeat until 130 or more are cached or
        // 30 attempts are used.
        var defaultRemainItem = preloadThreshold
        if (sid == null) {
            YoliLog.info(TAG, "loadMoreEpisodesForDirection error for sid is null")
            return false
        }
        val beforeLoadListSize: Int = getCachedEpisodes(sid)?.size ?: 0
        var isSuccess: Boolean
        // A do-while makes at least one attempt; the result of the last attempt is returned, and
        // false when there is no adapter.
        do {
            isSuccess = adapter?.loadMoreForDirection(sid, onPageLocation, validEpisode) ?: false
            defaultRemainItem--
        } while (isNeedLoadMoreEpisodesFillEmptyCells(sid, beforeLoadListSize) && defaultRemainItem > 0)
        return isSuccess
    }

    /**
     * Loads next pages, then previous pages, until the cache holds preloadThreshold entries or
     * each direction has made 30 attempts, then re-scrolls to the current episode.
     */
    suspend fun loadMoreEpisodesAvoidEmptyCells(sid: String) {
        //只针对加载更多的类型
        if (!isLoadMoreType(type) || !isValidEpisodeRange()) {
            return
        }
        var defaultRemainItem = preloadThreshold
        while (isNeedLoadMoreEpisodesFillEmptyCells(sid) && defaultRemainItem > 0) {
            adapter?.loadMoreForDirection(sid, LoadPageLocation.NEXT_PAGE, validEpisode)
            defaultRemainItem--
        }

        defaultRemainItem = preloadThreshold
        while (isNeedLoadMoreEpisodesFillEmptyCells(sid) && defaultRemainItem > 0) {
            adapter?.loadMoreForDirection(sid, LoadPageLocation.PRE_PAGE, validEpisode)
            defaultRemainItem--
        }
        onPageEnter()
    }

    fun invalidateItemDecorations() {
        lifecycleScope.launch {
            // RecyclerView rejects invalidateItemDecorations during a layout pass, so this waits
            // by hopping to a background dispatcher and back until the layout finishes.
            while (listEpisode.isComputingLayout) {
                withContext(Dispatchers.Default) {
                    yield()
                }
            }
            listEpisode.invalidateItemDecorations()
        }
    }

    /**
     * 使用 disposable 来管理加载请求
     */
    fun addDisposable(disposable: Disposable) {
        // The composite is created on first use and shared by every tracked request until
        // disposeAll.
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables?.add(disposable)
    }

    private val refreshDelay: Long
        get() = when (type) {
            // Types 1 and 4 wait 400 ms before a tab request unless pendingTabIndex is set, when
            // every type waits 100 ms; other types otherwise don't wait.
            1, 4 -> if (pendingTabIndex < 0) 400L else 100L
            else -> if (pendingTabIndex < 0) 0L else 100L
        }

    /**
     * The indicator uses the theme's color5 when a theme exists, otherwise the type 2 colour or
     * the default selected colour.
     */
    private fun updateTabIndicatorColor() {
        tabLayout?.let {
            val context = AppContextHolder.getInstance().getContext()
            val color = when (designTheme) {
                null -> when (type) {
                    2 -> ResourceUtils.getColorFromContext(
                        context,
                        R.color.component_popular_chord_right_now_tab_line_color
                    )

                    else -> ResourceUtils.getColorFromContext(
                        context,
                        R.color.component_episode_tab_select_color
                    )
                }

                else -> designTheme?.color5 ?: ResourceUtils.getColorFromContext(
                    context,
                    R.color.component_episode_tab_select_color
                )
            }

            it.setSelectedTabIndicatorColor(color)
        }
    }

    private fun initPageIndexView() {
        YoliLog.debug(TAG, "updatePagIndex validEpisode = $validEpisode, type = $type")
        // Without a valid range or for types other than 1 and 2, the tab row is removed from
        // layout entirely.
        if (!isPageIndexVisible()) {
            YoliLog.debug(TAG, "ignore page function")
            tabLayout?.visibility = View.GONE
            return
        }
        tabLayout?.let {
            updateTabIndicatorColor()
            it.setTabMinMargin(tabMargin)
            // Clearing first keeps a repeated call from stacking tab listeners.
            it.clearOnTabSelectedListeners()
            val context = it.context
            val appScreenWidth = ScreenUtils3.getAppScreenWidth(context as? Activity)
            it.setRequestedTabMaxWidth(appScreenWidth)
            // Ranges must be loaded before pageIndex and the tabs can be built, and the listener
            // is added before select so that selecting pageIndex runs tabSelect and loads that
            // tab's episodes.
            lifecycleScope.launch {
                pageRanges = loadPageRanges(sid)
                initPageIndex()
                initPageTabs()
                it.addOnTabSelectedListener(object : COUITabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: COUITab) {
                        tabSelect(tab)
                    }

                    override fun onTabUnselected(tab: COUITab) {
                        // Deselected tabs go regular and selected ones go bold, as set in
                        // tabSelect.
                        tab.customView?.findViewById<TextView>(R.id.ett_header)?.typeface = regularTypeface
                        updateTabTextColor(tab, false)
                    }

                    override fun onTabReselected(tab: COUITab) {
                    }
                })
                it.getTabAt(pageIndex)?.select()
            }
        }
    }

    /**
     * Tabs exist only for types 1 and 2 with 101 to 10000 valid episodes.
     */
    private fun isPageIndexVisible() = isValidEpisodeRange() && (type == 1 || type == 2)

    /**
     * The adapter reports the load-more cell here; a hidden cell clears the reference.
     */
    fun setLoadMoreViewHolder(loadViewHolder: LoadMoreHolderBuilder.ViewHolder, visible: Boolean) {
        loadMoreViewHolder = when (visible) {
            true -> loadViewHolder
            false -> null
        }
        // While the list is idle, the cell is kept INVISIBLE, matching the scroll listener's idle
        // state.
        if (listEpisode.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            setStateViewVisible(false)
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the cell keeps its place in the layout.
     */
    private fun setStateViewVisible(visibility: Boolean) {
        getLoadMoreItemView()?.apply {
            this.visibility = if (visibility) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun getLoadMoreItemView(): View? {
        return loadMoreViewHolder?.itemView
    }

    /**
     * Returns inclusive episode ranges for the tabs, or null or empty to fall back to PAGE_SIZE
     * pages.
     */
    abstract suspend fun loadPageRanges(sid: String?): List<Pair<Int, Int>>?

    abstract fun requestEpisodes(sid: String, onPageIndex: Int, pageIndex: Int): Single<ResultData<EpisodeBean.Episodes>>?

}
