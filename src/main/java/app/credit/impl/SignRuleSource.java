/*
 * Fetches the sign rule text through the credit API. The base class calls fetchResponse only once
 * the result is first observed, after the constructor has stored both fields.
 */
package app.credit.impl;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.credits.core.mvvm.CreditCoreResponse;
import com.platform.usercenter.credits.data.request.GetSignRuleRequest;

public class SignRuleSource extends ApiResultSource<String> {

    public final CreditApiHolder apiHolder;
    public final GetSignRuleRequest request;

    public SignRuleSource(CreditApiHolder apiHolder, GetSignRuleRequest request) {
        this.apiHolder = apiHolder;
        this.request = request;
    }

    @NonNull
    @Override
    public LiveData<ApiResponse<CreditCoreResponse<String>>> fetchResponse() {
        return apiHolder.creditApi.getSignRule(request);
    }
}
