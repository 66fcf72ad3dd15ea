package app.player.plugin

import app.media3.PlayerEvent
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import playerevent.PlayVideoListener
import pluginhost.PluginManager

/**
 * Hands each play request of the detail page on to every plugin that implements
 * [PlayVideoListener]; a request counts as handled when one of them handled it.
 */
class PlayVideoDispatcher(
    private val manager: PluginManager
) : PlayVideoListener {

    override fun playVideo(videoDetail: VideoDetailBean?): Boolean =
        dispatch { it.playVideo(videoDetail) }

    override fun onPrepareVideo(videoDetail: VideoDetailBean?): Boolean =
        dispatch { it.onPrepareVideo(videoDetail) }

    override fun onPlayVideoChanged(videoDetail: VideoDetailBean?): Boolean =
        dispatch { it.onPlayVideoChanged(videoDetail) }

    override fun setCollapsed(collapsed: Boolean) {
        dispatch { it.setCollapsed(collapsed); false }
    }

    override fun onPlayerEvent(event: PlayerEvent?): Boolean =
        dispatch { it.onPlayerEvent(event) }

    private inline fun dispatch(call: (PlayVideoListener) -> Boolean): Boolean {
        var handled = false
        for (plugin in manager.getPlugins(PlayVideoListener::class.java)) {
            if (plugin is PlayVideoListener && call(plugin)) {
                handled = true
            }
        }
        return handled
    }
}
