/*
 * Manages one video engine for the manager's current business id. Play requests from playItem,
 * playWithView and onPrePlay go through playCompatible, which stops the engine, may swap the
 * attached PlayerContainer, and calls playInternal. playInternal checks the playback policy, takes
 * audio focus, hooks the view's lifecycle, reuses or recreates the PlayerRecord in playerHolder,
 * and gives it the session and per-business settings. Most controls and getters forward to
 * playerHolder's playState and return a default when there is none. Speed, volume, repeat mode and
 * resolution are stored in playerConfig keyed by business id, and teardown runs through
 * releaseInner.
 */
package com.heytap.browser.player.core.impl

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.log2.MapUtils
import app.log2.ObjectFormatter.describe as hexHash
import app.log2.ObjectFormatter.playableId
import app.media3.DlnaPreparedBean
import logging.PlayerLog
import app.media4.PlayUrlInterceptor
import app.media4.PlayerConfigReader
import app.player5.PlayerFactoryParam
import com.heytap.browser.player.common.IPlayTracer
import com.heytap.browser.player.common.PlayerConfig
import com.heytap.browser.player.common.ad.IAdPlayerListener
import com.heytap.browser.player.common.constant.Const
import com.heytap.browser.player.common.model.PlayerDefinitionEntity
import com.heytap.browser.player.core.impl.mutiplayer.playerpool.MultiPlayer
import com.heytap.browser.player.core.impl.mutiplayer.playerpool.PlayerFilter
import listener.CacheManager
import net.ixrino.NetworkChangeListener
import net.ixrino.NetworkObserver2
import player.api.Converter2
import player.api.DefinitionListener
import player.api.PlayQueue
import player.api.PlaySessionProvider
import player.api.Playable
import player.api.PlaybackFactory
import player.api.PlayerContainer
import player.api.PlayerListener2
import player.api.TrackerCallback
import player.api.VideoPlayer
import player.api.ViewBinder
import config6.PlayerConfigKeys
import player.preload.PreloadItem2

/**
 * Also listens for network changes: networkMonitor registers this instance at construction, and
 * the callback built by setOnRelease unregisters it. When playerPool is non-null, release and
 * resetPlayer do nothing here and isBackground defers to the pool.
 */
class PlayerManagerImpl(
    context: Context,
    private val playerFactory: Converter2<VideoPlayer, PlayerFactoryParam>,
    config: PlayerConfig?,
    var businessId: String,
    private val audioPlayManager: AudioPlayManager,
    private val playerPool: PlayerFilter? = null
) : MultiPlayer, NetworkChangeListener {

    /**
     * Set by setFactories; given a play URL and a business id it returns a preload task, which
     * playInternal keeps in currentCacheTask when non-null.
     */
    private var cacheActionProvider: ((String?, String?) -> PreloadItem2?)? = null
    /**
     * Receives the current cache task and a flag: playInternal passes false for non-local
     * playables, while releaseInner and releasePlayer pass true.
     */
    private var onStopCacheCallback: (
        (PreloadItem2?, Boolean) -> Unit
    )? = null
    /**
     * Built by setOnRelease from the caller's block plus removal of the network listener; run on
     * lifecycle destroy and when a finishing activity pauses.
     */
    private var lifecycleDestroyCallback: (() -> Unit)? = null
    /**
     * Last non-null task from cacheActionProvider; a null result keeps the previous one, and
     * releasePlayer compares its url with the released playable's URL.
     */
    private var currentCacheTask: PreloadItem2? = null
    /**
     * The single engine record; null means no engine exists, and most controls then do nothing.
     */
    @Volatile
    private var playerHolder: PlayerRecord? = null
    /**
     * Container the engine renders into; replaced by playCompatible and setPlayerView, cleared by
     * releaseInner and releasePlayView.
     */
    private var playerView: PlayerContainer? = null
    /**
     * Map from business id to a nested PlayerConfig; a null constructor config leaves it null
     * until getOrCreateConfig creates it.
     */
    private var playerConfig: PlayerConfig? = null
    /**
     * Given to each new engine by attachListeners and to the current one by setPlayerListener;
     * getControllerFor returns it whatever playable is passed.
     */
    private var playerEventListener: TrackerCallback? = null
    private var playTracer: IPlayTracer? = null
    private var resourceInfo: CacheManager? = null
    /**
     * Offset of the last playInternal call, exposed as lastPosition; it does not follow playback
     * progress.
     */
    private var playPosition = 0L
    /**
     * Last value passed to pause(Boolean), reported by isPaused.
     */
    private var paused: Boolean = false

    /**
     * The tag carries this instance's formatted identity, so log lines from several managers can
     * be told apart.
     */
    private val logTag = "PlayerCore_" + hexHash(this)
    /**
     * Called with a player id when playback starts or prepareForPlay runs; a no-op until
     * setOnPlayerIdChanged replaces it.
     */
    private var requestFocusAction: (String) -> Unit = {}

    /**
     * bindLifecycleOwner adds this observer to the lifecycle of the current view; destroy and
     * pause are forwarded to the handlers below.
     */
    private val lifecycleObserver =
        object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                onLifecycleDestroy(owner)
            }

            override fun onPause(owner: LifecycleOwner) {
                onLifecyclePause(owner)
            }
        }

    /**
     * One builder for all creations: createPlayer calls reset on it with the business id, type and
     * config before each new record.
     */
    private val playerBuilder = PlayerFactoryParam()
    /**
     * Shared by every engine this manager creates; setConfig installs its error handler.
     */
    private val stateListener = PlayerListenerDispatcher(this)
    private val adListenerRegistry = AdListenerDispatcher()
    private val appContext: Context = context.applicationContext
    /**
     * Decides in shouldIntercept whether a playable may play, builds the session in playInternal
     * and receives network reports; setPlayerCallback replaces it.
     */
    private var playPolicy: PlaybackFactory = PlaybackPolicy(appContext)
    private val networkMonitor: NetworkObserver2 = NetworkObserver2(appContext).apply {
        setListener(this@PlayerManagerImpl)
    }

    /**
     * setConfig runs even with a null config, so the error handler is installed in every case.
     */
    init {
        PlayerLog.info(logTag, "init new playerManage businessId:" + businessId)
        setConfig(config)
    }

    /**
     * Adds lifecycleObserver to the current view's lifecycle after removing it from that same
     * lifecycle. An observer left on an earlier view's lifecycle is not removed here.
     */
    private fun bindLifecycleOwner() {
        val unit: Unit? = playerView?.run {
            val lifecycle = getLifecycleOf(this)
            lifecycle?.removeObserver(lifecycleObserver)
            PlayerLog.info(logTag, "bindLifecycleOwner, playerView ${hexHash(this)} " +
                    "lifecycle:${hexHash(lifecycle)} ")
            lifecycle?.addObserver(lifecycleObserver)
        }

        // run yields Unit whenever playerView is non-null, so unit is null only when there is no
        // view.
        if (unit == null) {
            PlayerLog.warn(logTag, "bindLifecycleOwner error for playerView is null")
        }
    }

    /**
     * 个性化设置
     */
    private fun configPlayer(playerImpl: VideoPlayer?, config: PlayerConfig?) {
        // Applies one business config to the engine. Each value is set only when it differs from
        // the engine's current one and is not its skip value.
        playerImpl ?: return
        // The skip value for repeat mode is -1. With no config, or no key, the default 0 is used,
        // so an engine in another repeat mode is switched to 0.
        val repeatMode = if (config == null) 0 else MapUtils.getTyped(
            config,
            PlayerConfigKeys.repeatModeKey, Int::class.java, 0
        )
        if (repeatMode != -1 && repeatMode != playerImpl.getRepeatMode()) {
            PlayerLog.info(
                logTag,
                "configPlayer repeatMode oldValue:%d, newValue:%d",
                playerImpl.getRepeatMode(),
                repeatMode
            )
            playerImpl.setRepeatMode(repeatMode)
        }
        // A speed of 0f is skipped. The default 1f means an engine at 2f is set back to 1f when
        // the business has no stored speed.
        val speed = if (config == null) 1f else MapUtils.getTyped(
            config,
            PlayerConfigKeys.speedKey, Float::class.java, 1f
        )
        if (speed != 0f && speed != playerImpl.getPlaySpeed()) {
            PlayerLog.info(
                logTag,
                "configPlayer speed oldValue:%f, newValue:%f",
                playerImpl.getPlaySpeed(),
                speed
            )
            playerImpl.setPlaySpeed(speed)
        }
        // A volume of -1f is skipped, and the default is 1f.
        val volume = if (config == null) 1f else MapUtils.getTyped(
            config,
            PlayerConfigKeys.volumeKey, Float::class.java, 1f
        )
        if (volume != -1f && volume != playerImpl.getVolume()) {
            PlayerLog.info(
                logTag,
                "configPlayer volume oldValue:%f, newValue:%f",
                playerImpl.getVolume(),
                volume
            )
            playerImpl.setVolume(volume)
        }
    }

    /**
     * An empty or null id gives a null config, which configPlayer turns into the defaults 0, 1f
     * and 1f.
     */
    private fun configPlayerForBusiness(playerImpl: VideoPlayer?, businessId: String?) {
        val config = if (TextUtils.isEmpty(businessId)) null else MapUtils.getTyped(
            playerConfig,
            businessId,
            PlayerConfig::class.java, null
        )
        PlayerLog.info(
            logTag,
            "configPlayer player:%s, businessId:%s, config:%s",
            hexHash(playerImpl),
            businessId,
            hexHash(config)
        )
        configPlayer(playerImpl, config)
    }

    /**
     * The listeners are manager fields, so every engine created reports to the same dispatchers
     * and tracker.
     */
    private fun attachListeners(state: VideoPlayer?) {
        state?.setPlayStateListener(stateListener)
        state?.setAdPlayerListener(adListenerRegistry)
        state?.setPlayerListener(playerEventListener)
    }

    /**
    满足条件才创建新的播放实例
     */
    private fun createPlayer(businessId: String?, @Const.PlayerType playerType: Int, isPrePlay: Boolean): PlayerRecord {
        // An existing holder is returned unchanged, and the requested type and pre-play flag are
        // ignored. Callers that need a new engine must release the holder and null it first, as
        // makePlayerIfNeeded does.
        playerHolder?.let {
            PlayerLog.info(logTag, "createPlayer already exists player:%s", hexHash(it))
            return it
        }
        val currentTimeMillis = System.currentTimeMillis()
        // Creation and assignment run under a lock on the PlayerRecord class object, which every
        // manager instance shares.
        val synchronized = synchronized(PlayerRecord::class.java) {
            val playerRecord = PlayerRecord.Factory.create(
                playerFactory,
                playerBuilder.reset(businessId, playerType, playerConfig)
            )
            attachListeners(playerRecord.playState)
            // started is taken from isPrePlay, not from whether playback has begun.
            playerRecord.started = isPrePlay
            PlayerLog.info(
                logTag,
                "createPlayer create new player, holder:%s",
                hexHash(playerRecord)
            )
            playerHolder = playerRecord
            playerRecord
        }
        val endTimeMillis = System.currentTimeMillis()
        PlayerLog.info(logTag, "createPlayer cost %dms", endTimeMillis - currentTimeMillis)

        return synchronized
    }

    /**
     * Returns the nested config for busId, falling back to this.businessId when busId is null or
     * empty. A missing entry is created and stored, so setters and getPlaySpeedFor share one map;
     * for example, setPlaySpeedFor("a", 2f) on an empty map creates playerConfig["a"] holding
     * speed 2f.
     */
    private fun getOrCreateConfig(businessId: String?): PlayerConfig {
        val bId = if (TextUtils.isEmpty(businessId)) this.businessId else businessId
        var config = MapUtils.getTyped(playerConfig, bId, PlayerConfig::class.java, null)
        if (config == null) {
            config = PlayerConfig()
            // playerConfig is created here when the constructor received a null config.
            val configs = playerConfig ?: PlayerConfig().also { playerConfig = it }
            // bId is non-null here: a null or empty argument was replaced by the non-null
            // businessId field, which may itself be empty.
            configs[bId!!] = config
        }
        return config
    }

    /**
     * 判断宿主状态
     */
    private fun getLifecycleOf(player: PlayerContainer): Lifecycle? {
        // With an attached view, uses the lifecycle of the Fragment hosting it. Without a view, or
        // when FragmentManager.findFragment throws because the view is not inside a fragment, it
        // falls back to the container's own LifecycleOwner. Returns null when neither gives one.
        var lifecycle: Lifecycle? = null
        try {
            if (player.playerView == null) {
                val owner: LifecycleOwner? = player.getLifecycleOwner()
                if (owner != null) {
                    lifecycle = owner.lifecycle
                }
            } else {
                val fragment = FragmentManager.findFragment<Fragment>(player.playerView)
                lifecycle = fragment.lifecycle
            }
        } catch (e: Exception) {
            PlayerLog.error(logTag, "player view haven't bind a fragment")
            val owner: LifecycleOwner? = player.getLifecycleOwner()
            if (owner != null) {
                lifecycle = owner.lifecycle
            }
        }
        return lifecycle
    }

    /**
     * A null config keeps the existing map. The error handler ignores its arguments and only flags
     * the holder, so the next makePlayerIfNeeded replaces it instead of reusing it.
     */
    private fun setConfig(config: PlayerConfig?) {
        if (config != null) {
            this.playerConfig = config
        }
        stateListener.errorHandler = object : PlayerListenerDispatcher.ErrorHandler {
            override fun onError(errorType: Int, data: String?, extra: Any?) {
                resetHolderFromError()
            }
        }
    }

    /**
     * True only for a non-local playable that the policy refuses; a null playable or local
     * playback is never intercepted.
     */
    private fun shouldIntercept(videoId: String?, playable: Playable?): Boolean {
        return playable != null && !playable.localPlay() && !playPolicy.canPlay(
            this,
            videoId,
            playable,
            playerView
        )
    }

    /**
     * Keeps the current holder only when it is not multi-instance, its type matches and it carries
     * no error flag; otherwise it is released and a new one created. The type comes from config
     * for videoId, and type 0 matches any holder. For example, a holder of type 2 with configured
     * type 0 and no error is reused, while configured type 3 replaces it with a new type 3 record.
     */
    private fun makePlayerIfNeeded(videoId: String?, playable: Playable?): PlayerRecord {
        val bizPlayerType = PlayerConfigReader.readBizType(playerConfig, videoId)
        val bizPrePlayState =
            PlayerConfigReader.readBooleanConfig(playerConfig, videoId)
        var curHolder = playerHolder
        if (curHolder != null) {
            if (curHolder.isMultiInstance) {
                // 多实例逻辑：每次都创建一个新的播放实例
                PlayerLog.info(
                    logTag,
                    "makePlayerIfNeeded multi instance-%s , create player and release old one every time",
                    videoId
                )
                releasePlayer(curHolder)
                // Clearing is required because createPlayer returns any existing holder instead of
                // building a new one.
                playerHolder = null
            } else if (!isTypeMatch(bizPlayerType, curHolder)) {
                PlayerLog.info(
                    logTag, "makePlayerIfNeeded old player " +
                            "type doesn't match, type: %d, holder:%s, videoId:%s, bizType: %d",
                    curHolder.type, hexHash(curHolder), playableId(playable), bizPlayerType
                )
                // On a type mismatch the old holder is detached from the view and released
                // before a new one is created.
                playerView?.setPlayer(null)
                releasePlayer(curHolder)
                playerHolder = null
            } else {
                if (canReuseHolder(curHolder)) {
                    PlayerLog.info(
                        logTag, "makePlayerIfNeeded reuse old player, " +
                                "bizType: %d, oldType: %d, holder:%s, videoId:%s",
                        bizPlayerType, curHolder.type, hexHash(curHolder), playableId(playable)
                    )
                    return curHolder
                }
                PlayerLog.info(
                    logTag, "makePlayerIfNeeded old player is error, " +
                            "playerType: %d, holder:%s, videoId:%s",
                    curHolder.type, hexHash(curHolder), playableId(playable)
                )
                releasePlayer(curHolder)
                playerHolder = null
            }
        }
        // videoId serves as the business id, and the pre-play flag comes from config, not from
        // playInternal's isPrePlay argument.
        curHolder = createPlayer(videoId, bizPlayerType, bizPrePlayState)
        PlayerLog.info(
            logTag, "makePlayerIfNeeded use new player, bizId: %s, bizPlayerType: %d, holder:%s, videoId:%s",
            videoId, bizPlayerType, hexHash(curHolder), playableId(playable)
        )

        return curHolder
    }

    /**
     * Unregisters from the destroyed owner. It then releases, and runs the release callback, only
     * when there is no view or the view's current lifecycle is missing or destroyed. If the view
     * now sits in a lifecycle that is still alive, nothing is released.
     */
    private fun onLifecycleDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(lifecycleObserver)
        playerView?.run {
            val lifecycle = getLifecycleOf(this)
            if (lifecycle == null) {
                releaseInner()
                lifecycleDestroyCallback?.invoke()
            } else if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                releaseInner()
                lifecycleDestroyCallback?.invoke()
            }
        } ?: let {
            releaseInner()
            lifecycleDestroyCallback?.invoke()
        }
    }

    /**
     * Acts only when the container has a view whose context is a finishing Activity. It pauses and
     * runs the release callback, and fully releases only while an ad is playing.
     */
    private fun onLifecyclePause(owner: LifecycleOwner) {
        playerView?.let { view ->
            val activity: Activity? = view.playerView?.context as ComponentActivity?
            if (view.playerView != null && activity != null && activity.isFinishing) {
                PlayerLog.info(
                    logTag, "onPause mPlayerView:" + hexHash(playerView)
                            + " owner:" + hexHash(owner)
                            + " activity:" + hexHash(activity)
                )
                pause()
                lifecycleDestroyCallback?.invoke()
                val needReleaseOnPause = playerHolder?.playState?.isAdPlaying() == true
                if (needReleaseOnPause) {
                    PlayerLog.info(logTag, "onPause needReleaseOnPause")
                    owner.lifecycle.removeObserver(lifecycleObserver)
                    releaseInner()
                }
            }
        }
    }

    /**
     * Pauses only an active holder whose type is not 6; any other holder keeps its state on focus
     * loss.
     */
    private fun onLossAudioFocus() {
        PlayerLog.info(logTag, "onLossAudioFocus")
        playerHolder?.let {
            if (it.isActiveState && it.type != 6) {
                it.playState?.pause()
            }
        }
    }

    /**
     * Both branches stop the engine first. Only a non-null view replaces playerView, and the
     * previous container is detached when it differs; with a null view the current container
     * stays.
     */
    private fun playCompatible(
        videoId: String?,
        playable: Playable?,
        offset: Long,
        view: PlayerContainer?,
        isPrePlay: Boolean = false
    ) {
        PlayerLog.info(logTag, "playCompatible: view = ${hexHash(view)}")
        if (view != null) {
            stopInner(true)
            val oldPlayerView = playerView
            if (oldPlayerView != null && oldPlayerView != view) {
                oldPlayerView.setPlayer(null)
                PlayerLog.info(
                    logTag,
                    "play player detach old player view:%s",
                    hexHash(playerView)
                )
            }
            playerView = view
            playInternal(videoId, playable, offset, isPrePlay = isPrePlay)
        } else {
            stopInner(true)
            playInternal(videoId, playable, offset, isPrePlay = isPrePlay)
        }
    }

    /**
     * 真正数据播放方法
     */
    private fun playInternal(videoId: String?, playable: Playable?, offset: Long,
                             play: Boolean = true, isPrePlay: Boolean = false) {
        // Recorded before the interception check, so lastPosition changes even when playback is
        // refused.
        playPosition = offset
        PlayerLog.info(
            logTag,
            "playInternal buId:%s, videoId:%s, offset:%d, play:%b, isPrePlay:%b",
            videoId,
            playableId(playable),
            offset,
            play,
            isPrePlay
        )

        if (shouldIntercept(videoId, playable)) {
            PlayerLog.info(
                logTag,
                "playInternal has been intercepted, videoId:%s",
                playableId(playable)
            )
            return
        }
        // Pre-play does not take audio focus; startPlayback requests it when playback really
        // begins.
        if (!isPrePlay) {
            registerAudioListener()
        }
        bindLifecycleOwner()

        // 创建缓存任务
        cacheActionProvider?.invoke(playable?.playUrl, videoId)?.let {
            // A null task from the provider leaves the previous task in place.
            currentCacheTask = it
        }
        // 设置播放器实例：实例复用逻辑设置
        val holder = makePlayerIfNeeded(videoId, playable)
        // The holder may be new or reused. Its playable and session are overwritten either way, so
        // a reused engine gets the new data.
        holder.playable = playable
        holder.session = playPolicy.createPlayerForBusiness(playable, videoId, offset, play)
        playable?.let {
            if (!it.localPlay()) {
                // For network playables the play type is applied with false, and the cache
                // callback is called with the current task and false.
                PlayUrlInterceptor.applyPlayType(holder.session, false)
                onStopCacheCallback?.invoke(currentCacheTask, false)
            }
        }

        playerView?.let {
            if (videoId != null) {
                val viewType = PlayerConfigReader.readIntConfig(
                    playerConfig,
                    videoId
                )
                // A negative configured view type leaves the container's surface type unchanged.
                if (viewType >= 0) {
                    playerView?.setSurfaceType(viewType)
                }
            }
        }

        // From here, businessId is the videoId passed in, or empty for null. It gates the
        // setXxxFor methods and is returned as currentUrl.
        businessId = videoId ?: ""
        playerView?.let {
            // Reattaches when the container points at another player or reports inconsistent view
            // and surface types.
            if (it.player != this || !it.isPlayViewAndSurfaceTypeConsistent) {
                PlayerLog.info(logTag, "playInternal player attach new player view:%s, videoId:%s",
                    hexHash(playerView), playableId(playable))
                playerView?.setPlayer(this)
            }
        }
        if (playable is PlaySessionProvider) playTracer?.tracePause(playable.getPlaySession())
        // 设置数据源
        holder.playState?.setPlayInfo(holder.session,
            MapUtils.getTyped<PlayerConfig>(playerConfig, videoId, PlayerConfig::class.java, null))
        PlayerLog.info(
            logTag,
            "playInternal playerHolder\uff1a" + holder + " playerImpl: " + hexHash(holder.playState)
        )
        // Business settings are applied after setPlayInfo, so the engine gets its data source
        // before speed, volume and repeat mode.
        configPlayerForBusiness(holder.playState, videoId)
    }

    /**
     * Tears down in order: drop audio focus, stop the engine, release the record and clear
     * playerHolder, report the cache task as finished, then forget the view. With no holder, the
     * view is forgotten without a setPlayer(null) call.
     */
    private fun releaseInner() {
        PlayerLog.info(
            logTag,
            "releaseInner holder:" + playerHolder +
                    " PlayerView: " + hexHash(playerView)
        )
        audioPlayManager.releaseAudioFocus()
        stopInner(false)
        val currentTimeMillis = System.currentTimeMillis()
        playerHolder?.let {
            releasePlayer(it)
            playerHolder = null
        }
        onStopCacheCallback?.invoke(currentCacheTask, true)
        playerView = null
        val endTimeMillis = System.currentTimeMillis()
        PlayerLog.info(logTag, "releaseInner cost %dms", endTimeMillis - currentTimeMillis)
    }

    /**
     * Detaches this manager from the container and forgets it; the engine itself is not released.
     */
    private fun releasePlayView() {
        playerView?.let {
            PlayerLog.info(logTag, "releasePlayViewInner view:%s", hexHash(it))
            it.setPlayer(null)
            playerView = null
        }
    }

    /**
     * Returns early for a null or already released record. Otherwise it detaches the current
     * container, releases the engine, and clears playerHolder only when the current holder's type
     * is 1, whichever record was passed. The cache callback fires only when the record's URL
     * equals the cached task's url and its type equals the type configured for that task's
     * business id.
     */
    private fun releasePlayer(holder: PlayerRecord?) {
        holder ?: let {
            PlayerLog.info(logTag, "releasePlayer: holder = ${holder}, holder.isReleased = true, return")
            return
        }
        if (holder.isReleased) {
            PlayerLog.info(logTag, "releasePlayer: holder = ${holder}, holder.isReleased = true, return")
            return
        }
        playerView?.setPlayer(null)
        val currentTimeMillis = System.currentTimeMillis()
        holder.playState?.release()
        if (playerHolder != null && playerHolder!!.type == 1) {
            playerHolder = null
        }
        val endTimeMillis = System.currentTimeMillis()
        PlayerLog.info(
            logTag,
            "releasePlayer cost %dms, holder:%s",
            endTimeMillis - currentTimeMillis,
            hexHash(holder)
        )
        // Flagged after release, so a second call for the same record returns before touching the
        // engine.
        holder.isReleased = true
        val currentPreloadUrl = holder.playable?.playUrl
        if (currentPreloadUrl == currentCacheTask?.url) {
            val playerBizType = PlayerConfigReader.readBizType(playerConfig, currentCacheTask?.businessId)
            if (holder.type == playerBizType) {
                onStopCacheCallback?.invoke(currentCacheTask, true)
            }
        }
    }

    /**
     * 音频焦点监听
     */
    private fun registerAudioListener() {
        // Requests focus and replaces the output listener on every call. Focus loss routes to
        // onLossAudioFocus, an output change pauses only while playing, and focus gain does
        // nothing.
        audioPlayManager.requestAudioFocus2()
        audioPlayManager.setOnAudioOutputChangeListener(
            object : AudioPlayManager.AudioOutputChangeListener {
                override fun onFocusGained() {
                }

                override fun onFocusLost() {
                    onLossAudioFocus()
                }

                override fun onOutputChanged() {
                    val isPlaying = playerHolder?.playState?.isPlaying() == true
                    // When audio output changes while playing, playback is paused.
                    if (isPlaying) {
                        pause()
                    }
                }
            }
        )
    }

    /**
     * 停止播放
     */
    private fun stopInner(temporarily: Boolean) {
        // temporarily only appears in the log: both values lead to the same stop() call on the
        // engine.
        PlayerLog.info(
            logTag,
            "stop holder:%s, videoId:%s, temporarily:%b",
            hexHash(playerHolder),
            playableId(playable),
            temporarily
        )

        if (playerHolder == null) {
            PlayerLog.info(logTag, "stop holder is null!")
            return
        }
        playerHolder?.playState?.stop()
    }

    override fun setFactories(
        onStopCache: (PreloadItem2?, Boolean) -> Unit,
        getCacheAction: (String?, String?) -> PreloadItem2?
    ) {
        onStopCacheCallback = onStopCache
        cacheActionProvider = getCacheAction
    }

    /**
     * Only audio focus is dropped; the engine keeps playing or paused as it was.
     */
    override fun cancelPlayback() {
        audioPlayManager.releaseAudioFocus()
    }

    /**
     * Reads the stored speed from the business config, not from the engine, creating an empty
     * entry if needed. Any non-Float value, including a missing one, gives 1.0f.
     */
    override fun getPlaySpeedFor(busId: String?): Float {
        PlayerLog.info(
            logTag,
            "getPlaySpeed holder:%s, busId:%s, videoId:%s, mBusId:%s",
            hexHash(playerHolder),
            busId,
            playableId(playable),
            businessId
        )
        val speed = getOrCreateConfig(busId)[PlayerConfigKeys.speedKey]
        return if (speed is Float) {
            speed
        } else {
            1.0f
        }
    }

    /**
     * Needs a holder from an earlier play call and never creates one. It checks the policy again
     * for the holder's playable, takes focus, rebinds the lifecycle, reports a player id, starts
     * the engine, clears the pre-play pausing flag and reattaches the view if needed.
     */
    override fun startPlayback(isUser: Boolean, playerId: String) {
        PlayerLog.info(logTag, "play videoId:%s", playableId(playable))
        if (playerHolder == null) {
            PlayerLog.warn(
                logTag,
                "play ignore due to null player holder, videoId:%s",
                playableId(playable)
            )
            return
        }
        if (shouldIntercept(businessId, playerHolder?.playable)) {
            PlayerLog.info(logTag, "play ignore due to interceptor, videoId:%s", playableId(playable))
            return
        }
        registerAudioListener()
        bindLifecycleOwner()
        // A playable that was pre-played is marked as started for resumed play.
        if (playable?.multiPlayerTrackerParams?.isPrePlay == true) {
            PlayerLog.info(logTag, "play isUser, set isStartForResumedPlay is true")
            playable?.multiPlayerTrackerParams?.isStartForResumedPlay = true
        }
        if (playable is PlaySessionProvider) playTracer?.tracePause((playable as PlaySessionProvider).getPlaySession())
        if (!TextUtils.isEmpty(playerId)) {
            requestFocusAction(playerId)
        } else {
            // An empty playerId falls back to the playable's id, which is skipped if the playable
            // or its playerId is null.
            playable?.playerId?.let { requestFocusAction(it) }
            PlayerLog.warn(logTag, "play, requestFocusAction failed")
        }
        playerHolder?.playState?.startPlayback(isUser)
        playable?.multiPlayerTrackerParams?.setPausingForPrePlayState(false,
            playerId
        )
        playerView?.let {
            if (it.player != this) {
                PlayerLog.info(logTag, "play player attach new player view:%s, videoId:%s",
                    hexHash(playerView), playableId(playerHolder?.playable))
                playerView?.setPlayer(this)
            }
        }
    }

    /**
     * Passing the current container does nothing. Otherwise the old container is detached and
     * cleared first, and a null argument stops there. A new container gets this manager at once
     * only when a holder exists; otherwise playInternal attaches it later.
     */
    override fun setPlayerView(playerView: PlayerContainer?) {
        if (playerView == this.playerView) {
            PlayerLog.info(
                logTag,
                "setPlayerView equals, videoId:%s, view:%s",
                playableId(playable),
                hexHash(
                    playerView
                )
            )
            return
        }
        releasePlayView()
        if (playerView == null) {
            PlayerLog.info(logTag, "setPlayerView  view == null, videoId:%s", playableId(playable))
            return
        }
        this.playerView = playerView
        PlayerLog.info(
            logTag,
            "setPlayerView  holder:%s, view:%s",
            hexHash(playerHolder),
            hexHash(playerView)
        )
        playerHolder?.let { this.playerView?.setPlayer(this) }
    }

    /**
     * Maps the engine state to the manager's codes: 1 and 3 give 1; 2, 4 and 5 give 2; 6 and 7
     * give 3; 8 gives 5; 11 gives 6; any other value, or no engine, gives 4. prepareForPlay only
     * proceeds for codes up to 2.
     */
    override val state: Int get() {
        val holder = playerHolder
        var playerState = 4
        holder?.playState?.getState()?.run {
            playerState = when (this) {
                1, 3 -> 1
                2, 4, 5 -> 2
                6, 7 -> 3
                8 -> 5
                11 -> 6
                else -> 4
            }
        }
        return playerState
    }

    /**
     * This and the surface setters below forward to the engine and do nothing when there is no
     * holder.
     */
    override fun clearVideoSurface() {
        PlayerLog.info(logTag, "clearVideoSurface holder:%s", hexHash(playerHolder))
        playerHolder?.playState?.clearVideoSurface()
    }

    override fun clearVideoSurfaceView(video: SurfaceView?) {
        PlayerLog.info(
            logTag,
            "clearVideoSurfaceView holder:%s, view:%s",
            hexHash(playerHolder),
            hexHash(video)
        )
        playerHolder?.playState?.clearVideoSurfaceView(video)
    }

    override fun clearVideoTextureView(groupView: TextureView?) {
        PlayerLog.info(
            logTag,
            "clearVideoTextureView holder:%s, view:%s",
            hexHash(playerHolder),
            hexHash(groupView)
        )
        playerHolder?.playState?.clearVideoTextureView(groupView)
    }

    /**
     * Reads the engine's live speed, or 1f without an engine; getPlaySpeedFor reads the stored
     * config instead.
     */
    override val playSpeed: Float get() {
        val getPlaySpeed = playerHolder?.playState?.getPlaySpeed() ?: 1f
        PlayerLog.info(
            logTag,
            "getPlaySpeed businessId:%s, holder:%s, speed:%f",
            businessId,
            hexHash(playerHolder),
            getPlaySpeed
        )
        return getPlaySpeed
    }

    override val repeatMode: Int get() {
        PlayerLog.info(
            logTag,
            "getRepeatMode holder:%s, videoId:%s",
            hexHash(playerHolder),
            playableId(playable)
        )
        // -1 without an engine, the same value configPlayer treats as "leave unchanged".
        val repeatMode = playerHolder?.playState?.getRepeatMode() ?: -1
        return repeatMode
    }

    /**
     * Stores mode under the repeat mode key for busId. It also sets the engine's repeat mode only
     * when busId is non-empty and equals businessId. For other ids, configPlayerForBusiness
     * applies the value on a later play with that id.
     */
    override fun setPlayDefinition(busId: String?, mode: Int) {
        val isEq = !TextUtils.isEmpty(busId) && busId == businessId
        PlayerLog.info(
            logTag,
            "setRepeatMode holder:%s, busId:%s, videoId:%s, mode:%d",
            hexHash(playerHolder),
            busId,
            playableId(playable),
            mode
        )
        getOrCreateConfig(busId)[PlayerConfigKeys.repeatModeKey] = mode
        if (playerHolder != null && isEq) {
            playerHolder?.playState?.setRepeatMode(mode)
        }
    }

    /**
     * The same tracer again is ignored; a new one is shared with the state dispatcher, which
     * reports to it.
     */
    override fun setPlayTracer(tracer: IPlayTracer?) {
        if (playTracer === tracer) {
            return
        }
        playTracer = tracer
        stateListener.tracer = tracer
    }

    /**
     * 回收播放器
     */
    override fun resetPlayer() {
        // With a pool, run returns Unit, so the elvis branch is skipped and nothing happens.
        // Without one, only the view is released and the engine stays.
        return playerPool?.run { } ?: let {
            releasePlayView()
        }
    }

    /**
     * Drops audio focus and pauses, then calls refresh on the engine; no play call is made here.
     */
    override fun resumePlayback() {
        audioPlayManager.releaseAudioFocus()
        pause()
        playerHolder?.playState?.refresh()
    }

    override fun onFocusChanged(hasFocus: Boolean) {
        PlayerLog.info(
            logTag, "onFocusChanged hasFocus:$hasFocus" +
                    ", playerView:" + getPlayerView() + ", playManage:" + this +
                    ", playerCore:" + playerHolder?.playState + " stateListener:" + stateListener
        )
        // Runs the interface's default handling first, then forwards the focus change to the
        // attached container.
        super<MultiPlayer>.onFocusChanged(hasFocus)
        getPlayerView()?.onFocusChanged(hasFocus)
    }

    override fun onNetworkChanged(
        connected: Boolean,
        type: Int,
        subType: Int,
        roaming: Boolean
    ) {
        // Reports only while a holder exists and is active; idle or released players ignore
        // network changes.
        if (playerHolder == null || playerHolder?.isActiveState != true) {
            return
        }
        playPolicy.reportPlayback(this, businessId, connected, type, subType)
    }

    override fun pause(paused: Boolean) {
        PlayerLog.info(
            logTag,
            "pause holder:" + hexHash(playerHolder) + ", videoId:" + playableId(playable)
        )
        // Stored before the engine call, so isPaused reflects the request even when no holder
        // exists.
        this.paused = paused
        playerHolder?.playState?.pause(paused)
    }

    override fun release() {
        // Same rule as resetPlayer: with a pool nothing happens here; without one, releaseInner
        // runs.
        return playerPool?.run { } ?: let {
            releaseInner()
        }
    }

    /**
     * Acts on the engine state: 1, 3 and 8 call play. 11 replays through playInternal with the
     * same business id and playable at the current position. 5 seeks to 0, 7 seeks to 0 and plays,
     * and other states are ignored.
     */
    override fun replay() {
        playerHolder?.playState?.let {
            when (it.getState()) {
                1, 3, 8 -> it.play()

                11 -> {
                    playInternal(businessId, playable, currentPosition)
                }

                5 -> it.seekTo(0L)
                7 -> {
                    it.seekTo(0L)
                    it.play()
                }
            }
        }
    }

    /**
     * Stores the speed for busId and pushes it to the engine only for the current non-empty
     * business id; other ids get it on their next play.
     */
    override fun setPlaySpeedFor(busId: String?, speed: Float) {
        val isEq = !TextUtils.isEmpty(busId) && busId == businessId
        PlayerLog.info(
            logTag,
            "setPlaySpeed holder:%s, busId:%s, videoId:%s, speed:%.2f",
            hexHash(playerHolder),
            busId,
            playableId(playable),
            speed
        )
        getOrCreateConfig(busId)[PlayerConfigKeys.speedKey] = speed
        if (playerHolder != null && isEq) {
            playerHolder?.playState?.setPlaySpeed(speed)
        }
    }

    override fun seekTo(pos: Long) {
        PlayerLog.info(
            logTag,
            "seekTo holder:%s, videoId:%s, pos:%d",
            hexHash(playerHolder),
            playableId(playable),
            pos
        )
        if (playerHolder == null) {
            PlayerLog.info(logTag, "stop holder is null!")
            return
        }
        // The dispatcher hears the start position and the target before the engine seeks.
        stateListener.onSeekStart(currentPosition, pos)
        playerHolder?.playState?.seekTo(pos)
    }

    override fun setVideoSurface(surface: Surface?) {
        PlayerLog.info(
            logTag,
            "setVideoSurface holder:%s, view:%s",
            hexHash(playerHolder),
            hexHash(surface)
        )
        playerHolder?.playState?.setVideoSurface(surface)
    }

    override fun setVideoSurfaceView(surface: SurfaceView?) {
        PlayerLog.info(
            logTag,
            "setVideoSurfaceView holder:%s, view:%s",
            hexHash(playerHolder),
            hexHash(surface)
        )
        playerHolder?.playState?.setVideoSurfaceView(surface)
    }

    override fun setVideoTextureView(surface: TextureView?) {
        PlayerLog.info(
            logTag,
            "setVideoTextureView holder:%s, view:%s",
            hexHash(playerHolder),
            hexHash(surface)
        )
        playerHolder?.playState?.setVideoTextureView(surface)
    }

    /**
     * Stores the resolution for busId; for the current business id the engine also switches
     * resolution at once.
     */
    override fun setDefinitionFor(busId: String?, definition: Int) {
        val isEq = !TextUtils.isEmpty(busId) && busId == businessId
        PlayerLog.info(
            logTag,
            "switchResolution holder:%s, busId:%s, videoId:%s, resolution:%d",
            hexHash(playerHolder),
            busId,
            playableId(playable),
            definition
        )
        getOrCreateConfig(busId)[PlayerConfigKeys.resolutionKey] = definition
        if (playerHolder != null && isEq) {
            playerHolder?.playState?.switchResolution(definition)
        }
    }

    /**
     * Writes the value under the resolution key; for the current business id it calls
     * setDefinitionIndex on the engine.
     */
    override fun setRepeatModeFor(busId: String?, definition: Int) {
        val isEq = !TextUtils.isEmpty(busId) && busId == businessId
        PlayerLog.info(
            logTag,
            "setResolutionBeforeStart holder:%s, busId:%s, videoId:%s, resolution:%d",
            hexHash(playerHolder),
            busId,
            playableId(playable),
            definition
        )
        getOrCreateConfig(busId)[PlayerConfigKeys.resolutionKey] = definition
        if (playerHolder != null && isEq) {
            playerHolder?.playState?.setDefinitionIndex(definition)
        }
    }

    override fun setScaleModeFor(busId: String?, scaleMode: Int) {
        // The engine (VideoPlayer) has no scale control; the request is only logged.
        PlayerLog.info(logTag, "setScaleMode holder:%s, busId:%s, mode:%d", hexHash(playerHolder), busId, scaleMode)
    }

    /**
     * Stores the volume for busId and sets it on the engine only for the current non-empty
     * business id.
     */
    override fun setVolumeFor(busId: String?, volume: Float) {
        val isEq = !TextUtils.isEmpty(busId) && busId == businessId
        PlayerLog.info(
            logTag,
            "setVolume holder:%s, busId:%s, videoId:%s, volume:%f",
            hexHash(playerHolder),
            busId,
            playableId(playable),
            volume
        )
        getOrCreateConfig(busId)[PlayerConfigKeys.volumeKey] = volume
        if (playerHolder != null && isEq) {
            playerHolder?.playState?.setVolume(volume)
        }
    }

    override fun prepareForPlay() {
        // Codes above 2 return here; without a holder state is 4, so nothing happens.
        if (state > 2) {
            PlayerLog.info(logTag, "fakePlayBeforePlaying skip, need playerState <= State.PLAYING")
            return
        }
        if (!TextUtils.isEmpty(playerId)) {
            requestFocusAction(playerId)
        } else {
            PlayerLog.warn(logTag, "fakePlayBeforePlaying, reqeustFocusAction failed")
        }
        PlayerLog.info(
            logTag,
            "fakePlayBeforePlaying, playId:" + playerId + " playerState:" + state
        )
        // Fires the dispatcher's onReady without any engine call, then clears the pre-play pausing
        // flag.
        if (state <= 2) {
            stateListener.onReady()
        }
        playable?.multiPlayerTrackerParams?.setPausingForPrePlayState(false,
            playerId
        )
    }

    /**
     * Plays with isPrePlay true and marks the playable as pausing for pre-play. It then adds a
     * one-shot listener that removes itself on the first onPlay. That listener pauses unless
     * isBackground is true and the playable is no longer pre-playing.
     */
    override fun onPrePlay(businessId: String, playable: Playable, offset: Long, view: PlayerContainer?) {
        PlayerLog.info(logTag, "onPrePlay start: videoId = ${playable.id}")
        playCompatible(businessId, playable, offset, view, true)
        playable.multiPlayerTrackerParams.setPausingForPrePlayState(
            true,
            playerId
        )

        addPlayerListener(object : PlayerListener2 {
            override fun onPlay() {
                val isFocusPlayer = isBackground()
                val isPrePlay = playable.multiPlayerTrackerParams.isPrePlay
                PlayerLog.info(logTag, "onPrePlay onPlay: videoId = ${playable.id}, isFocusPlayer = ${isFocusPlayer}, isPrePlay = ${isPrePlay}")
                if (!isFocusPlayer || isPrePlay) {
                    pause()
                }
                removePlayerListener(this)
            }
        })
    }

    /**
     * The same listener again is ignored. A PlayerListener2 is also added to the dispatcher, and
     * the previous listener is not removed from it here.
     */
    override fun setPlayerListener(t: TrackerCallback?) {
        if (playerEventListener === t) {
            return
        }
        playerEventListener = t
        playerHolder?.playState?.setPlayerListener(t)
        if (playerEventListener is PlayerListener2) {
            addPlayerListener(playerEventListener as PlayerListener2)
        }
    }

    override fun isBackground(): Boolean {
        // Without a pool the answer is always true; with one, the pool's accept on this manager
        // decides.
        return playerPool?.run { accept(this@PlayerManagerImpl) } ?: true
    }

    /**
     * Called by the dispatcher's error handler; the flag makes canReuseHolder reject this holder
     * on the next play.
     */
    private fun resetHolderFromError() {
        playerHolder?.isError = true
    }

    private fun canReuseHolder(holder: PlayerRecord?): Boolean {
        return holder != null && !holder.isError
    }

    /**
     * Type 0 matches any holder; any other type must equal the holder's type, and a null holder
     * never matches.
     */
    private fun isTypeMatch(@Const.PlayerType playerType: Int, holder: PlayerRecord?): Boolean {
        return playerType == 0 || holder != null && holder.type == playerType
    }

    /**
     * Always throws; callers must not read this property.
     */
    override val playQueue: PlayQueue get() {
        throw IllegalStateException("PlayerManagerImpl shPreloadManager is unused now, migrated to MultiPlayerCore.shPreloadManager")
    }

    override fun playItem(businessId: String, playable: Playable, offset: Long, isPrePlay: Boolean) {
        // Plays without a new container, so the currently attached view is kept.
        playCompatible(businessId, playable, offset, null, isPrePlay)
    }

    override val definitionList: List<PlayerDefinitionEntity> get() {
        val definitionList =
            playerHolder?.playState?.getDefinitionList()
        return definitionList ?: emptyList()
    }

    override fun addAdPlayerListener(listener: IAdPlayerListener) {
        adListenerRegistry.registerListener(listener)
    }

    override fun prepareNext() {
        playerHolder?.playState?.prepare()
    }

    /**
     * Returns the type configured for businessId, not the engine's playback state.
     */
    override val playState: Int get() {
        return PlayerConfigReader.readBizType(playerConfig, businessId)
    }

    override fun setOnRelease(block: () -> Unit) {
        lifecycleDestroyCallback = {
            block()
            networkMonitor.removeListener(this)
        }
    }

    override fun addPlayerListener(listener: PlayerListener2) {
        stateListener.registerListener(listener)
    }

    override fun removeAdPlayerListener(listener: IAdPlayerListener) {
        adListenerRegistry.unregisterListener(listener)
    }

    override fun getControllerFor(playable: Playable?): TrackerCallback? {
        return playerEventListener
    }

    override fun setOnPlayerIdChanged(block: (String) -> Unit) {
        requestFocusAction = block
    }

    override fun removePlayerListener(listener: PlayerListener2) {
        stateListener.removeListener(listener)
    }

    /**
     * Returns the business id set by the last playInternal, not a media URL.
     */
    override val currentUrl: String get() {
        return businessId
    }

    override val lastPosition: Long get() {
        return playPosition
    }

    override fun getStats(): CacheManager? {
        return resourceInfo
    }

    override fun bindContainer(view: ViewGroup?) {
        playerHolder?.playState?.bindContainer(view)
    }

    override fun reset() {
        releaseInner()
    }

    /**
     * Returns the dispatcher's buffering flag.
     */
    override fun isReady(): Boolean {
        return stateListener.buffering
    }

    override fun unbindContainer(view: ViewGroup?) {
        playerHolder?.playState?.unbindContainer(view)
    }

    override fun onDlnaPrepared(media: DlnaPreparedBean) {
        super<MultiPlayer>.onDlnaPrepared(media)
    }

    override fun getBufferPercent(): Int {
        val bufferedPercent = playerHolder?.playState?.getBufferPercent()
        return bufferedPercent ?: 0
    }

    /**
     * isUser is not used; playback goes through playCompatible with the given view.
     */
    override fun playWithView(
        businessId: String,
        playable: Playable,
        offset: Long,
        isUser: Boolean,
        view: PlayerContainer
    ) {
        playCompatible(businessId, playable, offset, view)
    }

    override fun setPlayerCallback(policy: PlaybackFactory) {
        this.playPolicy = policy
    }

    override fun setDefinitionListener(listener: DefinitionListener) {
        // Reaches only the current engine; a listener set before the first play is not kept for
        // later engines.
        if (playerHolder != null) {
            playerHolder!!.playState!!.setDefinitionListener(listener)
        }
    }

    override fun onContainerSizeChange() {
        playerHolder?.playState?.onContainerSizeChange()
    }

    override fun stop() {
        stopInner(false)
    }

    override val playerType: Int get() {
        // 1 when there is no holder.
        return playerHolder?.type ?: 1
    }

    override val playable: Playable? get() {
        return playerHolder?.playable
    }

    override val playSpeedList: FloatArray get() {
        return playerHolder?.playState?.playSpeedList ?: FloatArray(0)
    }

    override val currentPosition: Long get() {
        return playerHolder?.playState?.getCurrentPosition() ?: 0L
    }

    override val duration: Long get() {
        return playerHolder?.playState?.getDuration() ?: 0L
    }

    override val bufferedPosition: Long get() {
        return playerHolder?.playState?.getBufferedPosition() ?: 0L
    }

    /**
     * Empty when there is no holder or its playable has no player id; startPlayback and
     * prepareForPlay treat empty as "no id".
     */
    override val playerId: String get() {
        return playerHolder?.let {
            return it.playable?.playerId ?: ""
        } ?: ""
    }

    override fun getPlayerView(): PlayerContainer? {
        return this.playerView
    }

    override val renderer: ViewBinder? get() {
        return playerHolder?.playState?.renderer
    }

    override fun isPaused(): Boolean {
        return paused
    }

    override val playingIndex: Int get() {
        return playerHolder?.playState?.playingIndex ?: 0
    }

    override fun onActivityStart(isAds: Boolean) {
        playerHolder?.playState?.onActivityStart(isAds)
    }

    override fun onActivityStop() {
        playerHolder?.playState?.onActivityStop()
    }

    override fun toString(): String {
        return hexHash(this)
    }

    /**
     * -1f without an engine, the same value configPlayer treats as "leave unchanged".
     */
    override val volume: Float get() {
        return playerHolder?.playState?.getVolume() ?: -1f
    }
}
