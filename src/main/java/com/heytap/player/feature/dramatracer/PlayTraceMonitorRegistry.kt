/*
 * Keeps one PlayTraceMonitor per session string in a process-wide singleton and creates each
 * monitor on its first request. The registry has no removal method.
 */
package com.heytap.player.feature.dramatracer

class PlayTraceMonitorRegistry {
    private val monitors = mutableMapOf<String, PlayTraceMonitor>()

    /**
     * Repeated calls with the same session return the same monitor, so its timestamps and flags
     * persist across callbacks.
     */
    fun getMonitor(session: String): PlayTraceMonitor =
        monitors[session] ?: createMonitor(session).also { monitors[session] = it }

    private fun createMonitor(session: String): PlayTraceMonitor =
        PlayTraceMonitor(session)


    companion object {
        @JvmStatic
        fun getInstance(): PlayTraceMonitorRegistry = CacheInstanceHolder.registry

        object CacheInstanceHolder {
            val registry = PlayTraceMonitorRegistry()
        }
    }
}
