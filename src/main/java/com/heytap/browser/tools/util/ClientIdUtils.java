/*
 * Produces a device client id by trying sources in a fixed order: the encrypted long-term cache, a
 * vendor telephony manager reached by reflection, the platform device id or IMEI, the encrypted
 * random cache, and finally a freshly generated date-plus-random id. Ids from the two hardware
 * sources are stored under the long-term key, while a generated id goes under the random key, both
 * through one shared preferences file. Cache reads and writes depend on the key from
 * PrivateConstants and on CipherUtil for AES/CFB encryption. The public entry point returns an
 * empty string on API 29 and above or when HeytapIdUtil does not report authorization, and it
 * keeps the first non-empty result in a process-wide field.
 */
package com.heytap.browser.tools.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.heytap.browser.tools.PrivateConstants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

import brand.BrandUtils;
import app.log5.AppLog2;
import app.prefs2.DelegatingPrefsProvider;

/**
 * 客户端id获取工具
 *
 */
@SuppressLint("PrivateApi")
public final class ClientIdUtils {
    private static final String TAG = "ClientIdUtils";
    private static final String CLIENT_ID_UNKNOWN = "unknown";
    private static final String CLIENT_ID_ZERO = "0";
    private static final String PREF_CLIENT_ID = "pref_client_id";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final String KEY_CLIENT_ID_CIPHER = "client_id_cipher";
    private static final String KEY_CLIENT_ID_HEYTAP = "client_id_heytap";
    private static final String KEY_CLIENT_ID_RANDOM = "client_id_heytap_random";
    private static final String CLIENT_VERSION = "version";
    private static final int CLIENT_ID_LEN = 15;
    /**
     * Holds the resolved id for the process; it stays "" until a lookup returns something
     * non-empty, so failed lookups are retried on later calls.
     */
    private static volatile String sClientId = "";

    private static DelegatingPrefsProvider mSpFactory = DelegatingPrefsProvider.getInstance();


    private ClientIdUtils() {
    }

    /**
     * Builds a 15-character id from the yyMMdd date prefix (6 chars) and a 9-character hash
     * string; for example "240131" + "123450000" gives "240131123450000".
     */
    private static String buildClientId() {
        // yyMMdd+9位随机数
        String ts = getTimeStamp().substring(0, 6);
        String uuid = getUUIDHashCode();
        String clientId = ts + uuid;
        if (clientId.length() < CLIENT_ID_LEN) {
            clientId += "123456789012345";
            clientId = clientId.substring(0, CLIENT_ID_LEN);
        }
        // The hash string can start with '-' when Math.abs overflows, so any non-alphanumeric byte
        // is turned into '0'.
        return replaceNonHexChar(clientId);
    }

    /**
     * Wipes every key in the client-id preferences file, including the version marker, but leaves
     * sClientId alone, so this process keeps returning the id it already resolved.
     */
    public static void clearStoreCache(final Context appContext) {
        if (appContext == null) {
            return;
        }
        final Context context = appContext.getApplicationContext();
        // Runs on the tool thread pool, so the clear finishes after this method returns, and any
        // failure is swallowed.
        BrowserToolsThreadPool.getInstance().execute(() -> {
            try {
                mSpFactory.getPreferences(context, PREF_CLIENT_ID, Context.MODE_PRIVATE).edit().clear().apply();
            } catch (Throwable e) {
                // ignore.
            }
        });
    }

    public static String getClientId(Context context) {
        Objects.requireNonNull(context, "context is null.");
        // Returns "" without touching the cache on API 29+ or when not authorized, so nothing is
        // read, generated or stored in those cases.
        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        } else if (!HeytapIdUtil.isAuthorize()) {
            return "";
        }

        Context app = context.getApplicationContext();
        String id = sClientId;
        // Double-checked locking on the volatile field lets only one thread run the slow lookup
        // and its cache writes at a time.
        if (sClientId == null || "".equals(sClientId)) {
            synchronized (ClientIdUtils.class) {
                if (sClientId == null || "".equals(sClientId)) {
                    // 大于等于 Android Q的版本，使用不到
                    id = getClientIdInner(app);
                    // An empty result is not stored, so the next call runs the whole lookup again.
                    if (!TextUtils.isEmpty(id)) {
                        sClientId = id;
                    }
                } else {
                    id = sClientId;
                }
            }
        }
        return id;
    }

    /**
     * Each source is accepted only if isImeiInvalid rejects it; values that come from a cache are
     * returned without being saved again.
     */
    private static String getClientIdInner(Context context) {
        // 1 获取本地缓存的heytap
        String clientId = getLocalCachedClientId(context, 0);
        if (!isImeiInvalid(clientId)) {
            AppLog2.info(TAG, "get clientId from sp cache.");
            return clientId;
        }
        // 2 获取色彩系统接口
        final String reflectClientId = reflectColorImei(context);
        if (!isImeiInvalid(reflectClientId)) {
            AppLog2.info(TAG, "get clientId from reflectColor.");
            saveClientIdToLocalCache(context, reflectClientId, 0);
            return reflectClientId;
        }

        // 3 获取imei
        String deviceId = getDeviceId(context);
        if (!isImeiInvalid(deviceId)) {
            AppLog2.info(TAG, "get clientId from deviceId.");
            saveClientIdToLocalCache(context, deviceId, 0);
            return deviceId;
        }

        // 4 按照规则，生成id
        String cache = getLocalCachedClientId(context, 1);

        if (!isImeiInvalid(cache)) {
            AppLog2.info(TAG, "get clientId from sp cache random.");
            return cache;
        }
        String random = buildClientId();
        if (!isImeiInvalid(random)) {
            AppLog2.info(TAG, "get clientId from random.");
            saveClientIdToLocalCache(context, random, 1);
            return random;
        }

        // 6 没有获取到
        return "";
    }

    /**
     * Returns null when the telephony service call throws, for example from a missing permission.
     */
    private static String getDeviceId(Context context) {
        String deviceId;
        try {
            TelephonyManager manager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = manager.getDeviceId();
            // Falls back to getImei only when getDeviceId gives null or "".
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = manager.getImei();
            }
        } catch (Throwable e) {
            deviceId = null;
            AppLog2.warnWithThrowable(TAG, e, "getDeviceId error");
        }
        return deviceId;
    }

    /**
     * 如果 type ==0，读取长期的
     * 如果 type ==1，读取随机的
     * @param context context
     * @param type type
     */
    private static String getLocalCachedClientId(final Context context, final int type) {
        // type 0 reads the long-term key and type 1 the random key; the value is returned
        // decrypted, or null when absent or when the key is reported as "error".
        SharedPreferences sp = mSpFactory.getPreferences(context, PREF_CLIENT_ID, Context.MODE_PRIVATE);

        int version = sp.getInt(CLIENT_VERSION, -1);
        // A missing version marks data written before encryption was added, so all four id keys
        // are removed and version 1 is written; this runs again after clearStoreCache removes the
        // marker.
        if (version == -1) {
            //写到欧加密前的cache，均清理掉
            sp.edit().remove(KEY_CLIENT_ID).remove(KEY_CLIENT_ID_CIPHER)
                    .remove(KEY_CLIENT_ID_HEYTAP).remove(KEY_CLIENT_ID_RANDOM)
                    .putInt(CLIENT_VERSION, 1).apply();
            AppLog2.info(TAG, "clean old message");

        }

        String key = type == 0 ? KEY_CLIENT_ID_HEYTAP : KEY_CLIENT_ID_RANDOM;
        String cachedClientID = sp.getString(key, null);
        if (!TextUtils.isEmpty(cachedClientID)) {
            String encryptKey = PrivateConstants.getKeyForClientId();
            // Without a usable key the stored ciphertext cannot be read, so the cache is treated
            // as empty.
            if (TextUtils.equals("error", encryptKey)) {
                AppLog2.info(TAG, "getLocalCache decrypt key is error");
                return null;
            }
            cachedClientID = CipherUtil.decryptAESWithCFB(cachedClientID, encryptKey);
        }
        return cachedClientID;
    }

    /**
     * Only the first six characters (yyMMdd) are used by buildClientId.
     */
    private static String getTimeStamp() {
        return new SimpleDateFormat("yyMMddHHmmssSSS").format(new Date());
    }

    /**
     * Right-pads the absolute hash with zeros to 9 chars and then cuts it to 9; for example 12345
     * becomes "123450000" and 1234567890 becomes "123456789".
     */
    private static String getUUIDHashCode() {
        UUID uuid = UUID.randomUUID();
        int uuidHashCode = uuid.toString().hashCode();
        String uuidHashCodeStr = String.valueOf(Math.abs(uuidHashCode));
        if (uuidHashCodeStr.length() < 9) {
            for (;uuidHashCodeStr.length() < 9; ) {
                uuidHashCodeStr = uuidHashCodeStr + "0";
            }
        }
        return uuidHashCodeStr.substring(0, 9);
    }


    /**
     * Treats null, blank, "unknown", "null" and "0" (case-insensitive) as no id.
     */
    private static boolean isImeiInvalid(String imei) {
        return isNullOrEmpty(imei)
                || !isNullOrEmpty(imei) && CLIENT_ID_UNKNOWN.equalsIgnoreCase(imei)
                || "null".equalsIgnoreCase(imei)
                || CLIENT_ID_ZERO.equalsIgnoreCase(imei);
    }


    private static boolean checkPermission(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Calls the static getDefault(Context) and then the IMEI getter with slot 0 on a class picked
     * by API level; any reflection failure yields null.
     */
    private static String reflectColorImei(Context context) {
        String id;
        Class<?> tManager = null;
        try {
            tManager = Build.VERSION.SDK_INT > 29 ? Class.forName("android.telephony.ValbeRenTelephonyManager") : Class.forName(BrandUtils.LEGACY_TELEPHONY_MANAGER_CLASS);
            Object objects = tManager.getMethod("getDefault", Context.class).invoke(tManager, context);
            id = (String)tManager.getMethod(BrandUtils.GET_IMEI_METHOD, int.class).invoke(objects, 0);
        } catch (Throwable e) {
            AppLog2.warnWithThrowable(TAG, e, "reflectCoImei error");
            id = null;
        }
        return id;
    }

    private static boolean isNullOrEmpty(String s) {
        return s == null || "".equals(s.trim());
    }

    /**
     * Works on the default-charset bytes, so each byte outside 0-9, a-z and A-Z becomes '0' while
     * the length stays the same.
     */
    private static String replaceNonHexChar(String s) {
        if (isNullOrEmpty(s)) {
            return s;
        }
        byte[] bs = s.getBytes();
        for (int i = 0; i < bs.length; ++i) {
            if (!isHexDigit(bs[i])) {
                bs[i] = '0';
            }
        }
        return new String(bs);
    }

    private static boolean isHexDigit(final byte c) {
        return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || c >= 'A' && c <= 'Z';
    }

    /**
     * Saves nothing when the id or key is empty, when the key is "error" or when encryption
     * returns null, so the caller still returns the id uncached.
     */
    private static void saveClientIdToLocalCache(final Context context, final String clientId,
            final int type) {
        String encryptKey = PrivateConstants.getKeyForClientId();
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(encryptKey)) {
            return;
        }

        if (TextUtils.equals("error", encryptKey)) {
            AppLog2.info(TAG, "getLocalCache encrypt key is error");
            return;
        }

        final String encodedClientId = CipherUtil.encryptAESWithCFB(clientId, encryptKey);

        if (encodedClientId == null) {
            AppLog2.info(TAG, "encrypt failed");
            return;
        }
        SharedPreferences sp = mSpFactory.getPreferences(context, PREF_CLIENT_ID, Context.MODE_PRIVATE);
        String key = type == 0 ? KEY_CLIENT_ID_HEYTAP : KEY_CLIENT_ID_RANDOM;
        // apply() writes asynchronously, so a read made at once in another process may not see the
        // value.
        sp.edit().putString(key, encodedClientId).apply();
    }

    /**
     * 当我们的sdk已获取的设备信息，确认没有获取到，在通过sdk直接尝试获取，
     * 避免漏掉可以获取到客户id的机型
     *
     */
    public static String tryHardGetClientId(Context context) {
        //sdk 已获取为空，sdk 抓取时没有权限。在通过接口尝试抓取一次
        if (!HeytapIdUtil.isAuthorize()) {
            return "";
        }
        // Unlike getClientId, this skips the API-level check and the caches and saves nothing,
        // reading the hardware sources directly on every call.
        String clientId = reflectColorImei(context);
        AppLog2.info(TAG, "tryHardGetClientId, color im:%s", clientId);
        if (isImeiInvalid(clientId)) {
            clientId = getDeviceId(context);
            AppLog2.info(TAG, "tryHardGetClientId, android im:%s", clientId);
        }
        if (isImeiInvalid(clientId)) {
            clientId = "";
        }
        return clientId;
    }
}
