/*
 * Sets up the JS bridge: initialize builds a bridge config from the environment, build flags, a
 * log adapter and a stat reporter, reloads the permission static file, initializes the jsapi
 * database, then registers itself as a network observer. While the static white list is invalid,
 * each reconnect schedules a reload three seconds later; once it is valid, the next network change
 * unregisters the observer. JsLogAdapter routes bridge logs to YoliLog, and JsApiStatReporter
 * turns bridge events 1 and 2 into stat reports.
 */
package com.heytap.yoli.jsapi

import android.content.Context
import app.AppContextHolder
import app.common3.BuildFlags
import com.heytap.common.utils.NetworkObserver
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.unified.comment.base.common.utils.runMainThreadDelay
import com.heytap.unified.jsapi_framework.core.Logger2
import com.heytap.unified.jsapi_framework.core.ResultCallback
import com.heytap.unified.jsapi_framework.core.UnifiedJsBridgeConfig
import com.heytap.unified.jsapi_framework.core.UnifiedJsBridgeManager
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import longvideo.home.jsapi.UnifiedJsApiDatabase
import app.auth2.DebugInfo
import app.log4.YoliLog
import jsapi.auth.PermissionManager

/**
 * note ： JSBridge 初始化
 */
object JsApiInitializer : NetworkObserver.INetworkObserver {
    /**
     * Set to true only at the end of initialize, so a call that throws before then leaves it false
     * and a later call runs all steps again.
     */
    var initialized = false
        private set

    fun initialize(context: Context) {
        if (initialized) {
            return
        }

        // Environment 0 gives type 0 and any other environment gives type 2; the value goes into
        // the config positionally.
        var type = 0
        if (YoliEnvironment.getEnv() != 0) {
            type = 2
        }
        UnifiedJsBridgeManager.setConfig(
            UnifiedJsBridgeConfig(
                BRIDGE_NAME,
                context,
                JsApiStatReporter(),
                BuildFlags.DEBUG,
                JsLogAdapter(),
                type,
                DebugInfo()
            )
        )

        PermissionManager.reloadStaticFile("init js api")
        UnifiedJsApiDatabase.init(context)

        // Registered after the first reload attempt so that onNetworkChanged can retry the reload
        // if that attempt left the white list invalid.
        NetworkObserver.getInstance().registerObserver(this)
        initialized = true
    }

    override fun onNetworkChanged(isConnected: Boolean, type: Int, subtype: Int, isWifi: Boolean) {
        if (PermissionManager.isStaticWhiteListInvalid()) {
            if (isConnected) {
                // The list is checked again after 3000 ms because an earlier delayed task may
                // already have made it valid; several reconnects within that time each schedule
                // their own check.
                runMainThreadDelay({
                    if (PermissionManager.isStaticWhiteListInvalid()) {
                        PermissionManager.reloadStaticFile("network changed")
                    }
                }, 3000L)
            }
        } else {
            // Unregisters on the first change seen with a valid list, connected or not, so the
            // list is not retried if it becomes invalid later.
            NetworkObserver.getInstance().unregisterObserver(this)
        }
    }

    class JsLogAdapter : Logger2 {

        override fun d(tag: String?, message: String?, vararg args: Any?) {
            // Doubling each '%' makes a message such as "50% done" print literally instead of
            // being read as a format placeholder.
            if (message != null && message.contains("%")) {
                // 防止 错误的 format message，即 `format` 只能包含 `%d` 等占位符， `message` 只能包含单纯的文本
                YoliLog.debug(tag, message.replace("%", "%%"), args)
            } else {
                YoliLog.debug(tag, message, args)
            }
        }

        override fun i(tag: String?, message: String?, vararg args: Any?) {
            if (message != null && message.contains("%")) {
                // 防止 错误的 format message，即 `format` 只能包含 `%d` 等占位符， `message` 只能包含单纯的文本
                YoliLog.info(tag, message.replace("%", "%%"), args)
            } else {
                YoliLog.info(tag, message, args)
            }
        }

        override fun e(tag: String?, message: String?, vararg args: Any?) {
            YoliLog.error(tag, message, *args)
        }

        override fun v(tag: String?, message: String?, vararg args: Any?) {
            YoliLog.verbose(tag, message, *args)
        }

        override fun w(tag: String?, message: String?, vararg args: Any?) {
            YoliLog.warn(tag, message, *args)
        }
    }

    class JsApiStatReporter : ResultCallback {
        override fun onResult(event: Int, resultMap: Map<String, String>?) {
            // Only events 1 and 2 get a stat id; any other event gets an empty id and is only
            // logged.
            val statId = when (event) {
                1 -> "20181101"
                2 -> "20181102"
                else -> ""
            }

            YoliLog.debug(TAG, "event: %d, statId: %s, extraMap: %s", event, statId, resultMap?.toString())
            // Reports only with a known id and a non-empty map; event 2 with {"a":"b"} is
            // reported, but event 1 with a null map is only logged.
            if (statId.isNotEmpty() && resultMap != null && resultMap.isNotEmpty()) {
                ModelStat.createModule(AppContextHolder.get().appContext, "99999", "jsapi")
                        .setEventId(statId)
                        .putAll(resultMap)
                        .report()
            }
        }
    }

    const val TAG = "JsApiInitializer"

    private const val BRIDGE_NAME = "video"
}
