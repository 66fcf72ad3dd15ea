package com.heytap.longvideo.activity.webservice;

import com.heytap.longvideo.activity.webservice.bean.VipExchangeConfigEntity;
import com.heytap.longvideo.activity.webservice.bean.VontractEntity;
import com.heytap.longvideo.activity.webservice.bean.VontractOrderEntity;
import com.heytap.yoli.commoninterface.dialogconfig.bean.DialogConfigRespData;
import com.heytap.yoli.component.network.entity.ResultData;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * film活动相关网络服务接口.
 */
public interface FilmActivityWebService {


    /**
     * 通过签约状态获取识屏及浮标的相关配置.
     * @param reqParams 上传参数
     */
    @Headers("Content-Type:application/json")
    @GET("/activity-rest/v1/activity/indexPageActivityConfig")
    Single<ResultData<VontractEntity<VontractEntity.ActivityBase.ActivityInfo>>> getVontractSendVIPInfo(@QueryMap Map<String, String> reqParams);


    /**
     * 通过签约状态获取VIP签约的H5地址.
     * @param reqParams 上传参数
     */
    @Headers("Content-Type:application/json")
    @GET("/activity-rest/v1/activity/createSignOrder?f=json")
    Single<ResultData<VontractOrderEntity>> getVontractOrder(@QueryMap Map<String, String> reqParams);

    /**
     * 播单页弹窗配置.
     */
    @Headers("Content-Type:application/json")
    @GET("/activity-rest/v1/activity/dialogConfig")
    Single<ResultData<DialogConfigRespData>> getDialogConfig(@QueryMap Map<String, String> reqParams);
    
    /**
     * 开通会员赠送活动
     */
    @GET("/activity-rest/v1/activity/getVipExchangeConfig")
    Single<ResultData<VipExchangeConfigEntity>> getVipExchangeConfig(@Query("sid") String sid,
                                                                      @Query("source") String source,
                                                                      @Query("contentType") String contentType,
                                                                      @Query("payStatus") String payStatus,
                                                                      @Query("userVipType") String userVipType);
}
