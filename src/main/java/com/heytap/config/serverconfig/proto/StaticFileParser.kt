/*
 * Turns raw bytes into static file entries with key, URL and signature.
 */
package com.heytap.config.serverconfig.proto

interface StaticFileParser {
    fun parseFrom(byteArray: ByteArray): List<StaticFileInfo>
}
