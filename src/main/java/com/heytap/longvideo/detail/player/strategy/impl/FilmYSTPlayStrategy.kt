/*
 * Plays "yst" long videos by first asking a web service for playback authorization, then passing
 * the result to the player pool. startPlayback gathers sid, vid, resolution, the replay flag and a
 * VIP string, and calls getAuth on an IO thread. On success it stores the auth bean in
 * AuthPlayManager, pushes the definition list to definitionCallback, and either plays the returned
 * URL or reports an error code. Every failure path ends in notifyError, which hands a PlayerError
 * to definitionCallback. The VIP and web services are created on first use and cached in fields.
 */
package com.heytap.longvideo.detail.player.strategy.impl

import android.text.TextUtils
import player.auth.AuthPlayManager
import com.heytap.browser.player.common.model.PlayerDefinitionEntity
import com.heytap.longvideo.detail.webservice.FilmDetailWebService
import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.longvideo.framework.player.bean.AuthPlayBean
import com.heytap.longvideo.framework.player.listplay.players.AbsBrandPlayerStrategy
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.player.strategynew.controlpanel.ControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import app.log4.YoliLog
import app.media3.PlayerError
import player.api.Playable
import player.api.PlayerContainer
import app.service.ServiceRouter

/**
 * 处理 yst 来源的长视频播放策略
 */
class FilmYSTPlayStrategy(businessId: String, controlPanel: ControlPanel) : AbsBrandPlayerStrategy(businessId, controlPanel) {
    /**
     * Created by getVipH5Url on first use and reused; stays null if ServiceRouter returns none.
     */
    private var vipService: IFilmVipService? = null
    private var webService: FilmDetailWebService? = null
    /**
     * Receives both the resolution list after auth and every PlayerError from notifyError; when
     * null, both are dropped.
     */
    var definitionCallback: FilmYSTPlayerStrategyWrapper? = null

    companion object {
        private const val TAG = "FilmYSTPlayStrategy"
    }

    override fun supportsSourceType(sourceType: String): Boolean {
        return TextUtils.equals(sourceType, "yst")
    }

    override fun canPlay(playable: Playable, playView: PlayerContainer, isSecondary: Boolean): Boolean {
        return playable is VideoDetailBean
    }

    /**
     * Returns the VIP service's getVipExpireTime value, or an empty string without a service;
     * startPlayback sends it as vipTypeName in the auth request.
     */
    private fun getVipH5Url(): String {
        if (vipService == null) {
            vipService = ServiceRouter.getService(IFilmVipService::class.java)
        }
        //获取用户VIP类型名称，用于鉴权请求
        return vipService?.getVipExpireTime() ?: ""
    }

    override fun bindPlayerView(playable: Playable, view: PlayerContainer, isSecondary: Boolean) {
    }

    override fun onInitError(playable: Playable, e: Exception, errorCallback: ((isSecondary: Boolean) -> Boolean)?) {
    }

    override fun onInitResult(playable: Playable, isSecondary: Boolean) {
    }

    override fun onInitStart(playable: Playable) {
    }

    /**
     * No SDK setup is done here, so initialization always reports success and the init callbacks
     * above stay empty.
     */
    override suspend fun tryInitSdk(playable: Playable, errorCallback: ((isSecondary: Boolean) -> Boolean)?): Boolean {
        return true
    }

    private fun getWebService(): FilmDetailWebService {
        if (webService == null) {
            webService = LongVideoDomains.getMainDomain().service(FilmDetailWebService::class.java)
        }
        return webService as FilmDetailWebService
    }

    override suspend fun startPlayback(
        playable: Playable,
        view: PlayerContainer,
        startPos: Long,
        isSecondary: Boolean,
        errorCallback: ((isSecondary: Boolean) -> Boolean)?
    ) {

        // Anything other than a VideoDetailBean returns without playing or reporting an error.
        var videoDetailBean = playable as? VideoDetailBean ?: return
        val sid: String = videoDetailBean.metadata?.sid ?: ""
        // Uses the first video's vid; this runs before the try block, so an empty list is not
        // reported through onAuthError.
        val vid = videoDetailBean.videos[0].metadata.vid
        val resolution = videoDetailBean.resolution
        val vipTypeName = getVipH5Url()
        val isReplay = videoDetailBean.isReplay
        YoliLog.info(TAG, "playYst vid:$vid, sid:$sid, resolution:$resolution, isReplay:$isReplay, userVipType: $vipTypeName")

        try {
            // The auth request is awaited on the IO dispatcher, then control resumes on the
            // caller's context with the response.
            val authBean = withContext(Dispatchers.IO) {
                getWebService().getAuth(sid, vid, resolution, isReplay, vipTypeName).await()
            }
            // A failed or empty auth response is logged and reported through onAuthError.
            if (authBean.isSuccess && (authBean.data != null)) {
                val authResult = authBean.data
                AuthPlayManager.authPlayBean = authResult
                // 设置清晰度列表
                updateDefinitions(authResult)
                // 播放
                handleAuthResult(view, videoDetailBean, authResult)
            } else {
                YoliLog.error(TAG, "yst authResult network error: ${authBean.ret}")
                onAuthError(videoDetailBean, Exception("yst authResult network error: ${authBean.ret}"))
            }
        } catch (throwable: Exception) {
            // Network failures and exceptions from the steps above, such as a non-numeric
            // definition, end here with code 6840005.
            onAuthError(videoDetailBean, throwable)
        }
    }

    private fun updateDefinitions(authResult: AuthPlayBean) {
        definitionCallback?.setResolutions(
            authResult.definitionList?.map {
                // Each definition string goes through toInt, so a non-numeric entry throws into
                // the catch block; a null list gives an empty list.
                PlayerDefinitionEntity(it.toInt())
            } ?: listOf(),
            authResult.curDefinition
        )
    }

    private fun handleAuthResult(
        view: PlayerContainer,
        videoDetailBean: VideoDetailBean,
        authResult: AuthPlayBean,
    ) {
        when (authResult.authResult) {
            // 1、2 为鉴权通过
            1, 2 -> {
                playAuthorized(view, videoDetailBean, authResult)
            }
            else -> {
                // 授权失败，执行外部回调
                val errorCode = authResult.authResult + 6800000
                // Codes other than 1 and 2 are offset by 6800000, e.g. authResult 3 gives error
                // 6800003, with that number as the message.
                notifyError(errorCode, errorCode.toString())
            }
        }
    }

    private fun playAuthorized(view: PlayerContainer,
                               videoDetailBean: VideoDetailBean,
                               authResult: AuthPlayBean) {
        videoDetailBean.setUrl(authResult.url)
        val startPosition: Long = videoDetailBean.startPosition
        // Playback uses the shared playerPool under key "bus_yst"; its definition is set to 0
        // before playWithView starts at the bean's startPosition.
        playerPool.setPlayDefinition("bus_yst", 0)
        YoliLog.info(TAG, "play start: $startPosition resolution:${authResult.curDefinition} auth: ${authResult.authResult}")
        playerPool.playWithView("bus_yst", videoDetailBean, startPosition, container = view)
    }

    /**
     * 授权信息加载失败，执行外部回调
     */
    private fun onAuthError(videoDetailBean: VideoDetailBean, throwable: Exception) {
        YoliLog.info(TAG, "getAuthResult error: $throwable")
        notifyError(6840005, throwable.toString())
    }

    /**
     * 调用设置的错误回调
     */
    private fun notifyError(what: Int, msg: String) {
        val playerError = PlayerError(what, msg, null)
        definitionCallback?.onErrorCallback(playerError)
    }
}
