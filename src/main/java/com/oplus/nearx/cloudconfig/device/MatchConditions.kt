package com.oplus.nearx.cloudconfig.device

/**
 * The device and app facts the config server matches configs on (sent with each update check);
 * [dimen] is the condition dimension the app last changed.
 */
data class MatchConditions(
    val processName: String = "",
    val regionCode: String = "",
    val packageName: String = "",
    val version: Int = 0,
    val buildNo: String = "",
    val channelId: String = "",
    val brand: String = "",
    val romVersion: String = "",
    val customParams: Map<String, String> = emptyMap()
) {
    @Volatile
    var dimen: Int = 0

    fun conditionMap(): Map<String, String> = LinkedHashMap<String, String>().apply {
        put("package_name", packageName)
        put("version_code", version.toString())
        put("build_number", buildNo)
        put("channel_id", channelId)
        put("region_code", regionCode)
        put("brand", brand)
        put("rom_version", romVersion)
        put("dimen", dimen.toString())
        putAll(customParams)
    }

    /** The key the stored versions belong to: a change of these facts drops them. */
    fun matchKey(): String = toString()

    override fun toString(): String = "$packageName-$version-$buildNo-$channelId-$regionCode-$brand-$processName"
}
