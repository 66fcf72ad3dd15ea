package com.heytap.httpdns.command

import android.net.Uri
import com.heytap.httpdns.HttpDnsCore
import com.heytap.httpdns.env.HeaderNames

/**
 * The http dns's GSLB commands: the TAP-GSLB value the server (or the gslb cloud config) gives
 * for a host is kept and sent back with that host's requests; options set through HttpDnsClient
 * are kept in the http dns preferences, typed as their readers read them (cache times as longs,
 * the force-local and force-https switches as booleans, the debug port as an int).
 */
class CommandHandler(private val core: HttpDnsCore) {

    private val sp get() = core.sharedPreferences

    /** A TAP-GSLB response header of a request to [url]. */
    fun handleGslbHeader(url: String, value: String) {
        updateGslbValue(url, value)
    }

    /** The GSLB value for [url]'s host (from the gslb cloud config or a response). */
    fun updateGslbValue(url: String, value: String) {
        val host = hostOf(url) ?: return
        if (value.isEmpty()) {
            sp.edit().remove(GSLB_VALUE_PREFIX + host).apply()
        } else {
            sp.edit().putString(GSLB_VALUE_PREFIX + host, value).apply()
        }
    }

    /** The headers a request to [host] carries: its kept TAP-GSLB value, if any. */
    fun getGslbHeaders(host: String): Map<String, String> {
        val value = sp.getString(GSLB_VALUE_PREFIX + host, null)
        return if (value.isNullOrEmpty()) emptyMap() else mapOf(HeaderNames.tapGslbHeader to value)
    }

    /** An option set by the app. */
    fun handleCommand(optionName: String, option: String) {
        val editor = sp.edit()
        when {
            optionName == serviceCacheDomainTime || optionName.startsWith(serviceCacheHostTime) ->
                option.toLongOrNull()?.let { editor.putLong(optionName, it) } ?: editor.remove(optionName)
            optionName.startsWith(HeaderNames.gslbForceLocalDnsPrefix) || optionName == HeaderNames.forceHttpsKey ->
                editor.putBoolean(optionName, option == "1" || option.equals("true", true))
            optionName == HeaderNames.debugPortKey ->
                option.toIntOrNull()?.let { editor.putInt(optionName, it) } ?: editor.remove(optionName)
            else -> editor.putString(optionName, option)
        }
        editor.apply()
    }

    private fun hostOf(url: String): String? =
        (if (url.contains("://")) Uri.parse(url).host else url.substringBefore('/')).takeUnless { it.isNullOrEmpty() }

    companion object {
        private const val GSLB_VALUE_PREFIX = "gslb_value_"
        /** Preference key of the domains' cache time (ms). */
        const val serviceCacheDomainTime = "gslb_service_cache_domain_time"
        /** Preference key prefix of one host's cache time (ms), the host appended. */
        const val serviceCacheHostTime = "gslb_service_cache_host_time_"
    }
}
