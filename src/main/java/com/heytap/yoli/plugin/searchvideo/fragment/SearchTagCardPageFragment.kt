/*
 * Shows the long-video items of one search tag card in a three-column grid, with pull-to-refresh,
 * load-more, and a page status view over the list for the loading, failure, no-data and no-network
 * states. onCreate reads the card parameters and any preloaded items from the arguments.
 * onCreateView builds the views, attaches the ViewModel observers and then starts the first load.
 * That load uses the preloaded items while the ViewModel is on its first page and otherwise
 * requests data. The fragment listens for network changes only between onStart and onStop, cancels
 * ViewModel tasks on pause and restarts an interrupted first load on resume; exposures and clicks
 * are reported through StatReporter2.
 */
package com.heytap.yoli.plugin.searchvideo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import app.statreport.StatReporter2
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.NetworkObserver.NetworkCacheUtils
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoBean
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.component.view.refresh.STRecycleViewFooter
import com.heytap.yoli.component.view.refresh.STRecyclerViewHeader
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.adapter.SearchResultCallBack
import com.heytap.yoli.plugin.searchvideo.adapter.SearchTagCardPageAdapter
import com.heytap.yoli.plugin.searchvideo.constant.SearchTagCardConstants
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchResultTagcardPageFragmentBinding
import com.heytap.yoli.plugin.searchvideo.item.setCallback
import com.heytap.yoli.plugin.searchvideo.recyclerview.SearchResultTagItemDecoration
import com.heytap.yoli.plugin.searchvideo.viewmodle.SearchTagCardDetailViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import adapteritem.ItemContext

/**
 * Hosts can set a DivideControlVisible listener, which this fragment shows or hides as the list
 * scrolls.
 */
class SearchTagCardPageFragment : SearchBaseFragment(), NetworkObserver.INetworkObserver {

    /**
     * Null from onDestroyView until the next onCreateView, so lifecycle callbacks that can run
     * without a view check _binding instead of using binding.
     */
    private var _binding: YoliSearchResultTagcardPageFragmentBinding? = null

    /**
     * Reading this while _binding is null throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Items passed in the arguments; they are used only while the ViewModel reports it is on the
     * first page.
     */
    private var preLoadVideoDate: List<LongVideoBean>? = null

    /**
     * Stays null only when there are no arguments, because Bundle.getBoolean returns false for a
     * missing key.
     */
    private var preLoadHasMore: Boolean? = null

    /**
     * When null, reLoadVideoData and loadMoreVideoData send no request.
     */
    private var cardCode: String? = null

    private var stRecyclerViewHeader: STRecyclerViewHeader? = null

    private var divideControlVisible: DivideControlVisible? = null

    /**
     * Scoped to the fragment rather than its view, so the ViewModel's paging state lasts across
     * view recreation.
     */
    private val searchTagCardDetailViewModel: SearchTagCardDetailViewModel by lazy {
        ViewModelProvider(this).get(SearchTagCardDetailViewModel::class.java)
    }

    /**
     * If arguments exist but lack SORT_TYPE, getInt replaces this default of 1 with 0.
     */
    private var sortType = 1

    /**
     * The value "filmmaker" changes the module type in click reports.
     */
    private var cardType: String? = ""

    /**
     * True only when onPause cancelled a load that was still showing the loading state.
     */
    private var loadCancelled = false

    /**
     * The position reported is the item's index inside the batch handed to exposureItems. The
     * region is "10" when albumFeatureType is 1 and "12" for any other value, null included.
     */
    private fun onExposure(item: AbsExposedAdapter.ExposureItem<LongVideoBean>, i: Int) {
        val bean: LongVideoBean = item.item
        val sourceInfoEntity = SourcePageInfoEntity().apply {
            pageId = "result_details"
            moduleType = "search_table_list"
            channelName = "longVideo"
            position = i.toString()
        }
        StatReporter2.reportPageShow(
            sourceInfoEntity = sourceInfoEntity,
            contentId = bean.sid,
            contentName = bean.title,
            contentType = bean.contentType,
            region = if (bean.albumFeatureType == 1) {
                "10"
            } else {
                "12"
            },
            fatherLocation = "content_list",
            location = i,
            channelName = "longVideo",
            contentLabel = bean.eid,
            videoName = bean.videoTitle,
            eventIdCode = bean.copyrightCode,
            recommendType = bean.recommendInfo,
            sTime = item.startTimeMillis.toString(),
            show_time = bean.refreshTime.toString(),
            position = bean.playButtonContent
        )
    }

    /**
     * The adapter is given 1000 as its default exposure time and 0f as its out percent. The filter
     * accepts every item, so each item in a batch goes to onExposure.
     */
    private fun initExpose(adapter: SearchTagCardPageAdapter) {
        adapter.setDefaultExposureTime(1000)
            .setDefaultOutPercent(0f)
            .setExposureFunc(object : AbsExposedAdapter.ExposureListener<LongVideoBean> {
                override fun exposureItems(exposureItems: List<AbsExposedAdapter.ExposureItem<LongVideoBean>>) {
                    for (i in exposureItems.indices) {
                        onExposure(exposureItems[i], i)
                    }
                }
            }, object : AbsExposedAdapter.ExposureFilter<LongVideoBean> {
                override fun predicate(item: AbsExposedAdapter.ExposureItem<LongVideoBean>): Boolean {
                    return true
                }
            })
    }

    /**
     * Passed to the adapter through ItemContext. A long-video click opens the item's deep link
     * with the application context and then reports the click at the given position.
     */
    private val callBack: SearchResultCallBack = object : SearchResultCallBack {

        private fun longVideoClick(bean: LongVideoBean) {
            JumpHelper.jumpDeepLink(bean.deepLink, AppContextHolder.getInstance().context)
        }

        override fun onLongVideoItemClick(
            longVideoInfo: LongVideoBean,
            position: Int,
            label: String?,
            flag: Boolean,
            moduleType: String?,
            modulePos: String?,
            extra: String?
        ) {
            longVideoClick(longVideoInfo)
            reportClickContent(longVideoInfo, position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        exitTrack()
        // exitTrack runs before super.onCreate.
        super.onCreate(savedInstanceState)
        // The binding is first inflated here. onDestroyView clears it, and onCreateView inflates
        // a new one when the view is created again.
        _binding = YoliSearchResultTagcardPageFragmentBinding.inflate(layoutInflater)
        // Runs after the binding is created, so the arguments are read before onCreateView needs
        // them.
        getSerParams()
    }

    /**
     * Casts the serialized VIDEO_LIST straight to a list of LongVideoBean and reads the other card
     * parameters. A missing string key leaves cardCode or cardType null.
     */
    private fun getSerParams(){
        arguments?.let {
            it.getSerializable(SearchTagCardConstants.VIDEO_LIST)?.let { items ->
                preLoadVideoDate = items as List<LongVideoBean>
            }
            preLoadHasMore = it.getBoolean(SearchTagCardConstants.HAS_MORE)
            cardCode = it.getString(SearchTagCardConstants.CARD_CODE)
            sortType = it.getInt(SearchTagCardConstants.SORT_TYPE)
            cardType = it.getString(SearchTagCardConstants.CARD_TYPE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?
        , savedInstanceState: Bundle?): View {
        if (_binding == null) {
            _binding = YoliSearchResultTagcardPageFragmentBinding.inflate(inflater, container, false)
        }
        // Order matters: initView installs the adapter that initialLoadVideoData casts, and the
        // observers are attached before any request is sent.
        initView()
        initObservable()
        initialLoadVideoData()
        return binding.root
    }

    /**
     * 首页优先使用预加载数据，否则重新请求
     */
    private fun initialLoadVideoData(){
        val adapter = (binding.rvTagContent.adapter as SearchTagCardPageAdapter)
        if (!preLoadVideoDate.isNullOrEmpty() && searchTagCardDetailViewModel.isFirstPage()) {
            adapter.appendDataList(preLoadVideoDate!!)
            // The preloaded has-more flag goes to the ViewModel as the hit state, which may shape
            // later paging.
            preLoadHasMore?.let { searchTagCardDetailViewModel.setHasPreLoadDateState(isHit = it) }
            pageStatusSuccess()
        } else {
            reLoadVideoData()
        }
    }

    override fun onNetworkChanged(notAvailable: Boolean, downKb: Int, impactKb: Int, useCache: Boolean) {
        // The first argument is INetworkObserver's isConnected, so this reloads only when the
        // network is back and the page is still showing the no-network status.
        if (notAvailable && isViewLoaded) {
            // Reloads only when the status view is visible and showing the no-network state, so a
            // page that already has content is left alone.
            if (binding.pageStatusView.visibility == View.VISIBLE && binding.pageStatusView.hasNoNetStatus()) {
                initialLoadVideoData()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag here means onResume restarts nothing for a view that no longer exists.
        _binding = null
        loadCancelled = false
    }

    override fun onPause() {
        super.onPause()
        // In-flight requests are cancelled on pause; a load cancelled while the page is still
        // loading is started again in onResume.
        loadCancelled = _binding?.pageStatusView?.isLoading() == true
        searchTagCardDetailViewModel.cancelTask()
    }

    override fun onResume() {
        super.onResume()
        // Needs _binding because initialLoadVideoData goes through binding.
        if (loadCancelled && _binding != null) {
            loadCancelled = false
            initialLoadVideoData()
        }
    }


    override fun onStart() {
        super.onStart()
        // Registered only while started; onNetworkChanged still checks isViewLoaded before
        // touching the view.
        NetworkObserver.getInstance().registerObserver(this)
    }

    override fun onStop() {
        super.onStop()
        NetworkObserver.getInstance().unregisterObserver(this)
    }

    private fun initView() {
        // Every new view starts in the loading state until a result or a status change replaces
        // it.
        pageStatusLoading()
        binding.pageStatusView.apply {
            setLoadingText(R.string.common_string_loading)
            setRetryText(getString(R.string.common_retry))
            setTvImmerseColor(R.color.search_result_no_data_text_color)
            setOnRetryClickListener(
                object : STPageStatusView.OnRetryClickListener {
                    override fun onClick(view: View, reload: Boolean) {
                        // retryNetwork is called on every retry tap, but loading is shown and data
                        // requested again only when reload is true.
                        NetworkUtils.retryNetwork()
                        if (reload) {
                            pageStatusLoading()
                            reLoadVideoData()
                        }
                    }
                }, true
            )
        }

        binding.rvTagContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A vertical offset of 0 means the list is at its top, so the divider control is
                // hidden there and shown at any other offset. This runs on every scroll event.
                if (recyclerView.computeVerticalScrollOffset() == 0) {
                    // 回到顶部
                    divideControlVisible?.setViewGone()
                }else {
                    divideControlVisible?.setViewVisible()
                }
            }
        })

        binding.rvTagContent.apply {
            setNestedScrollingEnabled(true)
            // Three columns, matching the span count of 3 given to the item decoration below.
            val gridLayoutManager = GridLayoutManager(context, 3)
            gridLayoutManager.reverseLayout = false
            layoutManager = gridLayoutManager
            addItemDecoration(
                SearchResultTagItemDecoration(
                    3,
                    8f,
                    12f
                )
            )

            val itemContext = ItemContext(this@SearchTagCardPageFragment)
            // The callback is attached to the item context, so grid items can reach
            // onLongVideoItemClick.
            itemContext.setCallback(callBack)
            adapter = SearchTagCardPageAdapter(itemContext)
            val searchTagCardPageAdapter = (binding.rvTagContent.adapter as SearchTagCardPageAdapter)
            initExpose(searchTagCardPageAdapter)
        }
        binding.tagPageRefreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            if(!NetworkCacheUtils.isNetworkConnected()){
                //无网情况
                ContentClickUtils.checkNetworkAvailable()
                // Without a network, the footer is closed at once so it does not keep spinning.
                refreshLayout.finishLoadMore()
            }else{
                loadMoreVideoData()
            }
        }
        stRecyclerViewHeader = STRecyclerViewHeader(activity)
        // Over-scroll drag is off. The header created from the activity is kept in a field and set
        // as the refresh header.
        binding.tagPageRefreshLayout.setEnableOverScrollDrag(false)
        binding.tagPageRefreshLayout.setRefreshHeader(stRecyclerViewHeader!!)
        val stRecycleViewFooter = STRecycleViewFooter(context)
        stRecycleViewFooter.setRefreshTextSize(14f)
        binding.tagPageRefreshLayout.setRefreshFooter(stRecycleViewFooter)
        binding.tagPageRefreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            if(!NetworkCacheUtils.isNetworkConnected()){
                //无网情况
                ContentClickUtils.checkNetworkAvailable()
                // Same as load-more: with no network the header is closed straight away and
                // nothing is requested.
                refreshLayout.finishRefresh()
            }else{
                reLoadVideoData()
            }
        }
    }

    /**
     * 初始化请求数据 分页查询
     */
    private fun reLoadVideoData() {
        // Without a network, a loading state is first closed with loadSuccess, then the no-network
        // state is shown and any ViewModel task is cancelled.
        if (NetworkCacheUtils.isNetworkConnected()) {
            cardCode?.let {
                searchTagCardDetailViewModel.getSearchTagDetailLists(
                    cardCode = it, cardType = cardType, sortType = sortType
                )
            }
        }else{
            if (binding.pageStatusView.isLoading()) {
                pageStatusSuccess()
            }
            pageStatusNoNetWork()
            searchTagCardDetailViewModel.cancelTask()
        }
    }

    /**
     * 加载更多查询
     */
    private fun loadMoreVideoData() {
        // Uses getSearchTagVideoList rather than getSearchTagDetailLists, and handles the offline
        // case the same way as reLoadVideoData.
        if (NetworkCacheUtils.isNetworkConnected()) {
            cardCode?.let {
                searchTagCardDetailViewModel.getSearchTagVideoList(code = it,
                sortType,
                cardType = cardType)
            }
        }else{
            if (binding.pageStatusView.isLoading()) {
                pageStatusSuccess()
            }
            pageStatusNoNetWork()
            searchTagCardDetailViewModel.cancelTask()
        }
    }

    /**
     * 数据观察
     */
    private fun initObservable() {
        // Every observer is bound to viewLifecycleOwner, so each new view gets a fresh set and the
        // old set stops with the old view.
        searchTagCardDetailViewModel.let {
            it.isLoadingError.observe(viewLifecycleOwner) { isError ->
                if (isError) {
                    // The loading state is closed with loadSuccess before the failure state is
                    // shown.
                    pageStatusSuccess()
                    pageStatusLoadFailure()
                }
            }
            it.hasMore.observe(viewLifecycleOwner) { isMore ->
                if (isMore == true) {
                    binding.tagPageRefreshLayout.finishLoadMore()
                } else {
                    binding.tagPageRefreshLayout.finishLoadMoreWithNoMoreData()
                    binding.tagPageRefreshLayout.setEnableLoadMore(true)
                }
            }
            // This stream's items are appended to what the adapter already holds.
            it.sortPageList.observe(viewLifecycleOwner) { videosData ->
                if (videosData.isNullOrEmpty()) {
                    // Empty data shows the no-data page only when nothing is loaded yet, and on
                    // that path the refresh header is not finished.
                    if ((binding.rvTagContent.adapter?.itemCount ?: 0) == 0) {
                        pageStatusNoData()
                    }
                    return@observe
                }
                (binding.rvTagContent.adapter as SearchTagCardPageAdapter).appendDataList(
                    videosData
                )
                // Hides the status view once appended items exist.
                pageStatusSuccess()
            }
            // Unlike sortPageList, this stream replaces the adapter's data.
            it.videoList.observe(viewLifecycleOwner) { videosData ->
                // The refresh header is closed for every result, including an empty one.
                binding.tagPageRefreshLayout.finishRefresh()
                if (videosData.isNullOrEmpty()) {
                    // Shows no data even if the adapter still holds earlier items, because this
                    // result replaces the list.
                    pageStatusNoData()
                    return@observe
                }
                (binding.rvTagContent.adapter as SearchTagCardPageAdapter).setDataList(
                    videosData
                )
                pageStatusSuccess()
            }
        }
    }

    /**
     * Each status helper sets visibility together with the state, so the overlay shows only for
     * non-success states.
     */
    private fun pageStatusLoading() {
        binding.pageStatusView.visibility = View.VISIBLE
        binding.pageStatusView.loadingMsg()
    }

    private fun pageStatusSuccess() {
        // Success clears the state before hiding the view; the failure and no-network paths call
        // this first to end a running loading state.
        binding.pageStatusView.loadSuccess()
        binding.pageStatusView.visibility = View.GONE
    }

    private fun pageStatusLoadFailure() {
        binding.pageStatusView.visibility = View.VISIBLE
        binding.pageStatusView.loadFailure()
    }

    private fun pageStatusNoData() {
        binding.pageStatusView.visibility = View.VISIBLE
        binding.pageStatusView.noData()
    }

    private fun pageStatusNoNetWork() {
        binding.pageStatusView.visibility = View.VISIBLE
        binding.pageStatusView.noNetWork()
    }
    /**
     * May be null, in which case scroll events change nothing outside the fragment.
     */
    fun setDivideControlVisible(divideControlVisible: DivideControlVisible?) {
        this.divideControlVisible = divideControlVisible
    }

    /**
     * setViewGone is called when the list is at its top and setViewVisible at any other offset.
     */
    interface DivideControlVisible {
        fun setViewVisible()
        fun setViewGone()
    }

    /**
     * moduleType is "search_result_people" for a "filmmaker" card and "search_table_list"
     * otherwise. The position and modulePos both carry the click location. Because refreshTime is
     * read through a safe call, a null bean gives show_time the string "null".
     */
    private fun reportClickContent(bean: LongVideoBean?, location: Int) {
        val sourceInfoEntity = SourcePageInfoEntity().apply {
            moduleType = if (cardType == "filmmaker") {
                "search_result_people"
            } else {
                "search_table_list"
            }
            channelName = "longVideo"
            position = location.toString()
            modulePos = location.toString()
        }
        StatReporter2.reportPageClick(
            sourceInfoEntity = sourceInfoEntity,
            contentId = bean?.sid,
            contentName = bean?.title,
            contentType = bean?.contentType,
            region = if (bean?.albumFeatureType == 1) {
                "10"
            } else {
                "12"
            },
            fatherLocation = "content_list",
            location = location,
            channelName = "longVideo",
            contentLabel = bean?.eid,
            videoName = bean?.videoTitle,
            eventIdCode = bean?.copyrightCode,
            recommendType = bean?.recommendInfo,
            show_time = bean?.refreshTime.toString(),
            position = bean?.playButtonContent
        )
    }
}
