/*
 * Conversions between numbers, booleans and strings. They clamp negatives to zero, encode booleans
 * as 0/1 or 0/-1 codes, map single digits to Chinese numerals, and turn milliseconds into whole
 * seconds rounded up.
 */
package com.heytap.common.utils

import kotlin.math.ceil

/**
 * @description:预防出现负数
 */
fun Int.orNegativeToZero() : Int {
    return if (this <= 0) 0 else this
}

/**
 * @description:预防出现负数
 */
fun Long.orNegativeToZero() : Long {
    return if (this <= 0) 0 else this
}

/**
 * @description:数字转布尔
 */
fun Int.toBoolean() : Boolean {
    // Only exactly 1 is true; 2 or -1 give false.
    return this == 1
}

/**
 * @description:转成intresult
 */
fun Boolean?.toIntResult() : Int {
    // In this result-code form true becomes 0, while false and null become -1.
    return if (this == true) 0 else -1
}
/**
 * @description:转成intresult字符串
 */
fun Boolean?.toIntResultString() : String {
    return if (this == true) "0" else "-1"
}

/**
 * @description:转成int字符串
 */
fun Boolean?.toIntString() : String {
    return if (this == true) "1" else "0"
}

/**
 * @description:转成int
 */
fun Boolean?.toInt() : Int {
    return if (this == true) 1 else 0
}

/**
 * @description:转成中文字符
 */
fun Int.toChineseNumber() : String {
    // Only 0 through 9 are translated; any other value, including negatives, comes back as its
    // decimal string.
    return when(this) {
        0 -> "零"
        1 -> "一"
        2 -> "两"
        3 -> "三"
        4 -> "四"
        5 -> "五"
        6 -> "六"
        7 -> "七"
        8 -> "八"
        9 -> "九"
        else -> "${this}"
    }
}

/**
 * 返回将毫秒向上取整的秒int 值
 */
fun Long.toSecInt(): Int {
    if (this > 0) {
        // Rounds up, so 1001 ms gives 2 and 1000 ms gives 1; zero and negatives give 0.
        return ceil(this.toDouble() / 1000).toInt()
    }

    return 0
}

/**
 * 返回将毫秒向上取整的秒 long 值
 */
fun Long.toSecLong(): Long {
    if (this > 0) {
        return ceil(this.toDouble() / 1000).toLong()
    }

    return 0
}

fun Int?.toStringOrEmpty(): String {
    return this?.toString() ?: ""
}
