/*
 * Holds one drawer section: its title, data type, paging offset, display flags and the
 * DrawerItemInfo entries it lists.
 */
package com.heytap.video.pb.pojo.drawer

import androidx.annotation.Keep

@Keep
data class DrawerInfo(
    val title: String = "",
    val dataType: String = "",
    val offset: Long = 0L,
    val showTitle: Boolean = false,
    val hasMore: Boolean = false,
    val contents: MutableList<DrawerItemInfo> = mutableListOf()
)
