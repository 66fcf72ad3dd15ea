package playerplugin

import playerevent.PlayProgressListener
import pluginhost.PluginManager

/**
 * Hands duration, playing state and progress ticks to the PlayProgressListener plugins in
 * registration order; the first plugin that consumes a change stops the others.
 */
class PlayProgressDispatcher(private val manager: PluginManager) : PlayProgressListener {

    private fun firstConsumer(call: (PlayProgressListener) -> Boolean): Boolean =
        manager.getPlugins(PlayProgressListener::class.java)?.filterIsInstance<PlayProgressListener>()
            ?.any(call) == true

    override fun onDurationChanged(duration: Long?): Boolean = firstConsumer { it.onDurationChanged(duration) }

    override fun onPlayingChanged(playing: Boolean?): Boolean = firstConsumer { it.onPlayingChanged(playing) }

    override fun onProgressTick(bufferPercent: Long?): Boolean = firstConsumer { it.onProgressTick(bufferPercent) }
}
