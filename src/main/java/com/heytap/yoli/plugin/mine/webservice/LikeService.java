/*
 * Retrofit GET to videoInteract/likeList, sending each map entry as a query parameter and
 * returning a single wrapped feed list.
 */
package com.heytap.yoli.plugin.mine.webservice;

import com.heytap.mid_kit.common.network.pb.PbFeedList;
import com.heytap.struct.webservice.opb.BaseResult;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface LikeService {

    @GET("videoInteract/likeList")
    Single<BaseResult<PbFeedList.FeedsList>> getLikeList(@QueryMap Map<String, String> param);

}
