/*
 * Wraps a PlayerStrategy and adds local gating of play and pause requests. Members that are not
 * overridden here are forwarded to playerStrategy through Kotlin interface delegation. The
 * overrides call strategy methods, some with different names, such as setPriority calling
 * setPlayerType. requestPause, playIfNotPaused and onStateChange share four private flags. A
 * deferred pause or a state 5 makes playIfNotPaused return without playing, state 0 lifts the
 * block, and state 2 clears the pause-related flags. Errors reach the bound ErrorListener through
 * onErrorCallback until onDetached drops it.
 */
package com.heytap.longvideo.detail.player.strategynew

import com.heytap.browser.player.common.constant.Const
import com.heytap.browser.player.core.impl.mutiplayer.mutilplayercore.MultiPlayer
import com.heytap.browser.player.core.impl.mutiplayer.playerpool.PooledPlayer
import com.heytap.player.strategynew.PlayerStrategy
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.ControlPanel
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import logging.PLog
import app.video.VideoPlaybackStore
import playcontext.PlayContext
import player.api.Playable
import player.api.PlayerContainer
import app.media3.PlayerError

open class LongVideoPlayerStrategyWrapper(
    val context: PlayContext,
    val playerStrategy: PlayerStrategy
) : VideoPlaybackStore, ControlPanel by playerStrategy {

    // 当前是否为暂停状态
    private var paused: Boolean = false
    // 是否调用过 requestPause
    private var resumeRequested: Boolean = false
    // 是否处于播放被阻断状态（状态 5 时置位，状态 0 时清除）
    private var playbackBlocked: Boolean = false
    // 是否有待处理的播放请求（播放器尚未缓存时置位）
    private var pendingPlay: Boolean = false

    // 记录播放状态
    var isPaused: Boolean
        get() {
            return paused
        }
        set(value) {
            // Writing isPaused changes the same flag that playIfNotPaused checks, but it leaves
            // resumeRequested and pendingPlay as they are.
            paused = value
        }

    /**
     * Holds at most one listener: bindErrorListener replaces any earlier one and onDetached clears
     * it, so after detaching, errors are only logged.
     */
    var errorListener: ErrorListener? = null

    /**
     * The last state passed to onStateChange; it starts at 0 and is read here only for logging.
     */
    var playerState: Int = 0

    open fun onAttached() {
    }

    /**
     * A subclass that overrides this without calling super keeps its error listener after
     * detaching.
     */
    open fun onDetached() {
        errorListener = null;
    }

    /**
     * 请求暂停播放：
     * 若播放器处于活动状态且 resume 为 false，仅设置“本地暂停标志”；
     * 否则调用 pause(false) 并清除该标志。
     */
    open fun requestPause(resume: Boolean) {
        // This is set on both branches, so a later state 2 sees it even when the pause was carried
        // out at once.
        resumeRequested = true;
        // Example: active player and resume=false sets only paused=true and makes no pause call,
        // so the next playIfNotPaused is skipped.
        if (PlayerStrategyUtils.isPlayerActive(PlayControlPanel.getMultiPlayerControlPanel(), null) && !resume) {
            paused = true
        } else {
            // Pausing directly clears the local flag, so a following playIfNotPaused is gated only
            // by playbackBlocked.
            PlayControlPanel.getMultiPlayerControlPanel().pause(false)
            paused = false
        }
    }

    /**
     * 播放器尚未缓存时记录待处理的播放请求；
     * 否则仅在未被“本地暂停标志”或阻断状态拦截时提交播放。
     */
    open fun playIfNotPaused(playable: Playable?) {
        PLog.d(TAG, "isPaused: $paused state:$playerState");
        val playerManager = PlayControlPanel.getMultiPlayerControlPanel().playerManager
        // A null playable is looked up under an empty id.
        if (!playerManager.isCached(playable?.getPlayerId() ?: "")) {
            // Nothing in this class retries the play later; pendingPlay is read only when state 2
            // arrives.
            pendingPlay = true
            return
        }
        // Example: paused=false after state 5 gives playbackBlocked=true, so the call returns, and
        // unlike the uncached case no pendingPlay is recorded.
        val isPlayGated = paused || playbackBlocked
        if (isPlayGated) {
            return
        }
        playerManager.play(playable?.getPlayerId() ?: "")
        paused = false
    }

    /**
     * Only states 0, 2 and 5 change flags; any other value is just stored in playerState.
     */
    open fun onStateChange(playerState: Int) {
        when (playerState) {
            0 -> {
                playbackBlocked = false
            }

            2 -> {
                // 暂停期间有待处理的播放请求时保持暂停，随后清除各标志
                if (paused && resumeRequested && pendingPlay) {
                    PlayControlPanel.getMultiPlayerControlPanel().pause(true)
                }
                // All three flags are cleared on every state 2, whether or not the pause was
                // issued, so a deferred pause lasts for one state-2 transition at most.
                resumeRequested = false;
                pendingPlay = false
                paused = false;
            }

            5 -> {
                // Stays set through any other states until a state 0 arrives.
                playbackBlocked = true
            }
        }
        // The parameter shadows the field, so the field keeps the previous state while the when
        // block runs.
        this.playerState = playerState
    }

    /**
     * The log tag is the runtime class's simple name, so subclasses log under their own name; a
     * null info is passed on as is.
     */
    fun onErrorCallback(info: PlayerError?) {
        PLog.i(javaClass.simpleName, "onErrorCallback info: $info");
        errorListener?.onError(info)
    }

    /**
     * This overload has no businessId and calls the strategy's four-argument play.
     */
    open fun play(
        playable: Playable,
        minSize: Long,
        view: PlayerContainer,
        listener: ((Boolean) -> Boolean)? = null
    ) {
        playerStrategy.play(playable, minSize, view, listener)
    }

    fun bindErrorListener(listener: ErrorListener) {
        errorListener = listener
    }

    interface ErrorListener {
        fun onError(error: PlayerError?)
    }

    companion object {
        private const val TAG = "LongVideoPlayerStrategyWrapper"
    }

    override fun setPriority(@Const.PlayerType type: Int?, priority: Int) {
        playerStrategy.setPlayerType(type, priority)
    }

    /**
     * playIfNotPaused does not use this property; it reads playerManager from the shared
     * multi-player control panel.
     */
    override val playerManager: MultiPlayer
        get() = playerStrategy.getPlayerPool()

    override fun pauseAll() {
        playerStrategy.reset()
    }

    override fun preload(
        businessId: String,
        playable: Playable?,
        seekPosition: Long,
    ) {
        playerStrategy.preload(businessId, playable, seekPosition)
    }


    override fun releaseAll() {
        playerStrategy.clearAll()
    }

    /**
     * The answer comes from playerStrategy.hasPlayer, not from the paused or blocked flags kept
     * here.
     */
    override fun isPlaying(playerId: String): Boolean {
        return playerStrategy.hasPlayer(playerId)
    }

    override fun savePosition(videoId: String, position: Long) {
        playerStrategy.savePosition(videoId, position)
    }


    override fun setCacheSize(@Const.PlayerType type: Int) {
        playerStrategy.switchPlayerType(type)
    }

    override fun attachPlayer(playable: Playable?, playerContainer: PlayerContainer?) {
        playerStrategy.attachPlayer(playable, playerContainer)
    }

    override fun addPlayable(playable: Playable, businessId: String) {
        playerStrategy.addPlayable(playable, businessId)
    }

    override fun resetAll() {
        playerStrategy.resetAll()
    }

    override fun getPosition(videoId: String): Long {
        return playerStrategy.getPosition(videoId)
    }

    override fun playableFlag(playable: Playable?, callEnable: Boolean) {
        playerStrategy.setPlayableFlag(playable, callEnable)
    }

    override fun isPlayable(videoId: String): Boolean {
        return playerStrategy.isPlayable(videoId)
    }

    override fun pause(pause: Boolean) {
        playerStrategy.pause(pause)
    }

    override fun preplay(
        businessId: String,
        playable: Playable,
        minBufferingMs: Long,
        view: PlayerContainer,
        callback: ((Boolean) -> Boolean)?
    ) {
        playerStrategy.preplay(businessId, playable, minBufferingMs, view, callback)
    }

    override fun play(
        businessId: String,
        playable: Playable,
        minMs: Long,
        view: PlayerContainer,
        callback: ((PooledPlayer) -> Unit)?
    ) {
        playerStrategy.play(businessId, playable, minMs, view, callback)
    }

    override fun release() {
        playerStrategy.release()
    }

    override fun resume() {
        playerStrategy.resume()
    }

    override fun stopAllCache() {
        playerStrategy.stopAllCache()
    }

    override fun setPlayable(videoId: String, playable: Boolean) {
        playerStrategy.setPlayable(videoId, playable)
    }

    /**
     * A null source gives false; otherwise the wrapped strategy decides through
     * supportsSourceType.
     */
    fun isPlayerRegistered(source: String?): Boolean {
        return source?.let { playerStrategy.supportsSourceType(it) } ?: false
    }

}
