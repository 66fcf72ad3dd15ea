package report

import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import feeds.stat.FeedsStatisticsHelper

/**
 * Tracking reports of the long-video (film) items that the short-video detail feed shows.
 */
object LongVideoReporter {

    /**
     * The detail feed slid onto [entity]: its content exposure, with the film passage's play
     * parameters (docID, title, clipFrom, series and episode ids, provider) on top.
     */
    @JvmStatic
    fun reportSlide(entity: UnifiedLongVideoEntity) {
        val params = mutableMapOf<String, String>()
        entity.addFilmPassagePlayParams(params)
        FeedsStatisticsHelper.buildContentStatistics(entity, -1).apply { addParams(params) }.report()
    }
}
