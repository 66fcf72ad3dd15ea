/*
 * Declares two form-encoded POST endpoints, one to dislike a video and one to report it. Each map
 * entry becomes one form field, and the reply is a BaseResult around a protobuf result.
 */
package com.heytap.mid_kit.common.network.webservices;

import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.yoli.maintab.webservice.pb.PbAccuseResult;
import com.heytap.yoli.maintab.webservice.pb.PbDislikeResult;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Neither request is sent until the returned Single is subscribed.
 */
public interface CommonService {
    /**
     * 视频点踩
     */
    @FormUrlEncoded
    @POST("videoInteract/dislike")
    Single<BaseResult<PbDislikeResult.DislikeResult>> dilike(@FieldMap Map<String, String> data);

    /**
     * 视频举报
     */
    @FormUrlEncoded
    @POST("videoInteract/accuse")
    Single<BaseResult<PbAccuseResult.AccuseResult>> accuse(@FieldMap Map<String, String> data);

}
