package app.detail.feed

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import preload.PreloadTask

/**
 * Pre-load data holder for the detail-feed player list.
 * Carries the entity + a priority value.
 */
class DetailFeedPreloadData(
    val playable: DrareVanContentEntity
) : PreloadTask {

    var preloadPriority: Int = 0

    /**
     * Reads and writes go to preloadPriority, so setting either one changes both.
     */
    override fun getPriority(): Int = preloadPriority

    override fun setPriority(priority: Int) {
        preloadPriority = priority
    }

    /**
     * Always an empty URL; loading is driven by the entity in DetailFeedPreloader.
     */
    override fun getResourceUrl(): String = ""
}
