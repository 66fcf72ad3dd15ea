/*
 * Tears down a session: its player is told the activity is destroyed, then every field except tag
 * is cleared; a null session is ignored.
 */
package com.heytap.longvideo.framework.player.sources.obrilor

object PlaybackSessionReleaser {

    @JvmStatic
    fun release(session: PlaybackSession?) {
        session?.let {
            it.player?.onActivityDestroy()
            it.callback = null
            it.player = null
            it.reqData = null
            it.reqDataList = null
            it.mediaType = null
        }
    }
}
