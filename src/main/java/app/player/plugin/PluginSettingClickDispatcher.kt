/*
 * Passes a settings click to the plugins registered for ControlsListener, in list order, stopping
 * at the first that returns true. The result says whether any plugin consumed it, and is false
 * when none are registered.
 */
package app.player.plugin

import com.heytap.longvideo.framework.player.plugins.IPlayerPlugin
import hook.ControlsListener
import pluginhost.PluginManager

class PluginSettingClickDispatcher(private val manager: PluginManager) : ControlsListener {
    private fun controlHooks(): List<IPlayerPlugin>? = manager.getPlugins(ControlsListener::class.java)
        ?.takeIf { it.isNotEmpty() }

    override fun onSettingClick(): Boolean {
        val hooks = controlHooks() ?: return false
        hooks.forEach { plugin ->
            if (plugin is ControlsListener && plugin.onSettingClick()) {
                return true
            }
        }
        return false
    }
}
