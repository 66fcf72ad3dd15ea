/*
 * Relays detail and player events to registered collapsing-toolbar plugins, and each method
 * returns true once any plugin returns true. Every method goes through findPlugins, which turns an
 * empty list into null, so each can return false early.
 */
package app.player.plugin

import app.media3.PlayerEvent
import pluginhost.PluginManager
import playerlistener.CollapsingToolbarListener
import com.heytap.longvideo.framework.player.plugins.IPlayerPlugin
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean

class PluginVideoDetailDelegate(
    private val manager: PluginManager
) : CollapsingToolbarListener {
    override fun onDetailReady(detail: VideoDetailBean): Boolean {
        val plugins = findPlugins() ?: return false
        // The detail is forwarded by calling each listener's onPlay, and any stops at the first
        // true.
        return plugins.any {
            (it as? CollapsingToolbarListener)?.onPlay(detail) == true
        }
    }

    override fun onVisibilityChanged(visible: Boolean): Boolean {
        val plugins = findPlugins() ?: return false
        return plugins.any {
            (it as? CollapsingToolbarListener)?.onVisibilityChanged(visible) == true
        }
    }

    override fun onPlayerEvent(event: PlayerEvent?): Boolean {
        val plugins = findPlugins() ?: return false
        return plugins.any {
            (it as? CollapsingToolbarListener)?.onPlayerEvent(event) == true
        }
    }

    override fun auditResult(detail: VideoDetailBean): Boolean {
        val plugins = findPlugins() ?: return false
        return plugins.any {
            (it as? CollapsingToolbarListener)?.auditResult(detail) == true
        }
    }

    override fun onDetailChanged(detail: VideoDetailBean): Boolean {
        val plugins = findPlugins() ?: return false
        // Forwarded to each listener as onVideoDetailChanged.
        return plugins.any {
            (it as? CollapsingToolbarListener)?.onVideoDetailChanged(detail) == true
        }
    }

    private fun findPlugins(): List<IPlayerPlugin>? {
        val plugins = manager.getPlugins(CollapsingToolbarListener::class.java)
        // Null stays null and an empty list becomes null, so callers need only one null check.
        return plugins?.ifEmpty { null }
    }
}
