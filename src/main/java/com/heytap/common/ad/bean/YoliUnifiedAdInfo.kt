/*
 * Serializable root of the ad beans, holding ids that default to empty strings plus optional
 * request and theme data.
 */
package com.heytap.common.ad.bean

import java.io.Serializable

abstract class YoliUnifiedAdInfo : Serializable {
    var adId: String = ""
    var adUid: String = ""

    var requestId: String? = null
    var designThemeRes: AdDesignThemeRes? = null
}
