/*
 * Reads and writes single string values in a named SharedPreferences file opened in MODE_PRIVATE.
 * Before any access, Preconditions rejects a null context, file name or key with
 * IllegalArgumentException.
 */
package support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 管理个人偏好工具类
 */
public class PrefsUtils {

    /**
     * 获得存储在个人偏好中的某值的String类型值,无该key则使用默认值
     */
    public static String getStringWithDefault(Context cxt, String prefFile, String key, String defVal) {
        Preconditions.requireNonNull(cxt);
        Preconditions.requireNonNull(prefFile);
        Preconditions.requireNonNull(key);

        SharedPreferences sp = cxt.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
        return sp.getString(key, defVal);
    }
    /**
     * 获得存储在个人偏好中的某值的String类型值,无该key，将返回null
     */
    public static String getString(Context cxt, String prefFile, String key) {
        return getStringWithDefault(cxt, prefFile, key, null);
    }

    /**
     * 保存某值在个人偏好中
     * 该方法不考虑返回结果是否成功.
     * 如须知道是否成功,可调用{@link SharedPreferences.Editor#commit}
     */
    public static void putString(Context cxt, String prefFile, String key, String value) {
        Preconditions.requireNonNull(cxt);
        Preconditions.requireNonNull(prefFile);
        Preconditions.requireNonNull(key);
        // A null value is rejected rather than stored, so this method cannot clear a key.
        Preconditions.requireNonNull(value);

        SharedPreferences sp = cxt.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // apply updates the in-memory preferences at once, writes to disk in the background and
        // returns no success flag.
        editor.apply();
    }
}
