/*
 * Builds an episode-list entity from a page detail element: it fills a report context from the
 * element's metadata and extend bean, then copies the source media detail into a new EpisodeBean
 * that shares the source's lists. Episode items, and for a single-episode movie with trailer
 * modules the first module's trailers, are tagged in place, so the source element sees the same
 * changes. Last, the album in the source series detail whose sid matches the current sid gets the
 * episode list.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.component.utils.ListUtils
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailElementEntity
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.utils.DurationFormatUtils

class UnifiedDetailEpisodeEntity(
    entity: PageDetailElementEntity, fromId: String,
    styleType: Int
) : UnifiedTrailerEntity(
    entity, fromId,
    styleType
) {


    override var reportContext: FilmChannelReportContext

    override var mediaDetail: EpisodeBean? = null

    init {
        // When the element has no media detail, this context keeps its defaults.
        val reportContext = FilmChannelReportContext()
        entity.mediaDetail?.apply {
            reportContext.moduleTitle = metadata.episodeShowTitle
            reportContext.moduleType = "positive-shortvideo"
            reportContext.modulePosition = entity.extendBean?.modulePosition ?: 0
            reportContext.sourcePageInfoEntity = entity.extendBean?.sourcePageInfoEntity
        }

        this.reportContext = reportContext

        // A new EpisodeBean is always created; with no source media detail it stays unfilled.
        mediaDetail = EpisodeBean().apply {
            entity.mediaDetail?.let {
                title = it.metadata.episodeShowTitle
                metadata = it.metadata
                episodes = it.episodes
                persons = it.persons
                multipleSourceInfoList = it.multipleSourceInfoList
                languageList = it.languageList
                seriesDetail = it.seriesDetail
                moreSeries = it.moreSeries
                moreEpisode = it.moreEpisode
                moreLanguage = it.moreLanguage
                allowChaseAlbum = it.allowChaseAlbum
                chaseAlbumStatus = it.chaseAlbumStatus
                favoriteStatus = it.favoriteStatus
                // Shares the same context object as this entity's reportContext.
                this.reportContent = reportContext


                if (!ListUtils.isEmpty(it.episodes)) {
                    it.episodes.forEach { item ->
                        item.listType = "episodes"
                        item.designThemeRes = entity.extendBean?.designThemeRes
                    }
                }

                // 组装电影的数据结构用于内部统一管理
                if (moreSeries == 0 && moreEpisode == 0 && moreLanguage == 0 && EpisodeBean.isMovie(
                        it
                    ) && episodes.size == 1 && !ListUtils.isEmpty(it.trailerModules)
                ) {
                    // Only the first trailer module is kept, and its trailers become the bean's
                    // trailers.
                    val trailerModules = ArrayList<EpisodeBean.TrailerModules>()
                    val trailerModule = it.trailerModules.get(0)
                    var index = 0
                    trailerModule.trailers.forEach { trailers ->
                        trailers.episodeTitle = DurationFormatUtils.formatDuration(trailers.duration.toLong())
                        trailers.listType = "flowers"
                        trailers.designThemeRes = entity.extendBean?.designThemeRes
                        trailers.trailerOperationCode = trailerModule.trailerOperationCode
                        trailers.setOriginalChannel(trailerModule.originalChannel)
                        // Pre-increment numbers trailers from 1; three trailers get 1, 2 and 3.
                        trailers.episodeIndex = ++index
                    }
                    trailerModules.add(trailerModule)
                    this.trailerModules = trailerModules
                    trailers = trailerModule.trailers
                }
                // Receives the source media detail, not the new bean.
                refreshSeriesDetail(entity.mediaDetail)
            }
        }
    }

    /**
     * Scans every album of every series entry and, where an album's sid equals the current
     * metadata sid, sets that album's episodes to the source episode list; nothing happens without
     * series detail.
     */
    private fun refreshSeriesDetail(data: EpisodeBean) {
        if (data.seriesDetail == null) {
            return
        }
        var curSid = data.metadata.sid
        var listIndex = 0

        for (item in data.seriesDetail.seriesList) {
            var albumIndex = 0
            for (album in item.albums) {
                if (curSid == album.sid) {
                    data.seriesDetail.seriesList[listIndex].albums[albumIndex].episodes =
                        data.episodes
                }
                albumIndex++
            }
            listIndex++
        }

    }
}
