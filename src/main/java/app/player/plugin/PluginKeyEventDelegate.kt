/*
 * Offers a key press to registered key plugins in order and reports it consumed as soon as one
 * returns true; a null list or a press that no plugin takes gives false.
 */
package app.player.plugin

import android.view.KeyEvent
import pluginapi.PluginKeyListener
import pluginhost.PluginManager

class PluginKeyEventDelegate(
    private val manager: PluginManager
) : PluginKeyListener {
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val plugins = manager.getPlugins(PluginKeyListener::class.java) ?: return false
        for (i in plugins.indices) {
            (plugins[i] as? PluginKeyListener)?.let { listener ->
                if (listener.onKeyDown(keyCode, event)) {
                    return true
                }
            }
        }
        return false
    }
}
