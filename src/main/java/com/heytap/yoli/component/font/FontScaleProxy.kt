/*
 * Tracks an activity's font scale and passes configuration changes on to
 * FontScaleUtils.handleConfigurationChanged, but only after a time and orientation filter. init
 * must run first: it registers the instance as a lifecycle observer and seeds fontScale and the
 * stored orientation. onDestroy unregisters the observer.
 */
package com.heytap.yoli.component.font

import android.content.res.Configuration
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.fontscale.FontScaleProxy2
import app.fontscale.FontScaleUtils
import logging.AppLog

class FontScaleProxy(
    private val activity: FragmentActivity
) : FontScaleProxy2, DefaultLifecycleObserver {

    companion object {
        private const val CHECK_INTERVAL_MS = 300L
    }

    override var fontScale: Float = 1F
    private val tag: String

    init {
        tag = "FontScaleProxy." + activity.javaClass.simpleName
    }

    private var orientation: Int = Configuration.ORIENTATION_PORTRAIT

    fun init() {
        activity.lifecycle.addObserver(this)
        fontScale = FontScaleUtils.getSystemFontScale()
        orientation = activity.resources.configuration.orientation
        AppLog.debug(tag, "initFontScale，fontScale=${fontScale}")
    }

    /**
     * Time of the previous filter call on the elapsedRealtime clock; -1 means there has been no
     * call yet, so the first call passes the time test.
     */
    private var lastCheckTime: Long = -1

    // The font scale is only checked when the orientation did not change
    // and no check ran within CHECK_INTERVAL_MS.
    private fun needCheckFontScale(newConfig: Configuration): Boolean {
        Pair(lastCheckTime, SystemClock.elapsedRealtime()).also {
            // The time and the orientation are stored on every call, even a rejected one. A burst
            // of changes at 1000, 1200 and 1400 ms therefore passes only the first, because each
            // later change comes less than 300 ms after the one before it.
            lastCheckTime = it.second
            val result = ((it.first <= 0) || ((SystemClock.elapsedRealtime() - it.first) >= CHECK_INTERVAL_MS))
                    && newConfig.orientation == orientation
            orientation = newConfig.orientation
            return result
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        val needCheckFontScale = needCheckFontScale(newConfig)
        AppLog.debug(tag, "onConfigurationChanged, needCheckFontScale=${needCheckFontScale}")
        if (needCheckFontScale) {
            FontScaleUtils.handleConfigurationChanged(activity, newConfig, this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        activity.lifecycle.removeObserver(this)
    }

}
