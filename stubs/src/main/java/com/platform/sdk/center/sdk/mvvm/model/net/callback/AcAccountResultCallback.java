// Stand-in for the account SDK's card result callback (com.platform.sdk.center), which this build does not carry.
package com.platform.sdk.center.sdk.mvvm.model.net.callback;

import com.platform.sdk.center.sdk.mvvm.model.data.AcAccount;
import com.platform.sdk.center.sdk.mvvm.model.data.AcCardOperationResult;

import retrofit2.Call;

/** What the account card reports: the account, tourist mode, an error, or its operation content. */
public interface AcAccountResultCallback {
    void onAccountResult(AcAccount account);

    void onCTACallback();

    void onError(Call<?> call, Throwable t, String msg);

    void onOperationResult(AcCardOperationResult result);
}
