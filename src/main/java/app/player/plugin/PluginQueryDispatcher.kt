/*
 * Hands player control clicks, mode changes and playback completion to the plugins registered for
 * PlayerEventCallback, in list order, so a plugin can take over the action. Each method returns
 * true as soon as one plugin returns true, and false when none does or the list is null or empty.
 * The earlier methods spell the loop out by hand; the later ones go through firstConsumer, which
 * gives the same result by using any. The plugin list is fetched afresh on every call, so later
 * calls see plugins added or removed in between.
 */
package app.player.plugin

import pluginapi.PlayerEventCallback
import com.heytap.longvideo.framework.player.plugins.IPlayerPlugin
import com.heytap.longvideo.protocols.download.bean.DownloadDialogArgs
import pluginhost.PluginManager

class PluginQueryDispatcher(private val manager: PluginManager) : PlayerEventCallback {
    /**
     * An empty list becomes null, so every method can return false through one elvis expression.
     */
    private fun stateHooks(): List<IPlayerPlugin>? = manager.getPlugins(PlayerEventCallback::class.java)
        ?.takeIf { it.isNotEmpty() }

    override fun onPlayClick(): Boolean {
        val hooks = stateHooks() ?: return false
        // Because forEach is inline, return true exits onPlayClick itself. Plugins later in the
        // list are not asked once one consumes the click.
        hooks.forEach { plugin ->
            if (plugin is PlayerEventCallback && plugin.onPlayClick()) {
                return true
            }
        }
        return false
    }

    override fun onPauseClick(): Boolean {
        val hooks = stateHooks() ?: return false
        hooks.forEach { plugin ->
            if (plugin is PlayerEventCallback && plugin.onPauseClick()) {
                return true
            }
        }
        return false
    }

    override fun onReplayClick(): Boolean {
        val hooks = stateHooks() ?: return false
        hooks.forEach { plugin ->
            if ((plugin as? PlayerEventCallback)?.onReplayClick() == true) {
                return true
            }
        }
        return false
    }

    override fun onFullScreenChange(isFullScreen: Boolean): Boolean {
        val hooks = stateHooks() ?: return false
        hooks.forEach { plugin ->
            if (plugin is PlayerEventCallback && plugin.onFullScreenChange(isFullScreen)) {
                return true
            }
        }
        return false
    }

    override fun onNextClick(): Boolean {
        val hooks = stateHooks() ?: return false
        hooks.forEach { plugin ->
            if (plugin is PlayerEventCallback && plugin.onNextClick()) {
                return true
            }
        }
        return false
    }

    override fun onLockChange(isLocked: Boolean): Boolean {
        val hooks = stateHooks() ?: return false
        hooks.forEach { plugin ->
            if (plugin is PlayerEventCallback && plugin.onLockChange(isLocked)) {
                return true
            }
        }
        return false
    }

    override fun onShareClick(): Boolean {
        val hooks = stateHooks() ?: return false
        hooks.forEach { plugin ->
            if (plugin is PlayerEventCallback && plugin.onShareClick()) {
                return true
            }
        }
        return false
    }

    override fun onBackPress(): Boolean {
        val hooks = stateHooks() ?: return false
        hooks.forEach { plugin ->
            if (plugin is PlayerEventCallback && plugin.onBackPress()) {
                return true
            }
        }
        return false
    }

    override fun onEpisodeClick(): Boolean {
        val hooks = stateHooks() ?: return false
        hooks.forEach { plugin ->
            if (plugin is PlayerEventCallback && plugin.onEpisodeClick()) {
                return true
            }
        }
        return false
    }

    override fun onMuteChange(isMuted: Boolean): Boolean {
        val hooks = stateHooks() ?: return false
        hooks.forEach { plugin ->
            if (plugin is PlayerEventCallback && plugin.onMuteChange(isMuted)) {
                return true
            }
        }
        return false
    }

    override fun onSpeedClick(): Boolean {
        val hooks = stateHooks() ?: return false
        hooks.forEach { plugin ->
            if (plugin is PlayerEventCallback && plugin.onSpeedClick()) {
                return true
            }
        }
        return false
    }

    override fun onDefinitionClick(): Boolean {
        val hooks = stateHooks() ?: return false
        hooks.forEach { plugin ->
            if (plugin is PlayerEventCallback && plugin.onDefinitionClick()) {
                return true
            }
        }
        return false
    }

    override fun onCompletion(): Boolean {
        val hooks = stateHooks() ?: return false
        hooks.forEach { plugin ->
            if (plugin is PlayerEventCallback && plugin.onCompletion()) {
                return true
            }
        }
        return false
    }

    /**
     * Both arguments reach each plugin unchanged until one returns true.
     */
    override fun onDownloadClick(args: DownloadDialogArgs, location: String): Boolean {
        val hooks = stateHooks() ?: return false
        hooks.forEach { plugin ->
            if (plugin is PlayerEventCallback && plugin.onDownloadClick(args, location)) {
                return true
            }
        }
        return false
    }

    // The controls' clicks the detail player page sends: handed on the same way, first consumer wins.
    override fun onPreviousClick(): Boolean = firstConsumer { it.onPreviousClick() }

    override fun onFullScreenClick(): Boolean = firstConsumer { it.onFullScreenClick() }

    override fun onDanmuClick(): Boolean = firstConsumer { it.onDanmuClick() }

    override fun onLockClick(): Boolean = firstConsumer { it.onLockClick() }

    override fun onSmallWindowPlayClick(): Boolean = firstConsumer { it.onSmallWindowPlayClick() }

    override fun startCasting(): Boolean = firstConsumer { it.startCasting() }

    override fun onScaleSwitchClick(isScaled: Boolean): Boolean = firstConsumer { it.onScaleSwitchClick(isScaled) }

    /**
     * The nullable strategy, null included, is passed on as is; this dispatcher does not interpret
     * it.
     */
    override fun onStrategy(strategy: Boolean?): Boolean = firstConsumer { it.onStrategy(strategy) }

    override fun onProgressBarVisibility(visible: Boolean?): Boolean = firstConsumer { it.onProgressBarVisibility(visible) }

    override fun onDanMuPublishClick(): Boolean = firstConsumer { it.onDanMuPublishClick() }

    /**
     * checkState is forwarded unchanged; no range is checked here.
     */
    override fun onDanMuSwitchChange(checkState: Int): Boolean = firstConsumer { it.onDanMuSwitchChange(checkState) }

    /**
     * any stops at the first element whose predicate is true. For example, with plugins A
     * returning false, B returning true and C after them, call runs on A, then B, then stops: C is
     * never asked and the result is true. A null list falls to the elvis and gives false. Because
     * the function is inline, the lambda is not allocated per call.
     */
    private inline fun firstConsumer(call: (PlayerEventCallback) -> Boolean): Boolean =
        stateHooks()?.any { it is PlayerEventCallback && call(it) } ?: false
}
