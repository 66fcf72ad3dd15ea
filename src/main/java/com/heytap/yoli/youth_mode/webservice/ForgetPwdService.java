/*
 * Declares Retrofit calls to send a verification code and to check one. Each is a form-encoded
 * POST built from the given map, answered through a Single of BaseResult holding a boolean or a
 * check result.
 */
package com.heytap.yoli.youth_mode.webservice;

import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.yoli.network.pb.PbBoolResult;
import com.heytap.yoli.network.pb.PbYouthCheckCodeResult;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ForgetPwdService {

    @FormUrlEncoded
    @POST("videoInteract/sendMessage")
    Single<BaseResult<PbBoolResult.BoolResult>> getVerificationCode(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("videoInteract/checkCode")
    Single<BaseResult<PbYouthCheckCodeResult.CheckCodeResult>> testVerificationCode(@FieldMap Map<String, String> options);

}
