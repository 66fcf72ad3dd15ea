/*
 * Holds a base playback strategy that passes the control-panel interface through to the given
 * controlPanel and keeps playback positions for each business in a map shared across the process.
 * Subclasses supply the real playback by overriding play, prePlay, bindPlayable, the lifecycle
 * hooks and canPlay, because the base versions of these are empty or generic. The inherited bind
 * and both play overloads that take a businessId are final and do nothing, so callers must go
 * through bindPlayable and the subclass play. The companion's init runs once, when the companion
 * is initialized: it registers a network observer and reads two flags from the shared player
 * state.
 */
package com.heytap.player.strategynew

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.video.util.ChannelSwitchManager
import com.heytap.browser.player.common.constant.Const
import com.heytap.browser.player.core.impl.mutiplayer.mutilplayercore.MultiPlayer
import com.heytap.browser.player.core.impl.mutiplayer.playerpool.PooledPlayer
import com.heytap.common.utils.NetworkObserver
import com.heytap.player.PlayerHolder
import com.heytap.player.strategynew.controlpanel.ControlPanel
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import app.common3.BuildFlags
import player.api.Playable as IPlayable
import player.api.PlayerContainer as IPlayerView
import app.media4.NoOpReporter
import app.video.VideoPlaybackStore

open class PlayerStrategy(
    val businessId: String,
    val controlPanel: ControlPanel,
) : ControlPanel by controlPanel, VideoPlaybackStore {
    /**
     * Final and empty: a bind call through the inherited interface never reaches the panel.
     * bindPlayable is the route that does, and it uses this strategy's own businessId.
     */
    final override fun bind(playable: IPlayable, businessId: String) {
    }

    open fun bindPlayable(playable: IPlayable) {
        controlPanel.bind(playable, businessId)
    }

    /**
     * 播放
     * */
    open fun play(playable: IPlayable, position: Long, view: IPlayerView, callback:((Boolean)->Boolean)? = null) {
    }

    /**
     * Empty by default. Subclasses may use it to prepare an item before the visible play call.
     */
    open fun prePlay(playable: IPlayable, position: Long, view: IPlayerView, callback: ((Boolean)->Boolean)? = null) {
    }

    @Deprecated("method not support", replaceWith = ReplaceWith("play(playable: IPlayable, position: Long, view: IPlayerView, callback: ((Boolean?) -> Boolean)? = null"))
    final override fun playLegacy(
        businessId: String,
        playable: IPlayable,
        position: Long,
        view: IPlayerView,
        callback: ((Boolean) -> Boolean)?
    ) {
        // Only debug builds report the call. Release builds return silently.
        if(BuildFlags.DEBUG) {
            NoOpReporter.report("method not support")
        }
    }
    /**
     * Final and empty: the pooled-player overload can never start playback, even in subclasses.
     */
    final override fun play(
        businessId: String,
        playable: IPlayable,
        position: Long,
        view: IPlayerView,
        callback: ((PooledPlayer) -> Unit)?
    ) {
    }

    open fun onDestroy() {}
    open fun onCreate() {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onStop() {}

    /**
     * The base strategy accepts every source type.
     */
    open fun supportsSourceType(sourceType: String): Boolean {
        return true
    }

    /**
     * Active means STARTED or RESUMED. A view with no lifecycle owner gives a null state and so
     * counts as inactive. The base check looks only at the view.
     */
    open fun isLifecycleActive(playable: IPlayable, playView: IPlayerView, checkSelfStatus: Boolean): Boolean {
        val state = playView.lifecycleOwner?.lifecycle?.currentState
        return state == Lifecycle.State.STARTED || state == Lifecycle.State.RESUMED
    }

    /**
     * Whether this strategy may play [playable] in [playView]: by default while the view's
     * lifecycle is active (see [isLifecycleActive]); the film strategies also check the type.
     */
    open fun canPlay(playable: IPlayable, playView: IPlayerView, flag: Boolean): Boolean {
        return isLifecycleActive(playable, playView, flag)
    }

    /**
     * Returns null when the view has no lifecycle owner, so callers must handle that case before
     * launching work in the scope.
     */
    fun lifecycleScopeOf(view: IPlayerView): LifecycleCoroutineScope? {
        return view.lifecycleOwner?.lifecycleScope
    }

    override fun attachView(playable: IPlayable?, view: IPlayerView?) {
        controlPanel.attachView(playable, view)
    }

    override fun recycle() {
        controlPanel.recycle()
    }

    override fun reset() {
        controlPanel.reset()
    }

    override fun preload(businessId: String, playable: IPlayable?, position: Long) {
        controlPanel.preload(businessId, playable, position)
    }

    /**
     * Empties the shared position map for every business, not only this one, and leaves the
     * control panel alone.
     */
    override fun clearAll() {
        PlayPositionCache.clear()
    }

    override fun pause(pause: Boolean) {
        controlPanel.pause(pause)
    }

    override fun release() {
        controlPanel.release()
    }

    override fun releasePlayable(playable: IPlayable?, hideView: Boolean) {
        controlPanel.releasePlayable(playable, hideView)
    }

    override fun resume() {
        controlPanel.resume()
    }

    /**
     * Returns 0 when nothing is stored for this businessId and videoId.
     */
    override fun getPosition(videoId: String): Long {
        return PlayPositionCache.getPosition(businessId, videoId)
    }

    /**
     * Empty ids are dropped here and again in setPosition.
     */
    override fun savePosition(videoId: String, position: Long) {
        if (videoId.isNotEmpty()) {
            PlayPositionCache.setPosition(businessId, videoId, position)
        }
    }

    override fun getPlayerPool(): MultiPlayer {
        return controlPanel.getPlayerPool()
    }

    /** The pool player, as the strategies name [getPlayerPool]. */
    val playerPool: MultiPlayer
        /**
         * The JvmName keeps the JVM getter from clashing with the getPlayerPool() method declared
         * above.
         */
        @JvmName("playerPool") get() = getPlayerPool()

    override fun setPlayerType(@Const.PlayerType playerType: Int?, delay: Int) {
        controlPanel.setPlayerType(playerType, delay)
    }

    override fun stopAllCache() {
        controlPanel.stopAllCache()
    }

    override fun switchPlayerType(@Const.PlayerType type: Int) {
        controlPanel.switchPlayerType(type)
    }

    override fun hasPlayer(playerId: String): Boolean {
        return controlPanel.hasPlayer(playerId)
    }

    /**
     * videoId is ignored. The answer comes from ChannelSwitchManager's global enabled state.
     */
    override fun isPlayable(videoId: String): Boolean {
        return PlayPositionCache.isPoolEnabled()
    }

    /**
     * videoId is ignored. value goes to setChannelMuted under this strategy's businessId.
     */
    override fun setPlayable(videoId: String, value: Boolean) {
        PlayPositionCache.setCacheEnabled(businessId, value)
    }

    companion object {

        const val TAG = "PlayerStrategy"
        /**
         * Both flags are assigned once in the companion init and never change after that.
         */
        private val hasPreloadFlag: Boolean
        private val hasCacheFlag: Boolean

        @JvmStatic
        val isPreloadFlagSet: Boolean
            get() {
                return hasPreloadFlag
            }

        @JvmStatic
        val isCacheFlagSet: Boolean
            get() {
                return hasCacheFlag
            }

        /** Whether the immersive detail feeds may prepare the next item before it settles. */
        @JvmStatic
        fun isPrePlayEnabled(): Boolean = PlayerHolder.player.getPlayerState().isImmersivePrePlayEnabled

        /**
         * A single map for the whole process, shared by all strategies and keyed first by
         * businessId and then by videoId.
         */
        object PlayPositionCache {
            @JvmField
            val cachePositionDataMap =
                mutableMapOf<String, MutableMap<String, Long>>()

            fun setPosition(
                businessId: String,
                videoId: String,
                position: Long
            ) {
                if (videoId.isEmpty()) {
                    return
                }
                // Replaces the whole inner map, so each businessId keeps only its latest video.
                // For example, setPosition("a","v1",10) followed by setPosition("a","v2",20)
                // leaves getPosition("a","v1") at 0.
                cachePositionDataMap[businessId] = mutableMapOf(videoId to position)
            }

            fun getPosition(businessId: String, videoId: String): Long =
                cachePositionDataMap[businessId]?.get(videoId) ?: 0

            fun clear() {
                cachePositionDataMap.clear()
            }

            fun isPoolEnabled(): Boolean {
                return ChannelSwitchManager.getInstance().isEnabled()
            }

            fun setCacheEnabled(businessId: String, value: Boolean) {
                ChannelSwitchManager.getInstance().setChannelMuted(businessId, value)
            }
        }

        @JvmStatic
        fun clearAllPositions() {
            PlayPositionCache.clear()
        }

        @JvmStatic
        fun initialize() {
        }

        @JvmStatic
        fun shutdown() {}

        init {
            NetworkObserver.getInstance()
                .registerObserver { mIsNetWorkActive, mNetType, mNetSubtype, mNetChange ->
                    if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                        PlayControlPanel.getInstance().setPlayerType(null, 1)
                    }
                }
            hasPreloadFlag = PlayerHolder.player.getPlayerState().isChannelPrePlayEnabled
            // The cache flag is true only when the player state returns a non-null cache config.
            hasCacheFlag = PlayerHolder.player.getPlayerState().cacheConfig() != null
        }
    }

}
