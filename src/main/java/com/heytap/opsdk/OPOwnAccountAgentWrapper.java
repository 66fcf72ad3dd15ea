/*
 * Implements AccountAgentInterface on top of OPAuthAccount. Direct queries such as isLogin,
 * getToken and getAccountResult ask OPAuthAccount or OPAccountProviderHelper at once. reqReSignin
 * and reqToken instead store the caller's Handler in mLocalReqHandlerRef and answer later with a
 * UserEntity message, sent from a getAccountBean callback, a login-listener event or
 * sendSingleReqMessage. reqSignInAccount chains these steps: its own main-looper handler receives
 * that UserEntity and, on result 30001001, fetches full account data through reqAccountInfo for
 * the SignInAccount callback. Several interface methods return fixed null or false answers.
 */
package com.heytap.opsdk;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.heytap.opnearmesdk.OPAccountProviderHelper;
import com.heytap.opnearmesdk.OPAccountTask;
import com.heytap.opnearmesdk.OPConstants;
import com.heytap.opnearmesdk.OPStatusCodeUtil;
import com.heytap.opnearmesdk.OPUtils;
import com.heytap.service.accountsdk.IStatistics;
import com.heytap.usercenter.accountsdk.AccountAgentInterface;
import com.heytap.usercenter.accountsdk.http.AccountNameTask;
import com.heytap.usercenter.accountsdk.model.AccountEntity;
import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.heytap.usercenter.accountsdk.model.SignInAccount;
import com.heytap.usercenter.accountsdk.utils.StatusCodeUtil;
import com.nearme.aidl.UserEntity;
import com.oneplus.accountsdk.ILoginListener;
import com.oneplus.accountsdk.OPAuthAccount;
import com.oneplus.accountsdk.data.bean.AccountBean;
import com.platform.usercenter.tools.env.IEnvConstant;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.util.Objects;
import java.util.concurrent.Executors;

public class OPOwnAccountAgentWrapper implements AccountAgentInterface {
    private static final String TAG = "OPOwnAccountAgentWrapper";
    /**
     * Handler of the latest reqReSignin or reqToken call, read by callBackMessage and
     * sendSingleReqMessage. sendUserMessage sets it back to null after a delivery, so it is
     * non-null only while a request is waiting for its answer.
     */
    private Handler mLocalReqHandlerRef;

    public OPOwnAccountAgentWrapper() {
        UCLogUtil.i(TAG, "OPOwnAccountAgentWrapper");
    }

    /**
     * Builds a UserEntity holding only a result code and message for a login-listener event; when
     * no handler is stored, sendUserMessage returns early and the event is only logged.
     */
    private void callBackMessage(int result, String msg) {
        UCLogUtil.i(TAG, "message:" + msg);
        UserEntity userEntity = new UserEntity();
        userEntity.setResult(result);
        userEntity.setResultMsg(msg);
        sendUserMessage(mLocalReqHandlerRef, userEntity);
    }

    private void getAccountInfo(final Context context, final OPAccountTask.OnTaskFinishedListener listener) {
        UCLogUtil.i(TAG, "getAccountInfo");
        OPAccountTask task = new OPAccountTask();
        AccountManager accountManager = AccountManager.get(context);
        String accountType = OPConstants.OP_ACCOUNT_TYPE;
        Account[] localAccounts = accountManager.getAccountsByType(accountType);
        if (localAccounts.length <= 0) {
            return;
        }
        AccountManagerFuture<Bundle> fu = AccountManager.get(context).getAuthToken(localAccounts[0], accountType, null, null,
                null, null);
        task.executeOnExecutor(Executors.newSingleThreadExecutor(), fu);
        task.setOnAccountDataFinishedListener(listener);
    }

    /**
     * Reports the signed-in account to callback as a SignInAccount. The token argument is not
     * passed on: the data comes from a fresh OPAuthAccount.getAccountBean call on the given
     * context.
     */
    private void reqAccountInfo(final Context context, String token, final AccountNameTask.onReqAccountCallback<SignInAccount> callback) {
        UCLogUtil.i(TAG, "reqAccountInfo");
        OPAuthAccount.getInstance().getAccountBean(context, new com.oneplus.accountsdk.data.AccountResult<AccountBean>() {
            public void onFailure(String code, String message) {
                UCLogUtil.d(TAG, "code = " + code + "// message = " + message);
                if (callback != null) {
                    SignInAccount signInAccount = new SignInAccount();
                    signInAccount.isLogin = false;
                    // Any failure becomes code 2001 with its text from StatusCodeUtil, whatever
                    // code the account SDK gave; the SDK's own code and message only reach the
                    // log.
                    String errorCode = "2001";
                    signInAccount.resultCode = errorCode;
                    signInAccount.resultMsg = StatusCodeUtil.matchResultMsg(errorCode);
                    callback.onReqFinish(signInAccount);
                }
            }

            @Override
            public void onSuccess(AccountBean accountBean) {
                // With a null bean no SignInAccount is built and onReqFinish is not called from
                // this path.
                if (accountBean != null && callback != null) {
                    SignInAccount signInAccount = new SignInAccount();
                    signInAccount.isLogin = true;
                    signInAccount.resultCode = "";
                    signInAccount.resultMsg = "success";
                    signInAccount.token = accountBean.token;
                    // other info.
                    JsonObject otherInfo = new JsonObject();
                    otherInfo.addProperty("openId",accountBean.openId);
                    otherInfo.addProperty("email",accountBean.email);
                    otherInfo.addProperty("emailVerified",accountBean.emailVerified);
                    otherInfo.addProperty("mobileVerified",accountBean.mobileVerified);
                    otherInfo.addProperty("auth",accountBean.auth);
                    otherInfo.addProperty("canModifyName", accountBean.canModifyName);
                    otherInfo.addProperty("age",accountBean.age);
                    otherInfo.addProperty("tokenValidTime",accountBean.tokenValidTime);
                    otherInfo.addProperty("expireTime",accountBean.expireTime);
                    otherInfo.addProperty("mobileCountry",accountBean.mobileCountry);
                    // basic info
                    signInAccount.userInfo = new BasicUserInfo();
                    signInAccount.userInfo.userName = accountBean.userName;
                    // accountName repeats userName; there is no separate source for it here.
                    signInAccount.userInfo.accountName = accountBean.userName;
                    signInAccount.userInfo.avatarUrl = accountBean.avatar;
                    signInAccount.userInfo.boundPhone = accountBean.mobile;
                    // ssoid takes the bean's userId.
                    signInAccount.userInfo.ssoid = accountBean.userId;
                    signInAccount.userInfo.country = accountBean.country;
                    signInAccount.userInfo.jsonString = otherInfo.toString();
                    callback.onReqFinish(signInAccount);
                }
            }
        });
    }

    /**
     * Sends userEntity as msg.obj to the given handler, then clears mLocalReqHandlerRef even when
     * the handler passed in was a different one, so the pending request counts as answered after
     * any delivery. A null handler sends nothing and leaves the field as it was.
     */
    private void sendUserMessage(Handler mLocalReqHandler, UserEntity userEntity) {
        if (mLocalReqHandler == null) {
            return;
        }
        Message msg = new Message();
        msg.obj = userEntity;
        mLocalReqHandler.sendMessage(msg);
        mLocalReqHandlerRef = null;
    }


    @Override
    public void init(Context context, IStatistics iStatistics, IEnvConstant iEnvConstant) {
        UCLogUtil.i(TAG, "init");
    }


    @Override
    public AccountEntity getAccountEntity(Context context, String callerPkg) {
        // Always null in this implementation.
        return null;
    }

    @Override
    public String getToken(Context context, String callerPkg) {
        UCLogUtil.i(TAG, "getToken");
        // A null context throws NullPointerException here before any account call is made.
        checkContextNotNull(context);
        // callerPkg reaches isLogin, which ignores it; only the device's login state decides, and
        // a logged-out state returns null without asking for a token.
        if (!isLogin(context, callerPkg)) {
            return null;
        }
        return OPAuthAccount.getInstance().getToken(context);
    }

    @Override
    public com.heytap.usercenter.accountsdk.AccountResult getAccountResult(Context context, String callerPkg) {
        UCLogUtil.i(TAG, "getAccountResult");
        if (isLogin(context, callerPkg)) {
            return OPAccountProviderHelper.getAccountResult(context, callerPkg);
        } else {
            // Logged out: a fixed result with code 30003042 and no bind jump is built here instead
            // of asking the provider helper.
            com.heytap.usercenter.accountsdk.AccountResult accountResult = new com.heytap.usercenter.accountsdk.AccountResult();
            accountResult.setCanJump2Bind(false);
            accountResult.setOldUserName(null);
            accountResult.setResultCode(30003042);
            accountResult.setResultMsg("usercenter has none account");
            return accountResult;
        }
    }

    @Override
    public void getSignInAccount(Context context, String callerPkg, AccountNameTask.onReqAccountCallback<SignInAccount> accountCallback) {
        UCLogUtil.i(TAG, "getSignInAccount");
        // Start and loading are signaled before any work; the outcome then arrives through
        // onReqFinish, either below or from reqAccountInfo.
        if (accountCallback != null) {
            accountCallback.onReqStart();
            accountCallback.onReqLoading();
        }
        // getToken already performs the login check, so a null or empty token means no signed-in
        // account and is reported as code 1001 without contacting the account SDK.
        String token = getToken(context, callerPkg);
        if (!TextUtils.isEmpty(token)) {
            reqAccountInfo(context, token, accountCallback);
        } else if (accountCallback != null) {
            SignInAccount account = new SignInAccount();
            account.isLogin = false;
            String resultCode = "1001";
            account.resultCode = resultCode;
            account.resultMsg = OPStatusCodeUtil.matchResultMsg(resultCode);
            accountCallback.onReqFinish(account);
        }
    }

    @Override
    public String getUserName(Context context, String callerPkg) {
        return OPAccountProviderHelper.getNameForProvider(context, callerPkg);
    }

    @Override
    public boolean hasUserCenterApp(Context context) {
        checkContextNotNull(context);
        return OPUtils.isOPOS(context);
    }

    @Override
    public boolean isLogin(Context context, String callerPkg) {
        UCLogUtil.i(TAG, "isLogin");
        return OPAuthAccount.getInstance().isLogin(context);
    }

    @Override
    public boolean isVersionUpV320(Context context) {
        return false;
    }

    @Override
    public void reqLogout(Context context, String callerPkg) {
        UCLogUtil.i(TAG, "reqLogout");
        // No logout is performed here; the user is only sent to the account settings screen.
        startAccountSettingActivity(context, callerPkg);
    }

    @Override
    public void reqReSignin(Context context, final Handler handler, String callerPkg) {
        UCLogUtil.i(TAG, "reqReSignin");
        checkContextNotNull(context);
        // The handler is stored before branching so that, after the login screen opens, a listener
        // registered by addLoginListener can deliver its event to it through callBackMessage.
        mLocalReqHandlerRef = handler;
        if (!isLogin(context, callerPkg)) {
            // Logged out: only the login activity is started, and the answer comes later from a
            // listener event or sendSingleReqMessage rather than from this method.
            OPAuthAccount.getInstance().startLoginActivity(context);
        } else {
            // 登录状态下获得token
            OPAuthAccount.getInstance().getAccountBean(context, new com.oneplus.accountsdk.data.AccountResult<AccountBean>() {
                public void onFailure(String code, String message) {
                    UCLogUtil.d(TAG, "code=" + code + "message：" + message);
                    if (handler != null) {
                        UserEntity userEntity = new UserEntity();
                        // Failure is sent as 30001002 carrying the SDK's message.
                        userEntity.setResult(30001002);
                        userEntity.setResultMsg(message);
                        sendUserMessage(handler, userEntity);
                    }
                }

                @Override
                public void onSuccess(AccountBean accountBean) {
                    // Success sends 30001001 with user name and token, the result value the
                    // handler in reqSignInAccount tests for; a null bean sends nothing.
                    if (accountBean != null && handler != null) {
                        UserEntity userEntity = new UserEntity();
                        userEntity.setResult(30001001);
                        userEntity.setResultMsg("success");
                        userEntity.setUsername(accountBean.userName);
                        userEntity.setAuthToken(accountBean.token);
                        sendUserMessage(handler, userEntity);
                    }
                }
            });
        }
    }

    @Override
    public void reqSignInAccount(Context context, String callerPkg, final AccountNameTask.onReqAccountCallback<SignInAccount> accountCallback) {
        UCLogUtil.i(TAG, "reqSignInAccount");
        // Registers a listener on every call so that results from the login screen reach the
        // handler built below through callBackMessage.
        addLoginListener();
        if (accountCallback != null) {
            accountCallback.onReqStart();
            accountCallback.onReqLoading();
        }
        // Runs on the main looper, so the failure callback and the start of reqAccountInfo happen
        // on the main thread whichever thread delivered the UserEntity.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                UserEntity userEntity = (UserEntity) msg.obj;
                // Only 30001001 counts as success; 30001002, 30001004 or a null entity all become
                // code 1002. A listener event such as onLogin arrives with no auth token, which
                // still works because reqAccountInfo fetches the account again instead of using
                // the token.
                if (userEntity != null && userEntity.getResult() == 30001001) {
                    reqAccountInfo(context, userEntity.getAuthToken(), accountCallback);
                } else {
                    if (accountCallback != null) {
                        SignInAccount account = new SignInAccount();
                        account.isLogin = false;
                        String resultCode = "1002";
                        account.resultCode = resultCode;
                        account.resultMsg = OPStatusCodeUtil.matchResultMsg(resultCode);
                        accountCallback.onReqFinish(account);
                    }
                }

            }
        };
        // reqReSignin stores this handler and then either fetches the account or opens the login
        // screen.
        reqReSignin(context, handler, callerPkg);
    }

    @Override
    public void reqToken(Context context, Handler handler, String callerPkg) {
        UCLogUtil.i(TAG, "reqToken");
        // The handler is stored before the login check; when already logged in nothing is sent
        // now, and the handler waits for a listener event or sendSingleReqMessage.
        mLocalReqHandlerRef = handler;
        checkContextNotNull(context);
        addLoginListener();
        if (!isLogin(context, callerPkg)) {
            OPAuthAccount.getInstance().startLoginActivity(context);
        }
    }

    @Override
    public void sendSingleReqMessage(UserEntity userEntity) {
        // Delivers a result produced outside this class to the pending handler; with no handler
        // pending, the entity is dropped.
        if (null != mLocalReqHandlerRef) {
            sendUserMessage(mLocalReqHandlerRef, userEntity);
        }
    }

    @Override
    public void startAccountSettingActivity(Context context, String callerPkg) {
        UCLogUtil.i(TAG, "startAccountSettingActivity");
        checkContextNotNull(context);
        getToken(context, callerPkg);
        // A failure to start the activity is logged and not passed on to the caller.
        try {
            OPOwnAccountHelper.startUserCenterActivity(context, callerPkg);
        } catch (Exception e) {
            UCLogUtil.e(TAG, e);
        }
    }

    private void getAccountResult(Context context) {
        getAccountInfo(context, new OPAccountTask.OnTaskFinishedListener() {
            @Override
            public void onTaskFailed() {
                UserEntity userEntity = new UserEntity();
                userEntity.setResult(30001002);
                userEntity.setResultMsg("get account info failed");
                sendSingleReqMessage(userEntity);
            }

            @Override
            public void onTaskSuccessfully(Bundle result) {
                UserEntity userEntity = new UserEntity();
                userEntity.setResult(30001001);
                userEntity.setResultMsg("success");
                userEntity.setUsername(result.getString("username"));
                userEntity.setAuthToken(result.getString(AccountManager.KEY_AUTHTOKEN));
                sendSingleReqMessage(userEntity);
            }
        });
    }

    private void addLoginListener() {
        // Login, auth success and the changed event map to 30001001, both cancel events to
        // 30001004 and logout to 30001002; each goes to the stored handler if one is waiting.
        OPAuthAccount.getInstance().addILoginListener(new ILoginListener() {
            public void onChanged(Context context) {
                callBackMessage(30001001, "onChanged");
            }

            public void onHeyAuthCancel(Context context) {
                callBackMessage(30001004, "onHeyAuthCancel");
            }

            public void onHeyAuthSuccess(Context context) {
                callBackMessage(30001001, "onHeyAuthSuccess");
            }

            public void onLogin(Context context) {
                callBackMessage(30001001, "onLogin");
            }

            public void onLoginCancel(Context context) {
                callBackMessage(30001004, "onLoginCancel");
            }

            public void onLogout(Context context) {
                callBackMessage(30001002, "onLogout");
            }
        });
    }

    private void checkContextNotNull(Context context) {
        Objects.requireNonNull(context, "Please check context, it must not be null");
    }

    @Override
    public String getAccountName(Context applicationContext, String callingPackageName) {
        // Always null here, as are reqAccountCountry's result; isSupportAccountCountry always
        // answers false.
        return null;
    }

    @Override
    public boolean isSupportAccountCountry(Context context) {
        return false;
    }

    @Override
    public String reqAccountCountry(Context context) {
        return null;
    }
}
