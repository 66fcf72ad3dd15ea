@file:JvmName("DimenExtendsKt")

package com.heytap.common.utils

import android.content.res.Resources

/**
 * dp to px (and px to dp) conversions with the display density of the device.
 */
private val density: Float
    get() = Resources.getSystem().displayMetrics.density

/** This value in dp as whole pixels. */
val Number.dp: Int
    @JvmName("dpValueOf")
    get() = (toFloat() * density + 0.5f).toInt()

/** This value in dp as whole pixels. */
val Number.px: Int
    @JvmName("pxValueOf")
    get() = (toFloat() * density + 0.5f).toInt()

/** This value in px as dp. */
val Number.px2dp: Float
    @JvmName("px2dpValueOf")
    get() = toFloat() / density

@JvmName("dpOf")
fun Number.getDp(): Int = dp

@JvmName("pxOf")
fun Number.getPx(): Int = px

@JvmName("px2dpOf")
fun Number.getPx2dp(): Float = px2dp

/** [value] in dp as whole pixels; the plain-call form of [dp]. */
fun getDp(value: Number): Int = value.dp

/** [value] in dp as whole pixels; the plain-call form of [px]. */
fun getPx(value: Number): Int = value.px

/** [value] in px as dp; the plain-call form of [px2dp]. */
fun getPx2dp(value: Number): Float = value.px2dp
