package com.heytap.config.serverconfig.proto

/**
 * Equal only when both name and value match.
 */
data class SettingConfigInfo(
    val name: String,
    val value: String
) {
    /** The config name, as the config task reads it. */
    val settingName: String get() = name

    /** The config value, as the config task reads it. */
    val settingValue: String get() = value
}
