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
    @JvmName("getDp")
    get() = (toFloat() * density + 0.5f).toInt()

/** This value in dp as whole pixels. */
val Number.px: Int
    @JvmName("getPx")
    get() = (toFloat() * density + 0.5f).toInt()

/** This value in px as dp. */
val Number.px2dp: Float
    @JvmName("getPx2dp")
    get() = toFloat() / density

@JvmName("dpOf")
fun Number.getDp(): Int = dp

@JvmName("pxOf")
fun Number.getPx(): Int = px

@JvmName("px2dpOf")
fun Number.getPx2dp(): Float = px2dp
