/*
 * Displays a tag card's detail lists: it reads the card code, sort type, headline and card type
 * from its arguments, asks SearchTagCardDetailViewModel to load them, and builds pages from the
 * view model's LiveData. When sort tags exist, a horizontal tag strip and a ViewPager2 of
 * SearchTagCardPageFragment pages stay in step: clicking a tag moves the pager, and paging selects
 * and scrolls to the matching tag. Only the page for the requested sort type receives the
 * already-loaded video list in its arguments. One page status view covers the loading, empty,
 * failure and no-network states. Network changes, retry clicks and resuming after a paused load
 * all restart loading. onViewCreated registers the observers before it calls loadData.
 */
package com.heytap.yoli.plugin.searchvideo.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.log4.YoliLog
import app.statreport.StatReporter2
import com.heytap.common.utils.NetworkObserver
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.adapter.FilmTagAdapter
import com.heytap.yoli.plugin.searchvideo.adapter.TagLoadFragmentAdapter
import com.heytap.yoli.plugin.searchvideo.constant.SearchTagCardConstants
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchResultTagcardDetailFragmentBinding
import com.heytap.yoli.plugin.searchvideo.viewmodle.SearchTagCardDetailViewModel
import indicator.IndicatorInitializer
import java.io.Serializable
import recycler.RecyclerUtils

class SearchTagCardDetailFragment : BaseFragment(), NetworkObserver.INetworkObserver {

    /**
     * Created on first use with this fragment as owner, so the same view model outlives view
     * recreation within the fragment.
     */
    private val searchTagCardDetailViewModel by lazy {
        ViewModelProvider(this).get(SearchTagCardDetailViewModel::class.java)
    }
    private var isClickRetry = false
    /**
     * Set in onPause only if the loading state was showing; onResume clears it and reloads.
     */
    private var isLoadPausedWhileLoading = false
    private var cardCode: String? = null
    /**
     * Sort type the card was opened with; it picks the checked tag and the first page shown. It
     * stays 1 when no argument is given.
     */
    private var sortType = 1
    private var headLineTitle: String? = null
    private var cardType: String = ""
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: YoliSearchResultTagcardDetailFragmentBinding? = null
    private val binding
        get() = _binding!!

    // 控制分割线的显示与隐藏，交给子页面回调
    private val divideCall = object : SearchTagCardPageFragment.DivideControlVisible {
        override fun setViewGone() {
            val dividerLine = binding.dividerLine
            // Visibility is only written when it would change.
            if (dividerLine.visibility != View.GONE) {
                dividerLine.visibility = View.GONE
            }
        }

        override fun setViewVisible() {
            val dividerLine = binding.dividerLine
            if (dividerLine.visibility != View.VISIBLE) {
                dividerLine.visibility = View.VISIBLE
            }
        }
    }

    companion object {

        const val TAG = "SearchTagCardFilmFragment"

        /**
         * sortType travels as a String and is parsed to Int in getCommonParams, so it must be a
         * decimal integer string or Integer.parseInt throws.
         */
        fun newInstance(
            code: String,
            sortType: String,
            headLine: String?,
            cardType: String?
        ): SearchTagCardDetailFragment {
            return SearchTagCardDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(SearchTagCardConstants.CARD_CODE, code)
                    putString(SearchTagCardConstants.SORT_TYPE, sortType)
                    putString(SearchTagCardConstants.HEAD_LINE, headLine)
                    putString(SearchTagCardConstants.CARD_TYPE, cardType)
                }
            }
        }
    }

    private fun getCommonParams() {
        cardCode = arguments?.getString(SearchTagCardConstants.CARD_CODE)
        // For example, "2" becomes 2, and a missing argument gives 1.
        sortType = arguments?.getString(SearchTagCardConstants.SORT_TYPE)?.let { tagSortType ->
            Integer.parseInt(tagSortType)
        } ?: 1

        cardType = arguments?.getString(SearchTagCardConstants.CARD_TYPE) ?: ""
        headLineTitle = arguments?.getString(SearchTagCardConstants.HEAD_LINE) ?: ""
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        exitTrack()
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding =
            YoliSearchResultTagcardDetailFragmentBinding.inflate(layoutInflater)
        // Arguments are read here so cardCode, sortType and cardType are set before onViewCreated
        // calls loadData.
        getCommonParams()
        initView()
        return binding.root
    }

    private fun initObservable() {
        // The cast relies on initView having already installed a FilmTagAdapter on the tag strip.
        val filmTagAdapter =
            binding.rvCardTag.adapter as FilmTagAdapter

        // 映射索引，快速定位筛选到的标签
        val mapIndex = mutableMapOf<Int, Int>()
        // 用于显示在 viewpagerview 中的接口数据
        val fList = ArrayList<SearchTagCardPageFragment>()

        // The status view is first reset to success and then switched to failure, the same pair
        // used when a details load fails.
        searchTagCardDetailViewModel.isLoadingError.observe(viewLifecycleOwner) { isError ->
            if (isError) {
                pageStatusSuccess()
                pageStatusLoadFailure()
            }
        }

        searchTagCardDetailViewModel.sortTagList.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                pageStatusNoData()
            } else {
                // Maps each tag's sortType to its position. Tags with sort types [3, 1, 2] give
                // {3→0, 1→1, 2→2}, so sortType 1 checks the tag at index 1. A duplicated sortType
                // keeps its last index.
                mapIndex.clear()
                it.forEachIndexed { index, sortTagBean ->
                    mapIndex[sortTagBean.sortType] = index
                }

                // If sortType matches no tag, mapIndex[sortType] is null, so no tag is checked and
                // no scroll happens below.
                it.forEachIndexed { index, sortTagBean ->
                    sortTagBean.isChecked = index == mapIndex[sortType]
                }

                filmTagAdapter.setData(it)

                // Finds the position of the checked tag so the strip can scroll it into view.
                val selectedIndex = it?.firstOrNull() { sortTagBean ->
                    sortTagBean.isChecked
                }?.let { selectedBeanTag ->

                    it?.indexOf(selectedBeanTag)
                }

                selectedIndex?.also { selectedIndex ->
                    RecyclerUtils.scrollToPosition(binding.rvCardTag, selectedIndex)
                }
            }
        }

        // Builds the pages once details are loaded. A false value shows the failure state instead.
        searchTagCardDetailViewModel.isDetailsDataLoaded.observe(viewLifecycleOwner) { success ->
            YoliLog.info("$TAG", "isDetailsDataLoaded:$success")
            if (success) {
                val videoList = searchTagCardDetailViewModel.videoList.value
                // An empty or missing video list shows the no-data state, and no pages are built.
                if (videoList.isNullOrEmpty()) {
                    pageStatusNoData()
                    return@observe
                }
                // Tag mode: one page per sort tag, in the order of the tag list, so page index
                // equals tag index.
                if (searchTagCardDetailViewModel.hasTagSortType.value == true) {
                    fList.clear()

                    // Each page gets hasMore, cardCode, cardType and its own sortType. When
                    // cardCode is null, no page is added, and the adapter is left unchanged.
                    searchTagCardDetailViewModel.sortTagList.value
                        ?.forEachIndexed { nowIndex, it ->
                            cardCode?.also { cardCode ->
                                val bundle = bundleOf(
                                    SearchTagCardConstants.HAS_MORE to
                                        searchTagCardDetailViewModel.hasMore.value,
                                    SearchTagCardConstants.CARD_CODE to cardCode,
                                    SearchTagCardConstants.CARD_TYPE to cardType
                                )

                                // Only the page at the requested sort type's index gets the loaded
                                // list. With sortType 1 at index 1, page 1 carries videoList and
                                // the other pages do not.
                                if (nowIndex == mapIndex[sortType]) bundle.putSerializable(
                                    SearchTagCardConstants.VIDEO_LIST,
                                    videoList as Serializable
                                ) else Unit

                                bundle.putInt(SearchTagCardConstants.SORT_TYPE, it.sortType)
                                val fragment =
                                    SearchTagCardPageFragment().apply {
                                        setDivideControlVisible(divideCall)
                                    }

                                fragment.arguments = bundle
                                fList.add(fragment)
                            }
                        }

                    if (fList.isNotEmpty()) {
                        val adapter = TagLoadFragmentAdapter(
                            childFragmentManager,
                            lifecycle,
                            fList
                        )

                        binding.vpCardContent.adapter = adapter
                        // The jump is posted to the main looper so it runs after the adapter set
                        // above. With false it jumps without animation.
                        mapIndex[sortType]?.also { currentPos ->
                            Handler(Looper.getMainLooper()).post {
                                binding.vpCardContent.setCurrentItem(
                                    currentPos,
                                    false
                                )
                            }
                        }
                    }

                } else {
                    // No tags: a single page holds the whole list with sort type fixed at 1, and
                    // the tag strip is hidden.
                    fList.clear()

                    val bundle = bundleOf(
                        SearchTagCardConstants.HAS_MORE to
                            searchTagCardDetailViewModel.hasMore.value,
                        SearchTagCardConstants.CARD_CODE to cardCode,
                        SearchTagCardConstants.CARD_TYPE to cardType
                    )
                    cardCode?.also {
                        val fragment =
                            SearchTagCardPageFragment().apply {
                                setDivideControlVisible(divideCall)
                            }

                        bundle.putSerializable(
                            SearchTagCardConstants.VIDEO_LIST,
                            videoList as Serializable
                        )
                        bundle.putInt(SearchTagCardConstants.SORT_TYPE, 1)
                        fragment.arguments = bundle
                        fList.add(fragment)

                        // A hidden strip also stops onPageSelected from updating tags.
                        binding.rvCardTag.visibility = View.GONE
                    }

                    if (fList.isNotEmpty()) {
                        val adapter = TagLoadFragmentAdapter(
                            childFragmentManager,
                            lifecycle,
                            fList
                        )

                        binding.vpCardContent.adapter = adapter
                    }
                }
                // The status view is hidden even if no page was built.
                pageStatusSuccess()
            } else {
                pageStatusSuccess()
                pageStatusLoadFailure()
            }

        }
    }

    /**
     * Shows loading at once, then sets up the status view, the tag strip and the pager. The pager
     * callback reads the tag adapter, so the strip must be set up first.
     */
    private fun initView() {
        pageStatusLoading()
        val indicatorInitializer = IndicatorInitializer(this)
        binding.pageStatusView.run {
            setLoadingText(R.string.load_more_loading_text)
            setRetryText(getString(R.string.tap_to_retry_warning_text))
            setTvImmerseColor(R.color.color_4D000000)
            // loadData always runs on retry. With a network, the view is reset and shows loading
            // first. Without one, loadData shows the no-network state.
            setOnRetryClickListener(object : STPageStatusView.OnRetryClickListener {
                override fun onClick(view: View, hasNetwork: Boolean) {
                    isClickRetry = true
                    NetworkUtils.handleRetry()
                    if (hasNetwork) {
                        pageStatusSuccess()
                        pageStatusLoading()
                    }
                    loadData()
                }
            }, true)
        }
        binding.rvCardTag.also {
            it.layoutManager = LinearLayoutManager(
                indicatorInitializer.context,
                RecyclerView.HORIZONTAL,
                false
            )
            it.adapter =
                FilmTagAdapter(object : FilmTagAdapter.SelectedTagListener {
                    override fun selectedItem(position: Int) {
                        val myAdapter = binding.rvCardTag.adapter as FilmTagAdapter
                        myAdapter.selectOptionItem(position)
                        // Changing currentItem fires onPageSelected, which selects the same tag
                        // again and scrolls the strip to it.
                        binding.vpCardContent.currentItem = position

                        reportClick(headLineTitle, myAdapter.getItem(position).name)
                    }
                })
        }

        binding.vpCardContent.also { pageView ->
            pageView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Captured once when the callback is made; it works because the strip's adapter
                // was set just above.
                val tagAdapter: FilmTagAdapter = binding.rvCardTag.adapter as FilmTagAdapter
                override fun onPageSelected(position: Int) {
                    // In single-page mode the strip is hidden, so page changes leave the tags
                    // alone.
                    if (binding.rvCardTag.visibility == View.VISIBLE) {
                        tagAdapter.selectOptionItem(position)
                        RecyclerUtils.scrollToPosition(
                            binding.rvCardTag,
                            position
                        )
                    }
                }
            }
            )
        }
    }

    /**
     * Starts the request only with a network and a non-null cardCode. With a null code nothing is
     * requested and the loading state stays.
     */
    private fun loadData() {
        if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            cardCode?.also {
                searchTagCardDetailViewModel.getSearchTagDetailLists(
                    it,
                    cardType,
                    sortType
                )
            }
        } else {
            // A showing loading state is cleared first so the no-network state replaces it. Any
            // request in flight is then cancelled.
            if (binding.pageStatusView.isLoading()) {
                pageStatusSuccess()
            }
            pageStatusNoNetWork()
            searchTagCardDetailViewModel.cancelTask()
        }
    }

    private fun pageStatusLoading() {
        binding.pageStatusView.visibility = View.VISIBLE
        binding.pageStatusView.loadingMsg()
    }

    /**
     * Marks the view as successful and hides it. The other status helpers make it visible and pick
     * a state.
     */
    private fun pageStatusSuccess() {
        binding.pageStatusView.loadSuccess()
        binding.pageStatusView.visibility = View.GONE
    }

    private fun pageStatusNoData() {
        binding.pageStatusView.visibility = View.VISIBLE
        binding.pageStatusView.noData()
    }

    private fun pageStatusNoNetWork() {
        binding.pageStatusView.visibility = View.VISIBLE
        binding.pageStatusView.noNetWork()
    }

    private fun pageStatusLoadFailure() {
        binding.pageStatusView.visibility = View.VISIBLE
        binding.pageStatusView.loadFailure()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservable()
        loadData()
    }

    /**
     * Sends a click event for a tag. The module type is "search_result_people" when cardType is
     * "filmmaker", and "search_table_list" otherwise.
     */
    private fun reportClick(
        headLine: String?,
        itemName: String?
    ) {
        val sourcePageInfoBean = SourcePageInfoEntity().apply {
            setPageId("result_details")
            setModuleType(
                if (cardType == "filmmaker") {
                    "search_result_people"
                } else {
                    "search_table_list"
                }
            )
            setChannelName("longVideo")
        }

        StatReporter2.reportClickEvent(
            sourcePageInfoBean,
            fromModule = "longVideo",
            headLineTitle = headLine,
            tabName = itemName
        )
    }

    /**
     * 监听网络变化
     */
    override fun onNetworkChanged(
        connected: Boolean,
        networkType: Int,
        subType: Int,
        isRoaming: Boolean,
    ) {
        // Reloads only when the no-network state is on screen, so a regained connection does not
        // reload content already shown or already loading.
        if (connected && isViewLoaded) {

            if (binding.pageStatusView.isVisible && binding.pageStatusView.hasNoNetStatus()) {
                loadData()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the view hierarchy is not held after it is destroyed; the binding getter
        // must not be used after this.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pending requests are cancelled whenever the fragment pauses. A load cancelled while the
        // loading state is showing is started again in onResume.
        if (isViewLoaded && binding.pageStatusView.isLoading()) {
            isLoadPausedWhileLoading = true
        }
        // Runs on every pause, whether or not a load was in progress.
        searchTagCardDetailViewModel.cancelTask()
    }

    override fun onResume() {
        super.onResume()
        // isViewLoaded guards against reloading before the view exists.
        if (isLoadPausedWhileLoading && isViewLoaded) {
            isLoadPausedWhileLoading = false
            loadData()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop, so onNetworkChanged only fires while the
        // fragment is started.
        NetworkObserver.getInstance().registerObserver(this)
    }

    override fun onStop() {
        super.onStop()
        NetworkObserver.getInstance().unregisterObserver(this)
    }
}
