/*
 * Serializable mutable data holder for one item's display fields and favorite state; every
 * property has a default, so a no-argument instance can be built.
 */
package com.heytap.video.pb.pojo.common

import com.heytap.video.pb.pojo.shortvideo.ImageObjBean
import java.io.Serializable

data class EllatiaVOBean(
    var id: String = "",
    var title: String? = null,
    var coverImageList: MutableList<ImageObjBean> = mutableListOf(),
    var total: Int = 0,
    var status: Int = 0,
    var traceLog: String? = null,
    var index: Int = 1,
    var favoriteStatus: Int = FAVORITE_STATUS_UNFAVORITE,
    var favoriteCount: Int = 0,
    var desc: String? = null,
    var source: String = ""
) : Serializable {
    /**
     * favoriteStatus holds one of these two values and starts as unfavorited.
     */
    companion object {
        const val FAVORITE_STATUS_UNFAVORITE = 0
        const val FAVORITE_STATUS_FAVORITE = 1
    }
}
