/*
 * A strategy whose isPreloadEnabled is always false. startPreload therefore never leaves IDlE, and
 * the preload entry points only write a log line in debug builds.
 */
package com.heytap.longvideo.framework.player.listplay.preload

import app.common3.BuildFlags
import app.log4.FormattedLog
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPreloadable

class DefaultPreloadStrategy<T : IFilmPreloadable> : BasePreloadStrategy<T>() {

    /**
     * Because this is false, the base startPreload returns early and state stays IDlE.
     */
    override fun isPreloadEnabled(): Boolean {
        return false
    }

    override fun preloadItem(preloadItem: T) {
        if (BuildFlags.isDebug) {
            FormattedLog.d("film_preload", TAG, "default addPreloadItem")
        }
    }

    override fun doPreloadList(preloadItem: List<T>) {
        if (BuildFlags.isDebug) {
            FormattedLog.d("film_preload", TAG, "default doPreloadList")
        }
    }

    companion object {
        private const val TAG = "FilmChannelDefaultPreloadStrategy"
    }
}
