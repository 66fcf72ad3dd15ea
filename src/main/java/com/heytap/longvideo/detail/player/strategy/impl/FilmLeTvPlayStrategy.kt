/*
 * Plays a VideoDetailBean by asking ErrorCodes.fetchVideo for a stream at a rate chosen from the
 * bean's resolution. The returned URL is then handed to the shared playerPool under this
 * strategy's businessId. A non-200 fetch status or a failed init becomes a PlayerError passed to
 * the attached wrapper. FilmLeTvPlayerStrategyWrapper sets that wrapper in its init block, and
 * until it does, errors are dropped.
 */
package com.heytap.longvideo.detail.player.strategy.impl

import android.text.TextUtils
import app.log4.YoliLog
import app.media3.PlayerError
import com.heytap.longvideo.framework.player.listplay.players.AbsLeTvPlayerStrategy
import com.heytap.player.strategynew.controlpanel.ControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.letv.android.sdk.LeResponse
import com.letv.android.sdk.bean.VideoResult
import player.api.Playable
import player.api.PlayerContainer
import letv.ErrorCodes

class FilmLeTvPlayStrategy(businessId:String, controlPanel: ControlPanel) :AbsLeTvPlayerStrategy(businessId, controlPanel) {

    companion object {
        private const val TAG  = "FilmLeTvPlayStrategy"
    }

    var wrapper: FilmLeTvPlayerStrategyWrapper? = null

    /**
     * Builds the error from the code and message alone, with no extra detail; a null wrapper means
     * nothing is reported.
     */
    private fun reportError(errorCode: Int, errorMsg: String) {
        val error = PlayerError(errorCode, errorMsg, null)
        wrapper?.onErrorCallback(error)
    }

    override suspend fun startPlayback(
        playable: Playable,
        playView: PlayerContainer,
        startPosition: Long,
        autoPlay: Boolean,
        block: ((Boolean) -> Boolean)?
    ) {
        if (playable !is VideoDetailBean) {
            return
        }
        // Only the first entry of videos is used, so the bean must hold at least one video.
        val vid = playable.videos[0].mediaFile.sourceVideoId
        val resolution = playable.resolution
        val rate = toRateName(resolution)
        YoliLog.info(TAG, "playLetv vid:$vid resolution:$resolution rate:$rate")
        // The result comes back through the LeResponse callback, which forwards it to playVideo
        // together with the original playback arguments.
        ErrorCodes.fetchVideo(vid,
            rate, object : LeResponse {
                override fun onResult(result: VideoResult) {
                    playVideo(playable, result, playView, autoPlay, startPosition, block)
                }
            })
    }

    override fun playVideo(playable: Playable, result: VideoResult, playView: PlayerContainer, autoPlay: Boolean, startPosition: Long, block: ((Boolean) -> Boolean)?) {
        if (playable !is VideoDetailBean) {
            return
        }
        YoliLog.info(TAG, "onResult ${result.url} status:${result.status} message:${result.message}")
        // Any status other than 200 counts as failure, and the status itself becomes the error
        // code.
        if (result.status != 200) {
            reportError(result.status, result.message)
        } else {
            playable.setUrl(result.url)
            // The definition index is reset to 0 before playing, and playback starts at
            // playable.getStartPosition() rather than the startPosition parameter.
            playerPool.setPlayDefinition(businessId, 0)
            playerPool.playWithView(
                businessId,
                playable,
                playable.getStartPosition(),
                container = playView
            )
        }
    }

    /**
     * Maps resolution to a rate name: 1 or below gives mp4_350, 3 or above gives mp4_1300, and
     * only 2 falls through to mp4_800.
     */
    private fun toRateName(resolution: Int): String {
        if (resolution <= 1) {
            return "mp4_350"
        } else if (resolution >= 3) {
            return "mp4_1300"
        }
        return "mp4_800"
    }

    override fun supportsSourceType(sourceType: String): Boolean =
        TextUtils.equals(sourceType, "letv")

    /**
     * Only a failed init is reported; a successful one needs no action here.
     */
    override fun onInitResult(playable: Playable, success: Boolean) {
        if (!success) {
            reportError(ErrorCodes.LETV_INIT_FAILED_CODE, ErrorCodes.LETV_INIT_FAILED_MSG)
        }
    }

    /**
     * Any init exception is reported with the same code and message as a failed init; the
     * exception itself is not forwarded.
     */
    override fun onInitError(playable: Playable, e: Exception, block: ((Boolean) -> Boolean)?) {
        reportError(ErrorCodes.LETV_INIT_FAILED_CODE, ErrorCodes.LETV_INIT_FAILED_MSG)
    }

    override fun canPlay(playable: Playable, playView: PlayerContainer, autoPlay: Boolean): Boolean {
        // Unlike the Obrilor strategy, it does not call super.canPlay, so the type check is the
        // only gate.
        return playable is VideoDetailBean
    }
}
