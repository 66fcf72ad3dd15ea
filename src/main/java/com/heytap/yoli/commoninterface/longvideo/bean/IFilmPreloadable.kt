/*
 * Preloadable that may expose an IFilmPlayable, null by default.
 */
package com.heytap.yoli.commoninterface.longvideo.bean

import app.feed4.Preloadable

interface IFilmPreloadable : Preloadable {

    fun getIFilmPlayable(): IFilmPlayable? {
        return null
    }
}
