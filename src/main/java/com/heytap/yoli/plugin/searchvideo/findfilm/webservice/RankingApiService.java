/*
 * Declares the Retrofit endpoints for ranking data. One fetches the ranking tabs, and two fetch
 * ranking detail entries, either whole or one page at a time; each result is an RxJava Single
 * wrapping ResultData.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.webservice;

import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankingTabBean;
import com.heytap.yoli.component.network.entity.ResultData;
import com.heytap.yoli.plugin.searchvideo.findfilm.webservice.bean.RankingDetailBean;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RankingApiService {
    @GET("oppomobile-vod/top/detailCategory")
    Single<ResultData<RankingTabBean>> getRankingTab();

    @GET("oppomobile-vod/top/detailList")
    Single<ResultData<RankingDetailBean>> getRankingDetail(@Query("relatedLinkValue") String url);

    /**
     * Sends the same relatedLinkValue key as getRankingDetail, and adds the page number, page size
     * and vipType as query parameters.
     */
    @GET("oppomobile-vod/top/detailListByPage")
    Single<ResultData<RankingDetailBean>> getRankingDetailByPage(@Query("relatedLinkValue") String url, @Query("currentPage") int pageNo, @Query("pageSize") int pageSize, @Query("vipType") String vipType);

}
