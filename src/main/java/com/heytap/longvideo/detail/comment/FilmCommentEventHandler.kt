/*
 * Stops the pull-to-refresh animation on the supplied layout once a comment list loads or fails to
 * load. Events reach onEvent through the base handler, which is bound to the given lifecycle owner
 * at construction. Reporting goes to a listener that does nothing.
 */
package com.heytap.longvideo.detail.comment

import androidx.lifecycle.LifecycleOwner
import com.heytap.longvideo.detail.comment.stat.NoOpStatListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.log4.YoliLog
import app.event.track.CommentListReport
import app.event.track.GetCommentListFailedEvent
import app.event4.BaseEvent
import app.event4.BaseEventHandler
import app.event4.EventData

/**
 * @description: 用于监听评论的加载成功和失败
 */
class FilmCommentEventHandler(lifecycleOwner: LifecycleOwner,
                              private val refreshLayout: SmartRefreshLayout?,
                              ) : BaseEventHandler() {

    init {
        setLifecycleOwner(lifecycleOwner)
    }

    override fun <T : BaseEvent> onEvent(eventType: Class<T>, data: EventData) {
        YoliLog.info(TAG, "onStatEvent: eventType:$eventType")
        // Success and failure both end the refresh, so the spinner stops either way. Every other
        // event type is only logged. With a null layout this is a no-op.
        if (eventType == CommentListReport::class.java || eventType == GetCommentListFailedEvent::class.java) {
            refreshLayout?.finishRefresh()
        }
    }

    /**
     * A new listener is created on every call.
     */
    override fun getReporter(): NoOpStatListener {
        return NoOpStatListener()
    }

    companion object{
        private const val TAG = "FilmCommentEventHandler"
    }
}
