/*
 * Retrofit endpoint that posts a JSON request body to videoOperation/getSpecialTopicList, relative
 * to the base URL of whichever service creates it, and emits the decoded topic list once.
 */
package com.heytap.yoli.plugin.detailfeed.album.topic.viewmodel.webservice;

import com.heytap.mid_kit.common.network.pb.PbTopicResult;
import com.heytap.struct.webservice.opb.BaseResult;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TopicListService {

    @Headers({
            "Content-Type:application/json"
    })
    @POST("videoOperation/getSpecialTopicList")
    Single<BaseResult<PbTopicResult.SpecialTopicList>> getSpecialTopicList(@Body RequestBody body);
}
