/*
 * Drives paged loading of episodes in the download-episode dialog: pulling down on the
 * SmartRefreshLayout fetches the page before the loaded range, and pulling up fetches the page
 * after it. Both gestures run refreshNextPageDownLoadItems in the fragment's lifecycle scope. That
 * method fetches the neighbouring page on the IO dispatcher, merges it into the helper's own
 * episodes list, merges download status and pushes the result to the adapter. refreshLoadState
 * then turns off the gesture for any end that is already fully loaded. The episodes list also
 * backs isAllDownloadableCached.
 */
package com.heytap.longvideo.detail.offline.widget.dialog

import com.heytap.longvideo.detail.R

import android.view.View
import android.view.animation.PathInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.log4.YoliLog
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.longvideo.detail.offline.ui.adapter.DownloadEpisodeAdapter
import com.heytap.longvideo.detail.offline.utils.PageLoadUtils
import com.heytap.longvideo.detail.offline.viewmodel.DownloadEpisodeViewmodel
import com.heytap.longvideo.detail.repository.FilmDetailRepository
import com.heytap.longvideo.detail.repository.FilmDetailRepository.LoadPageLocation
import com.heytap.longvideo.detail.ui.recycler.EpisodeLoadingBoundary
import com.heytap.longvideo.detail.utils.PositionUtil
import com.heytap.longvideo.protocols.download.bean.DownloadItemEntity
import com.heytap.yoli.component.utils.NetworkUtil2
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 缓存选集分页刷新逻辑
 */
class DownloadEpisodeRefreshHelper(
    val dialog: DownloadEpisodeDialogHost,
    val type: Int,
    list: List<DownloadItemEntity>?
) {
    /**
     * Nullable, so when the root view lacks this id, setup and load-state updates quietly do
     * nothing.
     */
    private val refreshLayout: SmartRefreshLayout? =
        rootView.findViewById(R.id.episode_refresh_page)
    /**
     * Read once at construction. It is the total used for last-page checks and the upper bound of
     * a requested page index.
     */
    private val episodeCount = viewModel.getValidEpisode()
    /**
     * Seeded from the constructor list and replaced on every successful load. Merging starts from
     * this list, not from the adapter's data.
     */
    val episodes: MutableList<DownloadItemEntity> = ArrayList()
    val adapter: DownloadEpisodeAdapter?
        get() = dialog.adapter
    val fragment: Fragment
        get() = dialog.fragment
    val rootView: View
        get() = dialog.rootView
    val viewModel: DownloadEpisodeViewmodel
        get() = dialog.viewModel

    /**
     * Each callback launches only when the adapter exists. It finishes the header or footer with
     * the load's result, and re-checks the edges only after a success.
     */
    private val multiPurposeListener = object : SimpleMultiPurposeListener() {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            adapter?.let {
                fragment.lifecycleScope.launch {
                    val sid = viewModel.mSid
                    val isSuccess = refreshNextPageDownLoadItems(
                        sid, LoadPageLocation.NEXT_PAGE, episodeCount
                    )
                    YoliLog.debug(TAG, "onLoadMore, isSuccess: $isSuccess")
                    if (isSuccess) {
                        refreshLayout.finishLoadMore(true)
                        refreshLoadState()
                    } else {
                        refreshLayout.finishLoadMore(false)
                    }
                }
            }
        }

        override fun onRefresh(refreshLayout: RefreshLayout) {
            adapter?.let {
                fragment.lifecycleScope.launch {
                    val sid = viewModel.mSid
                    val isSuccess = refreshNextPageDownLoadItems(
                        sid, LoadPageLocation.PRE_PAGE, episodeCount
                    )
                    YoliLog.debug(TAG, "onRefresh, isSuccess: $isSuccess")
                    if (isSuccess) {
                        refreshLayout.finishRefresh(true)
                        refreshLoadState()
                    } else {
                        refreshLayout.finishRefresh(false)
                    }
                }
            }
        }
    }

    init {
        list?.let {
            episodes.addAll(it)
        }
        // Runs after episodes is seeded.
        setupRefreshLayout(type)
    }

    private fun setupRefreshLayout(type: Int) {
        refreshLayout?.let { layout ->
            val footerView = EpisodeLoadingBoundary(layout.context)
            layout.setRefreshFooter(footerView)
            val headerView = EpisodeLoadingBoundary(layout.context)
            layout.setRefreshHeader(headerView)
            // Auto load-more is off, so a page is only fetched by an explicit pull.
            layout.setEnableAutoLoadMore(false)
            layout.setDragRate(0.6f)
            layout.setReboundDuration(200)
            layout.setReboundInterpolator(PathInterpolator(0.3f, 0f, 0.1f, 1f))
            layout.setOnMultiPurposeListener(multiPurposeListener)
            // 该类型下头尾强制深色
            if (type == 5) {
                footerView.setForceDark(true)
                headerView.setForceDark(true)
            }
        }
    }

    /**
     * Replaces the list and diffs it into the adapter. After that, the dialog refreshes its
     * buttons for the new content.
     */
    private fun updateEpisodes(list: List<DownloadItemEntity>) {
        episodes.clear()
        episodes.addAll(list)
        adapter?.updateListWithDiff(list)
        dialog.refreshBtnUiByDefChange()
    }

    private fun refreshLoadState() {
        // With no adapter, both flags fall back to false, so load-more and refresh stay enabled.
        val isLast = adapter?.let {
            PageLoadUtils.isLastEpisodeLoaded(it.data, episodeCount)
        } ?: false
        refreshLayout?.setEnableLoadMore(!isLast)
        val isFirst = adapter?.let {
            PageLoadUtils.isFirstEpisodeLoaded(it.data)
        } ?: false
        refreshLayout?.setEnableRefresh(!isFirst)
    }

    /**
     * Returns true both when a page was merged and when that end already has no more data. It
     * returns false for missing sid, count or current list, the NONE or TAB direction, an
     * out-of-range page index, a null fetch while offline, a failed merge, or an exception.
     */
    suspend fun refreshNextPageDownLoadItems(
        sid: String?, direction: LoadPageLocation, episodeTotalCount: Int?
    ): Boolean {
        val currentList = adapter?.data
        if (sid == null || episodeTotalCount == null
            || direction == FilmDetailRepository.LoadPageLocation.NONE
            || currentList.isNullOrEmpty()
        ) {
            return false
        }
        // Because && binds tighter than ||, each direction is checked only against its own edge.
        if (direction == LoadPageLocation.PRE_PAGE && PageLoadUtils.isFirstEpisodeLoaded(
                currentList
            )
            || direction == LoadPageLocation.NEXT_PAGE && PageLoadUtils.isLastEpisodeLoaded(
                currentList, episodeTotalCount
            )
        ) {
            YoliLog.info(TAG, "refreshNextPageDownLoadItems no more data")
            return true
        }
        // The page to request is one past the loaded range. If getPageRange on the first episode
        // gives (21, 40), PRE_PAGE asks for 20. If it gives (41, 60) for the last episode,
        // NEXT_PAGE asks for 61.
        val nextPageIndex = when (direction) {
            LoadPageLocation.PRE_PAGE -> {
                val first = PageLoadUtils.getEdgeEpisode(currentList, true)
                PositionUtil.getPageRange(first).first - 1
            }

            LoadPageLocation.NEXT_PAGE -> {
                val last = PageLoadUtils.getEdgeEpisode(currentList, false)
                PositionUtil.getPageRange(last).second + 1
            }

            LoadPageLocation.TAB -> {
                YoliLog.warn(TAG, "refreshNextPageDownLoadItems direction is not support")
                return false
            }

            else -> return false
        }
        // A range that already starts at 1 yields 0 here and is rejected, as is any index past
        // episodeTotalCount.
        if (nextPageIndex < 1 || nextPageIndex > episodeTotalCount) {
            YoliLog.warn(
                TAG,
                "refreshNextPageDownLoadItems error, nextPageIndex:$nextPageIndex, episodeTotalCount:$episodeTotalCount"
            )
            return false
        }
        // Any exception while fetching or merging is logged and reported as false.
        return runCatching {
            // The fetch runs off the main thread. The direction's value is passed along with the
            // page index.
            val appendDataList = withContext(Dispatchers.IO) {
                dialog.viewModel.getDownloadItemList(
                    sid, nextPageIndex, direction.value
                )
            }
            // 追加数据为null，根据网络状态判断
            if (appendDataList == null) {
                // runCatching is inline, so these returns leave refreshNextPageDownLoadItems
                // directly. With a connection, a null page is read as the end of the list: the
                // edge episode is marked and the call counts as a success.
                if (NetworkUtil2.isNetworkConnected()) {
                    // 有网络：到底了
                    if (direction == LoadPageLocation.PRE_PAGE) {
                        currentList.firstOrNull()
                            ?.setEpisodeEdgeState(true, false)
                    } else if (direction == LoadPageLocation.NEXT_PAGE) {
                        currentList.lastOrNull()
                            ?.setEpisodeEdgeState(false, true)
                    }
                    return true
                } else {
                    // 无网络：加载失败
                    return false
                }
            }
            // Merges into a snapshot copy of episodes. A null merge result counts as a failure and
            // leaves the displayed list untouched.
            val mergedDataList =
                PageLoadUtils.mergeEpisodeLists(episodes.toList(), appendDataList)
                    ?.toCollection(ArrayList())
            if (mergedDataList == null) {
                YoliLog.error(TAG, "refreshNextPageDownLoadItems,  appendDataList error")
                return false
            }
            // Download status is merged in before the adapter sees the list.
            dialog.viewModel.mergeDownloadStatus(mergedDataList)
            updateEpisodes(mergedDataList)
            true
        }.getOrElse {
            YoliLog.error(TAG, "refreshNextPageDownLoadItems,  error:$it")
            false
        }
    }

    fun isAllDownloadableCached(): Boolean {
        // A null set of downloaded ids is treated as empty.
        val downloadedList = (dialog.viewModel.getDownloadedVideoIds() ?: hashSetOf())
        val downloadableList = mutableListOf<DownloadItemEntity>()
        episodes.forEach {
            // 1 代表可下载
            if (1 == it.downLoadDefinitionBean.downloadAble) {
                downloadableList.add(it)
            }
        }
        // With no downloadable episodes, everything counts as cached.
        if (ListUtils.isEmpty(downloadableList)) {
            return true
        }
        //缓存数 < 可下载数
        if (downloadedList.size < downloadableList.size) {
            return false
        }
        // Each downloadable episode must have its sourceVideoId among the downloaded ids. One
        // missing id is enough to return false.
        for (item in downloadableList) {
            if (!downloadedList.contains(item.episodeItemBean.sourceVideoId)) {
                return false
            }
        }
        return true
    }

    companion object {
        private const val TAG = "DownloadEpisodePageLoadHelper"
    }
}
