/*
 * ApiResultSource for the sign-in action. It keeps the api holder and UserSignRequest given at
 * construction, and each fetchResponse call passes that request to CreditApi.userSign and returns
 * the resulting LiveData unchanged.
 */
package app.credit.impl;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.credits.core.mvvm.CreditCoreResponse;
import com.platform.usercenter.credits.data.request.UserSignRequest;
import com.platform.usercenter.credits.data.response.UserSignData;

public class UserSignTask extends ApiResultSource<UserSignData> {

    public final CreditApiHolder api;
    public final UserSignRequest request;

    public UserSignTask(CreditApiHolder api, UserSignRequest request) {
        this.api = api;
        this.request = request;
    }

    @NonNull
    @Override
    public LiveData<ApiResponse<CreditCoreResponse<UserSignData>>> fetchResponse() {
        // The same request object is sent on every call, so calling fetchResponse again repeats
        // the identical sign-in request.
        return api.creditApi.userSign(request);
    }
}
