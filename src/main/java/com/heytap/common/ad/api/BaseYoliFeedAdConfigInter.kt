/*
 * Shared feed ad config: an ad code id per location and night mode, and whether to request.
 */
package com.heytap.common.ad.api

interface BaseYoliFeedAdConfigInter {

    fun getTTAdCodeId(adLocation: String, isNight: Boolean): String

    fun requestTTAd(): Boolean
}
