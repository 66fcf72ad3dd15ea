/*
 * Decides whether picture-in-picture should be skipped by checking the app that is currently on
 * top. shouldSkipPipMode gets the top app infos from the system activity manager and picks one
 * foreground entry. It returns true when that entry's package or top activity class is in one of
 * two fixed lists. A missing list or missing system classes lead to false.
 */
package com.heytap.longvideo.detail.utils

import android.app.OplusActivityManager
import app.log4.YoliLog
import com.oplus.app.OplusAppInfo

class AddOnUtils {
    companion object {

        private const val TAG = "AddOnUtils"

        val whitelistedPackages = arrayListOf(
            "com.heytap.yoli",
            "com.coloros.yoli",
            "com.android.nfc",
            "com.oplus.linker",
            "com.oplus.secondaryhome",
            "com.oplus.vip",
            "com.oplus.account",
            "com.oplus.screenrecorder",
        )

        /**
         * Matched by exact class name against the chosen entry's top activity, which covers
         * windows whose package is not listed.
         */
        private val whitelistedActivities =
            arrayListOf(
                "com.android.launcher3.dragndrop.AddItemActivity",
                "com.oplus.melody.component.discovery.DiscoveryDialogActivity",
            )

        private fun findForegroundAppInfo(): OplusAppInfo? {
            var oplusAppInfo: OplusAppInfo? = null
            val list: List<OplusAppInfo>? = try {
                OplusActivityManager().allTopAppInfos
            } catch (e: java.lang.Exception) {
                YoliLog.warn(TAG, "getAllTopAppInfos " + e.message)
                null
            }
            if (list == null || list.isNullOrEmpty()) {
                YoliLog.info(TAG, "list == null")
                return null
            }

            // Returns the first root-activity entry, but a secondaryhome root is held back as a
            // fallback, so a root window of another app wins. With several secondaryhome roots,
            // the last one is kept.
            for (info in list) {
                if (info.isRootActivity) {
                    YoliLog.info(TAG, "isRootActivity $info")
                    //特殊处理位于"负一"屏之上的窗口
                    if ("com.oplus.secondaryhome" == info.appInfo.packageName) {
                        oplusAppInfo = info
                        continue
                    }
                    return info
                }
            }
            if (oplusAppInfo != null) return oplusAppInfo
            YoliLog.info(TAG, "isRootActivity " + list[0])
            // With no root entry at all, the first entry in the list is treated as the foreground
            // app.
            return list[0]
        }

        /**
         * 是否应该跳过画中画功能
         */
        fun shouldSkipPipMode(): Boolean {
            return try {
                val oplusAppInfo = findForegroundAppInfo()
                YoliLog.info(TAG, "needSkipEnterPipMode oplusAppInfo $oplusAppInfo")
                if (oplusAppInfo == null) {
                    return false
                }

                if (whitelistedPackages.contains(oplusAppInfo.appInfo.packageName)) {
                    return true
                }

                if (whitelistedActivities.contains(oplusAppInfo.topActivity.className)) {
                    return true
                }

                false
            } catch (error: NoClassDefFoundError) {
                false
            }
        }
    }
}
