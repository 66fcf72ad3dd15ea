package com.heytap.nearx.cloudconfig.device

/** The conditions the server matches config versions against, sent with each update request. */
data class MatchConditions(
    val processName: String = "",
    var regionCode: String = "",
    val packageName: String = "",
    val version: Int = 0,
    val buildNo: String = "",
    val channelId: String = "",
    val brand: String = "",
    val romVersion: String = "",
    val adg: Int = 0,
    val customParams: MutableMap<String, String> = mutableMapOf()
) {
    /** Condition dimensions changed at runtime (see CloudConfigCtrl.notifyConditionDimenChanged). */
    @Volatile
    var dimen: Int = 0

    fun toMap(): Map<String, String> = LinkedHashMap<String, String>().apply {
        put("package_name", packageName)
        put("version_code", version.toString())
        put("build_number", buildNo)
        put("channel_id", channelId)
        put("region_code", regionCode)
        put("brand", brand)
        put("rom_version", romVersion)
        put("adg", adg.toString())
        put("dimen", dimen.toString())
        putAll(customParams)
    }

    override fun toString(): String =
        "$packageName-$version-$buildNo-$channelId-$regionCode-$brand-$adg-$processName"
}
