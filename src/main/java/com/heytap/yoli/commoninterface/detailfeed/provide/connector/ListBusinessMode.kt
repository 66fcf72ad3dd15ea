/*
 * Source lists for the detail feed: default, subscribed, collected, history, messages, and short
 * drama episodes.
 */
package com.heytap.yoli.commoninterface.detailfeed.provide.connector

enum class ListBusinessMode {
    /**
     * 默认
     */
    DEFAULT,

    /**
     * 已订阅
     */
    MEDIA,

    /**
     * 已收藏
     */
    COLLECT,

    /**
     * 播放记录
     */
    HISTORY,

    /**
     * 消息列表
     */
    MESSAGE,

    /**
     * 短剧合集数列表
     */
    SHORT_DRAMA_DETAIL,
}
