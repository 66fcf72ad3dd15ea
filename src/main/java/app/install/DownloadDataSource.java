package app.install;

import java.util.Map;

import app.download.DownloadInfo2;

/**
 * A store of download records keyed by package name.
 */
public interface DownloadDataSource {
    void put(String key, DownloadInfo2 downloadInfo2);

    DownloadInfo2 remove(String key);

    DownloadInfo2 get(String key);

    void update(String key, DownloadInfo2 downloadInfo2);

    void putAll(Map<String, DownloadInfo2> map);

    Map<String, DownloadInfo2> getAll(String... keys);

    void updateAll(Map<String, DownloadInfo2> map);

    Map<String, DownloadInfo2> removeAll(String... keys);

    Map<String, DownloadInfo2> asMap();

    /** The records of these keys; all records when no key is given. */
    default Map<String, DownloadInfo2> query(String... keys) {
        if (keys == null || keys.length == 0) {
            return asMap();
        }
        return getAll(keys);
    }
}
