/*
 * Tests bit switches in a nullable flags value, where a null value counts as every switch being
 * on.
 */
package com.heytap.yoli.longvideo.datalist.utils

object FlagMaskUtils {

    private const val FLAG_ONE = 1
    private const val FLAG_TWO = 2
    private const val FLAG_FOUR = 4
    private const val FLAG_EIGHT = 8

    /**
     * flags为空或包含指定开关位时返回true，仅支持1、2、4、8四个开关位。
     */
    fun checkFlag(flags: Int?, flag: Int): Boolean {
        // Any other flag, such as 3, gives false even when flags is null.
        return when (flag) {
            FLAG_ONE -> flags == null || (flags and FLAG_ONE) != 0
            FLAG_TWO -> flags == null || (flags and FLAG_TWO) != 0
            FLAG_FOUR -> flags == null || (flags and FLAG_FOUR) != 0
            FLAG_EIGHT -> flags == null || (flags and FLAG_EIGHT) != 0
            else -> false
        }
    }

    /**
     * 任一开关位命中（或flags为空）即返回true。
     */
    fun containsAnyFlag(flags: Int?, vararg switches: Int): Boolean {
        // With no switches this gives false, even for null flags.
        return switches.fold(false) { accum, f ->
            accum || flags == null || (flags and f) != 0
        }
    }
}
