/*
 * Retrofit endpoint that posts ad log fields as a form-encoded body to videoLog/adLog, sends the
 * device id and type as the source and type query parameters, and returns the parsed server result
 * as an RxJava Single.
 */
package com.heytap.common.ad.log.service;

import com.heytap.common.ad.log.bean.PbFeedsLog;
import com.heytap.struct.webservice.opb.BaseResult;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 *
 * 上报请求API
 *
 */
public interface LogService {

    @FormUrlEncoded
    @POST("videoLog/adLog")
    Single<BaseResult<PbFeedsLog.FeedsLog>> request(@FieldMap Map<String, String> params
            , @Query("source") String deviceId
            , @Query("type") String type);
}
