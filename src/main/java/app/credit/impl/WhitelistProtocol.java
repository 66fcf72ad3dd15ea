package app.credit.impl;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle;
import com.platform.usercenter.credits.data.request.GetWhitelistRequest;

/**
 * Fetches the whitelist without a token. It routes the request through the repository's green API
 * holder and passes the request on without generating a sign.
 */
public class WhitelistProtocol extends BaseProtocolNoTokenHandle<String> {

    public final CreditRepository repository;
    public final GetWhitelistRequest request;

    public WhitelistProtocol(CreditRepository repository, GetWhitelistRequest request) {
        this.repository = repository;
        this.request = request;
    }

    @NonNull
    @Override
    public LiveData<CoreResponse<String>> createCall() {
        // Each call builds a new WhitelistTask, so a new result source is created for every
        // request.
        return new WhitelistTask(repository.greenApiHolder, request).resultLiveData;
    }
}
