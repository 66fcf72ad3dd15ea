/*
 * Declares a Retrofit endpoint that posts the given map as form-encoded fields to v2/user/login
 * and emits one BaseResult wrapping a PbUserinfo.UserInfo through an RxJava Single.
 */
package com.heytap.login.webservice;

import com.heytap.login.pb.PbUserinfo;
import com.heytap.struct.webservice.opb.BaseResult;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@Login(false)
public interface UserLoginApi {
    @FormUrlEncoded
    @POST("v2/user/login")
    Single<BaseResult<PbUserinfo.UserInfo>> login(@FieldMap Map<String, String> param);
}
