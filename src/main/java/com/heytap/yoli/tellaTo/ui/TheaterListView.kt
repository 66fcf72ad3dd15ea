/*
 * A FrameLayout that shows a three-column grid of drama entries fed by view states from
 * TellaToHomeViewModel. bind stores the view model, item context and page id, starts observing the
 * view model's LiveData and sets up the state view, grid and load-more footer; it must run before
 * setCategories, whose cache path uses the lateinit adapter. Each emitted state goes through
 * handleListData, which picks either the full-screen status view or the refreshable list and
 * copies loaded items into FeedCategoryCache under the joined category string. Returning to a
 * category with cached items restores them without a request, and dragging the footer asks the
 * view model for the next page.
 */
package com.heytap.yoli.tellaTo.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.heytap.config.utils.TellaToLogger
import com.heytap.video.pb.pojo.common.TellaToCategory
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.extendskt.doOnGlobalLayout
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.playlet.databinding.TellaToFragmentHomeListBinding
import com.heytap.yoli.ellatia.utils.NetworkUtils
import com.heytap.yoli.tellaTo.ui.adapter.TellaToListAdapter
import com.heytap.yoli.tellaTo.utils.FeedCategoryCache
import com.heytap.yoli.tellaTo.utils.TellaToStatReporter
import com.heytap.yoli.tellaTo.utils.getDeepUrl
import com.heytap.yoli.tellaTo.utils.setDeepUrl
import com.heytap.yoli.tellaTo.viewmodel.TellaToHomeViewModel
import com.heytap.yoli.tellaTo.viewmodel.TellaToViewState
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import app.common3.BuildFlags
import adapteritem.ItemContext
import tellato.state.TellaToListState
import ui.refresh.configureRebound

/**
 * 独立的剧场列表组件，包含完整的刷新加载、状态管理功能
 */
class TheaterListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    companion object {
        private const val TAG = "TheaterListView"
    }

    /**
     * Inflated in init and attached to this view, so every helper can use it as soon as the
     * constructor returns.
     */
    private var binding: TellaToFragmentHomeListBinding
    private var viewModel: TellaToHomeViewModel? = null
    private var itemContext: ItemContext? = null
    private lateinit var adapter: TellaToListAdapter

    /**
     * Non-null only when exactly one category is set, because it comes from the third value of
     * categoryInfo.
     */
    private var categoryId: Int? = null
    private var categories = mutableListOf<TellaToCategory>()
    private var pageId: String? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = TellaToFragmentHomeListBinding.inflate(inflater, this, true)
    }

    /**
     * Reports a drama impression with a fixed source label, the adapter position and the deep url;
     * a missing categoryId is sent as 0.
     */
    private fun reportDramaExposure(
        tellaToEntity: UnifiedTellaToEntity,
        position: Int,
        deepUrl: String?
    ) {
        TellaToStatReporter.reportDramaShow(
            tellaToEntity.drama,
            "short_drama_three_column_waterfall_flow",
            position,
            deepUrl,
            categoryId ?: 0
        )
    }

    /**
     * Hides the scroll container and status overlay and shows the refresh layout before running
     * block, so block's footer changes apply to a visible list.
     */
    private fun showRefreshLayout(block: () -> Unit) {
        binding.scrollView.setVisibility(GONE)
        binding.stateView.hideStateView()
        binding.refreshLayout.setVisibility(VISIBLE)
        block()
    }

    private fun showNetworkError() {
        binding.stateView.showNetworkErrorView()
        binding.stateView.setOnRetryClickListener(object : STPageStatusView.OnRetryClickListener {
            override fun onClick(view: View, isClickShowComment: Boolean) {
                loadFirstPage()
            }
        })
    }

    /**
     * 增加列表结束footer
     */
    private fun appendNoMoreItem() {
        // handleListData can reach this for several states with no more data; the guard keeps the
        // footer from being added twice.
        if (hasNoMoreItem()) {
            return
        }
        // The footer is an anonymous entity with an empty id whose style type is the only thing
        // hasNoMoreItem checks.
        adapter.addData(
            listOf(
                object : DrareVanContentEntity(
                    "",
                    StyleServerType.ELLATIA_NO_MORE_ITEM.type
                ) {
                    override var articleId: String = ""
                }
            )
        )
    }

    private fun showNoNetwork() {
        binding.stateView.showNoNetworkView()
        binding.stateView.setOnRetryClickListener(object : STPageStatusView.OnRetryClickListener {
            override fun onClick(view: View, isClickShowComment: Boolean) {
                // With the network back a tap reloads the first page; otherwise it opens the
                // system network settings.
                if (isClickShowComment) {
                    loadFirstPage()
                } else {
                    NetworkUtils.openNetworkSettings()
                }
            }
        }, false)
    }

    /**
     * The refresh layout goes INVISIBLE rather than GONE, so it keeps its layout while the status
     * view covers the screen.
     */
    private fun showScrollContent(block: () -> Unit) {
        binding.scrollView.setVisibility(VISIBLE)
        binding.refreshLayout.setVisibility(INVISIBLE)
        block()
    }

    /**
     * An empty drawerList means nothing is listed yet, so loading, error and empty are shown full
     * screen; otherwise only the load-more footer state changes.
     */
    private fun updateViewByViewState(state: TellaToListState) {
        if (state.drawerList.isEmpty()) {
            when {
                state.isLoading -> {
                    showScrollContent {
                        binding.stateView.showLoadingCircleView()
                    }
                }

                // On error, a live connection gets the retry screen and a missing one gets the
                // no-network screen, which can open system settings.
                state.isError ->
                    if (NetworkUtils.isNetworkAvailable()) {
                        showScrollContent {
                            showNetworkError()
                        }
                    } else {
                        showScrollContent {
                            showNoNetwork()
                        }
                    }

                else -> showScrollContent {
                    binding.stateView.showEmptyView()
                }
            }
        } else {
            val category = categoryKey
            when {
                // A load with items already on screen leaves the current list and footer as they
                // are.
                state.isLoading -> {
                    // nothing
                }

                // finishLoadMore(false) marks the page as failed, while load-more stays enabled
                // and the cache keeps hasMore true, so the user can drag again to retry.
                state.isError ->
                    showRefreshLayout {
                        binding.refreshLayout.setEnableLoadMore(true)
                        FeedCategoryCache.setHasMoreInCategory(category, true)
                        binding.refreshLayout.finishLoadMore(false)
                    }

                state.isHasMore -> {
                    showRefreshLayout {
                        binding.refreshLayout.finishLoadMore()
                        FeedCategoryCache.setHasMoreInCategory(category, true)
                        binding.refreshLayout.setEnableLoadMore(true)
                    }
                }

                else -> {
                    showRefreshLayout {
                        binding.refreshLayout.finishLoadMore()
                        FeedCategoryCache.setHasMoreInCategory(category, false)
                        binding.refreshLayout.setEnableLoadMore(false)
                    }
                }
            }
        }
    }

    /**
     * Joins every oppoCategory with commas and drops the trailing comma. For example, categories
     * "a" and "b" give ("a,b", first version, null), one category "a" with id 7 gives ("a", its
     * version, 7), and an empty list gives three nulls.
     */
    private val categoryInfo: Triple<String?, Int?, Int?>
        get() {
            if (categories.isEmpty()) {
                return Triple(null, null, null)
            }
            val sb = StringBuilder()
            val firstCategory = categories.first()
            categories.forEach {
                sb.append(it.oppoCategory)
                sb.append(",")
            }
            sb.deleteAt(sb.length - 1)
            return Triple(
                sb.toString(),
                firstCategory.version,
                if (categories.size == 1) firstCategory.id else null
            )
        }

    /**
     * With no categories set, the key falls back to the cache's current category.
     */
    private val categoryKey: String
        get() = categoryInfo.first ?: FeedCategoryCache.getCurrentCategory()

    private fun handleListData(state: TellaToListState) {
        if (BuildFlags.isDebug) {
            TellaToLogger.debugText(TAG, "handleListData: $state")
        }
        updateViewByViewState(state)
        // A loading state only updates the views; the data is left alone until a final state
        // arrives.
        if (state.isLoading) {
            return
        }
        val category = categoryKey
        // A finished load-more appends just the new page, while any other final state replaces the
        // whole list with drawerList; the cache is appended in both cases.
        if (state.isLoadMoreFinish) {
            adapter.addData(state.pageList)
            FeedCategoryCache.appendFeeds(category, state.pageList)
        } else {
            val drawerItems = state.drawerList
            adapter.setData(drawerItems)
            FeedCategoryCache.appendFeeds(category, drawerItems)
            // 刷新列表时，需要重新填充和上报上屏数据
            binding.recyclerDrama.doOnGlobalLayout {
                adapter.fillAndTryExposureItem()
            }
        }
        // The footer is added after the data, so it always ends the list, whether the list was
        // replaced or extended.
        if (!state.isHasMore) {
            appendNoMoreItem()
        }
    }


    /**
     * True only when the last item carries the no-more style type; an empty list yields null and
     * so false.
     */
    private fun hasNoMoreItem(): Boolean {
        return adapter.dataList.takeIf {
            it.isNotEmpty()
        }?.takeLast(1)?.get(0)?.styleType == StyleServerType.ELLATIA_NO_MORE_ITEM.type
    }

    private fun initRecyclerView(item: ItemContext) {
        // The deep url comes from the activity intent extra "uri_data" and is stored on the item
        // context; each exposure report reads it back from there.
        setDeepUrl(item, item.activity.intent.getStringExtra("uri_data"))
        item.putExtra("categoryID", categoryId ?: 0)
        item.recyclerView = binding.recyclerDrama
        adapter = TellaToListAdapter(item)
        // First-entry exposure is turned off here; handleListData triggers it after each full list
        // replacement instead.
        adapter.isNeedExposureWhenFirstIn(false)
        adapter.setDefaultExposureTime(0L)
        adapter.setExposureFunc(
            object : AbsExposedAdapter.ExposureListener<DrareVanContentEntity> {
                override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<DrareVanContentEntity>>) {
                    // Only UnifiedTellaToEntity items are reported, so the footer and other entity
                    // kinds send nothing, even though the filter below accepts every item.
                    items.forEach { exposureItem ->
                        exposureItem.item?.let {
                            if (it is UnifiedTellaToEntity) {
                                reportDramaExposure(it, exposureItem.adapterPosition, item.getDeepUrl())
                            }
                        }
                    }
                }
            }, object : AbsExposedAdapter.ExposureFilter<DrareVanContentEntity> {
                override fun predicate(exposureItem: AbsExposedAdapter.ExposureItem<DrareVanContentEntity>): Boolean {
                    return true
                }
            }
        )
        binding.recyclerDrama.adapter = adapter
        val layoutManager = GridLayoutManager(context,  3)
        binding.recyclerDrama.layoutManager = layoutManager
        // View type 305 takes one of the three columns, so three such items share a row; every
        // other type, the footer included, spans the full width.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.getItemViewType(position) == 305) {
                    1
                } else {
                    3
                }
            }
        }
    }

    /**
     * Pull-to-refresh is disabled, so the footer's load-more, with over-scroll drag and rebound,
     * is the only gesture that fetches data.
     */
    private fun initRefreshLayout() {
        binding.refreshLayout.apply {
            setEnableOverScrollDrag(true)
            setFooterMaxDragRate(3f)
            configureRebound()
            setEnableRefresh(false)
            setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // categoryInfo is read again on each load so the request follows the latest
                    // setCategories call.
                    val (cat, version, id) = categoryInfo
                    viewModel?.handleIntent(TellaToViewState.TellaToViewStateError ,cat, version, id, pageId)
                }
            })
        }
    }

    /**
     * The spinner shows until the first state arrives; the reload listener starts again from the
     * first page.
     */
    private fun initStateView() {
        binding.stateView.showLoadingCircleView()
        binding.stateView.setOnReloadListener {
            loadFirstPage()
        }
    }

    /**
     * Replaces the category list, recomputes categoryId and updates the item context extra. A
     * favorite list or an empty cache triggers a fresh load; otherwise cached feeds are shown,
     * with load-more set from the cached hasMore flag.
     */
    fun setCategories(categories: List<TellaToCategory>, isFavorite: Boolean = false) {
        this.categories.clear()
        this.categories.addAll(categories)
        val (cat, version, id) = categoryInfo
        categoryId = id
        itemContext?.putExtra("categoryID", id ?: 0)
        when {
            isFavorite -> loadFirstPage()
            FeedCategoryCache.getFeeds(categoryKey).isEmpty() -> loadFirstPage()
            else -> {
                adapter.setData(FeedCategoryCache.getFeeds(categoryKey))
                showRefreshLayout {
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.setEnableLoadMore(FeedCategoryCache.hasMoreInCategory(categoryKey))
                }
            }
        }
    }

    /**
     * Stores the dependencies, registers the LiveData observer and then builds the state view,
     * grid and refresh layout.
     */
    fun bind(
        itemContext: ItemContext,
        viewModel: TellaToHomeViewModel,
        lifecycleOwner: LifecycleOwner,
        pageId: String
    ) {
        this.viewModel = viewModel
        this.itemContext = itemContext
        this.pageId = pageId
        observeViewState(lifecycleOwner)
        // 初始化各个组件
        initStateView()
        initRecyclerView(itemContext)
        initRefreshLayout()
    }


    /**
     * 加载首页数据
     */
    fun loadFirstPage() {
        binding.stateView.showLoadingCircleView()
        val (cat, version, id) = categoryInfo
        // Clears the cached feeds for the key before the request, so the next full list replaces
        // them instead of adding to old entries.
        FeedCategoryCache.getFeeds(categoryKey).clear()
        viewModel?.handleIntent(TellaToViewState.TellaToViewStateLoading ,cat, version, id, pageId)
    }

    private fun observeViewState(lifecycleOwner: LifecycleOwner) {
        // The observer is tied to lifecycleOwner, so states are delivered only while that owner is
        // active.
        viewModel?.getContentLiveData()?.observe(lifecycleOwner) { state ->
            handleListData(state)
        }
    }

}
