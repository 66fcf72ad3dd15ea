/*
 * Passes player errors to registered error plugins: a reset goes to every one of them, while a
 * shown error stops at the first plugin that claims it.
 */
package app.player.plugin

import app.media3.PlayerError
import pluginhost.PluginManager
import playerlistener.PluginErrorListener
import com.heytap.mid_kit.common.utils.MgtvAuthorizeErrorHelper

class PluginErrorDelegate(
    private val manager: PluginManager
) : PluginErrorListener {
    override fun onReset() {
        val plugins = manager.getPlugins(PluginErrorListener::class.java) ?: return
        for (i in plugins.indices) {
            (plugins[i] as? PluginErrorListener)?.let { listener ->
                listener.onReset()
            }
        }
    }

    override fun onShowError(error: PlayerError?): Boolean {
        val plugins = manager.getPlugins(PluginErrorListener::class.java)
        if (plugins.isNullOrEmpty()) return false
        // Runs only when plugins exist and before any of them, with the code as text, or null when
        // the error or its code is null.
        MgtvAuthorizeErrorHelper.onError(error?.code?.toString())
        for (i in plugins.indices) {
            (plugins[i] as? PluginErrorListener)?.let { listener ->
                if (listener.onShowError(error)) {
                    return true
                }
            }
        }
        return false
    }
}
