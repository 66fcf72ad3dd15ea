/*
 * Fixed heights: 1792 when horizontal is true, otherwise 1920.
 */
package com.heytap.yoli.component.utils

object ResolutionWide : ResolutionBase() {
    override fun getScreenHeight(horizontal: Boolean): Int {
        return if (horizontal) 1792 else 1920
    }
}
