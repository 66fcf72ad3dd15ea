/*
 * Feeds preload items into the shared play queue of PlayControlPanel's player manager. Because
 * isPreloadOnCreate is true, construction registers for app state callbacks and runs startPreload,
 * which clears that queue. The foreground and background callbacks are overridden to do nothing,
 * so only destruction of the last activity reaches flushPreload and stopPreload. Debug builds
 * throw when items arrive while the state is not START.
 */
package com.heytap.longvideo.framework.player.listplay.preload

import android.app.Activity
import app.common3.BuildFlags
import app.log4.FormattedLog
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPreloadable
import player.api.Playable as IPlayable

class SohuPreloadStrategy<T : IFilmPreloadable> : BasePreloadStrategy<T>() {

    /**
     * Precondition: getIFilmPlayable must return a non-null IPlayable, or the cast throws. The
     * item is appended to the queue, not substituted.
     */
    override fun preloadItem(preloadItem: T)  {
        if (BuildFlags.isDebug) {
            if (state != FilmPreloadSourceState.START) {
                throw RuntimeException("addPreloadItem preload state error")
            }
            val playable = preloadItem.getIFilmPlayable() as IPlayable
            FormattedLog.d("film_preload", TAG, "addPreloadItem prelaodData vid ${playable.id} site ${playable.sourceSite} preview ${playable.isPreview}")
        }
        PlayControlPanel.getInstance().playerManager.playQueue.addItem(preloadItem.getIFilmPlayable() as IPlayable)
    }

    override fun doPreloadList(preloadItem: List<T>) {
        val userPlayables = mutableListOf<IPlayable>()
        preloadItem.forEach { item ->
            if (BuildFlags.isDebug) {
                if (state != FilmPreloadSourceState.START) {
                    throw RuntimeException("addPreloadItem preload state: ${state}  error" )
                }
                val playable = item.getIFilmPlayable() as IPlayable
                FormattedLog.d("film_preload", TAG, "doPreloadList prelaodData vid ${playable.id} site ${playable.sourceSite} preview ${playable.isPreview}")
            }
            userPlayables.add(item.getIFilmPlayable() as IPlayable)
        }
        // Replaces the whole queue with this batch, which holds at most six items after the base
        // limit.
        PlayControlPanel.getInstance().playerManager.playQueue.setItems(userPlayables.toList())
    }

    override fun isPreloadEnabled(): Boolean {
        return true
    }

    override fun isPreloadOnCreate(): Boolean {
        return true
    }

    override fun getPreloadLimit(): Int {
        return 6
    }

    /**
     * The super call returns early only when preloading is disabled. Here it is enabled, so
     * previous is always called on the queue.
     */
    override fun flushPreload() {
        super.flushPreload()
        if (BuildFlags.isDebug) {
            FormattedLog.d("film_preload", TAG, "flushPreloadTask")
        }
        PlayControlPanel.getInstance().playerManager.playQueue.previous()
    }

    /**
     * The queue is cleared even when super returns early because the state is already START. This
     * also happens during construction.
     */
    override fun startPreload() {
        super.startPreload()
        if (BuildFlags.isDebug) {
            FormattedLog.d("film_preload", TAG, "startPreloadTask")
        }
        PlayControlPanel.getInstance().playerManager.playQueue.clear()
    }

    /**
     * Empty overrides keep app foreground and background events from restarting or stopping
     * preloading.
     */
    override fun onAppForeground(lastFocusedActivity: Activity, isRecreated: Boolean) {
    }

    override fun onAppBackground(lastFocusedActivity: Activity) {
    }

    companion object {
        private const val TAG = "FilmChannelSohuPreloadStrategy"
    }
}
