/*
 * Retrofit declarations for removing and adding a favorite, both form-encoded POSTs whose fields
 * come wholly from the caller's map.
 */
package com.heytap.longvideo.detail.telvenex.webservice;

import com.google.protobuf.Any;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.video.user.model.favorite.PbFavoriteAdd;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * desc:User收藏接口提供类
 */
public interface FilmCollectService {

    /**
     * The removal response wraps a protobuf Any payload, while the add call returns a typed
     * FavoriteAddResponse.
     */
    @FormUrlEncoded
    @POST("/oppomobile-user/favorite/del")
    Single<BaseResult<Any>> deleteCollectVideo(@FieldMap Map<String, String> paramMap);

    @FormUrlEncoded
    @POST("/oppomobile-user/favorite/add")
    Single<BaseResult<PbFavoriteAdd.FavoriteAddResponse>> collectVideo(@FieldMap Map<String, String> paramMap);
}
