/*
 * Retrofit interface whose RxJava Single emits the danmu configuration for one virtualSid, wrapped
 * in ResultData.
 */
package com.heytap.longvideo.detail.webservice

import com.heytap.longvideo.detail.webservice.bean.FilDanMuConfigResponse
import com.heytap.yoli.component.network.entity.ResultData
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface FilmDanMuConfigService {

    /**
     * With no leading slash, Retrofit resolves this path under the base URL's path.
     */
    @GET("interact/comment/v1/getConfig")
    fun getDanMuConfig(@Query("virtualSid") virtualSid: String): Single<ResultData<FilDanMuConfigResponse>>
}
