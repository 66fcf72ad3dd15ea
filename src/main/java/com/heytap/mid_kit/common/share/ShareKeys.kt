/*
 * Holds two mutable process-wide string settings, exposed to Java as static properties.
 */
package com.heytap.mid_kit.common.share

class ShareKeys {

    companion object {

        @JvmStatic
        var SHARE_APP_ID: String = ""

        @JvmStatic
        var WX_SECRET: String = ""

    }

}
