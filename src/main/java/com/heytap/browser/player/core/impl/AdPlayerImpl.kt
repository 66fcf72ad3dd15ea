/*
 * Drives ad video playback through one lazily created player record that is reused across plays
 * and stopped, not released, between them. `play` and `playInView` stop the current record and
 * then run the private `startPlayback`, which stores the business id, creates the record if
 * needed, attaches listeners and hands the player a new session built by the playback policy. The
 * record, the bound view, the business id and the tracker callback are shared state that every
 * public call reads. Audio focus is requested on each start, and focus loss or an output change
 * pauses playback. `release` stops the player, drops focus, releases the record and unbinds the
 * view.
 */
package com.heytap.browser.player.core.impl

import android.content.Context
import android.text.TextUtils
import android.view.TextureView
import app.log2.LogHelper
import app.log2.MapUtils
import app.log2.ObjectFormatter
import app.media4.PlayUrlInterceptor
import app.media4.PlayerConfigReader
import app.player5.PlayerFactoryParam
import com.heytap.browser.player.common.PlayerConfig
import player.api.Converter2
import player.api.PlaybackFactory
import player.api.Playable
import player.api.PlayerContainer
import player.api.PlayerListener2
import player.api.TrackerCallback
import player.api.VideoPlayer
import config6.PlayerConfigKeys

class AdPlayerImpl(
    context: Context,
    playerFactory: Converter2<VideoPlayer, PlayerFactoryParam>,
    config: PlayerConfig?
) : BasePlayer2() {
    private val appContext: Context = context.applicationContext
    /**
     * One parameter object is reset and reused for each record creation instead of being allocated
     * per player.
     */
    private val holderFactory = PlayerFactoryParam()
    private val playerFactory: Converter2<VideoPlayer, PlayerFactoryParam>
    private val config: PlayerConfig?
    private val eventDispatcher = PlayerListenerDispatcher(this)
    private val audioManager = AudioPlayManager(appContext)
    private var policy: PlaybackFactory = PlaybackPolicy(appContext)

    @Volatile
    private var inited = false

    @Volatile
    private var playerHolder: PlayerRecord? = null
    private var playerView: PlayerContainer? = null
    private var pausedForFocus = false
    private var listener: TrackerCallback? = null
    private var businessId: String? = null

    /**
     * 尝试初始化player, 只能初始化一次.
     */
    init {
        this.playerFactory = playerFactory
        this.config = config
        // A new instance always starts with `inited` false, so construction registers the error
        // handler once and then marks the player initialized.
        if (inited) {
            LogHelper.warnWhen(true, "PlayerCore", TAG, "player has inited, duplicate call init method")
        } else {
            registerErrorListener()
            inited = true
        }
    }

    private fun attachListeners(player: VideoPlayer?) {
        if (player == null) return
        // Both listeners are reattached on every start, so a reused player always reports to this
        // instance's dispatcher and its current tracker callback.
        player.setPlayStateListener(eventDispatcher)
        player.setPlayerListener(listener)
    }

    private fun createHolder(): PlayerRecord {
        // `playerId` returns `businessId`, so the caller must set the business id before this
        // runs; `startPlayback` does this.
        val playerType = PlayerConfigReader.readPlayerType(config, playerId)
        // Locking on the class serializes record creation across all instances, not just this one.
        synchronized(
            PlayerRecord::class.java
        ) {
            return PlayerRecord.create(
                playerFactory,
                holderFactory.reset(playerId, playerType, config)
            )
        }
    }

    private fun getOrCreateConfig(busId: String?): PlayerConfig {
        var busId = busId
        // An empty id falls back to the current business id. For example, if `busId` is "" and
        // `businessId` is "feed", the lookup uses "feed".
        if (TextUtils.isEmpty(busId)) busId = businessId
        var config = MapUtils.getTyped(config, busId, PlayerConfig::class.java, null)
        if (config == null) {
            config = PlayerConfig()
            // When no entry exists, the constructor config must be non-null, or `!!` throws. A
            // null id is stored under the empty-string key.
            this.config!!.put(busId.orEmpty(), config)
        }
        return config
    }

    private fun registerErrorListener() {
        eventDispatcher.errorHandler = object : PlayerListenerDispatcher.ErrorHandler {
            override fun onError(what: Int, error: String?, extra: Any?) {
                // Any error reported through the dispatcher marks the current record as prepared.
                markHolderError()
            }
        }
    }

    override fun play(businessId: String, playable: Playable, offset: Long,notify:Boolean) {
        // The current player is stopped before the new playable replaces it; the record itself is
        // kept for reuse.
        stopHolder(true)
        startPlayback(businessId, playable, offset)
    }

    /**
     * 停止当前视频的播放
     */
    private fun stopHolder(temporarily: Boolean) {
        LogHelper.infoWhen(
            true,
            "PlayerCore",
            TAG,
            "stop holder:%s, videoId:%s, temporarily:%b",
            ObjectFormatter.describe(playerHolder),
            ObjectFormatter.playableId(playable),
            temporarily
        )
        // The `temporarily` flag only appears in the log; both values stop the player the same
        // way.
        if (playerHolder == null) {
            LogHelper.info("PlayerCore", TAG, "stop holder is null!")
            return
        }
        playerHolder?.playState?.stop()
    }

    override fun startPlayback(autoPlay: Boolean, playerId: String) {
        LogHelper.infoWhen(true, "PlayerCore", TAG, "play videoId:%s", ObjectFormatter.playableId(playable))
        // This resumes an already configured record, so it does nothing unless `play` or
        // `playInView` ran earlier.
        if (playerHolder == null) {
            LogHelper.warnWhen(
                true,
                "PlayerCore",
                TAG,
                "play ignore due to null player holder, videoId:%s",
                ObjectFormatter.playableId(playable)
            )
            return
        }
        // Focus is requested before starting so that the focus-loss and output-change handlers are
        // in place while the player runs.
        registerAudioOutputListener()

        playerHolder?.playState?.startPlayback(autoPlay)

        // If the view was taken over by another player, it is rebound here so it renders this
        // instance.
        if (playerView != null && playerView!!.player !== this) {
            LogHelper.infoWhen(
                true,
                "PlayerCore",
                TAG,
                "play player attach new player view:%s, videoId:%s",
                ObjectFormatter.describe(playerView),
                ObjectFormatter.playableId(playerHolder!!.playable)
            )
            playerView?.player = this
        }
    }

    private fun releaseHolder() {
        if (playerHolder != null) {
            releasePlayer(playerHolder)
            playerHolder = null
        }
    }

    /**
     * `isReleased` makes a second release a no-op, so `releaseHolder` and other paths can call
     * this without double-releasing the player.
     */
    private fun releasePlayer(holder: PlayerRecord?) {
        if (holder == null || holder.isReleased) return
        // The view is unbound before the player is released so the view no longer holds a released
        // player.
        if (playerView != null) {
            playerView?.player = null
        }
        val start = System.currentTimeMillis()
        holder.playState?.release()
        LogHelper.info(
            "PlayerCore",
            TAG,
            "releasePlayer cost %dms, holder:%s",
            System.currentTimeMillis() - start,
            ObjectFormatter.describe(holder)
        )
        holder.isReleased = true
    }

    override fun getPlayerView(): PlayerContainer? {
        return playerView
    }

    override val bufferedPosition: Long get() {
        playerHolder?.playState?.run {
            return getBufferedPosition()
        }
        return 0
    }

    override val currentPosition: Long get() {
        playerHolder?.playState?.run {
            return getCurrentPosition()
        }
        return 0
    }

    override val state: Int get() {
        // The inner player's state codes are collapsed into fewer codes. For example, inner state
        // 4 gives 2 and inner 11 gives 6. A missing record or player, or any unlisted code such as
        // 9, gives 4.
        var playbackState: Int = 4
        if (playerHolder != null) {
            val playState: VideoPlayer? = playerHolder?.playState
            if (playState != null) {
                when (playState.getState()) {
                    1, 3 -> playbackState = 1
                    2, 4, 5 -> playbackState = 2
                    6, 7 -> playbackState = 3
                    8 -> playbackState = 5
                    11 -> playbackState = 6
                }
            }
        }
        return playbackState
    }

    override val playable: Playable? get() {
        return playerHolder?.playable
    }

    override val duration: Long get() {
        playerHolder?.playState?.run {
            return getDuration()
        }
        return 0L
    }

    override val volume: Float get() {
        playerHolder?.playState?.run {
            return getVolume()
        }
        // -1 marks that no player exists, as distinct from a real volume of zero.
        return -1.0f
    }

    private fun registerAudioOutputListener() {
        audioManager.requestAudioFocus2()
        audioManager.setOnAudioOutputChangeListener(object :
            AudioPlayManager.AudioOutputChangeListener {
            override fun onOutputChanged() {
                var playing = false
                val holder = playerHolder
                val playState = holder?.playState
                // The output-change handler pauses only a player that is currently playing, so an
                // idle or paused player is left untouched.
                if (holder != null && playState != null) {
                    playing = playState.isPlaying()
                }
                if (playing) {
                    pause()
                }
            }

            override fun onFocusGained() {}
            override fun onFocusLost() {
                pauseOnAudioLoss()
            }
        })
    }

    private fun pauseOnAudioLoss() {
        LogHelper.infoWhen(true, "PlayerCore", TAG, "onLossAudioFocus")
        val holder = playerHolder ?: return
        // Only an active record is paused, and `pausedForFocus` is set only when a pause was
        // actually issued.
        if (!holder.isActiveState) return
        holder.playState?.pause()
        pausedForFocus = true
    }

    override fun pause(temporarily: Boolean) {
        LogHelper.infoWhen(
            true,
            "PlayerCore",
            TAG,
            "pause holder:%s, videoId:%s",
            ObjectFormatter.describe(playerHolder),
            ObjectFormatter.playableId(playable)
        )
        playerHolder?.playState?.run { pause() }
    }

    override fun playInView(
        businessId: String,
        playable: Playable,
        offset: Long,
        autoPlay: Boolean,
        view: PlayerContainer
    ) {
        stopHolder(true)
        // An old view is unbound only when it differs from the new one, so replaying in the same
        // view keeps its binding.
        if (playerView != null && playerView != view) {
            playerView?.player = null
            LogHelper.info("PlayerCore", TAG, "play player detach old player view:%s", ObjectFormatter.describe(playerView))
        }
        playerView = view
        startPlayback(businessId, playable, offset)
    }

    private fun startPlayback(businessId: String, playable: Playable?, offset: Long, play: Boolean = true) {
        LogHelper.info(
            "PlayerCore",
            TAG,
            "playInternal videoId:%s, offset:%d, play:%b",
            ObjectFormatter.playableId(playable),
            offset,
            play
        )
        // The existing record is reused when present, so only the first play pays for creating the
        // player.
        var holder = playerHolder
        registerAudioOutputListener()
        // The business id is set before `createHolder` because record creation reads it through
        // `playerId`.
        this.businessId = businessId
        if (holder == null) {
            holder = createHolder()
        }
        attachListeners(holder.playState)
        playerHolder = holder
        holder.playable = playable
        // Each play builds a fresh session from the current policy, so a policy changed with
        // `setPolicy` applies from the next play onward.
        holder.session = policy.createPlayer(playable, offset, play)
        // Only non-local playables go through the URL interceptor; a null playable skips it.
        if (playable != null && !playable.localPlay()) {
            PlayUrlInterceptor.applyPlayType(holder.session, false)
        }
        if (playerView != null) {
            playerView?.setSurfaceType(2)
        }
        this.businessId = businessId;
        if (playerView != null && playerView?.player !== this) {
            LogHelper.infoWhen(
                true,
                "PlayerCore",
                TAG,
                "playInternal player attach new player view:%s, videoId:%s",
                ObjectFormatter.describe(playerView),
                ObjectFormatter.playableId(playable)
            )
            playerView?.player = this
        }
        // The session is handed to the player last, after listeners, view binding and surface type
        // are in place, so the first events from the new session reach this instance.
        holder.playState?.setPlayInfo(holder.session, null)
    }

    override fun replay() {
        val holder = playerHolder ?: return
        val playState: VideoPlayer? = holder.playState
        playState ?: return
        val state = playState.getState()
        // Inner states 1, 3 and 8 simply resume. State 7 rewinds and plays, while state 5 only
        // rewinds without playing. Any other state is ignored.
        when (state) {
            1, 3, 8 -> playState.play()
            5 -> {
                playState.seekTo(0)
            }

            7 -> {
                playState.seekTo(0)
                playState.play()
            }

            else -> {}
        }
    }

    override fun release() {
        LogHelper.info(
            "PlayerCore",
            TAG,
            "release holder:%s, videoId:%s",
            ObjectFormatter.describe(playerHolder),
            ObjectFormatter.playableId(playable)
        )
        // The order is stop, drop audio focus, release the player, then forget the view. After
        // this the next play creates a new record.
        stopHolder(false)
        cancelPlayback()
        val s = System.currentTimeMillis()
        releaseHolder()
        playerView = null
        LogHelper.info(
            "PlayerCore",
            TAG,
            "release cost %dms",
            System.currentTimeMillis() - s
        )
    }

    override fun cancelPlayback() {
        audioManager.releaseAudioFocus()
    }

    override fun stop() {
        stopHolder(false)
    }

    override fun setPlayerView(view: PlayerContainer?) {
        // Passing the already bound view is a no-op; otherwise the old view is always unbound
        // first.
        if (view === playerView) {
            LogHelper.infoWhen(
                true,
                "PlayerCore",
                TAG,
                "setPlayerView equals, videoId:%s, view:%s",
                ObjectFormatter.playableId(playable),
                ObjectFormatter.describe(view)
            )
            return
        }
        resetPlayer()
        if (view == null) {
            LogHelper.info(
                "PlayerCore",
                TAG,
                "setPlayerView  view == null, videoId:%s",
                ObjectFormatter.playableId(playable)
            )
            return
        }
        playerView = view
        LogHelper.infoWhen(
            true,
            "PlayerCore",
            TAG,
            "setPlayerView  holder:%s, view:%s",
            ObjectFormatter.describe(playerHolder),
            ObjectFormatter.describe(view)
        )
        // A new view is bound only when a record exists; otherwise binding waits until a later
        // play attaches it.
        if (playerHolder != null && playerView != null) {
            playerView?.player = this
        }
    }

    override val playerId: String? get() {
        return businessId
    }

    override fun setVideoTextureView(textureView: TextureView?) {
        LogHelper.info(
            "PlayerCore",
            TAG,
            "setVideoTextureView holder:%s, view:%s",
            ObjectFormatter.describe(playerHolder),
            ObjectFormatter.describe(textureView)
        )
        playerHolder?.playState?.run { setVideoTextureView(textureView) }
    }

    override fun clearVideoTextureView(textureView: TextureView?) {
        LogHelper.info(
            "PlayerCore",
            TAG,
            "clearVideoTextureView holder:%s, view:%s",
            ObjectFormatter.describe(playerHolder),
            ObjectFormatter.describe(textureView)
        )
        playerHolder?.playState?.run { clearVideoTextureView(textureView) }
    }

    /**
     * 切换repeat模式
     *
     * @param busId 业务id，用来区分配置
     * @param mode repeat模式
     */
    override fun setRepeatModeFor(busId: String?, mode: Int) {
        // The setting is always saved in the per-business config. It reaches the live player only
        // when `busId` is non-empty and equals the current business id. For example, with
        // `businessId` set to "feed", "feed" applies now, while "" is saved under "feed" but not
        // applied.
        val sameTag = !TextUtils.isEmpty(busId) && busId == businessId
        LogHelper.infoWhen(
            true,
            "PlayerCore",
            TAG,
            "setRepeatMode holder:%s, busId:%s, videoId:%s, mode:%d",
            ObjectFormatter.describe(playerHolder),
            busId,
            ObjectFormatter.playableId(playable),
            mode
        )
        val config = getOrCreateConfig(busId)
        config[PlayerConfigKeys.repeatModeKey] = mode
        if (playerHolder != null && sameTag) {
            playerHolder?.playState?.run { setRepeatMode(mode) }
        }
    }

    override fun resetPlayer() {
        if (playerView != null) {
            LogHelper.infoWhen(true, "PlayerCore", TAG, "releasePlayerView view:%s", ObjectFormatter.describe(playerView))
            playerView?.player = null
            playerView = null
        }
    }

    override fun setVolume(busId: String?, volume: Float) {
        playerHolder?.playState?.run { setVolume(volume) }
    }

    override fun addPlayerListener(listener: PlayerListener2) {
        eventDispatcher.registerListener(listener)
    }

    override fun removePlayerListener(listener: PlayerListener2) {
        eventDispatcher.removeListener(listener)
    }

    override fun setPolicy(policy: PlaybackFactory) {
        this.policy = policy
    }

    /**
     * 增加对Player对象的监听
     */
    override fun setTrackerCallback(listener: TrackerCallback?) {
        // An unchanged callback is ignored. A new one is stored for later starts and, if a record
        // exists, pushed to the live player right away.
        if (this.listener === listener) return
        this.listener = listener
        val holder = playerHolder ?: return
        holder.playState?.run { setPlayerListener(listener) }
    }

    private fun markHolderError() {
        if (playerHolder != null) playerHolder?.prepared = true
    }

    companion object {
        private const val TAG = "AdPlayerImpl"
    }
}
