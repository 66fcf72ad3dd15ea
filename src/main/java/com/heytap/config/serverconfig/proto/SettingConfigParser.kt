/*
 * Turns a raw byte payload into a list of name-value config entries.
 */
package com.heytap.config.serverconfig.proto

interface SettingConfigParser {
    fun parseFrom(byteArray: ByteArray): List<SettingConfigInfo>
}
