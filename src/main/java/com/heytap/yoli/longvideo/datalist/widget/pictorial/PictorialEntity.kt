/*
 * Pairs a picture URL with a color int, which defaults to a translucent white.
 */
package com.heytap.yoli.longvideo.datalist.widget.pictorial

import android.graphics.Color

data class PictorialEntity(
    val pictureUrl: String,
    val defaultColor: Int = Color.parseColor("#1FFFFFFF"),
)
