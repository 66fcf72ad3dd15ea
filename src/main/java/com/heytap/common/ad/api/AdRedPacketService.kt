/*
 * A Retrofit service that posts a JSON body to grant a red packet. The returned Single emits the
 * wrapped GrantRedPacketOrder result.
 */
package com.heytap.common.ad.api

import com.heytap.common.ad.pbbean.PbGrantRedPacketOrder
import com.heytap.struct.webservice.opb.BaseResult
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AdRedPacketService {
    /**
     * The fixed JSON content type means callers must build the RequestBody as JSON.
     */
    @Headers("Content-Type:application/json")
    @POST("/v1/videoActivity/grantRedPacket")
    fun grantRedPacket(@Body body: RequestBody): Single<BaseResult<PbGrantRedPacketOrder.GrantRedPacketOrder>>
}
