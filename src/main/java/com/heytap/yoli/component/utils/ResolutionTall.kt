/*
 * Fixed heights: 2400 when horizontal is true, otherwise 1080.
 */
package com.heytap.yoli.component.utils

object ResolutionTall : ResolutionBase() {
    override fun getScreenHeight(horizontal: Boolean): Int {
        return if (horizontal) 2400 else 1080
    }
}
