package com.heytap.usercenter.accountsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.heytap.usercenter.accountsdk.model.AccountEntity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the signed-in account of an app off the main thread and hands it to
 * {@link #onPostExecute(AccountEntity)} on the main thread. The task starts as soon as it is made.
 * The account is what {@link AccountAgent} reports: without a token there is none (null).
 */
public abstract class AccountAsyncTask {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final Context context;
    protected final String appId;

    public AccountAsyncTask(Context context, String appId) {
        this.context = context;
        this.appId = appId;
        EXECUTOR.execute(() -> {
            final AccountEntity entity = doInBackground(appId);
            MAIN.post(() -> onPostExecute(entity));
        });
    }

    public AccountEntity doInBackground(String appId) {
        String token = AccountAgent.getToken(context, appId);
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        AccountEntity entity = new AccountEntity();
        entity.authToken = token;
        return entity;
    }

    public abstract void onPostExecute(AccountEntity accountEntity);
}
