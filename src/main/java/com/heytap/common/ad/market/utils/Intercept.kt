/*
 * Declares an enum with exactly two values: INTERCEPT and NO_INTERCEPT.
 */
package com.heytap.common.ad.market.utils

enum class Intercept {
    INTERCEPT, NO_INTERCEPT
}
