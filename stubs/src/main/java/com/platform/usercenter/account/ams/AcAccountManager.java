// Stand-in for the account SDK (sign-in service), which this build does not carry: no account is signed in.
package com.platform.usercenter.account.ams;

import android.content.Context;
import android.content.Intent;

import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.clients.IAcAccountClient;
import com.platform.usercenter.account.ams.ipc.AcAccountInfo;
import com.platform.usercenter.account.ams.ipc.ResponseEnum;

import java.util.concurrent.CopyOnWriteArrayList;

/** Entry of the account SDK. Every token or profile request answers "not signed in". */
public final class AcAccountManager {
    private static final CopyOnWriteArrayList<ILogoutCallback> LOGOUT_CALLBACKS = new CopyOnWriteArrayList<>();
    private static AcAccountConfig config;
    private static ITraceUploader traceUploader;

    private AcAccountManager() {
    }

    public static void init(Context context, AcAccountConfig accountConfig) {
        config = accountConfig;
    }

    public static AcAccountConfig getConfig() {
        return config;
    }

    public static void setTraceUploader(ITraceUploader uploader) {
        traceUploader = uploader;
    }

    public static IAcAccountClient getClient(String appId) {
        return new SignedOutClient();
    }

    /** No account, no token. */
    public static String getOldToken(Context context) {
        return "";
    }

    public static Intent getAccountSettingIntent(Context context) {
        return new Intent();
    }

    public static void registerLogoutCallback(ILogoutCallback callback) {
        LOGOUT_CALLBACKS.addIfAbsent(callback);
    }

    public static void unregisterLogoutCallback(ILogoutCallback callback) {
        LOGOUT_CALLBACKS.remove(callback);
    }

    private static <T> AcApiResponse<T> notSignedIn() {
        return new AcApiResponse<>(ResponseEnum.NOT_LOGIN.getCode(), ResponseEnum.NOT_LOGIN.getRemark(), null);
    }

    private static final class SignedOutClient implements IAcAccountClient {
        @Override
        public AcApiResponse<AcAccountToken> getAccountToken() {
            return notSignedIn();
        }

        @Override
        public void getAccountTokenAsync(AcCallback<AcApiResponse<AcAccountToken>> callback) {
            callback.call(notSignedIn());
        }

        @Override
        public void getSdkToken(AcCallback<AcApiResponse<AcAccountToken>> callback) {
            callback.call(notSignedIn());
        }

        @Override
        public void getH5Token(AcCallback<AcApiResponse<AcAccountToken>> callback) {
            callback.call(notSignedIn());
        }

        @Override
        public void refreshToken(AcCallback<AcApiResponse<AcAccountToken>> callback) {
            callback.call(notSignedIn());
        }

        /** No sign-in page can be shown here: a silent login says so, a foreground one answers "not signed in". */
        @Override
        public void login(Context context, boolean showRegisterPage, AcCallback<AcApiResponse<AcAccountToken>> callback) {
            if (showRegisterPage) {
                callback.call(notSignedIn());
            } else {
                callback.call(new AcApiResponse<>(ResponseEnum.NOT_SHOW_AUTH_PAGE.getCode(),
                        ResponseEnum.NOT_SHOW_AUTH_PAGE.getRemark(), null));
            }
        }

        @Override
        public void getAccountInfo(AcCallback<AcApiResponse<AcAccountInfo>> callback) {
            callback.call(notSignedIn());
        }

        @Override
        public void switchEnv(int env, boolean flag) {
        }
    }
}
