package com.heytap.okhttp.extension.util

import com.heytap.common.bean.UrlInfo
import com.heytap.common.iinterface.IUrlParse
import com.heytap.common.util.IpPattern
import okhttp3.HttpUrl

/**
 * Splits urls for the network center (the IUrlParse service).
 */
class UrlParser : IUrlParse {

    override fun parse(url: String): UrlInfo? {
        val httpUrl = HttpUrl.parse(url) ?: return null
        return UrlInfo(httpUrl.scheme(), httpUrl.host(), httpUrl.port(), httpUrl.encodedPath())
    }

    override fun verifyAsIpAddress(host: String): Boolean {
        val literal = host.removePrefix("[").removeSuffix("]")
        return IpPattern.PATTERN.matcher(literal).matches() || IpPattern.IPV6PATTERN.matcher(literal).matches()
    }
}
