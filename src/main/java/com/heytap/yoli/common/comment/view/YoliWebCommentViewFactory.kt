/*
 * Web comment view factory that supplies no loading view, an error view inflated from a layout and
 * a window header that starts hidden. The header is tied to a WebScrollListener registered on the
 * fragment. That listener subscribes to one scroll event key and shows the header for a positive
 * scroll value, hiding it for zero or negative values. The data is then recycled. commentCnt and
 * videoInfo are only stored here.
 */
package com.heytap.yoli.common.comment.view

import android.view.LayoutInflater
import android.view.View
import app.event4.EventData
import com.heytap.unified.comment.base.common.livedatabus.UnifiedLiveDataEventListener
import com.heytap.unified.comment.base.common.ui.UnifiedCommentFragment
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedWebCommentViewFactory
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity

class YoliWebCommentViewFactory : IUnifiedWebCommentViewFactory {

    var commentCnt: Int = 0

    var videoInfo : UnifiedVideoArticleEntity? = null

    override fun createLoadingView(fragment: UnifiedCommentFragment, parentView: View?): View? {
        // Returning null means no custom loading view is provided.
        return null
    }

    override fun createWindowHeaderView(fragment: UnifiedCommentFragment, parentView: View?): View? {
        val headerView = LayoutInflater.from(fragment.context).inflate(R.layout.unified_comment_video_view_comment_info_top_bar_holder, null, false)
        // Forced to GONE so the header first appears only after a positive scroll event.
        if (headerView.visibility != View.GONE) {
            headerView.visibility = View.GONE
        }

        // Each created header gets its own listener on the fragment, so every header made by this
        // factory reacts to the same event.
        fragment.addLiveDataEventListener(WebScrollListener(headerView))
        return headerView
    }

    override fun createNetErrorView(fragment: UnifiedCommentFragment, parentView: View?): View? {
        return LayoutInflater.from(fragment.context).inflate(R.layout.unified_comment_widget_error_holder, null, false)
    }

    internal class WebScrollListener(val view: View) : UnifiedLiveDataEventListener {

        override fun onInitObserveEventList(eventList: MutableList<String>) {
            eventList.add("yoli_widget_comment_web_scroll")
        }

        override fun onLiveDataEvent(event: String, data: EventData): Boolean {
            return when (event) {
                "yoli_widget_comment_web_scroll" -> {
                    // A missing value leaves visibility unchanged. The data is recycled either
                    // way, and true marks the event as consumed, while any other event returns
                    // false.
                    val scroll = data.get<Int>("yoli_widget_comment_web_scroll")
                    if (scroll != null) {
                        if (scroll > 0) {
                            // For example, a value of 1 shows the header, while 0 hides it.
                            if (view.visibility != View.VISIBLE) {
                                view.visibility = View.VISIBLE
                            }
                        } else {
                            if (view.visibility != View.GONE) {
                                view.visibility = View.GONE
                            }
                        }
                    }
                    data.recycle()
                    true
                }
                else -> {
                    false
                }
            }
        }
    }
}
