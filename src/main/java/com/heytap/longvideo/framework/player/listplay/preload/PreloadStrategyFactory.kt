/*
 * Maps a source type string to the FilmPreloader that handles that source; subclasses define the
 * mapping.
 */
package com.heytap.longvideo.framework.player.listplay.preload

import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPreloadable

abstract class PreloadStrategyFactory<T : IFilmPreloadable> {
    abstract fun createStrategy(sourceType: String): FilmPreloader<T>
}
