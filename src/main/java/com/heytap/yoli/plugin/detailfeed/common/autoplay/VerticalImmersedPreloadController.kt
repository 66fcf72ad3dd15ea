/*
 * Preloads upcoming feed items while the network is connected. The strategy from the factory picks
 * the items, and each one that has a playable goes to the list-play strategy registered for its
 * business id. The preload size comes from PlayerConfigManager for articleSource and the current
 * span count. The default factory builds a VerticalImmersedPreloadStrategy around the anchor
 * lambda and ignores the position.
 */
package com.heytap.yoli.plugin.detailfeed.common.autoplay

import android.content.Context

import com.heytap.common.utils.NetworkObserver
import com.heytap.config.business.PlayerConfigManager
import com.heytap.longvideo.framework.player.listplay.dispatch.ListPlayDispatcher
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity

import app.common3.BuildFlags
import app.log4.YoliLog
import app.playback.SpanConfig
import app.preload3.AbsPreloadController
import app.preload3.PreloadStrategy
import app.preload3.PreloadStrategyFactory
import app.video.util.BusVideoTypes
import operation.BusSourceMapper

/**
 * 竖屏沉浸模式下的下一个数据块预加载控制类
 */
class VerticalImmersedPreloadController(
    context: Context,
    private val articleSource: String = "",
    factory: PreloadStrategyFactory<DrareVanContentEntity> = DefaultFactory()
) : AbsPreloadController<DrareVanContentEntity>(
    context,
    factory
) {
    /**
     * Only connectivity is checked, not the network type.
     */
    override fun isPreloadEnabled(): Boolean {
        return NetworkObserver.NetworkCacheUtils.isNetworkConnected()
    }

    /**
     * Items without a playable are skipped; position is not used here.
     */
    override fun doPreload(preloadItems: List<DrareVanContentEntity>, position: Int) {
        preloadItems.forEach {
            if (it.hasPlayable()) {
                val videoTypeKey = getBusinessId(it)
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "doPreload businessId: ${videoTypeKey}")
                }
                preloadItemBasedOnBusinessId(videoTypeKey, it)
            }
        }
    }

    /**
     * Long-video entities map their film source to a bus channel, with a null source passed as an
     * empty string; all other entities use the key from BusVideoTypes.
     */
    private fun getBusinessId(preloadArticle: DrareVanContentEntity): String = when (preloadArticle) {
        is UnifiedLongVideoEntity -> {
            BusSourceMapper.toBusChannel(preloadArticle.getFilmSource() ?: "")
        }
        else -> {
            BusVideoTypes.getVideoTypeKey(preloadArticle)
        }
    }

    private fun preloadItemBasedOnBusinessId(
        businessId: String,
        preloadItem: DrareVanContentEntity
    ) {
        // A strategy is resolved per business id, so items in one batch may be preloaded by
        // different strategies.
        val playerStrategy = ListPlayDispatcher.getInstance().getStrategy(businessId)
        playerStrategy.preload(
            businessId,
            preloadItem,
            PlayerConfigManager.getInstance().getPreloadSize(articleSource, SpanConfig.getSpanCount())
        )
    }

    class DefaultFactory : PreloadStrategyFactory<DrareVanContentEntity>() {
        override fun getPreloadStrategy(
            preloadAnchor: () -> DrareVanContentEntity?,
            position: Int
        ): PreloadStrategy<DrareVanContentEntity> =
            VerticalImmersedPreloadStrategy(preloadAnchor)
    }

    companion object{
        private const val TAG = "VerticalImmersedPreloadController"
    }
}
