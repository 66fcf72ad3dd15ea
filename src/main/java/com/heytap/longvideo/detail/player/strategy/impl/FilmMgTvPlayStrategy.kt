/*
 * Adapts the MgTV player strategy to the film detail page, and accepts only VideoDetailBean items.
 * bindPlayerView pushes the bean's jump text into the SSP SDK and sets the pool's repeat mode from
 * a value the wrapper reads out of the detail model. The init callbacks notify the detail
 * service's callback, with onShow at start and onReady on result, and a failed init is also
 * reported through the wrapper. The wrapper is attached through setWrapper, which
 * FilmMgTvPlayerStrategyWrapper calls from its init. Until then, error reporting is skipped and
 * the repeat mode falls back to 3.
 */
package com.heytap.longvideo.detail.player.strategy.impl

import android.text.TextUtils
import app.log4.YoliLog
import app.media3.PlayerError
import app.service.ServiceRouter
import com.heytap.longvideo.framework.player.listplay.players.AbsMgTVPlayerStrategy
import com.heytap.longvideo.protocols.detail.IDetailService
import com.heytap.player.strategynew.controlpanel.ControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.cyvenor.ssp.MgSspSdk
import film.FilmPlayerService
import player.api.Playable
import player.api.PlayerContainer

class FilmMgTvPlayStrategy(businessId: String, controlPanel: ControlPanel) :
    AbsMgTVPlayerStrategy(businessId, controlPanel) {

    companion object {
        private const val TAG = "FilmMgTvPlayStrategy"
    }

    private var wrapper: FilmMgTvPlayerStrategyWrapper? = null

    override fun bindPlayerView(playable: Playable, playView: PlayerContainer, isPlaying: Boolean) {
        if (playable is VideoDetailBean) {
            if (playable.videos != null) {
                val jumpText = playable.jumpText
                // An empty jump text becomes null, so the SDK receives null rather than an empty
                // string; when videos is null, setVipJumpText is not called at all.
                val text = if (jumpText.isNullOrEmpty()) null else playable.jumpText
                MgSspSdk.get().setVipJumpText(text)
            }

            // Runs for every VideoDetailBean, even one without videos, and uses 3 when no wrapper
            // is set or the model holds no value.
            playerPool.setRepeatModeFor(businessId, wrapper?.getCurrentResolution() ?: 3)
        }
    }

    override fun onInitResult(playable: Playable, success: Boolean) {
        if (playable is VideoDetailBean) {
            val callback = ServiceRouter.getService(IDetailService::class.java).detailCallback
            // Uses parentSid when it is present and falls back to sid otherwise.
            callback.onReady(playable.metadata?.parentSid ?: playable.metadata?.sid, playable)
        }
        // onReady has already fired even when init failed; only on failure is a PlayerError with
        // this code also sent through the wrapper's error path.
        if (!success) {
            wrapper?.onErrorCallback(
                PlayerError(
                    108611,
                    "mgtv init failed",
                    null
                )
            )
        }
    }

    override fun onInitError(
        playable: Playable,
        throwable: Exception,
        acceptFallback: ((Boolean) -> Boolean)?
    ) {
        FilmPlayerService().release()
        YoliLog.error(TAG, "onSDKInitError: $throwable")
    }

    override fun onInitStart(playable: Playable) {
        if (playable is VideoDetailBean) {
            val callback = ServiceRouter.getService(IDetailService::class.java).detailCallback
            callback.onShow(playable.metadata?.parentSid ?: playable.metadata?.sid, playable)
        }
    }

    override fun canDownload(playable: Playable): Boolean {
        return playable is VideoDetailBean && playable.localPlay()
    }

    override fun canPlay(
        playable: Playable,
        playView: PlayerContainer,
        policy: Boolean
    ): Boolean {
        // When policy is true, the base class checks must pass as well; when it is false, any
        // VideoDetailBean is accepted.
        return if (policy) {
            playable is VideoDetailBean && super.canPlay(playable, playView, policy)
        } else
            playable is VideoDetailBean
    }

    override fun supportsSourceType(sourceType: String): Boolean {
        return TextUtils.equals(sourceType, "mgmobile")
    }

    fun setWrapper(wrapper: FilmMgTvPlayerStrategyWrapper) {
        this.wrapper = wrapper
    }
}
