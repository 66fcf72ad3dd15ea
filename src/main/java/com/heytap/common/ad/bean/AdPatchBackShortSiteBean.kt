/*
 * Ad unit whose site string is fixed by the constructor and returned unchanged.
 */
package com.heytap.common.ad.bean

import player.api.AdUnit

class AdPatchBackShortSiteBean(private val adSite: String) : AdUnit() {

    override fun getAdSite(): String {
        return adSite
    }
}
