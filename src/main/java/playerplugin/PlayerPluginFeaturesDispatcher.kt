package playerplugin

import com.garberex.responsiveui.config.UIConfig
import com.heytap.longvideo.framework.player.plugins.IPlayerPlugin
import plugin.PluginContext
import pluginapi.PlayerPluginFeatures
import pluginhost.PluginManager

/**
 * Forwards the page-wide changes to every PlayerPluginFeatures plugin in registration order. The
 * notifications reach them all; a Boolean change stops at the first plugin that consumes it.
 */
class PlayerPluginFeaturesDispatcher(private val manager: PluginManager) : PlayerPluginFeatures {

    private fun features(): List<PlayerPluginFeatures> =
        manager.getPlugins(PlayerPluginFeatures::class.java).filterIsInstance<PlayerPluginFeatures>()

    override fun onCreate(pluginContext: PluginContext?) {
        features().forEach { it.onCreate(pluginContext) }
    }

    fun getPluginId(): String = TAG

    override fun enableFeatures() {
        features().forEach { it.enableFeatures() }
    }

    override fun disableFeatures() {
        features().forEach { it.disableFeatures() }
    }

    override fun onFullScreenChange(isFullScreen: Boolean): Boolean =
        features().any { it.onFullScreenChange(isFullScreen) }

    override fun onMultiWindowChanged(isInMultiWindow: Boolean) {
        features().forEach { it.onMultiWindowChanged(isInMultiWindow) }
    }

    override fun onWindowTypeChange(windowType: UIConfig.WindowType?): Boolean =
        features().any { it.onWindowTypeChanged(windowType) }

    override fun onNavigationBarShow(): Boolean = features().any { it.onNavigationBarShow() }

    override fun onNavigationBarHide(): Boolean = features().any { it.onNavigationBarHide() }

    companion object {
        private const val TAG = "PlayerPluginFeaturesDispatcher"
    }
}
