/*
 * Records a volume change as stat params and sends it as an event. Start and end volumes are
 * clamped to 0..1 and written as percentages.
 */
package com.heytap.yoli.component.stat

import app.stat.ClipParams
import java.util.Locale

class VolumeStat : StatReporter2(),ClipParams.ClipMarker {
    fun setVolumeChange(
        changeType: String?,
        startVolume: Float = 0f,
        endVolume: Float = 0f
    ): VolumeStat {
        return this.apply {
            putParam("changeType", changeType)
            // For example, 0.456f gives "45.60" and 1.3f clamps to 1, giving "100.00". Locale.US
            // keeps a dot as the decimal separator.
            putParam("startVolume", "%.2f".format(Locale.US, clampVolume(startVolume) * 100))
            putParam("endVolume", "%.2f".format(Locale.US, clampVolume(endVolume) * 100))
        }
    }

    /**
     * NaN fails both checks and is returned unchanged.
     */
    private fun clampVolume(volume: Float): Float {
        return when {
            volume > 1f -> 1f
            volume < 0f -> 0f
            else -> volume
        }
    }

    override fun setPageId(pageId: String?): VolumeStat {
        return this.apply {
            putParam("pageID", pageId)
        }
    }

    fun setWindowStatus(windowStatus: String?): VolumeStat {
        return this.apply {
            putParam("windowStatus", windowStatus)
        }
    }

    /**
     * Sends with whatever params the setters have stored so far.
     */
    fun reportVolumeEvent() {
        sendEvent(
            "10002",
            "20222003"
        )
    }

}
