package com.platform.usercenter.credits.respository.api;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.credits.core.mvvm.CreditCoreResponse;
import com.platform.usercenter.credits.data.request.GetDailySignInfoRequest;
import com.platform.usercenter.credits.data.request.GetFlipDialogRequest;
import com.platform.usercenter.credits.data.request.GetServerConfigRequest;
import com.platform.usercenter.credits.data.request.GetSignInfoRequest;
import com.platform.usercenter.credits.data.request.GetSignRuleRequest;
import com.platform.usercenter.credits.data.request.UserSignRequest;
import com.platform.usercenter.credits.data.response.CreditSignInBean;
import com.platform.usercenter.credits.data.response.GetDailySignInfoData;
import com.platform.usercenter.credits.data.response.GetFlipDialogData;
import com.platform.usercenter.credits.data.response.UserSignData;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Calls of the credits server (Retrofit, with the LiveData call adapter of the network module).
 * The raw-String replies are JSON the caller parses itself.
 * The tree does not give the server's paths: each path here names what its call fetches.
 */
public interface CreditApi {

    @POST("api/sign/v1/sign-info")
    LiveData<ApiResponse<CreditCoreResponse<CreditSignInBean>>> getSignInfo(@Body GetSignInfoRequest request);

    @POST("api/sign/v1/sign-rule")
    LiveData<ApiResponse<CreditCoreResponse<String>>> getSignRule(@Body GetSignRuleRequest request);

    @POST("api/sign/v1/user-sign")
    LiveData<ApiResponse<CreditCoreResponse<UserSignData>>> userSign(@Body UserSignRequest request);

    @POST("api/sign/v1/daily-sign-info")
    LiveData<ApiResponse<CreditCoreResponse<GetDailySignInfoData>>> getDailySignInfoData(@Body GetDailySignInfoRequest request);

    @POST("api/config/v1/server-config")
    LiveData<ApiResponse<CreditCoreResponse<String>>> getServerConfig(@Body GetServerConfigRequest request);

    @POST("api/sign/v1/flip-dialog")
    LiveData<ApiResponse<CreditCoreResponse<GetFlipDialogData>>> getFlipDialogData(@Body GetFlipDialogRequest request);
}
