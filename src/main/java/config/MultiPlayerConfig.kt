package config

import listener.PlayerCache
import android.content.Context
import app.player5.PlayerFactoryParam
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.browser.player.common.PlayerConfig
import player.api.Converter2
import player.api.PlaybackFactory
import player.api.VideoPlayer

/**
 * Settings of the multi-player core, built once at start-up:
 * <pre>
 *     MultiPlayerConfig.create(context) {
 *         setPlayerFactory(factory)
 *         setCacheFactory(cacheFactory)
 *         playerConfig { configMap.put("bus_short_video", shortVideoConfig) }
 *         brandConfigs(listOf(BrandMultiConfig(1, 3)))
 *         maxPlayers(6)
 *         playbackPolicy(policy)
 *     }
 * </pre>
 * playerConfig holds the settings of every business under its business id next to the shared
 * keys; the remote config may later change the pool size and per-type counts (updateConfig).
 */
class MultiPlayerConfig private constructor(
    private val context: Context,
    private val playerFactory: Converter2<VideoPlayer, PlayerFactoryParam>?,
    private val cacheFactory: Converter2<PlayerCache, PlayerFactoryParam>?,
    val playerConfig: PlayerConfig,
    private val brandConfigs: MutableList<BrandMultiConfig>,
    @Volatile private var maxPlayers: Int,
    private val playbackPolicy: PlaybackFactory?
) {

    @Volatile
    var isImmersivePrePlayEnabled: Boolean = true
        private set

    @Volatile
    var isChannelPrePlayEnabled: Boolean = true
        private set

    fun getContext(): Context = context

    /** The factory that makes a player for a PlayerFactoryParam. */
    fun getPlayerParams(): Converter2<VideoPlayer, PlayerFactoryParam>? = playerFactory

    /** The settings of every business (see playerConfig). */
    fun getPlayerSettings(): PlayerConfig = playerConfig

    fun configMap(): PlayerConfig = playerConfig

    /** The playback policy given to every player. */
    fun getPlayerCallback(): PlaybackFactory? = playbackPolicy

    fun cacheOptions(): PlaybackFactory? = playbackPolicy

    fun getCacheOptions(): PlaybackFactory? = playbackPolicy

    /** The playback policy that turns a playable into its play source and session (the preload pool's helper). */
    fun getPlayableHelper(): PlaybackFactory = requireNotNull(playbackPolicy) { "no playback policy configured" }

    /** The factory that makes a cache (preloader) for a PlayerFactoryParam. */
    fun cacheConfig(): Converter2<PlayerCache, PlayerFactoryParam>? = cacheFactory

    /** Most players the pool keeps at once. */
    fun getPoolSize(): Int = maxPlayers

    /** Most players per player type. */
    fun getPoolOptions(): List<BrandMultiConfig> = synchronized(brandConfigs) { brandConfigs.toList() }

    /** The settings stored under businessId, or the shared settings when there are none. */
    fun getBusinessConfig(businessId: String?): PlayerConfig = resolve(businessId, playerConfig) ?: playerConfig

    /** The tracker factory registered under the tracker route, looked up on each call. */
    fun getTrackerProvider(): TrackerProvider = TrackerProvider

    /**
     * Applies the remote multi-player settings: the pool size, the counts of the mg (type 4) and
     * tbl (type 1) players, and the two pre-play switches.
     */
    fun updateConfig(
        maxPlayerInstances: Int,
        mgInstances: Int,
        tblInstances: Int,
        immersivePrePlay: Boolean,
        channelPrePlay: Boolean
    ) {
        maxPlayers = maxPlayerInstances
        setBrandCount(PLAYER_TYPE_MG, mgInstances)
        setBrandCount(PLAYER_TYPE_TBL, tblInstances)
        isImmersivePrePlayEnabled = immersivePrePlay
        isChannelPrePlayEnabled = channelPrePlay
    }

    private fun setBrandCount(playerType: Int, count: Int) {
        synchronized(brandConfigs) {
            val brand = brandConfigs.firstOrNull { it.playerType == playerType }
            if (brand != null) {
                brand.maxCount = count
            } else {
                brandConfigs.add(BrandMultiConfig(playerType, count))
            }
        }
    }

    /** Creates a tracker for a scene through the route "/multi_player_tracker/create". */
    object TrackerProvider {
        private const val TRACKER_ROUTE = "/multi_player_tracker/create"

        fun createTracker(scene: Int): Any? {
            @Suppress("UNCHECKED_CAST")
            val provider = ARouter.getInstance().build(TRACKER_ROUTE).navigation() as? Converter2<Any?, Int>
            return provider?.convert(scene)
        }
    }

    class Builder(private val context: Context) {
        private var playerFactory: Converter2<VideoPlayer, PlayerFactoryParam>? = null
        private var cacheFactory: Converter2<PlayerCache, PlayerFactoryParam>? = null
        private val configBuilder = PlayerConfigBuilder()
        private val brands = mutableListOf<BrandMultiConfig>()
        private var maxPlayers = DEFAULT_MAX_PLAYERS
        private var policy: PlaybackFactory? = null

        fun setPlayerFactory(factory: Converter2<VideoPlayer, PlayerFactoryParam>) {
            playerFactory = factory
        }

        fun setCacheFactory(factory: Converter2<PlayerCache, PlayerFactoryParam>) {
            cacheFactory = factory
        }

        fun playerConfig(block: PlayerConfigBuilder.() -> Unit) {
            configBuilder.block()
        }

        fun brandConfigs(configs: List<BrandMultiConfig>) {
            brands.clear()
            // Copies, so that remote updates change this config's counts only.
            configs.forEach { brands.add(it.copy()) }
        }

        fun maxPlayers(count: Int) {
            maxPlayers = count
        }

        fun playbackPolicy(playbackPolicy: PlaybackFactory) {
            policy = playbackPolicy
        }

        fun build(): MultiPlayerConfig = MultiPlayerConfig(
            context.applicationContext ?: context,
            playerFactory,
            cacheFactory,
            configBuilder.configMap,
            brands,
            maxPlayers,
            policy
        )
    }

    /** Fills the settings map: business configs under their ids and the shared keys. */
    class PlayerConfigBuilder {
        val configMap: PlayerConfig = PlayerConfig()
    }

    companion object {
        const val PLAYER_TYPE_TBL = 1
        const val PLAYER_TYPE_MG = 4
        const val DEFAULT_MAX_PLAYERS = 6

        @JvmStatic
        fun create(context: Context, block: Builder.() -> Unit): MultiPlayerConfig {
            return Builder(context).apply(block).build()
        }

        /**
         * The settings of businessId: the PlayerConfig stored under that id in config, else config
         * itself (null when config is null).
         */
        @JvmStatic
        fun resolve(businessId: String?, config: Map<String, Any?>?): PlayerConfig? {
            if (config == null) return null
            val business = if (businessId.isNullOrEmpty()) null else config[businessId]
            return when {
                business is PlayerConfig -> business
                business is Map<*, *> -> {
                    @Suppress("UNCHECKED_CAST")
                    PlayerConfig(business as Map<String, Any?>)
                }
                config is PlayerConfig -> config
                else -> PlayerConfig(config)
            }
        }
    }
}
