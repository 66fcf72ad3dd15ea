package com.heytap.nearx.cloudconfig.device

/** What the app says about its build; part of the conditions configs are matched against. */
data class ApkBuildInfo @JvmOverloads constructor(
    val channelId: String = "",
    val buildNo: String = "",
    val region: String = "CN",
    val adg: Int = 0,
    val brand: String = "",
    val customParams: Map<String, String> = emptyMap()
) {
    fun buildKey(productId: String): BuildKey = BuildKey(productId, channelId, buildNo, region.trim().uppercase(), adg, brand)
}
