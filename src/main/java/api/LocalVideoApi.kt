/*
 * Declares a Retrofit GET endpoint for the local video page. Each map entry becomes a query
 * parameter, and the result arrives as one RxJava Single.
 */
package api

import com.heytap.longvideo.list.pb.PbLocalVideoListV2
import com.heytap.struct.webservice.opb.BaseResult
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface LocalVideoApi {

    @GET("/list-rest/v1/localVideoPage")
    fun fetchLocalVideoPage(
        @QueryMap params: Map<String, String>
    ): Single<BaseResult<PbLocalVideoListV2.LocalVideoPageResponseV2>>
}
