/*
 * Fetches the playable preview detail for a sid and a source through a service on the main
 * protobuf domain. The service is created on the first call and reused after that, and the
 * service's Single is returned without any further processing.
 */
package com.heytap.yoli.longvideo.datalist.repository

import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.longvideo.PbLvDrawerItem
import com.heytap.yoli.longvideo.datalist.webservice.FilmPreviewPlayableDetailService

import io.reactivex.Single

class FilmVideoPlayablePreviewDetailRepository {
    private val serviceLazy = lazy {
        LongVideoDomains.getMainPbDomain().service(FilmPreviewPlayableDetailService::class.java)
    }

    private val service: FilmPreviewPlayableDetailService by serviceLazy

    fun getVideoPlayablePreviewDetail2(sid: String, source: String): Single<BaseResult<PbLvDrawerItem.LvDrawerItemVO>> {
        return service.getVideoPlayablePreviewDetail(sid, source)
    }
}
