/*
 * Drives a paged vertical video list: the view model's video LiveData feeds onDataReceived, which
 * switches the page status view, sets or appends adapter data and settles the refresh layout's
 * refresh and load-more states. Pull-down refresh and pull-up load-more both go through the view
 * model with the same request parameters, and each call overwrites the single disposable that
 * onStop disposes. Two exposure paths run side by side: the adapter reports exposed items to
 * statistics, while the exposure helper calls onVideoExposure at most once per entity, guarded by
 * its exposed flag. Subclasses supply the views and the view model, and initBindingView runs
 * before initView wires them.
 */
package com.heytap.yoli.datalist.videolist.ui

import com.heytap.yoli.datalist.R

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.log4.YoliLog
import app.preload3.AbsPreloadController
import app.task3.NamedTask
import adapteritem.ItemContext
import listpreload.PreloadController
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.getPx2dp
import com.heytap.common.utils.toast.ToastEx
import com.heytap.config.business.AbTestConfigManager
import com.heytap.mid_kit.common.player.PlayerConfig
import com.heytap.mid_kit.common.player.VideoListPreloadUtils
import com.heytap.mid_kit.common.view.RecycleViewFooter
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.shortvideo.utils.setProfileData
import com.heytap.yoli.commoninterface.shortvideo.utils.setSourcePageInfo
import com.heytap.yoli.component.exposure.ExposureSlideWindow
import com.heytap.yoli.component.exposure.RecyclerExposureHelper
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.datalist.videolist.adapter.VideoListAdapter
import com.heytap.yoli.datalist.videolist.item.VideoListItemDivider
import com.heytap.yoli.datalist.videolist.model.AbsVideoListViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import feeds.stat.FeedsStatisticsHelper
import io.reactivex.disposables.Disposable
import player.api.MediaPlayer2

/**
 * 单一LinearListView继承实现的抽象类
 */
abstract class AbsVideoLinearListFragment<P, M> : AbsPlayableLinearListFragment<DrareVanContentEntity>(), OnRefreshLoadMoreListener {
    
    companion object {
        const val TAG = "AbsVideoLinearListFragment"
        /**
         * Minimum gap in milliseconds between two pull-up requests, checked by needAutoLoadMore;
         * it is a companion var, so changing it affects every instance.
         */
        var MAX_AUTO_MORE_INTERVAL = 2000
    }
    
    /**
     * When true, onActivityCreated sends the first refresh; with false no request is sent there.
     */
    open val isInitAutoRefresh = true
    
    /**
     * Backing field for videoListAdapter, filled on first access.
     */
    var rvAdapter: VideoListAdapter? = null
    
    /**
     * Holds only the most recent request from refresh or loadMoreData; each new request overwrites
     * it, so onStop disposes only that one.
     */
    var disposable: Disposable? = null
    
    /**
     * Time in milliseconds of the last pull-up request; -1 means none yet, so the first interval
     * check in needAutoLoadMore always passes.
     */
    private var lastLoadMoreTime: Long = -1
    
    /**
     * Set only by onRefresh and cleared in onDataReceived; while true a repeated pull-down is
     * ignored and the adapter is cleared before the next non-empty result is set.
     */
    var isRefreshing: Boolean = false
    
    abstract val videoListViewModel: AbsVideoListViewModel<P, M>
    
    abstract val refreshLayout: SmartRefreshLayout
    
    abstract val listRecyclerView: RecyclerView
    /**
     * Created at the end of initRecyclerView and null before that, so callers use safe calls.
     */
    var listExposure: RecyclerExposureHelper? = null
    
    abstract val pageStatusView: STPageStatusView
    
    abstract val maskView: View?
    
    abstract val topMaskView: AppCompatImageView?
    private var exposure = ExposureSlideWindow.ExposureListener { pos -> onExposureFinishCore(pos) }
    /**
     * Created once by getPreloadController and reused afterwards.
     */
    var preloadController: AbsPreloadController<DrareVanContentEntity>? = null
    /**
     * Assigned in initRecyclerView; needAutoLoadMore reads its last visible position.
     */
    private var linearLayoutManager: SpeedRatioLinearLayoutManager? = null
    
    override val videoListAdapter: VideoListAdapter
        get() {
            // Built once; the exposure callback and the accept-all filter are attached only at
            // creation.
            if (rvAdapter == null) {
                rvAdapter = VideoListAdapter(setupChannelItemContext(), null)
                rvAdapter!!.setExposureFunc(object : AbsExposedAdapter.ExposureListener<DrareVanContentEntity> {
                    override fun exposureItems(exposureList: List<AbsExposedAdapter.ExposureItem<DrareVanContentEntity>>) {
                        for (exposureItem in exposureList) {
                            val videoEntity = exposureItem.item
                            val exposedPosition = exposureItem.adapterPosition
                            val startExposureTime = exposureItem.startTimeMillis
                            val endExposureTime = exposureItem.endTimeMillis
                            // Logs the position and the exposure duration, end minus start; e.g.
                            // start 1000 and end 3500 give 2500.
                            YoliLog.debug(TAG, "exposureItem %d, exposureTime %d", exposedPosition, endExposureTime - startExposureTime)
                            val newReportEntity =
                                videoEntity.clone()
                            val moduleType =
                                newReportEntity.reportInfo.moduleType
                            // Each exposed item is reported with its adapter position, the fixed
                            // page name content_list, its module type, the current item context
                            // and feed style, and the time its exposure started.
                            FeedsStatisticsHelper.reportEvent(newReportEntity,
                                exposedPosition,
                                "content_list",
                                moduleType,
                                setupChannelItemContext(),
                                AbTestConfigManager.getFeedStyle(),
                                startExposureTime)
                        }
                    }
                },AcceptAllExposurePredicate())
            }
            return rvAdapter!!
        }

    private fun initView() {
        // The recycler view and refresh layout are configured before listeners are attached, and
        // the retry button runs the onRetry hook and then requests the first page again.
        initSmartRefreshLayout()
        initRecyclerView()
        refreshLayout.setOnRefreshLoadMoreListener(this)
        pageStatusView.setOnRetryClickListener(object : STPageStatusView.OnRetryClickListener {
            override fun onClick(v: View, btnType: Boolean) {
                onRetry()
                refresh()
            }
        }, true)
    }
    
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // initBindingView runs before initView, so views the subclass exposes from the binding
        // exist when initView configures them.
        val binding = initBindingView(inflater, container, savedInstanceState)
        initView()
        return binding.root
    }

    abstract fun initBindingView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBinding
    
    /**
     * 返回列表请求附加参数
     */
    open fun generateRequestParam(): Map<String, String> {
        val param = mutableMapOf<String, String>()
        // With H264 playback configured, the codec type goes into every refresh and load-more
        // request; otherwise the map is empty unless a subclass adds entries.
        if (PlayerConfig.isH264()) {
            param["ocodectype"] = "h264"
        }
        return param
    }
    fun updateProfileData(profileBundle:Bundle?){
        // Writes into the adapter's item context, so it also creates the adapter if it does not
        // exist yet.
        val itemContext = videoListAdapter.itemContext
        setProfileData(itemContext,profileBundle)
    }
    
    override fun setupChannelItemContext(): ItemContext {
        val itemContext = super.setupChannelItemContext()
        // Adds the source page info on top of the parent's context; the adapter and each exposure
        // report build their context through this.
        itemContext.setSourcePageInfo(getSourcePageInfo())
        
        return itemContext
    }
    
    open fun initSmartRefreshLayout() {
        refreshLayout.run {
            // Both gestures start disabled; onDataReceived later turns load-more on only while the
            // view model has more pages.
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setRefreshFooter(RecycleViewFooter(context))
            setFooterMaxDragRate(1f)
            setFooterHeight(
                getPx2dp(
                    context.resources.getDimension(
                        R.dimen.sl_footer_height
                    )
                )
            )
            // Marks the footer as no-more-data until the first page arrives, when setNoMoreData
            // updates it.
            finishLoadMoreWithNoMoreData()
            setEnableFooterFollowWhenLoadFinished(false)
            setEnableOverScrollBounce(true)
        }
        
    }
    
    open fun initRecyclerView() {
        listRecyclerView.run {
            overScrollMode = View.OVER_SCROLL_NEVER
            // Kept in a field so needAutoLoadMore can query the last visible item.
            linearLayoutManager = SpeedRatioLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            layoutManager = linearLayoutManager

            addItemDecoration(VideoListItemDivider())
            // Reading videoListAdapter here creates the adapter with its exposure reporting.
            adapter = videoListAdapter
        }
        listExposure = RecyclerExposureHelper(recyclerView, exposure ,RecyclerExposureHelper.createDefaultViewProvider())
    }
    
    
    override fun initViewModel() {
        super.initViewModel()
        // Every emitted list, including null, goes to onDataReceived while the fragment's
        // lifecycle is active.
        videoListViewModel.videos.observe(this) { videoList ->
            onDataReceived(videoList)
        }
    }
    
    open fun onDataReceived(videoList: MutableList<DrareVanContentEntity>?) {
        YoliLog.info(TAG, "onDataReceived, videoList size: ${videoList?.size}, isRefreshing: $isRefreshing, isLoadingMore: ${videoListViewModel.isLoadingMore()}")
        // Null means the request produced no list: an empty adapter shows the no-network page, and
        // any pending load-more or refresh is finished without changing data.
        if (null == videoList) {
            if (videoListAdapter.getItemCount() == 0) {
                showNotNetView()
            }
            if (videoListViewModel.isLoadingMore()) {
                videoListViewModel.setLoadingMore(false)
                refreshLayout.finishLoadMore()
            }
            if (isRefreshing) {
                refreshLayout.finishRefresh()
                isRefreshing = false
            }
            return
        }
        // An empty list during load-more marks the end of the data; with no items at all the empty
        // page is shown.
        if (videoList.isEmpty()) {
            if (videoListViewModel.isLoadingMore()) {
                videoListViewModel.setLoadingMore(false)
                refreshLayout.setNoMoreData(true)
            }
            if (videoListAdapter.getItemCount() == 0) {
                showEmptyView()
            }
            if (isRefreshing) {
                refreshLayout.finishRefresh()
                isRefreshing = false
            }
            return
        }
        showLoadSuccessView()
        // A first page or a refresh: when the user pulled down, old items are cleared before the
        // new list is set.
        if (!videoListViewModel.isLoadingMore()) {
            if (isRefreshing) {
                videoListAdapter.clearAll()
                refreshLayout.finishRefresh()
                isRefreshing = false
            }
            videoListAdapter.setDataList(videoList)
        } else {
            // Load-more results are appended and the loading flag is cleared.
            refreshLayout.finishLoadMore()
            videoListAdapter.appendDataList(videoList)
            videoListViewModel.setLoadingMore(false)
        }
        
        // Example: hasMore false marks the footer as finished and disables further pulls.
        refreshLayout.setNoMoreData(!videoListViewModel.hasMore())
        refreshLayout.setEnableLoadMore(videoListViewModel.hasMore())
        // Exposure is recalculated on the main thread 1000 ms after the data is set.
        AppExecutors.runOnMainThread(object : NamedTask("listExposure_firstIn") {
            override fun execute() {
                listExposure?.refresh()
            }
        }, 1000)
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The mask stays visible until one of the show*View methods hides it on the first result.
        maskView?.visibility = View.VISIBLE
        if (isInitAutoRefresh) {
            refresh()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Without a network the pull is finished right away and no request is sent.
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastEx.makeText(activity, R.string.network_abnormal).show()
            this.refreshLayout.finishRefresh()
            return
        }
        // A second pull while one is pending is ignored until onDataReceived clears the flag.
        if (isRefreshing) return
        isRefreshing = true
        refresh()
    }
    
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Offline, the subclass hook runs instead of a request.
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastEx.makeText(activity, R.string.network_abnormal).show()
            onLoadMoreWithNoNetwork()
            return
        }
        loadMoreData()
    }
    
    override fun onStop() {
        super.onStop()
        // Cancels the last request so its result does not arrive after the fragment stops.
        disposable?.dispose()
    }
    
    open fun refresh() {
        // Does not set isRefreshing, so a refresh from retry or from onActivityCreated sets data
        // without clearing the adapter first.
        disposable = videoListViewModel.pullDownRefresh(generateRequestParam())
    }
    
    open fun loadMoreData(force: Boolean = false) {
        // The timestamp is taken only when a request is sent; when the check fails, a footer still
        // in loading state is finished.
        if (needAutoLoadMore(force)) {
            disposable = videoListViewModel.pullUpRefresh(generateRequestParam())
            lastLoadMoreTime = System.currentTimeMillis()
            
        } else {
            if (refreshLayout.state == RefreshState.Loading) {
                refreshLayout.finishLoadMore()
            }
        }
    }
    
    fun needAutoLoadMore(force: Boolean = false): Boolean {
        // Requires more pages, at least MAX_AUTO_MORE_INTERVAL ms since the last request and a
        // non-empty list; e.g. last request at 10000 and now 11500 gives 1500, below 2000, so
        // false.
        val needLoadMore =
            videoListViewModel.hasMore() && System.currentTimeMillis() - lastLoadMoreTime >= MAX_AUTO_MORE_INTERVAL && videoListAdapter.getItemCount() > 0
        if (needLoadMore) {
            YoliLog.debug(TAG, "forceLoad: %s, findLastVisibleItemPosition: %s", force, linearLayoutManager?.findLastVisibleItemPosition())
            // Force skips the position check; otherwise the last visible item must be the final
            // one, e.g. 10 items and last visible position 9 gives 9 + 1 >= 10, true, while a
            // missing layout manager gives -1 + 1 = 0 and fails for any non-empty list.
            if (force) {
                return true
            } else if ((linearLayoutManager?.findLastVisibleItemPosition()
                    ?: -1) + 1 >= videoListAdapter.getItemCount()
            ) {
                return true
            }
        }
        return false
    }
    
    /**
     * Each status method hides both masks before switching the status view.
     */
    open fun showNotNetView() {
        hideMaskView()
        pageStatusView.noNetWork()
    }
    
    open fun showEmptyView() {
        hideMaskView()
        pageStatusView.noData()
    }
    
    open fun showLoadSuccessView() {
        hideMaskView()
        pageStatusView.loadSuccess()
    }
    
    /**
     * 隐藏蒙版视图
     */
    private fun hideMaskView() {
        maskView?.visibility = View.GONE
        topMaskView?.visibility = View.GONE
    }
    
    /**
     * Hook run on retry before refresh; empty by default.
     */
    open fun onRetry() {}
    
    /**
     * 加载更多失败 回调执行
     */
    open fun onLoadMoreWithNoNetwork() {}
    /**
     * Called at most once per entity, when the exposure helper reports its position and the
     * entity's exposed flag is still false.
     */
    open fun onVideoExposure(position: Int, video: DrareVanContentEntity){}
    private fun onExposureFinishCore(position: Int) {
        val mAdapter: VideoListAdapter? = null
        YoliLog.info(TAG, "onExposureFinishCore enter mAdapter?%b  pos:%d", mAdapter != null, position)
        // Positions without an item return null and are skipped; the exposed flag is set after the
        // hook so later exposures of the same entity are ignored.
        val video = videoListAdapter.getItem(position)
        if (video == null || video.reportInfo.exposed) {
            return
        }
        onVideoExposure(position, video)
        video.reportInfo.exposed = true
    }
    private fun resetExposure() {
        // Clears the helper's tracking state when the fragment pauses; the entities' exposed flags
        // are not touched here.
        listExposure?.reset()
    }
    
    override fun onFragmentPause(isUserVisible: Boolean) {
        super.onFragmentPause(isUserVisible)
        resetExposure()
    }
    
    override fun getPreloadController(context: Context): AbsPreloadController<DrareVanContentEntity>? {
        // Created on first call with a source prefix derived from channelInfo, then reused; later
        // calls ignore their context argument.
        if(preloadController == null){
            val sourcePrefix = VideoListPreloadUtils.getPreloadSourcePrefix(channelInfo)
            preloadController = PreloadController(context, sourcePrefix)
        }
        return preloadController
    }
    
    /**
     * Shares the player manager of the single PlayControlPanel instance.
     */
    override val playerManager: MediaPlayer2
        get() = PlayControlPanel.Companion.getInstance().playerManager
    
    /**
     * Tells the base class the type of playable item in this list.
     */
    override val playableDataInfoClass: Class<DrareVanContentEntity>
        get() = DrareVanContentEntity::class.java
}
