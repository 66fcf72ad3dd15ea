/*
 * Sends each lifecycle event to every registered lifecycle plugin, in the order the manager
 * returns them, and ignores what they return. Each method returns true when at least one plugin
 * was found and false when the list is null or empty, so the result reports delivery, not
 * handling.
 */
package app.player.plugin

import pluginapi.PluginLifecycleCallback
import pluginhost.PluginManager

/**
 * 处理所有 PluginLifecycleCallback 的广播事件
 */
class PluginBroadcastDelegate(
    private val manager: PluginManager
) : PluginLifecycleCallback {
    override fun dispatchEvent(): Boolean {
        val plugins = manager.getPlugins(PluginLifecycleCallback::class.java)
        if (plugins.isNullOrEmpty()) return false
        // There is no early exit: every plugin gets the event even after another has handled it,
        // and plugins failing the safe cast are skipped rather than breaking the loop.
        for (plugin in plugins) {
            (plugin as? PluginLifecycleCallback)?.let { lifecycle ->
                lifecycle.dispatchEvent()
            }
        }
        return true
    }

    override fun dispatchIndex(index: Int): Boolean {
        val plugins = manager.getPlugins(PluginLifecycleCallback::class.java)
        if (plugins.isNullOrEmpty()) return false
        for (plugin in plugins) {
            (plugin as? PluginLifecycleCallback)?.let { lifecycle ->
                lifecycle.dispatchIndex(index)
            }
        }
        return true
    }

    override fun dispatchReset(): Boolean {
        val plugins = manager.getPlugins(PluginLifecycleCallback::class.java)
        if (plugins.isNullOrEmpty()) return false
        for (plugin in plugins) {
            (plugin as? PluginLifecycleCallback)?.let { lifecycle ->
                lifecycle.dispatchReset()
            }
        }
        return true
    }

    /** The danmu settings tap, handed to every plugin (the danmu plugin opens its settings). */
    override fun onDanMuSettingClick(): Boolean {
        val plugins = manager.getPlugins(PluginLifecycleCallback::class.java)
        if (plugins.isNullOrEmpty()) return false
        // Each plugin's own return value is discarded here as well.
        for (plugin in plugins) {
            (plugin as? PluginLifecycleCallback)?.onDanMuSettingClick()
        }
        return true
    }
}
