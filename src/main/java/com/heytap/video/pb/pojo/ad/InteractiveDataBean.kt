package com.heytap.video.pb.pojo.ad

import java.io.Serializable

/**
 * Description: 超链互动
 */
data class InteractiveDataBean(
        val picUrl : String ?= null,
        val name : String ?= null,
        val logo : String ?= null,
        val h5 : String ?= null,
        val desc : String ?= null,
) : Serializable
