/*
 * Decides whether a jump targets the instant-app platform and reports that jump with its deep URL
 * and the device lock state. Callers run the static shouldReport check first.
 * reportInstantPlatformJump then puts the params and sends event 24111005 under 10001, moving the
 * work off the main thread when it is called there.
 */
package com.heytap.yoli.component.stat

import android.net.Uri
import android.os.Looper
import com.heytap.yoli.component.utils.ShowOnLock
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.log4.YoliLog

class StatisticsInstantPlatform : StatReporter2() {
    companion object {
        private const val TAG = "StatisticsInstantPlatform"
        private const val SCHEME_INSTANT_PLATFORM = "hap"
        private const val PKG_INSTANT_PLATFORM = "com.nearme.instant.platform"

        /**
         * scheme 为 hap 或目标包为快应用平台时需要上报
         */
        fun shouldReport(uri: Uri?, targetPkg: String?): Boolean {
            val isInstantPlatformScheme = SCHEME_INSTANT_PLATFORM == uri?.scheme
            val isInstantPlatformPackage = PKG_INSTANT_PLATFORM == targetPkg
            YoliLog.info(
                TAG,
                "shouldReport: scheme= ${uri?.scheme}, targetPkg= $targetPkg," +
                    " isTargetScheme= $isInstantPlatformScheme" +
                    ", isTargetPkg= $isInstantPlatformPackage"
            )
            // Either match is enough: a hap URI with any package, or the platform package with any
            // or null URI, returns true; both null returns false.
            return isInstantPlatformScheme || isInstantPlatformPackage
        }
    }

    fun reportInstantPlatformJump(deepUrl: String?) {
        // The lock state is read when the lambda runs, so on the main-thread path it reflects the
        // state at report time.
        val reportInternal = {
            val isLocked = if (ShowOnLock.isDeviceLocked()) "1" else "0"
            putParam("deepUrl", deepUrl)
            putParam("showWhenLocked", isLocked)
            YoliLog.info(TAG, "reportInstantPlatformJump: report now!")
            reportEvent("10001", "24111005")
        }

        // 在主线程时交给后台协程上报
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On this path the params and report run after this method returns; from other threads
            // they run before it returns.
            GlobalScope.launch {
                reportInternal()
            }
        } else {
            reportInternal()
        }
    }
}
