package app.prefstore;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * One named SharedPreferences file (DccPrefs' "dcc_sp"): typed reads with the caller's default,
 * and writes applied one key at a time. storeInt is the same write as putInt.
 */
public class PrefsStore {
    private final SharedPreferences sp;

    public PrefsStore(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The app's default preferences file (the one PreferenceManager names). */
    public PrefsStore(Context context) {
        this(context, context.getPackageName() + "_preferences");
    }

    public SharedPreferences getSharedPreferences() {
        return sp;
    }

    public SharedPreferences.Editor edit() {
        return sp.edit();
    }

    public void applyEditor(SharedPreferences.Editor editor) {
        editor.apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public float getFloat(String key, float def) {
        return sp.getFloat(key, def);
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public Long getLong(String key, Long def) {
        return sp.getLong(key, def);
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    /** A copy of the stored set, or def when the key holds none. */
    public HashSet<String> getStringSet(String key, HashSet<String> def) {
        Set<String> stored = sp.getStringSet(key, null);
        return stored == null ? def : new HashSet<>(stored);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void putFloat(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void storeInt(String key, int value) {
        putInt(key, value);
    }

    public void putLong(String key, Long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putStringSet(String key, Set<String> value) {
        sp.edit().putStringSet(key, value).apply();
    }
}
