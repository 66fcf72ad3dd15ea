/*
 * Stores and reads primitives and strings in one private SharedPreferences file through a single
 * shared instance. An in-memory map keeps each value that has been read or successfully written.
 * Every public accessor is synchronized, so calls through this class never interleave their cache
 * and file steps. A read checks the map first, then the file if a context is given, and remembers
 * the result. A write commits to the file synchronously and updates the map only when the commit
 * succeeds; with a null context, reads fall back to the cache or the default and writes return
 * false.
 */
package com.sohu.valsaro.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * 基于Android SharedPreferences，实现sohu_player下的数据存取。
 */
public class CacheUtil {
    private static final String TAG = "CacheUtil";

    /** 所有使用CacheUtil存放的数据，都将存放在此SP文件里 */
    private static final String SP_NAME = "sohu_player";

    /**
     * Created lazily by getInstance; being static, it and its cache outlive any single caller.
     */
    private static CacheUtil mInstance = null;

    /**
     * Resolved from the first non-null context passed to any accessor and then reused; contexts
     * passed later are not used to open the file.
     */
    private SharedPreferences mSharedPreferences;

    /**
     * 缓存数据,<br/>
     * 保存从SP文件读取或成功写入的数据，已缓存的键在读取时不再访问SP文件。
     */
    private Map<String, Object> mValueCache = new HashMap<String, Object>();

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private CacheUtil() {
    }

    /**
     * Synchronized on the class, so two threads calling at once cannot each create an instance.
     */
    public synchronized static CacheUtil getInstance() {
        if (mInstance == null) {
            mInstance = new CacheUtil();
        }
        return mInstance;
    }

    /**
     * Callers check context for null before calling this. The first call opens the fixed file in
     * MODE_PRIVATE.
     */
    private SharedPreferences getSharedPreferences(Context context) {
        if (mSharedPreferences == null) {
            mSharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return mSharedPreferences;
    }

    public synchronized boolean getBoolean(Context context, String key, boolean defValue) {
        // A key cached with a null value counts as uncached and is read from the file again; a
        // null can get into the map through getString or putString.
        if (mValueCache.containsKey(key) && mValueCache.get(key) != null) {
            // The cached object is cast to the requested type, so each key must be used with one
            // type only. For example, once an int key is cached, reading it through getBoolean
            // throws ClassCastException.
            boolean value = (Boolean) mValueCache.get(key);
            LogManager.i(TAG, "getBoolean(), key=" + key + ", cacheValue=" + value);
            return value;
        }

        if (null != context) {
            boolean value = getSharedPreferences(context).getBoolean(key, defValue);
            LogManager.i(TAG, "getBoolean(), key=" + key + ", spValue=" + value);
            // The result is cached even when it is just defValue because the key is absent from
            // the file. So getBoolean(ctx, k, false) followed by getBoolean(ctx, k, true) returns
            // false both times.
            mValueCache.put(key, value);
            return value;
        }

        // With no context and no cached value the file cannot be reached, so the caller's default
        // is returned and nothing is cached.
        LogManager.w(TAG, "getBoolean(), but context is null, key=" + key + ", defValue=" + defValue);
        return defValue;
    }

    /**
     * Same lookup order and caching rules as getBoolean, for float values.
     */
    public synchronized float getFloat(Context context, String key, float defValue) {
        if (mValueCache.containsKey(key) && mValueCache.get(key) != null) {
            float value = (Float) mValueCache.get(key);
            LogManager.i(TAG, "getFloat(), key=" + key + ", cacheValue=" + value);
            return value;
        }

        if (null != context) {
            float value = getSharedPreferences(context).getFloat(key, defValue);
            LogManager.i(TAG, "getFloat(), key=" + key + ", spValue=" + value);
            mValueCache.put(key, value);
            return value;
        }

        LogManager.w(TAG, "getFloat(), but context is null, key=" + key + ", defValue=" + defValue);
        return defValue;
    }

    /**
     * Same as getBoolean for int values; the cached Integer is unboxed on return.
     */
    public synchronized int getInt(Context context, String key, int defValue) {
        if (mValueCache.containsKey(key) && mValueCache.get(key) != null) {
            int value = (Integer) mValueCache.get(key);
            LogManager.i(TAG, "getInt(), key=" + key + ", cacheValue=" + value);
            return value;
        }

        if (null != context) {
            int value = getSharedPreferences(context).getInt(key, defValue);
            LogManager.i(TAG, "getInt(), key=" + key + ", spValue=" + value);
            mValueCache.put(key, value);
            return value;
        }

        LogManager.w(TAG, "getInt(), but context is null, key=" + key + ", defValue=" + defValue);
        return defValue;
    }

    public synchronized long getLong(Context context, String key, long defValue) {
        if (mValueCache.containsKey(key) && mValueCache.get(key) != null) {
            long value = (Long) mValueCache.get(key);
            LogManager.i(TAG, "getLong(), key=" + key + ", cacheValue=" + value);
            return value;
        }

        if (null != context) {
            long value = getSharedPreferences(context).getLong(key, defValue);
            LogManager.i(TAG, "getLong(), key=" + key + ", spValue=" + value);
            mValueCache.put(key, value);
            return value;
        }

        LogManager.w(TAG, "getLong(), but context is null, key=" + key + ", defValue=" + defValue);
        return defValue;
    }

    /**
     * Same pattern for strings. A null defValue returned for a missing key is cached as null and
     * therefore re-read from the file on the next call.
     */
    public synchronized String getString(Context context, String key, String defValue) {
        if (mValueCache.containsKey(key) && mValueCache.get(key) != null) {
            String value = (String) mValueCache.get(key);
            LogManager.i(TAG, "getString(), key=" + key + ", cacheValue=" + value);
            return value;
        }

        if (null != context) {
            String value = getSharedPreferences(context).getString(key, defValue);
            LogManager.i(TAG, "getString(), key=" + key + ", spValue=" + value);
            mValueCache.put(key, value);
            return value;
        }

        LogManager.w(TAG, "getString(), but context is null, key=" + key + ", defValue=" + defValue);
        return defValue;
    }

    /**
     * commit writes to disk before returning and reports success. The map is updated only on
     * success, so a failed write keeps the old cached value and the method returns false.
     */
    public synchronized boolean putBoolean(Context context, String key, boolean value) {
        boolean result = false;
        if (null != context) {
            SharedPreferences.Editor editor = getSharedPreferences(context).edit();
            editor.putBoolean(key, value);
            result = editor.commit();
            if (result) {
                mValueCache.put(key, value);
            }
        } else {
            LogManager.w(TAG, "putBoolean(), but context is null, key=" + key + ", value=" + value);
            return false;
        }

        LogManager.i(TAG, "putBoolean(), key=" + key + ", value=" + value + ", result=" + result);
        return result;
    }

    /**
     * Same write path as putBoolean, for float values.
     */
    public synchronized boolean putFloat(Context context, String key, float value) {
        boolean result = false;
        if (null != context) {
            SharedPreferences.Editor editor = getSharedPreferences(context).edit();
            editor.putFloat(key, value);
            result = editor.commit();
            if (result) {
                mValueCache.put(key, value);
            }
        } else {
            LogManager.w(TAG, "putFloat(), but context is null, key=" + key + ", value=" + value);
            return false;
        }

        LogManager.i(TAG, "putFloat(), key=" + key + ", value=" + value + ", result=" + result);
        return result;
    }

    public synchronized boolean putInt(Context context, String key, int value) {
        boolean result = false;
        if (null != context) {
            SharedPreferences.Editor editor = getSharedPreferences(context).edit();
            editor.putInt(key, value);
            result = editor.commit();
            if (result) {
                mValueCache.put(key, value);
            }
        } else {
            LogManager.w(TAG, "putInt(), but context is null, key=" + key + ", value=" + value);
            return false;
        }

        LogManager.i(TAG, "putInt(), key=" + key + ", value=" + value + ", result=" + result);
        return result;
    }

    public synchronized boolean putLong(Context context, String key, long value) {
        boolean result = false;
        if (null != context) {
            SharedPreferences.Editor editor = getSharedPreferences(context).edit();
            editor.putLong(key, value);
            result = editor.commit();
            if (result) {
                mValueCache.put(key, value);
            }
        } else {
            LogManager.w(TAG, "putLong(), but context is null, key=" + key + ", value=" + value);
            return false;
        }

        LogManager.i(TAG, "putLong(), key=" + key + ", value=" + value + ", result=" + result);
        return result;
    }

    /**
     * On success a null value is cached as null, which sends the next getString for that key back
     * to the file.
     */
    public synchronized boolean putString(Context context, String key, String value) {
        boolean result = false;
        if (null != context) {
            SharedPreferences.Editor editor = getSharedPreferences(context).edit();
            editor.putString(key, value);
            result = editor.commit();
            if (result) {
                mValueCache.put(key, value);
            }
        } else {
            LogManager.w(TAG, "putString(), but context is null, key=" + key + ", value=" + value);
            return false;
        }

        LogManager.i(TAG, "putString(), key=" + key + ", value=" + value + ", result=" + result);
        return result;
    }
}
