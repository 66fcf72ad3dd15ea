/*
 * Declares two Retrofit form-encoded POST calls for video interactions: one reports a video, the
 * other marks it as not interesting. Each call sends the caller's cookie as a header and its
 * fields as a map, and returns a Single carrying the wrapped protobuf result.
 */
package com.heytap.yoli.shortvideohome.small.webservice;

import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.yoli.maintab.webservice.pb.PbAccuseResult;
import com.heytap.yoli.maintab.webservice.pb.PbDislikeResult;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation, and the relative paths resolve against the base URL of the
 * Retrofit instance that creates it.
 */
public interface SmallVideoChannelService {
    /**
     * 举报视频
     */
    @FormUrlEncoded
    @POST("videoInteract/accuse")
    Single<BaseResult<PbAccuseResult.AccuseResult>> accuse(
            @Header("Cookie") String cookie,
            @FieldMap Map<String, String> params);


    /**
     * 视频不感兴趣
     */
    @FormUrlEncoded
    @POST("videoInteract/dislike")
    Single<BaseResult<PbDislikeResult.DislikeResult>> reportNoInterested(
            @Header("Cookie") String cookie,
            @FieldMap Map<String, String> params);
}
