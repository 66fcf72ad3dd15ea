/*
 * Builds the comment-report screen: it inflates the page layout, finds the top and bottom
 * containers, adds a title and a "post" action to the top one, and gives the list a ConcatAdapter
 * that shows a header, the controller's reason list and a footer in that order. The controller
 * must be set first, since getActivity and the list adapter both read the lateinit controller.
 * Then createContentView must run before initView, because initView only works on the stored
 * contentView. Subclasses can change each part through the open factory and setup methods.
 * releaseViews drops the view references when the screen goes away.
 */
package com.heytap.unified.comment.interaction.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.unified.comment.base.common.interact.report.IUnifiedCommentReportController
import com.heytap.unified.comment.base.common.interact.report.IUnifiedCommentReportView
import com.heytap.unified.comment.base.common.utils.DimenUtils
import com.heytap.unified.comment.interaction.view.activity.UnifiedReportFooterAdapter
import com.heytap.unified.comment.interaction.view.activity.UnifiedReportHeaderAdapter

open class DefaultUnifiedCommentReportView : IUnifiedCommentReportView {

    /**
     * Must be assigned through setCommentReportController before any other call; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mCommentReportController: IUnifiedCommentReportController
    var contentView: View? = null
    var topContainer: RelativeLayout? = null
    var bottomContainer: RelativeLayout? = null

    var recyclerView: RecyclerView? = null

    var actionView: TextView? = null
    var titleView: TextView? = null

    /**
     * Built once, on first access in initView, so the controller's adapter is fetched a single
     * time and later controller changes do not reach it.
     */
    val concatAdapter: ConcatAdapter by lazy {
        createConcatAdapter()
    }

    /**
     * Adapters are added in display order, so header rows come first, then reason rows, then
     * footer rows; reading headerAdapter and footerAdapter here also creates them lazily.
     */
    open fun createConcatAdapter() = ConcatAdapter().apply {
        addAdapter(headerAdapter)
        addAdapter(mCommentReportController.getRecyclerViewAdapter())
        addAdapter(footerAdapter)
    }

    val headerAdapter: UnifiedReportHeaderAdapter by lazy {
        createHeaderAdapter()
    }

    val footerAdapter: UnifiedReportFooterAdapter by lazy {
        createFooterAdapter()
    }

    open fun createHeaderAdapter(): UnifiedReportHeaderAdapter {
        return UnifiedReportHeaderAdapter(this)
    }

    open fun createFooterAdapter(): UnifiedReportFooterAdapter {
        return UnifiedReportFooterAdapter(this)
    }

    override fun setCommentReportController(commentReportController: IUnifiedCommentReportController) {
        mCommentReportController = commentReportController
    }

    /**
     * Each call with an activity inflates a new layout and replaces the stored view; with no
     * activity it returns whatever was stored before, which is null on the first call.
     */
    override fun createContentView(): View? {
        getActivity()?.let {
            contentView = LayoutInflater.from(it).inflate(R.layout.k_activity_comment_report, null, false)
            return contentView
        }
        return contentView
    }

    /**
     * Default header is an empty View; subclasses override this to show real content.
     */
    override fun createHeaderView(parent: ViewGroup): View {
        return View(getActivity())
    }

    override fun createFooterView(parent: ViewGroup): View {
        return View(getActivity())
    }

    override fun createReportItemView(parent: ViewGroup): View {
        return LayoutInflater.from(getActivity()).inflate(R.layout.k_report_reason_item_layout, null, false)
    }

    /**
     * Needs contentView from createContentView; if it is null, every lookup yields null and the
     * list is left without a layout manager or adapter.
     */
    override fun initView() {
        contentView?.setBackgroundColor(Color.WHITE)
        topContainer = contentView?.findViewById(R.id.rl_report_top_info)
        bottomContainer = contentView?.findViewById(R.id.rl_report_bottom_info)
        // The bottom hook is only called when the top container was also found.
        topContainer?.let {
            setupTopContainer(it)
            bottomContainer?.let { bottom ->
                setupBottomContainer(it, bottom)
            }
        }
        recyclerView = contentView?.findViewById(R.id.rv_top_list)
        val layoutManager = LinearLayoutManager(getActivity())
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = concatAdapter
    }

    open fun setupTopContainer(topContainer: RelativeLayout) {
        getActivity()?.let { activity ->
            titleView = TextView(activity).apply {
                setTextColor(Color.parseColor("#000000"))
                textSize = 16f
                setText(R.string.k_report_title)
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = DimenUtils.dp2px(activity, 30f)
                    topMargin = DimenUtils.dp2px(activity, 12f)
                    bottomMargin = DimenUtils.dp2px(activity, 12f)
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                }
            }
            topContainer.addView(titleView)
            // The action starts disabled and not clickable. setOnClickListener below makes it
            // clickable again, but a disabled view still does not perform clicks from touches
            // until something enables it.
            actionView = TextView(activity).apply {
                setTextColor(Color.parseColor("#26000000"))
                textSize = 16f
                setText(R.string.post)
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    rightMargin = DimenUtils.dp2px(activity, 30f)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                }
                isEnabled = false
                isClickable = false
            }
            topContainer.addView(actionView)
            // A tap hands off to the controller, which does the actual reporting.
            actionView?.setOnClickListener {
                mCommentReportController.reportComment()
            }
        }
    }

    /**
     * Throws if the controller has not been set yet, because it reads the lateinit property.
     */
    private fun getActivity() = mCommentReportController.getActivity()

    // Hook for subclasses that add content to the bottom container; does nothing by default.
    open fun setupBottomContainer(topContainer: RelativeLayout, bottomContainer: RelativeLayout) {
    }

    /**
     * The listener is cleared before actionView is dropped, so the view stops holding the lambda
     * that captures this object. The lazy adapters are kept.
     */
    fun releaseViews() {
        contentView = null
        topContainer = null
        bottomContainer = null
        recyclerView = null
        actionView?.setOnClickListener(null)
        actionView = null
        titleView = null
    }
}
