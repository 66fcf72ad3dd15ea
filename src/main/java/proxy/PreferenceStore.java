/*
 * Typed key-value storage contract in the style of Android SharedPreferences: put methods store a
 * value per key, get methods take the key and a fallback d, getAll returns every entry, and remove
 * and clear delete one key or all of them.
 */
package proxy;

import java.util.Map;
import java.util.Set;

public interface PreferenceStore {

    // ================== PUT ====================

    void putStringSet(String k, Set<String> v);

    void putLong(String k, long v);

    void putFloat(String k, float v);

    void putInt(String k, int v);

    void putString(String k, String v);

    void putBoolean(String k, boolean v);

    // ================ GET =======================

    Set<String> getStringSet(String k, Set<String> d);

    boolean getBoolean(String k, boolean d);

    long getLong(String k, long d);

    int getInt(String k, int d);

    float getFloat(String k, float d);

    Map<String, ?> getAll();

    String getString(String k, String d);

    // ================= Other =====================

    void remove(String k);

    void clear();

}
