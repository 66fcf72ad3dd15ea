package h5player

import app.callback.UrlCallback
import app.player.obrilor.ObrilorPlaybackController
import com.heytap.longvideo.framework.player.h5players.H5VideoSource
import com.heytap.longvideo.protocols.player.bean.VideosBean
import dispatch.Dispatcher
import org.json.JSONObject

/**
 * Holds at most one playback session. Only Obrilor sources are acted on; any other source leaves
 * playback untouched.
 */
object H5PlayerController {
    private const val logTag = "H5Player"
    private var currentSession: Dispatcher? = null

    /** This controller, for Java callers that reach it as H5PlayerController.instance. */
    @JvmField
    val instance: H5PlayerController = this

    /**
     * optString returns "" for absent keys, so a missing "source" never matches Obrilor.
     * Malformed JSON throws from the JSONObject constructor.
     */
    private fun parseVideosBean(bean: VideosBean, jsonString: String): VideosBean {
        val jSONObject = JSONObject(jsonString)
        bean.source = jSONObject.optString("source")
        bean.vid = jSONObject.optString("vid")
        bean.sourceAlbumId = jSONObject.optString("sourceAlbumId")
        bean.sourceVideoId = jSONObject.optString("sourceVideoId")
        return bean
    }

    /**
     * The field is cleared after the call, so a second call does nothing.
     */
    fun releaseSession() {
        (currentSession as? ObrilorPlaybackController)?.release()
        currentSession = null
    }

    /**
     * 停止视频播放
     */
    fun pause() {
        currentSession?.stop()
    }

    /**
     * 预加载视频
     */
    fun preload(playJson: String) {
        val parserVideoBean: VideosBean = parseVideosBean(VideosBean(), playJson)

        if (parserVideoBean.source == H5VideoSource.Obrilor.value) {
            val playbackController: ObrilorPlaybackController = ObrilorPlaybackController(parserVideoBean)
            playbackController.stop()
        }
    }

    /**
     * 播放
     */
    fun playWithCall(playJson: String, call: UrlCallback) {
        val parserVideoBean: VideosBean = parseVideosBean(VideosBean(), playJson)
        if (parserVideoBean.source == H5VideoSource.Obrilor.value) {
            val playbackController: ObrilorPlaybackController = ObrilorPlaybackController(parserVideoBean)
            // The previous session is sent stop() before it is replaced, so currentSession only
            // ever refers to the newest controller.
            currentSession?.stop()
            currentSession = playbackController
            playbackController.addListener(call)
            playbackController.start()
        }
    }

    /**
     * 继续播放
     */
    fun resume(playJson: String) {
        val parserVideoBean: VideosBean = parseVideosBean(VideosBean(), playJson)
        if (parserVideoBean.source == H5VideoSource.Obrilor.value) {
            // This builds a fresh controller and never reads or changes currentSession.
            val playbackController: ObrilorPlaybackController = ObrilorPlaybackController(parserVideoBean)
            playbackController.release()
        }
    }

    /**
     * 停止播放
     */
    fun stop(playJson: String) {
        val parserVideoBean: VideosBean = parseVideosBean(VideosBean(), playJson)
        if (parserVideoBean.source == H5VideoSource.Obrilor.value) {
            val playbackController: ObrilorPlaybackController = ObrilorPlaybackController(parserVideoBean)
            playbackController.start()
        }
        // This runs for every source, including non-Obrilor ones, and drops the stored session
        // without calling it.
        currentSession = null
    }

}
