/*
 * Decides whether long-press preview is on; a null context or a missing extra leaves it on.
 */
package com.heytap.yoli.longvideo.datalist.utils

import adapteritem.ItemContext

/**
 * 长按浮层播放开关相关功能
 *
 */
object LongClickPreviewConfig {
@JvmStatic
fun isLongClickPreviewEnabled(itemContext: ItemContext?) : Boolean {
    itemContext?.getExtra("enable_long_click_preview")?.let {
        return try {
            // Kotlin's toBoolean gives true only for "true", ignoring case; any other text turns
            // preview off.
            it.toString().toBoolean()
        } catch (e: Exception) {
            false
        }
    }
    return true
}
}
