/*
 * Holds a total unread count plus an optional per-channel breakdown, which stays null until set
 * and whose counters all start at 0.
 */
package com.heytap.yoli.commoninterface.message.bean

class UnReadMessageInfo {
    var totalCount = 0

    // 	服务器下发的消息分类信息
    var counts: UnReadMessage4ClassificationInfo? = null

    class UnReadMessage4ClassificationInfo {
        var COMMENT // 评论通道
                = 0
        var UP // 被点赞通道
                = 0
        var FOLLOW
                = 0
        var NOTIFICATION // 系统通知通道
                = 0
        var TIPS // Tips通道
                = 0
    }
}
