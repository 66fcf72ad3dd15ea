/*
 * Describes one page of drawer sections, with an offset and a hasMore flag that default to the
 * start of the list and to more pages.
 */
package com.heytap.video.pb.pojo.drawer

import androidx.annotation.Keep

const val NONE = ""
const val UNKNOWN = "-1"

@Keep
data class PageListInfo(
    val offset: Long = 0L,
    val transparent: String = NONE,
    val elements: MutableList<DrawerInfo> = mutableListOf<DrawerInfo>(),
    val hasMore: Boolean = true,
)
