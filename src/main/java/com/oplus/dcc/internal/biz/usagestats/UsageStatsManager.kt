/*
 * Queries app usage statistics on a background executor when the config switch is on or force is
 * set. It logs the JSON, encodes its text with Base64Utils and passes it under the name usageStats
 * to the AIDL client manager.
 */
package com.oplus.dcc.internal.biz.usagestats

import android.content.Context
import androidx.annotation.Keep
import com.oplus.dcc.internal.base.aidl.DccSdkAidlClientManager
import com.oplus.dcc.internal.common.utils.AsyncExecutor
import com.oplus.dcc.internal.common.utils.DccLog
import com.oplus.dcc.internal.common.utils.Base64Utils
import com.oplus.dcc.internal.common.utils.UsageStatsQuery
import config.ClickActionUtils
import org.json.JSONArray

object UsageStatsManager {
    private const val logTag = "DCS-DCC-UsageStatsManager"

    @Keep
    class RequestParams(
        var packages: List<String>? = null,
        var fields: List<String>? = null
    )

    /**
     * force 为 true 时不检查配置开关
     */
    fun request(context: Context, params: RequestParams?, force: Boolean) {
        val enabled = force || ClickActionUtils.isEnabled()
        if (enabled) {
            // The work runs on the executor, so request does not wait for the result.
            AsyncExecutor.execute {
                requestUsageStats(context, params)
            }
        }
    }

    private fun requestUsageStats(context: Context, params: RequestParams?) {
        try {
            // Null params, or null lists within params, reach the query as null.
            val usageStats: JSONArray = UsageStatsQuery.getAppUsageStats(context, params?.packages, params?.fields)
            DccLog.d(logTag, "usageStats request: $usageStats")
            val encodedName: String = "usageStats"
            val encodedValue: String = Base64Utils.encode(usageStats.toString())
            DccSdkAidlClientManager.getInstance().invokeAction(encodedName, encodedValue)
        } catch (e: Throwable) {
            DccLog.e(logTag, "request", e)
        }
    }
}
