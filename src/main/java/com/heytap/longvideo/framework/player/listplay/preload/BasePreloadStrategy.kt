/*
 * Keeps the shared lifecycle for film preload strategies. It holds a state that moves between
 * IDlE, START and STOP, and it caps how many list items reach doPreloadList. Construction starts
 * preloading and, when isPreloadOnCreate is true, registers for app state callbacks on the main
 * thread. After that, going to the background stops preloading, coming to the foreground restarts
 * it, and destroying the last activity flushes and then stops it.
 */
package com.heytap.longvideo.framework.player.listplay.preload

import android.app.Activity
import app.lifecycle3.AppStateListener
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPreloadable
import com.heytap.yoli.component.app.AppStateObserver

abstract class BasePreloadStrategy<T: IFilmPreloadable> : AppStateListener, FilmPreloader<T> {
    /**
     * Changed only through updateState; subclasses read it to check that preloading has started.
     */
    var state: FilmPreloadSourceState = FilmPreloadSourceState.IDlE

    /**
     * Runs inside the base constructor, so subclass overrides of isPreloadOnCreate and
     * startPreload run before the subclass's own property initializers.
     */
    init {
        if (isPreloadOnCreate()) {
            AppStateObserver.registerCallbackOnMainThread(this)
        }
        startPreload()
    }

    // Only the first getPreloadLimit() items are preloaded
    override fun preloadList(preloadList: List<T>) {
        // Example: with a limit of 3 and five items, items 0 to 2 pass. subList returns a view
        // backed by the caller's list, not a copy.
        val list = if (preloadList.size > getPreloadLimit()) preloadList.subList(0, getPreloadLimit()) else preloadList
        doPreloadList(list)
    }

    abstract fun doPreloadList(preloadItem: List<T>)

    open fun flushPreload() {
        if (!isPreloadEnabled()) {
            return
        }
    }

    open fun startPreload() {
        // A disabled or already started strategy returns without changing state.
        if (!isPreloadEnabled() || isStarted()) {
            return
        }
        updateState(FilmPreloadSourceState.START)
    }

    open fun stopPreload() {
        if (!isPreloadEnabled() && isStopped()) {
            return
        }
        updateState(FilmPreloadSourceState.STOP)
    }

    open fun isPreloadOnCreate(): Boolean {
        return false
    }
    
    open fun getPreloadLimit(): Int {
        return 1
    }

    private fun isStarted(): Boolean {
        return state == FilmPreloadSourceState.START
    }

    private fun isStopped(): Boolean {
        return state == FilmPreloadSourceState.STOP
    }

    private fun updateState(newState: FilmPreloadSourceState) {
        this.state = newState
    }

    /**
     * Flush comes first, so subclasses can act on their queue before the state becomes STOP.
     */
    override fun onLastActivityDestroyed(lastDestroyedActivity: Activity) {
        flushPreload()
        stopPreload()
    }

    override fun onAppBackground(lastFocusedActivity: Activity) {
        stopPreload()
    }

    override fun onAppForeground(lastFocusedActivity: Activity, isRecreated: Boolean) {
        if (isRecreated) {
            return
        }
        startPreload()
    }

    override fun onDestroy() {
        AppStateObserver.unregisterCallbackOnMainThread(this)
    }
}
