package com.pribemex;

import com.heytap.usercenter.accountsdk.http.AccountNameTask;
import com.heytap.usercenter.accountsdk.model.SignInAccount;
import com.platform.sdk.center.utils.AcNameTask;

/** Passes the account SDK's sign-in progress on to the account centre's callback, when one was given. */
public class SignInAccountCallback implements AccountNameTask.onReqAccountCallback<SignInAccount> {

    public final AcNameTask.onReqAccountCallback callback;

    public SignInAccountCallback(AcNameTask.onReqAccountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReqStart() {
        if (callback != null) {
            callback.onReqStart();
        }
    }

    @Override
    public void onReqLoading() {
        if (callback != null) {
            callback.onReqLoading();
        }
    }

    @Override
    public void onReqFinish(SignInAccount result) {
        if (callback != null) {
            callback.onReqFinish(result);
        }
    }
}
