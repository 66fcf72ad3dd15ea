/*
 * A serializable record pairing a nullable id with a display count.
 */
package com.heytap.yoli.plugin.searchvideo.bean

import java.io.Serializable

data class ResourceDisPlayUpLoad (
        val id: String?,
        val displayTimes:Int = 0
) : Serializable
