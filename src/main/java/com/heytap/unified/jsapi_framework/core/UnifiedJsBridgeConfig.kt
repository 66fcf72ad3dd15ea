/*
 * Holds the settings one bridge setup takes: an app id, a context, a stat callback, a debug flag,
 * a logger, an environment number and debug info.
 */
package com.heytap.unified.jsapi_framework.core

import android.content.Context
import app.auth2.DebugInfo

data class UnifiedJsBridgeConfig(
    val appId: String,
    val appContext: Context,
    val jsapiStat: ResultCallback?,
    val debug: Boolean,
    val apiLog: Logger2?,
    val env: Int = 0,
    val debugInfo: DebugInfo = DebugInfo()
) {
    /** The logger, under the name UnifiedJsBridgeManager reads it. */
    val apiLogConfig: Logger2?
        get() = apiLog
}
