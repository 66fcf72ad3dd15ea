/*
 * Requests preview episode metadata for a sid through a main-domain service that is created on the
 * first call and then reused. A null sid is passed through as is, and the service's Observable is
 * returned unchanged.
 */
package com.heytap.yoli.longvideo.datalist.repository

import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.longvideo.datalist.webservice.FilmPreviewDetailService

import io.reactivex.Observable

class FilmVideoPreviewDetailRepository {
    private val serviceLazy = lazy {
        LongVideoDomains.getMainDomain().service(FilmPreviewDetailService::class.java)
    }

    private val service: FilmPreviewDetailService by serviceLazy

    fun getVideoPreviewDetail2(sid: String?): Observable<ResultData<List<EpisodeBean.MetadataBean>>> {
        return service.getVideoPreviewDetail(sid)
    }
}
