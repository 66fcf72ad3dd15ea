/*
 * Preload controller for the vertical immersive feed. Its strategy factory, by default one making
 * DefaultVideoPagerPreloadStrategy, picks the items. doPreload turns each playable item into a
 * business id and hands it to the ListPlayDispatcher strategy for that id. The preload size comes
 * from PlayerConfigManager, keyed by articleSource and the current span count. Preloading is
 * reported as enabled only while the network is connected.
 */
package com.heytap.yoli.tellaTo.detailfeed.common.autoplay

import android.content.Context
import app.common3.BuildFlags
import app.log4.YoliLog
import app.playback.SpanConfig
import app.preload3.AbsPreloadController
import app.preload3.PreloadStrategy
import app.preload3.PreloadStrategyFactory
import com.heytap.common.utils.NetworkObserver
import com.heytap.config.business.PlayerConfigManager
import com.heytap.longvideo.framework.player.listplay.dispatch.ListPlayDispatcher
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import operation.BusSourceMapper
import app.video.util.BusVideoTypes

class VerticalImmersedPreloadController(
    context: Context,
    private val articleSource: String = "",
    factory: PreloadStrategyFactory<DrareVanContentEntity> = DefaultPreloadStrategyFactory()
) : AbsPreloadController<DrareVanContentEntity>(
    context, factory
) {
    companion object {
        private const val TAG = "VerticalImmersedPreloadController"
    }

    /**
     * Long-video entities map their film source (null becomes an empty string) to a bus channel;
     * all other entities use their video type key.
     */
    private fun getBusinessId(entity: DrareVanContentEntity): String {
        return if (entity is UnifiedLongVideoEntity) {
            BusSourceMapper.toBusChannel(entity.getFilmSource().orEmpty())
        } else {
            BusVideoTypes.getVideoTypeKey(entity)
        }
    }

    private fun preloadItemBasedOnBusinessId(businessId: String, item: DrareVanContentEntity?) {
        // Each business id gets its own list-play strategy, so items of different kinds are
        // preloaded by different players.
        val playListStrategy = ListPlayDispatcher.getInstance().getStrategy(businessId)
        playListStrategy.preload(businessId, item, PlayerConfigManager.getInstance().getPreloadSize(articleSource, SpanConfig.getSpanCount()))
    }

    override fun doPreload(preloadItems: List<DrareVanContentEntity>, index: Int) {
        for (item in preloadItems) {
            // Items without playable content are skipped here as well, whatever the strategy
            // returned.
            if (item.hasPlayable()) {
                val businessId = getBusinessId(item)
                if (BuildFlags.isDebug) {  YoliLog.debug(TAG, "doPreload businessId: $businessId") }
                preloadItemBasedOnBusinessId(businessId, item)
            }
        }
    }

    override fun isPreloadEnabled(): Boolean {
        return NetworkObserver.NetworkCacheUtils.isNetworkConnected()
    }

    /**
     * Ignores the index and always returns the anchor-based default strategy.
     */
    class DefaultPreloadStrategyFactory : PreloadStrategyFactory<DrareVanContentEntity>() {
        override fun getPreloadStrategy(
            preloadAnchor: () -> DrareVanContentEntity?, index: Int
        ): PreloadStrategy<DrareVanContentEntity> {
            return DefaultVideoPagerPreloadStrategy(preloadAnchor)
        }
    }
}
