/*
 * Supplies a comment top bar that starts hidden and follows a scroll event. createTopBarView
 * inflates the header and forces it to GONE. When the host fragment is a UnifiedCommentFragment,
 * it registers a FeedScrollListener bound to that header. The listener subscribes to one scroll
 * event key and shows the header while the reported value is positive, hiding it otherwise.
 */
package com.heytap.yoli.common.comment.view

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import app.event4.EventData
import com.heytap.unified.comment.base.common.livedatabus.UnifiedLiveDataEventListener
import com.heytap.unified.comment.base.common.ui.UnifiedCommentFragment
import com.heytap.video.unified.biz.entity.DrareVanContentEntity

class YoliFeedCommentViewFactory : CommentAttachmentViewFactory() {

    var commentCnt: Int = 0

    var feedsContent : DrareVanContentEntity? = null

    override fun createTopBarView(fragment: Fragment, parentView: View?): View? {
        val headerView = LayoutInflater.from(fragment.context).inflate(R.layout.unified_comment_video_view_comment_info_top_bar_holder, null, false)
        if (headerView.visibility != View.GONE) {
            headerView.visibility = View.GONE
        }
        // Other fragment types get no listener, so nothing here ever makes their header visible.
        if (fragment is UnifiedCommentFragment) {
            fragment.addLiveDataEventListener(FeedScrollListener(headerView))
        }
        return headerView
    }

    internal class FeedScrollListener(val view: View) : UnifiedLiveDataEventListener {

        override fun onInitObserveEventList(eventList: MutableList<String>) {
            eventList.add("yoli_widget_comment_web_scroll")
        }

        override fun onLiveDataEvent(event: String, data: EventData): Boolean {
            return when (event) {
                "yoli_widget_comment_web_scroll" -> {
                    val scroll = data.get<Int>("yoli_widget_comment_web_scroll")
                    if (scroll != null) {
                        // For example, a scroll of 120 shows the bar, while 0 or -5 hides it; a
                        // missing value leaves the bar as it is.
                        if (scroll > 0) {
                            if (view.visibility != View.VISIBLE) {
                                view.visibility = View.VISIBLE
                            }
                        } else {
                            if (view.visibility != View.GONE) {
                                view.visibility = View.GONE
                            }
                        }
                    }
                    // The data is recycled even when the value is missing, and true marks this
                    // event as handled, while every other event returns false.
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
