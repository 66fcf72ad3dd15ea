/*
 * String keys for tag-card fields: headline, sort type, card type, code, title, video list and
 * more-flag.
 */
package com.heytap.yoli.plugin.searchvideo.constant

object SearchTagCardConstants {

    // 头部横条
    var HEAD_LINE = "tag_card_headline"

    // 排序
    var SORT_TYPE = "sortType"

    var CARD_TYPE = "type"
    var CARD_CODE = "code"
    var TITLE = "title"
    var VIDEO_LIST = "video_list"
    var HAS_MORE = "has_more"

}
