/*
 * Null-to-default extensions for nullable primitives, strings and byte arrays, giving zero, false,
 * an empty string or an empty array.
 */
package com.heytap.common.utils

/**
 * @description: 空数据处理
 */
fun Int?.defaultInt(): Int {
    return this ?: 0
}
fun Long?.defaultLong(): Long {
    return this ?: 0L
}

fun Boolean?.defaultBoolean(): Boolean {
    return this ?: false
}

fun String?.defaultString(): String {
    return this ?: ""
}

fun ByteArray?.defaultByteArray(): ByteArray {
    return this ?: byteArrayOf()
}
