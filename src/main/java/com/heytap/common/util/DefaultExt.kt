@file:JvmName("DefaultExt")

package com.heytap.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 空值处理：null 换成该类型的默认值（""、false、0）。
 */
fun String?.default(): String = this ?: ""

fun Boolean?.default(): Boolean = this ?: false

fun Int?.default(): Int = this ?: 0

fun Long?.default(): Long = this ?: 0L

fun Float?.default(): Float = this ?: 0f

fun Double?.default(): Double = this ?: 0.0

@JvmName("defaultIntParam")
fun default_(param: Int?): Int = param ?: 0

@JvmName("defaultIntOrZero")
fun Int?.default_(): Int = this ?: 0

@JvmName("defaultLongOrZero")
fun Long?.default_(): Long = this ?: 0L

@JvmName("defaultStringOrEmpty")
fun String?.default_(): String = this ?: ""

@JvmName("defaultBooleanOrFalse")
fun Boolean?.default_(): Boolean = this ?: false

fun default__4(param: String?): String = param ?: ""

fun String?.nullToDefault(): String = this ?: ""

fun String?.orEmptyDefault(): String = this ?: ""

/**
 * 当前时间，毫秒。
 */
fun timeMillis(): Long = System.currentTimeMillis()

/**
 * [time]（默认当前时间）按 [format] 格式化的文本，用于日志。
 */
fun dateWithFormat(time: Long = timeMillis(), format: String = "yyyy-MM-dd HH:mm:ss"): String =
    SimpleDateFormat(format, Locale.getDefault()).format(Date(time))
