/*
 * Resolves a per-install identifier string once per process and caches it in static fields.
 * initIdentity takes the preference value, then below Android Q lets the external "identity" file
 * override it, and generates a new value if neither gave one. The readers and generateUuid mark
 * bits in an IdentityInfo telling which stores need rewriting, and a background task then writes
 * those stores and reports to the stat callback. Values flagged as non-storable live only in
 * sTmpUuid. In debuggable apps, random UUID and IMEI overrides are read from and saved to a
 * properties file on external storage.
 */
package com.heytap.browser.tools.util;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.heytap.browser.tools.annotation.MainDex;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.UUID;

import app.log5.AppLog2;
import app.prefs2.DelegatingPrefsProvider;
import app.task3.NamedTask;
import task.SystemProps;
import app.task3.TaskExecutor2;

@MainDex
public class IdentityUtil {
    private static final String TAG = "IdentityUtil";

    /**
     * Used for the identity and debug files unless DeviceUtil reports the ops brand; for that
     * brand it is still read as a fallback location for the identity file.
     */
    private static final String BROWSER_CONFIG_DIR_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator
            + SystemProps.BRAND_DIR_NAME
            + File.separator
            + "Browser"
            + File.separator
            + ".config";
    /**
     * Location chosen by getStoragePath for the ops brand.
     */
    private static final String BROWSER_CONFIG_DIR_PATH_OPS = Environment.getExternalStorageDirectory().getAbsolutePath()
                                                              + File.separator + "Browser" + File.separator + ".config";
    private static final String EXT_IDENTITY_FILE_NAME = "identity";

    private static final String DEBUG_FILE_NAME = "identity_debug.txt";
    private static final String DEBUG_KEY_UUID_RANDOM_ENABLE = "identity.random.uuid.enable";
    private static final String DEBUG_KEY_UUID_RANDOM = "identity.random.uuid";
    private static final String DEBUG_KEY_RANDOM_IMEI_ENABLED = "identity.random.imei.enabled";
    private static final String DEBUG_KEY_RANDOM_IMEI = "identity.random.imei";
    /**
     * Created and loaded lazily in readFromDebugFile, only in debuggable apps; it stays null
     * otherwise, which is why every writer checks it before storing.
     */
    private static PropertiesFile sDebugPropertiesFile = null;

    private static final String PREF_IDENTITY = "pref_identity";
    private static final String PREF_KEY_UUID = "identity.uuid";

    /**
     * Distinct bits, so IdentityInfo.stores can hold both at once and shouldStoreTo can test each
     * one on its own.
     */
    private static final int STORE_PREF = 1;
    private static final int STORE_EX_FILE = 2;

    //错误产生的uuid，需要去校验并纠正
    private static boolean isErrorStoredUUid(Context context, String uuid) {
        // Exact match against two fixed values; readers treat a match like a missing value and
        // mark that store for rewriting.
        return TextUtils.equals("f7e99d45beccd1c5f30e2ba8fd880fa8", uuid) ||
               TextUtils.equals("70de2a4fecbbe4cb61d3f6ed3907f8f1", uuid);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Stores {
    }

    /**
     * Result of one initIdentity pass: the chosen uuid, type "load" or "create", initSource
     * "pref", "exConfig" or "create", and the bitmask of stores to write.
     */
    public static class IdentityInfo {
        public String uuid;
        public String type;
        public String initBy;
        public String initSource;
        public String stack;

        /**
         * When true the uuid is never assigned to sUuid and never written; it can only become
         * sTmpUuid.
         */
        public boolean forceNonStore;

        private int stores = 0;

        private void addStore(int s) {
            // Bits accumulate with OR, so adding STORE_EX_FILE (2) and then STORE_PREF (1) gives
            // 3.
            this.stores = stores | s;
        }

        private boolean shouldStoreTo(int s) {
            // True only when every bit of s is set; with stores 3 both stores match, with stores 1
            // only STORE_PREF does.
            return (stores & s) == s;
        }
    }

    public interface IStatCallback {
        void onIdentityStat(Context context, IdentityInfo info);
    }

    private static DelegatingPrefsProvider mSpFactory = DelegatingPrefsProvider.getInstance();
    private static IStatCallback sCallback;

    private static final int SYNC_START = 1;
    private static final int SYNC_END = 2;

    /**
     * 0 before any run, SYNC_START while a thread holds the class lock initializing, SYNC_END
     * afterwards; volatile so the lock-free checks in initIdentity see the latest value.
     */
    private static volatile int sSyncState = 0;
    /**
     * Three states: 0 not yet checked, 1 isolated, -1 not isolated, so the isolation probe runs at
     * most once per process.
     */
    private static int sIsIsolated = 0;

    /**
     * sUuid holds only storable values; sTmpUuid keeps the first non-storable one and is what
     * getUuid returns while sUuid is null.
     */
    private static volatile String sUuid = null;
    private static volatile String sTmpUuid = null;

    private static boolean sRandomImeiEnabled = false;
    private static String sRandomImei = null;

    private static boolean sRandomUUIDEnable = false;
    private static String sRandomUUID = null;

    /**
     * First asks Process.isIsolated through reflection; if that throws, creating a temp file in
     * the cache directory decides, success meaning not isolated and any failure meaning isolated.
     */
    private static boolean isIsolated(Context context) {
        try {
            Class<?> clazz = android.os.Process.class;
            Method m = clazz.getMethod("isIsolated");
            return Boolean.valueOf(m.invoke(null).toString());
        } catch (Throwable ignored) {
        }
        try {
            File tmpFile = File.createTempFile("test_isolated", ".tmp",
                    context.getCacheDir());
            tmpFile.delete();
            return false;
        } catch (Throwable ignored) {
        }
        return true;
    }

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    //同步获取， 在主线程中调用，如果未初始化会产生阻塞
    public static String getUuid(Context context) {
        // The result can be null when initialization was skipped: not authorized, isolated
        // process, or the main thread arriving while another thread is still initializing.
        initIdentity(context);
        if (sRandomUUIDEnable && AppUtils.isAppDebuggable(context))
            return getRandomUUID(context);
        return sUuid == null ? sTmpUuid : sUuid;
    }

    public static boolean isRandomUUIDEnabled(Context context) {
        initIdentity(context);
        return sRandomUUIDEnable && AppUtils.isAppDebuggable(context);
    }

    public static boolean isRandomImeiEnabled(Context context) {
        initIdentity(context);
        return sRandomImeiEnabled && AppUtils.isAppDebuggable(context);
    }

    public static String getRandomUUID(Context context) {
        initIdentity(context);
        // Creates and persists a value the first time one is needed, so later calls return the
        // same string until resetRandomUuid runs.
        if (TextUtils.isEmpty(sRandomUUID)) {
            return resetRandomUuid(context);
        }
        return sRandomUUID;
    }

    public static String getRandomImei(Context context) {
        initIdentity(context);
        if (TextUtils.isEmpty(sRandomImei)) {
            return resetRandomImei(context);
        }
        return sRandomImei;
    }

    public static String resetRandomUuid(Context context) {
        initIdentity(context);
        // Always replaces the in-memory value; saving to the debug file happens only in a
        // debuggable app whose debug file loaded.
        String ret = generateRandomUuid();
        sRandomUUID = ret;
        if (AppUtils.isAppDebuggable(context)) {
            if (sDebugPropertiesFile != null && sDebugPropertiesFile.isLoaded()) {
                sDebugPropertiesFile.storeProperty(DEBUG_KEY_UUID_RANDOM, sRandomUUID);
            }
        }
        return ret;
    }

    public static String resetRandomImei(Context context) {
        initIdentity(context);
        String ret = RandomUtils.createRandomIMEI();
        sRandomImei = ret;
        if (AppUtils.isAppDebuggable(context)) {
            if (sDebugPropertiesFile != null && sDebugPropertiesFile.isLoaded()) {
                sDebugPropertiesFile.storeProperty(DEBUG_KEY_RANDOM_IMEI, sRandomImei);
            }
        }
        return ret;
    }

    public static void setRandomUUIDEnable(Context context, boolean enable) {
        initIdentity(context);
        // In a non-debuggable app the call changes nothing, not even the in-memory flag.
        if (AppUtils.isAppDebuggable(context)) {
            sRandomUUIDEnable = enable;
            if (sDebugPropertiesFile != null && sDebugPropertiesFile.isLoaded()) {
                sDebugPropertiesFile.storeProperty(DEBUG_KEY_UUID_RANDOM_ENABLE, enable);
            }
        }
    }

    public static void setRandomImeiEnabled(Context context, boolean enable) {
        initIdentity(context);
        if (AppUtils.isAppDebuggable(context)) {
            sRandomImeiEnabled = enable;
            if (sDebugPropertiesFile != null && sDebugPropertiesFile.isLoaded()) {
                sDebugPropertiesFile.storeProperty(DEBUG_KEY_RANDOM_IMEI_ENABLED, sRandomImeiEnabled);
            }
        }
    }

    /**
     * 表明是未初始化完时候的uuid， 在初始化完成后，会改变为真正的uuid
     */
    public static boolean isTmpUUID(String uuid) {
        // False for null input and before any temporary value has been recorded.
        return uuid != null && sTmpUuid != null && TextUtils.equals(uuid, sTmpUuid);
    }

    private static String getStoragePath(Context context) {
        return DeviceUtil.isOpsBrand(context) ? BROWSER_CONFIG_DIR_PATH_OPS : BROWSER_CONFIG_DIR_PATH;
    }

    //同步初始化 uuid，优先级为:
    //1. preferences
    //2. 外存上名为<code>"identity"</code>的文件（仅 Android Q 以下）
    //3. 新生成
    //无论是从preferences或外存读取， 都需要做校验，校验失败会回退生成新的uuid
    //不能入库的uuid只作为临时值使用
    public static void initIdentity(Context context) {
        // Without authorization nothing is read or generated, so getters return whatever was
        // cached earlier.
        if (!HeytapIdUtil.isAuthorize()) return;
        // The main thread does not wait for an initialization already running; it returns with the
        // current cache.
        if (isMainThread() && sSyncState == SYNC_START) return;
        // Lock-free fast path: a finished run is repeated only when no storable uuid exists and
        // HeytapIdUtil reports source 2 as initialized, which lets a temporary value be replaced
        // later.
        if (sSyncState == SYNC_END && (sUuid != null || !HeytapIdUtil.isInitedFromSDK(2)))
            return;
        synchronized (IdentityUtil.class) {
            // Same test again under the lock, since another thread may have finished while this
            // one waited.
            if (sSyncState == SYNC_END) {
                if (sUuid != null) {
                    return;
                }
                if (!HeytapIdUtil.isInitedFromSDK(2))
                    return;
            }
            sSyncState = SYNC_START;
            if (sIsIsolated == 0) {
                sIsIsolated = isIsolated(context) ? 1 : -1;
            }
            // Isolated processes finish with no uuid at all and never try again.
            if (sIsIsolated == 1) {
                AppLog2.warn(TAG, "initIdentity: isolated");
                sSyncState = SYNC_END;
                return;
            }

            final Context appContext = context.getApplicationContext();
            final IdentityInfo info = new IdentityInfo();
            info.type = "load";
            info.initBy = "initIdentity";
            //先从preference中读取
            readFromPref(context, info);
            //再从外存上的identity文件读取
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && readFromExStoreFile(context, info)) {
                //再写到preference中去
                info.addStore(STORE_PREF);
            }

            //在前两个方法中，无论读到或找不到，可能会在info中指明写到入库点去
            if (TextUtils.isEmpty(info.uuid)) {
                // generateUuid marks both stores, so a freshly made storable value is written
                // everywhere.
                generateUuid(context, info);
            }

            if (!info.forceNonStore) {
                // Published before the background write, so getters see the value even if storing
                // has not happened yet. Example: pref holds A and the external file is empty below
                // Q; STORE_EX_FILE is marked, A stays, and the task writes only the file.
                sUuid = info.uuid;
                TaskExecutor2.execute4(new NamedTask("initIdentity") {
                    @Override
                    public void execute() {
                        // storeIdentity gets the application context, while statUuid gets the
                        // context passed by the caller.
                        storeIdentity(appContext, info);   //写入，有的写preferences，有的写外存
                        statUuid(context, info); //统计
                    }
                });
            } else if (sTmpUuid == null) {
                // Only the first non-storable value is kept, so isTmpUUID keeps matching the
                // string callers may already hold across repeated runs.
                sTmpUuid = info.uuid;
            }

            AppLog2.info(TAG, "initIdentity: success, duidInit=%s, uuid=%s",
                    HeytapIdUtil.isInitedFromSDK(2),
                    sUuid);
            sSyncState = SYNC_END;
        }
    }

    private static boolean hasWriteStoragePermission(Context context) {
        // Checks the permission for this process id and user id.
        int result = context.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                             Process.myPid(), Process.myUid());
        return result == PackageManager.PERMISSION_GRANTED;
    }

    // 按 info 中标记的入库点写入 preferences 和外存
    private static void storeIdentity(Context context, IdentityInfo info) {
        // stores starts at 0 and only gains bits, so zero means nothing was marked.
        if (info.stores <= 0 || info.forceNonStore) return;
        if (info.shouldStoreTo(STORE_PREF)) {
            mSpFactory.getPreferences(context, PREF_IDENTITY, Context.MODE_PRIVATE)
                    .edit()
                    .putString(PREF_KEY_UUID, info.uuid)
                    .apply();
        }

        // Below Q the external file is written only with the write permission; otherwise it is
        // skipped without error.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (hasWriteStoragePermission(context) && info.shouldStoreTo(STORE_EX_FILE)) {
                FileUtils.writeText(new File(getStoragePath(context), EXT_IDENTITY_FILE_NAME), info.uuid);
            }
        }
    }

    private static void statUuid(Context context, IdentityInfo info) {
        // The stack is captured only for created values, and it is the stack of the thread running
        // the background task.
        if (!"load".equalsIgnoreCase(info.type)) {
            StackTraceElement[] stackTraces = Thread.currentThread().getStackTrace();
            StringBuilder sb = new StringBuilder("Call Stack:\n");
            for (StackTraceElement ste : stackTraces) {
                sb.append("\tat ").append(ste).append("\n");
            }
            info.stack = sb.toString();
        }

        if (sCallback != null) {
            sCallback.onIdentityStat(context, info);
        }
    }

    // Android Q 及以上使用 HeytapId 生成唯一标识，拿不到时使用随机值且不入库
    private static void generateUuid(Context context, IdentityInfo info) {
        // Both stores are marked before any value is picked; forceNonStore can still cancel all
        // writing.
        info.type = "create";
        info.initSource = "create";
        info.addStore(STORE_EX_FILE);
        info.addStore(STORE_PREF);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String id;
            boolean isMainThread = isMainThread();
            // Source 2 is tried first and then source 1, with the last argument true off the main
            // thread. Any fallback makes the value non-storable; e.g. on Q, if source 2 is empty
            // and source 1 gives X, uuid = MD5 of "8877&X&7788" and it becomes sTmpUuid.
            id = HeytapIdUtil.getHeytapId(context, 2, !isMainThread);
            if (TextUtils.isEmpty(id)) {
                id = HeytapIdUtil.getHeytapId(context, 1, !isMainThread);
                if (TextUtils.isEmpty(id)) {
                    id = UUID.randomUUID().toString();
                }
                info.forceNonStore = true;
            }
            info.uuid = MD5Utils.checkSum(String.format(Locale.US, "%s&%s&7788", "8877", id));
        } else {
            // Below Q the value mixes the client id and Android id and is always storable.
            String clientId = ClientIdUtils.getClientId(context);
            String androidId = PhoneUtils.getAndroidId(context);
            info.uuid = MD5Utils.checkSum(String.format(Locale.US, "%s&%s&7788", clientId, androidId));
        }
    }

    public static void setStatCallback(IStatCallback cb) {
        sCallback = cb;
    }

    /**
     * Loads the debug file once per process, then on each call copies the four override values
     * into the statics; it returns whether the file is loaded.
     */
    private static boolean readFromDebugFile(Context context) {
        //是否可用
        if (!AppUtils.isAppDebuggable(context)) {
            return false;
        }
        if (sDebugPropertiesFile == null) {
            sDebugPropertiesFile = new PropertiesFile(getStoragePath(context), DEBUG_FILE_NAME,
                                                      PropertiesFile.StoreLocation.EXT_PUBLIC);
            sDebugPropertiesFile.load(context);
        }
        if (sDebugPropertiesFile != null && sDebugPropertiesFile.isLoaded()) {
            sRandomUUIDEnable = sDebugPropertiesFile.getBooleanProperty(DEBUG_KEY_UUID_RANDOM_ENABLE, false);
            sRandomUUID = sDebugPropertiesFile.getProperty(DEBUG_KEY_UUID_RANDOM, null);
            sRandomImeiEnabled = sDebugPropertiesFile.getBooleanProperty(DEBUG_KEY_RANDOM_IMEI_ENABLED, false);
            sRandomImei = sDebugPropertiesFile.getProperty(DEBUG_KEY_RANDOM_IMEI, null);
            return true;
        }

        return false;
    }

    private static boolean readFromExStoreFile(Context context, IdentityInfo info) {
        String uuid = FileUtils.readFile(new File(getStoragePath(context), EXT_IDENTITY_FILE_NAME));

        // For the ops brand an empty file falls back to the other path, and a value found there is
        // marked so it gets copied to the ops path.
        if (TextUtils.isEmpty(uuid) && DeviceUtil.isOpsBrand(context)) {
            uuid = FileUtils.readFile(new File(BROWSER_CONFIG_DIR_PATH, EXT_IDENTITY_FILE_NAME));
            if(!TextUtils.isEmpty(uuid)) {
                info.addStore(STORE_EX_FILE);
            }
        }

        // A missing or known-bad value marks the file for rewriting and keeps info.uuid. A value
        // equal to the pref one returns false, so pref is not rewritten. A different value wins:
        // pref A and file B give uuid B and pref is rewritten to B.
        if (TextUtils.isEmpty(uuid) || isErrorStoredUUid(context, uuid)) {
            info.addStore(STORE_EX_FILE);
        } else if(!uuid.equals(info.uuid)) {
            info.initSource = "exConfig";
            info.uuid = uuid;
            return true;
        }
        return false;
    }

    private static boolean readFromPref(Context context, IdentityInfo info) {
        // Debug overrides are refreshed here on every initialization pass.
        readFromDebugFile(context);

        String uuid = mSpFactory.getPreferences(context, PREF_IDENTITY, Context.MODE_PRIVATE).getString(PREF_KEY_UUID, null);

        // A missing or known-bad preference value is marked for rewriting; otherwise it becomes
        // the candidate uuid.
        if (TextUtils.isEmpty(uuid) || isErrorStoredUUid(context, uuid)) {
            info.addStore(STORE_PREF);
        } else if(!uuid.equals(info.uuid)){
            info.initSource = "pref";
            info.uuid = uuid;
            return true;
        }
        return false;
    }

    /**
     * A null context is ignored. Clearing runs on the thread pool with failures swallowed, and
     * sUuid and sTmpUuid stay as they are, so this process keeps returning the cached value.
     */
    public static void clearStoreCache(Context context) {
        if (context == null) {
            return;
        }

        BrowserToolsThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SharedPreferences sp = mSpFactory.getPreferences(context, PREF_IDENTITY, Context.MODE_PRIVATE);
                    sp.edit().clear().apply();

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        File f = new File(IdentityUtil.getStoragePath(context), EXT_IDENTITY_FILE_NAME);
                        f.delete();
                    }
                } catch (Throwable ignored) {
                }
            }
        });

    }


    /**
     * Hex MD5 of a random UUID string, matching the 32-character form of generated identifiers.
     */
    private static String generateRandomUuid() {
        return MD5Utils.checkSum(UUID.randomUUID().toString());
    }

}
