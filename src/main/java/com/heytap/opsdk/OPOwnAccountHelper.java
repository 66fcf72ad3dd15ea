/*
 * Static helpers that work with the device account of type OPConstants.OP_ACCOUNT_TYPE through the
 * platform AccountManager, plus three methods that each start an activity for this app. getToken
 * turns the asynchronous getAuthToken future into a blocking call by waiting on a latch while a
 * pool thread reads the result. The activity starters share one pattern: an action from
 * XORUtils.encrypt, this app's package in extra_package_name, and extra flags set only when the
 * context is not an Activity.
 */
package com.heytap.opsdk;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.heytap.opnearmesdk.OPConstants;
import com.platform.usercenter.tools.algorithm.XORUtils;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OPOwnAccountHelper {
    /**
     * Bundle key read from the getAuthToken result; it is the same string as
     * AccountManager.KEY_AUTHTOKEN.
     */
    public static final String AUTHTOKEN = "authtoken";


    public static void callAddAccount(Context context, AccountManagerCallback<Bundle> callback) {
        Bundle options = new Bundle();
        String loginPackage = "";
        options.putString("flag", loginPackage);
        // The request carries this app's package name, and the account type is also passed as the
        // auth token type.
        options.putString("extra_package_name", context.getPackageName());
        // With a null activity, AccountManager does not launch a login screen itself; any Intent
        // it needs comes back in the Bundle handed to callback.
        AccountManager.get(context).addAccount(OPConstants.OP_ACCOUNT_TYPE, OPConstants.OP_ACCOUNT_TYPE, null, options, null,
                callback, null);
    }

    public static String getToken(Context context, String packageName) {
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final String[] tokenStr = new String[1];
        AccountManager accountManager = AccountManager.get(context);
        String accountType = OPConstants.OP_ACCOUNT_TYPE;
        Account[] localAccounts = accountManager.getAccountsByType(accountType);
        // Only the first account of the type is used; with no account the method returns null at
        // once and no thread is started.
        if (localAccounts.length == 0) {
            return null;
        }
        final AccountManagerFuture<Bundle> future = accountManager.getAuthToken(localAccounts[0], accountType, null, null, null, null);
        ExecutorService executorService = Executors.newCachedThreadPool();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // getResult blocks on the pool thread, not the caller's; any of the caught
                    // failures leaves tokenStr[0] null.
                    Bundle result = future.getResult();
                    String string = result.getString(AUTHTOKEN);
                    UCLogUtil.d("userTokenInfo token received");
                    tokenStr[0] = string;
                } catch (AuthenticatorException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (OperationCanceledException e) {
                    e.printStackTrace();
                } finally {
                    // Counting down in finally releases the waiting caller on every outcome,
                    // including unchecked exceptions, so await below cannot wait forever on a
                    // failed request.
                    countDownLatch.countDown();
                }
            }
        };
        executorService.execute(runnable);
        try {
            // Blocks the calling thread until the worker finishes; the one-element array carries
            // the token out of the anonymous Runnable. If the wait is interrupted, whatever
            // tokenStr holds at that moment is returned, possibly null.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return tokenStr[0];
    }

    public static void startAuthActivity(Context context, String packageName) {
        String action = "";
        Intent intent = new Intent();
        intent.setAction(XORUtils.encrypt(action, 8));
        intent.putExtra("extra_package_name", context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.setFlags(268435456);
        }
        context.startActivity(intent);
    }

    public static void startLoginActivity(Context context, String packageName) {
        String action = "";
        Intent intent = new Intent();
        intent.setAction(XORUtils.encrypt(action, 8));
        intent.putExtra("extra_package_name", context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.setFlags(268435456);
        }
        context.startActivity(intent);
    }

    public static void startUserCenterActivity(Context context, String packageName) {
        String action = "";
        Intent intent = new Intent();
        intent.setAction(XORUtils.encrypt(action, 8));
        intent.putExtra("extra_package_name", context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.setFlags(268435456);
        }
        context.startActivity(intent);
    }


}
