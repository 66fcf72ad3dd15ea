package com.heytap.video.pb.pojo.ad

import java.io.Serializable

/**
 * 互动相关
 * @property type Int
 * @property data InteractiveDataBean?
 * @constructor
 */
data class InteractiveBean(val type: Int = 0, val data: InteractiveDataBean? = null) :
    Serializable
