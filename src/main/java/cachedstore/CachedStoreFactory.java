package cachedstore;

import android.content.Context;

import java.util.Map;
import java.util.Set;

import defaultstore.DefaultStoreFactory;
import localstore.LocalStoreFactory;
import proxy.PreferenceStore;

/**
 * The cached store: the backing store's entries read once into memory, reads served from memory,
 * writes going to both. Null when it cannot be made (no context for a file-backed store).
 */
public class CachedStoreFactory {

    public static PreferenceStore create(Context context, String name, boolean useLocal) {
        PreferenceStore backing;
        if (useLocal) {
            backing = LocalStoreFactory.create(name);
        } else {
            if (context == null) {
                return null;
            }
            backing = DefaultStoreFactory.create(name, context);
        }
        return new CachedStore(backing);
    }

    static class CachedStore implements PreferenceStore {
        private final PreferenceStore backing;
        private final LocalStoreFactory.MemoryStore cache = new LocalStoreFactory.MemoryStore();

        @SuppressWarnings("unchecked")
        CachedStore(PreferenceStore backing) {
            this.backing = backing;
            for (Map.Entry<String, ?> e : backing.getAll().entrySet()) {
                Object v = e.getValue();
                String k = e.getKey();
                if (v instanceof String) {
                    cache.putString(k, (String) v);
                } else if (v instanceof Integer) {
                    cache.putInt(k, (Integer) v);
                } else if (v instanceof Long) {
                    cache.putLong(k, (Long) v);
                } else if (v instanceof Float) {
                    cache.putFloat(k, (Float) v);
                } else if (v instanceof Boolean) {
                    cache.putBoolean(k, (Boolean) v);
                } else if (v instanceof Set) {
                    cache.putStringSet(k, (Set<String>) v);
                }
            }
        }

        @Override
        public void putStringSet(String k, Set<String> v) {
            cache.putStringSet(k, v);
            backing.putStringSet(k, v);
        }

        @Override
        public void putLong(String k, long v) {
            cache.putLong(k, v);
            backing.putLong(k, v);
        }

        @Override
        public void putFloat(String k, float v) {
            cache.putFloat(k, v);
            backing.putFloat(k, v);
        }

        @Override
        public void putInt(String k, int v) {
            cache.putInt(k, v);
            backing.putInt(k, v);
        }

        @Override
        public void putString(String k, String v) {
            cache.putString(k, v);
            backing.putString(k, v);
        }

        @Override
        public void putBoolean(String k, boolean v) {
            cache.putBoolean(k, v);
            backing.putBoolean(k, v);
        }

        @Override
        public Set<String> getStringSet(String k, Set<String> d) {
            return cache.getStringSet(k, d);
        }

        @Override
        public boolean getBoolean(String k, boolean d) {
            return cache.getBoolean(k, d);
        }

        @Override
        public long getLong(String k, long d) {
            return cache.getLong(k, d);
        }

        @Override
        public int getInt(String k, int d) {
            return cache.getInt(k, d);
        }

        @Override
        public float getFloat(String k, float d) {
            return cache.getFloat(k, d);
        }

        @Override
        public Map<String, ?> getAll() {
            return cache.getAll();
        }

        @Override
        public String getString(String k, String d) {
            return cache.getString(k, d);
        }

        @Override
        public void remove(String k) {
            cache.remove(k);
            backing.remove(k);
        }

        @Override
        public void clear() {
            cache.clear();
            backing.clear();
        }
    }
}
