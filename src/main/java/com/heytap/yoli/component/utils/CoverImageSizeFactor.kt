/*
 * Lists six size factors, from ONE down to ONE_EIGHTH, in decreasing order.
 */
package com.heytap.yoli.component.utils

enum class CoverImageSizeFactor {
    ONE, HALF, ONE_THIRD, QUARTER, ONE_SIXTH, ONE_EIGHTH
}
