/*
 * Returns a single shared account delegate that picks an account agent from the installed
 * user-center package and its version code, and keeps the fetched account entity for three
 * minutes. isLogin and ipcEntity both go through loadEntity, which serves the cached entity while
 * it is fresh and otherwise clears everything, builds a new agent and fetches again. versionCode
 * is read lazily when it is 0, and clearCache resets it, so the next call reads it again.
 * cachedEntity and cacheExpireTime are volatile, but versionCode is not.
 */
package com.heytap.usercenter.accountsdk.agent;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.heytap.usercenter.accountsdk.helper.AccountHelper;
import com.heytap.usercenter.accountsdk.model.IpcAccountEntity;
import com.platform.usercenter.BaseApp;

import org.jetbrains.annotations.NotNull;

public class CachingAccountDelegate implements IAccountDelegate {
    /**
     * Paired with cacheExpireTime: the entity is served only while both are set and the current
     * time has not passed the expiry.
     */
    private volatile IpcAccountEntity cachedEntity;
    /**
     * A value of -1 means no valid cache.
     */
    private volatile long cacheExpireTime = -1;
    //3分钟
    private static final long EFFECTIVE_DURATION = 3 * 60 * 1000L;
    private int versionCode;
    private static CachingAccountDelegate instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized IAccountDelegate getInstance() {
        if (instance == null) {
            instance = new CachingAccountDelegate();
        }
        return instance;
    }

    /**
     * New or OPS packages use AccountAgentAdapter whatever their version. Otherwise the thresholds
     * are checked from highest to lowest and the first match wins, so version 80500 is below 81400
     * but at least 80100 and gets AccountAgentV80100.
     */
    private IAccountDelegate createAccountAgent() {
        boolean isNewApk = AccountHelper.isNewAccountPackage(BaseApp.mContext);
        boolean isOpsApk = AccountHelper.isOPSAccountPackage(BaseApp.mContext);
        if (isNewApk || isOpsApk) {
            return new AccountAgentAdapter();
        }
        if (versionCode == 0) {
            versionCode = AccountHelper.getUserCenterVersionCode(BaseApp.mContext);
        }
        if (versionCode >= 81400) {
            return new AccountAgentV81400Adapter();
        } else if (versionCode >= 80100) {
            return new AccountAgentV80100();
        } else if (versionCode >= 70300) {
            return new AccountAgentV70300Adapter();
        } else if (versionCode >= 574) {
            return new AccountAgentV574();
        } else if (versionCode >= 420) {
            return new AccountAgentV420();
        } else if (versionCode >= 331) {
            return new AccountAgentV331();
        } else if (versionCode >= 320) {
            return new AccountAgentV320();
        } else if (versionCode >= 300) {
            return new AccountAgentV300();
        } else {
            return new AccountAgentBefore300();
        }
    }

    @Override
    public void clearCache() {
        // Zeroing versionCode makes the next isLogin or createAccountAgent call read the installed
        // version again.
        versionCode = 0;
        cacheExpireTime = -1;
        cachedEntity = null;
    }

    @Override
    public boolean isLogin(@NonNull @NotNull String token) {
        if (versionCode == 0) {
            versionCode = AccountHelper.getUserCenterVersionCode(BaseApp.mContext);
        }
        //300以下直接使用AccountAgentBefore300
        if (versionCode < 300) {
            // Versions below 300 bypass the cache and loadEntity entirely and get a fresh
            // AccountAgentBefore300 on every call.
            return new AccountAgentBefore300().isLogin(token);
        }
        IpcAccountEntity entity = loadEntity(token);
        // Login requires both a non-empty account name and a non-empty auth token; a null entity
        // counts as logged out.
        return entity != null && !TextUtils.isEmpty(entity.accountName) && !TextUtils.isEmpty(entity.authToken);
    }


    private IpcAccountEntity loadEntity(@NonNull String token) {
        boolean newProtocol = versionCode < 300;
        // Below version 300 the cache is never consulted, and every call fetches again.
        if (!newProtocol
                && cachedEntity != null
                && cacheExpireTime != -1
                && System.currentTimeMillis() <= cacheExpireTime) {
            return cachedEntity;
        }

        // Clearing first discards a stale entity even if the new fetch returns null, and it also
        // zeroes versionCode so that createAccountAgent reads it again.
        clearCache();
        IAccountDelegate accountAgent = createAccountAgent();
        IpcAccountEntity result = accountAgent.ipcEntity(token);
        // A null result is not cached, so the next call retries the fetch.
        if (result != null) {
            // An entity fetched at time t ms is served from the cache until t + 180000 ms.
            cacheExpireTime = System.currentTimeMillis() + EFFECTIVE_DURATION;
            cachedEntity = result;
        }
        return result;
    }

    @Override
    public IpcAccountEntity ipcEntity(@NonNull String token) {
        return loadEntity(token);
    }

}
