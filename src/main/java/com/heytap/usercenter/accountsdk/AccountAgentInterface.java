package com.heytap.usercenter.accountsdk;

import android.content.Context;
import android.os.Handler;

import com.heytap.service.accountsdk.IStatistics;
import com.heytap.usercenter.accountsdk.http.AccountNameTask;
import com.heytap.usercenter.accountsdk.model.AccountEntity;
import com.heytap.usercenter.accountsdk.model.SignInAccount;
import com.nearme.aidl.UserEntity;
import com.platform.usercenter.tools.env.IEnvConstant;

/**
 * One way of reaching an account on the device (the HeyTap account app, the NearMe account app,
 * or the OnePlus account): the questions the account wrappers answer for the app.
 */
public interface AccountAgentInterface {

    void init(Context context, IStatistics iStatistics, IEnvConstant envConstant);

    AccountEntity getAccountEntity(Context context, String token);

    AccountResult getAccountResult(Context context, String token);

    void getSignInAccount(Context context, String token, AccountNameTask.onReqAccountCallback<SignInAccount> callback);

    String getToken(Context context, String token);

    boolean isLogin(Context context, String token);

    boolean isVersionUpV320(Context context);

    boolean isSupportAccountCountry(Context context);

    String reqAccountCountry(Context context);

    void reqLogout(Context context, String token);

    void reqReSignin(Context context, Handler handler, String token);

    void reqSignInAccount(Context context, String token, AccountNameTask.onReqAccountCallback<SignInAccount> callback);

    void reqToken(Context context, Handler handler, String token);

    void sendSingleReqMessage(UserEntity userEntity);

    String getUserName(Context context, String token);

    String getAccountName(Context context, String token);

    boolean hasUserCenterApp(Context context);

    void startAccountSettingActivity(Context context, String token);
}
