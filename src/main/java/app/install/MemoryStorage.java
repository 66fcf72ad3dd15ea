/*
 * In-memory DownloadDataSource backed by a concurrent hash map, with optional logging of writes.
 * put and update both overwrite the key, and the bulk read and removal return a new map holding
 * only keys that were present. It does no merging and sends no events, so it can serve as the
 * delegate that AbstractListenedStorage wraps.
 */
package app.install;

import app.deeplink.Logger2;
import app.download.DownloadInfo2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MemoryStorage implements DownloadDataSource {
    /**
     * ConcurrentHashMap rejects null keys and values, so put, update, remove and contains with a
     * null key, or a write with a null value, throw NullPointerException.
     */
    public Map<String, DownloadInfo2> store = new ConcurrentHashMap<>();

    public MemoryStorage() {
    }

    @Override
    public void put(String key, DownloadInfo2 downloadInfo2) {

        // The value's toString is built only when logging is on.
        if (Logger2.isEnabled()) {
            String value = null;
            if (downloadInfo2 != null) {
                value = downloadInfo2.toString();
            }
            Logger2.log("oaps_sdk_storage", "insert: key: " + key + " value: " + value);
        }
        store.put(key, downloadInfo2);
    }

    @Override
    public DownloadInfo2 remove(String key) {
        if (Logger2.isEnabled()) {
            Logger2.log("oaps_sdk_storage", "delete: key: " + key);
        }
        return store.remove(key);
    }

    @Override
    public DownloadInfo2 get(String key) {
        // A null key returns null here instead of reaching the map, which would throw.
        if (key == null) return null;
        return store.get(key);
    }

    @Override
    public void update(String key, DownloadInfo2 downloadInfo2) {
        if (Logger2.isEnabled()) {
            String value = null;
            if (downloadInfo2 != null) {
                value = downloadInfo2.toString();
            }
            Logger2.log("oaps_sdk_storage", "update: key: " + key + " value: " + value);
        }
        // Identical to put; the key does not have to exist already.
        store.put(key, downloadInfo2);
    }

    @Override
    public void putAll(Map<String, DownloadInfo2> map) {
        if (map == null || map.isEmpty()) return;

        if (Logger2.isEnabled()) {
            for (Map.Entry<String, DownloadInfo2> entry : map.entrySet()) {
                String key = entry.getKey();
                DownloadInfo2 downloadInfo2 = entry.getValue();
                String value = null;
                if (downloadInfo2 != null) {
                    value = downloadInfo2.toString();
                }
                Logger2.log("oaps_sdk_storage", "map insert: key: " + key + " value: " + value);
            }
        }
        // Copies every entry in one call; a null key or value in the input throws.
        store.putAll(map);
    }

    @Override
    public Map<String, DownloadInfo2> getAll(String... keys) {
        // With no keys the result is null rather than an empty map; AbstractListenedStorage.getAll
        // turns that into an empty map through wrapMap.
        if (keys == null || keys.length == 0) return null;
        Map<String, DownloadInfo2> result = new HashMap<>();
        for (String key : keys) {
            // Missing keys are left out instead of being mapped to null.
            if (contains(key)) {
                result.put(key, store.get(key));
            }
        }
        return result;
    }

    @Override
    public Map<String, DownloadInfo2> removeAll(String... keys) {
        // With no keys the result is null; otherwise each present key is removed and its old value
        // returned, and a repeated key is removed once because the second contains check fails.
        if (keys == null || keys.length == 0) return null;
        Map<String, DownloadInfo2> result = new HashMap<>();
        for (String key : keys) {
            if (contains(key)) {

                Logger2.log("oaps_sdk_storage", "map delete: key: " + key + " value: " +
                        (result.get(key) == null ? null : result.get(key).toString()));

                result.put(key, store.remove(key));
            }
        }
        return result;
    }

    @Override
    public void updateAll(Map<String, DownloadInfo2> map) {
        if (map == null || map.isEmpty()) return;
        if (Logger2.isEnabled()) {
            for (Map.Entry<String, DownloadInfo2> entry : map.entrySet()) {
                String key = entry.getKey();
                DownloadInfo2 downloadInfo2 = entry.getValue();
                String value = null;
                if (downloadInfo2 != null) {
                    value = downloadInfo2.toString();
                }
                Logger2.log("oaps_sdk_storage", "map update: key: " + key + " value: " + value);
            }
        }
        store.putAll(map);
    }

    public final boolean contains(String key) {
        return store.containsKey(key);
    }

    @Override
    public Map<String, DownloadInfo2> asMap() {
        // Returns the live backing map, not a copy; AbstractListenedStorage reads it as the
        // current contents in splitChanges.
        return store;
    }

}
