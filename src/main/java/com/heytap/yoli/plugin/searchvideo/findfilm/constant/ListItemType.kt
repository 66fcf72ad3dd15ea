package com.heytap.yoli.plugin.searchvideo.findfilm.constant

/**
 * 搜索结果item类型
 */
enum class ListItemType(val value: Int) {
    /**
     * 正常数据
     */
    NORMAL_DATA(0),
    /**
     * 没有更多数据
     */
    NO_MORE_DATA(1)
}
