/*
 * Builds the headers each request carries: TAP-APP-CONF-VER holds productVersion() written as
 * first:second, and GSLB-OKHTTP holds the OkHttp user agent string.
 */
package com.heytap.okhttp.extension

import com.heytap.common.iinterface.IReqHeaderChain
import com.heytap.common.util.default
import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import okhttp3.internal.Version

class ConfigVersionReqHandler(private val ctrl: CloudConfigCtrl) : IReqHeaderChain {
    override fun addRequestHeader(url: String): Map<String, String> {
        val version = ctrl.productVersion().let { "${it.first}:${it.second}".default() }
        return mapOf("TAP-APP-CONF-VER" to version, "GSLB-OKHTTP" to Version.userAgent())
    }
}
