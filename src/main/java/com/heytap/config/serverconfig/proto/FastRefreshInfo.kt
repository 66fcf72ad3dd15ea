package com.heytap.config.serverconfig.proto

/**
 * Equality covers both module and version, so entries differing only in version are distinct.
 */
data class FastRefreshInfo(
    val module: String,
    val version: Long,
)
