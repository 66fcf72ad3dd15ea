package com.heytap.config.serverconfig.proto

/**
 * Equal only when key, url and sign all match.
 */
data class StaticFileInfo(
    val key: String,
    val url: String,
    val sign: String
) {
    /** The file's key, as the static file task reads it. */
    val keyName: String get() = key

    /** The file's download URL, as the static file task reads it. */
    val fileUrl: String get() = url

    /** The file's signature, as the static file task reads it. */
    val signature: String get() = sign
}
