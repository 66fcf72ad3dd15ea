/*
 * ApiResultSource that fetches the daily sign-in info. It keeps the api holder and request given
 * at construction. Each fetchResponse call hands that same request to
 * CreditApi.getDailySignInfoData and returns the LiveData as it is.
 */
package app.credit.impl;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.credits.core.mvvm.CreditCoreResponse;
import com.platform.usercenter.credits.data.request.GetDailySignInfoRequest;
import com.platform.usercenter.credits.data.response.GetDailySignInfoData;

public class DailySignInfoTask extends ApiResultSource<GetDailySignInfoData> {

    public final CreditApiHolder api;
    public final GetDailySignInfoRequest request;

    public DailySignInfoTask(CreditApiHolder api, GetDailySignInfoRequest request) {
        this.api = api;
        this.request = request;
    }

    @NonNull
    @Override
    public LiveData<ApiResponse<CreditCoreResponse<GetDailySignInfoData>>> fetchResponse() {
        // creditApi is read from the holder at call time, so a replaced field is picked up here; a
        // null field would throw a NullPointerException.
        return api.creditApi.getDailySignInfoData(request);
    }
}
