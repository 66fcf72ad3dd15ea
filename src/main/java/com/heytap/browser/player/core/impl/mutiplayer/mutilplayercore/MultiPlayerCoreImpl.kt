/*
 * Implements MultiPlayer on top of a lazily built pool of PlayerItem objects, one per loaded
 * Playable. playItem and playWithView first look up the pooled item for the same Playable.
 * isShouldResumePlay then decides whether that item can be resumed in place or must be dropped, in
 * which case the pool loads the playable with focus. preplay loads without focus. Most other
 * members forward to the pool's focused item and return fixed defaults when nothing is focused.
 * The cache manager and audio manager are created eagerly and handed to the preload pool and the
 * item pool. The two listener lists are passed by reference to group wrappers when the pool is
 * first built.
 */
package com.heytap.browser.player.core.impl.mutiplayer.mutilplayercore

import android.content.Context
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import android.view.ViewGroup
import listener.CacheManager as PlayerCache
import com.heytap.browser.player.common.ad.IAdPlayerListener
import com.heytap.browser.player.common.constant.Const
import com.heytap.browser.player.common.model.PlayerDefinitionEntity
import com.heytap.browser.player.core.impl.AudioPlayManager
import com.heytap.browser.player.core.impl.CacheManager
import com.heytap.browser.player.core.impl.PreloadDispatcher
import com.heytap.browser.player.core.impl.mgtv.MgtvDlnaImpl
import com.heytap.browser.player.core.impl.mutiplayer.playerpool.MultiPlayerItemsPoolFactory
import com.heytap.browser.player.core.impl.mutiplayer.playerpool.PlayerItem
import com.heytap.browser.player.core.impl.mutiplayer.playerpool.PlayerItemsPool
import config.MultiPlayerConfig
import app.dlna2.DlnaPlayer
import config6.PlayerConfigKeys
import logging.PlayerLog
import app.media3.DlnaPreparedBean
import player.api.PlayQueue
import player.api.Playable
import player.api.PlaybackFactory
import player.api.PlayerContainer
import player.api.PlayerListener2
import player.api.TrackerCallback
import player.api.ViewBinder
import player.preload.MultiPlayerPreloadPool
import app.media4.NoOpReporter
import app.media4.PlayerConfigReader
import app.log2.MapUtils.safeGet
import utils.desc

/**
 * 多播放器核心实现，通过播放器池管理多个播放器实例
 */
class MultiPlayerCoreImpl(
    private val multiPlayerConfig: MultiPlayerConfig,
    private val context: Context
) : MultiPlayer {

    companion object {
        private const val TAG = "PlayerCore_MultiPlayerCore"
    }

    /**
     * Registered player listeners; the same list object is handed to PlayerListenerGroup when the
     * pool is created, and addPlayerListener skips a listener already present.
     */
    private val listeners: MutableList<PlayerListener2> = ArrayList()
    /**
     * Ad listeners handed to AdPlayerListenerGroup; unlike the player list, addAdPlayerListener
     * does not check for duplicates, so one listener can be added twice.
     */
    private val adListeners: MutableList<IAdPlayerListener> = ArrayList()
    /**
     * Built from three parts of the config; getStats and stopAllCache go through this same
     * instance, and the preload pool receives it as well.
     */
    private val cacheManager: PlayerCache =
        CacheManager(multiPlayerConfig.cacheConfig(), multiPlayerConfig.configMap(), multiPlayerConfig.cacheOptions())
    private val audioPlayManager: AudioPlayManager = AudioPlayManager(context)

    /**
     * Shared by play2, which preloads directly, and by the item pool, which receives it when the
     * pool is built.
     */
    private val preloadManager =
        MultiPlayerPreloadPool(
            multiPlayerConfig,
            cacheManager
        )
    /**
     * Built on first access through playerItemsPool. The listener groups are attached only here,
     * once, so they wrap the lists that exist at that moment.
     */
    private val playerItems by lazy {
        MultiPlayerItemsPoolFactory(context, multiPlayerConfig).createPool(preloadManager, audioPlayManager).apply {
            setPlayerListener(PlayerListenerGroup(listeners))
            setAdPlayerListener(AdPlayerListenerGroup(adListeners))
        }
    }


    /**
     * Matches by Playable equality and returns the first match, or null when the pool has no item
     * for it.
     */
    private fun findPlayerItem(playable: Playable): PlayerItem? =
        playerItemsPool.getPlayerItems().firstOrNull { it.playable == playable }

    /**
     * Returns true only when the pooled item for the playable can be resumed with the given or
     * existing container. Each rejecting branch also evicts that item through removeAndFocusLast,
     * which may receive null when no item was found. The one exception is an item in state 4,
     * which stays pooled. The checks run in order: caller veto, container mismatch, missing
     * container, surface-type mismatch, then player state.
     */
    private fun isShouldResumePlay(
        businessId: String,
        preventResume: Boolean,
        playerItem: PlayerItem?,
        view: PlayerContainer?
    ): Boolean {
        if (preventResume) return false
        // A different container was supplied than the one the item is bound to, so the old item
        // cannot be reused for it.
        if (view != null && playerItem?.getPlayerView() != null && view != playerItem.getPlayerView()) { // playerView不为null且与新playerView不相同
            PlayerLog.info(TAG, "isShouldResumePlay false, for view not match")
            playerItemsPool.removeAndFocusLast(playerItem)
            return false
        }
        // playItem passes a null view; the pooled item's own container is used then, and an item
        // without any container is removed so playItem goes through loadWithFocus.
        if (view == null && playerItem?.getPlayerView() == null) {
            PlayerLog.info(TAG, "isShouldResumePlay false, for view's surfaceType is null")
            playerItemsPool.removeAndFocusLast(playerItem)
            return false
        }
        // Uses the supplied container when present, otherwise the item's own; a null result means
        // no surface type can be determined.
        val newSurfaceType = (view ?: playerItem?.getPlayerView())?.getSurfaceTypeByPlayView()
        if (newSurfaceType == null) {
            PlayerLog.info(TAG, "isShouldResumePlay false, for view's surfaceType is null")
            playerItemsPool.removeAndFocusLast(playerItem)
            return false
        } else {
            // The business's configured surface type. The comparison only counts when both values
            // are positive. For example, new 1 against configured 2 is rejected, while new 1
            // against configured 0 passes on to the state check.
            val oldSurfaceType = PlayerConfigReader.readIntConfig(multiPlayerConfig.configMap(), businessId)

            if (newSurfaceType > 0 && oldSurfaceType > 0 && newSurfaceType != oldSurfaceType) {
                PlayerLog.info(
                    TAG,
                    "isShouldResumePlay false, for view's surfaceType" +
                            ":$newSurfaceType, " +
                            "business's surfaceType: $oldSurfaceType"
                )
                playerItemsPool.removeAndFocusLast(playerItem)
                return false
            }
        }
        // States up to 3 are resumable. For example, state 2 gives true and state 5 gives false,
        // with the item evicted. State 4 gives false but leaves the item in the pool, and a null
        // item gives false and calls removeAndFocusLast with null.
        val ret = playerItem != null && playerItem.state <= 3
        if (ret.not()) {
            PlayerLog.info(TAG, "isShouldResumePlay false, for player is null or playerState > PAUSED")
            if (playerItem != null && playerItem.state == 4) {
            } else {
                playerItemsPool.removeAndFocusLast(playerItem)
            }
        }
        return ret
    }

    /**
     * 获取是否可以进行播放。说明：未走到最终的播放
     */
    private fun isPlayerPrepared(playerItem: PlayerItem?): Boolean {
        // Stricter than the resume check. An item in state 3 passes isShouldResumePlay but fails
        // here, so the callers send it to startPlayback instead of prepareForPlay.
        return playerItem != null && playerItem.state <= 2
    }

    /**
     * 如果playerItems集合中存在playerView与新remove的playerView相同的player, 就remove之前的player
     */
    private fun removeSamePlayerViewPlayer(view: PlayerContainer?) {
        // Finds the first item bound to the same container. A null view matches an item with no
        // container. When nothing matches, removeAndFocusLast receives null.
        val samePlayerViewPlayer = playerItemsPool.getPlayerItems().firstOrNull {
            it.getPlayerView() == view
        }
        PlayerLog.info(TAG, "play: remove samePlayerViewPlayer if not null = ${samePlayerViewPlayer.desc()}")
        playerItemsPool.removeAndFocusLast(samePlayerViewPlayer)
    }

    /**
     * Every access goes through here, so the first use of any pool-backed member triggers the lazy
     * pool creation above.
     */
    private val playerItemsPool: PlayerItemsPool
        get() {
            return playerItems
        }

    /**
     * Exposed as playQueue.
     */
    private val playerFactoryImpl
        get() = PreloadDispatcher.instance


    /**
     * 单实例，会复用player，播放，不需要传入view
     *
     * @param businessId 播放业务id
     * @param playable   待播放动态
     * @param position   播放位置
     * @param preventResume 阻止恢复播放
     */
    override fun playItem(
        businessId: String,
        playable: Playable,
        position: Long,
        preventResume: Boolean
    ) {
        // Steps: resolve the player type for the business, find the pooled item, decide on
        // resuming with no container, record that decision on the playable, then resume or load.
        val playerType = PlayerConfigReader.playerTypeFor(multiPlayerConfig.configMap(), businessId)
        val playerItem = findPlayerItem(playable)
        val isShouldResumePlay =
            isShouldResumePlay(businessId, preventResume, playerItem, null)
        // Set before any start call so trackers reading the playable see whether this start is a
        // resume.
        playable.multiPlayerTrackerParams.isStartForResumedPlay = isShouldResumePlay
        PlayerLog.info(
            TAG,
            "play: businessId = $businessId, playerId: ${playable.playerId}, position = $position" +
                    ", playerType = $playerType" +
                    ", isShouldResumePlay = $isShouldResumePlay" +
                    ",playState = ${playerItem?.state}" +
                    ", player = ${playerItem.desc()}"
        )
        // Resume path. An item at state 2 or below is prepared; an item at state 3 is started with
        // its own playerId.
        if (isShouldResumePlay) {
            if (isPlayerPrepared(playerItem)) {
                playerItem?.prepareForPlay()
            } else {
                playerItem?.startPlayback(true, playerItem.playerId)
            }
        } else {
            // A fresh focused load is not a pre-play, which clears any true value left on the
            // playable by an earlier preplay.
            playable.multiPlayerTrackerParams.isStartForPrePlay = false
            playerItemsPool.loadWithFocus(businessId, playerType, playable, position)
        }
    }

    /**
     * 预播放
     *
     * @param playable     待预播放动态
     * @param position     播放位置
     */
    override fun preplay(
        businessId: String,
        playable: Playable,
        position: Long,
        view: PlayerContainer?,
        callback: ((PlayerItem) -> Unit)?
    ) {
        // Marks the playable as pre-played before loading. The pool loads it without taking focus
        // and reports the item to the callback.
        playable.multiPlayerTrackerParams.isStartForPrePlay = true
        val playerType = PlayerConfigReader.playerTypeFor(multiPlayerConfig.configMap(), businessId)
        PlayerLog.info(
            TAG,
            "preplay: businessId = $businessId, playerId: ${playable.playerId}," +
                    " position = $position, playerType = $playerType," +
                    " view = ${view.desc()}"
        )
        playerItemsPool.loadWithoutFocus(businessId, playerType, playable, position, view, callback)
    }

    /**
     * 添加播放器监听
     */
    override fun addPlayerListener(listener: PlayerListener2) {
        // Skips a listener that is already registered, so each PlayerListener2 is notified at most
        // once.
        if (listeners.contains(listener)) {
            return
        }
        listeners.add(listener)
    }

    /**
     * 获取playable对应播放器的TrackerCallback
     */
    override fun getControllerFor(playable: Playable?): TrackerCallback? {
        // Looks up by playerId rather than by Playable equality. It tries the focused item first,
        // then the first pooled item with the same id; a null playable always uses the focused
        // item. Returns null when no item matches.
        val playerItem = if (playable != null) {
            if (playerItemsPool.focusedPlayerItem?.playerId != playable.playerId) {
                playerItemsPool.getPlayerItems().firstOrNull {
                    it.playerId == playable.playerId
                }
            } else {
                playerItemsPool.focusedPlayerItem
            }
        } else {
            playerItemsPool.focusedPlayerItem
        }
        return playerItem?.getControllerFor(playable)
    }

    /**
     * 播放vid
     */
    override fun startPlayback(isUser: Boolean, playerId: String) {
        // When no pooled item has this playerId, the focused item's play() is called instead, and
        // isUser is not used.
        val playerItem = playerItemsPool.getPlayerItems().firstOrNull {
            it.playerId == playerId
        }
        if (playerItem == null) {
            playerItemsPool.focusedPlayerItem?.play()
            return
        }
        PlayerLog.info(
            TAG,
            "play: isUser = $isUser" +
                    ", playerId = $playerId, playerItem = ${playerItem.desc()}"
        )
        playerItem.startPlayback(isUser, playerId)
    }

    /**
     * 释放全部播放器
     */
    override fun pauseAll() {
        PlayerLog.info(TAG, "releaseAll")
        playerItemsPool.releaseAll()
    }

    /**
     * 是否已经在播放器池里
     */
    override fun isCached(playerId: String): Boolean {
        // Membership is by playerId only, and the result is logged on every call.
        val isInPlayerPool = playerItemsPool.getPlayerItems().any {
            it.playerId == playerId
        }
        PlayerLog.info(TAG, "isInPlayerPool: playerId = $playerId, result = $isInPlayerPool")
        return isInPlayerPool
    }

    /**
     * 释放焦点播放器
     */
    override fun resumeAll() {
        PlayerLog.info(TAG, "releaseFocus")
        playerItemsPool.releaseFocusedItem()
    }

    /**
     * dlna config 配置. 支持mgtv,sh两种渠道的dlna
     */
    override fun onDlnaPrepared(dlnaPreparedBean: DlnaPreparedBean) {
        // A new DLNA player object is built on each call, chosen by the bean's type. The !! on vid
        // or videoId throws when the bean lacks it, and any other type throws a RuntimeException.
        when (dlnaPreparedBean.type) {
            "mgtv" -> {
                MgtvDlnaImpl(context).loadVideoByVid(
                    dlnaPreparedBean.vid()!!, dlnaPreparedBean.sceneType(),
                    dlnaPreparedBean.actionCallback(), dlnaPreparedBean.brandInfo()
                )
            }

            "sh" -> {
                // The second constructor argument is the string stored in the config map under
                // SH_DLNA_KEY.
                DlnaPlayer(
                    context,
                    safeGet(
                        multiPlayerConfig.configMap(),
                        PlayerConfigKeys.SH_DLNA_KEY,
                        String::class.java,
                        ""
                    )
                ).loadVideoById(
                    dlnaPreparedBean.videoId()!!, dlnaPreparedBean.playType(), dlnaPreparedBean.actionCallback(),
                    dlnaPreparedBean.brandInfo()
                )
            }

            else -> {
                throw RuntimeException("plz set dlna type")
            }
        }
    }

    /**
     * 单实例，会复用player，播放，重新传入新的playerView
     *
     * @param businessId 播放业务id
     * @param playable   待播放动态
     * @param position   播放位置
     *
     * @param view       播放指定view,不会使用复用的view
     */
    override fun playWithView(
        businessId: String,
        playable: Playable,
        position: Long,
        preventResume: Boolean,
        view: PlayerContainer
    ) {
        // Same flow as playItem, but the resume check also compares containers. When not resuming,
        // any other item bound to this view is evicted before the focused load, so two pooled
        // items never share the container. The same-view eviction runs after isShouldResumePlay,
        // which may already have evicted the playable's own item.
        val playerType = PlayerConfigReader.playerTypeFor(multiPlayerConfig.configMap(), businessId)
        val playerItem = findPlayerItem(playable)
        val isShouldResumePlay = isShouldResumePlay(businessId, preventResume, playerItem, view)
        if (!isShouldResumePlay) {
            removeSamePlayerViewPlayer(view)
        }
        playable.multiPlayerTrackerParams.isStartForResumedPlay = isShouldResumePlay
        PlayerLog.info(
            TAG,
            "play: businessId = $businessId, playerId: ${playable.playerId}, position = $position" +
                    ", playerType = $playerType" +
                    ", isShouldResumePlay = $isShouldResumePlay" +
                    ", player = ${playerItem.desc()}" +
                    ", playState = ${playerItem?.state}" +
                    ", view = ${view.desc()}"
        )
        if (isShouldResumePlay) {
            if (isPlayerPrepared(playerItem)) {
                playerItem?.prepareForPlay()
            } else {
                playerItem?.startPlayback(true, playerItem.playerId)
            }
        } else {
            playable.multiPlayerTrackerParams.isStartForPrePlay = false
            playerItemsPool.loadWithFocus(businessId, playerType, playable, position, view)
        }
    }

    /**
     * Unlike the other setters, this goes to every pooled item; each one receives the playerId.
     */
    override fun setVolumeFor(playerId: String?, volume: Float) {
        playerItemsPool.getPlayerItems().forEach {
            it.setVolumeFor(playerId, volume)
        }
    }

    /**
     * 获取播放队列
     */
    override val playQueue: PlayQueue
        get() = playerFactoryImpl


    /**
     * Null when nothing is focused or the focused item has no list.
     */
    override val definitionList: List<PlayerDefinitionEntity>?
        get() = playerItemsPool.focusedPlayerItem?.definitionList

    override fun removeAdPlayerListener(listener: IAdPlayerListener) {
        adListeners.remove(listener)
    }

    /**
     * No duplicate check, so a listener added twice is held twice and one remove call removes only
     * one entry.
     */
    override fun addAdPlayerListener(listener: IAdPlayerListener) {
        adListeners.add(listener)
    }

    /**
     * Bypasses the item pool and hands the request to the preload pool only.
     */
    override fun play2(businessId: String?, playable: Playable?, position: Long, duration: Long) {
        preloadManager.preload(businessId, playable, position, duration)
    }

    /**
     * Asks only the focused item, passing the id through; returns 1.0f when nothing is focused.
     */
    override fun getPlaySpeedFor(playerId: String?): Float {
        return playerItemsPool.focusedPlayerItem?.getPlaySpeedFor(playerId) ?: 1.0f
    }

    override fun getPlayerState(): MultiPlayerConfig = multiPlayerConfig

    override fun removePlayerListener(listener: PlayerListener2) {
        listeners.remove(listener)
    }

    override val lastPosition: Long get() {
        // 0 when nothing is focused; the other position and duration getters below use the same
        // default.
        return playerItemsPool.focusedPlayerItem?.lastPosition ?: 0
    }

    /**
     * 按播放器类型释放播放器
     * @param playerType 播放器类型
     * @param position 播放器位置
     */
    override fun releaseByPlayerType(@Const.PlayerType playerType: Int?, position: Int) {
        playerItemsPool.trimToCount(playerType, position)
    }

    override fun setPlayerView(view: PlayerContainer?) {
        playerItemsPool.focusedPlayerItem?.setPlayerView(view)
    }

    /**
     * 当前播放状态
     */
    override val state: Int get() {
        // 4 when nothing is focused. isShouldResumePlay treats 4 as not resumable but keeps the
        // item in the pool.
        return playerItemsPool.focusedPlayerItem?.state ?: 4
    }

    /**
     * Returns the cache manager created at construction.
     */
    override fun getStats(): PlayerCache = cacheManager

    override fun clearVideoSurface() {
        playerItemsPool.focusedPlayerItem?.clearVideoSurface()
    }

    override fun clearVideoSurfaceView(view: SurfaceView?) {
        playerItemsPool.focusedPlayerItem?.clearVideoSurfaceView(view)
    }

    override fun clearVideoTextureView(view: TextureView?) {
        playerItemsPool.focusedPlayerItem?.clearVideoTextureView(view)
    }

    override val playerId: String?
        get() = playerItemsPool.focusedPlayerItem?.playerId

    override fun setScaleModeFor(playerId: String?, scaleMode: Int) {
        playerItemsPool.focusedPlayerItem?.setScaleModeFor(playerId, scaleMode)
    }

    override fun getPlayerId2(): String? {
        return playerItemsPool.focusedPlayerItem?.getPlayerId2()
    }

    override fun unbindContainer(group: ViewGroup?) {
        playerItemsPool.focusedPlayerItem?.unbindContainer(group)
    }

    override val bufferedPosition: Long get() {
        return playerItemsPool.focusedPlayerItem?.bufferedPosition ?: 0
    }

    override val currentPosition: Long get() {
        return playerItemsPool.focusedPlayerItem?.currentPosition ?: 0
    }

    override val duration: Long get() {
        return playerItemsPool.focusedPlayerItem?.duration ?: 0
    }

    override val playSpeed: Float get() {
        return playerItemsPool.focusedPlayerItem?.playSpeed ?: 1.0f
    }

    override val playSpeedList: FloatArray? get() {
        return playerItemsPool.focusedPlayerItem?.playSpeedList
    }

    override val playable: Playable? get() {
        return playerItemsPool.focusedPlayerItem?.playable
    }

    override val playerType: Int get() {
        // 1 when nothing is focused.
        return playerItemsPool.focusedPlayerItem?.playerType ?: 1
    }

    override fun getPlayerView(): PlayerContainer? {
        return playerItemsPool.focusedPlayerItem?.getPlayerView()
    }

    override val repeatMode: Int get() {
        // -1 when nothing is focused, as for volume below.
        return playerItemsPool.focusedPlayerItem?.repeatMode ?: -1
    }

    override val volume: Float get() {
        return playerItemsPool.focusedPlayerItem?.volume ?: -1f
    }

    override fun setPlayDefinition(playerId: String?, definition: Int) {
        playerItemsPool.focusedPlayerItem?.setPlayDefinition(playerId, definition)
    }

    /**
     * Acts on every pooled item of the type, not just the focused one.
     */
    override fun stopByPlayerType(@Const.PlayerType playerType: Int) {
        playerItemsPool.stopAllOfPlayerType(playerType)
    }

    override fun isReady(): Boolean {
        return playerItemsPool.focusedPlayerItem?.isReady() ?: false
    }

    /**
     * Does nothing.
     */
    @Deprecated("use releaseAll instead")
    override fun resetPlayer() {}

    override fun bindContainer(group: ViewGroup?) {
        playerItemsPool.focusedPlayerItem?.bindContainer(group)
    }

    override fun setPlayerCallback(policy: PlaybackFactory) {
        // The policy argument is ignored; the call only reports through NoOpReporter.
        NoOpReporter.report("policy应该由MultiPlayerConfig配置")
    }

    override fun onActivityStart(isForeground: Boolean) {
        playerItemsPool.focusedPlayerItem?.onActivityStart(isForeground)
    }

    override fun onActivityStop() {
        playerItemsPool.focusedPlayerItem?.onActivityStop()
    }

    override fun onContainerSizeChange() {
        playerItemsPool.focusedPlayerItem?.onContainerSizeChange()
    }

    override fun cancelPlayback() {
        // Only gives up audio focus through the shared AudioPlayManager; no player item is
        // touched.
        audioPlayManager.releaseAudioFocus()
    }

    override fun pause(force: Boolean) {
        playerItemsPool.focusedPlayerItem?.pause(force)
    }

    override fun getBufferPercent(): Int {
        return playerItemsPool.focusedPlayerItem?.getBufferPercent() ?: 0
    }

    /**
     * Does nothing.
     */
    @Deprecated("use releaseAll instead")
    override fun release() {
    }

    override fun replay() {
        playerItemsPool.focusedPlayerItem?.replay()
    }

    override fun setPlaySpeedFor(playerId: String?, speed: Float) {
        playerItemsPool.focusedPlayerItem?.setPlaySpeedFor(playerId, speed)
    }

    override fun seekTo(position: Long) {
        playerItemsPool.focusedPlayerItem?.seekTo(position)
    }

    override fun setVideoSurface(surface: Surface?) {
        playerItemsPool.focusedPlayerItem?.setVideoSurface(surface)
    }

    override fun setVideoSurfaceView(view: SurfaceView?) {
        playerItemsPool.focusedPlayerItem?.setVideoSurfaceView(view)
    }

    override fun setVideoTextureView(view: TextureView?) {
        playerItemsPool.focusedPlayerItem?.setVideoTextureView(view)
    }

    override fun stop() {
        playerItemsPool.focusedPlayerItem?.stop()
    }

    override fun stopAllCache() {
        // Reaches the same cache manager through getStats.
        getStats().stopAllCache()
    }

    override fun setDefinitionFor(playerId: String?, definition: Int) {
        playerItemsPool.focusedPlayerItem?.setDefinitionFor(playerId, definition)
    }

    override val renderer: ViewBinder? get() {
        return playerItemsPool.focusedPlayerItem?.renderer
    }

    override fun isPaused(): Boolean {
        return playerItemsPool.focusedPlayerItem?.isPaused() ?: false
    }

    override fun setRepeatModeFor(playerId: String?, mode: Int) {
        playerItemsPool.focusedPlayerItem?.setRepeatModeFor(playerId, mode)
    }

    override fun setPlayerListener(listener: TrackerCallback?) {
        playerItemsPool.focusedPlayerItem?.setPlayerListener(listener)
    }

    fun isFocusPlayer(): Boolean {
        // Always throws NotImplementedError.
        throw NotImplementedError("Multi player not support isFocusPlayer")
    }
}
