/*
 * Declares Retrofit GET endpoints that return RxJava Observables of a shared ResultData wrapper;
 * each call issues its request only when subscribed.
 */
package com.heytap.longvideo.vip.webservice;

import com.heytap.longvideo.protocols.vip.bean.PayOrderEntity;
import com.heytap.longvideo.protocols.vip.bean.PayResultEntity;
import com.heytap.longvideo.protocols.vip.bean.VipInfoEntity;
import com.heytap.yoli.component.network.entity.ResultData;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit omits a query parameter whose String value is null, while int and boolean ones are
 * always sent.
 */
public interface FilmVipService {
    // 获取会员下单的会员权益信息
    @GET("v1/vip/getVipInfo")
    Observable<ResultData<VipInfoEntity>> getVipInfo(
            @Query("vipType") String vipType,
            @Query("reqProductInfo") boolean reqProductInfo,
            @Query("payAPKVersion") String payAPKVersion, @Query("reqActivityInfo") boolean reqActivityInfo);

    /**
     * This path and the next start with a slash, so Retrofit resolves them from the host root and
     * drops any path in the base URL, while getVipInfo's path is appended to it.
     */
    @GET("/v1/assets/getPrePaymentInfo")
    Observable<ResultData<PayOrderEntity>> getOrderId(@Query("price") String price,
                                                      @Query("title") String title,
                                                      @Query("source") String source,
                                                      @Query("sid") String sid,
                                                      @Query("count") int count,
                                                      @Query("appPackage") String appPackage,
                                                      @Query("token") String token);

    @GET("/v1/assets/getPaymentResult")
    Observable<ResultData<PayResultEntity>> getOrderResult(@Query("orderId") String orderId);
}
