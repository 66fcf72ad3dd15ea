package playerplugin

import pluginhost.PluginManager

/**
 * Tells every PluginRetainCallback plugin, in registration order, to clear its retain state or
 * that the next video was asked for.
 */
class PluginRetainDispatcher(private val manager: PluginManager) : PluginRetainCallback {

    private fun hooks(): List<PluginRetainCallback> =
        manager.getPlugins(PluginRetainCallback::class.java)?.filterIsInstance<PluginRetainCallback>().orEmpty()

    override fun resetRetainState() {
        hooks().forEach { it.resetRetainState() }
    }

    override fun onPlayNextRequested() {
        hooks().forEach { it.onPlayNextRequested() }
    }
}
