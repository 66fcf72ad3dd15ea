/*
 * Supplies an area host for cloud config: on attach it registers a country-code annotation parser
 * and an area-host entity adapter factory with the controller, then hands attachment to an inner
 * host whose update URL it returns unchanged.
 */
package com.heytap.nearx.cloudconfig

import com.heytap.nearx.cloudconfig.api.AreaHost
import com.heytap.nearx.cloudconfig.impl.AreaHostAdapter
import com.heytap.nearx.cloudconfig.impl.CountryCodeHandler

class DynamicAreaHost : AreaHost {

    companion object {
        const val TAG = "DynamicAreaHost"

        private val WHO_IS_YOUR_LOWER = byteArrayOf(111, 112, 112, 111)

        const val USER_OPLUS_REGION = "persist.sys.oplus.region"

        const val USER_PI_REGION = "ro.oplus.pipeline.region"

        /**
         * Key built at class load by joining "persist.sys", the UTF-8 text of the byte array, and
         * "region" with dots.
         */
        internal val USER_REGION = "${"persist.sys"}.${WHO_IS_YOUR_LOWER.toString(charset = Charsets.UTF_8)}.region"

        /**
         * Built the same way as USER_REGION, from "ro", the same decoded bytes and "regionmark".
         */
        internal val TRACK_REGION = "${"ro"}.${WHO_IS_YOUR_LOWER.toString(charset = Charsets.UTF_8)}.regionmark"

        const val TRACK_OP_REGION = "ro.vendor.oplus.regionmark"

        const val STATE_UNMATCHED = 0

        const val STATE_MATCHED = 1

        const val STATE_SPLICE = 2
    }

    private val innerHost = CloudConfigInnerHost()

    override fun onAttach(cloudConfig: CloudConfigCtrl) {
        cloudConfig.registerAnnotationParser(CountryCodeHandler.DEFAULT_PARSER)
        // The factory is passed position 0 and both registrations happen before the inner host
        // attaches, so they are already in place during its setup.
        cloudConfig.appendEntityAdapter(0, AreaHostAdapter.FACTORY)
        innerHost.onAttach(cloudConfig)
    }

    override fun getConfigUpdateUrl(): String {
        return innerHost.getConfigUpdateUrl()
    }
}
