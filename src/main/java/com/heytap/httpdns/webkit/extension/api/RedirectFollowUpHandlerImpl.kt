/*
 * Maps two special response codes to a RedirectRequest for the same url and returns null for any
 * other code. Code 389 adds the host to the HttpDns white list and retries plainly. Code 399
 * retries with an IP picked at random from the TAP-RETRY-IP header. The HttpDns component is
 * fetched on each call and may be absent.
 */
package com.heytap.httpdns.webkit.extension.api

import android.net.Uri
import com.heytap.common.Logger
import com.heytap.common.iinterface.HttpDns
import com.heytap.common.util.MathUtils
import com.heytap.common.util.nullToDefault
import com.heytap.common.util.isValidIP
import com.heytap.nearx.taphttp.core.HeyCenter

internal class RedirectFollowUpHandlerImpl(private val heyCenter: HeyCenter) :
    RedirectFollowUpHandler {

    companion object {

        private const val TAG = "RedirectFollowUpHandlerNearX"
    }

    private val logger: Logger by lazy { heyCenter.logger }

    /**
     * Splits on commas, keeps the entries that pass isValidIP, and returns one at the index from
     * MathUtils.random over the list size. Returns null when the header is missing or empty or has
     * no valid entry.
     */
    private fun pickRandomIp(iphead: String?): String? {
        if (iphead.isNullOrEmpty()) return null
        val ipStrings = iphead.split(",")
        val ipStringLists = ipStrings.filter {
            it.isValidIP() && it.trim().isNotEmpty()
        }.toList()
        if (ipStringLists.isEmpty()) return null
        val random = MathUtils.random(ipStringLists.size)
        return ipStringLists[random]
    }

    override fun handleRedirect(
        url: String,
        rspCode: Int,
        rspHeader: Map<String, String>
    ): RedirectRequest? {
        val httpDns = heyCenter.getComponent(HttpDns::class.java)
        val parsedUrl = Uri.parse(url)
        val host = parsedUrl.host
        // Without a host there is nothing to white-list, so no redirect is produced.
        if (host.isNullOrEmpty()) {
            logger.e(TAG, "Parsed host is null")
            return null
        }
        return when (rspCode) {
            389 -> {
                httpDns?.saveWhiteList(host)
                // Retries with no extra headers and an empty ip.
                RedirectRequest(url, mapOf(), "")
            }

            399 -> {
                val specificIP = pickRandomIp(rspHeader["TAP-RETRY-IP"])
                // The retry always carries MAX-RETRY=TRUE. TAP-RETRY-IP is set only when an IP was
                // picked, and ip is specificIP passed through nullToDefault.
                RedirectRequest(
                    url,
                    mutableMapOf<String, String>().let {
                        if (!specificIP.isNullOrEmpty()) {
                            it["TAP-RETRY-IP"] = specificIP
                        }
                        it["MAX-RETRY"] = "TRUE"
                        it
                    },
                    specificIP.nullToDefault()
                )
            }

            else -> null
        }
    }
}
