package com.heytap.unified.comment.base.common

/**
 * A topic that comments can be tagged with, as the topic list answer gives it: id, title, picture,
 * how many joined, and its tags (the first is shown by its picture).
 */
class TopicBean(
    var topicId: String? = null,
    var topicTitle: String? = null,
    var topicPicUrl: String? = null,
    var joinCount: Int = 0,
    var tagInfos: List<TagInfo> = emptyList()
) {

    class TagInfo(var tagUrl: String? = null)
}
