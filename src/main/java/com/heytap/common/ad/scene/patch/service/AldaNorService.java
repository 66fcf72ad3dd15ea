/*
 * Retrofit service with two calls to the same /video/getAds endpoint, each sending the map as
 * query parameters. They differ only in the type the response body is parsed into: a video ad list
 * or a long-video patch list.
 */
package com.heytap.common.ad.scene.patch.service;

import com.heytap.common.ad.pbbean.PbLongVideoAdPatch;
import com.heytap.common.ad.pbbean.PbVideoAd;
import com.heytap.struct.webservice.opb.BaseResult;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface AldaNorService {
    @GET(value="/video/getAds")
    Observable<BaseResult<PbVideoAd.VideoAdList>> request(@QueryMap HashMap<String, String> param);

    @GET(value="/video/getAds")
    Observable<BaseResult<PbLongVideoAdPatch.LongVideoAdList>> longVideoRequest(@QueryMap HashMap<String,String> param);

}
