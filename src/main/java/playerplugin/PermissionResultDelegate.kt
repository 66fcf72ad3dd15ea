package playerplugin

import android.content.res.Configuration
import pluginapi.PermissionResultHandler
import pluginhost.PluginManager

/**
 * Forwards permission results and configuration changes to the PermissionResultHandler plugins in
 * registration order; the first plugin that consumes one stops the dispatch.
 */
class PermissionResultDelegate(private val manager: PluginManager) : PermissionResultHandler {

    private fun handlers(): List<PermissionResultHandler> =
        manager.getPlugins(PermissionResultHandler::class.java).filterIsInstance<PermissionResultHandler>()

    override fun onConfigurationChanged(newConfig: Configuration?): Boolean =
        handlers().any { it.onConfigurationChanged(newConfig) }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>?,
        grantResults: IntArray?
    ): Boolean = handlers().any { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
}
