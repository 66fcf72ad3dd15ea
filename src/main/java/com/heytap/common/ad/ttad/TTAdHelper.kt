/*
 * Initializes the TTAd SDK only on the first call, enabling init and passing the Pangle config
 * built from the application context, inside a launch trace.
 */
package com.heytap.common.ad.ttad

import android.os.SystemClock
import com.ixtavio.ca.ttad.api.TTAdUtilities
import app.AppContextHolder
import app.valdanix.LaunchTracer

object TTAdHelper {
    @Volatile
    private var isInited = false

    fun setInitEnable(enable: Boolean) {
        TTAdUtilities.setInitEnable(enable)
    }

    @Synchronized
    fun initTTAdSdkIfNeeded() {
        if (isInited) {
            return
        }
        LaunchTracer.beginTrace("TTAdUtilities.init")
        // Set before init runs, so a throwing init is not retried.
        isInited = true
        val context = AppContextHolder.getInstance().getAppContext()

        setInitEnable(true)

        TTAdUtilities.init(context, PangleTTAdConfigFactory.createTTAdConfig(context))
        LaunchTracer.endTrace("TTAdUtilities.init")
    }
}
