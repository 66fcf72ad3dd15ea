package com.heytap;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.heytap.service.accountsdk.IStatistics;
import com.heytap.usercenter.accountsdk.AccountAgent;
import com.heytap.usercenter.accountsdk.AccountAgentInterface;
import com.heytap.usercenter.accountsdk.AccountResult;
import com.heytap.usercenter.accountsdk.helper.AccountHelper;
import com.heytap.usercenter.accountsdk.http.AccountNameTask;
import com.heytap.usercenter.accountsdk.model.AccountEntity;
import com.heytap.usercenter.accountsdk.model.SignInAccount;
import com.nearme.aidl.UserEntity;
import com.platform.usercenter.tools.env.IEnvConstant;

/**
 * The HeyTap account app's path of {@link OPAccountAgentWrapper}: each question goes to the
 * account SDK's {@link AccountAgent}. A request that would open the account app's sign-in page is
 * answered at once as cancelled when no account app is there to open it.
 */
public class HeyTapAccountAgentWrapper implements AccountAgentInterface {

    private static final int RESULT_CANCELED = 30001004;

    @Override
    public void init(Context context, IStatistics iStatistics, IEnvConstant envConstant) {
    }

    @Override
    public AccountEntity getAccountEntity(Context context, String token) {
        String authToken = AccountAgent.getToken(context, token);
        if (authToken == null) {
            return null;
        }
        AccountEntity entity = new AccountEntity();
        entity.authToken = authToken;
        return entity;
    }

    @Override
    public AccountResult getAccountResult(Context context, String token) {
        return AccountAgent.getAccountResult(context, token);
    }

    @Override
    public void getSignInAccount(Context context, String token, AccountNameTask.onReqAccountCallback<SignInAccount> callback) {
        AccountAgent.getSignInAccount(context, token, callback);
    }

    @Override
    public String getToken(Context context, String token) {
        return AccountAgent.getToken(context, token);
    }

    @Override
    public boolean isLogin(Context context, String token) {
        return AccountAgent.isLogin(context, token);
    }

    @Override
    public boolean isVersionUpV320(Context context) {
        return AccountHelper.getUserCenterVersionCode(context) >= 320;
    }

    @Override
    public boolean isSupportAccountCountry(Context context) {
        return false;
    }

    @Override
    public String reqAccountCountry(Context context) {
        return null;
    }

    @Override
    public void reqLogout(Context context, String token) {
        startAccountSettingActivity(context, token);
    }

    @Override
    public void reqReSignin(Context context, Handler handler, String token) {
        answerCanceled(handler);
    }

    @Override
    public void reqSignInAccount(Context context, String token, AccountNameTask.onReqAccountCallback<SignInAccount> callback) {
        AccountAgent.reqSignInAccount(context, token, callback);
    }

    @Override
    public void reqToken(Context context, Handler handler, String token) {
        answerCanceled(handler);
    }

    @Override
    public void sendSingleReqMessage(UserEntity userEntity) {
        AccountAgent.sendSingleReqMessage(userEntity);
    }

    @Override
    public String getUserName(Context context, String token) {
        return null;
    }

    @Override
    public String getAccountName(Context context, String token) {
        AccountResult result = AccountAgent.getAccountResult(context, token);
        return result == null ? null : result.getAccountName();
    }

    @Override
    public boolean hasUserCenterApp(Context context) {
        return AccountHelper.getUserCenterVersionCode(context) > 0;
    }

    @Override
    public void startAccountSettingActivity(Context context, String token) {
        Intent intent = AccountHelper.getUserCenterIntent(context);
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void answerCanceled(Handler handler) {
        if (handler == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.obj = new UserEntity(RESULT_CANCELED, "no account app", "", "");
        handler.sendMessage(msg);
    }
}
