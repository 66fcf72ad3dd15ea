package com.heytap;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import com.heytap.opnearmesdk.OPNearMeAccountAgentWrapper;
import com.heytap.opsdk.OPOwnAccountAgentWrapper;
import com.heytap.service.accountsdk.IStatistics;
import com.heytap.usercenter.accountsdk.AccountAgentInterface;
import com.heytap.usercenter.accountsdk.AccountResult;
import com.heytap.usercenter.accountsdk.http.AccountNameTask;
import com.heytap.usercenter.accountsdk.model.AccountEntity;
import com.heytap.usercenter.accountsdk.model.SignInAccount;
import com.nearme.aidl.UserEntity;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.tools.env.IEnvConstant;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.util.List;

public class OPAccountAgentWrapper implements AccountAgentInterface {

    private static final String TAG = "OPAccountAgentWrapper";

    private boolean useNearMe;

    private HeyTapAccountAgentWrapper heyTapAgent;
    private OPNearMeAccountAgentWrapper nearMeAgent;
    private OPOwnAccountAgentWrapper ownAgent;

    public OPAccountAgentWrapper() {
        this(false);
    }

    public OPAccountAgentWrapper(boolean disableNearMe) {
        useNearMe = !disableNearMe;
        heyTapAgent = new HeyTapAccountAgentWrapper();
        nearMeAgent = new OPNearMeAccountAgentWrapper();
        ownAgent = new OPOwnAccountAgentWrapper();
    }

    @Override
    public void init(Context context, IStatistics iStatistics, IEnvConstant earEnv) {
        UCLogUtil.i(TAG, "init");
    }

    private static boolean isUserCenterAppInstalled(Context context) {
        String action = "";
        Intent intent = new Intent(UCCommonXor8Provider.getNormalStrByDecryptXOR8(action));
        List apps = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return apps.size() > 0;
    }

    @Override
    public AccountEntity getAccountEntity(Context context, String token) {
        if (isUserCenterAppInstalled(context)) {
            return heyTapAgent.getAccountEntity(context, token);
        }
        if (useNearMe) {
            return nearMeAgent.getAccountEntity(context, token);
        }
        return ownAgent.getAccountEntity(context, token);
    }

    @Override
    public AccountResult getAccountResult(Context context, String token) {
        if (isUserCenterAppInstalled(context)) {
            return heyTapAgent.getAccountResult(context, token);
        }
        if (useNearMe) {
            return nearMeAgent.getAccountResult(context, token);
        }
        return ownAgent.getAccountResult(context, token);
    }

    @Override
    public void getSignInAccount(Context context, String token, AccountNameTask.onReqAccountCallback<SignInAccount> callback) {
        if (isUserCenterAppInstalled(context)) {
            String heytapToken = heyTapAgent.getToken(context, token);
            if (!TextUtils.isEmpty(heytapToken)) {
                heyTapAgent.getSignInAccount(context, token, callback);
            } else if (useNearMe) {
                nearMeAgent.getSignInAccount(context, token, callback);
            } else {
                ownAgent.getSignInAccount(context, token, callback);
            }
        } else {
            if (useNearMe) {
                nearMeAgent.getSignInAccount(context, token, callback);
            } else {
                ownAgent.getSignInAccount(context, token, callback);
            }
        }
    }

    @Override
    public String getToken(Context context, String token) {
        if (isUserCenterAppInstalled(context)) {
            String heytapToken = heyTapAgent.getToken(context, token);
            if (!TextUtils.isEmpty(heytapToken)) {
                return heytapToken;
            }
            return useNearMe ? nearMeAgent.getToken(context, token) : ownAgent.getToken(context, token);
        }
        return useNearMe ? nearMeAgent.getToken(context, token) : ownAgent.getToken(context, token);
    }

    @Override
    public boolean isLogin(Context context, String token) {
        if (isUserCenterAppInstalled(context)) {
            if (heyTapAgent.isLogin(context, token)) {
                return true;
            }
            return useNearMe ? nearMeAgent.isLogin(context, token) : ownAgent.isLogin(context, token);
        } else {
            return useNearMe ? nearMeAgent.isLogin(context, token) : ownAgent.isLogin(context, token);
        }
    }

    @Override
    public boolean isVersionUpV320(Context context) {
        return false;
    }

    @Override
    public boolean isSupportAccountCountry(Context context) {
        if (isUserCenterAppInstalled(context)) {
            return heyTapAgent.isSupportAccountCountry(context);
        }
        return false;
    }

    @Override
    public String reqAccountCountry(Context context) {
        if (isUserCenterAppInstalled(context)) {
            return heyTapAgent.reqAccountCountry(context);
        }
        return null;
    }

    @Override
    public void reqLogout(Context context, String token) {
        if (isUserCenterAppInstalled(context)) {
            heyTapAgent.reqLogout(context, token);
        } else {
            if (useNearMe) {
                nearMeAgent.reqLogout(context, token);
            } else {
                ownAgent.reqLogout(context, token);
            }
        }
    }

    @Override
    public void reqReSignin(Context context, Handler handler, String token) {
        if (isUserCenterAppInstalled(context)) {
            heyTapAgent.reqReSignin(context, handler, token);
        } else {
            if (useNearMe) {
                nearMeAgent.reqReSignin(context, handler, token);
            } else {
                ownAgent.reqReSignin(context, handler, token);
            }
        }
    }

    @Override
    public void reqSignInAccount(Context context, String token, AccountNameTask.onReqAccountCallback<SignInAccount> callback) {
        if (isUserCenterAppInstalled(context)) {
            heyTapAgent.reqSignInAccount(context, token, callback);
        } else {
            if (useNearMe) {
                nearMeAgent.reqSignInAccount(context, token, callback);
            } else {
                ownAgent.reqSignInAccount(context, token, callback);
            }
        }
    }

    @Override
    public void reqToken(Context context, Handler handler, String token) {
        if (isUserCenterAppInstalled(context)) {
            heyTapAgent.reqToken(context, handler, token);
        } else {
            if (useNearMe) {
                nearMeAgent.reqToken(context, handler, token);
            } else {
                ownAgent.reqToken(context, handler, token);
            }
        }
    }

    @Override
    public void sendSingleReqMessage(UserEntity userEntity) {
        if (isUserCenterAppInstalled(BaseApp.mContext)) {
            heyTapAgent.sendSingleReqMessage(userEntity);
        } else {
            if (useNearMe) {
                nearMeAgent.sendSingleReqMessage(userEntity);
            } else {
                ownAgent.sendSingleReqMessage(userEntity);
            }
        }
    }

    @Override
    public String getUserName(Context context, String token) {
        return null;
    }

    @Override
    public String getAccountName(Context context, String token) {
        return null;
    }

    @Override
    public boolean hasUserCenterApp(Context context) {
        return false;
    }

    @Override
    public void startAccountSettingActivity(Context context, String token) {
        if (isUserCenterAppInstalled(context)) {
            heyTapAgent.startAccountSettingActivity(context, token);
        } else {
            if (useNearMe) {
                nearMeAgent.startAccountSettingActivity(context, token);
            } else {
                ownAgent.startAccountSettingActivity(context, token);
            }
        }
    }

}
