/*
 * Serializable ad statistics record; JvmOverloads lets Java callers omit trailing arguments, which
 * default to zero, false, empty strings or null.
 */
package com.heytap.common.ad.scene.patch.bean

import java.io.Serializable
import adinfo.AdStatInfo

data class AldaNorStatInfo @JvmOverloads constructor(
    val position: Int = 0,
    val isDetailPage:Boolean = false,
    val pageId: String? = "",
    val sPageId: String? = "",
    val statName: String? = "",
    val adLocation: String? = null,
    val adType :String? = ""
) : Serializable, AdStatInfo
