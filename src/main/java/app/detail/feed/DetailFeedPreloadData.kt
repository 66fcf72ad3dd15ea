package app.detail.feed

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import app.feed4.Preloadable

/**
 * Pre-load data holder for the detail-feed player list.
 * Carries the entity + a priority value.
 */
class DetailFeedPreloadData(
    val playable: DrareVanContentEntity
) : Preloadable {

    var preloadPriority: Int = 0

    /**
     * Reads and writes go to preloadPriority, so setting either one changes both.
     */
    override var priority: Int
        get() = preloadPriority
        set(value) {
            preloadPriority = value
        }

    /**
     * Always an empty URL; loading is driven by the entity in DetailFeedPreloader.
     */
    override fun getResourceUrl(): String = ""
}
