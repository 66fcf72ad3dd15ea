package com.heytap.config.serverconfig.proto

/**
 * Equal only when key, url and sign all match.
 */
data class StaticFileInfo(
    val key: String,
    val url: String,
    val sign: String
)
