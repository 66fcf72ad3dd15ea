package com.heytap.httpdns

import java.util.concurrent.CopyOnWriteArrayList

/** Tells listeners when a host's http dns IP list or the white list changes (to drop old connections). */
object IpChangeNotifier {

    interface Listener {
        fun onIpListChanged(host: String, ips: List<String>) {}
        fun onWhiteListChanged(hosts: List<String>) {}
    }

    private val listeners = CopyOnWriteArrayList<Listener>()

    @JvmStatic
    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun notifyIPListChange(host: String, ips: List<String>) {
        listeners.forEach { it.onIpListChanged(host, ips) }
    }

    @JvmStatic
    fun notifyWhiteListChange(hosts: List<String>) {
        listeners.forEach { it.onWhiteListChanged(hosts) }
    }
}
