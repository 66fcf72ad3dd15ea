package localstore;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import proxy.PreferenceStore;

/**
 * The local store: kept in this process's memory, one store a name, without a file (it needs no
 * context).
 */
public class LocalStoreFactory {

    private static final Map<String, PreferenceStore> STORES = new ConcurrentHashMap<>();

    public static PreferenceStore create(String name) {
        return STORES.computeIfAbsent(String.valueOf(name), n -> new MemoryStore());
    }

    public static class MemoryStore implements PreferenceStore {
        private final Map<String, Object> values = new ConcurrentHashMap<>();

        private Object get(String k) {
            return k == null ? null : values.get(k);
        }

        private void put(String k, Object v) {
            if (v == null) {
                values.remove(k);
            } else {
                values.put(k, v);
            }
        }

        @Override
        public void putStringSet(String k, Set<String> v) {
            put(k, v);
        }

        @Override
        public void putLong(String k, long v) {
            put(k, v);
        }

        @Override
        public void putFloat(String k, float v) {
            put(k, v);
        }

        @Override
        public void putInt(String k, int v) {
            put(k, v);
        }

        @Override
        public void putString(String k, String v) {
            put(k, v);
        }

        @Override
        public void putBoolean(String k, boolean v) {
            put(k, v);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Set<String> getStringSet(String k, Set<String> d) {
            Object v = get(k);
            return v instanceof Set ? (Set<String>) v : d;
        }

        @Override
        public boolean getBoolean(String k, boolean d) {
            Object v = get(k);
            return v instanceof Boolean ? (Boolean) v : d;
        }

        @Override
        public long getLong(String k, long d) {
            Object v = get(k);
            return v instanceof Long ? (Long) v : d;
        }

        @Override
        public int getInt(String k, int d) {
            Object v = get(k);
            return v instanceof Integer ? (Integer) v : d;
        }

        @Override
        public float getFloat(String k, float d) {
            Object v = get(k);
            return v instanceof Float ? (Float) v : d;
        }

        @Override
        public Map<String, ?> getAll() {
            return new HashMap<>(values);
        }

        @Override
        public String getString(String k, String d) {
            Object v = get(k);
            return v instanceof String ? (String) v : d;
        }

        @Override
        public void remove(String k) {
            values.remove(k);
        }

        @Override
        public void clear() {
            values.clear();
        }
    }
}
