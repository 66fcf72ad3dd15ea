/*
 * Holds one report reason's text and a mutable check flag.
 */
package com.heytap.yoli.danmu.bean

import androidx.annotation.Keep

@Keep
data class DanMuReportReason(
    val content: String
) {

    /**
     * This is a body property, so equals and copy ignore it.
     */
    var isChecked: Boolean = false
}
