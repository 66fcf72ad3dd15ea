/*
 * Turns the store's download data into entries in the OapsDownloadManager cache. Responses to
 * requests sent through OapsProvider arrive in onResponse and are handled by their dtp value. Type
 * 4 parses cursor rows into DownloadInfo2 objects and caches them. Types 1, 2, 3, 5 and 7 may
 * return a URI, on which a ContentObserver is registered; its change events query again on a
 * background HandlerThread and cache the results. Type 6 removes the observer and stops that
 * thread. setConfig, which DownloadApi.init calls, must run before any query.
 */
package app.download;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.QueryCallback;
import app.install.OapsDownloadManager;
import app.install.OapsProvider;
import app.deeplink.Logger2;
import oaps.request.AdRequestParams;
import app.base.ResponseBuilder;

public class DownloadQueryHandler implements QueryCallback {

    /**
     * Volatile for double-checked creation; instanceLock also serializes creation of the handler.
     */
    public static volatile DownloadQueryHandler instance;
    public static final Object instanceLock = new Object();

    /**
     * Only the first getInstance caller's application context is kept; contexts passed later are
     * ignored.
     */
    public Context context = null;
    public ContentObserver observer = null;
    /**
     * Remembers the last observed URI so that a repeated response with the same URI does not
     * register another observer.
     */
    public String lastUri = null;
    /**
     * Created lazily by ensureHandler and cleared by release.
     */
    public volatile Handler handler = null;
    public DownloadConfig config;

    public DownloadQueryHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DownloadQueryHandler getInstance(Context context) {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new DownloadQueryHandler(context);
                }
            }
        }
        return instance;
    }

    /**
     * Runs synchronously. It returns null, after logging, when the context or config is missing or
     * when the key or secret is empty; otherwise it issues action 4 for the package, where null
     * means all packages.
     */
    public Cursor query(Context context, String packageName) {
        if (context == null || config == null) {
            Logger2
                    .error("oaps_sdk_download", "query, mConfig is null or context is null");
            return null;
        }

        if (TextUtils.isEmpty(config.getKey()) ||
                TextUtils.isEmpty(config.getSecret())) {
            Logger2
                    .error("oaps_sdk_download", "query, mConfig.key = " + config.getKey() + ", mConfig.secret = "
                            + (TextUtils.isEmpty(config.getSecret()) ? config.getSecret() : "***"));
            return null;

        }

        Cursor cursor = OapsProvider
                .queryAndLog(context, DownloadRequests.buildSimpleParams(packageName, 4, config));
        return cursor;
    }

    /**
     * Starts one HandlerThread named with this object's hashCode and reuses it until release quits
     * its looper.
     */
    public final Handler ensureHandler() {
        if (handler == null) {
            synchronized (instanceLock) {
                if (handler == null) {
                    HandlerThread thread = new HandlerThread("oaps_download" + hashCode());
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
        return handler;
    }

    /**
     * A null cursor returns null and leaves the cache untouched. Otherwise the rows are copied
     * out, the cursor is closed, and the parsed map is cached: all entries when packageName is
     * empty, or only the named package's entry otherwise.
     */
    public Map<String, DownloadInfo2> parseResults(String packageName, Cursor cursor) {
        if (cursor == null) {
            return null;
        }

        List<Map<String, Object>> results = OapsProvider.cursorToList(cursor);

        try {
            if (!cursor.isClosed()) {
                cursor.close(); //在修改缓存之前关闭cursor
            }
        } catch (Throwable th) {
            Logger2.logThrowable(th);
        }


        Map<String, DownloadInfo2> infoMap = DownloadRequests.parseDownloadInfos(results);
        if (TextUtils.isEmpty(packageName)) {
            cacheAll(infoMap);
        } else {
            // If the parsed map lacks the package, a null is passed and cacheInfo caches nothing.
            cacheInfo(packageName, (infoMap != null) ? infoMap.get(packageName) : null);
        }

        return infoMap;
    }


    /**
     * A null config logs and returns without invoking the callback. Missing credentials or a
     * missing context are handled by the block below. In every other case the request is sent
     * through OapsProvider with the caller's callback.
     */
    public void queryAsync(Context context, String packageName, QueryCallback callback) {
        if (config == null) {
            Logger2
                    .error("oaps_sdk_download", "queryAsync mConfig is null!!");
            return;
        }

        // Built before the checks so that the error callback still receives the request map.
        Map<String, Object> paramMap = DownloadRequests.buildSimpleParams(packageName, 4, config);

        // Missing credentials produce an immediate callback with a cursor built from the error
        // response map, and nothing is sent.
        if (context == null || TextUtils.isEmpty(config.getKey()) || TextUtils.isEmpty(config.getSecret())) {
            // This response map carries the code -8 to the callback.
            Map<String, Object> errorMap = new HashMap<>();
            ResponseBuilder.create(errorMap)
                    .setCode(-8)
                    .setMessage("error: key: " + config.getKey() + " secret: " + config.getSecret());

            if (callback != null) {
                callback.onResponse(paramMap, OapsProvider.toMatrixCursor(errorMap));
            }

            return;
        }

        OapsProvider.insert2(context, DownloadRequests.buildSimpleParams(packageName, 4, config), callback);
    }

    /**
     * A null info is skipped, so the cache keeps the previous value for that package.
     */
    public void cacheInfo(String packageName, DownloadInfo2 info) {
        if (Logger2.isDebug()) {
            Logger2
                    .debug("oaps_sdk_download", "cache: " + packageName + "_" + ((info == null) ? null : info.toString()));
        }

        if (info != null) {
            OapsDownloadManager.getInstance().update(packageName, info);
        }
    }

    /**
     * Splits incoming entries by whether the cache already holds their key. For example, with {a}
     * cached and {a, b} incoming, a is updated and b is put. Cached packages missing from the
     * incoming map are left as they are.
     */
    public void cacheAll(Map<String, DownloadInfo2> infoMap) {
        if (infoMap == null) {
            return;
        }

        for (Map.Entry<String, DownloadInfo2> entry : infoMap.entrySet()) {
            if (Logger2.isDebug()) {
                Logger2
                        .debug("oaps_sdk_download", "map cache: " + entry.getKey() + "_" + ((entry.getValue() == null) ? null : entry.getValue()
                                .toString()));
            }
        }

        Map<String, DownloadInfo2> cached = OapsDownloadManager.getInstance().asMap();
        Map<String, DownloadInfo2> addMaps = new HashMap<>();
        Map<String, DownloadInfo2> updateMaps = new HashMap<>();

        if (infoMap.size() > 0) {
            for (String key : infoMap.keySet()) {
                // When the manager returns a null map, every incoming entry goes to the add map.
                if (cached != null && cached.containsKey(key)) {
                    updateMaps.put(key, infoMap.get(key));
                } else {
                    addMaps.put(key, infoMap.get(key));
                }
            }
        }

        OapsDownloadManager.getInstance().updateAll(updateMaps);
        OapsDownloadManager.getInstance().putAll(addMaps);
    }

    /**
     * Registers an observer only when the response code is 1 and the data is a String URI. It
     * returns true only when that registration succeeds.
     */
    public final boolean handleResponse(AdRequestParams params, Cursor cursor) {
        List<Map<String, Object>> rows = OapsProvider.cursorToList(cursor);
        ResponseBuilder resp = ResponseBuilder.create(OapsProvider.listToMap(rows));
        Logger2
                .debug("oaps_sdk_download", "req: " + params.getDtp() + " resp:" + resp.getCode() + "_" + resp.getData());
        if (1 == resp.getCode()) {
            Object data = resp.getData();
            if (data != null && data instanceof String) {
                String uri = (String) data;

                // Because && binds tighter than ||, this reads as (non-empty and different from
                // lastUri) or no observer yet.
                if (!TextUtils.isEmpty(uri) && !uri.equals(lastUri) || observer == null) {
                    //只有当uri是新的时候才执行注册
                    observer = createObserver();
                    try {
                        lastUri = uri;
                        context.getContentResolver()
                                .registerContentObserver(Uri.parse(uri), true, observer);
                        return true;
                    } catch (Throwable th) {
                        Logger2.logThrowable(th);
                    }
                }
            }
        }

        return false;
    }

    /**
     * Builds the observer on the background handler, so its callbacks and the queries they trigger
     * run off the main thread.
     */
    public final ContentObserver createObserver() {
        if (isObserving()) {
            context.getContentResolver().unregisterContentObserver(observer);
        }

        ContentObserver observer = new ContentObserver(ensureHandler()) {

            @Override
            public void onChange(boolean selfChange) {
                // This variant receives no URI, so it queries and caches every package.
                parseResults(null, query(DownloadQueryHandler.this.context, null));
            }

            @Override
            public void onChange(boolean selfChange, Uri uri) {
                if (Logger2.isDebug()) {
                    Logger2
                            .debug("oaps_sdk_download", "download onchange: " + uri);
                }
                String pkgName = null;
                try {
                    List<String> paths;
                    // Takes the second path segment when there are at least two, otherwise the
                    // first. For example, a path /download/com.a gives com.a.
                    if (uri != null && (paths = uri.getPathSegments()) != null) {
                        if (paths.size() > 1) {
                            pkgName = paths.get(1);
                        } else if (paths.size() > 0) {
                            pkgName = paths.get(0);
                        }
                    }
                } catch (Throwable th) {
                    // ignore
                }

                if (TextUtils.isEmpty(pkgName)) {
                    // 全部查询
                    parseResults(null, query(DownloadQueryHandler.this.context, null));
                } else {
                    parseResults(pkgName, query(DownloadQueryHandler.this.context, pkgName));
                }
            }
        };

        return observer;
    }

    /**
     * Does nothing unless an observer exists. Every observer is built through ensureHandler, so
     * the handler is non-null here. Clearing the handler lets the next ensureHandler call start a
     * new thread.
     */
    public final void release() {
        if (isObserving()) {
            lastUri = null;
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
            handler.getLooper().quit();
            handler = null;
        }
    }

    @Override
    public void onResponse(Map<String, Object> request, Cursor response) {
        AdRequestParams params = AdRequestParams.create(request);
        switch (params.getDtp()) {
            // Types 1, 2, 3 and 7 fall through to case 5, so all five are treated as
            // observer-registration responses.
            case 1:
            case 2:
            case 3:
            case 7:

            case 5:
                handleResponse(params, response);
                break;
            case 4:
                String pkgName = params.getPkgName();
                if (Logger2.isDebug()) {
                    Logger2
                            .debug("oaps_sdk_download", "query: " + pkgName);
                }
                // The response cursor is parsed for the package named in the request, or for all
                // packages when that name is empty.
                parseResults(pkgName, response);
                break;
            case 6:
                Logger2
                        .debug("oaps_sdk_download", "unregister: ");
                // Type 6 is the unregister action that DownloadApi.unRegister sends.
                release();
                break;
            default:
                break;
        }
    }


    public boolean isObserving() {
        return observer != null;
    }

    public void setConfig(DownloadConfig config) {
        this.config = config;
    }
}
