/*
 * Wraps another DownloadDataSource so that each successful write or removal also notifies
 * registered listeners. Writes pass through the abstract merge, which combines the stored value
 * with the incoming one before it reaches the delegate. Values handed back to callers or to
 * listeners are passed through merge(null, value) again, both for single-key reads and for the
 * maps built by wrapMap. Notifications go through the forwarder object, which maps each callback
 * to a numeric event code and sends it to the weakly held listeners, dropping any that have been
 * collected. Subclasses supply only merge.
 */
package app.install;

import app.download.DownloadInfo2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import app.deeplink.Logger2;

public abstract class AbstractListenedStorage implements DownloadDataSource {
    /**
     * Backing store that holds the data; every read and write is forwarded to it, and the
     * constructor sets it.
     */
    public DownloadDataSource delegate = null;

    /**
     * Keyed by each listener's hashCode and held through weak references, so registering does not
     * keep a listener alive; cleared references are pruned while notifying.
     */
    public Map<Integer, WeakReference<AudienceListener>> listeners = new ConcurrentHashMap<>();

    /**
     * Internal listener that turns each storage event into a notifyListeners or notifyMapListeners
     * call with the matching code; the storage methods call it instead of the listeners directly.
     */
    public AudienceListener forwarder = new AudienceListener() {
        @Override
        public void onChange(String key, DownloadInfo2 value) {
            notifyListeners(key, value, TYPE_CHANGE);
        }

        @Override
        public void onDelete(String key, DownloadInfo2 value) {
            notifyListeners(key, value, TYPE_DELETE);
        }

        @Override
        public void onInsert(String key, DownloadInfo2 value) {
            notifyListeners(key, value, TYPE_INSERT);
        }

        @Override
        public void onMapInsert(Map<String, DownloadInfo2> map) {
            notifyMapListeners(map, MAP_INSERT);
        }

        @Override
        public void onMapChange(Map<String, DownloadInfo2> map) {
            notifyMapListeners(map, MAP_CHANGE);
        }

        @Override
        public void onMapDelete(Map<String, DownloadInfo2> map) {
            notifyMapListeners(map, MAP_DELETE);
        }
    };
    /**
     * Codes for notifyListeners, whose switch handles only these three; any other code sends
     * nothing and only prunes cleared references.
     */
    public final int TYPE_INSERT = 1;
    public final int TYPE_CHANGE = 2;
    public final int TYPE_DELETE = 3;
    /**
     * Codes for notifyMapListeners, which handles only these three.
     */
    public final int MAP_INSERT = 4;
    public final int MAP_CHANGE = 5;
    public final int MAP_DELETE = 6;

    public AbstractListenedStorage(DownloadDataSource storage) {
        delegate = storage;
    }

    @Override
    public void put(String key, DownloadInfo2 downloadInfo2) {
        // put and update both route to putValue, so the choice between inserting and updating is
        // made there from whether a value already exists.
        putValue(key, downloadInfo2);
    }

    @Override
    public DownloadInfo2 remove(String key) {
        // A null key returns null without touching the delegate, and onDelete fires only when the
        // delegate actually removed a value.
        if (key == null) return null;
        DownloadInfo2 result = delegate.remove(key);
        if (result != null) {
            forwarder.onDelete(key, result);
        }
        return result;
    }

    @Override
    public DownloadInfo2 get(String key) {
        DownloadInfo2 result = delegate.get(key);
        // Stored values go through merge with no old value before they are returned, so callers
        // see the same form that listeners receive.
        if (result != null) result = merge(null, result);
        return result;
    }

    /**
     * Combines an existing value, or null when there is none, with a new one; putValue,
     * splitChanges, get and wrapMap all depend on merge(null, x) producing the form handed out.
     */
    public abstract DownloadInfo2 merge(DownloadInfo2 oldValue, DownloadInfo2 newValue);

    public void putValue(String key, DownloadInfo2 downloadInfo2) {
        // A null key or value is ignored and fires no event.
        if (key == null || downloadInfo2 == null) return;
        // The existing value decides the path: if present, the delegate's update runs and onChange
        // fires, otherwise put and onInsert. For example, with key "a" absent, the delegate stores
        // merge(null, v) and listeners get merge(null, merge(null, v)).
        DownloadInfo2 oldValue = delegate.get(key);
        DownloadInfo2 merged = merge(oldValue, downloadInfo2);
        if (oldValue != null) {
            delegate.update(key, merged);
            forwarder.onChange(key, merge(null, merged));
        } else {
            delegate.put(key, merged);
            forwarder.onInsert(key, merge(null, merged));
        }
    }

    @Override
    public void update(String key, DownloadInfo2 downloadInfo2) {
        putValue(key, downloadInfo2);
    }

    @Override
    public void putAll(Map<String, DownloadInfo2> map) {
        // Null or empty maps are ignored. Each entry is merged against the delegate's current map;
        // the merged values go to the delegate and their re-merged copies reach listeners as one
        // map-insert event, even for keys that already existed.
        if (map == null || map.isEmpty()) return;
        Map<String, DownloadInfo2>[] result = splitChanges(map, delegate.asMap());
        delegate.putAll(result[0]);
        forwarder.onMapInsert(result[1]);
    }

    @Override
    public Map<String, DownloadInfo2> getAll(String... keys) {
        // wrapMap turns a null result from the delegate into an empty map.
        return wrapMap(delegate.getAll(keys));
    }

    @Override
    public void updateAll(Map<String, DownloadInfo2> map) {
        if (map == null || map.isEmpty()) return;
        // Same flow as putAll, but through the delegate's updateAll and a map-change event.
        Map<String, DownloadInfo2>[] result = splitChanges(map, delegate.asMap());
        delegate.updateAll(result[0]);
        forwarder.onMapChange(result[1]);
    }

    @Override
    public Map<String, DownloadInfo2> removeAll(String... keys) {
        // Null or empty key lists, and removals that found nothing, return a new empty map and
        // fire no event; otherwise listeners receive the delegate's removed map itself.
        if (keys == null || keys.length == 0) return new HashMap<>();
        Map<String, DownloadInfo2> result = delegate.removeAll(keys);
        if (result == null || result.isEmpty()) {
            return new HashMap<>();
        }
        forwarder.onMapDelete(result);

        return result;
    }

    @Override
    public Map<String, DownloadInfo2> asMap() {
        return wrapMap(delegate.asMap());
    }

    /**
     * Presence means the delegate returns a non-null value for the key.
     */
    public boolean contains(String key) {
        return delegate.get(key) != null;
    }

    /**
     * Index 0 holds merge(old, new) for the delegate and index 1 holds merge(null, merged) for
     * listeners; entries whose new value is null are skipped in both. For example, in = {a: x, b:
     * null} and out = {a: y} give [{a: merge(y, x)}, {a: merge(null, merge(y, x))}].
     */
    public final Map<String, DownloadInfo2>[] splitChanges(Map<String, DownloadInfo2> in, Map<String, DownloadInfo2> out) {
        // Java cannot create a generic array directly, so a raw HashMap array is allocated and
        // typed by assignment.
        Map<String, DownloadInfo2>[] result = new HashMap[2];
        Map<String, DownloadInfo2> newMap = new HashMap<>();
        Map<String, DownloadInfo2> changeMap = new HashMap<>();
        result[0] = newMap;
        result[1] = changeMap;
        if (in == null || in.isEmpty()) return result;
        Set<String> keys = in.keySet();
        for (String key : keys) {
            DownloadInfo2 oldVale = out.get(key);
            DownloadInfo2 newValue = in.get(key);
            if (newValue == null) {
                continue;
            }
            DownloadInfo2 merged = merge(oldVale, newValue);
            newMap.put(key, merged);
            changeMap.put(key, merge(null, merged));
        }
        return result;
    }

    public void notifyListeners(String key, Object value, int type) {
        // Held so that registration and notification do not interleave. A null value sends nothing
        // and prunes nothing.
        synchronized (listeners) {
            if (value == null) return;
            Iterator<Map.Entry<Integer, WeakReference<AudienceListener>>> iterator
                    = this.listeners.entrySet().iterator();
            while (iterator.hasNext()) {
                WeakReference<AudienceListener> weak = iterator.next().getValue();
                AudienceListener listener = weak == null ? null : weak.get();
                if (listener == null) {
                    if (Logger2.isEnabled()) {
                        Logger2.log("oaps_sdk_storage", "weak remove listener: " + null
                                + "\ntype: " + type + " key: " + key + " value: " + value.toString());
                    }

                    // Removal goes through the iterator so the map can be pruned while it is being
                    // walked.
                    iterator.remove();
                } else {
                    // The value is cast to DownloadInfo2 only inside the matching case.
                    switch (type) {
                        case TYPE_CHANGE:
                            if (Logger2.isEnabled()) {
                                Logger2.log("oaps_sdk_storage", "listener: " + listener.toString() +
                                        "\n change:  key: " + key + " value: " + value.toString());
                            }
                            listener.onChange(key, (DownloadInfo2) value);
                            break;
                        case TYPE_DELETE:
                            if (Logger2.isEnabled()) {
                                Logger2.log("oaps_sdk_storage", "listener: " + listener.toString() +
                                        "\n delete:  key: " + key + " value: " + value.toString());
                            }
                            listener.onDelete(key, (DownloadInfo2) value);
                            break;
                        case TYPE_INSERT:
                            if (Logger2.isEnabled()) {
                                Logger2.log("oaps_sdk_storage", "listener: " + listener.toString() +
                                        "\n insert:  key: " + key + " value: " + value.toString());
                            }
                            listener.onInsert(key, (DownloadInfo2) value);
                            break;
                    }
                }
            }
        }
    }

    public void notifyMapListeners(Map<String, DownloadInfo2> map, int type) {
        synchronized (listeners) {
            // An empty but non-null map is still delivered to every live listener.
            if (map == null) return;
            Iterator<Map.Entry<Integer, WeakReference<AudienceListener>>> iterator
                    = this.listeners.entrySet().iterator();
            while (iterator.hasNext()) {
                WeakReference<AudienceListener> weak = iterator.next().getValue();
                AudienceListener listener = weak == null ? null : weak.get();
                if (listener == null) {
                    if (Logger2.isEnabled()) {
                        Logger2.log("oaps_sdk_storage", "weak remove listener: " + null
                                + "\nmap type: " + type + " map delete: key: " + map.size());
                    }

                    iterator.remove();
                } else {
                    switch (type) {
                        case MAP_CHANGE:
                            if (Logger2.isEnabled()) {
                                Logger2.log("oaps_sdk_storage", " listener: " + listener.toString() +
                                        "\n map change: key: " + map.size());
                            }
                            listener.onMapChange(map);
                            break;
                        case MAP_DELETE:
                            if (Logger2.isEnabled()) {
                                Logger2.log("oaps_sdk_storage", " listener: " + listener.toString() +
                                        "\n map delete: key: " + map.size());
                            }
                            listener.onMapDelete(map);
                            break;
                        case MAP_INSERT:
                            if (Logger2.isEnabled()) {
                                Logger2.log("oaps_sdk_storage", " listener: " + listener.toString() +
                                        "\n map insert: key: " + map.size());
                            }
                            listener.onMapInsert(map);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Listeners are identified only by hashCode, so a second listener with an equal hash code is
     * ignored while the first is still reachable. A slot whose referent was collected is refilled.
     * A null listener throws NullPointerException at hashCode.
     */
    public void registerListener(AudienceListener listener) {
        synchronized (listeners) {
            int hash = listener.hashCode();
            if (!listeners.containsKey(hash)) {
                Logger2.log("oaps_sdk_storage", "register: listener: " + listener.toString());
                listeners.put(hash, new WeakReference<AudienceListener>(listener));
            } else {
                WeakReference weak = listeners.get(hash);
                if (weak == null || weak.get() == null) {
                    Logger2.log("oaps_sdk_storage", "weak register: listener: " + listener.toString());
                    listeners.put(hash, new WeakReference<AudienceListener>(listener));
                }
            }
        }
    }

    /**
     * Removes whatever listener occupies the same hashCode slot, which can be a different object
     * with an equal hash code; it takes both the instance lock and the listeners lock.
     */
    public synchronized void unregisterListener(AudienceListener listener) {
        synchronized (listeners) {
            int hash = listener.hashCode();
            if (listeners.containsKey(hash)) {
                Logger2.log("oaps_sdk_storage", "unregister: listener: " + listener.toString());
                listeners.remove(Integer.valueOf(hash));
            }
        }
    }

    /**
     * Builds a new map, passing each non-null value through merge(null, value) and dropping null
     * values; a null or empty input gives an empty map, so callers never receive null.
     */
    public final Map<String, DownloadInfo2> wrapMap(Map<String, DownloadInfo2> map) {
        Map<String, DownloadInfo2> result = new HashMap<>();
        if (map == null || map.isEmpty()) return result;
        Set<String> keys = map.keySet();
        for (String key : keys) {
            DownloadInfo2 downloadInfo2 = map.get(key);

            if (downloadInfo2 != null) {
                result.put(key, merge(null, downloadInfo2));
            }
        }
        return result;
    }
}
