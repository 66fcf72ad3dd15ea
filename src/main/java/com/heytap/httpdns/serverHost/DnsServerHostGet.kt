/*
 * Supplies the server addresses that DnsServerClient tries: a weighted host list, a single domain
 * and a list of retry IPs, each produced by a lambda set through Builder. The getters invoke their
 * lambdas on every access, so each call sees the providers' current output. A missing list
 * provider yields an empty list. resolvePair turns a ServerHostInfo into the request base URL and
 * the Host header value. The companion factories set up the main DNS server, whose host list comes
 * from ServerHostManager, and the external one, which has no host list but has retry IPs.
 */
package com.heytap.httpdns.serverHost

import com.heytap.common.iinterface.IUrlParse
import com.heytap.common.util.default
import com.heytap.common.util.isValidIP
import com.heytap.httpdns.env.EnvConfig
import com.heytap.nearx.taphttp.core.HeyCenter

class DnsServerHostGet private constructor(
    val env: EnvConfig,
    private val hostProviders: HostProviders,
) {

    /**
     * Computed once per instance from env and passed to hostListCall on every hostList read.
     */
    private val presetHost by lazy {
        ServerHostConfig.dnsHost(env)
    }

    class HostProviders {
        var primaryHost: (() -> String)? = null
        var fallbackHost: (() -> String)? = null
        var hostListCall: ((String) -> List<ServerHostInfo>)? = null
        var retryIpList: (() -> List<String>)? = null
    }

    fun resolvePair(hostInfo: ServerHostInfo?): Pair<String, String>? {
        if (hostInfo?.host?.length.default() == 0) {
            return null
        }
        if (hostInfo!!.host.isValidIP()) {
            val urlInfo = HeyCenter.getService(IUrlParse::class.java)
                ?.parse(hostInfo.presetHost)
            if (urlInfo != null && urlInfo.port > 0) {
                hostInfo.port = urlInfo.port
            }
            if (hostInfo.port == 0) {
                hostInfo.port = if ("https" == hostInfo.scheme) 443 else 80
            }
            return Pair(
                "${hostInfo.scheme}://${hostInfo.host}:${hostInfo.port}",
                urlInfo?.host.default()
            )
        } else {
            // A non-IP host gets no port and an empty header value, which DnsServerClient still
            // sends as an empty Host header because it is non-null.
            return Pair(
                "${hostInfo.scheme}://${hostInfo.host}",
                ""
            )
        }
    }

    /**
     * Release builds use the primary provider and other builds use the fallback.
     */
    val domain: String get() {
        return if (env.isRelease) {
            hostProviders.primaryHost?.invoke()
        } else {
            hostProviders.fallbackHost?.invoke()
        }.default()
    }

    val hostList: List<ServerHostInfo> get() {
        return hostProviders.hostListCall?.invoke(presetHost)
            ?: ArrayList()
    }

    val retryIpList: List<String>
        get() {
            return hostProviders.retryIpList?.invoke() ?: ArrayList()
        }


    /**
     * build hands over this builder's HostProviders instance itself, so later with* calls on the
     * same builder also change instances already built.
     */
    class Builder constructor( val env: EnvConfig) {

        private val hostProviders = HostProviders()

        fun withPrimaryHost(lastHost: (() -> String)): Builder {
            hostProviders.primaryHost = lastHost
            return this
        }

        fun withFallbackHost(lastHost: (() -> String)): Builder {
            hostProviders.fallbackHost = lastHost
            return this
        }

        fun withHostListCall(hostListCall: (String) -> List<ServerHostInfo>): Builder {
            hostProviders.hostListCall = hostListCall
            return this
        }

        fun withRetryIpList(retryIpList: () -> List<String>): Builder {
            hostProviders.retryIpList = retryIpList
            return this
        }

        fun build() = DnsServerHostGet(env, hostProviders)
    }


    /**
     * In dnsServerHost both providers return dnsHost(env), so the domain is the same in every
     * environment. In extDnsServerHost, release uses extDefaultHost(), which does not depend on
     * env.
     */
    companion object {

        /**
         * Hosts of the DNS server, taken from the server host manager.
         */
        fun dnsServerHost(env: EnvConfig, serverHostManager: ServerHostManager?) =
            Builder(env)
                .withHostListCall { serverHostManager?.getServerHosts(it) ?: listOf() }
                .withFallbackHost { ServerHostConfig.dnsHost(env) }
                .withPrimaryHost { ServerHostConfig.dnsHost(env) }
                .build()

        /**
         * Hosts of the external DNS server, with retry IPs.
         */
        fun extDnsServerHost(env: EnvConfig) =
            Builder(env)
                .withHostListCall { listOf() }
                .withFallbackHost { ServerHostConfig.extHost(env) }
                .withPrimaryHost { ServerHostConfig.extDefaultHost() }
                .withRetryIpList { ServerHostConfig.extRetryIps(env) }
                .build()

    }
}
