/*
 * Adapts the account SDK's sign-in request callback to AccountCallBack. Only the finish event is
 * handled: there the result is turned into a ReSigninInfo, or reported to the callback as null.
 */
package app.credit.impl;

import com.heytap.usercenter.accountsdk.http.AccountNameTask;
import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.heytap.usercenter.accountsdk.model.SignInAccount;
import com.platform.usercenter.credits.AccountCallBack;
import com.platform.usercenter.tools.log.UCLogUtil;

public class ReSigninAccountCallback implements AccountNameTask.onReqAccountCallback {

    public final AccountCallBack callback;

    public ReSigninAccountCallback(AccountCallBack callback) {
        this.callback = callback;
    }

    /**
     * The start and loading events carry nothing this adapter forwards.
     */
    @Override
    public void onReqStart() {

    }

    @Override
    public void onReqLoading() {

    }

    @Override
    public void onReqFinish(Object o) {
        // The cast assumes the SDK delivers a SignInAccount or null; any other type would throw a
        // ClassCastException.
        SignInAccount signInAccount = (SignInAccount) o;
        // With no callback set, the result is dropped and even the null case goes unlogged.
        if (callback != null) {
            if (signInAccount == null) {
                UCLogUtil.w("UcCreditSdk", "reqSignInAccount signInAccount is null");
                callback.callBack(null);
            } else {
                AccountCallBack.ReSigninInfo reSigninInfo = new AccountCallBack.ReSigninInfo();
                // The token is copied even when userInfo is missing, so the callback can receive a
                // token with a null ssoid and userName.
                reSigninInfo.authToken = signInAccount.token;
                BasicUserInfo basicUserInfo = signInAccount.userInfo;
                if (basicUserInfo != null) {
                    reSigninInfo.ssoid = basicUserInfo.ssoid;
                    reSigninInfo.userName = basicUserInfo.userName;
                }
                callback.callBack(reSigninInfo);
            }
        }
    }
}
