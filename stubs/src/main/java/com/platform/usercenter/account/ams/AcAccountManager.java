// Stand-in for the account SDK (sign-in service), which this build does not carry, and for the account app
// behind it: nobody is signed in until an app asks it to sign in; then it signs in one account of its own.
package com.platform.usercenter.account.ams;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.clients.IAcAccountClient;
import com.platform.usercenter.account.ams.ipc.AcAccountInfo;
import com.platform.usercenter.account.ams.ipc.ResponseEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry of the account SDK. The account app keeps its sign-in for the device (here: for the JVM run): a
 * sign-in request (a login that may show the sign-in page) shows its sign-in page, where the user signs
 * in a moment later ({@link #SIGN_IN_MS} of the app's clock) an account that the stand-in makes up, and
 * token, profile and settings calls answer for it; a silent login and every call before that answer
 * "not signed in", and a sign-in request while the page is up waits for the same page. Signing out in
 * the account settings page ({@link AccountSettingsActivity}) tells the registered logout callbacks.
 */
public final class AcAccountManager {
    private static final CopyOnWriteArrayList<ILogoutCallback> LOGOUT_CALLBACKS = new CopyOnWriteArrayList<>();
    /** The account SDK's views (the account card) that show the account again when it changes. */
    private static final CopyOnWriteArrayList<Runnable> ACCOUNT_WATCHERS = new CopyOnWriteArrayList<>();
    private static AcAccountConfig config;
    private static ITraceUploader traceUploader;
    /** The account signed in on the device, null while nobody is. */
    private static volatile Account account;
    /** How long the user takes on the account app's sign-in page, in ms of the app's clock. */
    private static final long SIGN_IN_MS = 1000;
    /** The sign-in requests that wait for the sign-in page while it is up, null while it is not. */
    private static List<AcCallback<AcApiResponse<AcAccountToken>>> waitingForSignIn;

    private AcAccountManager() {
    }

    /** The account the account app has signed in: its id (ssoid), name, token, the device's id and its bound phone, masked. */
    public static final class Account {
        public final String ssoid;
        public final String userName;
        public final String token;
        public final String deviceId;
        public final String boundPhone;

        Account(String ssoid, String userName, String token, String deviceId) {
            this.ssoid = ssoid;
            this.userName = userName;
            this.token = token;
            this.deviceId = deviceId;
            this.boundPhone = "138****" + ssoid.substring(ssoid.length() - 4);
        }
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
        return new Client();
    }

    /** The signed-in account, null while nobody is signed in. */
    public static Account signedInAccount() {
        return account;
    }

    /** Signs in the account's one account (made up once: a new id, name, token and phone), as the user does in the account app. */
    public static synchronized Account signIn() {
        if (account == null) {
            int number = 10_000_000 + new Random().nextInt(90_000_000);
            account = new Account(String.valueOf(number), "User" + number % 10_000,
                    UUID.randomUUID().toString().replace("-", ""), UUID.randomUUID().toString());
            tellWatchers();
        }
        return account;
    }

    /** The user has signed in on the sign-in page: it closes and answers the requests that waited for it. */
    private static void finishSignIn() {
        List<AcCallback<AcApiResponse<AcAccountToken>>> waiting;
        synchronized (AcAccountManager.class) {
            if (waitingForSignIn == null) {
                return;
            }
            signIn();
            waiting = waitingForSignIn;
            waitingForSignIn = null;
        }
        for (AcCallback<AcApiResponse<AcAccountToken>> callback : waiting) {
            callback.call(token());
        }
    }

    /** Signs the account out, as the account settings page does, and tells the registered logout callbacks. */
    public static void signOut() {
        synchronized (AcAccountManager.class) {
            if (account == null) {
                return;
            }
            account = null;
        }
        for (ILogoutCallback callback : LOGOUT_CALLBACKS) {
            callback.onLogout();
        }
        tellWatchers();
    }

    /**
     * The account's sign-in runs out in the account app (its refresh token's life ends): from now on the account
     * app answers "not signed in" and its views show it, but it sends no logout, so an app learns it at its next call.
     */
    public static void expireSignIn() {
        synchronized (AcAccountManager.class) {
            account = null;
        }
        tellWatchers();
    }

    public static void watchAccount(Runnable watcher) {
        ACCOUNT_WATCHERS.addIfAbsent(watcher);
    }

    public static void unwatchAccount(Runnable watcher) {
        ACCOUNT_WATCHERS.remove(watcher);
    }

    private static void tellWatchers() {
        for (Runnable watcher : ACCOUNT_WATCHERS) {
            watcher.run();
        }
    }

    /** The signed-in account's token, "" while nobody is signed in. */
    public static String getOldToken(Context context) {
        Account signedIn = account;
        return signedIn == null ? "" : signedIn.token;
    }

    /** The account app's settings page, where the account signs out. */
    public static Intent getAccountSettingIntent(Context context) {
        return new Intent(context, AccountSettingsActivity.class);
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

    /** The signed-in account's token, else "not signed in". */
    private static AcApiResponse<AcAccountToken> token() {
        Account signedIn = account;
        return signedIn == null ? notSignedIn() : new AcApiResponse<>(ResponseEnum.SUCCESS.getCode(),
                ResponseEnum.SUCCESS.getRemark(), new AcAccountToken(signedIn.token, signedIn.ssoid, signedIn.deviceId));
    }

    private static final class Client implements IAcAccountClient {
        @Override
        public AcApiResponse<AcAccountToken> getAccountToken() {
            return token();
        }

        @Override
        public void getAccountTokenAsync(AcCallback<AcApiResponse<AcAccountToken>> callback) {
            callback.call(token());
        }

        @Override
        public void getSdkToken(AcCallback<AcApiResponse<AcAccountToken>> callback) {
            callback.call(token());
        }

        @Override
        public void getH5Token(AcCallback<AcApiResponse<AcAccountToken>> callback) {
            callback.call(token());
        }

        /** The account's token stays valid: a refresh answers it again. */
        @Override
        public void refreshToken(AcCallback<AcApiResponse<AcAccountToken>> callback) {
            callback.call(token());
        }

        /**
         * A login that may show the sign-in page, with nobody signed in, shows it and answers the token once
         * the user has signed in there; a silent one answers the token only when an account is signed in,
         * else that the page was not shown.
         */
        @Override
        public void login(Context context, boolean showRegisterPage, AcCallback<AcApiResponse<AcAccountToken>> callback) {
            synchronized (AcAccountManager.class) {
                if (showRegisterPage && account == null) {
                    if (waitingForSignIn == null) {
                        waitingForSignIn = new ArrayList<>();
                        new Handler(Looper.getMainLooper()).postDelayed(AcAccountManager::finishSignIn, SIGN_IN_MS);
                    }
                    waitingForSignIn.add(callback);
                    return;
                }
            }
            if (account != null) {
                callback.call(token());
            } else {
                callback.call(new AcApiResponse<>(ResponseEnum.NOT_SHOW_AUTH_PAGE.getCode(),
                        ResponseEnum.NOT_SHOW_AUTH_PAGE.getRemark(), null));
            }
        }

        @Override
        public void getAccountInfo(AcCallback<AcApiResponse<AcAccountInfo>> callback) {
            callback.call(account == null ? notSignedIn()
                    : new AcApiResponse<>(ResponseEnum.SUCCESS.getCode(), ResponseEnum.SUCCESS.getRemark(), new AcAccountInfo()));
        }

        @Override
        public void switchEnv(int env, boolean flag) {
        }
    }
}
