/*
 * Retrofit declaration for one page of a subscription module's list, chosen by module code, page
 * index and page size, answered with ResultData wrapping FilmSubscribeVideoBean.
 */
package com.heytap.longvideo.detail.telvenex.webservice;

import com.heytap.longvideo.detail.telvenex.webservice.bean.FilmSubscribeVideoBean;
import com.heytap.yoli.component.network.entity.ResultData;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * desc:视频订阅
 */
public interface FilmSubscribeVideoService {

    @GET("/list-rest/v1/subscribeModuleList")
    Single<ResultData<FilmSubscribeVideoBean>> loadSubscribeList(
            @Query("moduleCode") String moduleCode,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );

}
