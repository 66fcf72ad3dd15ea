/*
 * Shows long-video search results in a paged three-column grid, with pull-to-refresh, load-more, a
 * page status view and exposure reporting. newInstance packs the arguments, and onViewCreated
 * copies them into a SearchDetailCommonViewModel. Data is then fetched on first load, on load-more
 * and when the network comes back after an offline start. The view model's dataList and
 * loadingStatus LiveData drive the adapter, the refresh layout and the status view, and any
 * preloaded list from the arguments is put in front of every delivered list. The binding is valid
 * only between onCreateView and onDestroyView, and the network observer is registered only between
 * onStart and onStop.
 */
package com.heytap.yoli.plugin.searchvideo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.statreport.StatReporter2
import com.heytap.common.utils.NetworkObserver
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoBean
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.component.view.refresh.STRecycleViewFooter
import com.heytap.yoli.component.view.refresh.STRecyclerViewHeader
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.adapter.SearchDetailCommonAdapter
import com.heytap.yoli.plugin.searchvideo.animator.NoNetworkRefreshAnimator
import com.heytap.yoli.plugin.searchvideo.constant.SearchSeriesConstants
import com.heytap.yoli.plugin.searchvideo.databinding.FragmentSearchDetailCommonBinding
import com.heytap.yoli.plugin.searchvideo.recyclerview.SeriesDetailCommonItemDecoration
import com.heytap.yoli.plugin.searchvideo.viewmodle.LoadingStatus
import com.heytap.yoli.plugin.searchvideo.viewmodle.SearchDetailCommonViewModel
import java.io.Serializable

class SearchDetailCommonFragment : BaseFragment(), NetworkObserver.INetworkObserver {
    private var _binding: FragmentSearchDetailCommonBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView sets _binding back to null.
     */
    private val binding get() = _binding!!
    private val statusView: STPageStatusView
        get() = binding.pageStatusView
    /**
     * Set only when loadData finds no network. onNetworkChanged uses it to retry once the
     * connection returns, then clears it.
     */
    private var showingNoNetWork = false
    /**
     * Transparent value of the last non-empty result. It is handed to the adapter and to every
     * exposure report, and stays "" until such a result arrives.
     */
    private var mTransparent = ""
    private val searchDetailCommonAdapter: SearchDetailCommonAdapter by lazy {
        SearchDetailCommonAdapter(this)
    }
    private var stRecyclerViewHeader: STRecyclerViewHeader? = null
    private val noNetworkRefreshAnimator = NoNetworkRefreshAnimator()
    /**
     * Preloaded items from the arguments. The dataList observer prepends them to each list it
     * receives.
     */
    private var preDataList: ArrayList<LongVideoBean>? = null
    /**
     * Assigned at the start of onViewCreated, so initParam and every later step can use it.
     */
    lateinit var viewModel: SearchDetailCommonViewModel

    companion object {
        const val TAG = "SearchCommonDetailFragment"

        /**
         * The "recommend_horizontal_list" key must match the one read in initParam. Only an
         * ArrayList survives that read's as? cast; any other Serializable ends up as null.
         */
        fun newInstance(
            preDataList: Serializable?,
            code: String,
            title: String?,
            page: Int,
            type: Int
        ): SearchDetailCommonFragment {
            val fragment = SearchDetailCommonFragment()
            val args = Bundle()
            args.putSerializable("recommend_horizontal_list", preDataList)
            args.putString(SearchSeriesConstants.CODE, code)
            args.putString(SearchSeriesConstants.TITLE, title)
            args.putInt(SearchSeriesConstants.TYPE, type)
            args.putInt(SearchSeriesConstants.PAGE_INDEX, page)
            fragment.arguments = args
            return fragment
        }
    }

    override fun trackPageID() = "result_details"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchDetailCommonBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before initParam fills it. initParam must run before loadData,
        // so the first fetch uses the passed code, title, page index and type.
        viewModel = ViewModelProvider(this)[SearchDetailCommonViewModel::class.java]
        initParam()
        initView()
        initData()
        initEvent()
        loadData()
        initExpose(searchDetailCommonAdapter)
    }

    private fun initParam() {
        arguments?.let {
            // Missing keys fall back to "" for code and title, and to 1 for page index and type.
            viewModel.code = requireArguments().getString(SearchSeriesConstants.CODE, "")
            viewModel.title = requireArguments().getString(SearchSeriesConstants.TITLE, "")
            viewModel.pageIndex = requireArguments().getInt(SearchSeriesConstants.PAGE_INDEX, 1)
            viewModel.fragmentType = requireArguments().getInt(SearchSeriesConstants.TYPE, 1)
            preDataList = requireArguments().getSerializable("recommend_horizontal_list") as? ArrayList<LongVideoBean>
        }
    }

    private fun initView() {
        val pageStatusView = binding.pageStatusView
        pageStatusView.setLoadingText(R.string.common_request_loading)
        pageStatusView.setRetryText(
            getString(com.heytap.yoli.plugin.searchvideo.R.string.search_series_loading_retry_text)
        )
        val itemMargin = resources.getDimensionPixelSize(R.dimen.series_item_margin)
        val itemTopMargin = resources.getDimensionPixelSize(R.dimen.series_item_margin_top)
        val footerMargin = resources.getDimensionPixelSize(R.dimen.dp_54)
        val recyclerView = binding.rvSearchResult
        // The span count 3 appears here, in the item decoration and in getSpanSize; all three must
        // change together.
        val gridLayoutManager = GridLayoutManager(recyclerView.getContext(), 3)
        val mItemDecoration = SeriesDetailCommonItemDecoration(itemMargin, itemTopMargin, 3, footerMargin)
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The last item spans the whole row once there is nothing more to load
                val isFooter = position == recyclerView.adapter!!.itemCount - 1 && !viewModel.hasMore
                // For example, with 10 items and hasMore false, position 9 takes all 3 spans and
                // positions 0 to 8 take 1 each.
                return if (isFooter) 3 else 1
            }
        })
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = searchDetailCommonAdapter
        recyclerView.addItemDecoration(mItemDecoration)
        stRecyclerViewHeader = STRecyclerViewHeader(
            getActivity()
        )
        val smartRefreshLayout = binding.searchVideoRefreshLayout
        // Lets load-more trigger even when the first page does not fill the screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        smartRefreshLayout.setRefreshHeader(stRecyclerViewHeader!!)
        val footer = STRecycleViewFooter(
            recyclerView.getContext()
        )
        footer.setRefreshTextSize(14f)
        binding.searchVideoRefreshLayout.setRefreshFooter(footer)
    }

    private fun initData() {
        // Copies each delivered list and inserts the preloaded items at index 0. For example, 2
        // preloaded plus 20 fetched gives 22 items, with the preloaded ones at positions 0 and 1.
        viewModel.dataList.observe(viewLifecycleOwner) { it: List<LongVideoBean> ->
            val list = ArrayList(it)
            preDataList?.let { it2 -> list.addAll(0, it2) }
            onResultReceive(list.toList())
        }
        viewModel.loadingStatus.observe(viewLifecycleOwner) { loadingStatus: LoadingStatus ->
            this.onHandleLoadingStatus(loadingStatus)
        }
    }

    private fun initEvent() {
        // Retry opens the system network settings instead of fetching. The reload then comes from
        // onNetworkChanged once connected.
        binding.pageStatusView.setOnRetryClickListener(object : STPageStatusView.OnRetryClickListener {
            override fun onClick(v: View, code: Boolean) {
                NetworkUtils.openNetworkSettings()
            }
        }, false)
        binding.searchVideoRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh delegates the whole restart of the query to the view model.
            viewModel.resetQuery()
        }
        binding.searchVideoRefreshLayout.setOnLoadMoreListener {
            // When offline, the footer is finished here so it does not keep spinning, since no
            // request is made.
            if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                ContentClickUtils.checkNetworkAvailable()
                binding.searchVideoRefreshLayout.finishLoadMore()
            } else {
                if (viewModel.isNewQuery) {
                    statusView.loadingMsg()
                }
                // A fetch is issued only when the view model reports more pages.
                if (viewModel.hasMore) {
                    viewModel.fetchData()
                }
            }
        }
    }

    private fun loadData() {
        // First load: offline shows the no-network page and arms the reconnect retry; online shows
        // the loading message for a new query and fetches.
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            statusView.noNetWork()
            showingNoNetWork = true
        } else {
            if (viewModel.isNewQuery) {
                statusView.loadingMsg()
            }
            viewModel.fetchData()
        }
    }

    private fun onResultReceive(it: List<LongVideoBean>) {
        // The end marker and load-more follow hasMore on every delivery, including empty ones.
        searchDetailCommonAdapter.showEnd = !viewModel.hasMore
        binding.searchVideoRefreshLayout.setEnableLoadMore(viewModel.hasMore)
        // An empty list on a new query shows the no-data page and returns early. An empty list on
        // a later page leaves the adapter data unchanged and only reaches the scroll check.
        if (it.isEmpty()) {
            if (viewModel.isNewQuery) {
                statusView.noData()
                return
            }
        } else {
            // The adapter type is set before setData, so the new items are bound with the current
            // fragment type.
            mTransparent = viewModel.listInfo.transparent ?: ""
            searchDetailCommonAdapter.type = viewModel.fragmentType
            searchDetailCommonAdapter.setData(mTransparent, it)
        }
        // One-shot flag: it is cleared right after scrolling, so later pages keep the current
        // scroll position.
        if (viewModel.needToScrollToTop) {
            binding.rvSearchResult.scrollToPosition(0)
            viewModel.needToScrollToTop = false
        }
    }

    private fun initExpose(adapter: SearchDetailCommonAdapter) {
        // An item counts as exposed after 1000 ms with an out-percent of 0.0. Every batch is
        // accepted, and each item is reported with its index within the batch.
        adapter.setDefaultExposureTime(1000L).setDefaultOutPercent(0.0f)
            .setExposureFunc(
                { exposureItems ->
                    exposureItems.indices.forEach {
                        this.onExposure(exposureItems[it], it)
                    }
                },
                { true }
            )
    }

    private fun onExposure(item: AbsExposedAdapter.ExposureItem<LongVideoBean>, position: Int) {
        val longVideoBean = item.item
        val sourcePageInfoEntity = SourcePageInfoEntity()
        sourcePageInfoEntity.pageId = trackPageID()
        // Type 1 reports as the series list and any other type as the suggest list; the channel is
        // "longVideo" either way.
        if (viewModel.fragmentType == 1) {
            sourcePageInfoEntity.moduleType = "search_series_list"
            sourcePageInfoEntity.channelName = "longVideo"
        } else {
            sourcePageInfoEntity.moduleType = "search_suggest_list"
            sourcePageInfoEntity.channelName = "longVideo"
        }
        sourcePageInfoEntity.position = position.toString()
        sourcePageInfoEntity.modulePos = "0"
        // albumFeatureType 1 maps to "10" and anything else to "12". Subscribable items report
        // "icon_appointment", others "content_list". The start time and refresh time are sent as
        // strings.
        StatReporter2.reportExposure(
            sourcePageInfoEntity,
            longVideoBean.sid,
            longVideoBean.title,
            longVideoBean.contentType,
            if (longVideoBean.albumFeatureType == 1) "10" else "12",
            if (longVideoBean.canSubscribe()) "icon_appointment" else "content_list",
            position,
            "longVideo",
            mTransparent,
            longVideoBean.eid,
            longVideoBean.videoTitle,
            null,
            longVideoBean.issueReason,
            longVideoBean.copyrightCode,
            null, null,
            longVideoBean.recommendInfo,
            item.startTimeMillis.toString(),
            null,
            longVideoBean.refreshTime.toString(),
            longVideoBean.playButtonContent
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references. Anything touching binding after this point throws.
        _binding = null
    }

    private fun onHandleLoadingStatus(status: LoadingStatus) {
        // Rebinds the last adapter position on every status change. For example, with 21 items,
        // position 20 is rebound.
        searchDetailCommonAdapter.notifyItemChanged(searchDetailCommonAdapter.itemCount - 1)
        if (status == LoadingStatus.LOAD_ERROR) {
            // A failure on a later page keeps the shown items, shows a toast and ends load-more. A
            // failure on a new query clears the adapter, shows the no-data page and ends refresh.
            if (!viewModel.isNewQuery) {
                ToastUtils.showToast(R.string.search_load_fail)
                binding.searchVideoRefreshLayout.finishLoadMore()
            } else {
                statusView.noData()
                searchDetailCommonAdapter.clearAllData()
                binding.searchVideoRefreshLayout.finishRefresh()
            }
        } else if (status == LoadingStatus.NETWORK_ERROR) {
            // A network error only shows the refresh error message through the animator; refresh
            // and load-more are not finished here.
            noNetworkRefreshAnimator.showRefreshError(
                binding.searchVideoRefreshLayout,
                binding.refreshMsg
            )
        } else if (status == LoadingStatus.LOAD_SUCCESS) {
            // Success hides the status view, syncs load-more with hasMore, and finishes both
            // refresh and load-more, whichever of them started the request.
            statusView.loadSuccess()
            binding.searchVideoRefreshLayout.setEnableLoadMore(viewModel.hasMore)
            binding.searchVideoRefreshLayout.finishRefresh()
            binding.searchVideoRefreshLayout.finishLoadMore()
        }
    }

    override fun onNetworkChanged(connected: Boolean, type: Int, subType: Int, isFrom5GToOther: Boolean) {
        // Acts only when the first load was blocked by no network and the view is loaded, so
        // reconnecting after a successful load does not refetch.
        if (connected && isViewLoaded && showingNoNetWork) {
            if (viewModel.isNewQuery) {
                statusView.loadingMsg()
            }
            viewModel.fetchData()
            showingNoNetWork = false
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop, so network changes while the fragment is stopped
        // are not received.
        NetworkObserver.getInstance().registerObserver(this)
    }

    override fun onStop() {
        super.onStop()
        NetworkObserver.getInstance().unregisterObserver(this)
    }
}
