/*
 * Holds a copy of a map of play URLs keyed by definition name, plus cache and expiry times, and
 * resolves a URL by a case-insensitive substring match on the key, falling back to an exact key.
 */
package app.playback.urls;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PlayUrlTable {
    private static final String DEFAULT_KEY = "default";
    private long cacheTime;
    private long expireTime;

    /**
     * ConcurrentHashMap rejects null keys and values, so the constructor throws
     * NullPointerException if the given map holds any.
     */
    private final Map<String, String> urls = new ConcurrentHashMap<>();

    public PlayUrlTable(Map<String, String> map, long cacheTime, long expireTime) {
        urls.putAll(map);
        this.cacheTime = cacheTime;
        this.expireTime = expireTime;
    }

    /**
     * Returns the first entry whose upper-cased key contains the upper-cased definition: "hd"
     * matches "HD" but also "FHD", and map iteration order decides which wins. With no match,
     * returns the value under key or null; an empty definition matches any key.
     */
    public String findUrl(String definition, String key) {
        for (Map.Entry<String, String> entry : urls.entrySet()) {
            if (entry.getKey().toUpperCase(Locale.ROOT).contains(definition.toUpperCase(Locale.ROOT))) {
                return entry.getValue();
            }
        }
        String result = urls.get(key);
        return result;
    }

    public String getDefaultUrl() {
        return urls.get(DEFAULT_KEY);
    }

    public String getUrl(String definition) {
        return findUrl(definition, DEFAULT_KEY);
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }
}
