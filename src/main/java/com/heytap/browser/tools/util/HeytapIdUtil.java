/*
 * Keeps a process-wide cache of device ids, keyed by the type constants, each held in clear text,
 * AES-encrypted and as a salted md5, and mirrored in one preferences file. Nothing happens until
 * authorization is allowed; init then loads every entry from preferences and asks the SDK for
 * fresh values on a worker thread. The getters return the cached form and, when that form is
 * empty, trigger another SDK request, throttled per entry to one every two seconds. SDK results
 * replace the cache and the file only when they are non-empty and differ, under the same lock that
 * clearStoreCache uses to wipe both.
 */
package com.heytap.browser.tools.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import com.heytap.browser.tools.PrivateConstants;

import java.util.concurrent.atomic.AtomicBoolean;

import app.log5.AppLog2;
import app.prefs2.DelegatingPrefsProvider;
import openid.AppUsageStatsUtils;

public class HeytapIdUtil {
    private static final String EMPTY_STR = "";

    /**
     * Type constants double as indexes into sCache, so they must stay contiguous from 0 to
     * MAX_INDEX.
     */
    public static final int GUID = 0;
    public static final int OUID = 1;
    public static final int DUID = 2;
    public static final int AUID = 3;
    /**
     * OUID status entry, its value is "1" or "0"
     */
    public static final int OUIDStatus = 4;
    /**
     * Highest valid type; checkType accepts 0 through 4 and sCache has MAX_INDEX + 1 slots.
     */
    private static final int MAX_INDEX = 4;

    private static final String TAG = "HeytapIdUtil";
    private static final String PREF_FILE_NAME = "browser_tools_heytap_id";

    /**
     * Volatile so that flags written by init or allowAuthorize on one thread are seen by getters
     * and pool tasks on others.
     */
    private static volatile boolean sAuthorize;
    private static volatile boolean sSupported;
    private static volatile boolean sInited;

    /**
     * Serialises writes of fetched values against clearStoreCache, so a reset cannot interleave
     * with a half-written entry.
     */
    private static final Object LOCK_SET = new Object();
    private static final Object LOCK_INIT = new Object();

    /**
     * Minimum gap in milliseconds between SDK requests for the same entry.
     */
    private static final long RETRY_TIME_GAP = 2 * 1000;

    /**
     * Filled in the static block in index order, so sCache[type].mIndex equals type for every
     * entry.
     */
    private static final IdInfo[] sCache = new IdInfo[MAX_INDEX + 1];
    static {
        sCache[GUID] = new IdInfo(
            GUID,
            "GUID",
            "diug", "diug_encrypt", "diug_md5",
            "", "", "");
        sCache[OUID] = new IdInfo(
            OUID,
            "OUID",
            "diuo", "diuo_encrypt", "diuo_md5",
            "", "", "");
        sCache[DUID] = new IdInfo(
            DUID,
            "DUID",
            "diud", "diud_encrypt", "diud_md5",
            "", "", "");
        sCache[AUID] = new IdInfo(
            AUID,
            "AUID",
            "diua", "diua_encrypt", "diua_md5",
            "", "", "");
        sCache[OUIDStatus] = new IdInfo(
            OUIDStatus,
            "OUIDStatus",
            "", "", "",
            "", "", "");
    }

    private static DelegatingPrefsProvider mSpFactory = DelegatingPrefsProvider.getInstance();

    /**
     * Grants authorization before initialising; calling init alone while unauthorized returns
     * without doing anything.
     */
    public static void initHeytapIDSDK(Context context) {
        allowAuthorize(true);
        init(context);
    }

    /**
     * Unauthorized calls return before sInited is set, so every later getter calls init again
     * until authorization is granted. The flag is checked outside and inside LOCK_INIT so that
     * only one thread loads preferences and starts the SDK requests.
     */
    private static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context can't be null");
        }

        if (!sAuthorize) {
            return;
        }

        if (sInited) {
            return;
        }

        synchronized (LOCK_INIT) {
            if (!sInited) {
                context = context.getApplicationContext();

                AppUsageStatsUtils.init(context);
                // Read once here; while false, initIdFromSDK never contacts the SDK and the
                // getters only return what preferences held.
                sSupported = AppUsageStatsUtils.isSupported();

                for (IdInfo info : sCache) {
                    info.initFromPref(context);
                    initIdFromSDK(context, info, false);
                }
                AppLog2.info(TAG, "init");
                // Set last so that other threads reading sInited as true also see the loaded
                // cache.
                sInited = true;
            }
        }
    }

    /**
     * With syncGetFlg the fetch runs on the caller's thread and has finished on return; otherwise
     * it is queued on the tool thread pool. Requests are skipped while one is in flight or within
     * RETRY_TIME_GAP of the last finished one. For example, after a fetch finishing at 10000 ms, a
     * call at 11500 ms (gap 1500) is skipped and one at 12000 ms proceeds. mLastRetryTime starts
     * at 0, so the first request is never throttled.
     */
    private static void initIdFromSDK(
            Context context,
            IdInfo info,
            boolean syncGetFlg){
        if (!sSupported) {
            return;
        }

        if (info == null) {
            return;
        }

        if (info.mLoading.get()) {
            return;
        }

        long diffRetryTime = System.currentTimeMillis() - info.mLastRetryTime;
        if (diffRetryTime >= RETRY_TIME_GAP){
            info.mLoading.set(true);
            context = context.getApplicationContext();
            if (syncGetFlg) {
                getIdFromSDK(context, info);
            } else {
                final Context finalContext = context;
                BrowserToolsThreadPool.getInstance().execute(() -> getIdFromSDK(finalContext, info));
            }
        }
    }

    /**
     * Quits if mLoading was cleared before this ran, for example by reset in clearStoreCache.
     */
    private static void getIdFromSDK(Context context, IdInfo info) {
        if (!info.mLoading.get()) {
            return;
        }

        String value = null;
        try {
            switch (info.mIndex) {
                case GUID:
                    value = AppUsageStatsUtils.getGUID(context);
                    break;

                case OUID:
                    value = AppUsageStatsUtils.getOUID(context);
                    break;

                case DUID:
                    value = AppUsageStatsUtils.getDUID(context);
                    break;

                case AUID:
                    value = AppUsageStatsUtils.getAUID(context);
                    break;

                // The status entry stores its boolean as the string "1" or "0".
                case OUIDStatus:
                    value = AppUsageStatsUtils.isOUIDStatusEnabled(context) ? "1" : "0";
                    break;
            }
        } catch (Throwable ignore) {
        }

        if (!TextUtils.isEmpty(value) &&
            (TextUtils.isEmpty(info.mValue) || !TextUtils.equals(info.mValue, value))){
            synchronized (LOCK_SET) {
                info.mValue = value;
                // A null cipher result is stored as an empty string, so the encrypted getter keeps
                // asking the SDK while the clear value is cached.
                String encryptValue = CipherUtil.encryptAESWithCFB(value, PrivateConstants.getKey());
                info.mEncryptValue = encryptValue == null ? EMPTY_STR : encryptValue;

                // The md5 form hashes the value, wraps that hash in a fixed format string and
                // hashes the result again.
                String salt = MD5Utils.checkSum(value);
                info.mMd5Value = MD5Utils.checkSum(String.format("^&ui%s47dr", salt));
                info.saveToPref(context);
            }
        }

        // Runs even when the SDK gave nothing, so mInitedFromSDK means at least one attempt
        // finished, and a failed attempt is retried no sooner than two seconds later.
        info.mInitedFromSDK = true;
        info.mLastRetryTime = System.currentTimeMillis();
        info.mLoading.set(false);
    }

    /**
     * Obtain the heytap id of the given type in clear text
     */
    public static String getHeytapId(
            Context context,
            int type) {
        return getHeytapId(context, type, false);
    }

    /**
     * Obtain the AES-encrypted heytap id of the given type
     */
    public static String getHeytapIdEncryptV2(
            Context context,
            int type) {
        return getHeytapIdEncryptV2(context, type, false);
    }

    /**
     * Obtain the salted 32-bit md5 of the heytap id of the given type
     */
    public static String getHeytapIdMd5(
            Context context,
            int type) {
        return getHeytapIdMd5(context, type, false);
    }

    /**
     * Runs on the thread pool, so the cache and preferences may still hold old values when this
     * returns.
     */
    public static void clearStoreCache(Context context) {
        checkContext(context);

        BrowserToolsThreadPool.getInstance().execute(() -> {
            synchronized (LOCK_SET) {
                for (IdInfo info : sCache) {
                    info.reset();
                }
                try {
                    mSpFactory.getPreferences(context,
                            PREF_FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
                } catch (Throwable ignore) {
                }
            }
        });
    }

    /**
     * If the cached value is empty, request it again from the SDK
     * (at most once every 2 seconds)
     */
    public static String getHeytapId(
            Context context,
            int type,
            boolean syncGetFlg) {
        checkContext(context);
        checkMainThread(syncGetFlg);
        checkType(type);
        checkInited(context);

        IdInfo info = sCache[type];
        if (TextUtils.isEmpty(info.mValue)) {
            initIdFromSDK(context, info, syncGetFlg);
        }
        return info.mValue;
    }

    /**
     * If the cached value is empty, request it again from the SDK
     * (at most once every 2 seconds)
     */
    public static String getHeytapIdEncryptV2(
            Context context,
            int type,
            boolean syncGetFlg) {
        checkContext(context);
        checkMainThread(syncGetFlg);
        checkType(type);
        checkInited(context);

        IdInfo info = sCache[type];
        if (TextUtils.isEmpty(info.mEncryptValue)) {
            initIdFromSDK(context, info, syncGetFlg);
        }
        return info.mEncryptValue;
    }

    /**
     * If the cached value is empty, request it again from the SDK
     * (at most once every 2 seconds)
     */
    public static String getHeytapIdMd5(
            Context context,
            int type,
            boolean syncGetFlg) {
        checkContext(context);
        checkMainThread(syncGetFlg);
        checkType(type);
        checkInited(context);

        IdInfo info = sCache[type];
        if (TextUtils.isEmpty(info.mMd5Value)) {
            initIdFromSDK(context, info, syncGetFlg);
        }
        return info.mMd5Value;
    }

    public static boolean isSupported(Context context) {
        checkContext(context);
        checkInited(context);
        return sSupported;
    }

    /**
     * Answers without initialising, and is false again after clearStoreCache has run.
     */
    public static boolean isInitedFromSDK(int type) {
        checkType(type);
        return sCache[type].mInitedFromSDK;
    }

    private static void checkContext(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context can't be null");
        }
    }

    private static void checkInited(Context context) {
        if (!sInited) {
            init(context);
        }
    }

    /**
     * Only blocking requests are refused on the main thread; async ones may run anywhere.
     */
    private static void checkMainThread(boolean sync) {
        if (sync) {
            boolean isMain = Looper.myLooper() == Looper.getMainLooper();
            if (isMain) {
                throw new IllegalArgumentException("can't run on MainThread when sync");
            }
        }
    }

    private static void checkType(int type) {
        if (type < GUID || type > MAX_INDEX) {
            throw new IllegalArgumentException("unknow openid type");
        }
    }

    public static void allowAuthorize(boolean authorize) {
        sAuthorize = authorize;
    }

    public static boolean isAuthorize() {
        return sAuthorize;
    }

    /**
     * Empties the cached status so the getter starts a fresh SDK request even when a status is
     * already known. If the getter then returns empty, for example because the asynchronous
     * request has not finished, the previous status is put back and returned.
     */
    public static String getOUIDStatusByHeytapId(Context context) {
        IdInfo idInfo = sCache[OUIDStatus];
        String oldValue = idInfo.mValue;
        if (!oldValue.isEmpty()) {
            idInfo.mValue = "";
        }
        String status = getHeytapId(context, OUIDStatus, false);
        if (status.isEmpty()) {
            idInfo.mValue = oldValue;
        } else {
            oldValue = status;
        }

        return oldValue;
    }

    /**
     * One cached id; the value fields are mutable and written by init, the SDK fetch and reset.
     */
    public static final class IdInfo {
        public final int mIndex;
        public final String mKey;
        public final String mEncryptKey;
        public final String mMd5Key;
        public final String mName;
        /**
         * Every entry shares one preferences file, which is why clearStoreCache can clear them all
         * with a single call.
         */
        public final String mPrefName = PREF_FILE_NAME;

        public String mValue;
        public String mEncryptValue;
        public String mMd5Value;

        /**
         * Set before a fetch is started and cleared when it ends, so that a second fetch for the
         * same entry is not started meanwhile.
         */
        public AtomicBoolean mLoading = new AtomicBoolean(false);
        public long mLastRetryTime = 0;
        public boolean mInitedFromSDK = false;

        public IdInfo(int index,
                      String name,
                      String key,
                      String encryptKey,
                      String md5Key,
                      String value,
                      String encryptValue,
                      String md5Value) {
            mIndex = index;
            mName = name;
            mKey = key;
            mEncryptKey = encryptKey;
            mMd5Key = md5Key;
            mValue = value;
            mEncryptValue = encryptValue;
            mMd5Value = md5Value;
        }

        public void initFromPref(Context context) {
            SharedPreferences sp = mSpFactory.getPreferences(context, mPrefName,
                    Context.MODE_PRIVATE);
            mEncryptValue = sp.getString(mEncryptKey, EMPTY_STR);
            mMd5Value = sp.getString(mMd5Key, EMPTY_STR);
            mValue = sp.getString(mKey, EMPTY_STR);
        }

        /**
         * apply() writes asynchronously, so the file may lag the in-memory fields briefly.
         */
        public void saveToPref(Context context) {
            mSpFactory.getPreferences(context, mPrefName, Context.MODE_PRIVATE)
                    .edit()
                    .putString(mKey, mValue)
                    .putString(mEncryptKey, mEncryptValue)
                    .putString(mMd5Key, mMd5Value)
                    .apply();
        }

        /**
         * Zeroing mLastRetryTime lets the next getter request the SDK at once, without the
         * two-second wait.
         */
        public void reset() {
            mEncryptValue = EMPTY_STR;
            mMd5Value = EMPTY_STR;
            mValue = EMPTY_STR;
            mInitedFromSDK = false;
            mLastRetryTime = 0;
            mLoading.set(false);
        }


    }
}
