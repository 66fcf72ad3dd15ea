/*
 * Holds the string payload keys the holders match in bindWithPayloads, plus an item-count
 * constant.
 */
package com.heytap.longvideo.detail.offline.ui.adapter.holder

object OfflineHolderKeys {
    const val SUB_TITLE_KEY = "sub_title"
    const val RED_DOT_KEY = "red_dot"

    const val MAX_ITEMS = 1000
}
