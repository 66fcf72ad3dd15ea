/*
 * Base strategy for playback through the Obrilor player manager. tryInitSdk awaits the
 * FilmPlayerService init and reports the outcome to onInitResult or onInitError; both hooks, like
 * onInitStart and bindPlayerView, are empty or only log here. createPlayCallback builds a
 * PlayCallback that captures one play request's arguments and forwards SDK events to open hooks
 * that do nothing unless a subclass overrides them. It also offers helpers for the login user id
 * and for the start position of high-light paid videos.
 */
package com.heytap.longvideo.framework.player.listplay.players

import android.text.TextUtils
import com.`milavia`.xm.Definition
import com.`milavia`.xm.ExtraInfo
import com.obrilor.playsdk.constant.FSError
import com.heytap.longvideo.framework.player.sources.obrilor.ObrilorPlayerManager
import com.heytap.player.strategynew.controlpanel.ControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import film.FilmPlayerService
import kotlinx.coroutines.rx2.await
import app.log4.YoliLog
import player.api.Playable
import player.api.PlayerContainer
import app.service.ServiceRouter

/**
 * Obrilor strategy base: SDK init goes through FilmPlayerServiceImpl, and SDK playback events are
 * routed to overridable hooks through createPlayCallback.
 */
abstract class AbsObriLorPlayerStrategy(
    businessId: String,
    controlPanel: ControlPanel
) : AbsBrandPlayerStrategy(businessId, controlPanel) {

    companion object {
        private const val TAG = "DefaultMgTVPlayerStrategy"
    }


    /**
     * Left empty, so the bind step of playInternal has no effect for these strategies unless a
     * subclass overrides it.
     */
    override fun bindPlayerView(playable: Playable, view: PlayerContainer, isPrePlay: Boolean) {
    }

    override fun onInitStart(playable: Playable) {
    }

    override fun onInitResult(playable: Playable, success: Boolean) {
    }

    override fun onInitError(
        playable: Playable,
        e: Exception,
        autoStart: ((Boolean) -> Boolean)?
    ) {
        YoliLog.warn(TAG, "onSDKInitError, playId:${playable.playerId} error:${e}")
    }


    abstract fun getBusinessKey(playable: Playable): String?

    abstract fun getSourceId(playable: Playable): String

    abstract fun getPlayUrl(playable: Playable): String?

    open fun onPlayFailed(
        fsError: FSError,
        playable: Playable,
        autoStart: ((Boolean) -> Boolean)?,
    ) {
    }

    open fun onUrlReceived(
        playView: PlayerContainer,
        playable: Playable,
        url: String?,
        info: ExtraInfo?,
        autoStart: ((Boolean) -> Boolean)?,
        isPrePlay: Boolean,
        startPosition: Long,
    ) {
    }

    open fun onDefinitionLoaded(
        list: List<Definition>,
        definition: Definition,
        playable: Playable,
    ) {
    }

    /**
     * Its result is passed to initObrilor on every tryInitSdk call.
     */
    abstract fun isNeedForceInitSdk2(): Boolean


    /**
     * 初始化 SDK，失败时回调 onInitError
     */
    override suspend fun tryInitSdk(playable: Playable, autoStart: ((Boolean) -> Boolean)?): Boolean {
        onInitStart(playable)
        // await suspends until the Rx source emits; an error it surfaces is caught below and
        // turned into false, which stops playInternal before binding.
        return try {
            val isInit =
                FilmPlayerService().initObrilor(isNeedForceInitSdk2()).await()
            onInitResult(playable, isInit)
            isInit
        } catch (e: Exception) {
            YoliLog.warn(TAG, "tryInitSdk mg init fail: $e")
            onInitError(playable, e, autoStart)
            false
        }
    }

    /**
     * 返回用户id
     */
    fun getUserId(): String {
        // A null or empty uid falls back to the literal "unknown", so callers always get a
        // non-empty string.
        return ServiceRouter.getService(IUniformLoginService::class.java).uid.takeIf {
            !it.isNullOrEmpty()
        } ?: "unknown"
    }

    /**
     * 设置高光付费模式下的播放位置
     */
    fun applyHighLightPayPosition(videoDetailBean: VideoDetailBean) {
        // Only the first entry of videos is read; unless its payStatus equals 2, startPosition is
        // left unchanged.
        val vipStatus = videoDetailBean.videos[0]?.metadata?.payStatus
        if (vipStatus != 2) return
        // An empty or null highLightVideoId also leaves startPosition unchanged.
        if (!TextUtils.isEmpty(videoDetailBean.highLightVideoId)) {
            val isHighLight = ObrilorPlayerManager.instance.isHighLight()
            // Both values are scaled by 1000 before they are added.
            val targetPos = (videoDetailBean.targetPos.toLong() * 1000)
            val windowPos = (videoDetailBean.windowWatchTime.toLong() * 1000)
            YoliLog.info(
                TAG, "updateHighLightPayPos video isHighLight : $isHighLight ,targetPos: $targetPos"
                        + " ,windowPos: $windowPos "
            )
            // Example: targetPos 30 and windowWatchTime 10 give 40000 when isHighLight is false,
            // and 10000 when it is true.
            videoDetailBean.startPosition = if (!isHighLight) (targetPos + windowPos) else windowPos
        }
    }

    /**
     * The returned object holds these arguments, so later SDK events reach the hooks with the same
     * request context; isPrePlay and startPosition are passed on only to onUrlReceived.
     */
    fun createPlayCallback(
        playable: Playable,
        view: PlayerContainer,
        autoStart: ((Boolean) -> Boolean)?,
        isPrePlay: Boolean,
        startPosition: Long
    ) = object : ObrilorPlayerManager.PlayCallback {
        override fun onDefinition(definitions: List<Definition>, definition: Definition) {
            onDefinitionLoaded(definitions, definition, playable)
        }

        override fun onFailed(error: FSError) {
            onPlayFailed(error, playable, autoStart)
        }

        override fun onReceiveUrl(url: String?, info: ExtraInfo?) {
            onUrlReceived(
                view,
                playable,
                url,
                info,
                autoStart,
                isPrePlay,
                startPosition
            )
        }
    }
}
