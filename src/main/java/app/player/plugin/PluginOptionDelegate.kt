/*
 * Hands the ready video detail and its index to option plugins in order until one returns true. A
 * null list or no taker gives false, and a null detail is passed on unchanged.
 */
package app.player.plugin

import pluginapi.PluginOptionListener
import pluginhost.PluginManager
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean

class PluginOptionDelegate(
    private val manager: PluginManager
) : PluginOptionListener {

    override fun onVideoDetailReady(detail: VideoDetailBean?, index: Int): Boolean {
        val plugins = manager.getPlugins(PluginOptionListener::class.java) ?: return false
        for (i in plugins.indices) {
            (plugins[i] as? PluginOptionListener)?.let { listener ->
                if (listener.onVideoDetailReady(detail, index)) {
                    return true
                }
            }
        }
        return false
    }
}
