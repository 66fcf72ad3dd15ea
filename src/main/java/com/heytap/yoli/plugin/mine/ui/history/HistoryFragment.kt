/*
 * Shows one tab of the viewing history in a RecyclerView. It takes the history list from a view
 * model shared across the activity, filters it by the tab type given in the arguments and hands it
 * to the adapter. Scroll callbacks update the pinned date bar and record item show times, while
 * the data and load-state streams drive the page status view. Deleting works in two steps:
 * deleteHistory stores the pending rows in tempDelete and asks the view model to delete them. The
 * result observer, which is live only between onResume and onPause, then removes those rows from
 * the adapter and reloads the history.
 */
package com.heytap.yoli.plugin.mine.ui.history

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import app.log4.YoliLog as LogUtils
import com.garberex.appcompat.checkbox.COUICheckBox
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastEx
import com.heytap.longvideo.database.history.entity.HistoryDataEntity
import com.heytap.longvideo.database.history.entity.HistoryType
import com.heytap.longvideo.database.history.entity.VipHistoryData
import com.heytap.longvideo.framework.utils.DimenUtils
import com.heytap.mid_kit.common.stat_impl.MineModelStatUtils
import com.heytap.mid_kit.common.video_log.VideoLogShowHelper
import com.heytap.yoli.component.extendskt.doOnGlobalLayout
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.history.util.HistoryUtils
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.adapter.HistoryAdapter
import com.heytap.yoli.plugin.mine.entity.HistoryDataWrap
import com.heytap.yoli.plugin.mine.report.LongHistoryExposedManager
import com.heytap.yoli.plugin.mine.viewmodel.HistoryViewModel
import com.heytap.yoli.plugin.utils.MineTabConvertUtils

class HistoryFragment : BaseHistoryFragment() {
    /**
     * Assigned in initView; the selection and preview methods the host can call check
     * isInitialized first, but deleteHistory, onDeleteResult and onFragmentResume use it directly.
     */
    lateinit var mHistoryAdapter: HistoryAdapter
    private val mViewModel: HistoryViewModel by activityViewModels()
    /**
     * Replaced in initView; a missing argument becomes the string "null", which onDataLoad treats
     * like "all".
     */
    private var historyTabType: String = "all"

    /**
     * Mirrors the last value passed to setPreviewMode, but only once the adapter exists.
     */
    var mode = 1
    /**
     * Rows sent for deletion, kept until the result arrives so they can be removed from the
     * adapter and counted; cleared on failure.
     */
    private var tempDelete: List<HistoryDataEntity>? = null
    val mHistoryStaticItemShowTime = HistoryStaticItemShowTime()
    private var mStayTime: Long = 0

    /**
     * First visible adapter position seen by the scroll listener; the date bar is recomputed only
     * when this changes.
     */
    private var mCurrentPosition = 0
    private var containerHeight = 0
    /**
     * Lazy, so it is built on first use in initView, when the activity is available.
     */
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
            activity
        )
    }

    /**
     * Bound to the adapter in initView and also used to report clicks on the VIP row.
     */
    private val exposedManager = LongHistoryExposedManager()

    companion object {
        private const val TAG = "HistoryFragment"
    }

    override fun getTitle(): String {
        return AppContextHolder.getInstance().getAppContext()?.getString(R.string.mine_long_video) ?: ""
    }

    /**
     * Fixed page id passed to the exposure manager, the VIP click stat and the history jump.
     */
    override fun trackPageID(): String {
        return "100007"
    }

    override fun getTab(): String {
        return historyTabType
    }



    override fun initView() {
        historyTabType = arguments?.getString("videoType").toString()
        mHistoryAdapter = HistoryAdapter(this)
        val fromMine = arguments?.getBoolean("fromMine")
        // The exposure manager gets the adapter before the adapter is attached to the list.
        exposedManager.initExpose(mHistoryAdapter, fromMine, trackPageID())
        mBinding.historyRecycler.layoutManager = linearLayoutManager
        mBinding.historyRecycler.adapter = mHistoryAdapter
        mBinding.historyRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val spacingDateToList = DimenUtils.dp2px(view.context, 4f)
                val p = parent.getChildAdapterPosition(view)
                // view type 0 is a date header
                if (mHistoryAdapter.getItemViewType(p) == 0) {
                    // The first header gets no top gap, so the list starts flush; later headers
                    // get 4dp to set them apart from the group above. Non-header rows get no
                    // offsets.
                    if (p == 0) {
                        outRect.top = 0
                    } else {
                        outRect.top = spacingDateToList
                    }
                    outRect.bottom = 0
                } else {
                    outRect.top = 0
                    outRect.bottom = 0
                }
            }
        })
        mBinding.historyRecycler.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Called on every scroll event, not only when scrolling starts.
                mHistoryStaticItemShowTime.start(recyclerView)
                // canScrollVertically(-1) is false at the very top, so the pinned title is hidden
                // there and shown once the list has moved down.
                val canScrollVertically = recyclerView.canScrollVertically(-1)
                val visibilityNew = if (canScrollVertically) View.VISIBLE else View.GONE
                if (mBinding.historyTitle.visibility != visibilityNew) {
                    mBinding.historyTitle.visibility = visibilityNew
                }
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    // The date bar is refreshed only near a group boundary. Example: with headers
                    // at 5 and 10, it updates when the first visible row becomes 9 (the next row
                    // is a header) or 10. findPreDatePosition gives the header for the current
                    // row.
                    if (mHistoryAdapter.getItemViewType(mCurrentPosition) == 0
                        ||
                        mHistoryAdapter.getItemViewType(mCurrentPosition + 1) == 0) {
                        updateSuspensionBar(
                            mHistoryAdapter.findPreDatePosition(
                                mCurrentPosition
                            )
                        )
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Show times are measured only when scrolling settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    mHistoryStaticItemShowTime.calculateItemShowTime(
                        recyclerView
                    )
            }
        })

        mBinding.pageStatus.setOnRetryClickListener(object : STPageStatusView.OnRetryClickListener{
            override fun onClick(view: View, toUp: Boolean) {
                // Retry does not reload this list; it opens the long-video main page through a
                // deeplink.
                JumpHelper.openDeeplink("app://app.example/app/main/longvideo", context)
            }
        })

        // Every emission goes through onDataLoad, which applies this tab's filter.
        mViewModel.historyData.observe(viewLifecycleOwner) {
            onDataLoad(it)
        }

        mViewModel.loadState.observe(viewLifecycleOwner, { state ->
            when (state) {
                // In state 1 with an empty list, the loading circle is shown. If rows already
                // exist, or in any other state, the status view is hidden so the current rows stay
                // visible.
                1 -> {
                    if (getDataListSize() == 0) {
                        mBinding.pageStatus.loadSuccess()
                        showLoadingCircleView()
                    } else {
                        hideStateView()
                    }
                }

                else -> hideStateView()
            }
        })

        mHistoryAdapter.setItemClickListener(object : HistoryAdapter.OnItemClicker {
            override fun onItemClicked(
                v: View,
                item: HistoryDataWrap,
                index: Int,
                position: Int
            ) {
                // With no network, the click shows a toast and neither navigates nor reports
                // anything.
                if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                    ToastEx.makeText(context, R.string.str_video_play_network_error).show()
                    return
                }
                // Rows of dataType 4 only report a VIP click stat, with the entrance chosen by
                // isMgVip; such a row without vipInfo is ignored.
                if (item.dataType == 4) {
                    val vipInfo = item.vipInfo ?: return
                    val mgVip = vipInfo.isMgVip()
                    exposedManager.reportVipStat(
                        false,
                        item.vipInfo,
                        arguments?.getBoolean("fromMine"),
                        mHistoryAdapter.getVipEntrance(mgVip),
                        trackPageID()
                    )
                } else {
                    // Rows without longData do nothing. Otherwise the detail page is opened with
                    // the full current history list, and the click is then recorded through
                    // jumpToHistoryItem.
                    item.longData?.let { data ->
                        HistoryUtils.jumpToDetail(
                            activity,
                            data,
                            position,
                            mViewModel.historyData.value
                        )
                        HistoryUtils.jumpToHistoryItem(
                            context,
                            data,
                            position,
                            trackPageID()
                        )
                    }
                }
            }

            override fun onItemSelect(box: COUICheckBox?, entity: HistoryDataEntity?) {
                callActivitySelectChanged(box, entity)
            }
        })
        // Posted so the root height is read after the first layout pass.
        mBinding.root.post {
            containerHeight = mBinding.root.height
        }
    }

    private fun callActivitySelectChanged(box: COUICheckBox?, entity: HistoryDataEntity?) {
        // Without a host controller, checkbox changes are not reported upward.
        if (mHistoryControl == null) {
            return
        }
        mHistoryControl?.setEditAllSelect(this.isAllSelected(), box, null, entity)
    }

    override fun onResume() {
        super.onResume()
        LogUtils.debug(
            TAG,
            TAG + " onResume: historyTabType= " + historyTabType
        )
        mStayTime = System.currentTimeMillis()
        mHistoryStaticItemShowTime.start(mBinding.historyRecycler)
        // Registered on each resume and removed in onPause, so delete results are handled only
        // while resumed and repeated resumes do not stack observers.
        mViewModel.historyDeleteResult.observe(viewLifecycleOwner) {
            onDeleteResult(it)
        }
    }



    override fun onPause() {
        super.onPause()
        LogUtils.debug(
            TAG,
            TAG + " onPause: historyTabType= " + historyTabType
        )
        VideoLogShowHelper.getInstance().itemAllShowEnd(false)

        mViewModel.historyDeleteResult.removeObservers(viewLifecycleOwner)
    }

    override fun setPreviewMode(mode: Int) {
        if (this::mHistoryAdapter.isInitialized) {
            this.mode = mode
            mHistoryAdapter.setPreviewMode(mode)
        }
    }

    override fun getDataListSize(): Int {
            var size = 0
            if (this::mHistoryAdapter.isInitialized) {
                size = mHistoryAdapter.getDataListSize()
            }
            return size
        }
    /**
     * Reports true while the adapter does not exist yet.
     */
    override fun isAllSelected(): Boolean {
            return if (this::mHistoryAdapter.isInitialized)
                mHistoryAdapter.isAllSelected()
            else
                true
        }

    override fun getSelectCnt(): Int {
            var count = 0
            if (this::mHistoryAdapter.isInitialized) {
                count = mHistoryAdapter.getSelectCnt()
            }
            return count
        }

    override fun reverseSelect() {
        if (this::mHistoryAdapter.isInitialized)
            mHistoryAdapter.reverseSelect()
    }

    /**
     * Needs initView to have run, because the adapter is used without an isInitialized check.
     */
    override fun deleteHistory() {
        //是否全选
        if (mHistoryAdapter.isAllSelected()) {
            // When every row is selected, the delete is issued per tab type, and tempDelete
            // becomes the adapter's whole list so that all rows are removed on success.
            mViewModel.deleteAll(
                mHistoryAdapter.getSelectRow(),
                historyTabType
            )
            tempDelete = mHistoryAdapter.mHistoryArrays
        } else {
            // Otherwise only the selected rows are deleted and remembered.
            val list = mHistoryAdapter.getSelectRow()
            tempDelete = list
            mViewModel.deleteList(list)

        }
    }



    private fun onDeleteResult(data: ResultData<*>) {
        // The status view is reset before the result is checked, so any loading indicator is
        // cleared in both branches.
        mBinding.pageStatus.loadSuccess()
        when (data.status) {
            200 -> {
                // On success the adapter returns to preview mode 1, the pending rows are removed,
                // the host leaves edit mode, show times are recalculated and history is reloaded.
                // The stat gets the deleted count, for example 3 for three rows or 0 if tempDelete
                // is null.
                mHistoryAdapter.setPreviewMode(1)

                mHistoryAdapter.removeData(tempDelete)
                mHistoryControl?.setEditUI(false)

                mHistoryStaticItemShowTime.calculateItemShowTime(mBinding.historyRecycler)
                mViewModel.refreshAllHistory()
                MineModelStatUtils.historyDeleteClick(context, null, tempDelete?.size ?: 0)
            }

            else -> {
                // On failure the adapter is left unchanged and only a toast is shown.
                tempDelete = null
                activity?.let {
                    ToastEx.makeText(
                        it.applicationContext,
                        R.string.str_mine_history_delete_fail
                    ).show()
                }
            }
        }
    }

    private fun onDataLoad(data: VipHistoryData) {
        // "all" and unknown tabs use the whole list and "shortVideo" uses its own list.
        // "longVideo" and "tellaTo" filter the main list by history type.
        val list = when (historyTabType) {
            "all" -> {
                data.historyList
            }

            "shortVideo" -> {
                data.shortSmallHistoryList
            }

            "longVideo" -> {
                data.historyList.filter { it.historyType == HistoryType.LONG_VIDEO }
            }

            "tellaTo" -> {
                data.historyList.filter { it.historyType == HistoryType.SHORT_DRAMA }
            }

            else -> {
                data.historyList
            }
        }
        // A null list shows the no-network page without retry, and an empty list shows the no-data
        // page with retry. In every case the adapter still receives the list afterwards.
        if (list == null) {
            setPageNoNetWork()
        } else if (list.isEmpty()) {
            setPageNoData()
        } else {
            mBinding.pageStatus.loadSuccess()
        }
        // Posted so the adapter update runs after the current frame. Exposure waits for the next
        // layout so that rows are measured, and the date bar resets to the first item.
        mBinding.historyRecycler.post {
            mHistoryAdapter.setData(
                VipHistoryData(
                    data.vipEntrance,
                    list
                ),
                historyTabType
            )

            mBinding.historyRecycler.doOnGlobalLayout {
                mHistoryAdapter.fillAndTryExposureItem()
            }
            if (mHistoryAdapter.getDataListSize() > 0) {
                updateSuspensionBar(0)
            }
        }

    }

    private fun setPageNoData() {
        mBinding.pageStatus.noData()
        mBinding.pageStatus.setRetryViewVisibility(true)
    }

    private fun setPageNoNetWork() {
        mBinding.pageStatus.noNetWork()
        mBinding.pageStatus.setRetryViewVisibility(false)
    }


    private fun updateSuspensionBar(position: Int) {
        // Guards against a negative position, which findPreDatePosition can return.
        if (position < 0) return
        val date = MineTabConvertUtils.convertDate(mHistoryAdapter.getDateTypeByPosition(position))
        mBinding.historyTitleDate.text = date
    }

    /**
     * True while the list is moving or in the middle of a layout pass.
     */
    override fun isComputingOrScrolling(): Boolean =
        mBinding.historyRecycler.scrollState != RecyclerView.SCROLL_STATE_IDLE || mBinding.historyRecycler.isComputingLayout

    override fun onFragmentResume(visible: Boolean) {
        super.onFragmentResume(visible)
        if (visible) {
            mBinding.pageStatus.setPageVisibilityChanged(View.VISIBLE)
        }

       // Runs whether or not the fragment is visible, and assumes the adapter has been created.
       VideoLogShowHelper.getInstance().showVisibleItem(
            mHistoryAdapter.shortHistoryRv,
           "history",
           -1L
        )

    }

    override fun onFragmentPause(visible: Boolean) {
        super.onFragmentPause(visible)
        // Mirrors onFragmentResume: the status view is told the page is hidden only when the
        // visible flag is set.
        if (visible) {
            mBinding.pageStatus.setPageVisibilityChanged(View.GONE)
        }
    }

}
