package remote.playback

import com.heytap.browser.iflow_list.remote.RemotePlaybackInfo
import com.heytap.browser.iflow_list.remote.RemotePlaybackState

/**
 * Callbacks for remote playback events. Every callback receives both the playback info and its
 * current state, so an implementation does not need to keep its own copy of the state.
 */
interface RemotePlaybackListener {
    /**
     * on play
     */
    fun onPlay(info: RemotePlaybackInfo, state: RemotePlaybackState)

    /**
     * on pause play
     */
    fun onPause(info: RemotePlaybackInfo, state: RemotePlaybackState)

    /**
     * on stop play
     */
    fun onStop(info: RemotePlaybackInfo, state: RemotePlaybackState)

    /**
     * on seekTo
     */
    fun onSeek(info: RemotePlaybackInfo, state: RemotePlaybackState)

    /**
     * on buffering
     */
    fun onBuffering(info: RemotePlaybackInfo, state: RemotePlaybackState)

    /**
     * on error
     */
    fun onError(info: RemotePlaybackInfo, state: RemotePlaybackState)

    /**
     * on complete
     */
    fun onComplete(info: RemotePlaybackInfo, state: RemotePlaybackState)

    /**
     * on prepared
     */
    fun onPrepared(info: RemotePlaybackInfo, state: RemotePlaybackState)

    /**
     * on volume changed
     */
    fun onVolumeChanged(info: RemotePlaybackInfo, state: RemotePlaybackState)

    /**
     * on track info changed
     */
    fun onTrackChanged(info: RemotePlaybackInfo, state: RemotePlaybackState)

    /**
     * on play progress
     */
    fun onProgress(info: RemotePlaybackInfo, state: RemotePlaybackState)

    /**
     * on release
     */
    fun onRelease(info: RemotePlaybackInfo, state: RemotePlaybackState)
}
