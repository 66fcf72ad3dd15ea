/*
 * Resolves a host, with or without a port, to DnsInfo entries.
 */
package com.heytap.httpdns.webkit.extension.api

interface DnsResolver {

    fun lookupWithPort(host: String, port: Int): List<DnsInfo>

    fun lookup(host: String): List<DnsInfo>
}
