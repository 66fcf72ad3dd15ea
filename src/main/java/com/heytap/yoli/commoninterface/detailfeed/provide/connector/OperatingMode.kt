/*
 * Where the detail feed runs: default, embedded, under a bottom tab, or on short drama screens.
 */
package com.heytap.yoli.commoninterface.detailfeed.provide.connector

enum class OperatingMode {
    DEFAULT,

    EMBEDDED,

    /**
     * 底导下的详情页
     */
    BOTTOM_TAB,

    /**
     * 短剧，顶部tab入口的
     */
    SHORT_DRAMA_FEED,

    /**
     * 短剧推荐流中的合集列表
     */
    SHORT_DRAMA_DETAIL,
}
