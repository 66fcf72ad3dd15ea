/*
 * Declares the video detail lookup and the related-video request. The related-video call POSTs a
 * body built by the caller, labelled as JSON, with query parameters and returns a feed list.
 */
package com.heytap.mid_kit.common.network.webservices;

import com.heytap.mid_kit.common.network.pb.PbArticle;
import com.heytap.mid_kit.common.network.pb.PbFeedList;
import com.heytap.struct.webservice.opb.BaseResult;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit finds the body by its annotation, so putting the query map first in getRelativeVideo
 * does not change the request.
 */
public interface RelativeVideoService {

    /**
     * 获取视频详情
     */
    @GET("video/videoInfo")
    Single<BaseResult<PbArticle.Article>> getVideoInfo(@QueryMap Map<String, String> data);

    /**
     * 获取相关推荐视频
     */
    @Headers("Content-Type:application/json")
    @POST("video/recVideo")
    Single<BaseResult<PbFeedList.FeedsList>> getRelativeVideo(@QueryMap Map<String, String> data, @Body RequestBody file);

}
