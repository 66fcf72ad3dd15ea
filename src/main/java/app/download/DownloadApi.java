/*
 * Provides a process-wide facade for app-store download requests. init stores the application
 * context and a DownloadConfig; it turns authToken off when the store is too old, and it hands the
 * config to DownloadQueryHandler. Every action first calls ensureInitialized and then sends a
 * parameter map, built by DownloadRequests from the config, through OapsProvider.insert2. register
 * adds a listener to OapsDownloadManager and registers one package-install receiver; unRegister
 * undoes both. The expected call order is init, then support, then the other calls. Only a missing
 * config throws; skipping init or support produces nothing more than a debug toast.
 */
package app.download;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cdo.oaps.h0_2;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import callback.DownloadCallback;
import app.install.OapsDownloadManager;
import app.install.OapsProvider;
import app.launch2.AppLauncher;
import app.deeplink.Logger2;
import util.BytesToString;
import util.PackageNames;
import app.base.BaseParams;

/**
 * 应用商店下载API
 */
public class DownloadApi {

    /**
     * Stays null while no receiver is registered; registerWithCallback creates at most one, and
     * unRegister or a failed registration sets it back to null.
     */
    public BroadcastReceiver receiver = null;
    public DownloadConfig config;
    /**
     * Set only by support(); ensureInitialized reads it solely to decide whether to show the debug
     * toast.
     */
    public AtomicBoolean supportChecked = new AtomicBoolean(false);
    /**
     * Volatile so that the unsynchronized first check in init sees the true value written inside
     * the lock.
     */
    public volatile boolean initialized = false;
    /**
     * Holds "unKnown" until init replaces it with the caller's package name.
     */
    public String packageName = "unKnown";

    /**
     * Guards the one-time body of init.
     */
    public final Object lock = new Object();
    /**
     * Assigned in init; register and unRegister add and remove listeners through it.
     */
    public OapsDownloadManager cacheStore = null;

    /**
     * The instance is created when this holder class is loaded, which happens on the first
     * getInstance call.
     */
    public static class DownloadApiHolder {

        /**
         * The singleton keeps a Context once init runs; init stores the application context there.
         */
        @SuppressLint("StaticFieldLeak")
        public static DownloadApi instance = new DownloadApi();

        public static DownloadApi getInstance() {
            return instance;
        }
    }

    public Context context;

    public DownloadApi() {
    }

    public static DownloadApi getInstance() {
        return DownloadApiHolder.getInstance();
    }

    /**
     * Mutates the caller's config object in place. For example, a config with authToken true and a
     * store versionCode of 86000 comes back with authToken false. A null config is returned
     * unchanged.
     */
    public final DownloadConfig resolveConfig(DownloadConfig config) {
        if (config != null && config.isAuthToken()) {
            // Reads the context field, so init must assign this.context before it calls this
            // method.
            boolean valid = isMinVersion86100(context);
            if (!valid) {
                config.setAuthToken(false);
            }
        }
        return config;
    }

    /**
     * Only a null config is fatal here. A missing init or support call shows a toast when debug
     * mode is on and otherwise passes silently.
     */
    public final void ensureInitialized() {
        //是否已经初始化
        if (!initialized) {
            if (Logger2.isDebug()) {
                Toast.makeText(context, "You need to call init() before.", Toast.LENGTH_LONG).show();
            }
        }
        //是否已设置配置
        if (config == null) {
            // This happens when init was never called, or when init was given a null config.
            throw new IllegalStateException("You should call method init() to set a non-null DownloadConfig param.");
        }
        //是否已进行支持性检测
        if (!supportChecked.get()) {
            if (Logger2.isDebug()) {
                Toast.makeText(context, "You need to call support() before using other functions.",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * DownloadRequests.appendParams merges the config into the request, so every request carries
     * the same credentials.
     */
    public final void sendRequest(RequestParams2 params, DownloadCallback callback) {
        ensureInitialized();

        OapsProvider.insert2(context, DownloadRequests.appendParams(params, config), callback);
    }

    /**
     * Sends a request that carries only a package and an action type; pause uses type 2 and cancel
     * uses type 3.
     */
    public final void sendAction(String pkgName, int actionType) {
        ensureInitialized();

        RequestParams2.newBuilder().setPackageName(pkgName).setType(actionType);
        sendRequest(RequestParams2.newBuilder()
                .setPackageName(pkgName)
                .setType(actionType)
                .build(), DownloadRequests.createCallback(context, null));
    }

    @Deprecated
    public final void sendRequestLegacy(String pkgName, int actionType, String ref, DownloadCallback callback) {
        ensureInitialized();

        // The legacy form adds the ref extra on top of the package and action type.
        OapsProvider.insert2(context, DownloadRequests.buildParamsWithExtra(pkgName, actionType, ref, config), callback);
    }

    @Deprecated
    public final void startLegacyWithPath(String packageName, String token, int flag, String path, DownloadCallback callback) {
        ensureInitialized();

        // This variant and the next differ only in the name argument: this one passes null, the
        // other passes the caller's name.
        OapsProvider.insert2(context, DownloadRequests
                .buildLegacyParams(packageName, token, flag, path, null, config), callback);
    }

    @Deprecated
    public final void startLegacyWithSubPath(String packageName, String token, int flag, String path, String name,
            DownloadCallback callback) {
        ensureInitialized();

        OapsProvider.insert2(context, DownloadRequests
                .buildLegacyParams(packageName, token, flag, path, name, config), callback);
    }

    /**
     * Reads the versionCode of the primary store package. If that package is not installed, it
     * checks the fallback package instead. For example, a missing primary package and a fallback
     * at 90000 give true, while a fallback at 86000 gives false. Any other lookup error gives
     * false.
     */
    public final boolean isMinVersion86100(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(PackageNames.getPrimaryPackage(), 0);

            int vCode = packageInfo.versionCode;

            if (vCode < 86100) {
                return false;
            }
        } catch (Exception e) {
            // Only NameNotFoundException leads to the fallback lookup; every other exception goes
            // straight to false.
            if (e instanceof PackageManager.NameNotFoundException) {
                try {
                    PackageInfo packageInfo = context.getPackageManager()
                            .getPackageInfo(PackageNames.getFallbackPackage(), 0);

                    int vCode = packageInfo.versionCode;

                    if (vCode < 86100) {
                        return false;
                    }
                    return true;
                } catch (Exception e1) {
                    // If the fallback lookup also fails, control falls through to the log below
                    // and returns false.
                    Log.e("oaps_dl", "version check: " + e.getMessage());
                }
            }
            Log.e("oaps_dl", "version check: " + e.getMessage());
            return false;
        }
        return true;
    }


    /**
     * Uses the same primary-then-fallback lookup as isMinVersion86100, with a threshold of 5300;
     * support() relies on it.
     */
    public final boolean isMinVersion5300(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(PackageNames.getPrimaryPackage(), 0);

            int vCode = packageInfo.versionCode;

            if (vCode < 5300) {
                return false;
            }
        } catch (Exception e) {
            if (e instanceof PackageManager.NameNotFoundException) {
                try {
                    PackageInfo packageInfo = context.getPackageManager()
                            .getPackageInfo(PackageNames.getFallbackPackage(), 0);

                    int vCode = packageInfo.versionCode;

                    if (vCode < 5300) {
                        return false;
                    }
                    return true;
                } catch (Exception e1) {
                    Log.e("oaps_dl", "version check: " + e.getMessage());
                }
            }
            Log.e("oaps_dl", "version check: " + e.getMessage());
            return false;
        }
        return true;
    }

    public void cancel(String packageName) {
        new StringBuilder().append(this.packageName).append(" DownloadApi.cancel()");

        sendAction(packageName, 3);
    }

    /**
     * Uses double-checked locking: only the first call stores the context and config. Later calls
     * return the same instance and ignore their arguments, so a new config cannot be applied
     * through init.
     */
    public DownloadApi init(Context context, DownloadConfig config) {
        //保证锁仅在第一次初始化的时候才加上，之后不需要
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    packageName = context.getPackageName();
                    // Storing the application context rather than the caller's context means the
                    // singleton does not hold an activity.
                    this.context = context.getApplicationContext();

                    //检查并设置配置
                    this.config = resolveConfig(config);
                    if (Logger2.isDebug()) {
                        new StringBuilder().append("init download config:").append(this.config);
                    }
                    this.cacheStore = OapsDownloadManager.getInstance();
                    // When the config is null the query handler receives none, so its later query
                    // calls log an error and return.
                    if (DownloadApi.this.config != null) {
                        DownloadQueryHandler.getInstance(context).setConfig(DownloadApi.this.config);
                    }
                    // Written last, so a caller that passes the outer check without taking the
                    // lock sees every field already assigned.
                    initialized = true;
                }
            }
        }

        return this;
    }

    public boolean isCallbackTraceIdSupported(Context context) {
        new StringBuilder().append(packageName).append(" DownloadApi.isSupportCallBackTraceId()");

        // Reads an int stored under "oaps_version_code" and "mk"; trace ids count as supported
        // from 316 upward, so 315 returns false.
        int version = BytesToString.readInt(context, "oaps_version_code", "mk");

        return version >= 316;
    }

    public void pause(String packageName) {
        new StringBuilder().append(this.packageName).append(" DownloadApi.pause()");
        // Action type 2 is used for pause; cancel uses 3 and unRegister uses 6.
        sendAction(packageName, 2);
    }

    @Deprecated
    public void redirect(String originalUrl, String referer, String downStr,
            RedirectResponseHandler callback) {
        new StringBuilder().append(packageName).append(" DownloadApi.redirect()");
        ensureInitialized();

        // An empty URL returns before anything is sent, and the callback is never invoked.
        if (TextUtils.isEmpty(originalUrl)) {
            return;
        }

        // Unlike the other requests, this one passes the key and secret explicitly instead of the
        // whole config.
        OapsProvider.insert2(context, DownloadRequests.buildRdtParams(originalUrl
                , referer, downStr, config.getKey(), config.getSecret()), callback);
    }

    public void register(AbstractDownloadListener listener) {
        registerWithCallback(listener, null);
    }

    /**
     * Adds the listener to the cache, registers the package receiver once, and then sends the
     * register request with the caller's callback wrapped by DownloadRequests.createCallback.
     */
    public void registerWithCallback(AbstractDownloadListener listener, DownloadCallback callback) {
        new StringBuilder().append(packageName).append(" DownloadApi.register()");
        ensureInitialized();

        cacheStore.registerListener(listener);

        /* 监听包安装广播 */
        try {
            if (receiver == null) {
                receiver = new h0_2();
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_PACKAGE_ADDED);
                filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
                // The "package" data scheme is needed because package-added and package-replaced
                // broadcasts carry package: URIs.
                filter.addDataScheme("package");
                context.registerReceiver(receiver, filter);
            }
        } catch (Throwable th) {
            Logger2.logThrowable(th);
            // Resetting to null lets a later register call try the registration again.
            receiver = null;
        }

        // The register request is sent even when the receiver registration failed.
        OapsProvider.insert2(context,
                DownloadRequests.buildParams(config),
                DownloadRequests.createCallback(context, callback));
    }

    public void start(RequestParams2 params) {
        new StringBuilder().append(packageName).append(" DownloadApi.start()");
        ensureInitialized();

        /* 启动下载 */
        sendRequest(params, DownloadRequests.createCallback(context, null));
    }

    @Deprecated
    public void startLegacy(String packageName, String token, String name, boolean silent) {
        new StringBuilder().append(this.packageName).append(" DownloadApi.start()");
        ensureInitialized();

        /* 启动下载 */
        startLegacyWithSubPath(packageName, token, silent ? 7 : 1, null, name,
                DownloadRequests.createCallback(context, null));
    }

    public boolean support() {
        new StringBuilder().append(packageName).append(" DownloadApi.support()");

        // Set before ensureInitialized so that this call does not raise the "call support() first"
        // toast for itself.
        supportChecked.set(true);
        ensureInitialized();

        if (this.isMinVersion5300(context)) {
            HashMap<String, Object> params = new HashMap<>();
            BaseParams.wrap(params)
                    .setKey(config.getKey())
                    .setSecret(config.getSecret())
                    .setScheme("oaps")
                    .setHost("mk")
                    .setPath(DownloadRequests.getApiPath(config));

            return AppLauncher
                    .launchWithParams(context, OapsProvider.withAppInfo(context, params));
        } else {
            return false;
        }
    }

    public void sync(String pkgName) {
        new StringBuilder().append(packageName).append(" DownloadApi.sync() pkgName:").append(pkgName);
        ensureInitialized();


        // Passing the handler as its own callback means the response reaches
        // DownloadQueryHandler.onResponse, which parses it and caches the result.
        DownloadQueryHandler.getInstance(context)
                .queryAsync(context, pkgName, DownloadQueryHandler.getInstance(context));
    }

    /**
     * Unlike the other entry points, this one does not call ensureInitialized. It removes the
     * listener, unregisters the receiver if present, and then sends action 6 with a null package.
     */
    public void unRegister(AbstractDownloadListener listener) {
        new StringBuilder().append(packageName).append(" DownloadApi.unRegister()");

        cacheStore.unregisterListener(listener);
        /* 移除包安装广播 */
        try {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (Throwable th) {
            Logger2.logThrowable(th);
            receiver = null;
        }

        sendRequestLegacy(null, 6,
                null, DownloadRequests.createCallback(context, null));
    }


    /**
     * This flag controls both the debug toasts in ensureInitialized and Logger2's debug output.
     */
    public void setDebugMode(boolean isDebug) {
        Logger2.setDebug(isDebug);
    }


    /**
     * 旧版接口
     */
    @Deprecated
    public void startDownload(String packageName, String token) {
        // Each of these legacy entry points forwards to startLegacy, filling in null for the name
        // and false for silent when they are not supplied.
        startLegacy(packageName, token, null, false);
    }

    /**
     * 旧版接口
     */
    @Deprecated
    public void startDownloadWithName(String packageName, String token, String name) {
        startLegacy(packageName, token, name, false);
    }

    /**
     * 旧版接口
     */
    @Deprecated
    public void startDownloadWithFlag(String packageName, String token, boolean silent) {
        startLegacy(packageName, token, null, silent);
    }
}
