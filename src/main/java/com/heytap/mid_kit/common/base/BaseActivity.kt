package com.heytap.mid_kit.common.base

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.heytap.yoli.component.app.BaseVideoActivity
import com.heytap.yoli.component.utils.ImmersiveUtils

/**
 * Base of the app's pages: knows whether it is in front, whether it was left by the home key,
 * recreates itself when the night mode flips (unless a page opts out) and paints the window
 * background for multi-window mode.
 */
open class BaseActivity : BaseVideoActivity() {

    /** True between onResume and onPause. */
    @JvmField
    protected var mIsFront = false

    /** Set when the user leaves the page with the home key; cleared when it comes back. */
    var isHomePress = false
        private set

    private var lastUiMode = Configuration.UI_MODE_NIGHT_UNDEFINED

    fun isFront(): Boolean = mIsFront

    /**
     * Whether a change of night mode recreates the page; pages that handle the change
     * themselves return false.
     */
    protected open fun enableRecreateWhenUiModeChange(): Boolean = true

    /** Whether the page draws under a transparent status bar; such a page gets [adjustImmersiveStyle] when created. */
    open fun enableImmersiveMode(): Boolean = false

    /** Makes the status bar transparent, its icons following the night mode. */
    open fun adjustImmersiveStyle() {
        ImmersiveUtils.applyImmersiveDefault(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (enableImmersiveMode()) adjustImmersiveStyle()
        lastUiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    }

    override fun onResume() {
        super.onResume()
        mIsFront = true
        isHomePress = false
    }

    override fun onPause() {
        super.onPause()
        mIsFront = false
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        isHomePress = true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val uiMode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (uiMode != lastUiMode) {
            lastUiMode = uiMode
            if (enableRecreateWhenUiModeChange()) recreate()
        }
    }

    /**
     * In multi-window mode the window gets an opaque black background so the page's
     * transparent parts do not show what lies behind; outside it the window is transparent
     * again. [fromModeChange] is true when called because the mode just changed, in which case
     * the background is set only if it differs.
     */
    fun checkMultiWindowBgColor(fromModeChange: Boolean) {
        val wanted = if (isInMultiWindowMode) Color.BLACK else Color.TRANSPARENT
        val current = (window.decorView.background as? ColorDrawable)?.color
        if (!fromModeChange || current != wanted) {
            window.setBackgroundDrawable(ColorDrawable(wanted))
        }
    }
}
