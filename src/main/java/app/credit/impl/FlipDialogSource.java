/*
 * Fetches the flip dialog data for a token-bearing request. It is created from the repository's
 * getFlipDialogData protocol, which reads resultLiveData to drive the call.
 */
package app.credit.impl;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.credits.core.mvvm.CreditCoreResponse;
import com.platform.usercenter.credits.data.request.GetFlipDialogRequest;
import com.platform.usercenter.credits.data.response.GetFlipDialogData;

public class FlipDialogSource extends ApiResultSource<GetFlipDialogData> {
    public final CreditApiHolder apiHolder;
    public final GetFlipDialogRequest request;

    public FlipDialogSource(CreditApiHolder apiHolder, GetFlipDialogRequest request) {
        this.apiHolder = apiHolder;
        this.request = request;
    }

    @NonNull
    @Override
    public LiveData<ApiResponse<CreditCoreResponse<GetFlipDialogData>>> fetchResponse() {
        return apiHolder.creditApi.getFlipDialogData(request);
    }
}
