package com.heytap.httpdns.dnsList

/** The key of one lookup: the host name and, when the caller knows it, the port. */
data class DnsIndex(
    val host: String,
    val port: Int? = null
)
