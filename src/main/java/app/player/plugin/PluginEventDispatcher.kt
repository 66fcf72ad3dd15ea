/*
 * Forwards a player action to every plugin registered for PlayerActionListener, in list order.
 * Unlike the other dispatchers here, no plugin can stop the rest from being called, and nothing is
 * returned.
 */
package app.player.plugin

import com.heytap.longvideo.framework.player.plugins.IPlayerPlugin
import hook.PlayerActionListener
import pluginhost.PluginManager

class PluginEventDispatcher(private val manager: PluginManager) : PlayerActionListener {
    private fun stateHooks(): List<IPlayerPlugin>? = manager.getPlugins(PlayerActionListener::class.java)
            ?.takeIf { it.isNotEmpty() }

    override fun onPlayerAction() {
        val hooks = stateHooks() ?: return
        hooks.forEach { plugin ->
            if (plugin is PlayerActionListener) {
                plugin.onPlayerAction()
            }
        }
    }
}
