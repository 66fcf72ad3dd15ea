/*
 * Turns the reply to a card-operation request into an AcCardOperationResult and passes it to the
 * caller's onOperationResult, while transport failures go to onError instead.
 */
package com.pribemex;

import com.platform.sdk.center.sdk.mvvm.model.data.AcCardOperationResult;
import com.platform.sdk.center.sdk.mvvm.model.net.callback.AcAccountResultCallback;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardOperationCallback implements Callback<CoreResponse<AcCardOperationResult.OperationInfo>> {

    public final AcAccountResultCallback callback;

    public CardOperationCallback(AcAccountResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<CoreResponse<AcCardOperationResult.OperationInfo>> call, Throwable throwable) {
        if (callback != null) {
            callback.onError(call, throwable, throwable.getMessage());
        }
    }

    @Override
    public void onResponse(Call<CoreResponse<AcCardOperationResult.OperationInfo>> call, Response<CoreResponse<AcCardOperationResult.OperationInfo>> response) {
        AcCardOperationResult result = new AcCardOperationResult();
        // Success needs an HTTP 2xx status, a body and non-null data inside it. A 200 reply whose
        // body has null data is still reported as a failure with null info.
        if (response.isSuccessful() && response.body() != null && response.body().data != null) {
            result.isSuccess = true;
            result.info = response.body().data;
        } else {
            result.isSuccess = false;
            result.info = null;
        }
        // With a null callback the result is built and then dropped.
        if (this.callback != null) {
            this.callback.onOperationResult(result);
        }
    }
}
