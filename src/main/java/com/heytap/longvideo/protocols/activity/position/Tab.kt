package com.heytap.longvideo.protocols.activity.position

import java.io.Serializable

/**
 * Define: Tab data
 */
class Tab(
    /**
     *  Tab Id
     */
    var id: String? = null,

    /**
     *  Tab 名称
     */
    var name: String? = null,

    /**
     *  Tab 类型
     */
    var type: String? = null
) : Serializable
