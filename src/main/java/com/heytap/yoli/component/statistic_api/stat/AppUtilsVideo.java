/*
 * Supplies the device's OUID and DUID open ids through HeytapIDSDK, keeping each one in a static
 * in-memory cache once fetched. getId fetches synchronously on the caller's thread. getIdAsync
 * answers from the cache right away, or fetches on the disk IO executor in fetchAndNotify and
 * delivers the result on the main thread through notifyConsumer. getOuidStatus returns a status
 * seeded from SpManager and starts a background refreshOuidStatus at most once per two minutes,
 * using the statusChecking flag and the lastStatusCheckTime timestamp. Dark-mode detection and
 * package-URI parsing are independent helpers.
 */
package com.heytap.yoli.component.statistic_api.stat;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.MainThread;

import com.heytap.openid.sdk.HeytapIDSDK;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.component.sp.SpManager;

import io.reactivex.functions.Consumer;

import app.AppContextHolder;

public class AppUtilsVideo {

    public static final byte TYPE_OUID = 0;
    public static final byte TYPE_DUID = 1;
    private static final String OPEN_ID_KEY = "open_id";
    private static final String OUID_STATUS_KEY = "ouid_status";
    private static String cachedOuid;
    private static String cachedDuid;
    private static volatile Boolean ouidStatus;
    private static volatile long lastStatusCheckTime;
    private static volatile boolean statusChecking;

    /**
     * Only returns what an earlier getId or getIdAsync fetch stored: null before any fetch, and ""
     * for an unknown type.
     */
    public static String getCachedId(@IOpenid int openIdType) {
        switch (openIdType) {
            case TYPE_OUID:
                return cachedOuid;
            case TYPE_DUID:
                return cachedDuid;
            default:
                return "";
        }
    }

    /**
     * 获取 OUID 状态，优先取内存或 SP 中的值，距上次更新超过 2 分钟时在后台线程刷新一次。
     *
     * @return OUID 状态
     */
    @MainThread
    public static boolean getOuidStatus() {
        if (ouidStatus == null) {
            // The first call loads the persisted status, defaulting to true when nothing is
            // stored.
            ouidStatus = SpManager.getBoolean3(OPEN_ID_KEY, OUID_STATUS_KEY, true);
        }
        // lastStatusCheckTime starts at 0, so the first call schedules a refresh once the device
        // has been up for at least 120000 ms; statusChecking stops a second refresh while one is
        // still pending.
        if (SystemClock.elapsedRealtime() - lastStatusCheckTime >= (2 * 60 * 1000)
                && !statusChecking) {
            statusChecking = true;
            AppExecutors.diskIO().execute(AppUtilsVideo::refreshOuidStatus);
        }
        // May return the previous value; a refresh started by this call only shows up in later
        // calls.
        return ouidStatus;
    }

    public static String getId(Context context, @IOpenid int openIdType) {
        // Returns "" without touching the cache when the SDK is unsupported.
        if (!HeytapIDSDK.isSupported()) {
            return "";
        }
        String cachedId = null;
        switch (openIdType) {
            case TYPE_OUID:
                cachedId = cachedOuid;
                break;
            case TYPE_DUID:
                cachedId = cachedDuid;
                break;
        }
        // An empty cached string counts as missing, so an SDK that returns "" is asked again on
        // every call.
        if (!TextUtils.isEmpty(cachedId)) {
            return cachedId;
        }
        // Fetches on the caller's thread and stores the result in the matching cache field for
        // later calls.
        switch (openIdType) {
            case TYPE_OUID:
                cachedId = HeytapIDSDK.getOUID(context.getApplicationContext());
                cachedOuid = cachedId;
                break;
            case TYPE_DUID:
                cachedId = HeytapIDSDK.getDUID(context.getApplicationContext());
                cachedDuid = cachedId;
                break;
        }
        return cachedId;
    }

    public static void getIdAsync(Context context, @IOpenid int openIdType, Consumer<String> callback) {
        // When the SDK is unsupported, the callback gets null, unlike getId, which returns "".
        // Exceptions thrown by the callback are printed and swallowed.
        if (callback == null || !HeytapIDSDK.isSupported()) {
            if (callback != null) {
                try {
                    callback.accept(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        String cachedId = null;
        switch (openIdType) {
            case TYPE_OUID:
                cachedId = cachedOuid;
                break;
            case TYPE_DUID:
                cachedId = cachedDuid;
                break;
        }
        try {
            // A cache hit calls the callback synchronously on the caller's thread, while a miss
            // delivers later on the main thread.
            if (!TextUtils.isEmpty(cachedId)) {
                callback.accept(cachedId);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        AppExecutors.diskIO().execute(() -> fetchAndNotify(openIdType, context, callback));
    }

    public static boolean isDarkMode(Context context) {
        int uiMode = context.getResources().getConfiguration().uiMode;
        // Keeps only the night bits of uiMode, so other mode flags set in the same int do not
        // affect the result.
        return Configuration.UI_MODE_NIGHT_YES == (uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    private static void refreshOuidStatus() {
        // Takes the application context from AppContextHolder because no context is passed to this
        // method.
        boolean status = HeytapIDSDK.getOUIDStatus(AppContextHolder.getInstance().getContext());
        ouidStatus = status;
        SpManager.putBoolean4(OPEN_ID_KEY, OUID_STATUS_KEY, status);
        // The timestamp and flag are updated only after the SDK call and the store have run, which
        // opens the next two-minute window.
        lastStatusCheckTime = SystemClock.elapsedRealtime();
        statusChecking = false;
    }

    private static void fetchAndNotify(
            @IOpenid int openIdType, Context context, Consumer<String> callback) {
        // An unknown type skips both branches and delivers "".
        String id = "";
        switch (openIdType) {
            case TYPE_OUID:
                id = HeytapIDSDK.getOUID(context.getApplicationContext());
                cachedOuid = id;
                break;
            case TYPE_DUID:
                id = HeytapIDSDK.getDUID(context.getApplicationContext());
                cachedDuid = id;
                break;
        }
        final String realId = id;
        // Hops to the main thread so the callback always runs there on the fetch path.
        AppExecutors.mainThread().execute(() -> notifyConsumer(callback, realId));
    }

    private static void notifyConsumer(Consumer<String> callback, String id) {
        try {
            callback.accept(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For a "package:" URI, returns the still-encoded part after the scheme, for example
     * "package:com.example.app" gives "com.example.app"; any other scheme, a null URI or an empty
     * part gives null.
     */
    public static String getPackageFromUri(Uri intentData) {
        String schemeSpecificPart = null;
        if (intentData != null && "package".equals(intentData.getScheme())) {
            String specificPart = intentData.getEncodedSchemeSpecificPart();
            if (!TextUtils.isEmpty(specificPart)) {
                schemeSpecificPart = specificPart;
            }
        }
        return schemeSpecificPart;
    }

    /**
     * Restricts open-id type parameters to TYPE_DUID and TYPE_OUID during lint checks.
     */
    @IntDef({TYPE_DUID, TYPE_OUID})
    public @interface IOpenid {

    }
}
