/*
 * Builds download-side beans from episode cache and detail-page beans. createPageBean picks one
 * page of episodes out of an EpisodeCacheBean and passes it, with the album style and metadata, to
 * createEpisodeBean. createEpisodeBean keeps the regular episodes and turns each into an
 * EpisodeItemBean through convertEpisode. convertMetadata copies a MetadataBean into the
 * AlbumMetadata shape that createEpisodeBean takes.
 */
package com.heytap.longvideo.detail.offline.utils

import com.heytap.longvideo.detail.utils.PositionUtil.getPageRange
import com.heytap.longvideo.protocols.download.bean.AlbumDefinitionBean
import com.heytap.longvideo.protocols.download.bean.DownloadEpisodeBean
import com.heytap.longvideo.protocols.download.bean.DownloadEpisodeBean.AlbumMetadata
import com.heytap.longvideo.protocols.download.bean.EpisodeCacheBean
import com.heytap.longvideo.protocols.download.bean.EpisodeItemBean
import com.heytap.longvideo.protocols.download.bean.EpisodeItemBean.DownLoadDefinitionBean
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean.EpisodesBean
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean.MetadataBean

object DownloadBeanConverter {

    @JvmStatic
    fun createPageBean(
        bean: EpisodeCacheBean,
        page: Int
    ): DownloadEpisodeBean? {

        // The first value getPageRange gives for the page serves as the key under which
        // tabEpisodes holds that page's episodes.
        val startPosition: Int = getPageRange(page).first


        val episodes = bean.tabEpisodes[startPosition]

        val episodeStyle = bean.episodeStyle
        val metadata = bean.metadata

        // Returns null unless the style, the metadata and a non-empty episode list for this page
        // are all present.
        if (episodeStyle != null &&
            metadata != null &&
            episodes != null &&
            episodes.isNotEmpty()
        ) {
            // The episodes are copied into a new ArrayList because createEpisodeBean takes that
            // type.
            return createEpisodeBean(
                episodeStyle, metadata,
                episodes.toCollection(ArrayList())
            )
        }
        return null
    }

    @JvmStatic
    fun createEpisodeBean(
        episodeStyle: String,
        metaData: AlbumMetadata,
        episodes: java.util.ArrayList<EpisodesBean>
    ): DownloadEpisodeBean {
        return DownloadEpisodeBean().apply {
            this.episodeStyle = episodeStyle
            this.metaData = metaData
            // Entries flagged isEpisodeOperate are dropped before conversion. The album's
            // sourceAlbumId is passed down as the fallback for episodes that lack their own.
            this.videoList = episodes.filterNot { it.isEpisodeOperate }
                .map { convertEpisode(it, metaData.sourceAlbumId) }.toList()
        }
    }

    /**
     * Copies the listed fields one to one; any MetadataBean field not named here stays at the
     * AlbumMetadata default.
     */
    fun convertMetadata(metaData: MetadataBean) = AlbumMetadata().apply {
        sid = metaData.sid
        verticalImage = metaData.verticalImage
        horizontalImage = metaData.verticalImage
        contentType  = metaData.contentType
        contentTypeName = metaData.contentTypeName
        title = metaData.title
        featureType = metaData.featureType
        validEpisode = metaData.validEpisode
        programInfo = metaData.programInfo
        vipType = metaData.vipType
        copyrightCode = metaData.copyrightCode
        tags = metaData.tags
        payStatus = metaData.payStatus
        supply = metaData.supply
        source = metaData.source
        sourceAlbumId = metaData.sourceAlbumId
        sourceScore = metaData.sourceScore
        // A null definition list stays null; otherwise each entry keeps only its level and
        // payStatus.
        albumDefinitionList =
            metaData.albumDefinitionList?.map {
                AlbumDefinitionBean().apply {
                    level = it.level
                    payStatus = it.payStatus
                }

            }
        downloadAble = metaData.downloadAble
        virtualSid = metaData.virtualSid
    }

    fun convertEpisode(episodes: EpisodesBean, sourceAlbumId: String): EpisodeItemBean {
        return EpisodeItemBean().apply {
            episode = episodes.episode
            vid = episodes.vid
            eid = episodes.eid
            duration = episodes.duration
            title = episodes.title
            episodeTitle = episodes.episodeTitle
            payStatus = episodes.payStatus
            vipType = episodes.vipType
            source = episodes.source
            sourceSite = episodes.sourceSite
            // The episode's own sourceAlbumId wins; the album value is used only when that is
            // null.
            this.sourceAlbumId = episodes.sourceAlbumId ?: sourceAlbumId
            sourceVideoId = episodes.sourceVideoId
            horizontalIcon = episodes.horizontalIcon
            verticalIcon = episodes.verticalIcon
            // With a definition list, each entry's level, payStatus, fileSize and downloadAble are
            // copied across.
            videoDefinitionList = if (episodes.definitionList != null) {
                episodes.definitionList.map {
                    DownLoadDefinitionBean().apply {
                        level = it.level
                        payStatus = it.payStatus
                        fileSize = it.fileSize
                        downloadAble = it.downloadAble

                    }
                }
            } else {
                (1..6).map { counter ->
                    DownLoadDefinitionBean().apply {
                        downloadAble = 0
                        level = counter
                    }
                }
            }
        }
    }
}
