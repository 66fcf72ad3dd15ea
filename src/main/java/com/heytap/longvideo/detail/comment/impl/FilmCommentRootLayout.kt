/*
 * Builds the comment section's root view on top of CommentRootLayout and adds pull-to-refresh and
 * network watching. createRootView registers the network observer and then sets up the refresh
 * header. When a refresh finishes, a scroll check is scheduled on the main handler after a delay.
 * Pull-to-refresh and network reconnection both go to the outside RefreshListener. showContent
 * ends this state by unregistering the observer, cancelling the pending check and clearing the
 * listener and layout references, so it is meant to follow createRootView.
 */
package com.heytap.longvideo.detail.comment.impl

import com.heytap.longvideo.detail.R

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.px
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.unified.comment.base.common.utils.mMainHandler
import com.heytap.unified.comment.inner.android_impl.ui.CommentRootLayout
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.component.view.refresh.RefreshFinishListenerHost
import com.heytap.yoli.component.view.refresh.STRecyclerViewHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener

/**
 * 评论部分根布局，包含了footer 等布局
 */
class FilmCommentRootLayout(val style: Int = 0,
    private val themeRes: DesignThemeRes? = null)
    : CommentRootLayout(), NetworkObserver.INetworkObserver {
    private var refreshListener: RefreshListener? = null
    /**
     * Readable from outside but set only here. It is null until createRootView runs and null again
     * after showContent.
     */
    var refreshLayout: SmartRefreshLayout? = null
        private set

    companion object {
        //滚动检测延时时间
        private const val REFRESH_DELAY_MS = 500L
    }

    interface RefreshListener {
        fun onRefresh()
    }

    //刷新结束监听
    private val checkScrollToFirstComment: Runnable = Runnable {
        // Runs 500 ms after a refresh finishes. It calls pauseScrolling only when selectedPosition
        // is not 0.
        if (selectedPosition != 0) {
            pauseScrolling()
        }
    }


    override val layoutResId: Int
        get() = R.layout.yolo_film_page_comment_root_layout

    /**
     * 填充父布局，占满全屏
     */
    private fun fillParentLayout(view: View) {
        // Style 0 keeps the inflated layout as it is. Any other style stretches cl_comment_content
        // to match its parent and centres it horizontally.
        if (style == 0) {
            return
        }
        val onePartLayout = view.findViewById<RelativeLayout?>(R.id.fl_comment_one_part)
        if (onePartLayout != null) {
            val contentLayout = onePartLayout.findViewById<ConstraintLayout>(
                R.id.cl_comment_content)
            val params = contentLayout.layoutParams as RelativeLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            contentLayout.layoutParams = params
        }
    }

    /**
     * 初始化刷新布局
     * //刷新组件
     */
    private fun initRefreshLayout(view: View) {
        refreshLayout = view.findViewById(R.id.recyclerView_comment_result_refresh)
        val header = STRecyclerViewHeader(view.context)

        header.addRefreshFinishListener(object : RefreshFinishListenerHost.RefreshFinishListener {
            override fun onPrepareRefresh(refreshLayoutHeader: RefreshHeader) {
                header.visibility = View.VISIBLE
            }

            override fun onRefreshFinish(refreshLayoutHeader: RefreshHeader) {
                // Removing the pending check before posting keeps only one queued check. After
                // several quick finishes, it runs 500 ms after the last one.
                mMainHandler.removeCallbacks(checkScrollToFirstComment);
                mMainHandler.postDelayed(checkScrollToFirstComment,
                    REFRESH_DELAY_MS);
            }
        })
        refreshLayout?.setEnableRefresh(true)
        refreshLayout?.setRefreshHeader(header)
        // Content does not scroll on its own after a load-more or refresh completes.
        refreshLayout?.setEnableScrollContentWhenLoaded(false)
        refreshLayout?.setEnableScrollContentWhenRefreshed(false)

        // Any non-null themeRes turns on night mode for the header. Its fields are not read here.
        if (themeRes != null) {
            header.setHeaderNightMode(true, true)
        }

        refreshLayout?.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            // Load-more is ignored, and only refresh is passed to refreshListener.
            override fun onLoadMore(refreshLayout: RefreshLayout) {}
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshListener?.onRefresh()
            }
        })
    }

    /**
     * 重新加载评论,网络检测
     */
    override fun reloadComments() {
        // Taps within 500 ms of the last one are dropped. Without a presenter activity, the method
        // returns quietly.
        if (ClickThrottle.isWithinInterval(500)) return
        val activity = getPresenter()?.getActivity() ?: return
        if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            super.reloadComments()
        } else {
            ToastUtils.showToast(activity, R.string.toast_net_error, false)
        }
    }

    override fun createRootView(context: Context, group: ViewGroup?): View {
        // Registered before the view is built. showContent is where it is unregistered.
        NetworkObserver.getInstance().registerObserver(this)
        val commentView = super.createRootView(context, group)
        commentView.findViewById<View>(R.id.bt_me_reply).apply {
            visibility = View.VISIBLE
            layoutParams.height = 52f.px
        }

        initRefreshLayout(commentView)
        fillParentLayout(commentView)
        return commentView
    }

    override fun onNetworkChanged(connected: Boolean, type: Int, subType: Int, isFast: Boolean) {
        if (connected) {
            // An empty footer adapter returns early. Otherwise a refresh is requested only when
            // the last footer item's view type is 3.
            val lastIndex = getFooterAdapter().itemCount - 1
            if (lastIndex < 0) return
            if (getFooterAdapter().getItemViewType(lastIndex) == 3) {
                refreshListener?.onRefresh()
            }
        }
    }

    override fun showContent() {
        super.showContent()
        // After this, network changes and refresh callbacks have no effect, because the observer,
        // the pending check and the listener are all gone.
        NetworkObserver.getInstance().unregisterObserver(this)
        mMainHandler.removeCallbacks(checkScrollToFirstComment)
        refreshListener = null
        refreshLayout = null
    }

    fun clearRefreshListener() {
        refreshListener = null
    }

    /**
     * Passing null works like clearRefreshListener and stops both pull-to-refresh and reconnect
     * refreshes.
     */
    fun setOnFilmCommentRefreshListener(listener: RefreshListener?) {
        refreshListener = listener
    }
}
