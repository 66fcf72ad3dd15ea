package com.heytap.longvideo.detail.webservice;

import com.heytap.longvideo.framework.player.bean.AuthPlayBean;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBeanKt;
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity;
import com.heytap.yoli.component.network.entity.ResultData;
import com.heytap.yoli.longvideo.datalist.beans.PageDetailEntity;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface FilmDetailWebService {

    /**
     * 获取视频播放地址
     *
     * @param sid        视频Sid
     * @param vid        视频Vid
     * @param definition 清晰度
     * @param reTry      是否重试
     * @param userVipType 用户的vip类型
     * @return 鉴权后的实体
     */
    @GET("/list-rest/v1/play/auth")
    Single<ResultData<AuthPlayBean>> getAuth(@Query("sid") String sid,
                                             @Query("vid") String vid,
                                             @Query("definition") int definition,
                                             @Query("reTry") boolean reTry,
                                             @Query("userVipType") String userVipType);


    /**
     * 加载剧集数据接口
     *
     * @param sid
     * @param userVipType 用户的vip类型
     * @param vid
     * @param minors      是否开启青少年模式
     * @return Single<ResultData < EpisodeBeanKt.PageEpisodesBean>>
     */
    @GET("/list-rest/v1/episodeList")
    Single<ResultData<EpisodeBeanKt.PageEpisodesBean>> getEpisodeList(@Query("sid") String sid,
                                                                      @Query("userVipType") String userVipType,
                                                                      @Query("episode") int vid,
                                                                      @Query("type") int type,
                                                                      @Query("episodeSelectDataType") int episodeSelectDataType,
                                                                      @Query("minors") int minors);

    /**
     * 详情专辑接口
     * post请求
     *
     * @param sid                  视频Sid
     * @param trailerId            trailerId
     * @param userVipType          用户的vip类型
     * @param source               标识客户端打开视频的来源
     * @param prePageCode          进入详情页之前的页面
     * @param pushPlay             是否直接播放
     * @param payAPKVersion        支付APK版本信息
     * @param episode, eid, videoId ：这三个参数都是一起
     * @return Single<ResultData < EpisodeBean>> 返回的数据封装
     */
    @Headers({"Content-Type:application/json"})
    @POST("oppomobile-vod/album/v1/detail")
    Single<ResultData<EpisodeBean>> loadDetailAlbum(@Query("sid") String sid,
                                                                             @Query("trailerId") String trailerId,
                                                                             @Query("userVipType") String userVipType,
                                                                             @Query("source") String source,
                                                                             @Query("prePageCode") String prePageCode,
                                                                             @Query("pushPlay") boolean pushPlay,
                                                                             @Query("payAPKVersion") String payAPKVersion,
                                                                             @Query("episode") String episode,
                                                                             @Query("eid") String eid,
                                                                             @Query("videoId") String videoId);

    /**
     * 详情专辑接口
     * get请求
     *
     * @param sid           视频Sid
     * @param userVipType   用户的vip类型
     * @param prePageCode   进入详情页之前的页面
     * @param pushPlay      是否直接播放
     * @param payAPKVersion 支付APK版本信息
     * @param episode, eid, videoId ：这三个参数都是一起
     * @return Single<ResultData < EpisodeBean>> 返回的数据封装
     */
    @GET("oppomobile-vod/album/v1/detail")
    Single<ResultData<EpisodeBean>> loadDetailAlbum(@Query("sid") String sid,
                                                                             @Query("userVipType") String userVipType,
                                                                             @Query("prePageCode") String prePageCode,
                                                                             @Query("pushPlay") boolean pushPlay,
                                                                             @Query("payAPKVersion") String payAPKVersion,
                                                                             @Query("episode") String episode,
                                                                             @Query("eid") String eid,
                                                                             @Query("videoId") String videoId);

    /**
     * 加载视频一级页面数据
     *
     * @param pageCode            页面编码
     * @param pageIndex           页码
     * @param vipType             可见标识
     * @param drawerCode          视频源编码
     * @param contentTemplateCode 内容模板
     * @param type                类型
     * @param sid                 视频
     * @return Single<ResultData < PageElementEntity>>
     */
    @GET("/list-rest/v1/waterfallFlow")
    Single<ResultData< PageElementEntity>> loadFilmFallsFlow(@Query("pageCode") String pageCode,
                                                                                 @Query("pageIndex") int pageIndex,
                                                                                 @Query("vipType") String vipType,
                                                                                 @Query("drawerCode") String drawerCode,
                                                                                 @Query("contentTemplateCode") String contentTemplateCode,
                                                                                 @Query("type") int type,
                                                                                 @Query("sid") String sid,
                                                                                 @Query("contentType") String contentType,
                                                                                  @Query("adSdkTrans") String extTrans);
    /**
     * Page 详情页广告接口
     *
     * @param params
     * @param requestBody json body
     * @return Single<ResultData < PageDetailEntity>>
     */
    @Headers({"Content-Type:application/json"})
    @POST("/list-rest/playDetail/getAds")
    Single<ResultData<PageDetailEntity>> loadPageDetailAdList(@QueryMap Map<String, String> params, @Body RequestBody requestBody);

    /**
     * 详情页列表 的post请求
     *
     * @param params
     * @param requestBody json body
     * @return Single<ResultData < PageDetailEntity>>  网络请求的结果
     */
    @Headers({"Content-Type:application/json"})
    @POST("/list-rest/playDetail/list")
    Single<ResultData<PageDetailEntity>> loadPageDetailList(@QueryMap Map<String, String> params,
                                                                                @Body RequestBody requestBody);

}
