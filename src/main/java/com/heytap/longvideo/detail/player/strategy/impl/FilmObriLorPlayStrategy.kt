/*
 * Plays VideoDetailBean items from four source types through the ObrilorPlayerManager singleton,
 * with FilmObrilorPlayerStrategyWrapper holding the requested definition and receiving errors.
 * startPlayback passes ids, URL and definition to playMedia along with a callback. When the URL
 * arrives, the stream is handed to playerPool, and definitions loaded by the SDK are pushed back
 * to the wrapper. Init start, init result, play start and URL receipt are each reported to
 * IDetailService's detailCallback, keyed by the metadata's parentSid, falling back to sid.
 */
package com.heytap.longvideo.detail.player.strategy.impl

import android.text.TextUtils
import com.`milavia`.xm.Definition
import com.`milavia`.xm.ExtraInfo
import com.obrilor.playsdk.constant.FSError
import com.heytap.browser.player.common.model.PlayerDefinitionEntity
import com.heytap.longvideo.framework.player.listplay.players.AbsObriLorPlayerStrategy
import com.heytap.longvideo.framework.player.sources.obrilor.ObrilorPlayerManager
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.protocols.detail.IDetailService
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.ControlPanel
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import app.log4.YoliLog
import app.media3.PlayerError
import app.service.ServiceRouter
import player.api.Playable
import player.api.PlayerContainer

/**
 * 长视频funshion播放逻辑
 */
class FilmObriLorPlayStrategy(businessId:String, controlPanel: ControlPanel) : AbsObriLorPlayerStrategy(businessId, controlPanel) {

    /**
     * Set by FilmObrilorPlayerStrategyWrapper's init block; stays null until a wrapper is built,
     * so every use goes through a safe call and silently does nothing before then.
     */
    var wrapper: FilmObrilorPlayerStrategyWrapper? = null

    companion object {
        private const val TAG = "FilmObriLorPlayStrategy"
    }

    /**
     * Called on URL receipt; passes the series id to detailCallback.onProgress. The id is
     * parentSid if set, else sid, and null when metadata is null.
     */
    private fun recordPlayed(playable: Playable) {
        if (playable !is VideoDetailBean) {
            return
        }
        val id = playable.metadata?.let { it.parentSid ?: it.sid }
        ServiceRouter.getService(IDetailService::class.java).detailCallback.onProgress(id, playable)
    }

    /**
     * Called from startPlayback; forwards the bean to detailCallback.onExit, choosing the id the
     * same way as recordPlayed.
     */
    private fun recordPlayStarted(playable: Playable) {
        if (playable !is VideoDetailBean) {
            return
        }
        val id = playable.metadata?.let { it.parentSid ?: it.sid }
        ServiceRouter.getService(IDetailService::class.java).detailCallback.onExit(id, playable)
    }

    /**
     * Accepts exactly these four source-type values, compared case-sensitively.
     */
    override fun supportsSourceType(sourceType: String): Boolean =
        TextUtils.equals(sourceType, "huashi") || TextUtils.equals(sourceType, "senyu") ||
                TextUtils.equals(sourceType, "obrilor_lv") || TextUtils.equals(sourceType, "weidiou")

    /**
     * After the type and null-videos check, binding only refreshes the wrapper's definition from
     * the play model, so the next playMedia call sends that value.
     */
    override fun bindPlayerView(playable: Playable, playView: PlayerContainer, autoPlay: Boolean) {
        if (playable !is VideoDetailBean || playable.videos == null) {
            return
        }
        wrapper?.loadDefinition()
    }

    /**
     * detailCallback.onPrepare runs for every VideoDetailBean whether init succeeded or not; only
     * a failure goes to the wrapper, with the fixed code 108611.
     */
    override fun onInitResult(playable: Playable, success: Boolean) {
        if (playable is VideoDetailBean) {
            ServiceRouter.getService(IDetailService::class.java).detailCallback.onPrepare(
                playable.metadata?.let { it.parentSid ?: it.sid },
                playable
            )
        }
        if (!success) {
            wrapper?.onErrorCallback(PlayerError(108611, "obrilor init failed", null))
        }
    }

    /**
     * Init start is reported through detailCallback.onResume, with the same parentSid-then-sid id
     * rule.
     */
    override fun onInitStart(playable: Playable) {
        if (playable is VideoDetailBean) {
            ServiceRouter.getService(IDetailService::class.java).detailCallback.onResume(
                playable.metadata?.let { it?.parentSid ?: it?.sid },
                playable
            )
        }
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
        YoliLog.info(TAG, "obrilor play start: userid ${getUserId()}")
        recordPlayStarted(playable)
        // The definition falls back to 3 when no wrapper is attached. The callback carries the
        // view, block, autoPlay and start position so onUrlReceived gets them back.
        ObrilorPlayerManager.getInstance().playMedia(
            getBusinessKey(playable),
            getUserId(),
            getSourceId(playable),
            getPlayUrl(playable),
            createPlayCallback(playable, playView, block, autoPlay, startPosition),
            wrapper?.definition ?: 3,
            playable.highLightVideoId,
            playable.localPlay(),
            autoPlay
        )
    }

    /**
     * Only feature type 1 sends the first video's sourceAlbumId as the URL; other VideoDetailBeans
     * send an empty string and non-beans send null.
     */
    override fun getPlayUrl(playable: Playable): String? =
        if (playable is VideoDetailBean) {
            val metadata = playable.metadata
            if (metadata != null && metadata.featureType == 1) {
                playable.videos[0].mediaFile.sourceAlbumId
            } else {
                ""
            }
        } else {
            null
        }

    override fun getSourceId(playable: Playable): String =
        if (playable is VideoDetailBean) {
            playable.videos[0].mediaFile.sourceVideoId ?: ""
        } else {
            ""
        }

    /**
     * Keeps the wrapper's definition in step with the SDK's current one and reports the available
     * list. For example, an empty list with current definition 2 yields [2], while a list of 1, 2
     * and 3 yields [1, 2, 3] whatever the current value is.
     */
    override fun onDefinitionLoaded(list: List<Definition>, definition: Definition, playable: Playable) {
        YoliLog.info(TAG, "onFSDefinitionLoad  definition.mDefinition:${definition.mDefinition}, DefinitionList: $list ")
        if (wrapper?.definition != definition.mDefinition) {
            wrapper?.definition = definition.mDefinition
        }
        val resolutions = mutableListOf<Int>()
        if (list.isEmpty()) {
            resolutions.add(definition.mDefinition)
        } else {
            list.forEach {
                resolutions.add(it.mDefinition)
            }
        }
        // updateResolutions stores the list and the current definition in the play model, where
        // loadDefinition later reads the definition back.
        wrapper?.updateResolutions(resolutions.map { PlayerDefinitionEntity(it) }, definition.mDefinition)
        YoliLog.info(TAG, "resolutions: $resolutions; currentDefinition: $definition")
    }

    /**
     * The error goes to the wrapper first; the network panel is updated only while the network is
     * available, so offline failures leave it untouched.
     */
    override fun onPlayFailed(fsError: FSError, playable: Playable, block: ((Boolean) -> Boolean)?) {
        YoliLog.info(TAG, "onFSResLoadFailed load res fail code:${fsError.getErrorCode()} msg: ${fsError.getErrorMessage()}")
        wrapper?.onErrorCallback(PlayerError(fsError.errorCode, fsError.errorMessage, fsError.toString()))
        if (NetworkUtils.isNetworkAvailable()) {
            YoliLog.info(TAG, "onFSResLoadFailed load res failed show error vid:${playable.playerId}")
            PlayerStrategyUtils.updateNetworkPanel(PlayControlPanel.getInstance(), false)
        }
    }

    override fun onUrlReceived(
        playView: PlayerContainer,
        playable: Playable,
        playUrl: String?,
        extraInfo: ExtraInfo?,
        block: ((Boolean) -> Boolean)?,
        autoPlay: Boolean,
        startPosition: Long
    ) {
        // A null wrapper counts as a dead activity, so the URL is skipped; canPlay also runs the
        // base class checks.
        if (wrapper?.isActivityAlive() == true && playable is VideoDetailBean && canPlay(playable, playView, autoPlay)) {
            if (extraInfo != null) {
                // The media type is updated only when extra info arrives with the URL.
                ObrilorPlayerManager.getInstance().setMediaType(extraInfo.mediaType)
            }
            val isTrySee = ObrilorPlayerManager.getInstance().isTrySee()
            YoliLog.info(
                TAG,
                "obrilor load res success playUrl:" + playUrl + "  isTrySee:" + isTrySee + ", isHighLight:" +
                        ObrilorPlayerManager.getInstance().isHighLight() + " isOfflineDownload:" + extraInfo?.isOfflineDownload
            )
            // Steps run in order: apply the high-light pay position, report progress, set the URL
            // on the bean, then play.
            applyHighLightPayPosition(playable)
            recordPlayed(playable)
            playable.setUrl(playUrl)
            // The definition is set under the "bus_fs" key, while playWithView below uses
            // businessId.
            playerPool.setPlayDefinition("bus_fs", 0)
            YoliLog.debug(TAG, " start:${playable.getStartPosition()} resolution:${wrapper?.definition}")
            playerPool.playWithView(businessId, playable, playable.getStartPosition(), container = playView)
        } else {
            YoliLog.info(TAG, "onReceiveUrl skip for playable:" + playable.getPlayerId())
        }
    }

    /**
     * An empty string is used when the playable has no id.
     */
    override fun getBusinessKey(playable: Playable): String =
        playable.id ?: ""

    override fun isNeedForceInitSdk2(): Boolean = true

    override fun canPlay(playable: Playable, playView: PlayerContainer, autoPlay: Boolean): Boolean {
        return playable is VideoDetailBean && super.canPlay(playable, playView, autoPlay)
    }

}
