/*
 * Collects key-value parameters for one statistics event and hands them to an EventUploader. Each
 * builder starts with a fixed source value and the event name stored as type. Callers chain
 * addParam and then call send. send first logs the parameters locally if logging is enabled, then
 * passes the same map to the uploader with a callback that only logs the outcome.
 */
package com.heytap.yoli.tellaTo.statistics

import com.heytap.config.utils.TellaToLogger
import com.heytap.yoli.component.statistic_api.stat.StatProxy
import com.heytap.yoli.tellaTo.statistics.TellaToEventTracker.LOG_TAG
import app.common3.BuildFlags
import app.pref.PrefsHelper
import report.ReportSender
import java.util.UUID

/**
 * 事件
 */
class EventBuilder(eventName: String, private val uploader: EventUploader) {
    /**
     * Random for each builder and used only in local log lines.
     */
    private val eventId = UUID.randomUUID().toString()

    private val params = mutableMapOf<String, Any>()

    init {
        params["source"] = "zijieduanju"
        params["type"] = eventName
    }

    /**
     * 发送
     */
    fun send() {
        logIfEnabled()

        val callback = object : UploadCallback {
            override fun onSuccess() {
                TellaToLogger.debugText(
                    LOG_TAG,
                    "$eventId" + "->upload succeed"
                )
            }

            override fun onFailed(throwable: Throwable) {
                if (BuildFlags.isDebug) {
                    TellaToLogger.debugFormat(
                        LOG_TAG,
                        "$eventId" + "->upload failed",
                        throwable
                    )
                }
            }
        }

        uploader.upload(params, callback)
    }

    /**
     * eventId 仅本地打印显示
     */
    private fun logIfEnabled() {
        if (PrefsHelper.isLogcatFormatEnv()) {
            if (StatProxy.DEBUG) {
                // The id is added only for the local log and removed on the next line, so it does
                // not appear in the map that is uploaded.
                params["eventId"] = eventId
                ReportSender.tag(LOG_TAG).log(params.mapValues { it.value.toString() })
                params.remove("eventId")
            }
        }
    }

    fun addParam(key: String, value: Any): EventBuilder {
        params[key] = value
        return this
    }
}
