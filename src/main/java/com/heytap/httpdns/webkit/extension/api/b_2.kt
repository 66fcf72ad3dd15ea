package com.heytap.httpdns.webkit.extension.api

import com.heytap.common.LogLevel
import com.heytap.httpdns.webkit.extension.util.DnsEnv
import com.heytap.httpdns.webkit.extension.util.DnsLogLevel
import net.IpResolver

/**
 * What HeyCenterFactory builds a HeyCenter from: a process name, DeviceInfo's adgValid text, the
 * region, a stat config, the resolver that sends the DNS server requests, the inner white list,
 * env, log level, a log hook strategy and DeviceInfo's allUseGlsbKey.
 */
class b_2(
    val a: String? = null,
    val b: String = "",
    val c: String = "",
    val d: StatConfig? = null,
    val e: IpResolver? = null,
    val f: List<String> = emptyList(),
    val g: DnsEnv? = null,
    val h: DnsLogLevel? = null,
    val i: LogHookStrategy? = null,
    val j: Boolean = false
) {

    /** Whether request statistics are kept, and for which share of requests. */
    interface StatConfig {
        fun isStatEnabled(): Boolean
        fun statSampleRate(): Int
    }

    /** Takes the SDK's log lines; returns true when it handled one (the Android log is then skipped). */
    fun interface LogHookStrategy {
        fun log(level: LogLevel, tag: String, msg: String, throwable: Throwable?, vararg args: Any?): Boolean
    }
}
