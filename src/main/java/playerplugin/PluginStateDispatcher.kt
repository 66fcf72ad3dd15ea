package playerplugin

import pluginapi.PluginStateListener
import pluginhost.PluginManager

/**
 * Tells every PluginStateListener plugin, in registration order, that the player state was
 * released.
 */
class PluginStateDispatcher(private val manager: PluginManager) : PluginStateListener {

    override fun onPluginReleasePlayerState() {
        manager.getPlugins(PluginStateListener::class.java).filterIsInstance<PluginStateListener>()
            .forEach { it.onPluginReleasePlayerState() }
    }
}
