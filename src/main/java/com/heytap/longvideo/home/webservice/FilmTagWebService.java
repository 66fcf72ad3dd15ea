/*
 * Declares one Retrofit GET that fetches the corner-tag icon list, delivered as a single
 * ResultData through an RxJava Single.
 */
package com.heytap.longvideo.home.webservice;

import com.heytap.longvideo.framework.entity.TagIconBean;
import com.heytap.yoli.component.network.entity.ResultData;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;

public interface FilmTagWebService {
    /**
     * 获取角标icon
     *
     * @return 角标icon列表
     */
    @GET("oppomobile-vod/imageTag/infos")
    Single<ResultData<List<TagIconBean>>> getTagIcon();
}
