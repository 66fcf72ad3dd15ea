/*
 * Remembers the chosen video definition in preferences for each network type (Wi-Fi, mobile, and a
 * default key written on every save) and reads it back for the current network. getHabitResolution
 * then lowers that value to the best free definition in the cached list, unless the user is
 * paying. The cached list lives in the companion, so all callers share it until it is replaced.
 */
package com.heytap.longvideo.detail.utils

import com.heytap.browser.player.common.model.PlayerDefinitionEntity
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.yoli.component.sp.SpManager
import app.common3.BuildFlags
import app.log4.YoliLog
import app.service.ServiceRouter

class ResolutionUtils {
    companion object ResolutionPreference {
        private const val RESOLUTION_FILE_NAME = "resolution_file_name"
        private const val WIFI_RESOLUTION_KEY = "wifi_resolution"
        private const val DATA_RESOLUTION_KEY = "data_resolution"
        private const val DEFAULT_RESOLUTION_KEY = "default_resolution"
        fun getStoredResolution(): Int {
            val habitResolution: Int
            // On Wi-Fi the stored Wi-Fi value (3 if absent) is used, but a larger mobile value (2
            // if absent) wins when the returned key set lacks a Wi-Fi key: with no Wi-Fi save and
            // mobile saved as 4, this returns 4.
            if (NetworkUtils.isWifiConnected()) {
                habitResolution = SpManager.getInt(
                    RESOLUTION_FILE_NAME,
                    WIFI_RESOLUTION_KEY,
                    3
                )
                val dataResolution = SpManager.getInt(
                    RESOLUTION_FILE_NAME,
                    DATA_RESOLUTION_KEY,
                    2
                )
                var isAddition = false
                if (dataResolution > habitResolution) {
                    val keys = SpManager.getKeys(RESOLUTION_FILE_NAME)
                    if (keys != null && !keys.contains(WIFI_RESOLUTION_KEY)) {
                        isAddition = true
                    }

                    if (isAddition) {
                        return dataResolution
                    }
                }
            } else if (NetworkUtils.isMobileConnected()) {
                habitResolution = SpManager.getInt(
                    RESOLUTION_FILE_NAME,
                    DATA_RESOLUTION_KEY,
                    3
                )
            } else {
                // With no connection the default key is read; every save writes it, so it holds
                // the last choice made on any network.
                habitResolution = SpManager.getInt(
                    RESOLUTION_FILE_NAME,
                    DEFAULT_RESOLUTION_KEY,
                    3
                )
            }
            return habitResolution
        }

        private fun logDebug(log: String) {
            if (BuildFlags.isDebug) {
                YoliLog.debug("AdPluginExtends", log)
            }
        }

        fun getHabitResolution(): Int {
            var habitResolution = getStoredResolution()
            // Paying users keep the stored value without any filtering.
            if (ServiceRouter.getService(IFilmVipService::class.java).isPaying()) {
                logDebug("getMGHabitResolution: vip definition=$habitResolution")
                return habitResolution
            }
            // Sorted from high to low, the first free entry not above the stored value is the best
            // allowed one. Stored 3 with 4 free, 3 paid and 2 free gives 2; a null list or no
            // match keeps the stored value.
            val supportDefinition = cachedDefinitions?.sortedWith(ResolutionComparator())
                ?.find { !it.needPay && it.definition <= habitResolution }?.definition
            if (supportDefinition != null) {
                habitResolution = supportDefinition
                logDebug("getMGHabitResolution: support definition=$habitResolution")
            } else {
                logDebug("getMGHabitResolution: habit definition=$habitResolution")
            }
            return habitResolution
        }

        fun saveResolution(resolution: Int) {
            SpManager.putInt(RESOLUTION_FILE_NAME, DEFAULT_RESOLUTION_KEY, resolution)
            if (NetworkUtils.isWifiConnected()) {
                SpManager.putInt(RESOLUTION_FILE_NAME, WIFI_RESOLUTION_KEY, resolution)
            } else if (NetworkUtils.isMobileConnected()) {
                SpManager.putInt(RESOLUTION_FILE_NAME, DATA_RESOLUTION_KEY, resolution)
            }
        }

        // 缓存当前的清晰度列表
        private var cachedDefinitions: List<PlayerDefinitionEntity>? = null

        fun getCachedDefinitions(): List<PlayerDefinitionEntity>? {
            return cachedDefinitions
        }

        fun setCachedDefinitions(definitions: List<PlayerDefinitionEntity>?) {
            cachedDefinitions = definitions
        }

        /**
         * Orders by definition from high to low, which the search in getHabitResolution relies on.
         */
        private class ResolutionComparator : Comparator<PlayerDefinitionEntity> {
            override fun compare(
                o1: PlayerDefinitionEntity,
                o2: PlayerDefinitionEntity
            ): Int = o2.definition.compareTo(o1.definition)
        }
    }
}
