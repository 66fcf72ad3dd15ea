/*
 * Declares the suspend-based data source for short dramas: page lists, drama detail and
 * recommendation lookups, unlock checks, and play, watch and push reporting. Apart from
 * reportPushInfo, each call is keyed by a drama id. Lookups return TellaToInfo or PageListInfo,
 * and reporting calls return a Boolean. Every result is nullable, so callers must handle a null
 * response as well as false.
 */
package com.heytap.yoli.tellaTo.repository

import com.heytap.longvideo.protocols.framework.IService
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.video.pb.pojo.drawer.PageListInfo
import com.heytap.yoli.component.app.service.Service
import com.heytap.yoli.tellaTo.bean.PushInfoRequest

@Service(path = "/short_drama/service/repo")
interface ITellaToRepository : IService {

    suspend fun getPageList(dramaId: String, source: String): PageListInfo?

    suspend fun reportPushInfo(request: PushInfoRequest): Boolean?

    suspend fun getTellaToInfo(dramaId: String, source: String, pageId: String): TellaToInfo?

    suspend fun reportPlayRecord(
        dramaId: String,
        index: Int,
        dramaSource: String?,
        progress: Int,
        pageId: String?
    ): Boolean?

    suspend fun getTellaToDetail(
        dramaId: String,
        source: String,
        pageId: String?,
        pageChannel: String? = "",
        title: String? = null
    ): TellaToInfo?

    suspend fun checkEpisodeUnlocked(
        dramaId: String,
        episodeId: String,
        source: String,
        pageId: String?
    ): Boolean?

    suspend fun getRecommendDuanjuInfo(
        dramaId: String,
        source: String,
        openFrom: String?,
        from: String? = "",
        pageId: String = ""
    ): TellaToInfo?

    suspend fun saveWatchRecord(
        dramaId: String,
        episodeId: String,
        source: String,
        index: Int,
        progress: Long
    ): Boolean?

}
