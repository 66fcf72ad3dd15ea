package com.heytap.unified.unified_topic

/**
 * What a topic page reports with its events: where the topic was opened from (list, position,
 * source, follow id), its main doc, and the comment count and tab seen on the page. Every value
 * starts empty; commentCount starts at -1 (not known yet).
 */
class TopicStatData {
    var topicId: String = ""
    var topicIndex: String = ""
    var topicList: String = ""
    var locId: String = ""
    var topicSource: String = ""
    var followId: String = ""
    var docUrl: String = ""
    var contentId: String = ""
    var contentSource: String = ""
    var contentUrl: String = ""
    var contentTitle: String = ""
    var contentType: String = ""
    var contentMedia: String = ""
    var detailTab: String = ""
    var commentCount: Int = -1
    var commentMoreUrl: String = ""
}
