/*
 * Retrofit service that fetches detail-feed video ads with a GET to video/getDetailAds. Every map
 * entry is sent as a query parameter, and the parsed ad list comes back as an RxJava Observable.
 */
package com.heytap.common.ad.scene.detailfeed;

import com.heytap.common.ad.pbbean.PbVideoAd;
import com.heytap.struct.webservice.opb.BaseResult;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface DetailFeedAdService {
    @GET("video/getDetailAds")
    Observable<BaseResult<PbVideoAd.VideoAdList>> request(@QueryMap HashMap<String, String> param);
}
