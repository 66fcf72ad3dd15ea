/*
 * Serves one VideosBean through the Dispatcher interface by driving the shared
 * ObrilorPlayerManager singleton. addListener requests a play URL for the video and wraps the
 * UrlCallback in PlayUrlListener. PlayUrlListener relays either the received URL or the error code
 * and message back to that callback. The start, stop and release methods delegate to the same
 * singleton.
 */
package app.player.obrilor

import app.callback.UrlCallback
import app.service.ServiceRouter
import com.`milavia`.xm.Definition
import com.`milavia`.xm.ExtraInfo
import com.obrilor.playsdk.constant.FSError
import com.heytap.longvideo.framework.player.sources.obrilor.ObrilorPlayerManager
import com.heytap.longvideo.protocols.player.bean.VideosBean
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import dispatch.Dispatcher

class ObrilorPlaybackController(private val videosBean: VideosBean) : Dispatcher {

    override fun addListener(call: UrlCallback) {
        ObrilorPlayerManager.getInstance().requestPlayUrl(
            videosBean.vid,
            ServiceRouter.getService(IUniformLoginService::class.java).uid?.let {
                it.takeIf { it.isNotEmpty() } ?: "unknown"
            } ?: "unknown",
            videosBean.sourceVideoId,
            videosBean.sourceAlbumId,
            PlayUrlListener(call)
        )
    }

    override fun start() {
        ObrilorPlayerManager.getInstance().start()
    }

    override fun stop() {
        ObrilorPlayerManager.getInstance().stop()
    }

    override fun release() {
        ObrilorPlayerManager.getInstance().release()
    }

    internal class PlayUrlListener(private val call: UrlCallback) :
        ObrilorPlayerManager.PlayCallback {

        /**
         * The definition list is ignored, so no quality choice reaches the callback.
         */
        override fun onDefinition(list: List<Definition>, definition: Definition) {
            //NOP
        }

        /**
         * Only the URL string is forwarded, and the ExtraInfo is dropped.
         */
        override fun onReceiveUrl(s: String, extraInfo: ExtraInfo) {
            call.onReceiveUrl(s)
        }

        override fun onFailed(fsError: FSError) {
            call.onFailed(fsError.errorCode, fsError.errorMessage)
        }

    }

}
