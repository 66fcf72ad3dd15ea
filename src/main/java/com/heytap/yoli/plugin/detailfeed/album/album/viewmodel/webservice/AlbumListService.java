package com.heytap.yoli.plugin.detailfeed.album.album.viewmodel.webservice;

import com.heytap.mid_kit.common.network.pb.PbAlbumResult;
import com.heytap.struct.webservice.opb.BaseResult;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit endpoint that posts the signed album request (AlbumTool.buildAlbumRequest) and returns
 * one album page. The path follows the topic list's (videoOperation/getSpecialTopicList).
 */
public interface AlbumListService {

    @Headers({
            "Content-Type:application/json"
    })
    @POST("videoOperation/getAlbumList")
    Single<BaseResult<PbAlbumResult.AlbumList>> getAlbumList(@Body RequestBody body);
}
