package fontapi

import android.content.res.Configuration

/**
 * A page that follows the system font scale: it keeps the scale it last applied, decides which
 * configuration changes to handle (e.g. to skip bursts) and handles them.
 */
interface FontScaleListener {

    fun shouldHandleConfig(newConfig: Configuration): Boolean

    fun onConfigurationChanged(newConfig: Configuration)

    fun setFontScale(fontScale: Float)

    fun getFontScale(): Float
}
