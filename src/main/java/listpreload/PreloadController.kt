package listpreload

import android.content.Context
import app.playback.SpanConfig
import app.preload3.AbsPreloadController
import app.preload3.DefaultVideoListPreloadStrategies
import app.preload3.PreloadStrategy
import app.preload3.PreloadStrategyFactory
import app.video.util.BusVideoTypes
import com.heytap.common.image.ImageManager
import com.heytap.common.utils.NetworkObserver
import com.heytap.config.business.PlayerConfigManager
import com.heytap.longvideo.framework.player.listplay.dispatch.ListPlayDispatcher
import com.heytap.video.unified.biz.entity.DrareVanContentEntity

/**
 * The video list's preload controller. Past the anchor the list names, a focus request preloads the
 * start of the next playable videos and an off-screen request the covers of the next items.
 * [sourcePrefix] is the channel's preload source prefix (VideoListPreloadUtils, "source_"); the
 * preload size is the one configured for that source.
 */
class PreloadController(context: Context, private val sourcePrefix: String = "") :
    AbsPreloadController<DrareVanContentEntity>(context, ListPreloadFactory()) {

    override fun isPreloadEnabled(): Boolean = NetworkObserver.NetworkCacheUtils.isNetworkConnected()

    override fun doPreload(preloadList: List<DrareVanContentEntity>, preloadType: Int) {
        preloadList.forEach { item ->
            if (preloadType == PRELOAD_TYPE_OFFSCREEN) {
                item.getCanPreloadImageUrl()?.takeIf { it.isNotEmpty() }?.let {
                    ImageManager.getInstance().preloadImage(context, it, null)
                }
            } else if (item.hasPlayable()) {
                val businessId = BusVideoTypes.getVideoTypeKey(item)
                ListPlayDispatcher.getInstance().getStrategy(businessId).preload(
                    businessId,
                    item,
                    PlayerConfigManager.getInstance().getPreloadSize(sourcePrefix.removeSuffix("_"), SpanConfig.getSpanCount())
                )
            }
        }
    }

    /** Focus requests take the next playable items, off-screen requests the next items with a cover. */
    private class ListPreloadFactory : PreloadStrategyFactory<DrareVanContentEntity>() {
        override fun getPreloadStrategy(
            preloadAnchor: () -> DrareVanContentEntity?,
            preloadType: Int
        ): PreloadStrategy<DrareVanContentEntity> = if (preloadType == PRELOAD_TYPE_OFFSCREEN) {
            DefaultVideoListPreloadStrategies.ImageListPreloadStrategy(preloadAnchor)
        } else {
            DefaultVideoListPreloadStrategies.PlayableListPreloadStrategy(preloadAnchor)
        }
    }
}
