/*
 * Carries one comment's raw fields: the data type, which defaults to TEXT, the text, optional
 * images, comment and reply ids, and topic tags.
 */
package com.heytap.unified.comment.base.common

class RawCommentData(
    var dataType: CommentDataType = CommentDataType.TEXT,
    var text: String = "",
    var imageList: Array<String>? = null,
    var commentId: String? = null,
    var replyId: String? = null,
    var commentType: Int = 0,
    var isHint: Boolean = false,
    var quickCommentId: String = "",
    var topicTags: List<TopicTag>? = null
)
