/*
 * Declares one POST endpoint that fetches the free-data entrance list. It sends a body built by
 * the caller, labelled as JSON, plus query parameters, and returns a BaseResult around the list.
 */
package com.heytap.mid_kit.common.network.webservices;

import com.heytap.mid_kit.common.network.pb.PbMyFreeEntrance;
import com.heytap.struct.webservice.opb.BaseResult;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface LikeService {
    /**
     * 获取我的免流入口 视频喜欢页 收藏页 历史页
     */
    @Headers("Content-Type:application/json")
    @POST("videoOperation/getMyFreeList")
    Single<BaseResult<PbMyFreeEntrance.MyFreeEntranceList>> getMyFreeEntranceList(@Body RequestBody file, @QueryMap Map<String, String> data);

}
