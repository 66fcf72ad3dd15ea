/*
 * Holds the objects of one playback: the player, its request or request list, the media type, a
 * tag and the callback.
 */
package com.heytap.longvideo.framework.player.sources.obrilor

import com.`milavia`.xm.FSCallback
import com.`milavia`.xm.FSIVideoPlayer
import com.`milavia`.xm.FSVideoReqData
import com.`milavia`.xm.MediaType
import java.lang.ref.WeakReference

class PlaybackSession {
    /**
     * Held weakly, so the session does not keep the callback alive.
     */
    var callback: WeakReference<FSCallback>? = null
    var player: FSIVideoPlayer? = null
    var reqData: FSVideoReqData? = null
    var reqDataList: List<FSVideoReqData>? = null
    var mediaType: MediaType? = null
    var tag: String = ""
}
