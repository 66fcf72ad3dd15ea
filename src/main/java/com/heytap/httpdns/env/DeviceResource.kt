/*
 * Bundles the Android context, a logger, preferences, device info and an I/O executor, and manages
 * the TAP-GSLB-KEY value along with cache-time reads. The key lives in a shared header cache's
 * memory layer that is filled from SharedPreferences, and the device object is given a callback
 * that reads it back.
 */
package com.heytap.httpdns.env

import android.content.Context
import android.content.SharedPreferences
import com.heytap.common.Logger
import com.heytap.common.iinterface.IDevice
import com.heytap.httpdns.HttpDnsCore
import com.heytap.httpdns.command.CommandHandler
import java.util.concurrent.ExecutorService

class DeviceResource(
    val context: Context,
    val logger: Logger,
    val spConfig: SharedPreferences,
    val deviceInfo: IDevice,
    val ioExecutor: ExecutorService
) {
    val tag = "DeviceResource"
    private val headerCache by lazy { HttpDnsCore.getSharedCache(ioExecutor) }

    init {
        // Lets the device object pull the current key whenever it needs it.
        deviceInfo?.setTapGlsbKey { getTapGslbKey() }
    }

    fun saveTapGslbKey(key: String?) {
        if (key.isNullOrEmpty()) return
        logger.d(tag, "saveTapGslbKey value:$key")
        // Writes only when the key changed: memory is updated first, then preferences through a
        // synchronous commit.
        if (key != getTapGslbKey()) {
            headerCache?.memory()?.put(HeaderNames.tapGslbKeyHeader, listOf(key))
            spConfig.edit()?.putString(HeaderNames.tapGslbKeyHeader, key)?.commit()
        }
    }

    fun getTapGslbKey(): String {
        // The preferences lambda supplies the stored string as a one-element list, or an empty
        // list when it is unset, and saveInMem caches that result under the same name.
        val tapGslbKey = headerCache?.preferences {
            spConfig.getString(HeaderNames.tapGslbKeyHeader, null)?.let {
                listOf(it)
            } ?: emptyList()
        }?.saveInMem(HeaderNames.tapGslbKeyHeader)?.get(HeaderNames.tapGslbKeyHeader)

        // An empty or missing list yields an empty string.
        return tapGslbKey?.takeIf { it.isNotEmpty() }?.get(0) ?: ""
    }

    fun getGlobalCacheTime(): Long {
        return spConfig.getLong(CommandHandler.serviceCacheDomainTime, 0)
    }

    fun getHostCacheTime(host: String): Long {
        return spConfig.getLong(CommandHandler.serviceCacheHostTime + host, 0)
    }

    /**
     * Host time comes first, then global time, for example "120,300"; missing entries read as 0.
     */
    fun getHostTimeInfo(host: String): String {
        return "${getHostCacheTime(host)},${getGlobalCacheTime()}"
    }
}
