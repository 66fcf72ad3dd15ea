package com.heytap.httpdns.env

/**
 * The HTTP DNS settings of one app: whether HTTP DNS is on, the region, the app version, whether
 * domain unit sets are used, and the hosts that are on the white list from the start.
 */
class HttpDnsConfig @JvmOverloads constructor(
    val enableHttpDns: Boolean = false,
    val region: String = "",
    val appVersion: String = "",
    private val enableDnUnitSet: Boolean = false,
    val innerWhiteList: List<String> = emptyList()
) {

    fun isEnableDnUnitSet(): Boolean = enableDnUnitSet

    /** The suffix of this app's DNS cache keys: the region, so that regions never share entries. */
    fun getSuffix(): String = region

    /** The app tag sent to the DNS servers with each request (the app version). */
    fun aug(): String = appVersion

    override fun toString(): String =
        "HttpDnsConfig(enableHttpDns=$enableHttpDns, region=$region, appVersion=$appVersion, " +
            "enableDnUnitSet=$enableDnUnitSet, innerWhiteList=$innerWhiteList)"
}
