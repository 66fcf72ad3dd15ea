/*
 * Fetches the server config without a token and caches it. The returned config string and the time
 * it was stored are written to shared preferences, under keys that carry the current credit
 * environment.
 */
package app.credit.impl;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle;
import com.platform.usercenter.credits.data.request.GetServerConfigRequest;
import com.platform.usercenter.credits.sdk.CreditConstant;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;

/**
 * Extends the raw base type, which is why saveCallResult receives an Object that must be cast.
 */
public class ServerConfigProtocol extends BaseProtocolNoTokenHandle {

    public final CreditRepository repository;
    public final GetServerConfigRequest request;

    public ServerConfigProtocol(CreditRepository repository, GetServerConfigRequest request) {
        this.repository = repository;
        this.request = request;
    }

    @Override
    public boolean shouldSaveResult() {
        // Returns true for every response, so the save step is always enabled.
        return true;
    }

    @NonNull
    @Override
    public LiveData<CoreResponse<String>> createCall() {
        request.generateSign();
        return new ServerConfigTask(repository.creditApiHolder, request).resultLiveData;
    }

    @Override
    public void saveCallResult(@NonNull Object item) {
        // The cast throws if the saved item is not a String.
        String config = (String) item;
        super.saveCallResult(config);
        // Keys are suffixed with the environment, so each environment keeps its own copy. For
        // example, environment 2 writes key_last_config_url_time_2 and key_last_config_url_2.
        SPreferenceCommonHelper.setLong(BaseApp.mContext, "key_last_config_url_time_" + CreditConstant.getCreditEnv(),
                System.currentTimeMillis());
        SPreferenceCommonHelper.setString(BaseApp.mContext, "key_last_config_url_" + CreditConstant.getCreditEnv(), config);
    }
}
