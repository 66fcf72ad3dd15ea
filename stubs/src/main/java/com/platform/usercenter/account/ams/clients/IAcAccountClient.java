// Stand-in for the account SDK (sign-in service), which this build does not carry: nobody is signed in until the user asks to sign in (AcAccountManager).
package com.platform.usercenter.account.ams.clients;

import android.content.Context;

import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.ipc.AcAccountInfo;

/** The account calls of one app id. */
public interface IAcAccountClient {
    AcApiResponse<AcAccountToken> getAccountToken();

    void getAccountTokenAsync(AcCallback<AcApiResponse<AcAccountToken>> callback);

    void getSdkToken(AcCallback<AcApiResponse<AcAccountToken>> callback);

    void getH5Token(AcCallback<AcApiResponse<AcAccountToken>> callback);

    void refreshToken(AcCallback<AcApiResponse<AcAccountToken>> callback);

    void login(Context context, boolean showRegisterPage, AcCallback<AcApiResponse<AcAccountToken>> callback);

    void getAccountInfo(AcCallback<AcApiResponse<AcAccountInfo>> callback);

    void switchEnv(int env, boolean flag);
}
