/*
 * Sends one ad log record to a server. send resolves the log service from the ad model chosen by
 * adSourceModule. It then queues a network-IO task that builds the request parameters, writes a
 * local report of them with source and type added, and fires the request. The caller gets nothing
 * back; the result and any error are only logged.
 */
package com.heytap.common.ad.log

import android.annotation.SuppressLint
import android.os.Build
import android.util.Log
import app.common3.BuildFlags
import app.log4.YoliLog
import app.task3.NamedTask
import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.constants.AdSourceModuleType
import com.heytap.common.ad.log.service.LogService
import com.heytap.struct.webservice.executor.AppExecutors
import report.ReportSender

/**
 * adSourceModule selects which model's login domain provides the LogService used by send.
 */
class LogBusiness(
    private val logData: String,
    private val fromId: String?,
    private val type: String?,
    private val statName: String?,
    private val isDetail: Boolean = false,
    private val adSource: String,
    private val adCode: String = "1",
    private val adSourceModule: Int
) {
    /**
     * The form the ad log report uses: the log text is the ads' JSON, and the request key it
     * passes is the ad source module (see AdSourceModuleType, the ad request keys).
     */
    constructor(
        ads: String,
        fromId: String?,
        type: String?,
        statName: String?,
        detailPage: Boolean,
        adSource: String,
        adCode: String,
        requestId: Int?
    ) : this(ads, fromId, type, statName, detailPage, adSource, adCode, requestId ?: AdSourceModuleType.UNKNOWN)

    fun send() {
        // Debug builds only: logs the stack of the calling path. The Throwable is created just to
        // capture that stack and is never thrown.
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "adSource=${adSource},adCode=${adCode},type=${type},trace:${Log.getStackTraceString(Throwable("调试信息流api埋点上报链路，非异常"))}")
        }

        // The service is resolved on the calling thread before the task is queued; only the
        // request itself runs on network IO.
        val service =
            AdInterface.getModelBiz(adSourceModule).uniformLoginDomain.service(
                LogService::class.java
            )

        AppExecutors.runOnNetworkIO(object : NamedTask("send") {
            @SuppressLint("CheckResult")
            override fun execute() {
                val dataMap =
                    HashMap<String, String>()
                // fromId and statName are left out of the map when null, rather than sent as empty
                // values.
                if (fromId != null) {
                    dataMap["fromId"] = fromId
                }
                dataMap["log"] = logData
                dataMap["isDetail"] = if (isDetail) "1" else "0"
                if (statName != null) {
                    dataMap["statisticsName"] = statName
                }
                dataMap["adCode"] = adCode
                dataMap["phoneBrand"] = Build.BRAND

                YoliLog.info(
                    TAG,
                    "request adLog, log: $logData, adCode: $adCode, adSource: $adSource, type: $type"
                )

                // A separate ordered copy holds the request fields plus source and type for the
                // local report, so dataMap sent to the service keeps only its own fields.
                val reportExtraMap = LinkedHashMap<String, String>().apply {
                    putAll(dataMap)
                    put("source", adSource)
                    put("typt", type.toString())
                }
                printLog(reportExtraMap)

                // type.toString() sends the text "null" for a null type. If request returns null,
                // the safe calls skip the whole chain. The subscribe error handler logs errors so
                // they do not go unhandled.
                service.request(dataMap, adSource, type.toString())
                    ?.map {
                        YoliLog.debug(TAG, "send result:${it.second?.result ?: "null"}")
                    }?.doOnError {
                        YoliLog.error(TAG, "send result.error:${it.message}")
                    }?.subscribe({

                    }, {
                        YoliLog.error(TAG, it.message)
                    })

            }
        })
    }

    private fun printLog(map: Map<String, String>) {
        ReportSender.tag(TAG).log(map)
    }

    companion object {
        private const val TAG = "LogBusiness"
    }
}
