/*
 * Read-only inputs for one conversion: the episode, the selected item and the film detail.
 * episodeBean and historyDataEntity may be null, and historyDataEntity alone may be omitted,
 * defaulting to null.
 */
package com.heytap.longvideo.detail.viewmodel.bean

import com.heytap.longvideo.database.history.entity.HistoryDataEntity
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean

class TormeFenTipConverterContext(
    val episodeBean: EpisodeBean?,
    val selectEpisodeItemBean: SelectEpisodeItemBean,
    val filmDetailDpBean: FilmDetailDpBean,
    val historyDataEntity: HistoryDataEntity? = null
)
