/*
 * Builds and caches one TTAdConfig for the Pangle ad SDK, using the build's site ID and the app's
 * package name. The first call to createTTAdConfig assembles the config, including a custom
 * controller that answers the SDK's permission checks and device-value requests. Later calls
 * return the cached instance, so only the context passed first is captured by the controller.
 */
package com.heytap.common.ad.ttad

import android.content.Context
import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTCustomController
import com.ixtavio.cmn.third.id.MacTool
import com.ixtavio.mobad.d.b.b_2
import app.common3.BuildFlags
import app.log4.YoliLog

/**
 * Factory for Pangle TTAd SDK configuration.
 */
object PangleTTAdConfigFactory {
    val SITE_ID: String = BuildFlags.pangleSiteId
    private var ttAdConfig: TTAdConfig? = null

    /**
     * Returns a two-element array whose first entry is used as latitude and second as longitude.
     * Any throwable is logged and replaced by 0.0, 0.0, which getTTLocation treats as no location.
     */
    private fun obtainLocation(): DoubleArray {
        try {
            return b_2.a().c()
        } catch (th: Throwable) {
            YoliLog.errorThrown("PangleTTAdConfig", th, "obtainLocation error")
            return doubleArrayOf(0.0, 0.0)
        }
    }

    fun createTTAdConfig(context: Context): TTAdConfig {
        if (ttAdConfig == null) {
            TTAdConfig.Builder().appId(SITE_ID)
                .useTextureView(false)
                .appName(context.packageName)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(false)
                .debug(BuildFlags.isDebug)
                .directDownloadNetworkType(4)
                .supportMultiProcess(true)
                .customController(object : TTCustomController() {
                    override fun isCanUseLocation(): Boolean = false

                    override fun getTTLocation(): LocationProvider? {
                        val location = obtainLocation()
                        // Both coordinates at exactly zero count as absent, so the SDK gets null
                        // instead of a provider at 0,0.
                        if (location[0] == 0.0 && location[1] == 0.0) return null
                        return object : LocationProvider {
                            override fun getLatitude(): Double = location[0]
                            override fun getLongitude(): Double = location[1]
                        }
                    }

                    override fun alist(): Boolean = false
                    override fun isCanUsePhoneState(): Boolean = false
                    override fun getDevImei(): String = ""
                    override fun isCanUseAndroidId(): Boolean = false
                    override fun isCanUseWifiState(): Boolean = false
                    override fun getMacAddress(): String = MacTool.getMacAddress(context)
                })
                .build().also { ttAdConfig = it }
        }
        return ttAdConfig!!
    }
}
