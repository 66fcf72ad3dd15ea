/*
 * Holds the download guide's switches: a remote config flag that is read once per instance, and
 * two persisted booleans that record whether the guide is currently marked shown and whether it
 * may still appear for the first time.
 */
package com.heytap.longvideo.detail.player.core.view

import app.log4.YoliLog
import com.heytap.config.utils.ConfigFacade
import com.heytap.longvideo.framework.utils.PreferenceHelper

class FilmDownloadGuideConfig {
    /**
     * Read on first access only and cached for this instance, with no locking.
     */
    private val enableDownloadGuideView =
        lazy(mode = LazyThreadSafetyMode.NONE) {
            val enable = ConfigFacade.getConfigValue2("downloadBubble")
            YoliLog.debug(TAG, "enableDownloadGuideView enable:$enable")
            // Only an exact "1" enables the guide; any other value gives false.
            return@lazy enable == "1"
        }

    fun isDownloadGuideViewEnabled(): Boolean = enableDownloadGuideView.value

    fun isDownloadGuideShowed(): Boolean {
        return PreferenceHelper.instance()
            .getBoolean(guideShowedKey, false)
    }

    /**
     * Defaults to true, so the guide counts as first-show until false is written.
     */
    fun isFirstShowDownloadGuide(): Boolean = PreferenceHelper.instance()
        .getBoolean(firstShowKey, true)

    fun setDownloadGuideShowed(isShowed: Boolean) {
        PreferenceHelper.instance()
            .putBoolean(guideShowedKey, isShowed)
    }

    fun setFirstShowDownloadGuide(isFirst: Boolean) {
        PreferenceHelper.instance()
            .putBoolean(firstShowKey, isFirst)
    }

    companion object {
        private const val TAG = "FilmDownloadGuideConfig"
        private const val guideShowedKey = "is_show_download_guide_showed"
        private const val firstShowKey = "is_first_show_download_guide"
    }
}
