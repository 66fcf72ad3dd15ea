/*
 * Declares the Retrofit calls that fetch mixed video ads from one POST endpoint. There are two
 * suspend overloads, one without a request body and one with one. Both send adType, contentType
 * and useAdSdk as query parameters, merge any extra query pairs from the map, and return a
 * BaseResult wrapping VideoAdInfo. The companion holds string keys for the extension parameters.
 */
package com.heytap.common.ad.scene.patch.service

import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.common.PbVideoAdInfo
import java.util.HashMap
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

internal interface MixAdService {

    /**
     * KEY_USE_AD_SDK has the same name as the useAdSdk query parameter that both calls already
     * send.
     */
    companion object {
        //拓展参数字段，是否需要返回sdk信息
        const val KEY_USE_AD_SDK = "useAdSdk"
        //是否需要返回第三方横版广告的追踪链接
        const val KEY_AD_SDK_TRANS = "adSdkTrans"
        //是否需要返回第三方卡片广告的追踪链接
        const val KEY_AD_CARD_SDK_TRANS = "cardAdSdkTrans"
        //是否需要返回第三方竖版广告链接
        const val KEY_AD_SDK_TRANS_LONG = "topAdSdkTrans"
    }

    @Headers("Content-Type:application/json")
    @POST("/videoAd/v1/getAds")
    suspend fun getMixAds(
        @Query("adType") adType: String,
        @Query("contentType") contentType: String,
        @Query("useAdSdk") useAdSdk :Int,
        @QueryMap map: HashMap<String, String>?,
    ): BaseResult<PbVideoAdInfo.VideoAdInfo>

    /**
     * This is the same endpoint and query set as the overload above, plus a caller-built
     * RequestBody sent as the POST body.
     */
    @Headers("Content-Type:application/json")
    @POST("/videoAd/v1/getAds")
    suspend fun getMixAds(
        @Query("adType") adType: String,
        @Query("contentType") contentType: String,
        @Query("useAdSdk") useAdSdk: Int,
        @QueryMap map: HashMap<String, String>?,
        @Body updateInfoBody: RequestBody,
    ): BaseResult<PbVideoAdInfo.VideoAdInfo>
}
