/*
 * Image ad wrapping another ad object; debug output shows that object before the inherited text,
 * and release output omits it.
 */
package com.heytap.common.ad.bean

import app.common3.BuildFlags

class YoliProxyImageAdInfo : YoliImageAdInfo() {
    var proxyAdInfo: Any? = null

    override fun toString(): String {
        return if (BuildFlags.isDebug) {
            "proxyAdInfo=[${proxyAdInfo?.toString() ?: ""}]" +
                ", ${super.toString()}"
        } else {
            super.toString()
        }
    }
}
