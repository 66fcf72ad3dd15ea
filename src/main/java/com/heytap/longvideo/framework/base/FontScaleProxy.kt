/*
 * Keeps an activity's font scale and orientation, and forwards configuration changes to
 * FontScaleUtils only when they pass a 300 ms debounce and keep the same orientation.
 * initFontScale must run after construction: it registers the proxy as a lifecycle observer and
 * seeds both values from the current configuration and the system scale. Accepted changes go to
 * FontScaleUtils with a FontScaleCallback around this listener, and on destroy the proxy
 * unregisters itself.
 */
package com.heytap.longvideo.framework.base

import android.content.res.Configuration
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import fontapi.FontScaleListener
import fontcallback.FontScaleCallback
import app.fontscale.FontScaleUtils
import logging.AppLog

class FontScaleProxy : DefaultLifecycleObserver, FontScaleListener {
    var activity: FragmentActivity
    private var fontScale: Float = 1.0f
    private var orientation: Int = Configuration.ORIENTATION_PORTRAIT
    private var lastChangeTime: Long = -1L

    companion object {
        private const val TAG = "FontScaleProxy"
        private const val DEBOUNCE_MS = 300
    }
    
    /**
     * 判断是否应该处理本次配置变化（去抖）
     */
    override fun shouldHandleConfig(newConfig: Configuration): Boolean {
        val previousChangeTime = lastChangeTime
        // The time is recorded on every call, even rejected ones: with the orientation unchanged,
        // calls at 1000, 1200 and 1600 ms pass, fail after 200 ms, then pass 400 ms after 1200.
        lastChangeTime = SystemClock.elapsedRealtime()
        val shouldHandle = (previousChangeTime <= 0 || SystemClock.elapsedRealtime() - previousChangeTime >= DEBOUNCE_MS)
                && newConfig.orientation == orientation
        // The orientation is saved even when the call is rejected, so a rotation is dropped once
        // and the next change in the new orientation can pass.
        orientation = newConfig.orientation
        return shouldHandle
    }
    
    constructor (fragmentActivity: FragmentActivity) {
        this.activity = fragmentActivity
    }

    fun initFontScale() {
        this.activity.lifecycle.addObserver(this)
        orientation = activity.getResources().getConfiguration().orientation
        fontScale = FontScaleUtils.getSystemFontScale()
        AppLog.debug(TAG, "initFontScale，fontScale=$fontScale")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (shouldHandleConfig(newConfig)) {
            // 只在达到去抖条件后才调用 FontScaleUtils
            FontScaleUtils.handleConfigurationChanged(activity, newConfig, FontScaleCallback(this))
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        this.activity.lifecycle.removeObserver(this)
    }

    override fun setFontScale(fontScale: Float) {
        this.fontScale = fontScale
    }

    override fun getFontScale(): Float {
        return fontScale
    }
}
