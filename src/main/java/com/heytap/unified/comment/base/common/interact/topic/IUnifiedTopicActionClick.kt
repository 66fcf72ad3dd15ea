package com.heytap.unified.comment.base.common.interact.topic

import android.app.Activity
import android.view.View

/**
 * Supplied by the host app: what happens when the user shares a topic.
 */
interface IUnifiedTopicActionClick {

    /**
     * @param view the view that was tapped, or null when the share comes from a page event
     */
    fun topicShareActionClick(
        activity: Activity,
        view: View?,
        shareUrl: String,
        topicName: String,
        summary: String,
        imageUrl: String
    )
}
