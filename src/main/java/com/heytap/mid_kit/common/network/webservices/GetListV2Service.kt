/*
 * Declares the feed-list call against video/v2/getList, which returns the VideoPageListV3 protobuf
 * inside BaseResult in place of GetListService's FeedsList.
 */
package com.heytap.mid_kit.common.network.webservices

import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.list.PbVideoPageList
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Description: 从6.7版本开始切换到新的列表接口 video/v2/getList
 */
interface GetListV2Service {

    /**
     * Forwards to the two-argument overload with a null body, so callers that have no body need
     * only pass the query map.
     */
    @Headers("Content-Type:application/json")
    @POST("video/v2/getList")
    fun getFeedsList(
        @QueryMap requestMap: Map<String, String>
    ): Single<BaseResult<PbVideoPageList.VideoPageListV3>> = getFeedsList(requestMap, null)

    @Headers("Content-Type:application/json")
    @POST("video/v2/getList")
    fun getFeedsList(
        @QueryMap requestMap: Map<String, String>, @Body requestBody: RequestBody?
    ): Single<BaseResult<PbVideoPageList.VideoPageListV3>>

}
