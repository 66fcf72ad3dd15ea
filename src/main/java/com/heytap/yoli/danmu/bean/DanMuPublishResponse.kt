/*
 * Holds a publish result: the danmu id and a mutable success flag.
 */
package com.heytap.yoli.danmu.bean

import androidx.annotation.Keep

@Keep
data class DanMuPublishResponse(val danmuId: String, var success: Boolean) {

    /**
     * These are body properties, so equals, hashCode and copy ignore them.
     */
    var time: Long = 0L
    var content: String = ""
    var copyId: String? = ""
}
