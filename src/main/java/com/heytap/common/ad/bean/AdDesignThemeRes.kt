/*
 * Serializable set of seven colour ints used to theme an ad view, plus a view type.
 */
package com.heytap.common.ad.bean

import androidx.annotation.ColorInt

import java.io.Serializable

data class AdDesignThemeRes(
    @ColorInt
    val backgroundColor: Int,
    @ColorInt
    val color1: Int,
    @ColorInt
    val color2: Int,
    @ColorInt
    val color3: Int,
    @ColorInt
    val color4: Int,
    @ColorInt
    val color5: Int,
    @ColorInt
    val color6: Int,
) : Serializable {
    /**
     * Declared outside the constructor, so it is left out of the data class's equals, hashCode,
     * toString and copy.
     */
    var viewType = 0
}
