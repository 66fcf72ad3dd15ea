/*
 * String codes for the package region; ConfigStore falls back to the domestic value.
 */
package com.oplus.base.global

object RegionType {
    const val REGION_DOMESTIC = "domestic"
    const val REGION_EXPORT = "export"
    const val REGION_GDPR = "gdpr"
}
