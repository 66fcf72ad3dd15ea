package com.heytap.common.iinterface

import com.heytap.common.bean.UrlInfo

/**
 * Splits urls for the network center.
 */
interface IUrlParse {

    /** The scheme, host, port and path of url, or null when it is not a url. */
    fun parse(url: String): UrlInfo?

    /** Whether host is an IPv4 or IPv6 address literal. */
    fun verifyAsIpAddress(host: String): Boolean
}
