/*
 * Declares the topic-page Retrofit endpoints. getSpecialDetail sends the topic code as the "code"
 * query parameter and yields a SpecialTotalBean. getTagIcon uses the same path as
 * FilmTagWebService.getTagIcon.
 */
package com.heytap.longvideo.home.webservice;

import com.heytap.longvideo.framework.entity.TagIconBean;
import com.heytap.longvideo.home.webservice.bean.SpecialTotalBean;
import com.heytap.yoli.component.network.entity.ResultData;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SpecialApiService {
    /**
     * 获取专题页数据
     *
     * @return 专题页数据
     */
    @GET("oppomobile-vod/subject/v1/detail")
    Single<ResultData<SpecialTotalBean>> getSpecialDetail(@Query("code") String code);

    /**
     * 获取角标icon
     * @return 角标icon列表
     */
    @GET("oppomobile-vod/imageTag/infos")
    Single<ResultData<List<TagIconBean>>> getTagIcon();
}
