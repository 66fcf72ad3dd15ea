/*
 * Builds and drives a comment list screen: it inflates a root layout, creates a RecyclerView whose
 * ConcatAdapter chains optional header views, the comment adapter, optional trailing views and a
 * footer adapter, and switches between list, empty, no-network, error, loading, disabled and
 * offline states by view visibility. The callbacks, config and view tree helper must be set before
 * createRootView, because initRootView reads all three once and quits early without the callbacks.
 * headerCount links comment positions to RecyclerView positions. Most state-changing methods first
 * check the A/B offline flag, which overrides every other state with the offline view.
 */
package com.heytap.unified.comment.inner.android_impl.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.comment.ui.CommentListLayoutCallbacks
import app.comment.ui.CommentListView
import app.event4.EventData
import com.heytap.unified.abtest.ABTestHelper
import com.heytap.unified.comment.android.mvc.controller.UnifiedCommentController
import com.heytap.unified.comment.base.common.UnifiedCommentConfig
import com.heytap.unified.comment.base.common.ViewScene
import com.heytap.unified.comment.base.common.livedatabus.IUnifiedPrivateBusKeyRegister
import com.heytap.unified.comment.base.common.ui.UnifiedViewTreeHelper
import com.heytap.unified.comment.base.common.ui.android.EmptyAdapter
import com.heytap.unifiedstatistic.UnifiedLiveDataBus

/** 默认评论区根视图，负责装配评论列表、空态/错误态/加载态以及底部栏等装饰视图。 */
open class CommentRootLayout : CommentListView {
    private var presenter: UnifiedCommentController? = null
    private var recyclerView: RecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var listContainer: ViewGroup? = null
    private var emptyView: RelativeLayout? = null
    private var noNetView: RelativeLayout? = null
    private var errorView: RelativeLayout? = null
    private var loadingView: RelativeLayout? = null
    private var disabledView: RelativeLayout? = null
    private var offlineView: RelativeLayout? = null
    private var rootListener: CommentListLayoutCallbacks? = null
    /**
     * Adapters are appended once in initRootView, in this order: loading header, empty header,
     * comments, bottom bar, footer holder, then footerAdapter.
     */
    private val concatAdapter = ConcatAdapter()
    private var context: Context? = null
    /**
     * Number of adapters placed before commentAdapter (0 to 2). Adding it to a comment position
     * gives the RecyclerView position: with both headers, comment 3 is at position 5.
     */
    private var headerCount = 0
    private val commentAdapter = UnifiedCommentAdapter()
    private val footerAdapter = CommentFooterAdapter()
    /**
     * Read on every canScrollVertically call, so a later config change alters scrolling. The
     * bottom bar choice is made only once, in initRootView.
     */
    private var commentConfig: UnifiedCommentConfig? = null
    private var viewTreeHelper: UnifiedViewTreeHelper? = null


    /**
     * Subclasses may supply another layout. Missing ids leave the matching state fields null, and
     * every later visibility change on them is skipped.
     */
    open val layoutResId: Int
        get() = R.layout.detail_root_layout

    fun getPresenter(): UnifiedCommentController? {
        return presenter
    }

    fun setPresenter(presenter: UnifiedCommentController?) {
        this.presenter = presenter
    }

    fun getLayoutManager(): LinearLayoutManager? {
        return layoutManager
    }

    fun setLayoutManager(layoutManager: LinearLayoutManager?) {
        this.layoutManager = layoutManager
    }

    fun getCommentAdapter(): UnifiedCommentAdapter {
        return commentAdapter
    }

    fun getFooterAdapter(): CommentFooterAdapter {
        return footerAdapter
    }

    /**
     * Stores the context for initRootView, then creates the RecyclerView and layout manager before
     * initRootView runs, because initRootView sets the item animator on that RecyclerView.
     */
    override fun createRootView(context: Context, parent: ViewGroup?): View {
        this.context = context
        val root = LayoutInflater.from(context).inflate(layoutResId, parent, false) as ViewGroup
        val viewTreeContainer = if (viewTreeHelper == null) null else viewTreeHelper
        viewTreeContainer?.setDefaultRootLayout(root)
        recyclerView = RecyclerView(context)
        // A null config means scrolling stays allowed. Otherwise the config flag is read at each
        // scroll check.
        this.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                val commentConfig = this@CommentRootLayout.commentConfig
                return if (commentConfig == null) true else commentConfig.canRecyclerViewScroll
            }
        }
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = concatAdapter
        recyclerView?.setItemViewCacheSize(10)
        // The RecyclerView is not added to this container here. It is attached only through the
        // view tree helper under COMMENT_LIST, so with no helper it is never shown.
        val container = root.findViewById<ViewGroup>(R.id.detail_list_layout)
        this.listContainer = container
        if (viewTreeHelper != null) {
            viewTreeHelper?.addView2Container(this.recyclerView!!, ViewScene.COMMENT_LIST)
        }
        initRootView(root)
        return root
    }

    /**
     * Without callbacks or a context this returns before any adapter is added, leaving the
     * ConcatAdapter empty, with no comment adapter.
     */
    protected open fun initRootView(root: ViewGroup) {
        val rootListener = this.rootListener ?: return
        val context = this.context ?: return

        rootListener.getItemAnimator()?.let { animator ->
            recyclerView?.itemAnimator = animator
        }
        // Only these two header adapters raise headerCount. Adapters added after commentAdapter
        // leave comment offsets unchanged.
        rootListener.getLoadingView()?.let { loadingView ->
            concatAdapter.addAdapter(EmptyAdapter(loadingView, context))
            headerCount++
        }
        rootListener.createEmptyViewHolder(root)?.let { emptyViewHolder ->
            concatAdapter.addAdapter(EmptyAdapter(emptyViewHolder, context))
            headerCount++
        }
        concatAdapter.addAdapter(commentAdapter)
        rootListener.getBottomBarView()?.let { bottomBarView ->
            concatAdapter.addAdapter(EmptyAdapter(bottomBarView, context))
        }
        rootListener.getFooterViewHolder()?.let { footerViewHolder ->
            concatAdapter.addAdapter(EmptyAdapter(footerViewHolder, context))
        }
        concatAdapter.addAdapter(footerAdapter)

        // Replaces any presenter given earlier through setPresenter with the callbacks'
        // controller, then passes it to the comment adapter.
        this.presenter = rootListener.getController()
        commentAdapter.setPresenter(presenter)
        commentAdapter.setViewHolderFactory(rootListener.getItemHolderFactory())
        // Each state view is looked up in the inflated layout. The view the callbacks return
        // beside it goes to the helper under the paired scene. With no helper those views are
        // dropped.
        emptyView = root.findViewById(R.id.empty_layout)
        rootListener.getOverlayView()?.let { overlayView ->
            viewTreeHelper?.addView2Container(overlayView, ViewScene.LIST_EMPTY)
        }
        noNetView = root.findViewById(R.id.no_net_layout)
        rootListener.getBackgroundView()?.let { backgroundView ->
            viewTreeHelper?.addView2Container(backgroundView, ViewScene.LIST_NO_NET)
        }
        errorView = root.findViewById(R.id.server_error_layout)
        rootListener.getRetryView()?.let { retryView ->
            viewTreeHelper?.addView2Container(retryView, ViewScene.LIST_ERROR)
        }
        this.loadingView = root.findViewById(R.id.loading_view)
        rootListener.getTopBarView()?.let { topBarView ->
            viewTreeHelper?.addView2Container(topBarView, ViewScene.LIST_LOADING)
        }
        disabledView = root.findViewById(R.id.disabled_layout)
        rootListener.getFooterView()?.let { footerView ->
            viewTreeHelper?.addView2Container(footerView, ViewScene.COMMENT_DISABLE_SHOW)
        }
        offlineView = root.findViewById(R.id.offline_layout)
        rootListener.getNoDataView()?.let { noDataView ->
            viewTreeHelper?.addView2Container(noDataView, ViewScene.SDK_OFF_LINE)
        }

        rootListener.wrapRootView(root)?.let { topView ->
            viewTreeHelper?.addView2Container(topView, ViewScene.TOP_BAR)
        }
        // The callbacks' header view serves as the bottom bar and is used only when the config
        // asks for a bottom bar.
        val bottomBarView = rootListener.getHeaderView()
        val hasBottomBar = commentConfig != null && commentConfig?.showBottomBar == true
        if (bottomBarView != null && hasBottomBar) {
            // A floating bar is added via post, after the current layout pass, and only if it
            // should show by default. A fixed bar goes into the BOTTOM_BAR scene, and the footer
            // adapter gets the bar height as its default height.
            if (rootListener.isFloatBottomBarView()) {
                if (rootListener.isFloatBottomBarViewDefaultShowed()) {
                    root.post { addFloatBottomBar(rootListener, context, bottomBarView) }
                }
            } else {
                viewTreeHelper?.addView2Container(bottomBarView, ViewScene.BOTTOM_BAR)
                footerAdapter.setDefaultHeight(rootListener.getFloatBottomBarHeight())
            }
        }
    }

    /**
     * Hides only the list and shows the no-network view; other state views keep their visibility.
     * The retry listener is set again on each call.
     */
    override fun clearList() {
        if (showOfflineIfDisabled()) {
            return
        }

        listContainer?.visibility = View.GONE
        noNetView?.visibility = View.VISIBLE
        noNetView?.findViewById<Button>(R.id.no_net_retry_button)?.let { retryButton ->
            retryButton.setOnClickListener { reloadComments() }
        }
    }

    /**
     * setLoading(true) hides the state views and shows the loading view. The no-network view is
     * hidden at the end even when setLoading returns early.
     */
    open fun reloadComments() {
        presenter?.refresh()
        setLoading(true)
        noNetView?.visibility = View.GONE
    }

    /**
     * Position counts from the first comment; negative values are ignored.
     */
    override fun scrollToPosition(position: Int) {
        if (position > -1) {
            recyclerView?.scrollToPosition(headerCount + position)
        }
    }

    /**
     * Hides every state view, the list included, and shows only the disabled view.
     */
    override fun scrollToTop() {
        if (showOfflineIfDisabled()) {
            return
        }

        hideStateViews()
        disabledView?.visibility = View.VISIBLE
    }

    /**
     * Any index below 0 from the adapter lookup is ignored. Otherwise it is shifted past the
     * headers like scrollToPosition.
     */
    override fun scrollToComment(targetId: String) {
        val position = commentAdapter.indexOfId(targetId)
        if (position > -1) {
            recyclerView?.scrollToPosition(headerCount + position)
        }
    }

    /**
     * Only the list and empty views are swapped; other state views are left as they are.
     */
    override fun setEmptyState(isEmpty: Boolean) {
        if (showOfflineIfDisabled()) {
            return
        }

        if (isEmpty) {
            listContainer?.visibility = View.GONE
            emptyView?.visibility = View.VISIBLE
        } else {
            listContainer?.visibility = View.VISIBLE
            emptyView?.visibility = View.GONE
        }
    }

    override fun refreshData() {
        if (showOfflineIfDisabled()) {
            return
        }

        // Showing the error state is posted to the error view's queue, so it runs after the
        // current work. If there is no error view, nothing is posted.
        errorView?.post { showErrorState(this) }
    }

    override fun onRefresh() {
        if (showOfflineIfDisabled()) {
            return
        }

        emptyView?.visibility = View.GONE
    }

    override fun showContent() {
        // With the callbacks cleared, a later initRootView returns at once.
        rootListener = null
    }

    fun refreshAdapter() {
        commentAdapter.notifyDataSetChanged()
    }

    override fun addScrollListener(listener: RecyclerView.OnScrollListener) {
        recyclerView?.addOnScrollListener(listener)
    }

    /**
     * Returns the last visible position in ConcatAdapter terms, headers included.
     * LinearLayoutManager gives -1 when nothing is visible, and 0 is returned when there is no
     * layout manager.
     */
    override fun getItemCount(): Int = if (layoutManager == null) {
            0
        } else layoutManager!!.findLastVisibleItemPosition()

    override val selectedPosition: Int
        get() = if (layoutManager == null) {
            0
        } else layoutManager!!.findFirstVisibleItemPosition()

    override fun pauseScrolling() {
        // Jumps to the first comment, past the headers.
        recyclerView?.scrollToPosition(headerCount)
    }

    /**
     * With 2 headers and 10 comments this scrolls to position 11, the last comment.
     */
    override fun resumeScrolling() {
        recyclerView?.scrollToPosition(headerCount + commentAdapter.itemCount - 1)
    }

    /**
     * Both branches first hide all state views. Only the presenter's private bus key, when the
     * presenter implements the register interface, gets the begin or end event.
     */
    override fun setLoading(loading: Boolean) {
        if (showOfflineIfDisabled()) {
            return
        }

        var busKeyProvider: IUnifiedPrivateBusKeyRegister? = null
        if (loading) {
            hideStateViews()
            loadingView?.visibility = View.VISIBLE

            if (presenter is IUnifiedPrivateBusKeyRegister) {
                busKeyProvider = presenter as IUnifiedPrivateBusKeyRegister
            }
            busKeyProvider?.let { busKey: IUnifiedPrivateBusKeyRegister ->
                UnifiedLiveDataBus.getInstance().getChannel(busKey.mPrivateBusKey, "comment_root_layout_loading_begin")
                    .postValue(EventData.obtain())
            }
        } else {
            hideStateViews()
            listContainer?.visibility = View.VISIBLE

            if (presenter is IUnifiedPrivateBusKeyRegister) {
                busKeyProvider = presenter as IUnifiedPrivateBusKeyRegister
            }
            busKeyProvider?.let { busKey: IUnifiedPrivateBusKeyRegister ->
                UnifiedLiveDataBus.getInstance().getChannel(busKey.mPrivateBusKey, "comment_root_layout_loading_end")
                    .postValue(EventData.obtain())
            }
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        recyclerView?.scrollTo(x, y)
    }

    override fun scrollBy(x: Int, y: Int) {
        recyclerView?.scrollBy(x, y)
    }

    /**
     * Position is in comment adapter terms; the ConcatAdapter maps it to its own position, so no
     * header offset is added.
     */
    override fun notifyItemChanged(position: Int) {
        commentAdapter.notifyItemChanged(position)
    }

    /**
     * Index is a ConcatAdapter position, headers included. The result is null when that item is
     * not currently laid out.
     */
    fun getViewAt(index: Int): View? {
        return if (layoutManager == null) {
            null
        } else layoutManager!!.findViewByPosition(index)
    }

    /**
     * Counts attached child views, not adapter items.
     */
    fun getListChildCount(): Int? {
        return if (recyclerView == null) {
            null
        } else recyclerView!!.childCount
    }

    override fun setCommentConfig(commentConfig: UnifiedCommentConfig?) {
        this.commentConfig = commentConfig
    }

    override fun setOnInitRootViewListener(listener: CommentListLayoutCallbacks) {
        rootListener = listener
    }

    /**
     * Takes effect only if set before createRootView; afterwards the added views and the list are
     * not re-parented.
     */
    override fun setViewTreeHelper(viewTreeHelper: UnifiedViewTreeHelper) {
        this.viewTreeHelper = viewTreeHelper
    }

    /**
     * The offline view is not touched here.
     */
    private fun hideStateViews() {
        listContainer?.visibility = View.GONE
        emptyView?.visibility = View.GONE
        noNetView?.visibility = View.GONE
        errorView?.visibility = View.GONE
        loadingView?.visibility = View.GONE
        disabledView?.visibility = View.GONE
    }


    /**
     * The flag is read on every call, so the offline view can appear at any later state change. A
     * true result makes the caller skip its own work.
     */
    private fun showOfflineIfDisabled(): Boolean {
        if (ABTestHelper.isCommentSdkOffline) {
            listContainer?.visibility = View.GONE
            emptyView?.visibility = View.GONE
            noNetView?.visibility = View.GONE
            disabledView?.visibility = View.GONE
            errorView?.visibility = View.GONE
            loadingView?.visibility = View.GONE
            offlineView?.visibility = View.VISIBLE
            return true
        }

        return false
    }

    companion object {
        /**
         * Hides the list and shows the error view but leaves other state views visible. The retry
         * button gets a fresh listener each time.
         */
        private fun showErrorState(layout: CommentRootLayout) {
            layout.listContainer?.visibility = View.GONE
            layout.errorView?.visibility = View.VISIBLE
            layout.errorView?.findViewById<Button>(R.id.server_retry_button)?.let { button ->
                button.setOnClickListener { onErrorRetryClick(layout, button) }
            }
        }

        private fun addFloatBottomBar(
            listener: CommentListLayoutCallbacks,
            context: Context,
            bottomBarView: View
        ) {
            listener.onAddFloatBottomBarView(context, bottomBarView)
        }

        /**
         * Shows the list and refreshes without switching to the loading state.
         */
        private fun onErrorRetryClick(layout: CommentRootLayout, button: Button?) {
            layout.listContainer?.visibility = View.VISIBLE
            layout.errorView?.visibility = View.GONE
            layout.presenter?.refresh()
        }


    }

}
