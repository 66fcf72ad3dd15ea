package playerplugin

import playerevent.ControlActionListener
import pluginhost.PluginManager

/**
 * Tells every ControlActionListener plugin, in registration order, that the controls were tapped.
 */
class ControlActionDispatcher(private val manager: PluginManager) : ControlActionListener {

    override fun onControlsTapped() {
        manager.getPlugins(ControlActionListener::class.java)?.filterIsInstance<ControlActionListener>()
            ?.forEach { it.onControlsTapped() }
    }
}
