/*
 * Hosts a video feed list inside a pull-down refresh layout, a pull-up load-more layout with a
 * footer, and an empty-state wrapper, all taken from one inflated layout. Refresh and load-more
 * gestures go to the page delegate set through setDetailFeedPageDelegate. Results come back
 * through setRefreshStatus and changeHasMoreState, which pick the empty-page status, the toast and
 * the footer text. Subclasses supply the adapter and the autoplay controller. The controller is
 * told when the header is pulled and when the network returns. handleOnResume registers the
 * network observer, and each pause or destroy handler unregisters it, so these calls must come in
 * pairs.
 */
package com.heytap.yoli.plugin.detailfeed.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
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
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.common.adapter.AbsPlayerStateAdapter
import com.heytap.yoli.plugin.detailfeed.common.adapteritem.AbsDetailFeedItem
import com.heytap.yoli.plugin.detailfeed.common.listener.IDetailFeedPageDelegate
import com.heytap.yoli.plugin.detailfeed.widget.DetailFeedPreloadImpl
import com.heytap.yoli.plugin.detailfeed.widget.DetailFeedPreloadTaskImpl
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import preload.Preloader
import ui.refresh.autoRefreshSmooth

/**
 * 底层播放页面布局
 * 负责recyclerView布局中底层的刷新，加载更多，播放列表控制等
 */
abstract class AbsDetailFeedPlayPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes), DefaultLifecycleObserver {

    companion object {
        private const val TAG = "AbsDetailFeedPlayPageView"
    }

    /**
     * Each preloadVideo call wraps its entity in a new task and hands it to this preloader.
     */
    private val preloader: Preloader<DetailFeedPreloadTaskImpl> = DetailFeedPreloadImpl()
    private var pullLayout: PullUpRelativeLayout? = null
    private var emptyViewWrapper: PortraitImmersedEmptyViewWrapper? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var footerView: PortraitImmersedFooterView? = null
    private var scrollLinearLayoutManager: ScrollLinearLayoutManager? = null

    var recyclerView: RecyclerView? = null
    private var detailFeedPageViewDelegate: IDetailFeedPageDelegate? = null
    /**
     * Set when the refresh header is released and cleared the first time the header moves back to
     * zero, so the end-of-scroll handling runs once per release.
     */
    private var triggerRefresh = false

    /**
     * 加载更多
     */
    var isHasMore: Boolean = true

    /**
     * Inflation must come before initView, or every findViewById in it would return null; the
     * abstract members are read only inside callbacks, after the subclass has finished
     * constructing.
     */
    init {
        inflate(context, R.layout.detail_feed_recyclerview_layout, this)
        initView()
    }

    /**
     * Its itemCount decides every status choice below: any items means the normal page, and zero
     * items means a status page.
     */
    abstract val playPageAdapter: AbsPlayerStateAdapter<DrareVanContentEntity, AbsDetailFeedItem.AbsDetailFeedViewHolder<DrareVanContentEntity>>

    abstract val autoPlayController: PlaylistFocusController

    private fun initView() {
        recyclerView = this.findViewById(R.id.layout_recyclerview)
        recyclerView?.run {
            // Kept in a field so refreshPosition can query the last visible position later.
            scrollLinearLayoutManager = ScrollLinearLayoutManager(context)
            layoutManager = scrollLinearLayoutManager
        }
        emptyViewWrapper = this.findViewById(R.id.empty_view_wrapper)
        emptyViewWrapper?.run {
            // The list becomes the wrapper's content; this is skipped if the list view was not
            // found.
            recyclerView?.also { setContentView(it) }
        }

        refreshLayout = this.findViewById(R.id.layout_refresh)
        refreshLayout?.run {
            setPrimaryColors(ContextCompat.getColor(context, R.color.color_000000))
            val header = STRecyclerViewHeader(context)
            header.setHeaderNightMode(true, true)
            setRefreshHeader(header)
            setDragRate(0.6f) // 显示下拉高度/手指真实下拉高度 = 阻尼效果
            setReboundDuration(200) // 回弹动画时长（毫秒）
            // Control points of the cubic Bezier easing curve used by the rebound animation.
            setReboundInterpolator(PathInterpolator(0.3F, 0F, 0.1F, 1F))
            // A user pull always asks the delegate for a non-forced refresh.
            setOnRefreshListener {
                refresh(false)
            }
            setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                // Called on every header offset change, but it acts only once after a release:
                // when percent drops to zero or below, it lets the controller resume normal focus
                // handling and tells the delegate the header scroll ended.
                override fun onHeaderMoving(header: RefreshHeader, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                    if (triggerRefresh && percent <= 0) {
                        triggerRefresh = false
                        autoPlayController.setParentScrolling(false)
                        detailFeedPageViewDelegate?.onHeaderScrollEnd()
                    }
                }

                // Marks the refresh as in progress and reports parent scrolling until
                // onHeaderMoving sees the header return.
                override fun onHeaderReleased(header: RefreshHeader, headerHeight: Int, extendHeight: Int) {
                    triggerRefresh = true
                    autoPlayController.setParentScrolling(true)
                }
            })
        }
        pullLayout = this.findViewById(R.id.layout_pull)
        pullLayout?.run {
            // Load-more gestures are forwarded unchanged to the delegate.
            setOnLoadMoreListener { loadMore() }
            setOnPullListener(object : PullUpRelativeLayout.OnPullListener {
                override fun onStartPull() {
                    footerView?.visibility = VISIBLE
                }

                // Hides the footer once the pull is over and notifies the delegate.
                override fun onEndPull() {
                    footerView?.visibility = GONE
                    detailFeedPageViewDelegate?.onFooterScrollEnd()
                }
            })
        }
        footerView = this.findViewById(R.id.footer_view)
        // The footer starts INVISIBLE, keeping its space; the pull listener later switches it
        // between VISIBLE and GONE.
        footerView?.visibility = INVISIBLE
    }

    /**
     * A non-empty adapter always shows the normal page and returns early without a retry action,
     * whatever the code; only an empty list maps the code. Example: code 10001 with the network
     * connected gives "error_timeout", and code 1003 with isLoading false gives "no_data".
     */
    private fun setPageViewStatus(code: Int, isLoading: Boolean) {
        emptyViewWrapper?.also {
            if (playPageAdapter.itemCount != 0) {
                it.showStatus("normal", true)
                return
            }
            // 根据结果码选择空页面状态
            val status = when (code) {
                0 -> "normal"
                -10, 500 -> "no_data"
                504 -> "error_timeout"
                10001 -> {
                    // Code 10001 is split by connectivity, so only a real disconnect shows the
                    // no-network page.
                    if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                        "error_no_net"
                    } else {
                        "error_timeout"
                    }
                }
                1003 -> {
                    if (isLoading) {
                        "loading"
                    } else {
                        "no_data"
                    }
                }
                else -> "no_data"
            }
            // The retry action is attached only on this empty-list path.
            it.showStatus(status, true, retryClick)
        }
    }

    /**
     * 改变加载更多footer状态
     */
    private fun changeFooterViewState(hasMore: Boolean) {
        // With no items there is no footer to update, so the full-page loading status is shown
        // instead.
        if (playPageAdapter.itemCount <= 0) {
            showLoadingView()
            return
        }
        if (hasMore) {
            footerView?.showLoadingTip()
        } else {
            footerView?.showTip(resources.getString(R.string.detail_feed_tips_no_more_text))
        }
    }

    /**
     * Codes 500, 504 and 10001 show the load-error toast; every other code, including -10 and
     * 1403, shows the no-data toast.
     */
    private fun showTips(code: Int) {
        when (code) {
            500, 504 -> {
                ToastEx.makeText(AppContextHolder.getInstance().getContext(), R.string.detail_feed_tips_load_error, Toast.LENGTH_SHORT).show()
            }
            10001 -> {
                ToastEx.makeText(AppContextHolder.getInstance().getContext(), R.string.detail_feed_tips_load_error, Toast.LENGTH_SHORT).show()
            }
            -10, 1403 -> {
                ToastEx.makeText(AppContextHolder.getInstance().getContext(), R.string.detail_feed_tips_no_data, Toast.LENGTH_SHORT).show()
            }
            else -> {
                ToastEx.makeText(AppContextHolder.getInstance().getContext(), R.string.detail_feed_tips_no_data, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Shows the loading status first, then asks for a non-forced refresh.
     */
    private val retryClick: () -> Unit = {
        setRefreshStatus(1003, true)
        refresh()
    }

    /**
     * On reconnect it restarts the focused video and forces a refresh only if the empty page is
     * showing no network; otherwise it schedules a retry 500 ms later that checks connectivity
     * again.
     */
    private val netObserver: NetworkObserver.INetworkObserver =
        NetworkObserver.INetworkObserver { type, isConnected, isAvailability, isFromCache ->
            if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                autoPlayController.startFocusVideo()
                emptyViewWrapper?.let {
                    if (it.hasNoNetwork()) {
                        refresh(true)
                    }
                }
            } else {
                this@AbsDetailFeedPlayPageView.postDelayed({ retryPlayVideo() }, 500)
            }
        }

    fun retryPlayVideo() {
        // Plays only if the network is connected when the delayed call runs.
        if (this@AbsDetailFeedPlayPageView.context != null && NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            autoPlayController.startFocusVideo()
        }
    }

    /**
     * 刷新停止、设置主体界面状态
     */
    fun setRefreshStatus(code: Int, isLoading: Boolean) {
        // Closes the refresh header before the page status is chosen.
        refreshLayout?.finishRefresh()
        setPageViewStatus(code, isLoading)
        // Toasts only when the list already has content and the code is not 0; an empty list shows
        // its error through the status page instead. Example: code 504 with three items keeps the
        // normal page and shows the load-error toast.
        if (playPageAdapter.itemCount > 0 && code != 0) {
            showTips(code)
        }
    }

    private fun showLoadingView() {
        // Code 1003 with isLoading true always maps to "loading" when the list is empty.
        setPageViewStatus(1003, true)
    }

    fun autoRefresh() {
        refreshLayout?.autoRefreshSmooth()
    }

    fun hideLoadingView() {
        // Code 0 gives the normal page, whether or not the list has items.
        setPageViewStatus(0, false)
    }

    fun loadMore() {
        detailFeedPageViewDelegate?.loadMore()
    }

    /**
     * Without a delegate, this and loadMore do nothing.
     */
    fun refresh(force: Boolean = false) {
        detailFeedPageViewDelegate?.refresh(force)
    }

    fun setDetailFeedPageDelegate(playPageDelegate: IDetailFeedPageDelegate) {
        this.detailFeedPageViewDelegate = playPageDelegate
    }

    /**
     * 页面显示
     */
    fun handleOnResume() {
        autoPlayController.handleOnResume()
        // Registered here; every matching pause or destroy handler below unregisters the same
        // observer instance.
        NetworkObserver.getInstance().registerObserver(netObserver)
    }

    /**
     * 页面暂停
     */
    fun handleOnPause() {
        autoPlayController.handleOnPause()
        NetworkObserver.getInstance().unregisterObserver(netObserver)
    }

    /**
     * 页面暂停并停止视频播放
     */
    fun handleOnPauseAndVideoStop() {
        // Stops the focused video rather than pausing it, and also stops network callbacks.
        autoPlayController.stopFocusVideo()
        NetworkObserver.getInstance().unregisterObserver(netObserver)
    }

    /**
     * 页面销毁
     */
    fun handleDestroyView() {
        autoPlayController.handleOnDestroy()
        NetworkObserver.getInstance().unregisterObserver(netObserver)
    }

    /**
     * 控制刷新
     */
    fun disableViewRefreshAndLoad() {
        // Turns off both refresh and load-more on the refresh layout; pull-up loading through
        // pullLayout is not changed here.
        refreshLayout?.let {
            it.setEnableRefresh(false)
            it.setEnableLoadMore(false)
            it.setEnableAutoLoadMore(false)
        }
    }

    /**
     * 控制刷新
     */
    fun disableViewRefresh() {
        refreshLayout?.setEnableRefresh(false)
    }

    /**
     * 控制加载更多
     */
    fun changeHasMoreState(isHasMore: Boolean) {
        // Stores the flag, enables or disables the pull-up gesture, then updates the footer tip.
        this.isHasMore = isHasMore
        pullLayout?.setPullEnabled(this.isHasMore)
        changeFooterViewState(this.isHasMore)
    }

    /**
     * 预加载视频数据
     */
    internal fun preloadVideo(entity: DrareVanContentEntity) {
        val task = DetailFeedPreloadTaskImpl(entity)
        preloader.preload(task)
    }

    /**
     * 平滑滚动到最后可见位置
     */
    fun refreshPosition() {
        scrollLinearLayoutManager?.also { linearLayoutManager ->
            val position = linearLayoutManager.findLastVisibleItemPosition()
            // After 300 ms the adapter count is read again, so a position that is no longer valid
            // is skipped; -1 (nothing visible) is skipped too.
            runMainThreadDelay({
                var count = 0
                if (position >= 0) {

                    recyclerView?.also {
                        it.adapter?.also { adapter ->
                            count = adapter.itemCount
                        }
                    }
                    if (position < count) {
                        recyclerView?.smoothScrollToPosition(position)
                    }
                }
            }, 300)
        }

    }
}
