/*
 * Declares the Retrofit endpoints of the video search service: suggestions, galbelix, hot
 * keywords, search results and rank lists. Each method takes its query parameters as a map and
 * returns an RxJava Single that emits one BaseResult wrapping the matching protobuf message.
 */
package com.heytap.yoli.plugin.searchvideo.webservice;

import com.heytap.mid_kit.common.network.pb.PbGalbeLix;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.video.pb.list.PbVideoPageList;
import com.heytap.yoli.maintab.webservice.pb.PbHotKeyWrods;
import com.heytap.yoli.plugin.searchvideo.pb.PbRankListData;
import com.heytap.yoli.plugin.searchvideo.pb.PbSuggestionResult;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SearchService {
    @GET("videoSearch/suggestion")
    Single<BaseResult<PbSuggestionResult.SuggestionList>> suggestion(@QueryMap Map<String, String> params);

    @GET("videoSearch/galbelix")
    Single<BaseResult<PbGalbeLix.DarkwordList>> galbelix(@QueryMap Map<String, String> params);

    @GET("videoSearch/hotKeywords")
    Single<BaseResult<PbHotKeyWrods.HotSearch>> hotKeywords(@QueryMap Map<String, String> params);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL.
     */
    @GET("/videoSearch/v2/search")
    Single<BaseResult<PbVideoPageList.VideoPageListV3>> search(@QueryMap Map<String, String> params);

    @GET("videoSearch/rank")
    Single<BaseResult<PbRankListData.RankList>> rank(@QueryMap Map<String, String> params);
}
