/*
 * ApiResultSource that loads the whitelist as a raw String through MyGreenApi rather than
 * CreditApi. Each fetchResponse call sends the request fixed at construction and returns that
 * LiveData unchanged.
 */
package app.credit.impl;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.credits.core.mvvm.CreditCoreResponse;
import com.platform.usercenter.credits.data.request.GetWhitelistRequest;

public class WhitelistTask extends ApiResultSource<String> {

    public final GreenApiHolder api;
    public final GetWhitelistRequest request;

    public WhitelistTask(GreenApiHolder api, GetWhitelistRequest request) {
        this.api = api;
        this.request = request;
    }

    @NonNull
    @Override
    public LiveData<ApiResponse<CreditCoreResponse<String>>> fetchResponse() {
        // myGreenApi is read from the holder at call time, so whichever instance the holder has
        // then is the one used.
        return api.myGreenApi.getWhiteList(request);
    }
}
