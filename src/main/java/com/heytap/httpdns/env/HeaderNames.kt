/*
 * String constants used as HTTP header names and as keys for preferences, caches and trace data.
 */
package com.heytap.httpdns.env

object HeaderNames {

    const val requestIdHeader = "t-request-id"

    const val localDnsHeader = "LOCAL-DNS"

    const val tapGslbHeader = "TAP-GSLB"

    const val maxRetryHeader = "MAX-RETRY"

    const val tapSetHeader = "TAP-SET"

    const val signatureHeader = "httpdns-signature"

    const val retryIpHeader = "TAP-RETRY-IP"

    const val lastIpHeader = "Last-Ip"

    const val traceIdKey = "traceId"

    const val levelKey = "level"

    const val routeDataHeader = "Route-Data"

    const val packageNameHeader = "Package-Name"

    const val gslbOkhttpHeader = "GSLB-OKHTTP"

    const val tapAppHeader = "TAP-APP"

    const val debugPortKey = "httpdns_debug_port"

    const val forceHttpsKey = "forceHttps"

    /**
     * DeviceResource uses this both as the header-cache key and as the SharedPreferences key for
     * the stored value.
     */
    const val tapGslbKeyHeader = "TAP-GSLB-KEY"

    const val gslbForceLocalDnsPrefix = "gslb_force_local_dns_"
}
