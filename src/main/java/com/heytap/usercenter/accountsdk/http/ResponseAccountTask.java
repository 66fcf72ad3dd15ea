package com.heytap.usercenter.accountsdk.http;

import android.content.Context;

import com.heytap.usercenter.accountsdk.AccountAsyncTask;
import com.heytap.usercenter.accountsdk.model.AccountEntity;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;

import retrofit2.Response;

class ResponseAccountTask extends AccountAsyncTask {
    public final SignInCallback signInCallback;
    public final Response retrofitResponse;

    public ResponseAccountTask(SignInCallback callback, Context context, String processAppId, Response response) {
        super(context, processAppId);
        this.signInCallback = callback;
        this.retrofitResponse = response;
    }

    @Override
    public void onPostExecute(AccountEntity accountEntity) {
        Context context = this.signInCallback.context;
        CoreResponse body = (CoreResponse) this.retrofitResponse.body();
        SignInCallback signInCallback = this.signInCallback;
        UCDataRepository.postReqAccountInfoResult(context, body, accountEntity, signInCallback.token,
                signInCallback.callback);
    }
}
