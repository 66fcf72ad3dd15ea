package com.heytap.config.serverconfig.proto

/**
 * Equal only when both name and value match.
 */
data class SettingConfigInfo(
    val name: String,
    val value: String
)
