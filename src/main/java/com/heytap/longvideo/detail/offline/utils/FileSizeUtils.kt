/*
 * Turns byte counts into short display strings and reads the free space of the data partition.
 * formatSize picks the largest binary unit (powers of 1024) that is not above the size, then
 * chooses the number of decimals by magnitude. formatSizeInKb scales kilobytes to bytes and reuses
 * formatSize.
 */
package com.heytap.longvideo.detail.offline.utils

import android.os.Environment
import android.os.StatFs
import java.text.DecimalFormat
import kotlin.math.roundToInt

object FileSizeUtils {

    /**
     * Each unit is 1024 times the previous one; PB_UNIT is 2^50, which still fits in a Long.
     */
    private const val KILO_BASE = 1024L
    private const val KB_UNIT = KILO_BASE
    private const val MB_UNIT = KB_UNIT * KILO_BASE
    private const val GB_UNIT = MB_UNIT * KILO_BASE
    private const val TB_UNIT = GB_UNIT * KILO_BASE
    private const val PB_UNIT = TB_UNIT * KILO_BASE

    /**
     * Both patterns use the default locale's decimal separator and print no leading digit for
     * values below 1, which cannot happen here because every branch that uses them divides to a
     * value of at least 1.
     */
    val ONE_DECIMAL_FORMAT = DecimalFormat("#.0")
    val TWO_DECIMAL_FORMAT = DecimalFormat("#.00")

    /**
     * 格式化大小接口
     */
    fun formatSize(size: Long): String {
        return when {
            size == 0L -> {
                "0 B"
            }
            // Below 1024 bytes the raw count is shown, except 1000 to 1023, which print "1 KB";
            // negative sizes also land here, so -5 prints "-5 B".
            size < KB_UNIT -> {
                if (size < 1000L) "$size B" else "1 KB"
            }
            size < MB_UNIT -> {
                // Example: 1536 bytes gives 1.5, which roundToInt turns into "2 KB".
                val dSize = size.toDouble() / KB_UNIT
                if (dSize < 1000) "${dSize.roundToInt()} KB" else "1.0 MB"
            }
            size < GB_UNIT -> {
                val dSize = size.toDouble() / MB_UNIT
                when {
                    // Example: 5,242,880 bytes is 5.0 MB and prints "5.0 MB" with one decimal,
                    // while 200 MB is rounded to "200 MB".
                    dSize < 100 -> "${ONE_DECIMAL_FORMAT.format(dSize)} MB"
                    dSize < 1000 -> "${dSize.roundToInt()} MB"
                    else -> "0.98 GB"
                }
            }
            size < TB_UNIT -> {
                val dSize = size.toDouble() / GB_UNIT
                when {
                    // Smaller values get more decimals: 2.5 GB prints "2.50 GB", 25 GB prints
                    // "25.0 GB" and 250 GB prints "250 GB".
                    dSize < 10 -> "${TWO_DECIMAL_FORMAT.format(dSize)} GB"
                    dSize < 100 -> "${ONE_DECIMAL_FORMAT.format(dSize)} GB"
                    dSize < 1000 -> "${dSize.roundToInt()} GB"
                    else -> "0.98 TB"
                }
            }
            size < PB_UNIT -> {
                val dSize = size.toDouble() / TB_UNIT
                when {
                    dSize < 10 -> "${TWO_DECIMAL_FORMAT.format(dSize)} TB"
                    dSize < 100 -> "${ONE_DECIMAL_FORMAT.format(dSize)} TB"
                    dSize < 1000 -> "${dSize.roundToInt()} TB"
                    else -> "0.98 PB"
                }
            }

            else -> {
                val dSize = size.toDouble() / PB_UNIT
                when {
                    dSize < 10 -> "${TWO_DECIMAL_FORMAT.format(dSize)} PB"
                    dSize < 100 -> "${TWO_DECIMAL_FORMAT.format(dSize)} PB"
                    else -> "${dSize.roundToInt()} PB"
                }
            }
        }
    }

    /**
     * 获取可用空间
     * 单位：byte
     */
    fun getAvailableStorageSize(): Long {
        val dataDirectory = Environment.getDataDirectory()
        val stat = StatFs(dataDirectory.path)
        // blockSize and availableBlocks are Ints, so both are widened to Long before multiplying
        // to keep large partitions from overflowing.
        val blockSize = stat.blockSize.toLong()
        val availableBlocks = stat.availableBlocks.toLong()
        return availableBlocks * blockSize
    }

    /**
     * 格式化KB大小
     */
    fun formatSizeInKb(size: Long): String {
        // Example: 2048 KB becomes 2,097,152 bytes and prints "2.0 MB".
        return formatSize(size * 1024L)
    }
}
