/*
 * Holds identifiers of the video an ad is attached to, plus its view type.
 */
package com.heytap.common.ad.bean

data class AdOwnerVideoInfo @JvmOverloads constructor(
    val vidDocID: String?,
    val vidSource: String?,
    val vidDevID: String?,
    val vidViewType: Int = -1,
)
