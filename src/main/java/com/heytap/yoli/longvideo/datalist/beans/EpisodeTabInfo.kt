package com.heytap.yoli.longvideo.datalist.beans

import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean

/**
 * Desc: 集数信息
 */
data class EpisodeTabInfo(
    val title: String,
    val episodes: List<EpisodeBean.EpisodesBean>?,
    val sid: String?,
    val period: String?,
    var validEpisode: Int = 0
)
