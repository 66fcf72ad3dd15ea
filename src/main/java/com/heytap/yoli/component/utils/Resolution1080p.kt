/*
 * Fixed heights: 1920 when horizontal is true, otherwise 1080.
 */
package com.heytap.yoli.component.utils

object Resolution1080p : ResolutionBase() {
    override fun getScreenHeight(horizontal: Boolean): Int {
        return if (horizontal) 1920 else 1080
    }
}
