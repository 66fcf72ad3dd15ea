package com.heytap.yoli.tellaTo.utils

/**
 * 将 List<index from 0> 转换为字符串格式 "1,2,3"
 */
fun toAdNoListString(positions: List<Int>): String {
    // Shifts each 0-based position to 1-based, so [0, 2] becomes "1,3"; the index is unused.
    return positions.mapIndexed { index, position ->
        position + 1  // 0-based index to 1-based
    }.joinToString(",")
}

/**
 * 将字符串格式 "1,2,3" 解析为 List<index from 0>
 */
fun parseAdNoList(adNoListString: String): List<Int>{
    // Entries that do not parse as integers are dropped, so "1,x,3" gives [0, 2]; the result is
    // sorted.
    return adNoListString.split(",")
        .mapNotNull { positionStr ->
            positionStr.toIntOrNull()?.minus(1)  // 1-based to 0-based index
        }
        .sorted()
}

/** Extension form of [toAdNoListString], as the ad pool calls it. */
@JvmName("toAdNoListStringExt")
fun List<Int>.toAdNoListString(): String = toAdNoListString(this)

/** The codec as callers name it: AdNoListCodec.parseAdNoList(...). */
object AdNoListCodec {
    fun parseAdNoList(adNoListString: String): List<Int> =
        com.heytap.yoli.tellaTo.utils.parseAdNoList(adNoListString)
}
