/*
 * Declares the Retrofit endpoints for the horizontal film channel page, the two-column film flow,
 * its insert-ad copy and a vip channel lookup. Retrofit builds the implementation at runtime, and
 * each method returns an RxJava Single that emits one ResultData wrapper, or an error, once
 * subscribed. Paths that start with a slash resolve against the host root of the base URL, while
 * the vip path without a slash is appended to the base URL's own path. Each @Query argument
 * becomes one query parameter, and Retrofit drops a parameter whose value is null. A @QueryMap
 * lets callers add extra parameters, and Retrofit rejects null keys or values in that map.
 */
package com.heytap.longvideo.home.webservice;

import com.heytap.yoli.commoninterface.longvideo.bean.FilmInsertAdEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.LongVipStatusBean;
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity;
import com.heytap.yoli.component.network.entity.ResultData;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The three list-rest methods share pageCode and pageIndex, and all but the ad call also send
 * vipType and abTestSid. Callers pass any further parameters through the trailing map.
 */
public interface FilmChannelWebService {

    /**
     * 获取影视横向频道页信息
     *
     * @param pageCode              页面编码
     * @param drawerCode            抽屉编码
     * @param contentTemplateCode   内容模板编码
     * @param pageIndex             第几页
     * @param pageSize              一页大小
     * @param vipType               vip类型
     * @param lvList2NSwitch        视频流地址下发开关
     * @param adSdkTrans            广告sdk参数
     * @param abTestSid             ab测试点id
     * @return 频道页内容
     */
    @GET("/list-rest/v1/drawerByPage")
    Single<ResultData<PageElementEntity>> loadChangeInfo(@Query("pageCode") String pageCode,
                                                         @Query("drawerCode") String drawerCode,
                                                         @Query("contentTemplateCode") String contentTemplateCode,
                                                         @Query("pageIndex") int pageIndex,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("vipType") String vipType,
                                                         @Query("lvList2NSwitch") String lvList2NSwitch,
                                                         @Query("adSdkTrans") String adSdkTrans,
                                                         @Query("abTestSid") String abTestSid,
                                                         @QueryMap Map<String, String> params);

    /**
     * 影视双列流布局
     *
     * @param pageCode      请求接口的页面id
     * @param pageIndex     影视刷新页码
     * @param drawerCode    抽屉code
     * @param contentTemplateCode 抽屉标签code
     * @param type          请求类型
     */
    @GET("/list-rest/v1/waterfallFlow")
    Single<ResultData<PageElementEntity>> loadFilmFallsFlow(@Query("pageCode") String pageCode,
                                                            @Query("pageIndex") int pageIndex,
                                                            @Query("vipType") String vipType,
                                                            @Query("drawerCode") String drawerCode,
                                                            @Query("contentTemplateCode") String contentTemplateCode,
                                                            @Query("type") int type,
                                                            @Query("visitFrom") String visitFrom,
                                                            @Query("adSdkTrans") String adSdkTrans,
                                                            @Query("abTestSid") String abTestSid,
                                                            @QueryMap Map<String, String> params);

    /**
     * 拉取影视插屏文案和vid(双列流)
     *
     * @param pageCode  接口的id
     * @param pageIndex 页号
     * @param adType    广告类型
     */
    @GET("/list-rest/v1/pageListAD")
    Single<ResultData<FilmInsertAdEntity>> loadInsertAdList(@Query("pageCode") String pageCode,
                                                            @Query("pageIndex") int pageIndex,
                                                            @Query("adType") String adType,
                                                            @QueryMap Map<String, String> params);
    /**
     * Unlike the other methods, this one takes no extra map, so exactly these five parameters are
     * sent. The Java names differ from the wire keys: channelCode goes out as "f" and channelList
     * as "channelIdList". The response body is read as a LongVipStatusBean.
     */
    @GET("v1/vip/getVipChannelInfo")
    Single<ResultData<LongVipStatusBean>> recommendByUserVip(@Query("f") String channelCode,
                                                             @Query("deviceId") String deviceId,
                                                             @Query("channelIdList") String channelList,
                                                             @Query("payAPKVersion") String payAPKVersion,
                                                             @Query("vipType") String vipType);
}
