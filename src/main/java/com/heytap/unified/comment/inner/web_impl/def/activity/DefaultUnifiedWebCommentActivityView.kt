/*
 * Builds the default web comment activity screen and sends its clicks and scroll events to the
 * controller. The controller must be set first, because almost every step asks it for the activity
 * or for isTopicDetailPage(). createContentView() must then run before init(); otherwise init()
 * only logs. init() makes the title bar and bottom bar and mounts them into containers in the
 * inflated layout. On the topic detail page it also fades the title bar with scrolling and passes
 * the header views to the controller.
 */
package com.heytap.unified.comment.inner.web_impl.def.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedWebCommentActivityController
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedWebCommentActivityView
import com.heytap.unified.comment.base.common.widget.IUnifiedTopicActivityBottomBarView
import com.heytap.unified.comment.base.common.widget.title_bar.IUnifiedCommentTitleBarView
import com.heytap.unified.comment.inner.web_impl.R
import com.heytap.unified.unified_topic.view.OnScrollAroundEdgeListener
import com.heytap.unified.unified_topic.view.UnifiedTopicActivityBottomBarView
import com.heytap.unified.unified_topic.view.UnifiedTopicDetailLayout
import com.heytap.unified.unified_topic.view.UnifiedTopicExpandLayout
import com.heytap.unified.unified_topic.view.UnifiedTopicTitleBarView
import app.config9.LogDispatcher

class DefaultUnifiedWebCommentActivityView: IUnifiedWebCommentActivityView {
    companion object {
        //私密常量，外部无法调用
        private const val TransparentThreshold = 10
    }

    private val logTag = DefaultUnifiedWebCommentActivityView::class.java.simpleName

    /**
     * Holds the bar from the latest createActivityTitleBar() call; the scroll listener reads it
     * later to change transparency and title.
     */
    private var cTopicTitleBar: UnifiedTopicTitleBarView? = null
    private var cTopicActivityBottomBar: UnifiedTopicActivityBottomBarView? = null
    private var cContentView: View? = null

    var controller: IUnifiedWebCommentActivityController? = null

    /**
     * Shown in the title bar only when a detail-page scroll comes within the threshold of the
     * edge; until then it stays empty.
     */
    var title: String = ""

    override fun createActivityTitleBar(): IUnifiedCommentTitleBarView? {
        val activity = controller?.getActivity()
        // With no activity, no new bar is built, and the earlier bar (or null) is styled and
        // returned instead.
        if(activity != null) {
            cTopicTitleBar = UnifiedTopicTitleBarView(activity)
            cTopicTitleBar?.let {
                it.setOnBackClickListener {
                    controller?.onTopBarBackBtnClick(it)
                }
                it.setOnActionClickListener {
                    controller?.onTopBarActionBtnClick(it)
                }
            }
        }

        // The detail page starts with a transparent bar so the header shows through; other pages
        // keep an opaque bar and drop its top padding.
        if(controller?.isTopicDetailPage() == true) {
            cTopicTitleBar?.setTransparent(true)
        } else {
            cTopicTitleBar?.removeTopPadding()
        }
        return cTopicTitleBar
    }

    override fun createActivityBottomBar(): IUnifiedTopicActivityBottomBarView? {
        val activity = controller?.getActivity()
        if(activity != null) {
            // Each call makes a new bar and replaces the field, so getCommentBottomBarContainer()
            // sees only the latest one.
            cTopicActivityBottomBar = UnifiedTopicActivityBottomBarView(activity)
            cTopicActivityBottomBar?.let {
                it.setCommentBtnClick {
                    controller?.onCommentBtnClick(it)
                }
                it.setShareBtnClick {
                    controller?.onShareBtnClick(it)
                }
            }
        }
        return cTopicActivityBottomBar
    }

    @SuppressLint("InflateParams")
    override fun createContentView(activity: FragmentActivity): View? {
        // The detail page and the plain comment page use different layouts. Both are inflated
        // without a parent, so the caller must attach the returned view.
        cContentView = if(controller?.isTopicDetailPage() == true) {
            LayoutInflater.from(activity).inflate(R.layout.unified_topic_detail_activity_view, null, false)
        } else {
            LayoutInflater.from(activity).inflate(R.layout.df_unified_topic_web_comment_activity_view, null, false)
        }
        return cContentView
    }

    override fun setWebCommentActivityController(controller: IUnifiedWebCommentActivityController) {
        this.controller = controller
    }

    override fun init() {
        // Depends on createContentView() having run; the bars are mounted into views looked up
        // inside cContentView.
        if(cContentView != null) {
            LogDispatcher.i(logTag, "init(), mContentView != null")

            //titlebar
            createActivityTitleBar()?.let {
                val activityTopBarView = it.contentView
                if(activityTopBarView != null) {
                    // Both layouts need a title_bar_container; if the lookup returns null, the bar
                    // is built but never shown.
                    cContentView?.findViewById<FrameLayout>(R.id.title_bar_container)?.addView(activityTopBarView)
                }
            }

            createActivityBottomBar()?.let {
                //bottombar
                val bottomBarView = it.contentView
                if(bottomBarView != null) {
                    cContentView?.findViewById<FrameLayout>(R.id.bottom_bar_container)?.addView(bottomBarView)
                }
            }

            // Runs after the title bar exists, because the listener changes cTopicTitleBar and
            // does nothing while it is null.
            bindScrollListener()

            if(controller?.isTopicDetailPage() == true) {
                // Runs only on the detail page, where the header view ids below belong to the
                // inflated layout.
                bindControllerViews()
            }

        } else {
            LogDispatcher.i(logTag, "init(), mContentView is null")
        }

    }

    private fun bindScrollListener() {
        if(controller?.isTopicDetailPage() == true) {
            if(cContentView != null) {
                val topicDetailLayout = cContentView?.findViewById<UnifiedTopicDetailLayout>(R.id.topic_detail_layout)
                topicDetailLayout?.let {
                    it.setMScrollAroundEdgeListener(object : OnScrollAroundEdgeListener {
                        override fun onScrollAwayFromEdge(distanceFromEdge: Int, percent: Float) {
                            LogDispatcher.d(logTag, "onScrollAwayFromEdge, distanceFromEdge=$distanceFromEdge, percent=$percent")
                            cTopicTitleBar?.getTitleView()
                            // Leaving the edge by more than the threshold hides the title; smaller
                            // moves keep the current look.
                            if(distanceFromEdge > TransparentThreshold) {
                                cTopicTitleBar?.setTransparent(true)
                                cTopicTitleBar?.setTitleString("")
                            }
                        }

                        override fun onScrollCloseToEdge(distanceToEdge: Int, percent: Float) {
                            LogDispatcher.d(logTag, "onScrollCloseToEdge, distanceToEdge=$distanceToEdge, percent=$percent")
                            cTopicTitleBar?.getTitleView()
                            // Coming within the threshold of the edge shows the stored title over
                            // an opaque bar.
                            if(distanceToEdge < TransparentThreshold) {
                                cTopicTitleBar?.setTitleString(title)
                                cTopicTitleBar?.setTransparent(false)
                            }
                        }
                    })
                }
            }
        }
    }

    // Hands the topic detail header views over to the controller
    private fun bindControllerViews() {
        // A hard cast: any controller other than DefaultUnifiedWebCommentActivityController throws
        // here, so this view pairs only with that controller.
        val webController = controller as DefaultUnifiedWebCommentActivityController
        // Each lookup may return null if the layout lacks the id, and the null is passed on
        // unchanged.
        webController.setIconView(cContentView?.findViewById<ImageView>(R.id.iv_topic_icon))
        webController.setTitleView(cContentView?.findViewById<TextView>(R.id.tv_topic_title))
        webController.setTopContainer(cContentView?.findViewById<ConstraintLayout>(R.id.topic_top_container))
        webController.setDescribeContainer(cContentView?.findViewById<UnifiedTopicExpandLayout>(R.id.topic_describe_container))
        webController.setDocDesContainer(cContentView?.findViewById<LinearLayout>(R.id.topic_doc_des_container))
        webController.setTopContainerBackground(cContentView?.findViewById<ImageView>(R.id.topic_top_container_background))
        webController.setDocTitleView(cContentView?.findViewById<TextView>(R.id.topic_doc_title))
        webController.setJoinNumView(cContentView?.findViewById<TextView>(R.id.tv_join_num))
        webController.setCommentNumView(cContentView?.findViewById<TextView>(R.id.tv_comment_num))
        webController.setTopicListButton(cContentView?.findViewById<TextView>(R.id.tv_button_to_topic_list))
        webController.setJoinNumUnitView(cContentView?.findViewById<TextView>(R.id.tv_num_unit1))
        webController.setCommentNumUnitView(cContentView?.findViewById<TextView>(R.id.tv_num_unit2))
        webController.setJumpArrowView(cContentView?.findViewById<ImageView>(R.id.img_jump_arrow))
    }

    //可能为空
    override fun getCommentBottomBarContainer(): ViewGroup? {
        // Searches inside the bottom bar, not the content view, so it returns null until
        // createActivityBottomBar() has built a bar.
        return cTopicActivityBottomBar?.findViewById<ViewGroup>(R.id.comment_bottom_bar_container)
    }

}
