/*
 * Declares the two HTTP GET endpoints for asset journal entries and VIP orders, each returning a
 * Single of its bean.
 */
package com.heytap.yoli.payhistory.repository.webservice;

import com.heytap.yoli.payhistory.repository.webservice.bean.OrderBean;
import com.heytap.yoli.payhistory.repository.webservice.bean.VipOrderBean;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Description: YOLI-消费清单PayHistoryService
 */
public interface PayHistoryService {

    /**
     * Retrofit leaves a null query value out of the URL, so the timeline parameter can be dropped
     * by passing null.
     */
    @GET("/v1/assets/getUserAssetsJournal")
    Single<OrderBean> getPayHistory(@Query("type") int type, @Query("timeline") Long timeline, @Query("sort") int sort);

    @GET("/v1/vip/getOrderList")
    Single<VipOrderBean> getVipPayHistory(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
}
