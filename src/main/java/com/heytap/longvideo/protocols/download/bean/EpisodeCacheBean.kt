package com.heytap.longvideo.protocols.download.bean

import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean

/**
 * 下载弹窗临时 EpisodeBean，供界面打开下次获取缓存使用。
 */
data class EpisodeCacheBean constructor(
    val sid: String,
    var metadata: DownloadEpisodeBean.AlbumMetadata?,
    var tabs: List<String>?,
    var episodeStyle: String?,
    val tabEpisodes: MutableMap<Int, MutableList<EpisodeBean.EpisodesBean>> =
        emptyMap<Int, MutableList<EpisodeBean.EpisodesBean>>().toMutableMap()
)
