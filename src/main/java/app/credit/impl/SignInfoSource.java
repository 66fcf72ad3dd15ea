/*
 * Fetches the sign-in info for a request through the credit API. ApiResultSource calls
 * fetchResponse once resultLiveData is first observed, after these fields are set.
 */
package app.credit.impl;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.credits.core.mvvm.CreditCoreResponse;
import com.platform.usercenter.credits.data.request.GetSignInfoRequest;
import com.platform.usercenter.credits.data.response.CreditSignInBean;

public class SignInfoSource extends ApiResultSource<CreditSignInBean> {

    public final CreditApiHolder apiHolder;
    public final GetSignInfoRequest request;

    public SignInfoSource(CreditApiHolder apiHolder, GetSignInfoRequest request) {
        this.apiHolder = apiHolder;
        this.request = request;
    }

    @NonNull
    @Override
    public LiveData<ApiResponse<CreditCoreResponse<CreditSignInBean>>> fetchResponse() {
        return apiHolder.creditApi.getSignInfo(request);
    }
}
