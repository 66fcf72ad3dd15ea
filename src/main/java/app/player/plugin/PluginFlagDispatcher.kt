/*
 * Asks each plugin registered for PluginFlagListener, in order, to handle a DMC volume update. It
 * returns true at the first plugin that accepts, or false when none do or none are registered.
 */
package app.player.plugin

import pluginapi.PluginFlagListener
import pluginhost.PluginManager

class PluginFlagDispatcher(private val manager: PluginManager) : PluginFlagListener {
    override fun onDmcVolumeUpdate(dmcVolumeUpdate: Boolean): Boolean {
        val hooks = manager.getPlugins(PluginFlagListener::class.java)
        if (hooks.isNullOrEmpty()) {
            return false
        }
        hooks.forEach { plugin ->
            if (plugin is PluginFlagListener && plugin.onDmcVolumeUpdate(dmcVolumeUpdate)) {
                return true
            }
        }
        return false
    }
}
