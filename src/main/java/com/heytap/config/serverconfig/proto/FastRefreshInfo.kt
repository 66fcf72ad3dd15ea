package com.heytap.config.serverconfig.proto

/**
 * Equality covers both module and version, so entries differing only in version are distinct.
 */
data class FastRefreshInfo(
    val module: String,
    val version: Long,
) {
    /** The module name, as the refresh task reads it. */
    val moduleName: String get() = module

    /** The module's version, as the refresh task reads it. */
    val versionNumber: Long get() = version
}
