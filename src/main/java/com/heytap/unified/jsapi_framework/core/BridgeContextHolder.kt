/*
 * Holds shared bridge state in one singleton; reads of context, browserType and initCode pass
 * through InitChecker, while enabled is read directly.
 */
package com.heytap.unified.jsapi_framework.core

import android.annotation.SuppressLint
import android.content.Context
import checks.InitChecker

@SuppressLint("StaticFieldLeak")
object BridgeContextHolder {
    var context: Context? = null
        get() = InitChecker.checkInitOrNull(field)
    var browserType: String? = null
        get() = InitChecker.checkInitOrNull(field)
    var initCode: Int = -99
        get() = InitChecker.checkInit(field, -99)
    var enabled = true
}
