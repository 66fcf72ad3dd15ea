/*
 * Groups the PageEpisodesBean data holder for one page of episodes with album metadata, tab labels
 * and style.
 */
package com.heytap.yoli.commoninterface.longvideo.bean

import com.heytap.longvideo.protocols.download.bean.DownloadEpisodeBean

object EpisodeBeanKt {

    /**
     * Every field is nullable, so callers must handle missing lists.
     */
    data class PageEpisodesBean(
            val episodes: List<EpisodeBean.EpisodesBean>?,
            val albumMetadata: DownloadEpisodeBean.AlbumMetadata?,
            val episodeTabs: List<String>?,
            val episodeStyle: String?
    ) : BaseEntity()

}
