package app.preload2;

import com.heytap.webpro.preload.res.db.entity.H5OfflineRecord;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The in-memory cache of each product's offline resource records, keyed by resource url, that the
 * web pages' requests are served from.
 */
public class OfflineCacheManager {

    private static final OfflineCacheManager INSTANCE = new OfflineCacheManager();

    private final Map<String, Map<String, H5OfflineRecord>> records = new ConcurrentHashMap<>();

    public static OfflineCacheManager getInstance() {
        return INSTANCE;
    }

    /** Drops the given records from the product's cache. */
    public void removeRecords(String productCode, List<H5OfflineRecord> removed) {
        Map<String, H5OfflineRecord> cached = records.get(productCode);
        if (cached == null || removed == null) {
            return;
        }
        for (H5OfflineRecord record : removed) {
            if (record.getUrl() != null) {
                cached.remove(record.getUrl());
            }
        }
    }
}
