package playerplugin

import pluginhost.PluginManager

/**
 * Hands a feature switch to the PlayerFeatureCallback plugins in registration order; the first
 * plugin that consumes it stops the others.
 */
class PlayerFeatureDispatcher(private val manager: PluginManager) : PlayerFeatureCallback {

    override fun onFeatureChanged(enabled: Boolean?): Boolean =
        manager.getPlugins(PlayerFeatureCallback::class.java)?.filterIsInstance<PlayerFeatureCallback>()
            ?.any { it.onFeatureChanged(enabled) } == true
}
