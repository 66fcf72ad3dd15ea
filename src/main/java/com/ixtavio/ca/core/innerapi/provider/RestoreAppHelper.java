/*
 * Keeps one process-wide copy of the restore-app list from RestoreAppManager and answers
 * per-package lookups against it, wrapping each outcome in a RestoreAppInfoResult whose code is 1
 * on success. The list is loaded in the background by cacheRestoreAppListIfNeed or inline by a
 * lookup that is not memory-only. Both paths go through the synchronized
 * syncCacheRestoreAppListIfNeed, and a stored non-null result is never replaced. Packages reported
 * through putRestoreAppFailed are rejected before the list is consulted.
 */
package com.ixtavio.ca.core.innerapi.provider;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixtavio.ca.core.innerapi.utils.AppContext;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.cmn.third.restore.app.api.RestoreAppManager;
import com.ixtavio.cmn.third.restore.app.api.params.RestoreAppInfo;
import com.ixtavio.cmn.third.restore.app.api.params.RestoreAppInfoListResult;
import com.ixtavio.cmn.third.restore.app.api.params.RestoreAppInfoResult;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class RestoreAppHelper {

    private static final String TAG = "RestoreAppHelper";

    private static volatile RestoreAppHelper sRestoreAppHelper;

    /**
     * Stays null until a fetch returns a non-null result; volatile so lookups see a value written
     * on another thread.
     */
    private volatile RestoreAppInfoListResult mRestoreAppInfoListResult = null;

    /**
     * Keyed by package name; lookups only test for the key, so the stored error code is kept but
     * never read here, and entries are never removed.
     */
    private final ConcurrentHashMap<String, Integer> mInstalledFailedAppMap = new ConcurrentHashMap<>();

    private Context mContext;

    public static final int ERROR_CODE_PKG_NOT_IN_RESTORE_APP_LIST = 1001;

    public static final int ERROR_CODE_RESTORE_APP_LIST_EMPTY = 1002;

    public static final int ERROR_CODE_RESTORE_APP_LIST_RESULT_IS_NULL = 1003;

    public static final int ERROR_CODE_RESTORE_APP_INSTALLED_FAILED = 1004;


    private RestoreAppHelper(Context context) {
        this.mContext = context != null ? context.getApplicationContext() : AppContext.get();
    }

    public static RestoreAppHelper getInstance(Context context) {
        if (sRestoreAppHelper == null) {
            synchronized (RestoreAppHelper.class) {
                if (sRestoreAppHelper == null) {
                    sRestoreAppHelper = new RestoreAppHelper(context);
                }
            }
        }
        return sRestoreAppHelper;
    }

    public void cacheRestoreAppListIfNeed() {
        // This unlocked pre-check skips posting a task once the list is cached; the task repeats
        // the check under the lock.
        if (mRestoreAppInfoListResult == null) {
            ThreadPoolTool.io().execute(new Runnable() {
                @Override
                public void run() {
                    syncCacheRestoreAppListIfNeed();
                }
            });
        }
    }

    /**
     * Checks run in a fixed order and the first that applies wins: an empty name gives 10005, a
     * recorded install failure 1004, no cached list 1003, a list result code other than 1 passes
     * that code through, a missing or empty list gives 1002, no matching entry 1001, and otherwise
     * 1 with the entry. With onlyMemory true nothing is fetched, so a call made before caching
     * finishes gets 1003; with false the call may block while the list is fetched.
     */
    @NonNull
    public RestoreAppInfoResult getRestoreAppInfo(String pkgName, boolean onlyMemory) {

        RestoreAppInfoResult restoreAppInfoResult = new RestoreAppInfoResult();

        if (TextUtils.isEmpty(pkgName)) {
            restoreAppInfoResult.code = 10005;
            restoreAppInfoResult.msg = "incoming pkgName Illegal";
            printGetRestoreAppInfoResult(pkgName, onlyMemory, restoreAppInfoResult);
            return restoreAppInfoResult;
        }

        // 判断 restore app 是否安装失败, 安装失败直接返回
        if (mInstalledFailedAppMap.containsKey(pkgName)) {
            restoreAppInfoResult.code = ERROR_CODE_RESTORE_APP_INSTALLED_FAILED;
            restoreAppInfoResult.msg = "restore app installed failed";
            printGetRestoreAppInfoResult(pkgName, onlyMemory, restoreAppInfoResult);
            return restoreAppInfoResult;
        }

        // 非仅内存模式时, 若尚未缓存则同步获取 restore app list
        if (!onlyMemory) {
            syncCacheRestoreAppListIfNeed();
        }

        if (mRestoreAppInfoListResult == null) {
            restoreAppInfoResult.code = ERROR_CODE_RESTORE_APP_LIST_RESULT_IS_NULL;
            restoreAppInfoResult.msg = "restore app list result is null";
            printGetRestoreAppInfoResult(pkgName, onlyMemory, restoreAppInfoResult);
            return restoreAppInfoResult;
        }

        if (mRestoreAppInfoListResult.code != 1) {
            restoreAppInfoResult.code = mRestoreAppInfoListResult.code;
            restoreAppInfoResult.msg = mRestoreAppInfoListResult.msg;
            printGetRestoreAppInfoResult(pkgName, onlyMemory, restoreAppInfoResult);
            return restoreAppInfoResult;
        }

        List<RestoreAppInfo> restoreAppInfoList = mRestoreAppInfoListResult.restoreAppInfoList;
        if (restoreAppInfoList != null && restoreAppInfoList.size() != 0) {
            for (RestoreAppInfo item : restoreAppInfoList) {
                // Null entries are skipped, and if a package appears twice the first matching
                // entry wins.
                if (item != null && TextUtils.equals(item.pkgName, pkgName)) {
                    restoreAppInfoResult.code = 1;
                    restoreAppInfoResult.msg = "success";
                    restoreAppInfoResult.restoreAppInfo = item;
                    printGetRestoreAppInfoResult(pkgName, onlyMemory, restoreAppInfoResult);
                    return restoreAppInfoResult;
                }
            }

            restoreAppInfoResult.code = ERROR_CODE_PKG_NOT_IN_RESTORE_APP_LIST;
            restoreAppInfoResult.msg = "pkg not in restore app list";
            printGetRestoreAppInfoResult(pkgName, onlyMemory, restoreAppInfoResult);
            return restoreAppInfoResult;
        }

        restoreAppInfoResult.code = ERROR_CODE_RESTORE_APP_LIST_EMPTY;
        restoreAppInfoResult.msg = "restore app list empty";
        printGetRestoreAppInfoResult(pkgName, onlyMemory, restoreAppInfoResult);
        return restoreAppInfoResult;
    }

    public void putRestoreAppFailed(String pkgName, int errorCode) {
        if (!TextUtils.isEmpty(pkgName)) {
            LogTool.i(TAG, "put installedFailedAppMap pkgName:" + pkgName + " code:" + errorCode);
            mInstalledFailedAppMap.put(pkgName, errorCode);
        }
    }

    /**
     * Synchronized so a background task and a lookup never fetch at the same time; the second
     * caller waits and then finds the stored list. A null fetch result leaves the field null, so
     * the next call fetches again.
     */
    public synchronized void syncCacheRestoreAppListIfNeed() {
        if (mRestoreAppInfoListResult == null) {
            mRestoreAppInfoListResult = RestoreAppManager.getInstance(mContext).getAllRestoreAppInfo();
        }
    }

    private void printGetRestoreAppInfoResult(String pkgName, boolean onlyMemory, RestoreAppInfoResult result) {
        LogTool.i(TAG, "getRestoreAppInfo pkgName:" + pkgName + " onlyMemory:" + onlyMemory + " restoreAppInfoResult:" + result);
    }

}
