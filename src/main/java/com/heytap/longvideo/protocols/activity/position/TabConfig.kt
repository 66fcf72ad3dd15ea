package com.heytap.longvideo.protocols.activity.position

import java.io.Serializable

/**
 * Define: 活动位Tab结构化数据
 */
class TabConfig : Serializable {
    /**
     * Tab 展示类型
     */
    var type: Int? = 0

    /**
     * Tab 数据
     */
    var tabs: MutableList<Tab>? = null
}
