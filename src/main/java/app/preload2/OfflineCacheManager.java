package app.preload2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.webpro.preload.res.db.entity.H5OfflineRecord;
import com.heytap.webpro.preload.res.entity.ResourceCache;
import com.heytap.webpro.preload.res.utils.PreloadUtils;

import java.io.File;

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

    /** Adds the records to the product's cache, replacing those with the same url. */
    public void putRecords(String productCode, List<H5OfflineRecord> added) {
        if (productCode == null || added == null) {
            return;
        }
        Map<String, H5OfflineRecord> cached = records.computeIfAbsent(productCode, k -> new ConcurrentHashMap<>());
        for (H5OfflineRecord record : added) {
            if (record.getUrl() != null) {
                cached.put(record.getUrl(), record);
            }
        }
    }

    /** The product's cache becomes exactly the given records. */
    public void cacheRecords(String productCode, List<H5OfflineRecord> all) {
        clearCache(productCode);
        putRecords(productCode, all);
    }

    public void clearCache(String productCode) {
        if (productCode != null) {
            records.remove(productCode);
        }
    }

    /**
     * The cached resource serving url: the record's file under its app's unpacked folder, its type
     * and its headers (a JSON object in the record); null when the product has no record of url.
     */
    public ResourceCache getResourceCache(String productCode, String url) {
        Map<String, H5OfflineRecord> cached = productCode == null ? null : records.get(productCode);
        H5OfflineRecord record = cached == null || url == null ? null : cached.get(url);
        if (record == null) {
            return null;
        }
        String path = record.getName() == null ? null
                : PreloadUtils.getUnzipRootPath() + record.getAppIdInt() + File.separator + record.getName();
        Map<String, String> headers = null;
        if (record.getHeaders() != null) {
            try {
                headers = new Gson().fromJson(record.getHeaders(), new TypeToken<Map<String, String>>() {
                }.getType());
            } catch (RuntimeException ignored) {
                headers = null;
            }
        }
        return new ResourceCache(path, record.getType(), headers);
    }
}
