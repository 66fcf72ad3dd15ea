/*
 * Contract for a holder of the current font scale that is told of configuration changes.
 */
package app.fontscale

import android.content.res.Configuration

interface FontScaleProxy2 {
    /**
     * 字体缩放系数
     */
    var fontScale: Float

    /**
     * 配置发生变化
     */
    fun onConfigurationChanged(newConfig: Configuration)
}
