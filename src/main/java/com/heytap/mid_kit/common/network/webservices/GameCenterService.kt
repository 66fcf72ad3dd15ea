/*
 * Declares the game-center calls. Two GETs query app info and booking state from a query map, and
 * two JSON POSTs book or cancel from a prebuilt body. Booking, cancelling and state queries all
 * return GameBookResultList, so one handler can serve all three.
 */
package com.heytap.mid_kit.common.network.webservices

import com.heytap.mid_kit.common.network.pb.PbGameSubscribe
import com.heytap.struct.webservice.opb.BaseResult
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 *ClassName: GameCenterService
 */
interface GameCenterService {

    /**
     * The leading slash resolves this path from the host root, while the other three paths resolve
     * under the base URL's path.
     */
    @GET("/v1/videoList/batchQueryAppInfo")
    fun queryAppInfo(@QueryMap params: Map<String, String?>): Single<BaseResult<PbGameSubscribe.GameInfoList>>

    @GET("v1/videoInteract/batchQueryGameBookStat")
    fun querySubscribeState(
        @QueryMap params: Map<String, String?>
    ): Single<BaseResult<PbGameSubscribe.GameBookResultList>>

    @Headers("Content-Type:application/json")
    @POST("v1/videoInteract/gameApply")
    fun subscribe(@Body param: RequestBody): Single<BaseResult<PbGameSubscribe.GameBookResultList>>

    @Headers("Content-Type:application/json")
    @POST("v1/videoInteract/gameCancel")
    fun cancelSubscribe(@Body param: RequestBody): Single<BaseResult<PbGameSubscribe.GameBookResultList>>

}
