/*
 * Preload lifecycle states. The base strategy starts in IDlE and switches between START and STOP.
 */
package com.heytap.longvideo.framework.player.listplay.preload

enum class FilmPreloadSourceState {
    IDlE,
    START,
    STOP
}
