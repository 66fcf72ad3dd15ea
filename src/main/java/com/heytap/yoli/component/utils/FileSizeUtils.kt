package com.heytap.yoli.component.utils

/**
 * Sizes of local files as text with their unit ("B", "kB", "MB" ...), as [FormatUtils] writes
 * them.
 */
object FileSizeUtils {

    @JvmStatic
    fun formatSize(size: Long): String = FormatUtils.formatSize(size)

    @JvmStatic
    fun formatFileSize(size: Long): String = formatSize(size)

    @JvmStatic
    fun format(size: Long): String = formatSize(size)
}
