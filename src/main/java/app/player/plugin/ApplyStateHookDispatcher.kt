/*
 * Relays progress, buffer-progress and buffering-state updates to the plugins registered for
 * ApplyStateListener, in list order. It stops at the first plugin that returns true and returns
 * true itself, or returns false when no plugin consumes the update. The plugin list is fetched
 * afresh on every call.
 */
package app.player.plugin

import app.log4.Logger
import com.heytap.longvideo.framework.player.plugins.IPlayerPlugin
import hook.ApplyStateListener
import pluginhost.PluginManager

/**
 * Dispatches progress and buffering updates to the plugins until one of them consumes it.
 */
class ApplyStateHookDispatcher(private val manager: PluginManager) : ApplyStateListener {

    override fun onProgressUpdate(progress: Long): Boolean {
        // A null and an empty plugin list are handled alike: the caller gets false before anything
        // is logged.
        val hooks = stateHooks() ?: return false
        Logger.debug(TAG, "apply : progress $progress")
        // forEach is inline, so the return true inside it leaves this method and skips later
        // plugins. The is-check passes over listed plugins that do not implement the listener.
        hooks.forEach { plugin ->
            if (plugin is ApplyStateListener && plugin.onProgressUpdate(progress)) {
                Logger.info(TAG, "onStateChange return true apply : IPlayerPlugin $plugin")
                return true
            }
        }
        return false
    }

    override fun onBufferProgressUpdate(bufferProgress: Long): Boolean {
        val hooks = stateHooks() ?: return false
        Logger.debug(TAG, "apply : buffer progress $bufferProgress")
        hooks.forEach { plugin ->
            if (plugin is ApplyStateListener && plugin.onBufferProgressUpdate(bufferProgress)) {
                Logger.info(TAG, "onStateChange return true apply : IPlayerPlugin $plugin")
                return true
            }
        }
        return false
    }

    override fun onBufferingChange(isBuffering: Boolean): Boolean {
        val hooks = stateHooks() ?: return false
        Logger.info(TAG, "apply : isBuffering $isBuffering")
        hooks.forEach { plugin ->
            if (plugin is ApplyStateListener && plugin.onBufferingChange(isBuffering)) {
                Logger.info(TAG, "onStateChange return true apply : IPlayerPlugin $plugin")
                return true
            }
        }
        return false
    }

    /**
     * Turning an empty list into null lets each method bail out with a single elvis return.
     */
    private fun stateHooks(): List<IPlayerPlugin>? = manager.getPlugins(ApplyStateListener::class.java)
        ?.takeIf { it.isNotEmpty() }

    companion object {
        private const val TAG = "ApplyStateHook"
    }
}
