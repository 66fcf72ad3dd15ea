/*
 * Maps true to 1 and false to 0; only 1 reads back as true.
 */
package com.heytap.yoli.longvideo.datalist.utils

/**
 * 转换
 *
 */
object BoolIntConverter {
    fun toInt(value: Boolean): Int {
        return if (value) 1 else 0
    }

    fun toBoolean(value: Int): Boolean {
        return value == 1
    }
}
