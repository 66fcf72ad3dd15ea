/*
 * Immutable media record: id, name, image and source, all defaulting to empty strings, kept by
 * @Keep.
 */
package com.heytap.yoli.mine.information.viewmodel.bean

import androidx.annotation.Keep

@Keep
data class VideoMediaInfo(
    val mediaId: String = "",
    val name: String = "",
    val image: String = "",
    val mediaSource: String = ""
)
