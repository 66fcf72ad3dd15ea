package com.oplus.nearx.cloudconfig.bean

/** A config the server announced: its id, type (1 rows, 2 file, 3 plugin file) and version. */
data class ConfigItem(
    val configId: String,
    val type: Int = 0,
    val version: Int = -1
)
