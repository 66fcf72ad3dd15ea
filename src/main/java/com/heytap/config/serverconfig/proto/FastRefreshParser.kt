/*
 * Turns a raw byte payload into a list of module refresh entries.
 */
package com.heytap.config.serverconfig.proto

interface FastRefreshParser {
    fun parseFrom(byteArray: ByteArray): List<FastRefreshInfo>
}
