/*
 * Bundles the episode metadata, the selected-episode bean and the strategy result into one mutable
 * object, so they can be passed together and each field reassigned later.
 */
package com.heytap.longvideo.detail.viewmodel.bean

import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean

class FilmVideoConverterContext(
    var metadataBean: EpisodeBean.MetadataBean,
    var selectEpisodeItemBean: SelectEpisodeItemBean,
    var filmStrategyResultBean: FilmStrategyResultBean
)
