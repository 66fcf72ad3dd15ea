package com.heytap.yoli.history.repo.http;

import com.heytap.longvideo.database.history.entity.VipHistoryData;
import com.heytap.longvideo.protocols.framework.IService;
import com.heytap.video.pb.pojo.drawer.PageListInfo;
import com.heytap.yoli.component.network.entity.ResultData;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface VideoHistoryApiService extends IService {
    String BASE_URL_HISTORY_HEADER = "baseurl:history";
    String HISTORY_V3_PATH = "oppomobile-user/history/v3/";
    String HISTORY_ADD_PATH = HISTORY_V3_PATH + "add";
    String HISTORY_BATCH_DELETE_PATH = HISTORY_V3_PATH + "batchDelete";
    String HISTORY_DELETE_ALL_PATH = HISTORY_V3_PATH + "deleteAll";

    @FormUrlEncoded
    @POST("oppomobile-user/history/v5/query")
    @Headers({BASE_URL_HISTORY_HEADER})
    Single<ResultData<PageListInfo>> queryHistory(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("oppomobile-user/history/v5/queryVipHistory")
    @Headers({BASE_URL_HISTORY_HEADER})
    Single<ResultData<VipHistoryData>> queryVipHistory(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(HISTORY_ADD_PATH)
    @Headers({BASE_URL_HISTORY_HEADER})
    Single<ResultData> addHistory(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(HISTORY_DELETE_ALL_PATH)
    @Headers({BASE_URL_HISTORY_HEADER})
    Single<ResultData> deleteAllHistory(@FieldMap Map<String, String> map);

    @POST(HISTORY_BATCH_DELETE_PATH)
    @Headers({BASE_URL_HISTORY_HEADER, "Content-Type: application/json", "Accept: application/json"})
    Single<ResultData> batchDeleteHistory(@Body RequestBody body);
}
