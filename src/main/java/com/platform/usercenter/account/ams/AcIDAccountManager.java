/*
 * Singleton account manager that connects the host app to the account SDK. init must run before
 * getClient, which throws IllegalStateException otherwise, and before refreshOldToken, which
 * passes the stored application context on. The first init stores the application context and runs
 * the SDK setup on the main thread. Later init calls only replace the stored config and repeat the
 * helper setup. Logout callbacks go into a static list on the broadcast receiver class, so every
 * caller shares one registry.
 */
package com.platform.usercenter.account.ams;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.calnotec.AcApiClient;
import com.calnotec.AppContainer;
import com.calnotec.DefinitionCallback;
import com.heytap.usercenter.accountsdk.AccountAgent;
import com.heytap.usercenter.accountsdk.AccountAgentClient;
import com.heytap.usercenter.accountsdk.AccountSDKConfig;
import com.heytap.usercenter.accountsdk.helper.AccountHelper;
import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.broadcast.AcIDAccountOperateReceiver;
import com.platform.usercenter.account.ams.clients.IAcAccountClient;
import com.platform.usercenter.common.util.AcAppHelper;
import com.platform.usercenter.common.util.AcLogUtil;
import com.platform.usercenter.common.util.AcThreadPoolUtils;

@Keep
public class AcIDAccountManager extends AcIAccountManager {

    private static final String TAG = "AcIDAccountManager";

    private Context appContext;

    private AcAccountConfig idConfig;

    /**
     * Holder class, so the single instance is built when getInstance first touches it.
     */
    public static class SingletonHolder {
        public static AcIDAccountManager instance = new AcIDAccountManager();
    }

    // Initializes the account SDK on the main thread, blocking the caller until done or timed out.
    private void initInMain(Context context, long timeout) {
        // The main-thread task reports back through submitter.submit(null) after setup, while the
        // outer lambda returns right after posting it.
        AcThreadPoolUtils.runInBlock(timeout, submitter -> {
                    AcLogUtil.i(TAG, "ready to init in main thread");
                    AcThreadPoolUtils.runOnMainThread(() -> {
                        // Setup is skipped when the SDK already has a config, so an earlier init
                        // in the same process is kept.
                        if (AccountAgentClient.get().getConfig() == null) {
                            AccountSDKConfig config = new AccountSDKConfig.Builder()
                                    .context(context)
                                    .create();
                            AccountAgentClient.get().init(config);
                        }
                        AcLogUtil.i(TAG, "init in main thread finish");
                        submitter.submit(null);
                    });
                    return null;
        });
        AcLogUtil.i(TAG, "initInMain finish");
    }

    @Override
    public IAcAccountClient getClient(String packageName) {
        // Only init sets appContext, so a client can't be built before init has run.
        if (appContext == null) {
            throw new IllegalStateException("Please init context first!");
        }
        return new DefinitionCallback(packageName, appContext);
    }

    @Deprecated
    @Override
    public String getOldToken(Context context) {
        AcLogUtil.i(TAG, "getOldToken");
        return AccountAgent.getToken(context, "");
    }

    @Override
    public void init(Context context, AcAccountConfig config) {
        // Only the first init stores the context and runs the blocking setup; a later call with
        // another context or timeout does not repeat it, yet idConfig is replaced on every call.
        if (appContext == null) {
            appContext = context.getApplicationContext();
            initInMain(appContext, config.timeout);
        }
        idConfig = config;
        AcAppHelper.init(appContext);
        AcApiClient.initialized = true;
        // Logs the appId passed to this init call.
        AcLogUtil.i(TAG, "init by appId: " + config.appId);
    }

    @Deprecated
    @Override
    public void refreshOldToken(AcCallback<AcApiResponse<AcAccountToken>> cb) {
        AcLogUtil.i(TAG, "refreshOldToken");
        AppContainer.Companion.getInstance(appContext).refreshToken(cb);
    }

    @Override
    public void registerLogoutCallback(ILogoutCallback logoutCallback) {
        AcLogUtil.i(TAG, "registerLogoutCallback");
        // Adding the same callback twice registers it twice if the list allows duplicates.
        AcIDAccountOperateReceiver.logoutCallbacks.add(logoutCallback);
    }

    @Override
    public void unregisterLogoutCallback(ILogoutCallback logoutCallback) {
        AcLogUtil.i(TAG, "unregisterLogoutCallback");
        AcIDAccountOperateReceiver.logoutCallbacks.remove(logoutCallback);
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    public static AcIDAccountManager getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public Intent getAccountSettingIntent(Context context) {
        return AccountHelper.getUserCenterIntent(context);
    }

    @Override
    public String getVersionName() {
        // Kept in step with getVersionCode: 1.1.0 gives 1*10000 + 1*100 + 0 = 10100.
        return "1.1.0";
    }

    @Override
    public int getVersionCode() {
        return 10100;
    }

    /**
     * Returns null until init has run.
     */
    public AcAccountConfig getConfig() {
        return idConfig;
    }
}
