/*
 * Supplies a configured skip time and a default skip time.
 */
package com.heytap.common.ad.api

interface IGarroTiaConfig {
    fun getSkipTime(): Int
    fun getSkipTimeDefault(): Int
}
