/*
 * ApiResultSource that fetches the server configuration as a raw String. Each fetchResponse call
 * passes the request fixed at construction to CreditApi.getServerConfig and returns that LiveData
 * unchanged.
 */
package app.credit.impl;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.credits.core.mvvm.CreditCoreResponse;
import com.platform.usercenter.credits.data.request.GetServerConfigRequest;

public class ServerConfigTask extends ApiResultSource<String>  {

    public final CreditApiHolder api;
    public final GetServerConfigRequest request;

    public ServerConfigTask(CreditApiHolder api, GetServerConfigRequest request) {
        this.api = api;
        this.request = request;
    }

    @NonNull
    @Override
    public LiveData<ApiResponse<CreditCoreResponse<String>>> fetchResponse() {
        // This class caches nothing; every call asks the holder's current creditApi again.
        return api.creditApi.getServerConfig(request);
    }
}
