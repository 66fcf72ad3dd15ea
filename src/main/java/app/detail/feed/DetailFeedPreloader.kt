/*
 * Warms caches for one detail-feed entry. It requests the entry's cover image when one exists,
 * then asks the play control panel to preload the start of the video under a business channel
 * chosen from the entry's type. Each preload call is independent and keeps no state.
 */
package app.detail.feed

import app.AppContextHolder
import app.common3.BuildFlags
import com.heytap.common.image.ImageManager
import com.heytap.config.utils.TellaToLogger
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import operation.BusSourceMapper
import preload.Preloader

/**
 * Cover-image + video pre-loader for the detail-feed player list.
 */
class DetailFeedPreloader : Preloader<DetailFeedPreloadData> {

    companion object {
        const val TAG = "DetailFeedPreloadImpl"
        /**
         * 1024 * 600 = 614,400 bytes of video per entry.
         */
        const val PRELOAD_SIZE_BYTES = 1024L * 600
    }

    override fun preload(preloadData: DetailFeedPreloadData) {
        val contentEntity = preloadData.playable
        // A null or empty image URL skips only the image step; the video preload below still runs.
        contentEntity.getCanPreloadImageUrl()?.takeIf { it.isNotEmpty() }?.let {
            ImageManager.getInstance().preloadImage(AppContextHolder.getInstance().getContext(), it, null)
            if (BuildFlags.LOG_DEBUG) {
                TellaToLogger.debugText(TAG, "Preload image url=$it, id=${contentEntity.id}")
            }
        }

        // Long-video entries map their film source to a channel, with a null source mapped as an
        // empty string. Every other entry uses the fixed short-video channel.
        val businessType =
            if (contentEntity is UnifiedLongVideoEntity) {
                BusSourceMapper.toBusChannel(contentEntity.getFilmSource() ?: "")
            } else {
                "bus_short_video"
            }

        val controlPanel = PlayControlPanel.getInstance()
        controlPanel.preload(businessType, contentEntity, PRELOAD_SIZE_BYTES)
    }

    override fun cancel(preloadData: DetailFeedPreloadData) {}

    override fun remove(preloadData: DetailFeedPreloadData) {}

    override fun cancelAll() {}

    override fun removeAll() {}
}
