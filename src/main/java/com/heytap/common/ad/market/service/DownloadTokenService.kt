/*
 * Retrofit declaration of the JSON POST that takes a package-name body and returns the app
 * download info protobuf wrapped in a BaseResult.
 */
package com.heytap.common.ad.market.service

import com.heytap.common.ad.pbbean.PbAppDownloadInfo
import com.heytap.struct.webservice.opb.BaseResult
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface DownloadTokenService {
    @Headers("Content-Type:application/json")
    @POST("v1/videoInteract/appDownloadInfo")
    fun getAppDownloadInfo(@Body body: RequestBody): Single<BaseResult<PbAppDownloadInfo.AppDownloadInfo>>
}
