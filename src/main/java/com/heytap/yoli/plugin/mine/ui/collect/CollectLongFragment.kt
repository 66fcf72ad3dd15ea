/*
 * Shows a paged list of collected long videos: refreshCollectList resets the offset and calls
 * getCollectList, which asks CollectLongViewModel for a page, and the longData observer passes
 * each response to handleListResult. That method parses the drawers, moves the offset forward,
 * fills CollectLongAdapter and switches the page between list, empty and error states. The flags
 * isLoading, offset and pendingRefresh work together so that only one query runs at a time. A
 * refresh asked for mid-request is replayed once that response arrives. Deletion goes from the
 * confirm dialog to deleteCollect, then the view model, then handleDeleteResult, which broadcasts
 * the ids and refreshes. Between onStart and onStop the fragment listens for network changes so it
 * can retry after an error state.
 */
package com.heytap.yoli.plugin.mine.ui.collect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.log4.YoliLog
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.getPx2dp
import com.heytap.common.utils.toast.ToastEx
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.mid_kit.common.view.RecycleViewFooter
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.entity.UnifiedCollectEntity
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.bindLinearScrollVisibility
import com.heytap.yoli.component.utils.deleteInfo.DeleteDialogContentBean
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.adapter.CollectLongAdapter
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabFragmentCollectBinding
import com.heytap.yoli.plugin.mine.mode.CollectVideoEntity
import com.heytap.yoli.plugin.mine.util.DeleteUtils
import com.heytap.yoli.plugin.mine.viewmodel.CollectLongViewModel
import com.heytap.yoli.unified.biz.network.parser.drawer.DrareVanDrawerParser

class CollectLongFragment : BaseFragment(), CollectInteractionHolder,
    NetworkObserver.INetworkObserver {
    private var viewModel: CollectLongViewModel? = null
    /**
     * Paging cursor sent with each query; 0 marks the first page, and each non-empty response
     * replaces it with the server's offset.
     */
    private var offset = 0
    /**
     * True from the moment a query is sent until its response or failure is handled; it blocks
     * duplicate queries and diverts refreshes into pendingRefresh.
     */
    private var isLoading = false
    /**
     * Whether the current request is for the first page; onThrowUi uses it to choose a full-page
     * failure over a footer-only failure.
     */
    private var isLoadStart = true
    /**
     * Null means no refresh is queued; otherwise it holds the showLoading flag of a refresh
     * requested while a query was in flight.
     */
    private var pendingRefresh: Boolean? = null
    private var mBinding: YoliMinetabFragmentCollectBinding? = null
    private var mDialogUtil: DeleteUtils? = null
    private lateinit var mAdapter: CollectLongAdapter
    /**
     * Set while an error or no-network state is shown; onResume and onNetworkChanged read it to
     * decide whether to reload.
     */
    private var showingNoNetWork: Boolean = false
    /**
     * Set when an item click leaves the page, so the next onResume reloads the list without the
     * loading indicator.
     */
    private var hasDumpAction: Boolean = false
    private val parser by lazy { DrareVanDrawerParser() }

    private var collectInteraction: CollectAdapterInteraction? = null

    override fun trackPageID(): String = COLLECT_LONG_PAGE_ID

    /**
     * initViews must run before initObservers, because the first refresh started there can reach
     * mAdapter, which is lateinit.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = YoliMinetabFragmentCollectBinding.inflate(inflater, container, false)
        initViews()
        initObservers()
        return mBinding!!.root
    }

    /**
     * Pull-to-refresh is off, so the footer's auto load-more is the only gesture that loads; it
     * queries with whatever offset the last page left.
     */
    private fun initSmartRefreshLayout(binding: YoliMinetabFragmentCollectBinding) {
        binding.refreshlayout.apply {
            setEnableRefresh(false)
            setReboundDuration(1000)
            setHeaderMaxDragRate(1.5f)
            setFooterMaxDragRate(3f)
            setEnableOverScrollDrag(true)
            setRefreshFooter(RecycleViewFooter(this@CollectLongFragment.context))
            setFooterHeight(getPx2dp(this@CollectLongFragment.resources.getDimension(R.dimen.sk_item_footer_height)))
            setEnableAutoLoadMore(true)
            setNestedScrollingEnabled(false)
            setOnLoadMoreListener {
                getCollectList()
            }
        }
    }

    private fun initViews() {
        mBinding?.apply {
            initSmartRefreshLayout(this)
            pageStatus.setRetryText(getString(R.string.yw_search_retry))
            mAdapter = CollectLongAdapter(context, this@CollectLongFragment)
            mDialogUtil = DeleteUtils()
            // The interaction wraps the adapter, and its delete dialog calls deleteCollect once
            // the user confirms.
            collectInteraction =
                object : CollectAdapterInteraction(mAdapter) {
                    override fun onActionViewClick(): Boolean = true

                    override fun createDelCollectWordsDialog(info: DeleteDialogContentBean) {
                        mDialogUtil?.createDelCollectWordsDialog(
                            requireActivity(),
                            info,
                            { deleteCollect() }
                        )
                    }
                }
            collectRecycler.adapter = mAdapter
            collectRecycler.layoutManager = LinearLayoutManager(context)
            // The retry button does not query the list itself; it only calls
            // NetworkUtils.checkNetwork.
            pageStatus.setOnRetryClickListener(object : STPageStatusView.OnRetryClickListener {
                override fun onClick(v: View, isNextCallback: Boolean) {
                    NetworkUtils.checkNetwork()
                }
            }, false)
            mAdapter.setOnItemClickListener(object : CollectLongAdapter.OnItemClickListener {
                override fun onItemClick(item: CollectVideoEntity?, position: Int) {
                    if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                        ToastEx.makeText(context, R.string.str_network_no_work).show()
                        return
                    }
                    val dumpRawUrl = item?.entity?.deepLink
                    if (dumpRawUrl.isNullOrEmpty()) {
                        YoliLog.error("BaseFragment", "deep link is nullOrEmpty, invalid dump")
                        return
                    }
                    // The source is appended as "&playSource=<source>" to the deep link. The jump
                    // and the hasDumpAction flag happen only when the entity has a source, so an
                    // item without one does nothing on click.
                    val rawUrl = StringBuffer(dumpRawUrl)
                    item?.entity?.source?.let {
                        rawUrl.append("&playSource=${it}")
                        hasDumpAction = true
                        JumpHelper.jump(rawUrl.toString(), context)
                    }

                }

                // A selection toggle also refreshes the host activity's title and select-all
                // state.
                override fun onItemSelected(item: CollectVideoEntity?) {
                    mAdapter.switchItemViewState(item)
                    updateTitleAndSelectAll()
                }
            })
            dividerLine.bindLinearScrollVisibility(collectRecycler)
        }
    }

    private fun initObservers() {
        // Both observers are bound to viewLifecycleOwner, and the first load is started right away
        // with the loading indicator shown.
        viewModel = HeytapViewModelProviders.of(this)[CollectLongViewModel::class.java]
        viewModel?.deleteResult?.observe(viewLifecycleOwner) {
            onSucceed {
                handleDeleteResult(it)
            }
            onFailed {
                ToastUtils.showToast(R.string.delete_failed)
            }
        }
        viewModel?.longData?.observe(viewLifecycleOwner) {
            onSucceed {
                handleListResult(it)
            }
            onFailed {
                // isLoading is cleared first so that a queued refresh can actually query; if one
                // was queued, it replaces the error UI.
                isLoading = false
                if (!runPendingRefresh()) {
                    onThrowUi()
                }
            }
        }
        refreshCollectList(true)
    }

    /**
     * Returning from a jump reloads quietly. Otherwise the list reloads only when an error state
     * is shown or the page is still in its loading state, and only when the network is connected.
     */
    override fun onResume() {
        super.onResume()
        if (hasDumpAction) {
            hasDumpAction = false
            refreshCollectList(false)
            return
        }

        val needRefresh =
            if (!showingNoNetWork) {
                val pageStatus = mBinding?.pageStatus
                if (pageStatus?.isLoading() == true) {
                    true
                } else {
                    false
                }
            } else {
                true
            }
        if (!needRefresh) return
        if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            refreshCollectList(true)
        }
    }

    override fun onStart() {
        super.onStart()
        NetworkObserver.getInstance().registerObserver(this)
    }

    override fun onStop() {
        super.onStop()
        NetworkObserver.getInstance().unregisterObserver(this)
    }

    /**
     * Returns true when a queued refresh was started. Callers clear isLoading before calling this,
     * so the refresh queries at once instead of queuing again.
     */
    private fun runPendingRefresh(): Boolean {
        val showLoading = pendingRefresh ?: return false
        pendingRefresh = null
        refreshCollectList(showLoading)
        return true
    }

    /**
     * If a refresh was queued, this response is dropped, because the refresh restarts from offset
     * 0. isLoadStart is read before the offset moves on. Example: the first query uses offset 0,
     * and a reply with offset 20 and hasMore true makes the next load-more query use 20. An empty
     * first page shows the no-data state, while an empty later page just ends load-more.
     */
    private fun handleListResult(result: BaseResult<PbVideoPageList.VideoPageListV3>) {
        isLoading = false
        if (runPendingRefresh()) return
        isLoadStart = offset == 0
        if (result.result?.elementsList.isNullOrEmpty()) {
            if (isLoadStart) {
                noDataUI()
            } else {
                hasDataUI(false, false)
            }
        } else {
            offset = result.result.offset
            hasDataUI(hasMore = result.result.hasMore, hasData = true)
            // Only UnifiedCollectEntity elements are kept, and each is wrapped with false. addData
            // receives isLoadStart so the adapter can tell a first page from an appended one.
            val item = parser.parseDrawers(result.result.elementsList, null).mapNotNull {
                if (it is UnifiedCollectEntity) {
                    CollectVideoEntity(it, false)
                } else {
                    null
                }
            }
            mAdapter.addData(item, isLoadStart)
            if (mAdapter.suggestRefreshSelectChange()) {
                updateTitleAndSelectAll()
            }
        }
    }

    /**
     * On success the deleted ids are posted comma-joined (ids a and b become "a,b") to other
     * listeners, then the list reloads from the first page without the loading indicator. A failed
     * result is only logged here, while the observer's failure branch shows a toast.
     */
    private fun handleDeleteResult(result: CollectLongViewModel.DeleteResult) {
        if (result.result) {
            LiveDataBus.get().with("listdata.EVENT_VIDEO_COLLECT", String::class.java)
                .postValue(result.ids.joinToString(","))
            refreshCollectList(false)
        } else {
            YoliLog.info("BaseFragment", "delete item error," + result.error)
        }
    }

    /**
     * A first-page failure hides the list, shows the failure state and a toast. A later-page
     * failure only fails the footer. Both paths set showingNoNetWork, so a resume or a reconnect
     * retries.
     */
    private fun onThrowUi() {
        if (isLoadStart) {
            mBinding?.refreshlayout?.isVisible = false
            mBinding?.pageStatus?.loadFailure()
            ToastEx.makeText(context, R.string.generic_server_down_error)
                .show()
        }
        isLoading = false
        mAdapter.noData()
        showingNoNetWork = true
        mBinding?.refreshlayout?.finishLoadMore(false)
    }

    private fun noNetWorkUI() {
        mBinding?.apply {
            pageStatus.noNetWork()
            refreshlayout.isVisible = false
        }
        showingNoNetWork = true
    }

    /**
     * When hasMore is false, load-more is disabled and marked as having no more data;
     * refreshCollectList undoes both before the next first page.
     */
    private fun hasDataUI(
        hasMore: Boolean,
        hasData: Boolean
    ) {
        showingNoNetWork = false
        mAdapter.setShowEnd(!hasMore, !hasData)
        mBinding?.pageStatus?.loadSuccess()
        mBinding?.refreshlayout?.isVisible = true
        if (hasMore) {
            mBinding?.refreshlayout?.apply {
                setEnableLoadMore(true)
            }
            mBinding?.refreshlayout?.finishLoadMore(true)
        } else {
            mBinding?.refreshlayout?.apply {
                setEnableLoadMore(false)
            }
            mBinding?.refreshlayout?.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * With nothing left to edit, the host activity is told to leave edit mode. showingNoNetWork is
     * cleared so that onResume does not retry an empty list.
     */
    private fun noDataUI() {
        mAdapter.noData()
        mBinding?.pageStatus?.noData()
        mBinding?.refreshlayout?.isVisible = false
        checkRun(getActivityInteraction()) {
            it.onEditMode(false)
        }
        showingNoNetWork = false
    }

    /**
     * An empty selection sends no delete request.
     */
    private fun deleteCollect() {
        val ids = mAdapter.getSelectSids()
        if (ids.isNullOrEmpty()) return
        viewModel?.deleteCollectVideo(viewLifecycleOwner, *ids)
    }

    private fun getActivityInteraction(): CollectActivityInteraction? {
        return activity as? CollectActivityInteraction
    }

    private fun updateTitleAndSelectAll() {
        checkRun(getActivityInteraction()) {
            it.onSelectChanged()
            it.setSelectAllHistoryStatus(mAdapter.isSelectAll)
        }
    }

    /**
     * When offline with an empty adapter, the no-network page replaces the list. When offline with
     * items loaded, only the footer fails and a toast appears, keeping the items visible. When
     * online, the query is marked in flight and isLoadStart records whether it is the first page.
     */
    private fun getCollectList() {
        if (isLoading) return
        if (NetworkObserver.NetworkCacheUtils.isNetworkConnected().not()) {
            if (mAdapter.getDataListSize() == 0) {
                noNetWorkUI()
            } else {
                mBinding?.refreshlayout?.finishLoadMore(false)
                ToastEx.makeText(context, R.string.str_network_no_work).show()
            }
        } else {
            isLoading = true
            isLoadStart = offset == 0
            viewModel?.queryLongCollectedList(viewLifecycleOwner, offset)
        }
    }

    /**
     * Acts only when a connection comes back while an error or no-network state is shown and the
     * view exists; the flag is then cleared.
     */
    override fun onNetworkChanged(connect: Boolean, type: Int, subType: Int, companyAvailable: Boolean) {
        if (connect && isViewLoaded && showingNoNetWork) {
            refreshCollectList(true)
            showingNoNetWork = false
        }
    }

    private fun refreshCollectList(showLoading: Boolean) {
        // Resetting offset to 0 makes the next response count as a first page. Load-more is
        // re-enabled because a previous last page disables it and marks no more data. While a
        // request is in flight, the refresh waits until that response arrives.
        if (isLoading) {
            // Only the latest showLoading value is kept, so several refreshes during one request
            // collapse into a single replay.
            pendingRefresh = showLoading
            return
        }
        offset = 0
        if (showLoading) {
            mBinding?.pageStatus?.loadingMsg()
        }
        mBinding?.refreshlayout?.setEnableLoadMore(true)
        mBinding?.refreshlayout?.resetNoMoreData()
        getCollectList()
    }

    /**
     * Hands the host the adapter interaction built in initViews; it stays null until initViews has
     * run.
     */
    override fun getCollectInteraction(): CollectShortInteraction? {
        return collectInteraction
    }

    companion object {
        /**
         * Returned by trackPageID as this page's tracking id.
         */
        private const val COLLECT_LONG_PAGE_ID = "my_collect_longVideo"
    }
}
