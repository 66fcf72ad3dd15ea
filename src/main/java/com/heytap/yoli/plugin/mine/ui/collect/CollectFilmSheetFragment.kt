/*
 * Shows the user's collected film sheets as a paged list and lets them multi-select and delete
 * entries. onCreateView builds the views, then wires the view model and starts the first load.
 * Each response is parsed into entities and added to the adapter, and the server's offset is kept
 * for the next load-more. Flags for loading, first page and no-network decide which page state is
 * shown and when reconnecting or resuming reloads the list. Clicked items are marked in
 * FilmSheetCollectionCache and checked again on resume, so an item un-collected on the detail page
 * is dropped from the list.
 */
package com.heytap.yoli.plugin.mine.ui.collect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.getPx2dp
import com.heytap.common.utils.toast.ToastEx
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.mid_kit.common.view.RecycleViewFooter
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.entity.UnifiedCollectFilmSheetEntity
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.jump.deeplink.CommonDeeplink
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.bindLinearScrollVisibility
import com.heytap.yoli.component.utils.deleteInfo.DeleteDialogContentBean
import com.heytap.yoli.longvideo.datalist.viewmodel.FilmSheetCollectionCache
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.adapter.CollectFilmSheetAdapter
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabFragmentCollectBinding
import com.heytap.yoli.plugin.mine.util.DeleteUtils
import com.heytap.yoli.plugin.mine.viewmodel.CollectFilmSheetViewModel
import com.heytap.yoli.plugin.mine.viewmodel.CollectLongViewModel
import com.heytap.yoli.unified.biz.network.parser.drawer.DrareVanDrawerParser
import app.log4.YoliLog

/**
 * Fragment for displaying collected film sheets.
 * 追剧收藏
 */
class CollectFilmSheetFragment : BaseFragment(), CollectInteractionHolder,
    NetworkObserver.INetworkObserver {

    companion object {
        /**
         * After a delete, a list with fewer than this many items left, and more still on the
         * server, is reloaded from offset 0.
         */
        private const val LOAD_MORE_LIMIT = 7
    }

    private lateinit var _binding: YoliMinetabFragmentCollectBinding
    private val binding get() = _binding

    /**
     * Offset for the next page request: reset to 0 on refresh, replaced by the server's offset on
     * success, and reduced by the number of deleted items.
     */
    private var offset = 0
    /**
     * Blocks overlapping requests; it is set just before a query and cleared by both the success
     * and the failure handler.
     */
    private var isLoading = false
    /**
     * Last clicked entity, checked in onResume against FilmSheetCollectionCache.
     */
    private var previousFilmSheetEntity: UnifiedCollectFilmSheetEntity? = null
    private var adapter: CollectFilmSheetAdapter? = null
    private var collectInteraction: CollectAdapterInteraction? = null
    private var viewModel: CollectFilmSheetViewModel? = null
    private var deleteDialogUtil: DeleteUtils? = null
    /**
     * True after a no-network or load-failure page; it lets onNetworkChanged and onResume reload
     * on their own.
     */
    private var showingNoNetWork = false

    private val parser: DrareVanDrawerParser by lazy {
        DrareVanDrawerParser()
    }
    /**
     * Whether the response being handled is for the first page, taken from offset before the new
     * offset is stored.
     */
    private var isLoadStart = true


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initViews, and initObservers needs the adapter from
        // initViews because it starts the first load.
        _binding = YoliMinetabFragmentCollectBinding.inflate(inflater, container, false)
        initViews()
        initObservers()
        return binding.root
    }


    /**
     * 删除选中的收藏项
     */
    fun deleteCollect() {
        // The selected ids are spread into the vararg call; an empty selection sends no request.
        adapter?.getSelectSids()?.let {
            if (it.isNotEmpty()) {
                viewModel?.deleteCollectFilmSheet(viewLifecycleOwner, *it)
            }
        }
    }

    /**
     * 获取Activity交互接口
     */
    private fun getActivityInteraction(): CollectActivityInteraction? {
        return activity as? CollectActivityInteraction
    }

    /**
     * 获取收藏列表数据
     */
    private fun getCollectList() {
        if (isLoading) {
            return
        }
        // Offline with an empty list shows the full no-network page; offline with items only fails
        // the load-more footer and shows a toast.
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            if (adapter?.getDataListSize() == 0) {
                noNetWorkUI()
            } else {
                binding.refreshlayout.finishLoadMore(false)
                ToastEx.makeText(context, R.string.yolivideo_no_net_state).show()
            }
            return
        }
        // Set only after the network check, so an offline attempt never leaves the fragment stuck
        // in loading.
        isLoading = true
        viewModel?.queryFilmSheetCollectedList(viewLifecycleOwner, offset)
    }

    /**
     * 初始化观察者
     */
    private fun initObservers() {
        // The view model is scoped to this fragment, and its observers are tied to the view
        // lifecycle.
        viewModel = HeytapViewModelProviders.of(this)
            .get(CollectFilmSheetViewModel::class.java)
            .also { vm: CollectFilmSheetViewModel ->
                vm.deleteResult?.observe(viewLifecycleOwner) {
                    onSucceed { result: CollectLongViewModel.DeleteResult ->
                        handleDeleteResult(result)
                    }
                    onFailed {
                        ToastUtils.showToast(R.string.yoli_component_net_busy)
                    }
                }

                vm.filmSheetData?.observe(viewLifecycleOwner) {
                    onSucceed { result: BaseResult<PbVideoPageList.VideoPageListV3> ->
                        handleListResult(result)
                    }
                    onFailed {
                        isLoading = false
                        // Recomputed here so onThrowUi can tell a failed first page from a failed
                        // load-more.
                        isLoadStart = offset == 0
                        onThrowUi()
                    }
                }
            }
        // Starts the first page with the loading page shown.
        refreshCollectList(true)
    }

    /**
     * 处理删除结果
     */
    private fun handleDeleteResult(result: CollectLongViewModel.DeleteResult) {
        if (result.result) {
            adapter?.let {
                // Read before updateDeleteFilmSheet removes the items; with offset 20 and 3
                // deleted, the next load-more asks from 17.
                offset -= it.getSelectSids().size
                it.updateDeleteFilmSheet()
                // Branch order matters: an empty list that still has more on the server matches
                // the first branch and reloads quietly, because the loading page is not forced.
                // For example, 5 items left with more on the server gives a reload.
                when {
                    it.getDataListSize() < LOAD_MORE_LIMIT && !it.showEnd -> {
                        refreshCollectList(false)
                    }
                    it.getDataListSize() == 0 && it.showEnd -> {
                        noDataUI()
                    }
                }
            }
            checkRun(getActivityInteraction()) { activity ->
                activity.onSelectChanged()
            }
        } else {
            // A failed delete is only logged; the list and the selection stay as they were.
            YoliLog.info("BaseFragment", "delete item error," + result.error)
        }
    }

    /**
     * 处理列表结果
     */
    private fun handleListResult(result: BaseResult<PbVideoPageList.VideoPageListV3>) {
        isLoading = false
        isLoadStart = offset == 0

        // An empty first page shows the no-data page; an empty later page just ends paging with
        // the end marker.
        if (result.result?.elementsList.isNullOrEmpty()) {
            if (isLoadStart) {
                noDataUI()
            } else {
                hasDataUI(false, false)
            }
            return
        }

        // The next request continues from the offset the server returned, not from a count kept
        // here.
        offset = result.result.offset
        hasDataUI(result.result.hasMore, true)

        val list = ArrayList<UnifiedCollectFilmSheetEntity>()
        // Only UnifiedCollectFilmSheetEntity results are kept; other parsed drawer types are
        // dropped.
        parser.parseDrawers(result.result.elementsList, null).forEach { entity ->
            if (entity is UnifiedCollectFilmSheetEntity) {
                list.add(entity)
            }
        }
        adapter?.addData(list, isLoadStart)
        // Keeps the activity's selection and select-all state in step when the adapter reports
        // that new data changed them.
        if (adapter?.suggestRefreshSelectChange() == true) {
            updateSelectedStatus()
        }

        // Marks every loaded sheet as collected in the shared cache, which onResume later compares
        // against.
        list.forEach { unifiedCollectFilmSheetEntity ->
            FilmSheetCollectionCache.setAlbumCollected(unifiedCollectFilmSheetEntity.targetId, true)
        }
    }

    /**
     * 处理加载失败
     */
    private fun onThrowUi() {
        // Only a failed first page replaces the list with the failure page. The flag below lets a
        // reconnect or resume retry in either case.
        if (isLoadStart) {
            binding.refreshlayout.visibility = View.GONE
            binding.pageStatus.loadFailure()
            ToastEx.makeText(context, R.string.yolibase_load_fail).show()
        }
        adapter?.noData()
        showingNoNetWork = true
        binding.refreshlayout.finishLoadMore(false)
    }

    /**
     * 显示无网络UI
     */
    private fun noNetWorkUI() {
        binding.pageStatus.noNetWork()
        showingNoNetWork = true
        binding.refreshlayout.visibility = View.GONE
    }

    /**
     * 显示无数据UI
     */
    private fun noDataUI() {
        // Also leaves edit mode in the activity, since nothing is left to select, and clears the
        // no-network flag so a reconnect does not reload.
        adapter?.noData()
        binding.pageStatus.noData()
        binding.refreshlayout.visibility = View.GONE
        checkRun(getActivityInteraction()) { activity ->
            activity.onEditMode(false)
        }
        showingNoNetWork = false
    }

    /**
     * 显示有数据UI
     */
    private fun hasDataUI(hasMore: Boolean, blankData: Boolean) {
        // setShowEnd gets the inverted flags: no more data shows the end, and blankData=false
        // marks a page that came back empty.
        adapter?.setShowEnd(!hasMore, !blankData)
        binding.pageStatus.loadSuccess()
        showingNoNetWork = false
        binding.refreshlayout.visibility = View.VISIBLE

        if (hasMore) {
            binding.refreshlayout.setEnableLoadMore(true)
            binding.refreshlayout.finishLoadMore(true)
        } else {
            binding.refreshlayout.setEnableLoadMore(false)
            binding.refreshlayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * 初始化RefreshLayout
     */
    private fun initSmartRefreshLayout() {
        // Pull-to-refresh is off and auto load-more is disabled, so the next page loads only when
        // the footer is dragged; that drag reads the current offset.
        binding.refreshlayout.apply {
            setEnableRefresh(false)
            setReboundDuration(1000)
            setHeaderMaxDragRate(1.5f)
            setFooterMaxDragRate(3f)
            setEnableOverScrollDrag(true)
            setRefreshFooter(RecycleViewFooter(this@CollectFilmSheetFragment.context))
            setFooterHeight(this@CollectFilmSheetFragment.resources.getDimension(R.dimen.recycle_item_divider_h).getPx2dp())
            setEnableAutoLoadMore(false)
            setNestedScrollingEnabled(false)
            setOnLoadMoreListener { getCollectList() }
        }
    }

    /**
     * 初始化UI组件
     */
    private fun initViews() {
        initSmartRefreshLayout()
        binding.pageStatus.setRetryText(getString(R.string.yolibase_retry))
        adapter = CollectFilmSheetAdapter(context, this)
        binding.collectRecycler.adapter = adapter
        binding.collectRecycler.layoutManager = LinearLayoutManager(context)

        // The retry button calls NetworkUtils.retry and does not call refreshCollectList itself.
        binding.pageStatus.setOnRetryClickListener({ _, _ ->
            NetworkUtils.retry()
        }, false)

        deleteDialogUtil = DeleteUtils()

        // Confirming the delete dialog runs deleteCollect on the current adapter selection.
        collectInteraction = object : CollectAdapterInteraction(adapter) {
            override fun createDelCollectWordsDialog(info: DeleteDialogContentBean) {
                deleteDialogUtil?.createDelCollectWordsDialog(requireActivity(), info, {
                    deleteCollect()
                })
            }

            override fun onActionViewClick(): Boolean = true
        }
        initAdapterItemClickListener()
        // The divider line's visibility follows the recycler's scroll position.
        bindLinearScrollVisibility(binding.dividerLine, binding.collectRecycler)
    }

    /**
     * 刷新收藏列表
     */
    private fun refreshCollectList(byForceRefresh: Boolean) {
        // A refresh during a load is dropped, not queued.
        if (isLoading) {
            return
        }
        offset = 0
        if (byForceRefresh) {
            binding.pageStatus.loadingMsg()
        }
        // Turns load-more back on and clears no-more-data, because an earlier response may have
        // ended paging.
        binding.refreshlayout.setEnableLoadMore(true)
        binding.refreshlayout.resetNoMoreData()
        getCollectList()
    }

    /**
     * 网络状态变化回调
     */
    override fun onNetworkChanged(
        isConnected: Boolean,
        type: Int,
        subType: Int,
        isWifi: Boolean
    ) {
        // Reconnecting reloads only when a no-network or failure page is showing and the view
        // exists.
        if (isConnected && isViewLoaded && showingNoNetWork) {
            refreshCollectList(true)
        }
    }

    /**
     * onResume回调
     */
    override fun onResume() {
        super.onResume()
        // Retries on resume if an error page or the loading indicator is still showing and the
        // network is back.
        if ((showingNoNetWork || binding.pageStatus.isLoading()) && NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            refreshCollectList(true)
        }
        previousFilmSheetEntity?.let {
            // If the last opened sheet is no longer collected in the cache, it is removed here,
            // and the no-data page appears when it was the last item.
            if (!FilmSheetCollectionCache.isAlbumCollected(it.targetId)) {
                adapter?.let { adapter ->
                    adapter.deleteItem(it.targetId)
                    if (adapter.getDataListSize() == 0) {
                        noDataUI()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Network callbacks are registered only between onStart and onStop, so onNetworkChanged
        // fires only while started.
        NetworkObserver.getInstance().registerObserver(this)
    }

    override fun onStop() {
        super.onStop()
        NetworkObserver.getInstance().unregisterObserver(this)
    }

    /**
     * 初始化RecyclerView Item点击监听器
     */
    private fun initAdapterItemClickListener() {
        adapter?.onItemClickListener = (object : CollectFilmSheetAdapter.OnItemClickListener {
            /**
             * RecyclerView Item 点击事件
             */
            override fun onItemClick(filmSheetEntity: UnifiedCollectFilmSheetEntity?, position: Int) {
                // Offline clicks show a toast and do not open the detail page.
                if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                    ToastEx.makeText(context, R.string.yolivideo_no_net_state).show()
                    return
                }
                // A null status is passed as 0; a true result from isInvalid shows error_location
                // and stops before the jump.
                val valid =
                    filmSheetEntity?.isInvalid(filmSheetEntity.status ?: 0) ?: false
                if (valid) {
                    ToastEx.makeText(context, R.string.error_location).show()
                    return
                }
                filmSheetEntity?.let {
                    // Kept so onResume can check whether the sheet was un-collected on the page
                    // opened next.
                    previousFilmSheetEntity = it

                    // The source page id matches trackPageID, and the list position goes into the
                    // extras.
                    JumpHelper.jump(
                        it.deepLink, activity, CommonDeeplink.Builder().setExtras(
                            mutableMapOf(
                                "source_pageinfo" to SourcePageInfo(
                                    "my_collect_series_list", -1, "-1",
                                    position, 0
                                )
                            )
                        )
                    )
                }
                reportClickContent(filmSheetEntity, position)
            }

            // In edit mode, toggles the item's selected state and then updates the activity's
            // selection and select-all state.
            override fun onItemSelected(filmSheetEntity: UnifiedCollectFilmSheetEntity?) {
                filmSheetEntity?.let {
                    adapter?.switchItemViewState(it)
                }
                updateSelectedStatus()
            }
        })
    }

    /**
     * 更新选中状态
     */
    private fun updateSelectedStatus() {
        // Reports the selection change first, then whether all items are now selected.
        checkRun(getActivityInteraction()) { interaction ->
            interaction.onSelectChanged()
            adapter?.let {
                interaction.setSelectAllHistoryStatus(it.isSelectAll())
            }
        }
    }

    /**
     * Stays null until initViews has run.
     */
    override fun getCollectInteraction(): CollectShortInteraction? {
        return collectInteraction
    }

    /**
     * Same page id that item clicks pass as the source page.
     */
    override fun trackPageID(): String {
        return "my_collect_series_list"
    }
}
