/*
 * Supplies one parser per payload kind; PbParseFactoryHolder wraps an installed implementation as
 * properties.
 */
package com.heytap.config.serverconfig.proto

interface PbParseFactory {
    fun getSettingConfigParser() : SettingConfigParser
    fun getFastRefreshParser() : FastRefreshParser
    fun getStaticFileParser() : StaticFileParser
    fun getPubResponseParser() : PubResponseParser
}
