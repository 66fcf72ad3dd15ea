/*
 * Extension helpers: one turns a mixed ad's tracks into TrackInfo objects, the other gives how
 * many items a rank shows.
 */
package com.heytap.yoli.plugin.searchvideo.bean

import com.heytap.common.ad.bean.TrackInfo
import com.heytap.config.business.SearchEngineConfigManager
import com.heytap.video.pb.pojo.ad.MixAdBean
import com.heytap.yoli.commoninterface.search.viewmodel.bean.Rank

/**
 * Always returns a list, empty when tracks is null; each track's urls are copied into a new list,
 * or stay null.
 */
fun MixAdBean.getAdTrackInfos(): List<TrackInfo>? {
    val list = arrayListOf<TrackInfo>()
    val tracks = this.tracks
    if (tracks != null) {
        for (bean in tracks) {
            list.add(TrackInfo(bean.event, bean.urls?.toList()))
        }
    }
    return list
}

/**
 * For ad ranks this returns the configured count, not the actual sub item count.
 */
fun Rank.getContentSize(): Int{
    return if (this.rankType != RankData.RANK_TYPE_AD) {
        this.wordList.size
    } else {
        if (this.mixAd?.itemType == RankData.AD_TYPE_TEXT) {
            SearchEngineConfigManager.getRankNumText()
        } else {
            SearchEngineConfigManager.getRankNumPic()
        }
    }
}
