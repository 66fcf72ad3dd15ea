package com.heytap.usercenter.accountsdk;

import android.content.Context;

import com.heytap.usercenter.accountsdk.http.AccountNameTask;
import com.heytap.usercenter.accountsdk.model.SignInAccount;
import com.nearme.aidl.UserEntity;

/**
 * Stand-in for the account SDK's entry point. The maker's sign-in service is not part of this
 * build, so every question answers "not signed in": no token, no account, and sign-in requests
 * finish with a signed-out result.
 */
public final class AccountAgent {

    /** Result code of the SDK for "no account signed in" (30001001 is its success code, as AccountNameProtocol sets). */
    public static final String CODE_NOT_SIGNED_IN = "30003042";
    public static final String MSG_NOT_SIGNED_IN = "usercenter has none account";

    private AccountAgent() {
    }

    public static boolean isLogin(Context context, String appCode) {
        return false;
    }

    public static String getToken(Context context, String appCode) {
        return null;
    }

    public static AccountResult getAccountResult(Context context, String appCode) {
        AccountResult result = new AccountResult();
        result.setResultCode(Integer.parseInt(CODE_NOT_SIGNED_IN));
        result.setResultMsg(MSG_NOT_SIGNED_IN);
        return result;
    }

    private static SignInAccount signedOut() {
        SignInAccount account = new SignInAccount();
        account.isLogin = false;
        account.resultCode = CODE_NOT_SIGNED_IN;
        account.resultMsg = MSG_NOT_SIGNED_IN;
        return account;
    }

    public static void getSignInAccount(Context context, String appCode,
            AccountNameTask.onReqAccountCallback<SignInAccount> callback) {
        finish(callback);
    }

    /** Would open the sign-in page; without the sign-in service it reports "not signed in". */
    public static void reqSignInAccount(Context context, String appCode,
            AccountNameTask.onReqAccountCallback<SignInAccount> callback) {
        finish(callback);
    }

    /**
     * Hands a sign-in result that the OnePlus account app broadcast to the sign-in request waiting
     * for it. Sign-in requests here finish at once as signed out, so none waits and the result is
     * dropped: it signs nobody in.
     */
    public static void sendSingleReqMessage(UserEntity userEntity) {
    }

    private static void finish(AccountNameTask.onReqAccountCallback<SignInAccount> callback) {
        if (callback != null) {
            callback.onReqStart();
            callback.onReqFinish(signedOut());
        }
    }
}
