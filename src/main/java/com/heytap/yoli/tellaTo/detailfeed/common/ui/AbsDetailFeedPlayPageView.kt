/*
 * Hosts a vertical swipe-to-play feed inside a FrameLayout, built from a pull-to-refresh
 * container, a RecyclerView wrapped by an empty-state view, and a pull-up load-more container with
 * a footer. Refresh and load-more gestures are passed on to a RefreshLoadCallback delegate. The
 * delegate's results come back through onRefreshError, updateLoadMoreState and showNormalState,
 * which drive the empty view, the footer and error toasts. Subclasses supply the adapter and the
 * PlaylistFocusController, which the lifecycle methods use to start and stop focused playback
 * while they register or unregister a network observer.
 */
package com.heytap.yoli.tellaTo.detailfeed.common.ui

import com.heytap.yoli.tellaTo.R
import android.content.Context
import android.util.AttributeSet
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastEx
import com.heytap.player.playerview.PlaylistFocusController
import com.heytap.unified.comment.base.common.utils.runMainThreadDelay
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.component.utils.ScrollLinearLayoutManager
import com.heytap.yoli.component.view.refresh.STRecyclerViewHeader
import com.heytap.yoli.playpage.common.widget.PortraitImmersedEmptyViewWrapper
import com.heytap.yoli.playpage.common.widget.PortraitImmersedFooterView
import com.heytap.yoli.playpage.common.widget.PullUpRelativeLayout
import com.heytap.yoli.tellaTo.detailfeed.common.adapter.AbsPlayerStateAdapter
import com.heytap.yoli.tellaTo.detailfeed.common.adapteritem.AbsDetailFeedItem
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import app.AppContextHolder
import app.detail.action.RefreshLoadCallback
import app.detail.feed.DetailFeedPreloadData
import app.detail.feed.DetailFeedPreloader
import preload.Preloader
import ui.refresh.autoRefreshSmooth

/**
 * 竖向详情页滑动播放的流媒体页面交互抽象类
 *
 * @param context 上下文
 * @param attrs 控件属性
 * @param defStyleAttr 默认控件属性
 * @param defStyleRes 默认控件资源
 */
abstract class AbsDetailFeedPlayPageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DefaultLifecycleObserver {

    private var refreshLayout: SmartRefreshLayout? = null
    private var loadMoreLayout: PullUpRelativeLayout? = null
    private var footerView: PortraitImmersedFooterView? = null
    private var emptyViewWrapper: PortraitImmersedEmptyViewWrapper? = null
    var recyclerView: RecyclerView? = null
    private var layoutManager: ScrollLinearLayoutManager? = null
    /**
     * Receives refresh, load-more and scroll-end events; every call to it is null-safe, so those
     * gestures do nothing until setDetailFeedPageDelegate is called.
     */
    private var delegate: RefreshLoadCallback? = null

    /**
     * Used only by preloadEntity, which wraps each entity in a DetailFeedPreloadData before
     * handing it over.
     */
    private val preloader: Preloader<DetailFeedPreloadData> = DetailFeedPreloader()

    /**
     * Set when the refresh header is let go and cleared once it has fully retracted, so
     * onHeaderScrollEnd fires once per release.
     */
    private var headerReleased = false

    /**
     * Holds the last value given to updateLoadMoreState and starts as true.
     */
    var hasMore = true

    /**
     * A single instance is kept so the object registered in onResume is the same one unregistered
     * in onPause, onStop and onDestroy.
     */
    private val networkObserver = NetworkObserver.INetworkObserver { _, _, _, _ ->
        onNetworkChanged()
    }

    abstract fun getPlayPageAdapter(): AbsPlayerStateAdapter<DrareVanContentEntity, AbsDetailFeedItem.AbsDetailFeedViewHolder<DrareVanContentEntity>>

    abstract fun getAutoPlayController(): PlaylistFocusController

    /**
     * Inflation must come first, because initViews finds every child by id in the inflated layout.
     */
    init {
        inflate(context, R.layout.player_fragment_sliding, this)
        initViews()
    }

    private fun initViews() {
        val rv = findViewById<RecyclerView>(R.id.rv_recycler)?.apply {
            // The manager is also kept in a field so refreshPosition can ask for the last visible
            // item.
            layoutManager = ScrollLinearLayoutManager(this@AbsDetailFeedPlayPageView.context).also {
                this@AbsDetailFeedPlayPageView.layoutManager = it
            }
        }
        recyclerView = rv

        emptyViewWrapper = findViewById<PortraitImmersedEmptyViewWrapper>(R.id.empty_view_wrapper).apply {
            rv?.let { setContentView(it) }
        }

        refreshLayout = findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.apply {
            setPrimaryColors(ContextCompat.getColor(this@AbsDetailFeedPlayPageView.context, com.heytap.yoli.basic.resource.R.color.st_color_D8000000))
            val header = STRecyclerViewHeader(this@AbsDetailFeedPlayPageView.context).apply {
                setHeaderNightMode(true, true)
            }
            setRefreshHeader(header)
            // The header moves at 0.6 of the finger's drag distance and rebounds over 200 ms on
            // the given curve.
            setDragRate(0.6F)
            setReboundDuration(200)
            setReboundInterpolator(PathInterpolator(0.3f, 0f, 0.1f, 1f))
            setOnRefreshListener { onRefreshTriggered(it) }
            setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onHeaderMoving(
                    header: RefreshHeader, isDragging: Boolean,
                    percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int
                ) {
                    // percent drops to 0 only when the header is fully hidden; moves made while
                    // dragging before a release are ignored because the flag is still false.
                    if (headerReleased && percent <= 0) {
                        headerReleased = false
                        getAutoPlayController().setParentScrolling(false)
                        delegate?.onHeaderScrollEnd()
                    }
                }

                override fun onHeaderReleased(
                    header: RefreshHeader, headerHeight: Int,
                    maxDragHeight: Int
                ) {
                    headerReleased = true
                    // While the header animates back after release, the focus controller is told
                    // its parent is scrolling, and is released in onHeaderMoving.
                    getAutoPlayController().setParentScrolling(true)
                }
            })
        }

        loadMoreLayout = findViewById<PullUpRelativeLayout>(R.id.loadmore_layout)?.apply {
            setOnLoadMoreListener { onLoadMore() }
            setOnPullListener(object : PullUpRelativeLayout.OnPullListener {

                // The footer is shown only while a pull is in progress and hidden again when it
                // ends.
                override fun onEndPull() {
                    footerView?.visibility = GONE
                    delegate?.onFooterScrollEnd()
                }

                override fun onStartPull() {
                    footerView?.visibility = VISIBLE
                }
            })
        }

        footerView = findViewById<PortraitImmersedFooterView>(R.id.loadmore_footer).apply {
            // Starts invisible; onStartPull makes it visible.
            visibility = INVISIBLE
        }
    }

    fun onResume() {
        getAutoPlayController().handleOnResume()
        NetworkObserver.getInstance().registerObserver(networkObserver)
    }

    fun onPause() {
        getAutoPlayController().handleOnPause()
        // Pause, stop and destroy all unregister, so the observer is removed whichever of them
        // runs.
        NetworkObserver.getInstance().unregisterObserver(networkObserver)
    }

    fun onDestroy() {
        getAutoPlayController().handleOnDestroy()
        NetworkObserver.getInstance().unregisterObserver(networkObserver)
    }

    fun onStop() {
        getAutoPlayController().stopFocusVideo()
        NetworkObserver.getInstance().unregisterObserver(networkObserver)
    }

    fun startFocusIfConnected() {
        // Playback starts only when a connection is reported; offline, this returns without
        // touching the controller.
        if (context == null || !NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            return
        }
        getAutoPlayController().startFocusVideo()
    }

    // Resumes playback once connected and reloads if the empty view was showing the no-network state
    private fun onNetworkChanged() {
        if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            getAutoPlayController().startFocusVideo()
            // A missing wrapper counts as not showing the no-network state, so no reload happens.
            val isNoNetwork = emptyViewWrapper?.hasNoNetwork() ?: false
            if (isNoNetwork) {
                refresh(true)
            }
        } else {
            // While offline, connectivity is checked once more after 500 ms and playback resumes
            // if it has come back.
            postDelayed({
                startFocusIfConnected()
            }, 500)
        }
    }

    fun preloadEntity(entity: DrareVanContentEntity) {
        val data = DetailFeedPreloadData(entity)
        preloader.preload(data)
    }

    fun refreshPosition() {
        layoutManager?.let {
            // The position is taken now, and the scroll runs 300 ms later only if it is still in
            // range: with 5 items, position 7 is skipped, and so is -1 when no item is visible.
            val pos = it.findLastVisibleItemPosition()
            runMainThreadDelay({
                if (pos in 0..<(recyclerView?.adapter?.itemCount ?: 0)) {
                    recyclerView?.smoothScrollToPosition(pos)
                }
            }, 300)
        }
    }

    fun onRefreshError(errorCode: Int, isManualRefresh: Boolean) {
        // The refresh animation is stopped before the empty view is updated. A toast appears only
        // when items are already listed and the code is non-zero, because an empty list shows the
        // error through the empty view.
        refreshLayout?.finishRefresh()
        updateEmptyView(errorCode, isManualRefresh)
        if (getPlayPageAdapter().getItemCount() > 0 && errorCode != 0) {
            showErrorToast(errorCode)
        }
    }

    fun updateLoadMoreState(hasMore: Boolean) {
        this.hasMore = hasMore
        // Pulling up is turned off once the delegate reports no further pages.
        loadMoreLayout?.setPullEnabled(hasMore)
        updateFooter(this.hasMore)
    }

    fun disableRefresh() {
        refreshLayout?.setEnableRefresh(false)
    }

    fun disableRefreshAndLoadMore() {
        refreshLayout?.apply {
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
        }
    }

    private fun showLoading() {
        // Code 1003 with a manual flag is the one combination that updateEmptyView maps to the
        // loading state.
        updateEmptyView(1003, true)
    }

    fun refresh(showRefreshHeader: Boolean = false) {
        delegate?.refresh(showRefreshHeader)
    }

    private fun onLoadMore() {
        loadMore()
    }

    fun loadMore() {
        delegate?.loadMore()
    }

    private fun onRefreshTriggered(refresh: RefreshLayout) {
        // A gesture-started refresh asks the delegate with showRefreshHeader set to false.
        refresh(false)
    }

    fun resetRefresh() {
        refreshLayout?.autoRefreshSmooth()
    }

    fun showNormalState() {
        updateEmptyView(0, false)
    }

    fun setDetailFeedPageDelegate(playPageDelegate: RefreshLoadCallback) {
        delegate = playPageDelegate
    }

    // Maps a result code to the empty view state; only shown while the list is empty
    private fun updateEmptyView(errorCode: Int, isManualRefresh: Boolean) {
        val emptyView = emptyViewWrapper ?: return
        // A non-empty list always shows the normal state, whatever the code.
        if (getPlayPageAdapter().itemCount != 0) {
            emptyView.showStatus("normal", true)
            return
        }

        // For example, 10001 maps to error_no_net when offline and error_timeout when online,
        // while 1003 maps to loading only for a manual refresh and to no_data otherwise.
        val viewType = when (errorCode) {
            -10, 500 -> "no_data"
            0 -> "normal"
            504 -> "error_timeout"
            10001 -> if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                "error_no_net"
            } else {
                "error_timeout"
            }
            else -> if (isManualRefresh && errorCode == 1003) {
                "loading"
            } else {
                "no_data"
            }
        }
        // The retry action is attached so the empty view can start a reload.
        emptyView.showStatus(viewType, true, retryAction)
    }

    private fun showErrorToast(resultCode: Int) {
        val tipMsg = when (resultCode) {
            // Server, timeout and 10001 codes share the no-network message, and any other code
            // gets the generic tip.
            500, 504, 10001 -> {
                com.heytap.yoli.basic.resource.R.string.error_no_net
            }
            else -> {
                R.string.error_tip_txt
            }
        }

        ToastEx.makeText(
            AppContextHolder.getInstance().getAppContext(),
            tipMsg, Toast.LENGTH_SHORT
        ).show()
    }

    private fun updateFooter(hasMore: Boolean) {
        // With an empty list, the loading state is shown in the empty view instead of updating the
        // footer.
        if (getPlayPageAdapter().itemCount <= 0) {
            showLoading()
            return
        }
        if (hasMore) {
            footerView?.showLoadingTip()
        } else {
            footerView?.showTip(resources.getString(R.string.recycler_view_loading_complete))
        }
    }

    /**
     * A retry first puts the empty view into the loading state (1003, manual), then asks the
     * delegate to refresh without the header.
     */
    private val retryAction: () -> Unit = {
        onRefreshError(1003, true)
        refresh(false)
    }

    companion object {
        private const val logTag = "AbsDetailFeedPlayPageView"
    }
}
