/*
 * Supplies the server-config parsers through PbParseFactory, creating each one lazily on its first
 * request and caching it in a private field. The four overridden getters share one pattern: if the
 * field is null, they build the concrete parser, store it and return it; otherwise they return the
 * stored instance. The extra getters and setters read or replace those same fields directly. A
 * setter can install a different parser, which later getter calls will then return, or it can
 * clear a field with null, which makes the next overridden getter build a fresh default.
 */
package app.config.impl

import com.heytap.config.serverconfig.proto.FastRefreshParser
import com.heytap.config.serverconfig.proto.PbParseFactory
import com.heytap.config.serverconfig.proto.ResponseParser
import com.heytap.config.serverconfig.proto.SettingParser
import com.heytap.config.serverconfig.proto.StaticFileParser

class ServerConfigParserFactory : PbParseFactory {
    private var settingParser: SettingParser? = null
    private var refreshParser: FastRefreshParser? = null
    private var staticFileParser: StaticFileParser? = null
    private var responseParser: ResponseParser? = null

    /**
     * First call creates a SettingConfigParser and stores it through also, and later calls return
     * the cached instance.
     */
    override fun getSettingConfigParser(): SettingParser {
        if (settingParser == null) {
            return SettingConfigParser().also {
                settingParser = it
            }
        }
        return settingParser!!
    }

    override fun getFastRefreshParser(): FastRefreshParser {
        if (refreshParser == null) {
            return ProtoRefreshConfigParser().also {
                refreshParser = it
            }
        }
        return refreshParser!!
    }

    override fun getStaticFileParser(): StaticFileParser {
        if (staticFileParser == null) {
            return StaticFileListParser().also {
                staticFileParser = it
            }
        }
        return staticFileParser!!
    }

    override fun getPubResponseParser(): ResponseParser {
        if (responseParser == null) {
            return PubResponseParser().also {
                responseParser = it
            }
        }
        return responseParser!!
    }

    /**
     * Reads the cache without creating anything, so it returns null until a parser has been
     * created or set.
     */
    fun getSettingParser(): SettingParser? {
        return settingParser
    }

    fun setSettingParser(parser: SettingParser?) {
        settingParser = parser
    }

    fun getRefreshParser(): FastRefreshParser? {
        return refreshParser
    }

    fun setRefreshParser(parser: FastRefreshParser?) {
        refreshParser = parser
    }

    /**
     * Carries a suffix because getStaticFileParser is already the overridden lazy getter; this
     * version returns the raw cached value, possibly null.
     */
    fun getStaticFileParser2(): StaticFileParser? {
        return staticFileParser
    }

    fun setStaticFileParser(parser: StaticFileParser?) {
        staticFileParser = parser
    }

    fun getResponseParser(): ResponseParser? {
        return responseParser
    }

    fun setResponseParser(parser: ResponseParser?) {
        responseParser = parser
    }

}
