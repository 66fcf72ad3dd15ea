/*
 * Turns a nullable integer code into a string code, with null and unlisted codes both giving "12".
 */
package com.heytap.yoli.component.utils

object ChannelCodeMapper {
    @JvmStatic
    fun mapCode(code: Int?): String {
        return code?.let {
            when (it) {
                1 -> "10"
                2 -> "13"
                10_004 -> "60"
                10_086 -> "70"
                else -> "12"
            }
        } ?: "12"
    }
}
