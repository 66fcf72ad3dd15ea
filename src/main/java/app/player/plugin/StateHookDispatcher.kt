/*
 * Offers each player state change to the plugins registered for PlayerStateListener, in list
 * order. It returns true as soon as one plugin consumes the change, logging that plugin. It
 * returns false when no plugin took the change or none are registered.
 */
package app.player.plugin

import app.log4.Logger
import com.heytap.longvideo.framework.player.plugins.IPlayerPlugin
import playerlistener.PlayerStateListener
import pluginhost.PluginManager

/**
 * PlayerStateListener state hook -> dispatch onStateChange
 */
class StateHookDispatcher(private val manager: PluginManager) : PlayerStateListener {

    override fun onStateChange(state: Int): Boolean {
        // The block runs only for a non-null, non-empty list, and the return inside it leaves
        // onStateChange directly.
        getStateHooks()?.apply {
            Logger.info(TAG, "apply : state $state")
            for (plugin: IPlayerPlugin in this) {
                if (plugin is PlayerStateListener) {
                    if (plugin.onStateChange(state)) {
                        Logger.info(TAG, "onStateChange return true apply : IPlayerPlugin $plugin")
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun getStateHooks(): List<IPlayerPlugin>? {
        return manager.getPlugins(PlayerStateListener::class.java)
            ?.takeIf { it.isNotEmpty() }
    }

    companion object {
        private const val TAG = "StateHookCollections"
    }
}
