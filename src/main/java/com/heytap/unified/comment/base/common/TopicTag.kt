/*
 * Marks a span from start to end together with a topic title and id, and offers a shallow copy
 * through clone.
 */
package com.heytap.unified.comment.base.common

import logging.CommentLog

class TopicTag(
    var start: Int,
    var end: Int,
    var topicTitle: String,
    var topicId: String
) : Cloneable {

    public override fun clone(): TopicTag {
        try {
            return super.clone() as TopicTag
        } catch (e: Exception) {
            CommentLog.e("BusinessData", e.message ?: "")
        }
        // If cloning throws, the error is logged and this same instance is returned instead of a
        // copy.
        return this
    }
}
