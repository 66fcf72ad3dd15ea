/*
 * Fetches the sign-in info with a token. It copies the token into the request, generates the sign
 * and returns a SignInfoSource built on the repository's credit API.
 */
package app.credit.impl;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.credits.data.request.GetSignInfoRequest;
import com.platform.usercenter.credits.data.response.CreditSignInBean;

public class SignInfoProtocol extends TokenProtocol<CreditSignInBean> {

    public final CreditRepository repository;
    public final GetSignInfoRequest request;

    public SignInfoProtocol(CreditRepository repository, GetSignInfoRequest request) {
        this.repository = repository;
        this.request = request;
    }

    @NonNull
    @Override
    public LiveData<CoreResponse<CreditSignInBean>> createCall(String token) {
        // The token is assigned before generateSign, matching the order used by the repository's
        // inline token protocols.
        request.token = token;
        request.generateSign();
        return new SignInfoSource(repository.creditApiHolder, request).resultLiveData;
    }
}
