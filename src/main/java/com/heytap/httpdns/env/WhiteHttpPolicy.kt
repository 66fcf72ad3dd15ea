package com.heytap.httpdns.env

import java.util.concurrent.CopyOnWriteArraySet

/** The hosts that may be reached over plain http: the DNS servers' own (ServerHostManager adds them). */
object WhiteHttpPolicy {

    private val hosts = CopyOnWriteArraySet<String>()

    @JvmStatic
    fun addAll(list: List<String>) {
        hosts.addAll(list.filter { it.isNotEmpty() })
    }

    @JvmStatic
    fun contains(host: String?): Boolean = host != null && hosts.contains(host)
}
