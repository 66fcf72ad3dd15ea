/*
 * Declares two Retrofit form-encoded POST endpoints for video logs. Each one takes a query map and
 * a form-field map and returns a Single of one BaseResult wrapping the protobuf VideoLog reply.
 */
package com.heytap.mid_kit.common.video_log.net

import com.heytap.mid_kit.common.network.pb.PbVideoLogResult
import com.heytap.struct.webservice.opb.BaseResult
import io.reactivex.Single
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface VideoLogService {

    /**
     * VideoLogNet.logVideo calls this endpoint, and transfromLogPb turns its reply into a Boolean
     * result.
     */
    @FormUrlEncoded
    @POST("videoLog/log")
    fun logVideo(
        @QueryMap reqMap: Map<String, String?>,
        @FieldMap body: Map<String, String?>
    ): Single<BaseResult<PbVideoLogResult.VideoLog>>


    /**
     * 上报视频观看辅助逻辑
     */
    @FormUrlEncoded
    @POST("videoLog/hotsoonLog")
    fun logSmallVideo(
        @QueryMap reqMap: Map<String, String?>,
        @FieldMap body: Map<String, String?>
    ): Single<BaseResult<PbVideoLogResult.VideoLog>>
}
