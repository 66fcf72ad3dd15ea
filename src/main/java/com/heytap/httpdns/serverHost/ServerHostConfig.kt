package com.heytap.httpdns.serverHost

import com.heytap.httpdns.env.EnvConfig

/**
 * Where the DNS server is and how it is addressed: its hosts per environment, the external
 * (allnet) server's host and retry IPs, the API paths and the channel header. No caller gives
 * these values and the tree holds none, so every host is empty (no server: requests are not
 * sent, or fail) and the paths and channel header are empty too.
 */
object ServerHostConfig {

    /** The DNS server's APIs. */
    enum class Path(val path: String) {
        DNS_V2_V61("")
    }

    /** The other APIs of the DNS server. */
    object Api {
        fun whiteListPath(): String = ""
    }

    /** The channel header each DNS server request carries. */
    object ChannelInfo {
        fun headerName(): String = ""
        fun headerValue(): String = ""
    }

    /** The external (allnet) DNS server's request path. */
    object defaultConfig {
        fun build(): String = ""
    }

    @JvmStatic
    fun dnsHost(env: EnvConfig): String = ""

    @JvmStatic
    fun extHost(env: EnvConfig): String = ""

    @JvmStatic
    fun extDefaultHost(): String = ""

    @JvmStatic
    fun extRetryIps(env: EnvConfig): List<String> = emptyList()
}
