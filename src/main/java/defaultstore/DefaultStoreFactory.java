package defaultstore;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

import proxy.PreferenceStore;

/**
 * The default store: the app's SharedPreferences file of the given name.
 */
public class DefaultStoreFactory {

    public static PreferenceStore create(String name, Context context) {
        return new SharedPreferencesStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    static class SharedPreferencesStore implements PreferenceStore {
        private final SharedPreferences prefs;

        SharedPreferencesStore(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public void putStringSet(String k, Set<String> v) {
            prefs.edit().putStringSet(k, v).apply();
        }

        @Override
        public void putLong(String k, long v) {
            prefs.edit().putLong(k, v).apply();
        }

        @Override
        public void putFloat(String k, float v) {
            prefs.edit().putFloat(k, v).apply();
        }

        @Override
        public void putInt(String k, int v) {
            prefs.edit().putInt(k, v).apply();
        }

        @Override
        public void putString(String k, String v) {
            prefs.edit().putString(k, v).apply();
        }

        @Override
        public void putBoolean(String k, boolean v) {
            prefs.edit().putBoolean(k, v).apply();
        }

        @Override
        public Set<String> getStringSet(String k, Set<String> d) {
            return prefs.getStringSet(k, d);
        }

        @Override
        public boolean getBoolean(String k, boolean d) {
            return prefs.getBoolean(k, d);
        }

        @Override
        public long getLong(String k, long d) {
            return prefs.getLong(k, d);
        }

        @Override
        public int getInt(String k, int d) {
            return prefs.getInt(k, d);
        }

        @Override
        public float getFloat(String k, float d) {
            return prefs.getFloat(k, d);
        }

        @Override
        public Map<String, ?> getAll() {
            return prefs.getAll();
        }

        @Override
        public String getString(String k, String d) {
            return prefs.getString(k, d);
        }

        @Override
        public void remove(String k) {
            prefs.edit().remove(k).apply();
        }

        @Override
        public void clear() {
            prefs.edit().clear().apply();
        }
    }
}
