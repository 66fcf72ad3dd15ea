/*
 * Contract for a per-business preloader: preload a batch or a single item, report whether
 * preloading is enabled, and release on destroy.
 */
package com.heytap.longvideo.framework.player.listplay.preload

import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPreloadable

interface FilmPreloader<T : IFilmPreloadable> {

    fun preloadList(preloadList: List<T>)

    fun preloadItem(preloadItem: T)

    fun isPreloadEnabled(): Boolean

    fun onDestroy()
}
