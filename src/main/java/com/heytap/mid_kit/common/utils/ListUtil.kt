/*
 * Joins lists with commas and splits them into chunks of splitSize, with the last chunk possibly
 * shorter.
 */
package com.heytap.mid_kit.common.utils

object ListUtil {
    fun <T> joinToString(olist: List<T>): String {
        return olist.joinToString(",")
    }

    fun <T> splitList(olist: List<T>, splitSize: Int): List<List<T>> {
        return olist.chunked(splitSize)
    }
}
