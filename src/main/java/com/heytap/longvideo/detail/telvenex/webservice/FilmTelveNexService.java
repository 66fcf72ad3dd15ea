/*
 * Retrofit declarations for the chaseAlbum and chasing endpoints: querying, adding, deleting and
 * checking entries, paging the chasing list, previewing updates and fetching update info. Every
 * call is a GET whose parameters travel as query strings and whose response arrives as a
 * single-value Single.
 */
package com.heytap.longvideo.detail.telvenex.webservice;

import com.google.gson.JsonObject;
import com.heytap.longvideo.detail.telvenex.webservice.bean.FilmTelveNexBean;
import com.heytap.longvideo.detail.telvenex.webservice.bean.FilmCatchingVideoBean;
import com.heytap.mid_kit.common.network.bean.BaseUpdateResult;
import com.heytap.mid_kit.common.network.bean.UpdateInfo;
import com.heytap.yoli.component.network.entity.ResultData;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * desc:我的追剧
 */
public interface FilmTelveNexService {

    /**
     * Query parameters come entirely from the caller's map, and the response uses BaseUpdateResult
     * rather than ResultData.
     */
    @GET("/user-rest/album/getUpdateInfo")
    Single<BaseUpdateResult<UpdateInfo>> getUpdateInfo(
            @QueryMap Map<String, String> paramMap
    );

    /**
     * Supports paging both by pageNo and pageSize and by offset. FilmTelveNexBean returns an
     * offset for the next call.
     */
    @GET("/oppomobile-user/chaseAlbum/query")
    Single<ResultData<FilmTelveNexBean>> loadPageList(
            @Query("type") int type,
            @Query("status") int status,
            @Query("pageNo") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("offset") long offset,
            @Query("vipType") String vipType
    );

    /**
     * Takes sids as a single string, and the response body is an Integer wrapped in ResultData.
     */
    @GET("/oppomobile-user/chaseAlbum/delete")
    Single<ResultData<Integer>> cancelTelveNex(@Query("type") int type, @Query("sids") String sids);

    /**
     * Returns an untyped JsonObject, so callers read the fields by name.
     */
    @GET("/oppomobile-user/chaseAlbum/isChaseAlbum")
    Single<ResultData<JsonObject>> queryTelveNex(@Query("sids") String sids);

    /**
     * Unlike the delete and check calls, add takes a single sid parameter.
     */
    @GET("/oppomobile-user/chaseAlbum/add")
    Single<ResultData<Integer>> telveNex(@Query("type") int type, @Query("sid") String sid);

    /**
     * Pages by pageNo and pageSize; the result's contents list holds SubscribeItemEntity items.
     */
    @GET("/oppomobile-user/chasing/query")
    Single<ResultData<FilmCatchingVideoBean>> loadCatchingVideoList(
            @Query("f") String f,
            @Query("pageNo") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("code") String code,
            @Query("programTypes") String programType
    );

    /**
     * Returns a bare list of ItemBean, without the offset and totalPage wrapper of loadPageList.
     */
    @GET("/oppomobile-user/chaseAlbum/queryPreview")
    Single<ResultData<List<FilmTelveNexBean.ItemBean>>> loadChaseAlbumUpdatedInfo(
            @Query("size") int size
    );
}
