package com.heytap.yoli.longvideo.datalist.webservice

import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.component.network.entity.ResultData
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The preview detail of a series (its episodes' metadata) in JSON, as FilmVideoPreviewDetailRepository
 * asks the main domain for it. The path is the one preview endpoint the tree names (the playable
 * preview card's, asked on the protobuf domain with a source as well); guessed, as nothing else names it.
 */
interface FilmPreviewDetailService {

    @GET("/list-rest/v1/previewCard")
    fun getVideoPreviewDetail(@Query("sid") sid: String?): Observable<ResultData<List<EpisodeBean.MetadataBean>>>
}
