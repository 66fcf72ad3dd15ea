package com.platform.usercenter.credits.respository.api;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.credits.core.mvvm.CreditCoreResponse;
import com.platform.usercenter.credits.data.request.GetWhitelistRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Call of the "green" (security) server: the H5 domain whitelist, as a JSON string that
 * GetWhitelistResponse parses.
 * The tree does not give the server's paths: each path here names what its call fetches.
 */
public interface MyGreenApi {

    @POST("api/config/v1/domain-whitelist")
    LiveData<ApiResponse<CreditCoreResponse<String>>> getWhiteList(@Body GetWhitelistRequest request);
}
