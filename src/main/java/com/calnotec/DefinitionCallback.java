package com.calnotec;

import android.content.Context;

import com.platform.usercenter.account.ams.AcAccountManager;
import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.clients.IAcAccountClient;
import com.platform.usercenter.account.ams.ipc.AcAccountInfo;

/**
 * The ID account client of one package: every call goes to the account SDK's client of that
 * package (the sign-in stand-in, AcAccountManager).
 */
public class DefinitionCallback implements IAcAccountClient {

    private final IAcAccountClient client;

    public DefinitionCallback(String packageName, Context context) {
        this.client = AcAccountManager.getClient(packageName);
    }

    @Override
    public AcApiResponse<AcAccountToken> getAccountToken() {
        return client.getAccountToken();
    }

    @Override
    public void getAccountTokenAsync(AcCallback<AcApiResponse<AcAccountToken>> callback) {
        client.getAccountTokenAsync(callback);
    }

    @Override
    public void getSdkToken(AcCallback<AcApiResponse<AcAccountToken>> callback) {
        client.getSdkToken(callback);
    }

    @Override
    public void getH5Token(AcCallback<AcApiResponse<AcAccountToken>> callback) {
        client.getH5Token(callback);
    }

    @Override
    public void refreshToken(AcCallback<AcApiResponse<AcAccountToken>> callback) {
        client.refreshToken(callback);
    }

    @Override
    public void login(Context context, boolean showRegisterPage, AcCallback<AcApiResponse<AcAccountToken>> callback) {
        client.login(context, showRegisterPage, callback);
    }

    @Override
    public void getAccountInfo(AcCallback<AcApiResponse<AcAccountInfo>> callback) {
        client.getAccountInfo(callback);
    }

    @Override
    public void switchEnv(int env, boolean flag) {
        client.switchEnv(env, flag);
    }
}
