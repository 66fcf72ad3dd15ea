/*
 * Holds the app context, stat callback and a single-thread executor for stat reporting.
 * reportEvent writes the event name and its pairs, as a map, to the debug log.
 */
package com.heytap.ipswitcher

import android.content.Context
import com.heytap.common.Logger
import com.heytap.nearx.taphttp.statitics.HttpStatHelper
import com.heytap.nearx.taphttp.statitics.StatisticCallback
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class StatHandler(
    val context: Context,
    val appCode: Int = HttpStatHelper.APP_CODE,
    val statisticCallback: StatisticCallback?,
    val logger: Logger?,
    val executor: Executor = Executors.newSingleThreadExecutor()
) {

    private val packageNameLazy = lazy {
        context.packageName
    }

    /**
     * Evaluated once, on first read; any throwable from the package manager, such as an unknown
     * package, leaves 0.
     */
    private val versionCodeLazy = lazy {
        var v: Int
        try {
            v = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: Throwable) {
            v = 0
        }
        v
    }

    private val packageName: String
        get() = packageNameLazy.value

    private val versionCode: Int
        get() = versionCodeLazy.value


    fun reportEvent(event: String, vararg keyValue: Pair<String, String>){
        // toMap keeps the last value for a repeated key, so "host" to "a" then "host" to "b" logs
        // host=b.
        logger?.d("IPv6 StatHandler", "event $event,value ${keyValue.toMap()}")
    }
}
