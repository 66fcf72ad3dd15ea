package fontcallback

import android.content.res.Configuration
import app.fontscale.FontScaleProxy2
import fontapi.FontScaleListener

/**
 * Hands a FontScaleListener to FontScaleUtils.handleConfigurationChanged, which reads and stores
 * the applied font scale through FontScaleProxy2.
 */
class FontScaleCallback(private val listener: FontScaleListener) : FontScaleProxy2 {

    override var fontScale: Float
        get() = listener.getFontScale()
        set(value) = listener.setFontScale(value)

    override fun onConfigurationChanged(newConfig: Configuration) {
        listener.onConfigurationChanged(newConfig)
    }
}
