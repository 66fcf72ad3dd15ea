package com.heytap.usercenter.accountsdk;

import android.content.Context;

import com.heytap.usercenter.accountsdk.http.AccountNameTask;
import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.heytap.usercenter.accountsdk.model.SignInAccount;
import com.nearme.aidl.UserEntity;
import com.platform.usercenter.account.ams.AcAccountManager;

/**
 * Stand-in for the account SDK's entry point. The maker's sign-in service is not part of this
 * build: it answers for the account that the account app's stand-in (AcAccountManager) has signed
 * in, and "not signed in" while nobody is. A sign-in request signs that account in, as the user does
 * in the account app.
 */
public final class AccountAgent {

    /** Result code of the SDK for "no account signed in" (30001001 is its success code, as AccountNameProtocol sets). */
    public static final String CODE_NOT_SIGNED_IN = "30003042";
    public static final String MSG_NOT_SIGNED_IN = "usercenter has none account";
    private static final String CODE_SUCCESS = "30001001";

    private AccountAgent() {
    }

    public static boolean isLogin(Context context, String appCode) {
        return AcAccountManager.signedInAccount() != null;
    }

    public static String getToken(Context context, String appCode) {
        AcAccountManager.Account account = AcAccountManager.signedInAccount();
        return account == null ? null : account.token;
    }

    /** The signed-in account's name (never renamed here), else "not signed in". */
    public static AccountResult getAccountResult(Context context, String appCode) {
        AcAccountManager.Account account = AcAccountManager.signedInAccount();
        AccountResult result = new AccountResult();
        if (account == null) {
            result.setResultCode(Integer.parseInt(CODE_NOT_SIGNED_IN));
            result.setResultMsg(MSG_NOT_SIGNED_IN);
        } else {
            result.setResultCode(Integer.parseInt(CODE_SUCCESS));
            result.setAccountName(account.userName);
            result.setOldUserName(account.userName);
        }
        return result;
    }

    private static SignInAccount signInAccount() {
        AcAccountManager.Account account = AcAccountManager.signedInAccount();
        SignInAccount signIn = new SignInAccount();
        if (account == null) {
            signIn.resultCode = CODE_NOT_SIGNED_IN;
            signIn.resultMsg = MSG_NOT_SIGNED_IN;
            return signIn;
        }
        signIn.isLogin = true;
        signIn.resultCode = CODE_SUCCESS;
        signIn.token = account.token;
        signIn.deviceId = account.deviceId;
        BasicUserInfo info = new BasicUserInfo();
        info.ssoid = account.ssoid;
        info.userName = account.userName;
        info.accountName = account.userName;
        info.boundPhone = account.boundPhone;
        info.jsonString = "{\"classifyByAge\":\"ADULT\"}";
        signIn.userInfo = info;
        return signIn;
    }

    public static void getSignInAccount(Context context, String appCode,
            AccountNameTask.onReqAccountCallback<SignInAccount> callback) {
        finish(callback);
    }

    /** Opens the sign-in page: the user signs in there, and the signed-in account is the answer. */
    public static void reqSignInAccount(Context context, String appCode,
            AccountNameTask.onReqAccountCallback<SignInAccount> callback) {
        AcAccountManager.signIn();
        finish(callback);
    }

    /**
     * Hands a sign-in result that the OnePlus account app broadcast to the sign-in request waiting
     * for it. Sign-in requests here are answered at once, so none waits and the result is dropped.
     */
    public static void sendSingleReqMessage(UserEntity userEntity) {
    }

    private static void finish(AccountNameTask.onReqAccountCallback<SignInAccount> callback) {
        if (callback != null) {
            callback.onReqStart();
            callback.onReqFinish(signInAccount());
        }
    }
}
