/*
 * Registers player strategy factories with PlayerStrategyFactoryHolder, keyed by business ID
 * strings. registerPlayerStrategy makes eleven register calls, each pairing a key with a lambda
 * that builds a strategy from the business ID and the multi-player control panel. Four keys build
 * FeedPlayStrategy: the two ad keys, short video and channel short video. The mg, fs, letv and sh
 * channel keys each get their own channel strategy. The empty key, fs_short_video and yst use
 * DefaultChannelPlayerStrategy.
 */
package com.heytap.longvideo.framework.player.listplay.dispatch

import com.heytap.longvideo.framework.player.listplay.players.ChannelObriLorPlayerStrategy
import com.heytap.longvideo.framework.player.listplay.players.ChannelLeTvPlayerStrategy
import com.heytap.longvideo.framework.player.listplay.players.ChannelMgTVPlayerStrategy
import com.heytap.longvideo.framework.player.listplay.players.ChannelSohuPlayerStrategy
import com.heytap.longvideo.framework.player.listplay.players.DefaultChannelPlayerStrategy
import com.heytap.player.strategynew.PlayerStrategyFactoryHolder
import app.feed.player.FeedPlayStrategy

/**
 * 负责注册业务关联的播放器策略
 */
class PlayerStrategyInitializer {

    /**
     * Must run before strategies are looked up by business ID, since the holder can only build
     * strategies for keys registered here. Each lambda passes its received businessId on to the
     * constructor, so one strategy class can serve several keys. For example, FeedPlayStrategy is
     * built for four keys, and each instance gets the ID it was created for. Several keys map to
     * the same class, for example bus_channel_fs_short_video to DefaultChannelPlayerStrategy
     * rather than ChannelObriLorPlayerStrategy. Changing a mapping therefore means editing only
     * that key's lambda.
     */
    fun registerPlayerStrategy() {
        // 短视频广告播放策略
        PlayerStrategyFactoryHolder.register("bus_small_video_ads") { businessId, multiPlayerPlayControlPanel ->
            FeedPlayStrategy(
                businessId,
                multiPlayerPlayControlPanel
            )
        }
        // 短视频广告播放策略
        PlayerStrategyFactoryHolder.register("bus_short_video_ads") { businessId, multiPlayerPlayControlPanel ->
            FeedPlayStrategy(
                businessId,
                multiPlayerPlayControlPanel
            )
        }
        // 短视频业务播放策略
        PlayerStrategyFactoryHolder.register("bus_short_video") { businessId, multiPlayerPlayControlPanel ->
            FeedPlayStrategy(
                businessId,
                multiPlayerPlayControlPanel
            )
        }
        // 频道短视频业务播放策略
        PlayerStrategyFactoryHolder.register("bus_channel_short_video") { businessId, multiPlayerPlayControlPanel ->
            FeedPlayStrategy(
                businessId,
                multiPlayerPlayControlPanel
            )
        }
        //默认策略
        PlayerStrategyFactoryHolder.register("") { businessId, multiPlayerPlayControlPanel ->
            DefaultChannelPlayerStrategy(
                businessId,
                multiPlayerPlayControlPanel
            )
        }
        // 芒果TV短视频业务播放策略
        PlayerStrategyFactoryHolder.register("bus_channel_mg") { businessId, multiPlayerPlayControlPanel ->
            ChannelMgTVPlayerStrategy(
                businessId,
                multiPlayerPlayControlPanel
            )
        }
        // 风行短视频业务播放策略
        PlayerStrategyFactoryHolder.register("bus_channel_fs") { businessId, multiPlayerPlayControlPanel ->
            ChannelObriLorPlayerStrategy(
                businessId,
                multiPlayerPlayControlPanel
            )
        }
        // 风行短视频业务播放策略 -短视频
        PlayerStrategyFactoryHolder.register("bus_channel_fs_short_video") { businessId, multiPlayerPlayControlPanel ->
            DefaultChannelPlayerStrategy(
                businessId,
                multiPlayerPlayControlPanel
            )
        }
        // 乐视短视频业务播放策略
        PlayerStrategyFactoryHolder.register("bus_channel_letv") { businessId, multiPlayerPlayControlPanel ->
            ChannelLeTvPlayerStrategy(
                businessId,
                multiPlayerPlayControlPanel
            )
        }
        // YST频道业务播放策略
        PlayerStrategyFactoryHolder.register("bus_channel_yst") { businessId, multiPlayerPlayControlPanel ->
            DefaultChannelPlayerStrategy(
                businessId,
                multiPlayerPlayControlPanel
            )
        }
        // 搜狐短视频业务播放策略
        PlayerStrategyFactoryHolder.register("bus_channel_sh") { businessId, multiPlayerPlayControlPanel ->
            ChannelSohuPlayerStrategy(
                businessId,
                multiPlayerPlayControlPanel
            )
        }
    }

}
