/*
 * Holds three lowercase brand-name strings as compile-time constants.
 */
package com.oplus.base.global

object RomBrands {
    const val OPPO = "oppo"
    const val REALME = "realme"
    const val ONEPLUS = "oneplus"
}
