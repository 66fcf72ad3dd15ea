package com.heytap.usercenter.accountsdk.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.heytap.usercenter.accountsdk.AccountAsyncTask;
import com.heytap.usercenter.accountsdk.helper.AccountPrefUtils;
import com.heytap.usercenter.accountsdk.model.AccountEntity;
import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.heytap.usercenter.accountsdk.model.SignInAccount;
import com.heytap.usercenter.accountsdk.utils.StatusCodeUtil;
import com.heytap.usercenter.helper.NoNetworkUtil;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.tools.log.UCLogUtil;

@Deprecated
@Keep
public class UCDataRepository {

    private static final String TAG = "UCDataRepository";
    private static final UCServiceApi sServiceApi = UCProviderRepository.provideAccountService(UCServiceApi.class);

    public static void postReqAccountInfoCache(Context context, AccountEntity entity,
            AccountNameTask.onReqAccountCallback<SignInAccount> callback) {
        SignInAccount cacheAccount = new SignInAccount();
        BasicUserInfo userInfo = null;
        if (entity != null && (!TextUtils.isEmpty(entity.accountName) || !TextUtils.isEmpty(entity.ssoid))) {
            userInfo = AccountPrefUtils
                    .getUserInfo(context, TextUtils.isEmpty(entity.ssoid) ? entity.accountName : entity.ssoid);
        }
        if (userInfo != null) {
            cacheAccount.isLogin = true;
            cacheAccount.resultCode = "2000";
            cacheAccount.resultMsg = StatusCodeUtil.matchResultMsg("2000");
            cacheAccount.userInfo = userInfo;
            cacheAccount.token = entity.authToken;
            cacheAccount.deviceId = entity.deviceId;
        } else {
            cacheAccount.isLogin = false;
            cacheAccount.resultCode = "2001";
            cacheAccount.resultMsg = StatusCodeUtil.matchResultMsg("2001");
        }
        callback.onReqFinish(cacheAccount);
    }

    @SuppressLint("StaticFieldLeak")
    static void postReqAccountInfoResult(Context context, CoreResponse<BasicUserInfo> reqResult,
            AccountEntity entity, String authToken,
            AccountNameTask.onReqAccountCallback<SignInAccount> callback) {
        SignInAccount signInAccount = new SignInAccount();
        if (reqResult == null || !reqResult.isSuccess()) {
            UCLogUtil.i("UCDataRepository postReqAccountInfoResult failure " + (entity != null));
            if (entity != null) {
                postReqAccountInfoCache(context, entity, callback);
                return;
            }
            signInAccount.isLogin = !TextUtils.isEmpty(authToken);
            signInAccount.token = authToken;
            if (reqResult != null && reqResult.error != null) {
                signInAccount.resultCode = String.valueOf(reqResult.error.code);
                signInAccount.resultMsg = reqResult.error.message;
            } else {
                signInAccount.resultCode = "1003";
                signInAccount.resultMsg = StatusCodeUtil.matchResultMsg("1003");
            }

        } else {
            UCLogUtil.i("UCDataRepository postReqAccountInfoResult success");
            if (entity == null) {
                UCLogUtil.i("UCDataRepository postReqAccountInfoResult success account null");
                signInAccount.isLogin = false;
                signInAccount.resultCode = "1002";
                signInAccount.resultMsg = StatusCodeUtil.matchResultMsg("1002");
            } else if (reqResult.data == null) {
                UCLogUtil.i("UCDataRepository postReqAccountInfoResult success reqResult.data = null");
                postReqAccountInfoCache(context, entity, callback);
                return;
            } else {
                signInAccount.isLogin = true;
                signInAccount.resultCode = "1000";
                signInAccount.resultMsg = StatusCodeUtil.matchResultMsg("1000");
                signInAccount.token = entity.authToken;
                signInAccount.deviceId = entity.deviceId;
                signInAccount.userInfo = reqResult.data;
                if (TextUtils.isEmpty(signInAccount.userInfo.ssoid)) {
                    signInAccount.userInfo.ssoid = entity.ssoid;
                }
                // cached user info stays valid for ten minutes
                signInAccount.userInfo.validTime = System.currentTimeMillis() + 600000L;
                AccountPrefUtils
                        .saveUserInfo(context, TextUtils.isEmpty(signInAccount.userInfo.ssoid) ? entity.accountName
                                : signInAccount.userInfo.ssoid, signInAccount.userInfo);
                UCLogUtil.i("UCDataRepository postReqAccountInfoResult success signInAccount = " + signInAccount.toString());
            }
        }

        callback.onReqFinish(signInAccount);
    }

    @SuppressLint("StaticFieldLeak")
    public static void reqAccountInfo(Context context, String encryptedToken, AccountEntity entity, String processAppId, AccountNameTask.onReqAccountCallback<SignInAccount> callback) {
        if (callback == null) {
            return;
        }
        if (!NoNetworkUtil.isConnectNet(context)) {
            UCLogUtil.i("netErr post cache");
            if (entity != null) {
                postReqAccountInfoCache(context, entity, callback);
            } else {
                new AccountAsyncTask(context, processAppId) {
                    @Override
                    public void onPostExecute(AccountEntity accountEntity) {
                        postReqAccountInfoCache(context, accountEntity, callback);
                    }
                };
            }
            return;
        }
        UCLogUtil.i(TAG + " start");
        AccountBasicParam param = new AccountBasicParam(encryptedToken);
        sServiceApi.reqSignInAccount(param)
                .enqueue(new SignInCallback(entity, context, encryptedToken, callback, processAppId));
    }
}
