/*
 * Nullable guide words and banned-type code; @Keep keeps names from renaming by the shrinker.
 */
package com.heytap.longvideo.detail.webservice.bean

import androidx.annotation.Keep

@Keep
data class DanMuConfigBean(
    var guideWords: List<String>?,
    var bannedType: Int?
)
