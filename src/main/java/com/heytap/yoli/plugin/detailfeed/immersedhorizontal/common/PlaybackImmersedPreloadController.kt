package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.common

import android.content.Context
import com.heytap.common.utils.NetworkObserver
import com.heytap.config.business.PlayerConfigManager
import com.heytap.longvideo.framework.player.listplay.dispatch.ListPlayDispatcher
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.plugin.detailfeed.common.autoplay.VerticalImmersedPreloadController
import app.playback.SpanConfig
import app.preload3.AbsPreloadController
import app.video.util.BusVideoTypes

/**
 * Preloads the next videos of the full-screen (immersed horizontal) list: the item after the one
 * playing is handed to the player of its business channel, as in the vertical immersed page.
 */
class PlaybackImmersedPreloadController(context: Context) :
    AbsPreloadController<DrareVanContentEntity>(context, VerticalImmersedPreloadController.DefaultFactory()) {

    /** Preloading runs only while a network connection is available. */
    override fun isPreloadEnabled(): Boolean = NetworkObserver.NetworkCacheUtils.isNetworkConnected()

    override fun doPreload(preloadList: List<DrareVanContentEntity>, preloadType: Int) {
        preloadList.filter { it.hasPlayable() }.forEach { item ->
            val businessId = BusVideoTypes.getVideoTypeKey(item)
            ListPlayDispatcher.getInstance().getStrategy(businessId).preload(
                businessId,
                item,
                PlayerConfigManager.getInstance().getPreloadSize(ARTICLE_SOURCE, SpanConfig.getSpanCount())
            )
        }
    }

    private companion object {
        const val ARTICLE_SOURCE = ""
    }
}
