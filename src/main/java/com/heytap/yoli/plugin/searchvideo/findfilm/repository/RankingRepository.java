/*
 * Data source for the ranking screens: each method passes its arguments unchanged to a
 * RankingApiService taken from the main domain and returns that service's RxJava Single as is.
 * Subscription, threading and error handling are left to the caller.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.repository;

import com.heytap.longvideo.framework.loginstate.LongVideoDomains;
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankingTabBean;
import com.heytap.yoli.component.network.entity.ResultData;
import com.heytap.yoli.plugin.searchvideo.findfilm.webservice.RankingApiService;
import com.heytap.yoli.plugin.searchvideo.findfilm.webservice.bean.RankingDetailBean;

import io.reactivex.Single;

/**
 * 排行榜获取数据的仓库
 */
public class RankingRepository {
    /**
     * Set up at field initialization, so each repository instance obtains its own service from the
     * main domain when it is constructed.
     */
    private RankingApiService mApiService = LongVideoDomains.INSTANCE
            .getMainDomain().service(RankingApiService.class);

    public Single<ResultData<RankingTabBean>> getRankingTab() {
        return mApiService.getRankingTab();
    }

    public Single<ResultData<RankingDetailBean>> getRankingDetail(String topCode) {
        return mApiService.getRankingDetail(topCode);
    }

    public Single<ResultData<RankingDetailBean>> getRankingDetailByPage(String topCode, int pageSize, int pageIndex, String tabId) {
        return mApiService.getRankingDetailByPage(topCode, pageSize, pageIndex,tabId);
    }
}
