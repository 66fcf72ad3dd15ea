/*
 * Sets up the playback stack at startup and publishes it through PlayerHolder. init does nothing
 * once PlayerHolder already holds all three players; otherwise it runs PlayerBootstrap and then
 * initPlayerWrapper. initPlayerWrapper builds one PlayerConfig per playback scene with
 * PlayerConfigFiller and stores each under a string key in a MultiPlayerConfig. That config also
 * receives the factories, brand pairs, player limit and play policy, and feeds the multi-player
 * core and both ad players, which share one player factory. initPlayerKernel separately configures
 * the global kernel's logging, redirect and OkHttp settings from PlayerInitConfigManager and
 * BuildFlags.
 */
package com.heytap.player

import android.app.Application
import appstate.RealIpInterceptor
import app.common3.BuildFlags
import app.log4.YoliLog
import app.logging.LogcatLoggerAdapter
import app.media4.PlayUrlInterceptor
import app.player.config.PlayerInitConfigManager
import app.player.policy.VideoPlayPolicy
import playback.PlaybackType
import app.service.ServiceRouter
import com.heytap.browser.player.common.PlayerConfig
import com.heytap.browser.player.core.impl.AdPlayerManagerImpl
import com.heytap.browser.player.core.impl.DefaultCacheFactory
import com.heytap.browser.player.core.impl.DefaultPlayerFactory
import com.heytap.browser.player.core.impl.AdPlayerImpl as PlayerImpl
import com.heytap.browser.player.core.impl.mutiplayer.mutilplayercore.MultiPlayerCoreImpl
import com.heytap.browser.tools.util.AppUtils
import com.heytap.config.business.PlayerTypeConfigManager
import com.heytap.login.webservice.DeviceIdentifyInterceptor
import com.heytap.player.feature.appstate.AppStateListenerForPlayer
import com.heytap.player.feature.tracker.VideoArticleTracker
import com.heytap.yoli.commoninterface.config.connector.IConfigService
import com.heytap.yoli.component.app.AppStateObserver
import com.heytap.yoli.component.utils.AccountOpenIdProvider
import com.oplus.tblplayer.TBLPlayerManager
import com.oplus.tblplayer.config.GlobalsConfig
import imageloader.ImageLoaderImpl
import image.ImageLoaderProvider
import net.misarex.NetworkClientFactory
import config6.PlayerConfigKeys
import okhttp3.Interceptor
import config.BrandMultiConfig
import config.MultiPlayerConfig
import vip.errors.VipErrorListener

object PlayerInit {
    private const val TAG = "PlayerInit"

    /**
     * 播放器启动初始化入口。
     */
    fun init(context: Application) {
        // isInitialized turns true only when initPlayerWrapper reaches PlayerHolder.bind, so a run
        // that threw before bind is attempted again on the next call.
        if (PlayerHolder.isInitialized()) return
        PlayerBootstrap.init(context)
        initPlayerWrapper(context)
    }

    /**
     * 播放内核初始化。
     */
    fun initPlayerKernel(application: Application?) {
        // Interceptors are kept in two lists because NetworkClientFactory.buildClient takes them
        // as separate arguments; RealIpInterceptor goes in the first, DeviceIdentifyInterceptor in
        // the second.
        val networkInterceptors = mutableListOf<Interceptor>().apply {
            add(RealIpInterceptor())
        }
        val interceptors = mutableListOf<Interceptor>().apply {
            // application must be non-null despite its nullable type; a null argument throws
            // NullPointerException here, before any kernel settings are applied.
            add(DeviceIdentifyInterceptor(application!!))
        }
        val isPreferRedirectAddressOpen = PlayerInitConfigManager.isPreferRedirectOpen
        val isTBLOpenLogDebugOpen = PlayerInitConfigManager.isLogDebugOpen
        YoliLog.info(
            TAG,
            "initPlayerKernel: isPreferRedirectAddressOpen = " +
                isPreferRedirectAddressOpen + ", isTBLOpenLogDebugOpen = " +
                isTBLOpenLogDebugOpen
        )
        // setDebug ORs the remote flag with the build flag, so a debug build enables kernel debug
        // even when isLogDebugOpen is false; the logger adapter receives only the remote flag.
        TBLPlayerManager.initGlobals(
            application,
            GlobalsConfig.Builder(application)
                .setDebug(isTBLOpenLogDebugOpen || BuildFlags.isDebug)
                .setEnableAssertions(false)
                .addLoggerAdapter(LogcatLoggerAdapter(isTBLOpenLogDebugOpen))
                .setOkhttpEnable(true)
                .setPreferRedirectAddress(isPreferRedirectAddressOpen)
                .setOkhttpCallFactory(
                    NetworkClientFactory.buildClient(application!!, networkInterceptors, interceptors)
                )
                .setBinauralCaptureVideoEnable(BuildFlags.android13OrLater)
                .setPreCacheEnable(true)
                .build()
        )
    }

    private fun initPlayerWrapper(application: Application) {
        val appCtx = application.applicationContext
        val policy = VideoPlayPolicy.getInstance(appCtx)
        // The app version name is handed to PlayUrlInterceptor before any player object is
        // created.
        PlayUrlInterceptor.setVersion(AppUtils.getVersionName(appCtx))

        // Scenes that call fillConfig() with no arguments all get the default settings, but each
        // keeps its own variable and map key, so one scene can be changed by editing its call
        // alone.
        val shortVideoConfig = PlayerConfigFiller.fillConfig()

        // Built from shortVideoConfig through the PlayerConfig constructor instead of fillConfig,
        // so it starts from the short-video settings; it is stored under bus_channel_short_video.
        val longChannelShortVideoConfig = PlayerConfig(shortVideoConfig)

        // Differs from the defaults only in playScene.
        val smallVideoConfig = PlayerConfigFiller.fillConfig(playScene = 2)

        val smallVideoAdConfig = PlayerConfigFiller.fillConfig()

        val shortVideoAdsConfig = PlayerConfigFiller.fillConfig()

        val localVideoConfig = PlayerConfigFiller.fillConfig()

        val localVideoDetailConfig = PlayerConfigFiller.fillConfig()

        val valsaRoConfig = PlayerConfigFiller.fillConfig(
            liveType = 3, renderType = 4, backgroundMode = 3, muteByDefault = true
        )
        // Same arguments as valsaRoConfig except backgroundMode, which is 2 here instead of 3.
        val sohuChannelVideoConfig = PlayerConfigFiller.fillConfig(
            liveType = 3, renderType = 4, backgroundMode = 2, muteByDefault = true
        )
        val fsVideoConfig = PlayerConfigFiller.fillConfig(
            renderType = 2, backgroundMode = 3, muteByDefault = true
        )
        // Unlike fsVideoConfig, this call leaves backgroundMode at its default and sets
        // muteByDefault to false.
        val fsChannelVideoConfig = PlayerConfigFiller.fillConfig(
            renderType = 2, muteByDefault = false
        )
        // This call and the three after it pass identical arguments (renderType 2, not muted).
        val letvVideoConfig = PlayerConfigFiller.fillConfig(
            renderType = 2, muteByDefault = false
        )
        val letvChannelVideoConfig = PlayerConfigFiller.fillConfig(
            renderType = 2, muteByDefault = false
        )
        val ystVideoConfig = PlayerConfigFiller.fillConfig(
            renderType = 2, muteByDefault = false
        )
        val ystChannelVideoConfig = PlayerConfigFiller.fillConfig(
            renderType = 2, muteByDefault = false
        )
        val mgVideoConfig = PlayerConfigFiller.fillConfig(
            liveType = 4, renderType = 4, backgroundMode = 3, muteByDefault = true
        )
        // Matches liveRoomMgConfig except for loop = false; mgVideoConfig differs from both by
        // using backgroundMode 3.
        val mgChannelVideoConfig = PlayerConfigFiller.fillConfig(
            liveType = 4, renderType = 4, backgroundMode = 2, loop = false, muteByDefault = true
        )
        val liveRoomMgConfig = PlayerConfigFiller.fillConfig(
            liveType = 4, renderType = 4, backgroundMode = 2, muteByDefault = true
        )
        val dramaCardDouyinConfig = PlayerConfigFiller.fillConfig(
            liveType = 6, renderType = 4, muteByDefault = true
        )
        val tellaToConfig = PlayerConfigFiller.fillConfig()

        // Both ad configs override only liveType.
        val adBackPatchConfig = PlayerConfigFiller.fillConfig(liveType = 7)

        val playerTypeVideoAds = PlayerConfigFiller.fillConfig(liveType = 8)

        // One factory instance is shared by MultiPlayerConfig, PlayerImpl and AdPlayerManagerImpl.
        val playerFactory = DefaultPlayerFactory(appCtx)
        val multiPlayerConfig = MultiPlayerConfig.create(appCtx) {
            setPlayerFactory(playerFactory)
            setCacheFactory(DefaultCacheFactory(appCtx))

            playerConfig {
                // Scene configs are linked to their scenes only through these string keys; keys
                // must stay unique, because a second put with the same key would replace the
                // earlier entry.
                configMap.put("adBackPatch", adBackPatchConfig)
                configMap.put("VideoAds", playerTypeVideoAds)
                configMap.put("bus_short_video", shortVideoConfig)
                configMap.put("bus_small_video", smallVideoConfig)
                configMap.put("bus_small_video_ads", smallVideoAdConfig)
                configMap.put("bus_short_video_ads", shortVideoAdsConfig)
                configMap.put("bus_local_video_list", localVideoConfig)
                configMap.put("bus_local_video_detail", localVideoDetailConfig)
                configMap.put("bus_drama_card_douyin", dramaCardDouyinConfig)
                configMap.put("short_drama", tellaToConfig)
                configMap.put("bus_live_room_mg", liveRoomMgConfig)
                configMap.put("bus_sh", valsaRoConfig)
                configMap.put("bus_fs", fsVideoConfig)
                configMap.put("bus_letv", letvVideoConfig)
                configMap.put("bus_yst", ystVideoConfig)
                configMap.put("bus_mg", mgVideoConfig)
                configMap.put("bus_channel_sh", sohuChannelVideoConfig)
                configMap.put("bus_channel_fs", fsChannelVideoConfig)
                configMap.put("bus_channel_letv", letvChannelVideoConfig)
                configMap.put("bus_channel_yst", ystChannelVideoConfig)
                configMap.put("bus_channel_mg", mgChannelVideoConfig)
                configMap.put("bus_channel_short_video", longChannelShortVideoConfig)

                // The player type, resolved with argument 1, and the OpenId are read when this
                // block runs, so they hold the values at that moment.
                val playerType = PlayerTypeConfigManager.resolvePlayerType(1)
                configMap.put(PlayerConfigKeys.playerTypeKey, playerType)
                configMap.put(
                    PlayerConfigKeys.ouidKey,
                    AccountOpenIdProvider.getOpenId()
                )
                configMap.put(PlayerConfigKeys.KEY_PROMPT_ON_MOBILE, false)
                // The engine key is added only when the build flag is on; for example, a current
                // playback type of 2 stores 2 and a type of 5 stores 0.
                if (BuildFlags.isPlayerConfigEnabled) {
                    configMap.put(
                        PlayerConfigKeys.KEY_PLAYER_ENGINE,
                        convertCode(PlaybackType.currentType())
                    )
                }
            }

            brandConfigs(
                listOf(
                    BrandMultiConfig(1, 3),
                    BrandMultiConfig(3, 1),
                    BrandMultiConfig(4, 3),
                    BrandMultiConfig(6, 1),
                    BrandMultiConfig(8, 1)
                )
            )
            maxPlayers(6)
            playbackPolicy(policy)
        }
        // The config is registered with the config service only after the builder block has
        // finished filling it.
        ServiceRouter.getService(IConfigService::class.java)
            .registerListener(multiPlayerConfig)
        // The error listener and the cache-start tracker are attached before the core is published
        // through PlayerHolder, so no caller can reach it without them.
        val player = MultiPlayerCoreImpl(multiPlayerConfig, appCtx).apply {
            addPlayerListener(VipErrorListener.getInstance())
            getStats().onCacheStarted(VideoArticleTracker)
        }

        // The image loader is set before the ad players are built and before anything is bound.
        ImageLoaderProvider.setImageLoader(ImageLoaderImpl())

        // Both ad players receive the same factory and multiPlayerConfig.playerConfig, so they use
        // the same scene map as the core.
        val playerImpl = PlayerImpl(
            appCtx,
            playerFactory,
            multiPlayerConfig.playerConfig
        )
        val adPlayer = AdPlayerManagerImpl(
            appCtx,
            playerFactory,
            multiPlayerConfig.playerConfig
        )
        // Argument order is crossed with the names: playerImpl fills PlayerHolder.adPlayer and the
        // local adPlayer fills PlayerHolder.adPlayerManager.
        PlayerHolder.bind(player, playerImpl, adPlayer)

        // The app-state listener is registered after bind, on the main thread.
        AppStateObserver.registerCallbackOnMainThread(
            AppStateListenerForPlayer.getInstance()
        )
    }

    // Maps the current playback type to the player engine code; unknown types give 0.
    private fun convertCode(code: Int): Int {
        // Only codes 1 and 2 reach KEY_PLAYER_ENGINE as non-zero values; every other input maps to
        // 0.
        return when (code) {
            1 -> {
                1
            }

            2 -> {
                2
            }

            else -> {
                0
            }
        }
    }
}
