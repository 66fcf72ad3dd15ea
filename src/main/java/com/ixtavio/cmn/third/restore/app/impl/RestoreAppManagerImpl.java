/*
 * Reports which removable apps the device can restore, and starts restoring one through a bound
 * remote service. The constructor keeps the application context and, only on API 33 or later, the
 * extended package manager and whether the AIDL interfaces load; checkStatus turns these into a
 * result code that each public entry consults before doing work. The two query methods run
 * synchronously on the caller's thread and convert package-manager entries to RestoreAppInfo.
 * restoreApp moves to an IO pool thread, binds the service under a static lock waiting up to ten
 * seconds, calls it and relays its callback to the listener. Every outcome is an int code where 1
 * means success.
 */
package com.ixtavio.cmn.third.restore.app.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.OplusPackageManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.oplus.content.OplusRemovableAppInfo;
import com.oplus.exsystemservice.removableapp.aidl.IRemovableApp;
import com.oplus.exsystemservice.removableapp.aidl.IRemovableAppClient;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.pkg.PkgMgrTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.cmn.third.restore.app.api.params.IRestoreAppListener;
import com.ixtavio.cmn.third.restore.app.api.params.RestoreAppInfo;
import com.ixtavio.cmn.third.restore.app.api.params.RestoreAppInfoListResult;
import com.ixtavio.cmn.third.restore.app.api.params.RestoreAppInfoResult;
import com.ixtavio.cmn.third.restore.app.api.params.RestoreAppResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 功能 ：提供查询备份App和获取备份App恢复状态的能力
 */
public class RestoreAppManagerImpl implements RestoreAppService {

    private static final String TAG = "RestoreAppManagerImpl";
    /**
     * Static, so binds from every instance of this class are serialized on one monitor, not just
     * binds from one object.
     */
    private static final Object LOCK = new Object();
    /**
     * Application context, or null when the constructor received null; checkStatus reports that
     * case as 10014 before any other check.
     */
    private Context context;
    /*包管理PMS.*/
    private OplusPackageManager oplusPackageManager;
    /*恢复App服务的AIDL接口*/
    private volatile IRemovableApp removableApp;
    /*绑定恢复App服务的连接*/
    private volatile ServiceConnection serviceConnection;
    /*当前绑定请求的等待锁与结果，供连接回调使用*/
    private volatile CountDownLatch connectLatch;
    private volatile RestoreResult connectResult;
    /*标识AIDL相关类是否存在*/
    private boolean aidlClassExists;


    /**
     * With a null context all fields keep their defaults. Below API 33 the package manager stays
     * null and aidlClassExists stays false, but checkStatus still reports 10000, because the OS
     * check comes before those checks.
     */
    public RestoreAppManagerImpl(Context context){
        if(context != null){
            this.context = context.getApplicationContext();
            if(isOsSupported())
            {
                try {
                    // A failure here is only logged, leaving the field null so later calls report
                    // 10002 instead of crashing during construction.
                    this.oplusPackageManager = OplusPackageManager.getOplusPackageManager(this.context);
                }catch (Throwable e){
                    LogTool.i(TAG, "getOplusPackageManager failed", e);
                }
                // Evaluated once; a missing class is not rechecked later, so the result holds for
                // this instance's lifetime.
                aidlClassExists = checkAidlClassExists();
            }
        }
    }

    //发起App恢复，结果通过restoreAppListener在io线程回调
    @Override
    public synchronized void restoreApp(String pkgName, IRestoreAppListener restoreAppListener) {
        // With no listener there is nowhere to deliver a result, so the request is dropped without
        // any callback.
        if(restoreAppListener == null){
            LogTool.w(TAG, "restoreApp failed, restoreAppListener cannot be null!");
            return;
        }
        // The method's synchronized block covers only submitting this task; the binding and the
        // restore itself run later on the pool thread.
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                // From here on, every outcome, including thrown errors, is delivered through this
                // wrapper, so the listener gets exactly one result per path below.
                RestoreAppCallback restoreAppCallback = new RestoreAppCallback(pkgName, restoreAppListener);
                try {
                    if (TextUtils.isEmpty(pkgName)) {
                        restoreAppCallback.onRestoreFinished(10005, describeCode(10005), new RestoreAppResponse(pkgName, null));
                        return;
                    }
                    // Any non-1 code from the environment checks is returned with its describeCode
                    // text, and no binding is attempted.
                    int checkCode = checkStatus();
                    if (checkCode != 1) {
                        restoreAppCallback.onRestoreFinished(checkCode, describeCode(checkCode), new RestoreAppResponse(pkgName, null));
                        return;
                    }

                    //已装App不允许发起恢复，直接返回回调
                    if(PkgMgrTool.hasPkgInstalled(context, pkgName)){
                        restoreAppCallback.onRestoreFinished(10013, "already installed", new RestoreAppResponse(pkgName, null));
                        return;
                    }

                    // Blocks this pool thread, for up to ten seconds when a fresh bind is needed.
                    RestoreResult restoreResult = bindRemovableService();
                    if (restoreResult.code == 1) {
                        restoreAppInternal(pkgName, restoreAppCallback);
                    } else {
                        restoreAppCallback.onRestoreFinished(restoreResult.code, restoreResult.msg, new RestoreAppResponse(pkgName, null));
                    }
                }catch (Throwable e){
                    LogTool.w(TAG, "restoreApp", e);
                    // Any unexpected throwable becomes 10099 carrying the exception's message,
                    // which may be null.
                    restoreAppCallback.onRestoreFinished(10099, e.getMessage(), new RestoreAppResponse(pkgName, null));
                }
            }
        });
    }

    /**
     * Returns code 1 only if a binder is cached once the steps finish; otherwise the code records
     * the step that failed: 10009 bind refused or threw, 10018 timeout, 10010 binder conversion
     * threw.
     */
    private RestoreResult bindRemovableService() {
        RestoreResult result = new RestoreResult();
        // The latch and result fields are shared with the connection callbacks, so they are set
        // inside the lock to stay paired with the caller waiting on them.
        synchronized (LOCK) {
            long startTime = System.currentTimeMillis();
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            connectLatch = countDownLatch;
            connectResult = result;
            // The connection object is created once and reused across calls; its callbacks use
            // the latch and result of the most recent call, held in fields, so a rebind is
            // counted down on the latch its caller waits on.
            if (null == serviceConnection) {
                // Built only once and reused for every bind; its callbacks read the latch and
                // result fields at the time they fire.
                serviceConnection = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        LogTool.i(TAG, "onServiceConnected");
                        try {
                            // An already cached binder is kept; a later connection does not
                            // replace it.
                            if (null == removableApp) {
                                removableApp = IRemovableApp.Stub.asInterface(service);
                            }
                        }catch (Throwable e){//IRemovableApp.Stub.asInterface可能抛异常，保护一下.
                            LogTool.w(TAG, "IRemovableApp asInterface failed", e);
                            // The latch is still counted down after this, so the waiter wakes at
                            // once; removableApp stays null, so the final check leaves 10010 in
                            // place.
                            connectResult.code = 10010;
                            connectResult.msg = e.getMessage();
                        }
                        connectLatch.countDown();
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                        // Clearing the binder makes the next restore rebind instead of calling a
                        // dead service.
                        removableApp = null;
                        LogTool.i(TAG, "onServiceDisconnected");
                    }
                };
            }
            // When a binder is cached, the bind and the wait are skipped entirely and only the
            // final check runs.
            if (null == removableApp) {
                try {
                    LogTool.i(TAG, "bindService");
                    final Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.oplus.exsystemservice", "com.oplus.exsystemservice.removableapp.service.RemovableAppService"));
                    boolean bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                    if (!bound) {
                        LogTool.i(TAG, "bindService failed");
                        result.code = 10009;
                        result.msg = "bindService failed";
                    }
                    // The short-circuit skips the wait when binding was refused, so a 10009 result
                    // returns immediately. Example: bound is true, no callback arrives within 10
                    // s, await returns false, and the code becomes 10018.
                    boolean connectionTimeOut = bound && !countDownLatch.await(10, TimeUnit.SECONDS);
                    if (connectionTimeOut) {
                        LogTool.i(TAG, "bindService connectionTimeOut");
                        result.code = 10018;
                        result.msg = "bindService timeOut";
                    }
                    long costTime = System.currentTimeMillis() - startTime;
                    LogTool.i(TAG, "onServiceConnected costTime:" + costTime);
                } catch (Throwable e) {
                    LogTool.w(TAG, "bindService", e);
                    result.code = 10009;
                    result.msg = e.getMessage();
                }
            }
            // Overrides any earlier code whenever a binder is present, for example a connection
            // that lands just after the timeout set 10018.
            if (null != removableApp) {
                result.code = 1;
                result.msg = "success";
            }
        }
        return result;
    }

    /**
     * The default code 10019 survives only when no step sets one. Example: the service connects
     * but asInterface returns null without throwing, so nothing writes the code and removableApp
     * stays null.
     */
    public static class RestoreResult {
        private RestoreResult(){}
        public int code = 10019;
        public String msg;
    }

    //二、批量查询App恢复状态接口
    //批量返回给调用者时，size=0，返回10004
    @Override
    public RestoreAppInfoListResult getAllRestoreAppInfo() {
        // Runs on the caller's thread. Entries whose conversion returns null are skipped, so a
        // list holding only nameless entries yields 10004 rather than success. A null list gives
        // 10016, a package-manager exception gives 10003, and in these failure cases
        // restoreAppInfoList may stay unset.
        long t1 = System.currentTimeMillis();
        RestoreAppInfoListResult allRestoreAppInfoResult = new RestoreAppInfoListResult();
        try {
            int checkCode = checkStatus();
            if (checkCode == 1) {
                try {
                    // checkStatus returning 1 guarantees this field is non-null here.
                    List<OplusRemovableAppInfo> oplusBusinessAppList = this.oplusPackageManager.getBusinessAppInfos();
                    if (oplusBusinessAppList != null) {
                        allRestoreAppInfoResult.restoreAppInfoList = new ArrayList<>();
                        for (OplusRemovableAppInfo oplusRemovableAppInfo : oplusBusinessAppList) {
                            RestoreAppInfo restoreAppInfo = convertToRestoreAppInfo(oplusRemovableAppInfo);
                            if (restoreAppInfo != null) {
                                allRestoreAppInfoResult.restoreAppInfoList.add(restoreAppInfo);
                            }
                        }
                        if(allRestoreAppInfoResult.restoreAppInfoList.size() > 0) {
                            allRestoreAppInfoResult.code = 1;
                            allRestoreAppInfoResult.msg = "success";
                        }else{
                            allRestoreAppInfoResult.code = 10004;
                            allRestoreAppInfoResult.msg = "return business app list is empty";
                        }
                    }else{
                        allRestoreAppInfoResult.code = 10016;
                        allRestoreAppInfoResult.msg = "return business app list is null";
                    }
                } catch (Throwable throwable) {
                    LogTool.i(TAG, "getBusinessAppInfos", throwable);
                    allRestoreAppInfoResult.code = 10003;
                    allRestoreAppInfoResult.msg = throwable.getMessage();
                }
            } else {
                allRestoreAppInfoResult.code = checkCode;
                allRestoreAppInfoResult.msg = describeCode(checkCode);
            }
        } catch (Throwable throwable) {
            LogTool.w(TAG, "getAllRestoreAppInfo", throwable);
            allRestoreAppInfoResult.code = 10099;
            allRestoreAppInfoResult.msg = throwable.getMessage();
        }
        long t2 = System.currentTimeMillis();
        LogTool.i(TAG, "getAllRestoreAppInfo:" + allRestoreAppInfoResult + " costTime:" + (t2 - t1));
        return allRestoreAppInfoResult;
    }

    //三、指定App恢复状态接口
    //包名为空时返回10005
    //getBusinessAppInfo返回空，返回10015
    @Override
    public RestoreAppInfoResult getRestoreAppInfo(String pkgName) {
        // Runs synchronously; the result's restoreAppInfo is set only on the success path and when
        // conversion yields null.
        long t1 = System.currentTimeMillis();
        RestoreAppInfoResult appRestoreAppInfoResult = new RestoreAppInfoResult();
        try {
            if (TextUtils.isEmpty(pkgName)) {
                appRestoreAppInfoResult.code = 10005;
                appRestoreAppInfoResult.msg = describeCode(10005);
            } else {
                int checkCode = checkStatus();
                if (checkCode == 1) {
                    try {
                        OplusRemovableAppInfo oplusBusinessApp = this.oplusPackageManager.getBusinessAppInfo(pkgName);
                        if (oplusBusinessApp != null) {
                            // Conversion returns null when the entry's package name is empty,
                            // which is reported as 10006.
                            appRestoreAppInfoResult.restoreAppInfo = convertToRestoreAppInfo(oplusBusinessApp);
                            if (appRestoreAppInfoResult.restoreAppInfo != null) {
                                appRestoreAppInfoResult.code = 1;
                                appRestoreAppInfoResult.msg = "success";
                            }else{
                                appRestoreAppInfoResult.code = 10006;
                                appRestoreAppInfoResult.msg = "convert restore app info failed";
                            }
                        } else {
                            appRestoreAppInfoResult.code = 10015;
                            appRestoreAppInfoResult.msg = "getBusinessAppInfo is null";
                        }
                    } catch (Throwable throwable) {
                        LogTool.w(TAG, "getRestoreAppInfo", throwable);
                        appRestoreAppInfoResult.code = 10007;
                        appRestoreAppInfoResult.msg = throwable.getMessage();
                    }
                } else {
                    appRestoreAppInfoResult.code = checkCode;
                    appRestoreAppInfoResult.msg = describeCode(checkCode);
                }
            }
        } catch (Throwable throwable) {
            // Failures outside the package-manager call, including in checkStatus, become 10099.
            LogTool.i(TAG, "getAllRestoreAppInfo", throwable);
            appRestoreAppInfoResult.code = 10099;
            appRestoreAppInfoResult.msg = throwable.getMessage();
        }
        long t2 = System.currentTimeMillis();
        LogTool.i(TAG, "getRestoreAppInfo:" + appRestoreAppInfoResult + " costTime:" + (t2 - t1));
        return appRestoreAppInfoResult;
    }

    /**
     * Checks run in a fixed order and the first failure wins. Example: on API 32, the package
     * manager is also null, yet 10000 is returned, not 10002.
     */
    private int checkStatus() {
        if (context == null) {
            return 10014;
        }
        if (!isOsSupported()) {
            return 10000;
        }
        if (!hasProtectPermission()) {
            return 10001;
        }
        if (oplusPackageManager == null) {
            return 10002;
        }
        if (!aidlClassExists) {
            return 10017;
        }
        return 1;
    }

    //是否拥有安全保护权限
    private boolean hasProtectPermission() {
        boolean hasPermission = false;
        // checkCallingOrSelfPermission passes if either this process or the current IPC caller
        // holds the permission.
        int meResult = context.checkCallingOrSelfPermission("com.oplus.permission.safe.PROTECT");
        if (meResult == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }
        return hasPermission;
    }

    /**
     * Maps only the codes from checkStatus plus 10005; any other code gets an empty string, so
     * callers that use other codes supply their own text.
     */
    private String describeCode(int code) {
        String msg = "";
        switch (code) {
            case 10000:
                msg = "os version not support";
                break;
            case 10001:
                msg = "has no permission";
                break;
            case 10002:
                msg = "get oplusPackageManager failed";
                break;
            case 10005:
                msg = "incoming pkgName Illegal";
                break;
            case 10014:
                msg = "context cannot be null";
                break;
            case 10017:
                msg = "aidl class not exit";
                break;
            default:
                break;
        }
        return msg;
    }

    private boolean isOsSupported() {
        // TIRAMISU is API level 33; earlier releases are reported as unsupported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        return false;
    }

    /**
     * Expects bindRemovableService to have returned 1. If a disconnect clears removableApp before
     * this call, the resulting exception is caught below and reported as 10011.
     */
    private void restoreAppInternal(final String pkgName, final IRestoreAppListener restoreAppListener) {
        try {
            Bundle arg = new Bundle();
            // Identifies this app's package to the service under the "installer" key.
            arg.putString("installer", context.getPackageName());
            removableApp.restoreRemovableApp(pkgName, new IRemovableAppClient.Stub() {
                @Override
                public void onRestoreFinished(int resultCode, String callbackPkgName, Intent intent) {
                    LogTool.i(TAG, "onRestoreFinished returnCode:" + resultCode + " packageName:" + pkgName + " intent:" + intent);
                    // Success requires both code 1 and the service echoing the requested package.
                    // A mismatch becomes 10012, and any other code is passed through unchanged
                    // with a fixed message.
                    if (resultCode == 1) {
                        if(TextUtils.equals(pkgName, callbackPkgName))
                        {
                            restoreAppListener.onRestoreFinished(1, "success", new RestoreAppResponse(pkgName, intent));
                        }else{
                            restoreAppListener.onRestoreFinished(10012, "callback pkgName not match",
                                    new RestoreAppResponse(pkgName, intent));
                        }
                    } else {
                        restoreAppListener.onRestoreFinished(resultCode, "restoreApp failed",
                                new RestoreAppResponse(pkgName, intent));
                    }
                }
            }, arg);
        }catch (Throwable e){
            // Covers failures of the outgoing call itself; in that case no service callback will
            // follow, so this is the only result delivered.
            restoreAppListener.onRestoreFinished(10011, e.getMessage(), new RestoreAppResponse(pkgName, null));
            LogTool.w(TAG, "restoreAppReal pkgName:" + pkgName, e);
        }
    }

    /**
     * 将OplusRemovableAppInfo转换为RestoreAppInfo，包名为空时返回null
     */
    private RestoreAppInfo convertToRestoreAppInfo(OplusRemovableAppInfo oplusRemovableAppInfo) {
        // A null input or an empty package name yields null, which callers treat as an entry to
        // skip or as a 10006 failure.
        RestoreAppInfo restoreAppInfo = null;
        if (oplusRemovableAppInfo != null && !TextUtils.isEmpty(oplusRemovableAppInfo.getPackageName())) {
            restoreAppInfo = new RestoreAppInfo();
            restoreAppInfo.pkgName = oplusRemovableAppInfo.getPackageName();
            restoreAppInfo.versionName = oplusRemovableAppInfo.getVersionName();
            restoreAppInfo.versionCode = oplusRemovableAppInfo.getVersionCode();
            restoreAppInfo.fileSize = oplusRemovableAppInfo.getFileSize();
        }
        // Logs both objects even when the conversion yields null, so rejected entries stay visible
        // at debug level.
        LogTool.d(TAG, "convertRestoreAppInfo oplusRemovableAppInfo:" + oplusRemovableAppInfo + " restoreAppInfo:" + restoreAppInfo);
        return restoreAppInfo;
    }

    /**
     * 引用AIDL相关类，能加载到则认为存在
     */
    private boolean checkAidlClassExists() {
        // Touching the class literals forces the classes to load; if either is absent at runtime,
        // the resulting Throwable is caught, this returns false and checkStatus reports 10017.
        try {
            final String removableAppClassName = IRemovableApp.class.getName();
            final String iRemovableAppClientClassName = IRemovableAppClient.class.getName();
            LogTool.i(TAG, "isDownloaderSdkExist: removableAppClassName = " + removableAppClassName
                    + " iRemovableAppClientClassName = " + iRemovableAppClientClassName);
        } catch (Throwable t) {
            LogTool.w(TAG, "checkAidlClassExit", t);
            return false;
        }
        return true;
    }

}
